package pse.result;

/**
 * The end of one sitting; the session may go on in a later sitting.
 */
public class SittingEnd extends SessionEvent {

	public String getElementName() {
		return "sitting-end";
	}

}
