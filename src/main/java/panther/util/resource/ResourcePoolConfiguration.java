package panther.util.resource;

/**
 * the settings of a pool, with the defaults below until a setter runs
 */
public class ResourcePoolConfiguration
{
	public ResourcePoolConfiguration (String name)
	{
		this.name = name;
	}

	public String getName ()
	{
		return name;
	}

	public String getDescriptor ()
	{
		return name;
	}

	public int getMinSize ()
	{
		return minSize;
	}

	public void setMinSize (int val)
	{
		minSize = val;
	}

	public int getMaxSize ()
	{
		return maxSize;
	}

	public void setMaxSize (int val)
	{
		maxSize = val;
	}

	public int getLoginTimeout ()
	{
		return loginTimeout;
	}

	public void setLoginTimeout (int val)
	{
		loginTimeout = val;
	}

	public int getMaxUsageCount ()
	{
		return maxUsageCount;
	}

	public void setMaxUsageCount (int val)
	{
		maxUsageCount = val;
	}

	public int getTraceCallers ()
	{
		return traceCallers;
	}

	public void setTraceCallers (int val)
	{
		traceCallers = val;
	}

	public int getNumberOfRecycleThreads ()
	{
		return numberOfRecycleThreads;
	}

	public void setNumberOfRecycleThreads (int val)
	{
		numberOfRecycleThreads = val;
	}

	public int getLogConfig ()
	{
		return logConfig;
	}

	public void setLogConfig (int val)
	{
		logConfig = val;
	}

	public long getMaxAllocationWaitTime ()
	{
		return maxAllocationWaitTime;
	}

	public void setMaxAllocationWaitTime (long val)
	{
		maxAllocationWaitTime = val;
	}

	public long getAllocationWaitWarnTime ()
	{
		return allocationWaitWarnTime;
	}

	public void setAllocationWaitWarnTime (long val)
	{
		allocationWaitWarnTime = val;
	}

	public long getAllocationWarnTime ()
	{
		return allocationWarnTime;
	}

	public void setAllocationWarnTime (long val)
	{
		allocationWarnTime = val;
	}

	public long getCreationWarnTime ()
	{
		return creationWarnTime;
	}

	public void setCreationWarnTime (long val)
	{
		creationWarnTime = val;
	}

	public long getRecycleWarnTime ()
	{
		return recycleWarnTime;
	}

	public void setRecycleWarnTime (long val)
	{
		recycleWarnTime = val;
	}

	public long getVerifyLimit ()
	{
		return verifyLimit;
	}

	public void setVerifyLimit (long val)
	{
		verifyLimit = val;
	}

	public long getCreateLimit ()
	{
		return createLimit;
	}

	public void setCreateLimit (long val)
	{
		createLimit = val;
	}

	public long getDestroyLimit ()
	{
		return destroyLimit;
	}

	public void setDestroyLimit (long val)
	{
		destroyLimit = val;
	}

	public long getRecycleLimit ()
	{
		return recycleLimit;
	}

	public void setRecycleLimit (long val)
	{
		recycleLimit = val;
	}

	public long getDestroyThreadRecycleTime ()
	{
		return destroyThreadRecycleTime;
	}

	public void setDestroyThreadRecycleTime (long val)
	{
		destroyThreadRecycleTime = val;
	}

	public long getSizeSleepTime ()
	{
		return sizeSleepTime;
	}

	public void setSizeSleepTime (long val)
	{
		sizeSleepTime = val;
	}

	public long getTimeoutSleepTime ()
	{
		return timeoutSleepTime;
	}

	public void setTimeoutSleepTime (long val)
	{
		timeoutSleepTime = val;
	}

	public long getTimeoutPeriod ()
	{
		return timeoutPeriod;
	}

	public void setTimeoutPeriod (long val)
	{
		timeoutPeriod = val;
	}

	public boolean useGuaranteedActions ()
	{
		return useGuaranteedActions;
	}

	public void setUseGuaranteedActions (boolean val)
	{
		useGuaranteedActions = val;
	}

	public boolean useRecycleQueue ()
	{
		return useRecycleQueue;
	}

	public void setUseRecycleQueue (boolean val)
	{
		useRecycleQueue = val;
	}

	public boolean useDeadlockAvoidance ()
	{
		return useDeadlockAvoidance;
	}

	public void setUseDeadlockAvoidance (boolean val)
	{
		useDeadlockAvoidance = val;
	}

	/**
	 * one setting a line, ending with a line break
	 */
	public String toString ()
	{
		return "name = " + name + "\n\t"
			+ "minSize = " + minSize + "\n\t"
			+ "maxSize = " + maxSize + "\n\t"
			+ "loginTimeout = " + loginTimeout + "\n\t"
			+ "maxUsageCount = " + maxUsageCount + "\n\t"
			+ "traceCallers = " + traceCallers + "\n\t"
			+ "numberOfRecycleThreads = " + numberOfRecycleThreads + "\n\t"
			+ "logConfig = " + logConfig + "\n\t"
			+ "maxAllocationWaitTime = " + maxAllocationWaitTime + "\n\t"
			+ "allocationWaitWarnTime = " + allocationWaitWarnTime + "\n\t"
			+ "allocationWarnTime = " + allocationWarnTime + "\n\t"
			+ "creationWarnTime = " + creationWarnTime + "\n\t"
			+ "recycleWarnTime = " + recycleWarnTime + "\n\t"
			+ "verifyLimit = " + verifyLimit + "\n\t"
			+ "createLimit = " + createLimit + "\n\t"
			+ "destroyLimit = " + destroyLimit + "\n\t"
			+ "recycleLimit = " + recycleLimit + "\n\t"
			+ "destroyThreadRecycleTime = " + destroyThreadRecycleTime + "\n\t"
			+ "sizeSleepTime = " + sizeSleepTime + "\n\t"
			+ "timeoutSleepTime = " + timeoutSleepTime + "\n\t"
			+ "timeoutPeriod = " + timeoutPeriod + "\n\t"
			+ "useGuaranteedActions = " + useGuaranteedActions + "\n\t"
			+ "useRecycleQueue = " + useRecycleQueue + "\n\t"
			+ "useDeadlockAvoidance = " + useDeadlockAvoidance + "\n";
	}

	protected String name;
	// resources opened when the pool starts
	protected int minSize = 1;
	// resources the pool holds at most
	protected int maxSize = 5;
	// seconds a new connection may take to log in; 0 waits as long as the driver does
	protected int loginTimeout = 0;
	// allocations after which a resource is replaced; 0 for no limit
	protected int maxUsageCount = 0;
	// caller frames logged with each allocation
	protected int traceCallers = 0;
	protected int numberOfRecycleThreads = 1;
	// the highest priority the log writes, from 0 for alerts to 5 for debugging
	protected int logConfig = 3;
	// milliseconds an allocation waits for a free resource; 0 waits for ever
	protected long maxAllocationWaitTime = 30000;
	// a wait, an allocation or a step longer than its warn time is logged as an alert; 0 never
	protected long allocationWaitWarnTime = 0;
	protected long allocationWarnTime = 0;
	protected long creationWarnTime = 0;
	protected long recycleWarnTime = 0;
	// milliseconds each guaranteed action may take
	protected long verifyLimit = 5000;
	protected long createLimit = 30000;
	protected long destroyLimit = 10000;
	protected long recycleLimit = 10000;
	// milliseconds between replacements of the destroy thread; 0 never
	protected long destroyThreadRecycleTime = 0;
	// milliseconds between logs of the pool's sizes; 0 never
	protected long sizeSleepTime = 0;
	// milliseconds between checks for resources held too long
	protected long timeoutSleepTime = 60000;
	// milliseconds a resource may be held before the pool takes it back
	protected long timeoutPeriod = 3600000;
	// verify on allocation and create, destroy and recycle under their time limits
	protected boolean useGuaranteedActions = true;
	// a released resource is rolled back by a recycle thread before it is free again
	protected boolean useRecycleQueue = true;
	// a requester that holds a resource does not wait on an exhausted pool
	protected boolean useDeadlockAvoidance = false;
}
