/*
 * Keeps a bounded pool of resources built by a ResourceFactory, moving each one between
 * synchronized collections that background threads feed on: free, allocated, create, recycle and
 * dead, plus spare tokens that stand for capacity not yet built. Callers take a resource with
 * allocate, which blocks on the free stack, verifies and assigns it, and return it with release,
 * which either retires it to the dead queue or rebuilds it through the factory onto the free or
 * recycle queue. A create thread turns queued entries into fresh free resources and sends each old
 * entry to the dead queue for the destroy thread. Recycle threads recycle resources back to the
 * free stack, and a timer thread takes back resources held past the timeout. Most failure paths
 * put the entry on the create queue so its capacity is rebuilt rather than lost. The constructor
 * builds the collections before the threads that read them, and close destroys queued contents and
 * kills the threads.
 */
package panther.util.resource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import panther.util.general.ErrorUtils;
import panther.util.smalltalk.SimpleBlock;
import panther.util.unicon.DeadlockAvoidanceException;
import panther.util.unicon.DeadlockAvoidingStack;
import panther.util.unicon.FeederThread;
import panther.util.unicon.GuaranteedAction;
import panther.util.unicon.GuaranteedActionLiberal;
import panther.util.unicon.GuaranteedActionStrict;
import panther.util.unicon.QueueThread;
import panther.util.unicon.SynchronizedCollection;
import panther.util.unicon.SynchronizedQueue;
import panther.util.unicon.SynchronizedSet;
import panther.util.unicon.SynchronizedStack;
import panther.util.unicon.ThreadUtil;
import panther.util.unicon.TimerThread;
import panther.util.unicon.UniconThread;

////////////////////////////////////////////////////////
public class ResourcePoolBasic implements ResourcePool {
	//////////////////////////////////////////////
	protected SynchronizedCollection freeResources;
	/**
	 * Set of handed-out resources, scanned by the timeout thread; a resource counts as allocated
	 * only while it is here, so the remove inside move decides whether release or timeout gets it.
	 */
	protected SynchronizedCollection allocatedResources;
	/**
	 * Queue of empty placeholder resources, one per unit of capacity not yet built; moving one to
	 * the create queue makes the create thread build a real resource in its place.
	 */
	protected SynchronizedCollection spareTokens;
	/**
	 * Queue drained by the destroy thread; guaranteedCreate puts each entry it replaces here
	 * first.
	 */
	protected SynchronizedCollection deadResources;
	/**
	 * Queue drained by the create thread; it holds spare tokens and resources that failed, timed
	 * out or must be replaced.
	 */
	protected SynchronizedCollection createResources;
	/**
	 * Queue drained by the recycle threads, used by release instead of the free stack when the
	 * recycle queue is configured.
	 */
	protected SynchronizedCollection recycleResources;

	//////////////////////////////////////////////
	protected QueueThread timeoutThread;
	protected QueueThread destroyThread;
	protected QueueThread createThread;
	/**
	 * Recycle feeder threads, kept so close can kill each of them.
	 */
	protected Set recycleThreads = new HashSet();

	//////////////////////////////////////////////
	protected ResourcePoolConfiguration config;
	protected ResourceFactory resourceFactory;
	protected ResourceLog log;

	/**
	 * Started only when the size sleep time is positive, so otherwise it stays null.
	 */
	protected UniconThread sizeThread;
	/**
	 * Set only when a destroy thread recycle time is configured; it periodically replaces the
	 * destroy thread.
	 */
	protected Timer recycleDestroyTimer;
	
	
	/**
	 * Read once from the configuration; when false, verify is skipped and create, destroy and
	 * recycle call the resource directly instead of through a GuaranteedAction.
	 */
	protected boolean useGuaranteedActions;

	////////////////////////////////////////////
	public ResourcePoolBasic(
		ResourcePoolConfiguration config,
		ResourceFactory resourceFactory) {

		this.config = config;
		this.resourceFactory = resourceFactory;
		this.log = new ResourceLog(config.getLogConfig());

		useGuaranteedActions = config.useGuaranteedActions();

		// The collections must exist and hold the initial resources before the threads start,
		// since each feeder thread is bound to one of these collections when it is made.
		initializeResources(config.getMinSize(), config.getMaxSize());
		initializeThreads();

	}
	
	
/////////////////////////////////////////
	public Resource allocate(final String requester) throws ResourceUnavailableException {
		// The retry budget equals the maximum pool size, so one call tries at most maxSize + 1
		// resources; with maxSize 3 the attempts run with budgets 3, 2, 1 and 0 before giving up.
		return allocate(requester, config.getMaxSize());
	}

	// retries: how many more resources may fail their check before the allocation gives up
	protected Resource allocate(final String requester, int retries) throws ResourceUnavailableException {
		Resource r = null;

		// If nothing is free, one spare token is sent to the create queue so the create thread
		// starts building a resource while this thread waits.
		makeCapacity(); 

		log.log(5, getName() + " begin allocate");
		long startTime = System.currentTimeMillis();

		r = null;
		while (r == null) {
			try {
				// Blocks on the free stack for up to the configured maximum allocation wait time.
				r = (Resource) freeResources.next();
			} catch (DeadlockAvoidanceException e) {
				// The pool is full only when every counted resource is allocated and no spare is
				// left; otherwise a resource may still arrive from the create or recycle queue, so
				// more capacity is requested and the wait repeats.
				if (size() != allocatedSize() || spareTokens.size() != 0) {
					makeCapacity();
					// and go around again
				} else {
					throw e;
				}
			} catch (InterruptedException e) {
				// An interrupt ends the allocation instead of retrying.
				throw new ResourceUnavailableException(e);
			}
		}

		// The anonymous verify block needs a final reference to the chosen resource.
		final Resource resource = r;
		try {
			// The wait is measured from before makeCapacity, so it includes time spent blocked on
			// the free stack.
			log.time(5, this, startTime, "allocate", "wait",
				requester + " --> " + r.shortString(),
				config.getAllocationWaitWarnTime());

			if (useGuaranteedActions) {
				SimpleBlock verifyBlock =
					new SimpleBlock() {
						public Object evaluate() throws Exception {
							resource.verify();
							return null;
						}
					};
				GuaranteedAction verifyAction =
					new GuaranteedActionStrict(
						"verify " + resource,
						config.getVerifyLimit(),
						verifyBlock,
						false);
				verifyAction.run();
				// A failed verify is raised as ActionFailureException so the catch below retries
				// with another resource instead of failing outright.
				if (!verifyAction.isSuccessful()) {
					showError("verify", verifyAction);
					throw new ActionFailureException(verifyAction.getThrowable());
				}
			}

			log.time(
				4,
				this,
				startTime,
				"allocate",
				"end",
				resource,
				config.getAllocationWarnTime());
			log.time(5, this, startTime, "allocate", "bonus", asMessage(resource));

			resource.assign(requester);

			// The resource enters the allocated set only after assignment, so the timeout thread
			// never sees it before it has a requester.
			allocatedResources.add(resource);
		} catch (ActionFailureException e) {
			// The resource has left the free stack and is not allocated, so queuing it for
			// creation keeps it counted in size() and gets it replaced.
			createResources.add(resource);

			log.error(this, e);

			// The failed resource has been queued for rebuilding; allocation starts over for
			// another one, at most once for each resource the pool can hold.
			if (retries <= 0) {
				throw new ResourceUnavailableException(e);
			}
			return allocate(requester, retries - 1);
		} catch (Throwable t) {
			createResources.add(resource);

			log.error(this, t);

			// Any other failure is not retried.
			throw new ResourceUnavailableException(t);
		}
		if (isUsedUp(resource)) {
			// replace this resource with another so the pool size will stay constant

			move(spareTokens, createResources);

		}

		return resource;

	}

	protected void showError(String where, GuaranteedAction action) {
		try {
			// Builds a multi-line report of the action's outcome and logs it at level 0; any
			// failure while reporting goes to checkIgnore so it never replaces the error the
			// caller is about to throw.
			StringBuffer buf = new StringBuffer();
			buf.append("Guaranteed Action Failure on ");
			buf.append(where);
			buf.append("\n\taction = ");
			buf.append(action);
			// A null action still logs the header line, with only the action shown.
			if (action != null) {
				buf.append("\n\treturn value = ");
				buf.append(action.getReturnValue());
				buf.append("\n\terroredOut = ");
				buf.append(action.erroredOut());
				buf.append("\n\tinterrupted = ");
				buf.append(action.interrupted());
				buf.append("\n\ttimedOut = ");
				buf.append(action.timedOut());

				Throwable t = action.getThrowable();

				if (t != null) {
					buf.append("\n\tthrowable class =");
					buf.append(t.getClass().getName());

					buf.append("\n\tthrowable message = ");
					buf.append(t.getMessage());
				}
			}
			log.log(0, buf.toString());
		} catch (Throwable ignore) {
			panther.util.general.ErrorUtils.checkIgnore(ignore);
		}

	}

	///////////////////////////
	public int allocatedSize() {
		return allocatedResources.size();
	}

	///////////////////////////////
	public void error(Object source, Throwable e) {
		log.error(this, source, e);
	}

	///////////////////////////
	public int freeSize() {
		return freeResources.size();
	}

	///////////////////////////////////
	public List getAllocationInfo() {
		// Each row holds raw resource ID, requester, assignment time and last use time, taken from
		// a snapshot of the allocated set.
		List everything = allocatedResources.contents();
		List out = new ArrayList(everything.size());

		for (int i = 0; i < everything.size(); i++) {
			List row = new ArrayList(6);
			Resource r = (Resource) everything.get(i);
			row.add(r.getRawResourceID());
			row.add(r.getRequester());
			row.add(new Long(r.getAssignmentTime()));
			row.add(new Long(r.getLastUseTime()));

			out.add(row);
		}
		return out;
	}

	///////////////////////////////////
	public ResourcePoolConfiguration getConfig() {
		return config;
	}

	///////////////////////////////////
	public String getDescriptor() {
		return config.getDescriptor();
	}

	///////////////////////////////////
	public int getLoginTimeout() {
		return config.getLoginTimeout();
	}

	///////////////////////////////////
	public String getName() {
		return config.getName();
	}

	///////////////////////////////////////
	public ResourceLog getResourceLog() {
		return log;
	}

	/////////////////////////
	public void release(Resource resource) {
		// Elapsed time is measured from the resource's assignment, so this records how long it was
		// held.
		log.time(4, this, resource.getAssignmentTime(), "release", "", resource);
		resource.release();

		if (isDiscardable(resource)) {
			try {
				// move returns false when the resource is no longer in the allocated set, for
				// instance after the timeout thread took it, and then no spare token is added, so
				// the capacity is not counted twice.
				if (move("release", resource, allocatedResources, deadResources)) {
					// release a spare
					addSpareToken();
				}
			} catch (Throwable t) {
				throw new RuntimeException("Potential connection leak!", t);
			}
		} else {
			// A resource that stays is rebuilt by the factory and the new one goes to the recycle
			// queue when configured, otherwise straight to the free stack.
			recreateResource(
				"release",
				resource,
				allocatedResources,
				config.useRecycleQueue() ? recycleResources : freeResources);
		}
	}
	
	public void reportStats(){
		//do nothing
	}

	//////////////////////////////////////
	public void setLoginTimeout(int seconds) {
		config.setLoginTimeout(seconds);
	}
	///////////////////////////
	public int size() {
		// Dead entries and spare tokens are not counted, so size is the number of resources in use
		// or on their way to the free stack; allocate compares it with allocatedSize to decide
		// whether waiting can still succeed.
		return allocatedResources.size()
			+ freeResources.size()
			+ createResources.size()
			+ recycleResources.size();
	}
	/////////////////////////////////////////
	private void addSpareToken() {
		// Each token is an empty resource owned by this pool.
		spareTokens.add(Resource.createEmptyResource(this));
	}
	//////////////////////////////////////////////
	private void initializeResources(int minSize, int maxSize) {
		allocatedResources = new SynchronizedSet();
		allocatedResources.setMaxSize(config.getMaxSize());
		createResources = new SynchronizedQueue();
		createResources.setMaxSize(config.getMaxSize());
		deadResources = new SynchronizedQueue();
		spareTokens = new SynchronizedQueue();
		spareTokens.setMaxSize(config.getMaxSize());

		if (config.useDeadlockAvoidance()) {
			freeResources = new DeadlockAvoidingStack(config.getMaxAllocationWaitTime());
		} else {
			freeResources = new SynchronizedStack(config.getMaxAllocationWaitTime());
		}

		recycleResources = new SynchronizedQueue();

		// minSize resources are built eagerly and the remaining maxSize - minSize slots become
		// spare tokens; with min 2 and max 5 the pool starts with 2 free resources and 3 tokens,
		// and if minSize exceeds maxSize no tokens are made.
		for (int i = 0; i < minSize; i++) {
			freeResources.add(resourceFactory.createResource(this, "ResourcePool"));
		}
		for (int i = 0; i < (maxSize - minSize); i++) {
			addSpareToken();
		}

		// Called once the initial resources are on the stack.
		if (config.useDeadlockAvoidance()) {
			((DeadlockAvoidingStack) freeResources).resetResourceCount();
		}
	}

	//////////////////////////////////////
	private void initializeThreads() {
		useCreateThread();
		useDestroyThread();

		if (config.getDestroyThreadRecycleTime() > 0) {
			useRecycleDestroyThread();
		}

		if (config.useRecycleQueue()) {
			useRecycleThread();
		}

		useTimeoutThread();

		if (config.getSizeSleepTime() > 0) {
			useSizeThread();
		}
	}
	////////////////////////////////////////
	private boolean isDiscardable(Resource r) {
		// With a positive usage limit, a resource below the limit is always kept; with limit 10
		// and 4 uses it stays.
		if (config.getMaxUsageCount() > 0
			&& r.getUsageCount() < config.getMaxUsageCount()) {
			return false;
		}

		// only if there are enough free resources left
		return freeResources.size() >= config.getMinSize();
	}

	///////////////////////////////////////
	private boolean isUsedUp(Resource r) {
		// A limit of zero or less means a resource is never used up.
		if (config.getMaxUsageCount() <= 0) {
			// unlimited usage
			return false;
		}
		return r.getUsageCount() >= config.getMaxUsageCount();
	}
	//////////////////////////////////////////
	private void makeCapacity() {
		// Moves at most one token per call; when no tokens remain nothing is queued.
		if (freeResources.isEmpty()) {
			move(spareTokens, createResources);
			// Yielding lets the create thread start before the caller blocks on the free stack.
			Thread.yield();
		}

	}

	/////////////////////////////////////////////////////
	protected String asMessage(Object o) {
		String out = "";

		// With a positive trace count, the message also lists the callers ThreadUtil.getSenders
		// returns for that count.
		if (config.getTraceCallers() > 0) {
			StringBuffer buf = new StringBuffer(o.toString());
			buf.append("\n\tCalled by:\n");
			List senders =
				ThreadUtil.getSenders(1, config.getTraceCallers());

			for (int i = 0; i < senders.size(); i++) {
				buf.append("\t\t");
				buf.append(senders.get(i));
				buf.append("\n");
			}
			out = buf.toString();
		} else {
			out = o.toString();
		}

		return out;
	}

	protected void guaranteedCreate(final Resource resource) {
		// goodResource starts as a fresh empty resource, so if creation fails before a real one is
		// returned, that empty resource goes back on the create queue for another attempt.
		final Resource spareResource = Resource.createEmptyResource(this);
		Resource goodResource = spareResource;

		try {
			// The entry being replaced goes to the destroy thread first, spare token or used
			// resource alike, so it is retired even when creation fails.
			deadResources.add(resource);

			log.log(5, this, "create", "begin", null);

			long startTime = System.currentTimeMillis();

			if (!useGuaranteedActions) {
				goodResource =
					resourceFactory.createResource(this, "ResourcePool");
			} else {
				SimpleBlock createBlock = new SimpleBlock() {
					public Object evaluate() throws Exception {
						return resourceFactory.createResource(ResourcePoolBasic.this, "ResourcePool");
					}
				};
				GuaranteedAction action =
					new GuaranteedActionLiberal(
						"create ",
						config.getCreateLimit(),
						createBlock,
						true);

				action.run();

				if (!action.isSuccessful()) {
					showError("create", action);
					throw new ActionFailureException(action.getThrowable());
				}

				goodResource = (Resource) action.getReturnValue();
				log(action, "create", (Resource) action.getReturnValue());
			}

			log.time(
				4,
				this,
				startTime,
				"create",
				"end",
				goodResource,
				config.getCreationWarnTime());

			log.log(5, this, "create", "finally", null);

			// if all goes well put the fresh new resource in the free pool
			freeResources.add(goodResource);
		} catch (Throwable t) {
			// if something goes wrong queue the current resource for creation again
			createResources.add(goodResource);

			log.error(this, t);

			// The exception leaves doWork of the create thread.
			throw new RuntimeException(t);
		}

	}

	protected void guaranteedDestroy(final Resource resource) {
		try {
			log.log(5, this, "destroy", "begin", resource);

			long startTime = System.currentTimeMillis();

			if (!useGuaranteedActions) {
				try {
					// Without guaranteed actions a destroy failure is wrapped here and then passed
					// on unchanged by the outer catch.
					resource.destroy();
				} catch (Throwable t) {
					throw new RuntimeException(t);
				}
			} else {
				SimpleBlock destroyBlock = new SimpleBlock() {
					public Object evaluate() throws Exception {
					resource.destroy();
						return null;
					}
				};
				GuaranteedAction action =
					new GuaranteedActionLiberal(
						"destroy " + resource,
						config.getDestroyLimit(),
						destroyBlock,
						true);

				action.run();

				// The destroy outcome is only logged; unlike create and recycle, an unsuccessful
				// destroy does not throw.
				log(action, "destroy", resource);

			}

			log.time(5, this, startTime, "destroy", "end", resource);
		} catch (Throwable e) {
			// rethrow lets checked throwables leave this method unchanged without wrapping.
			throw rethrow(e);
		}
	}

	/////////////////////////////////////////////
	protected void guaranteedRecycle(final Resource resource) {
		try {
			log.log(5, this, "recycle", "begin", resource);
			long startTime = System.currentTimeMillis();

			if (!useGuaranteedActions) {
				resource.recycle();
			} else {
				SimpleBlock recycleBlock = new SimpleBlock() {
					public Object evaluate() throws Exception {
						resource.recycle();
						return null;
					}
				};
				GuaranteedAction action =
					new GuaranteedActionStrict(
						"recycle " + resource,
						config.getRecycleLimit(),
						recycleBlock,
						true);

				action.run();

				if (!action.isSuccessful()) {
					showError("recycle", action);
					throw new ActionFailureException(action.getThrowable());
				}
			}

			log.time(
				5,
				this,
				startTime,
				"recycle",
				"end",
				resource,
				config.getRecycleWarnTime());
			// A recycled resource returns to the free stack; a failed one goes to the create
			// queue, where it is sent to the destroy thread and replaced.
			freeResources.add(resource);
		} catch (Throwable t) {
			createResources.add(resource);

			log.error(this, t);

			throw new RuntimeException(t);
		}
	}

	//////////////////////////////////
	protected void guaranteedTimeout(final Resource resource) {
		log.log(4, this, "timeout", "", resource);

		log.log(0, this, "resource timeout", "ALERT", resource);
		// The resource is rebuilt and the replacement placed on the create queue; timeout is
		// called on the old resource only if it was still allocated, so one already released is
		// left alone.
		if (recreateResource(
			"timeout",
			resource,
			allocatedResources,
			createResources)) {
			resource.timeout();
		}

	}

	
	protected void log(GuaranteedAction action, String methodName, Resource subject) {
		log(3, action, methodName, subject);
	}
	protected void log(int priority, GuaranteedAction action, String methodName, Resource subject) {
		// Outcomes are checked in the order timeout, error, interrupt, so an action that both
		// timed out and errored logs only the timeout, and one with none of these flags logs
		// nothing.
		if (action.timedOut()) {
			log.log(priority, this, methodName, "timeout", subject);
		} else {
			if (action.erroredOut()) {
				ErrorUtils.swallow(action.getThrowable());
				log.log(
					priority,
					this,
					methodName,
					"error",
					subject + " --> " + action.getThrowable());
			} else {
				if (action.interrupted()) {
					log.log(priority, this, methodName, "interrupted", subject);
				}
			}
		}
	}

	protected boolean move(
		String methodName,
		Resource resource,
		SynchronizedCollection source,
		SynchronizedCollection destination) {

		return move(methodName, resource, source, destination, false);
	}

	////////////////////////////////////////////////////
	protected boolean move(
		String methodName,
		Resource resource,
		SynchronizedCollection source,
		SynchronizedCollection destination,
		boolean recreate) {

		boolean out = false;
		Resource thisResource = resource;
		// Locking the resource makes remove and add one step for it, so concurrent release and
		// timeout calls cannot both move it; only the caller whose remove succeeds goes on.
		synchronized (resource) {
			if (source.remove(resource)) {
				out = true;
				try {
					if (recreate) {
						// The factory builds the replacement from the old resource before the old
						// one is cleared, and the replacement, not the original, reaches the
						// destination.
						thisResource =
							resourceFactory.recreateResource(this, resource);
						resource.clear();
					}
					log.log(5, this, methodName, "", thisResource);

					destination.add(thisResource);
				} catch (Throwable t) {
					// If recreation or the add fails, whichever resource is current is queued for
					// creation so the slot is not lost, and the error is thrown on.
					createResources.add(thisResource);

					throw new RuntimeException(t);
				}

			}
		}
		return out;
	}
	protected boolean move(SynchronizedCollection source, SynchronizedCollection destination) {
		// Takes without blocking; an empty source moves nothing and returns false.
		Object obj = source.nextNoWait();
		if (obj != null) {
			destination.add(obj);
		}

		return obj != null;
	}
	//////////////////////////////////////////////////
	protected boolean recreateResource(
		String methodName,
		Resource resource,
		SynchronizedCollection source,
		SynchronizedCollection destination) {

		return move(methodName, resource, source, destination, true);
	}

	///////////////// creates /////////////////////////
	protected void useCreateThread() {
		// Any previous create thread is ended before a new one is bound to the create queue.
		if (createThread != null) {
			createThread.end();
		}
		createThread = new FeederThread(createResources) {
			protected void doWork(Object target) throws Exception {
				ResourcePoolBasic.this.guaranteedCreate((Resource) target);
			}
		};
		createThread.start();
	}

	///////////////////// destroys //////////////////////
	protected void useDestroyThread() {
		if (destroyThread != null) {
			destroyThread.end();
		}
		destroyThread = new FeederThread(deadResources) {
			protected void doWork(Object target) throws Exception {
				// note the target and the resource are the same thing
				Resource r = (Resource) target;
				// Only a resource that still holds a raw resource is destroyed, and its raw
				// resource is then cleared, so the same object passing through again is skipped.
				if (r.getRawResource() != null) {
					ResourcePoolBasic.this.guaranteedDestroy(r);
					r.setRawResource(null);
				}
			}
		};
		destroyThread.start();

	}

	///////////////////////////////////
	protected void useRecycleDestroyThread() {
		TimerTask task = new TimerTask() {
			public void run() {
				try {
					ResourcePoolBasic.this.useDestroyThread();
				} catch (Throwable t) {
					ResourcePoolBasic.this.error(this, t);
				}
			}
		};
		// A daemon, like the pool's threads, and cancelled by close().
		recycleDestroyTimer = new Timer(true);

		// The first replacement runs one period after scheduling, then once every period.
		recycleDestroyTimer.schedule(
			task,
			config.getDestroyThreadRecycleTime(),
			config.getDestroyThreadRecycleTime());
	}
	
	

	/////////////// recycles ////////////////////////
	protected void useRecycleThread() {

		// Starts the configured number of threads, all feeding on the same recycle queue; zero or
		// fewer starts none.
		for (int i = 1; i <= config.getNumberOfRecycleThreads(); i++) {
			UniconThread recycleThread = new FeederThread(recycleResources) {
				protected void doWork(Object target) throws Exception {
					ResourcePoolBasic.this.guaranteedRecycle((Resource) target);
				}
			};
			recycleThread.start();
			recycleThreads.add(recycleThread);
		}
	}

	protected void logSizes() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(getName());
		buffer.append(" Resource Pool Statistics:");
		buffer.append("\n\tALLOCATED = ");
		buffer.append(allocatedSize());
		buffer.append("\n\tFREE = ");
		buffer.append(freeSize());
		buffer.append("\n\tRECYCLE = ");
		buffer.append(recycleResources.size());
		buffer.append("\n\tCREATE = ");
		buffer.append(createResources.size());
		buffer.append("\n\tDESTROY = ");
		buffer.append(deadResources.size());
		buffer.append("\n\tSPARE = ");
		buffer.append(spareTokens.size());
		buffer.append("\n\tSIZE = ");
		buffer.append(size());
		buffer.append("\n\tCONNECTIONS = ");
		buffer.append(ConnectionFactory.getConnectionCount());

		log.log(4, buffer.toString());
	}
	///////////////////////////
	protected void useSizeThread() {
		if (sizeThread != null) {
			sizeThread.end();
		}
		sizeThread = new UniconThread() {
			public void run() {
				// Sleeps first and checks the flag again, so a thread ended during its sleep logs
				// nothing more.
				while (continueRunning) {
					guaranteedSleep();
					if (continueRunning) {
						ResourcePoolBasic.this.logSizes();
					}
				}

			}

		};
		log.log(5, "Starting Size Thread with sleeptime " + config.getSizeSleepTime());

		sizeThread.setSleepTime(config.getSizeSleepTime());
		sizeThread.start();

	}
	/////////////////////// timeouts /////////////////////
	protected void useTimeoutThread() {
		if (timeoutThread != null) {
			timeoutThread.end();
		}

		timeoutThread = new TimerThread(
			config.getTimeoutSleepTime(),
			allocatedResources) {
			protected void doWork(Object target) throws Exception {
				Resource r = (Resource) target;

				// A resource expires once the clock passes assignment time plus the timeout
				// period; assigned at 1000 with a period of 5000, it is taken back on the first
				// scan after 6000.
				long expActiveTime =
					r.getAssignmentTime() + ResourcePoolBasic.this.config.getTimeoutPeriod();

				if (System.currentTimeMillis() > expActiveTime) {
					ResourcePoolBasic.this.guaranteedTimeout((Resource) target);
				}
			}
		};

		timeoutThread.start();
	}
	//
	///////////// extra methods /////////////////////////////////////
	//

	public int recycleResourcesSize() {
		return recycleResources.size();
	}
	public int createResourcesSize() {
		return createResources.size();
	}
	public int spareSize() {
		return spareTokens.size();
	}
	public int destroySize() {
		return deadResources.size();
	}
	
	////////////////////////////////////////////////////////
	public void close() {
		// The timer is stopped first so it cannot start a new destroy thread while the pool shuts
		// down.
		if (recycleDestroyTimer != null) {
			recycleDestroyTimer.cancel();
		}
		// Held and queued resources are destroyed before the threads are killed; spare tokens are
		// left alone.
		closeCollection(allocatedResources);
		closeCollection(createResources);
		closeCollection(deadResources);
		closeCollection(freeResources);
		closeCollection(recycleResources);
		closeThread(createThread);
		closeThread(destroyThread);
		closeThreads(recycleThreads);
		closeThread(sizeThread);
		closeThread(timeoutThread);
	}

	protected void closeCollection(SynchronizedCollection collection) {
		if (collection == null) {
			return;
		}
		try {
			Resource r;
			// Works on a snapshot so each entry can be removed while iterating; a failure on one
			// entry does not stop the rest.
			List items = collection.contents();

			for (int i = 0; i < items.size(); i++) {
				try {
					r = (Resource) items.get(i);
					collection.remove(r);
					r.destroy();
				} catch (Throwable ignore) {
					panther.util.general.ErrorUtils.checkIgnore(ignore);
				}
			}
		} catch (Throwable ignore) {
			panther.util.general.ErrorUtils.checkIgnore(ignore);
		}

	}

	protected void closeThreads(Set threads) {
		if (threads == null) {
			return;
		}
		try {
			// Copies the set first so removing each thread does not disturb the iteration.
			List threadArray = new ArrayList(threads);
			UniconThread currentThread;

			for (int i = 0; i < threadArray.size(); i++) {
				currentThread = (UniconThread) threadArray.get(i);
				threads.remove(currentThread);
				closeThread(currentThread);
			}
		} catch (Throwable ignore) {
			panther.util.general.ErrorUtils.checkIgnore(ignore);
		}
	}

	protected void closeThread(UniconThread thread) {
		try {
			// Failures from kill, including on a null thread, are passed to checkIgnore instead of
			// stopping close.
			thread.kill();
		} catch (Throwable ignore) {
			panther.util.general.ErrorUtils.checkIgnore(ignore);
		}

	}

	// rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T lets any throwable pass the compiler; at the call site T is
		// inferred as RuntimeException, and the return type only lets callers write throw
		// rethrow(e).
		throw (T) thrown;
	}
}
////////////////////////////////////////////////
