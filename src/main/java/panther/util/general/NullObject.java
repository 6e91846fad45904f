package panther.util.general;

/**
 * Holds no state and defines no behaviour, so instances carry nothing beyond their identity.
 */
class NullObject {
	public NullObject() {

	}
}
