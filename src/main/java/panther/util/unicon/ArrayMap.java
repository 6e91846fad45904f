package panther.util.unicon;

import java.util.LinkedHashMap;

/**
 * A map that keeps its entries in insertion order.
 */
public class ArrayMap extends LinkedHashMap {
}
