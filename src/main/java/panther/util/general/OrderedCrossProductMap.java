/*
 * Supplies linked set and map factories to CrossProductMap, so the sets and maps it creates keep
 * insertion order.
 */
package panther.util.general;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class OrderedCrossProductMap extends CrossProductMap {
	protected Set createSet() {
		return new LinkedHashSet();
	}

	protected Map createMap() {
		return new LinkedHashMap();
	}
}
