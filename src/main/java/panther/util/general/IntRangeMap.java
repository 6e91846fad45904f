package panther.util.general;

/**
 * Lets callers use plain int keys and bounds with RangeMap by boxing each into an Integer before
 * calling the matching RangeMap method; defaultValue is passed straight to RangeMap.
 */
public class IntRangeMap extends RangeMap {
	public IntRangeMap(Object defaultValue) {
		super(defaultValue);
	}

	public void addRange(int lower, int upper, Object value) {
		super.addRange(new Integer(lower), new Integer(upper), value);
	}

	public void addUpperRange(int lower, Object value) {
		super.addUpperRange(new Integer(lower), value);
	}

	public void addLowerRange(int upper, Object value) {
		super.addLowerRange(new Integer(upper), value);
	}

	public Object getValue(int key) {
		return super.getValue(new Integer(key));
	}

}
