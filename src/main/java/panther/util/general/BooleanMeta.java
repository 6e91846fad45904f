package panther.util.general;

class BooleanMeta extends Argumatic.Meta {
	public BooleanMeta(String name) {
		super(name);
	}

	/**
	 * An argument written without '=' is a flag, and means true. Otherwise only "true" and "false"
	 * are accepted, ignoring case.
	 */
	public Object convert(String str) {
		if (str == null || str.equalsIgnoreCase("true"))
			return Boolean.TRUE;
		else if (str.equalsIgnoreCase("false"))
			return Boolean.FALSE;
		else
			throw new IllegalArgumentException("must be true or false");
	}

	public String getTypeStr() {
		return "BOOLEAN";
	}

}
