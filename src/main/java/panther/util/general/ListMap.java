package panther.util.general;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility for grouping objects by some key value.
 * 
 * list acts like a hashmap, but instead of storing one item at each hashmap key, it stores a list of items
 * (and has added a variety of convenience methods).
 */

public class ListMap {
	protected Map map = new HashMap();

	public String toString() {
		return "ListMap on " + map;
	}

	/**
	 * Removes all keys and lists; size() counts keys, not values.
	 */
	public void clear() {
		map.clear();
	}

	public int size() {
		return map.size();
	}


	public boolean isEmpty() {
		return map.isEmpty();
	}


	/**
	 * Returns the stored list itself, so changes to it alter the map. Returns null for an unknown
	 * key.
	 */
	public List get(Object key) {
		return (List) map.get(key);
	}


	public void put(Object key, Object value) {
		getOrCreate(key).add(value);
	}

	public void put(Object key, Collection values) {
		getOrCreate(key).addAll(values);
	}


	/**
	 * Creates an empty list for an unknown key, so that key then appears in keySet() and size().
	 */
	public void remove(Object key, Object value) {
		getOrCreate(key).remove(value);
	}


	public Set keySet() {
		return map.keySet();
	}

	/**
	 * Flattens all lists into a new list, ordered by the HashMap's key order.
	 */
	public List values() {
		List values = new ArrayList();
		for (Iterator listIter = map.values().iterator(); listIter.hasNext(); ) {
			List next = (List) listIter.next();
			values.addAll(next);
		}
		return values;
	}

	/**
	 * Stores the caller's list, so later put calls add to that same list.
	 */
	public void set(Object key, List values) {
		map.put(key, values);
	}

	protected List getOrCreate(Object key) {
		List values = get(key);
		if (values == null) {
			values = new ArrayList();
			set(key, values);
		}
		return values;
	}

	/**
	 * Iterates over a copy, so removing through the iterator leaves the map unchanged.
	 */
	public Iterator iterator() {
		List allValues = new ArrayList(map.size() * 300);
		for (Iterator listIter = map.values().iterator(); listIter.hasNext(); ) {
			List next = (List) listIter.next();
			allValues.addAll(next);
		}
		return allValues.iterator();
	}

}
