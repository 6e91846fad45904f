package panther.util.general;

/**
 * Argument type for integers limited to low..high, both ends included. convert turns non-numeric
 * text and out-of-range values into IllegalArgumentException. getTypeStr gives "INT" only for the
 * full int range, otherwise a form such as "1-10".
 */
class IntMeta extends Argumatic.Meta {
	private int low = 0, high = 0;

	public IntMeta(String name, int low, int high) {
		super(name);
		this.low = low;
		this.high = high;
	}

	public Object convert(String str) {
		try {
			Integer value = Integer.valueOf(str);
			if (value.intValue() < low || value.intValue() > high)
				throw new IllegalArgumentException("not in range");
			else
				return value;
		}
		catch (NumberFormatException e) {
			throw new IllegalArgumentException("must be an integer");
		}
	}

	public String getTypeStr() {
		if (low == Integer.MIN_VALUE && high == Integer.MAX_VALUE)
			return "INT";
		else
			return low + "-" + high;
	}

}
