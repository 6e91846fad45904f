package panther.util.general;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 The AbbreviationMap supports abbreviation lookups. Entries
 are added using a String and an Object. After adding, all
 of the shorter versions of the String are automatically
 added (unless they were added in a previous add) to the
 map. These abbreviations "point" to the Object of the
 longer String.

 Lookups on a String return the Object of an exact match
 or of an unambiguous abbreviation. An abbreviation shared
 by two different keys becomes unusable. For example,

 <PRE>
 <CODE>
 abbrev.add("computer", "A three letter word");
 abbrev.add("machine",  "A three letter word");
 assertTrue(null != abbrev.get("com"));
 assertTrue(null != abbrev.get("computer"));
 assertTrue(null != abbrev.get("mac"));
 assertTrue(null != abbrev.get("machine"));
 </CODE>
 </PRE>
 
 */ 
public class AbbreviationMap
{
  /**
   * Maps every key and every prefix, including AVAILABLE and UNUSABLE ones, to its
   * AbbreviationEntry.
   */
  protected Map      map      = new HashMap();
  
  public AbbreviationMap()
  {
    super();
  }

  /**
    Return the number of entries (keys and abbreviations) in the map.
    @return the number of entries in the map.
    */
  public int size()
  {
    // Counts every stored entry: prefixes, unusable ones, and the empty entries that get() leaves
    // behind for misses.
    return this.map.size();
  }

   /**
    Return true if the map contains no elements.
    @return true if the map is empty.
    */
  public boolean isEmpty()
  {
    return this.map.isEmpty();
  }

  /**
    Return a collection of the values in the map. Usable
    abbreviations are included, so a value may appear
    more than once.
    @return a collection of the usable values.
    */
  public Collection values()
  {
    AbbreviationEntry entry;
    List              list = new ArrayList();
    
    Collection entries = this.map.values();
    for (Iterator i = entries.iterator(); i.hasNext(); ) {
      entry = (AbbreviationEntry)i.next();
      // AVAILABLE and UNUSABLE entries hold no usable value and are skipped.
      if (entry.isInUse() || entry.isLocked()) {
        list.add(entry.getValue());
      }
    }
    return list;
  }
  
  /**
    Get the object associated with a key or an unambiguous
    abbreviation of a key.
    
    @return the object or <CODE>null</CODE> if no value was
          associated with the key.
    */
  public Object get(String key)
  {
    // getEntry stores a new AVAILABLE entry for an unknown key, so even a failed lookup grows the
    // map by one.
    AbbreviationEntry entry = getEntry(key);
    if (entry.isInUse() || entry.isLocked()) {
      return entry.getValue();
    } else {
      return null;
    }
  }

  /**
    Add (or replace) a key/value pair to the abbreviations.
    */
  public void add(String key, Object value)
  {
    int                 i;
    AbbreviationEntry   entry;

    entry = this.getEntry(key);
    // A prefix still IN_USE under a key added before was reached by that key alone.
    boolean replacing = entry.isLocked();
    // setValue leaves the entry IN_USE; beLocked must follow so the full key is never turned
    // unusable by a later add.
    entry.setValue(value);
    entry.beLocked();
    // Visits only the strict prefixes, e.g. "mac" touches "m" and "ma". An empty or one-letter key
    // has none. Locked and unusable prefixes keep their state. An IN_USE prefix becomes unusable
    // whatever value it held, unless the key replaces its own value.
    for (i = 1; i < key.length(); i++) {
      entry = this.getEntry(key.substring(0, i));
      if (entry.isAvailable() || (replacing && entry.isInUse())) {
        entry.setValue(value);
      } else if (entry.isInUse()) {
        entry.beUnusable();
      }
    }
  }
  
  /**
    Return the list of keys associated with a value.
    NOTE: This is an expensive method to invoke.<BR>
    
    @param  value  The desired value.
    @return a collection of the keys associated with the value.
    */
  public List keysFor(Object value)
  {
    AbbreviationEntry entry;
    List              list = new ArrayList();
    
    Set keys = this.map.keySet();
    for (Iterator i = keys.iterator(); i.hasNext(); ) {
      String key = (String)i.next();
      // The key is already present, so getEntry adds nothing and the keySet iterator stays valid.
      entry = this.getEntry(key);
      if ((entry.isInUse() || entry.isLocked()) &&
          entry.getValue() == value)
      {
        list.add(key);
      }
    }
    return list;
  }

  /**
    Return an abbreviation summary for all of the keys of an item.

    @param    item    The desired item.
    @return An abbreviation summary.
    */
  public String abbreviationSummary(Object item)
  {
    return abbreviationSummary(item, " ");
  }

  /**
    Return an abbreviation summary for all of the keys of an item.

    @param    item    The desired item.
    @return An abbreviation summary.
    */
  public String abbreviationSummary(Object item, String separator)
  {
    List            list;

    list = this.keysFor(item);
    Collections.sort(list);
    // Sorted keys where each extends the previous, e.g. "c", "co", "com", shrink to "c ... com".
    // The " ... " form ignores the separator.
    if (this.isSequence(list)) {
      if (list.size() == 0) {
        return "";
      } else if (list.size() == 1) {
        return list.get(0).toString();
      } else if (list.size() == 2) {
        return StringUtils.concatenate(list, separator);
      } else { // more than two
        return list.get(0) + " ... " + list.get(list.size() - 1);
      }
    } else {
      return StringUtils.concatenate(list, separator);
    }
  }

  protected boolean isSequence(List list)
  {
    // An empty list counts as a sequence, so abbreviationSummary returns "".
    if (list.isEmpty()) {
      return true;
    }
    
    String previous = (String)list.get(0);
    for (int i = 1; i < list.size(); i++) {
      String current = (String)list.get(i);
      // Each key must begin with the one just before it, so "ab", "abc", "abd" fails at "abd".
      if (current.startsWith(previous)) {
        previous = current;
      } else {
        return false;
      }
    }
    return true;
  }
  
  /**
    Return a Map version of this AbbreviationMap. The Map
    will contain the same key/value pairs as the
    abbreviation map.
    @return a <CODE>Map></CODE> equivalent of the AbbreviationMap.
    */
  protected Map toMap()
  {
    AbbreviationEntry   entry;
    Object              key;
    Map                 result = new HashMap(this.map.size());
    
    Set keys = this.map.keySet();
    for (Iterator i = keys.iterator(); i.hasNext(); ) {
      key = i.next();
      entry = (AbbreviationEntry)this.map.get(key);
      // Only entries with a usable value are copied. Unusable and available prefixes are left out.
      if (entry.isInUse() || entry.isLocked()) {
        result.put(key, entry.getValue());
      }
    }
    return result;
  }
  
  /**
    Get the entry associated with a key. If there is no entry,
    create one.

    @return  the entry.
    */
  protected AbbreviationEntry getEntry(String key)
  {
    AbbreviationEntry entry = (AbbreviationEntry)this.map.get(key);
    // Lookups and adds both go through here, so neither ever sees a null entry.
    if (entry == null) {
      entry = new AbbreviationEntry();
      this.map.put(key, entry);
    }
    return entry;
  }
}
