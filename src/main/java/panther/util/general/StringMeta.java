package panther.util.general;

class StringMeta extends Argumatic.Meta {
	public StringMeta(String name) {
		super(name);
	}

	/**
	 * The value as given; null for an argument written without '='.
	 */
	public Object convert(String str) {
		return str;
	}

	public String getTypeStr() {
		return "STRING";
	}

}
