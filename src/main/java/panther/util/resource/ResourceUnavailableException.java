package panther.util.resource;

/**
 * no resource could be handed out
 */
public class ResourceUnavailableException extends Exception
{
	public ResourceUnavailableException (Throwable cause)
	{
		super(cause);
	}
}
