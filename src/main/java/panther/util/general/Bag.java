package panther.util.general;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 A bag is a collection of objects in which each object may
 occur more than once. Duplicates are maintained. This
 class provides a basic bag collection.
 <P>
 For performance reasons, the reprsentation is fairly
 basic, a map between each value and an Integer
 containing the count. Also, no particular order
 is imposed on the objects so they may appear in
 any order.
*/
public class Bag
{
  /**
   * Maps each converted element to an Integer count of at least 1. Add never stores less and
   * remove drops the key at zero, so isEmpty can check the map.
   */
  protected Map   countMap = new HashMap();

  /**
   * Null elements are counted under this sentinel; deconvert turns it back into null for toString.
   */
  protected static final NullObject NULL = new NullObject();


  /**
   Create an empty (zero element count)
   bag.
   */
  public Bag()
  {
    super();
  }

  
  /**
   Create a bag containing three specified
   objects.
   */
  public Bag(Object first, Object second, Object third)
  {
    super();
    this.add(first);
    this.add(second);
    this.add(third);
  }

  
  /**
   Create a bag containing three specified
   objects.
   */
  public Bag(int first, int second, int third)
  {
    super();
    this.add(first);
    this.add(second);
    this.add(third);
  }


  /**
   Return true iff. the receiver has no
   elements.
   */
  public boolean isEmpty()
  {
    return this.countMap.isEmpty();
  }
  
  
  /**
   Add an element to this bag.
   */
  public void add(int o)
  {
    this.add(new Integer(o));
  }
  
  
  /**
   Add an element to this bag.
   */
  public void add(Object o)
  {
    Object key;

    key = convert(o);
    // occurrencesOf converts the key again, so convert must return an already converted value
    // unchanged.
    countMap.put(key, new Integer(this.occurrencesOf(key) + 1));
  }


  /**
   Add a number of occurrences of an element to
   this bag.
   */
  public void add(int o, int count)
  {
    // A count of zero or less adds nothing.
    for (int i=1; i <= count; i++) {
      this.add(o);
    }
  }
  
  
  /**
   Add an element to this bag the specified number
   of times.
   */
  public void add(Object o, int count)
  {
    // A count of zero or less adds nothing; each occurrence costs one map update.
    for (int i=1; i <= count; i++) {
      this.add(o);
    }
  }
  
  
  /**
   Add all of the objects in a list to this bag.
   */
  public void addAll(List list)
  {
    for (int i=0; i < list.size(); i++) {
      this.add(list.get(i));
    }
  }
  
  
  /**
   Add all of the objects in a bag to this bag.
   */
  public void addAll(Bag bag)
  {
    Map.Entry mapEntry;
    int       count;
    
    Iterator enumeration = bag.countMap.entrySet().iterator();
    while (enumeration.hasNext()) {
      mapEntry = (Map.Entry)enumeration.next();
      // Keys from the other bag are already converted and pass through convert once more.
      count = ((Integer)mapEntry.getValue()).intValue();
      this.add(mapEntry.getKey(), count);
    }
  }
  
  
  /**
   Remove one instance the object. If there is
   more than one instance of the object, then the
   count is reduced.
   */
  public void remove(Object o)
  {
    Object    key;
    int       count;

    key = this.convert(o);
    // Removing an absent element gives -1, and the remove below is then a no-op.
    count = this.occurrencesOf(key) - 1;
    
    if (count <= 0) {
      countMap.remove(key);
    } else {
      countMap.put(key, new Integer(count));
    }
  }


  /**
   Return the number of occurrences of an element
   in this bag. A bag does not keep order so
   we only track raw counts.
   */
  public int occurrencesOf(int o)
  {
    return this.occurrencesOf(new Integer(o));
  }
  
  
  /**
   Return the number of occurrences of an element
   in this bag. A bag does not keep order so
   we only track raw counts.
   */
  public int occurrencesOf(Object o)
  {
    Object key;

    key = this.convert(o);
    if (countMap.containsKey(key)) {
      return ((Integer)this.countMap.get(key)).intValue();
    } else {
      return 0;
    }
  }


  /**
   Return the size of this bag.
   */
  public int size()
  {
    int     result;
    
    // Recomputed on every call by summing the counts of all distinct elements.
    Collection counts = this.countMap.values();
    result = 0;
    for (Iterator i = counts.iterator(); i.hasNext(); ) {
      result += ((Integer)i.next()).intValue();
    }
    return result;
  }


  /**
   Remove the contents of another bag from
   this bag. Return a new bag with the
   remainder of the elements.
   <P>
   For example, if "b1" has {1,2,3,1,1,5} and
   "b2" has {1, 3}, and you do:
   <P>
<BLOCKQUOTE>
b3 = b1.subtract(b2)
</BLOCKQUOTE>
   <P>
   then "b3" will contain {2,1,1,5}.
   */
  public Bag subtract(Bag that)
   {
     Bag       result;
     Object    key;
     
     result = new Bag();
     for (Iterator i = this.basicIterator(); i.hasNext(); ) {
       key = i.next();
       // A count of zero or less adds nothing, so elements that are commoner in that bag drop out.
       // Elements found only in that bag are ignored. Neither bag is changed.
       result.add(
           key,
           this.occurrencesOf(key) - that.occurrencesOf(key)
         );
     }
     return result;
   }


  /**
   Return an iterator that will iterate over every
   distinct element in this bag. No particular order is
   guaranteed.
   */
  public Iterator basicIterator()
  {
    // Yields each distinct stored key once, not once per occurrence, and a null element shows up
    // as the sentinel.
    return this.countMap.keySet().iterator();
  }
  
  
  /**
   The same as basicIterator() but in an "obvious" sort order.
   ALL of the contents of the collections are pulled into
   a sorted list so large collections may suffer a performance
   hit. An iterator over the collection that sorted list
   is returned.
   */
  public Iterator sortedIterator()
  {
    List    sorted;
    
    Collection c = this.countMap.keySet();
    sorted = new ArrayList(c.size());
    sorted.addAll(c);
    // Sorts the stored keys, so they must be mutually comparable; the sentinel is not converted
    // back.
    Collections.sort(sorted);
    return sorted.iterator();
  }


  /**
   Return a string representation of this bag.
   <P>
   The problem is that we do NOT want this to 
   accidentally call a sort method since that
   could be expensive. For the purposes of this
   method we want some "random" order. So we use
   the collection in the base object.
   */
  public String toString()
  {
    Object          elt;
    StringBuffer    buf = new StringBuffer();

    buf.append("Bag containing:\n");
    Iterator enumeration = this.basicIterator();
    while (enumeration.hasNext()) {
      elt = enumeration.next();
      buf.append(this.occurrencesOf(elt));
      buf.append("\t");
      buf.append(this.deconvert(elt));
      buf.append("\n");
    }
    return buf.toString();
  }

  
  /**
   Return true iff. two bags have the same contents. That is,
   every object in the second appears with exactly the same
   number of occurrences as the first.
   */
  public boolean equals(Object o)
  {
    Object  value;
    
    if (o == null || !(o instanceof Bag)) {
      return false;
    } else {
      Bag y = (Bag)o;
      for (Iterator i = this.basicIterator(); i.hasNext(); ) {
        value = i.next();
        if (this.occurrencesOf(value) != y.occurrencesOf(value)) {
          return false;
        }
      }
      
      // Check other direction.
      for (Iterator i = y.basicIterator(); i.hasNext(); ) {
        value = i.next();
        if (this.occurrencesOf(value) != y.occurrencesOf(value)) {
          return false;
        }
      }
      return true;
    }
  }

  /**
   Equal bags hold the same converted elements with the same
   counts, so their count maps are equal too.
   */
  public int hashCode()
  {
    return this.countMap.hashCode();
  }

  /**
     This conversion method should be overriden by subclasses
     who wish to convert an object to a more uniform value.
     For example, you might convert fractions to strings
     of decimals (so 3/100 equals 0.03).
  **/
  protected Object convert(Object o)
  {
    // A subclass must return values whose equals and hashCode match for elements meant to count as
    // the same.
    return (o == null) ? this.NULL : o;
  }
  
  
  /**
    Invert the conversion method from the Bag (above).
    */
  protected Object deconvert(Object o)
  {
    return (o == this.NULL) ? null : o;
  }
}
