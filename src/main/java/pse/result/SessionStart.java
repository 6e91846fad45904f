package pse.result;

/**
 * The first event of a session.
 */
public class SessionStart extends SessionEvent {

	public String getElementName() {
		return "session-start";
	}

}
