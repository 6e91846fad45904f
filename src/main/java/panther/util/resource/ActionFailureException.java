package panther.util.resource;

/**
 * a guaranteed action on a resource did not finish in time or failed; the cause is null when it
 * timed out
 */
public class ActionFailureException extends Exception
{
	public ActionFailureException (Throwable cause)
	{
		super(cause);
	}
}
