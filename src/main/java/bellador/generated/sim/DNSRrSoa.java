package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCResponseFactory;

/**
 * Represents the DNS resource record SOA.
 */
public class DNSRrSoa extends DNSResourceRecord {
	
	/** Primary server name. */
	protected String primaryServerName;
	/** Responsible personal mail box. */
	protected String responsiblePersonalMailBox;
	/** Serial number. */
	protected int serialNo;
	/** Refresh time. */
	protected int refreshTime;
	/** Retry time. */
	protected int retryTime;
	/** Expiry Time. */
	protected int expiryTime;
	/** Minimum time to live. */
	protected int minimumTtl;
	
	/**
	 * Constructor.
	 * 
	 * @param factory the IPC response factory
	 */
	public DNSRrSoa(IPCResponseFactory factory) {
		super(factory);
	}
	
	/**
	 * Gets the primary server name.
	 * 
	 * @return the primary server name
	 */
	public String getPrimaryServerName() {
		return primaryServerName;
	}
	
	/**
	 * Sets the primary server name.
	 * 
	 * @param primaryServerName the primary server name
	 */
	public void setPrimaryServerName(String primaryServerName) {
		// These setters only change this object's fields and send nothing.
		this.primaryServerName = primaryServerName;
	}
	
	/**
	 * Gets the responsible personal mail box.
	 * 
	 * @return the responsible personal mail box
	 */
	public String getResponsiblePersonalMailBox() {
		return responsiblePersonalMailBox;
	}
	
	/**
	 * Sets the responsible personal mail box.
	 * 
	 * @param responsiblePersonalMailBox the responsible personal mail box
	 */
	public void setResponsiblePersonalMailBox(
			String responsiblePersonalMailBox) {
		this.responsiblePersonalMailBox = responsiblePersonalMailBox;
	}
	
	/**
	 * Gets the serial number.
	 * 
	 * @return the serial number
	 */
	public int getSerialNo() {
		return serialNo;
	}
	
	/**
	 * Sets the serial number.
	 * 
	 * @param serialNo the serial number
	 */
	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}
	
	/**
	 * Gets the refresh time.
	 * 
	 * @return the refresh time
	 */
	public int getRefreshTime() {
		return refreshTime;
	}
	
	/**
	 * Sets the refresh time.
	 * 
	 * @param refreshTime the refresh time
	 */
	public void setRefreshTime(int refreshTime) {
		this.refreshTime = refreshTime;
	}
	
	/**
	 * Gets the retry time.
	 * 
	 * @return the retry time
	 */
	public int getRetryTime() {
		return retryTime;
	}
	
	/**
	 * Sets the retry time.
	 * 
	 * @param retryTime the retry time
	 */
	public void setRetryTime(int retryTime) {
		this.retryTime = retryTime;
	}
	
	/**
	 * Gets the expiry Time.
	 * 
	 * @return the expiry Time
	 */
	public int getExpiryTime() {
		return expiryTime;
	}
	
	/**
	 * Sets the expiry Time.
	 * 
	 * @param expiryTime the expiry Time
	 */
	public void setExpiryTime(int expiryTime) {
		this.expiryTime = expiryTime;
	}
	
	/**
	 * Gets the minimum time to live.
	 * 
	 * @return the minimum time to live
	 */
	public int getMinimumTtl() {
		return minimumTtl;
	}
	
	/**
	 * Sets the minimum time to live.
	 * 
	 * @param minimumTtl the minimum time to live
	 */
	public void setMinimumTtl(int minimumTtl) {
		this.minimumTtl = minimumTtl;
	}

	/**
	 * Fields are read in their encoded order: two strings, then five ints. Reordering any line
	 * shifts every later field.
	 */
	@Override
	public void read(EncodedBuffer buf) {
		// For example, swapping the first two reads would put the mailbox text in
		// primaryServerName and the server name in responsiblePersonalMailBox.
		primaryServerName = readString(buf);
		responsiblePersonalMailBox = readString(buf);
		serialNo = readInt(buf);
		refreshTime = readInt(buf);
		retryTime = readInt(buf);
		expiryTime = readInt(buf);
		minimumTtl = readInt(buf);
	}

}
