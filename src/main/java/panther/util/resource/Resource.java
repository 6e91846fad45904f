package panther.util.resource;

/**
 * a pool's handle on one raw resource, with who holds it, since when and how often it was used;
 * the raw resource is null in a spare token, and in a handle whose raw resource moved to another
 */
public class Resource
{
	public Resource (ResourcePool managingPool, String requester,
		Long rawResourceID, Object rawResource)
	{
		this.managingPool = managingPool;
		this.requester = requester;
		this.rawResourceID = rawResourceID;
		this.rawResource = rawResource;
	}

	/**
	 * a spare token: a place for a resource the pool may still create
	 */
	public static Resource createEmptyResource (ResourcePool managingPool)
	{
		return new Resource(managingPool, null, null, null);
	}

	public void assign (String requester)
	{
		this.requester = requester;
		assignmentTime = System.currentTimeMillis();
		lastUseTime = assignmentTime;
		usageCount++;
	}

	public void release ()
	{
		lastUseTime = System.currentTimeMillis();
	}

	/**
	 * marks a handle the pool took back from its holder
	 */
	public void timeout ()
	{
		timedOut = true;
	}

	/**
	 * detaches the raw resource, which another handle now holds
	 */
	public void clear ()
	{
		rawResource = null;
	}

	/**
	 * takes over the holder and the usage of the resource this one replaces
	 */
	public void copyFrom (Resource other)
	{
		requester = other.getRequester();
		assignmentTime = other.getAssignmentTime();
		lastUseTime = other.getLastUseTime();
		usageCount = other.getUsageCount();
	}

	/**
	 * the checks of a kind of resource, which throw when it is unusable; a token has none
	 */
	public void verify () throws Exception
	{
	}

	public void recycle () throws Exception
	{
	}

	public void destroy () throws Exception
	{
	}

	public long getAssignmentTime ()
	{
		return assignmentTime;
	}

	public long getLastUseTime ()
	{
		return lastUseTime;
	}

	public ResourcePool getManagingPool ()
	{
		return managingPool;
	}

	public Object getRawResource ()
	{
		return rawResource;
	}

	public void setRawResource (Object val)
	{
		rawResource = val;
	}

	public Long getRawResourceID ()
	{
		return rawResourceID;
	}

	public String getRequester ()
	{
		return requester;
	}

	public int getUsageCount ()
	{
		return usageCount;
	}

	public String shortString ()
	{
		return managingPool.getName() + "#" + rawResourceID;
	}

	public String toString ()
	{
		return shortString() + " for " + requester + ", used " + usageCount
			+ (timedOut ? ", timed out" : "");
	}

	protected ResourcePool managingPool;
	protected String requester;
	protected Long rawResourceID;
	protected volatile Object rawResource;
	protected long assignmentTime;
	protected long lastUseTime;
	protected int usageCount;
	protected boolean timedOut;
}
