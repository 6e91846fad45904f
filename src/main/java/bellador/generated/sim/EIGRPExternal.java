package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCResponseFactory;

/**
 * Represents EIGRP external route data.
 */
public class EIGRPExternal extends EIGRPInternal {
	
	/** Original router. */
	protected IPAddress originalRouter;
	/** Route AS. */
	protected int routeAS;
	/** External Metric. */
	protected int externalMetric;
	/** External Protocol Type. */
	protected Byte externalProtocolType;
	/** Admin tag. */
	protected int adminTag;
	
	/**
	 * Constructor.
	 * 
	 * @param factory the IPC response factory
	 */
	public EIGRPExternal(IPCResponseFactory factory) {
		super(factory);
	}

	/**
	 * Gets the original router.
	 * 
	 * @return the original router
	 */
	public IPAddress getOriginalRouter() {
		return originalRouter;
	}

	/**
	 * Sets the original router.
	 * 
	 * @param originalRouter the original router to set
	 */
	public void setOriginalRouter(IPAddress originalRouter) {
		this.originalRouter = originalRouter;
	}

	/**
	 * Gets the route AS.
	 * 
	 * @return the route AS
	 */
	public int getRouteAS() {
		return routeAS;
	}

	/**
	 * Sets the route AS.
	 * 
	 * @param routeAS the route AS to set
	 */
	public void setRouteAS(int routeAS) {
		this.routeAS = routeAS;
	}
	
	/**
	 * Gets the external metric.
	 * 
	 * @return the external metric
	 */
	public int getExternalMetric() {
		return externalMetric;
	}

	/**
	 * Sets the external metric.
	 * 
	 * @param externalMetric the external metric to set
	 */
	public void setExternalMetric(int externalMetric) {
		this.externalMetric = externalMetric;
	}

	/**
	 * Gets the external Protocol type.
	 * 
	 * @return the external Protocol type
	 */
	public Byte getExternalProtocolType() {
		return externalProtocolType;
	}

	/**
	 * Sets the external Protocol type.
	 * 
	 * @param externalProtocolType the external Protocol type to set
	 */
	public void setExternalProtocolType(Byte externalProtocolType) {
		this.externalProtocolType = externalProtocolType;
	}

	/**
	 * Gets the admin tag.
	 * 
	 * @return the admin tag
	 */
	public int getAdminTag() {
		return adminTag;
	}

	/**
	 * Sets the admin tag.
	 * 
	 * @param adminTag the admin tag to set
	 */
	public void setAdminTag(int adminTag) {
		this.adminTag = adminTag;
	}

	/**
	 * Reads must follow the encoded order: an address, two ints, one byte, then an int. Moving any
	 * read shifts every later field.
	 */
	@Override
	public void read(EncodedBuffer buf) {
		originalRouter = readIPAddress(buf);
		routeAS = readInt(buf);
		externalMetric = readInt(buf);
		// The value is kept as a boxed Byte, so the getter returns null until read or the setter
		// has assigned it.
		externalProtocolType = readByte(buf);
		adminTag = readInt(buf);
	}

}
