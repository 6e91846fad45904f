package panther.util.resource;

import java.util.List;

/**
 * hands out resources by name of the requester and takes them back
 */
public interface ResourcePool
{
	public Resource allocate (String requester)
		throws ResourceUnavailableException;
	public void release (Resource resource);
	/**
	 * one row per allocated resource: raw id, requester, assignment time and last use time
	 */
	public List getAllocationInfo ();
	public String getName ();
}
