package panther.util.unicon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The MiniBag is a very simple folder. Basically, we folder by straight counting. When we add an object
 * already in the bag, we just increment it's count. An object is considered to be in the bag when it
 * has a positive count.
 */
class MiniBag {
  public MiniBag() {
    contents = new HashMap();
  }

  public List getKeys() {
    return new ArrayList(contents.keySet());
  }

  /**
   * Returns 0 if the key is not in the map.
   */
  public long get(Object key) {
    MyLong ml = (MyLong) contents.get(key);
    return ml == null ? 0 : ml.getValue();
  }

  /**
   * The first add of a key leaves its count at 1.
   */
  public void add(Object key) {
    MyLong ml = (MyLong) contents.get(key);
    if (ml == null) {
      ml = new MyLong(0L);
      contents.put(key, ml);
    }
    ml.addOne();
  }

  /**
   * Counts never go below zero. A key counted down to zero stays in the map, so getKeys and asMap
   * still list it with count 0.
   */
  public void remove(Object key) {
    MyLong ml = (MyLong) contents.get(key);
    if (ml != null && ml.isPositive()) ml.subtractOne();
  }

  public Map asMap() {
    // This capacity holds every entry under HashMap's default 0.75 load factor. For example, 12
    // entries give a capacity of 16.
    Map result = new HashMap(contents.size() * 4 / 3);
    for (Iterator i = contents.entrySet().iterator(); i.hasNext();) {
      Map.Entry e = (Map.Entry) i.next();
      Object k = e.getKey();
      MyLong ml = (MyLong) e.getValue();
      result.put(k, new Long(ml.getValue()));
    }
    return result;
  }

  protected Map contents;
}
