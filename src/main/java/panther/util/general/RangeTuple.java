package panther.util.general;

/**
 * A value for the keys from min to max, both inclusive. A null bound leaves that end open.
 */
public class RangeTuple {
	protected Comparable min;
	protected Comparable max;
	protected Object value;

	public RangeTuple(Comparable min, Comparable max, Object value) {
		this.min = min == null ? new NegativeInfinity() : min;
		this.max = max == null ? new PositiveInfinity() : max;
		this.value = value;
	}

	public boolean contains(Comparable key) {
		return min.compareTo(key) <= 0 && max.compareTo(key) >= 0;
	}

	public Object getValue() {
		return value;
	}
}
