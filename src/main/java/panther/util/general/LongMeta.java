package panther.util.general;

/**
 * Argument type for long values limited to low..high, both ends included. Unparsable text and
 * out-of-range values become IllegalArgumentException. getTypeStr gives "LONG" only for the full
 * long range, otherwise "low-high".
 */
class LongMeta extends Argumatic.Meta {
	private long low = 0, high = 0;

	public LongMeta(String name, long low, long high) {
		super(name);
		this.low = low;
		this.high = high;
	}

	public Object convert(String str) {
		try {
			Long value = Long.valueOf(str);
			if (value.longValue() < low || value.longValue() > high)
				throw new IllegalArgumentException("not in range");
			else
				return value;
		}
		catch (NumberFormatException e) {
			throw new IllegalArgumentException("not a long-integer");
		}
	}

	public String getTypeStr() {
		if (low == Long.MIN_VALUE && high == Long.MAX_VALUE)
			return "LONG";
		else
			return low + "-" + high;
	}

}
