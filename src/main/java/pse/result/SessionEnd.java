package pse.result;

/**
 * The last event of a session.
 */
public class SessionEnd extends SessionEvent {

	public String getElementName() {
		return "session-end";
	}

}
