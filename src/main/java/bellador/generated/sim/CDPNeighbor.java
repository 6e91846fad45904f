package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

/**
 * The CDPNeighbor class.
 */
public class CDPNeighbor extends IPCData {
    
    /** the deviceId property. */
    protected String deviceId;
    
    /** the localPort property. */
    protected String localPort;
    
    /** the remotePort property. */
    protected String remotePort;
    
    /** the platform property. */
    protected String platform;
    
    /** the capability property. */
    protected Byte capability;
    
    /** the cdpVersion property. */
    protected Byte cdpVersion;
    
    /** the holdTime property. */
    protected Byte holdTime;
    
    /** the softwareVersion property. */
    protected String softwareVersion;
    
    /** the nativeVlan property. */
    protected short nativeVlan;
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     */
    public CDPNeighbor(IPCResponseFactory factory) {
        // Fields keep their defaults until read fills them; the setters allow building an instance
        // without a buffer.
        super(factory);
    }
    
    /**
     * Accessor of the deviceId property.
     * @return deviceId value.
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Mutator of the deviceId property.
     * @param deviceId the new value.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    
    /**
     * Accessor of the localPort property.
     * @return localPort value.
     */
    public String getLocalPort() {
        return localPort;
    }

    /**
     * Mutator of the localPort property.
     * @param localPort the new value.
     */
    public void setLocalPort(String localPort) {
        this.localPort = localPort;
    }
    
    /**
     * Accessor of the remotePort property.
     * @return remotePort value.
     */
    public String getRemotePort() {
        return remotePort;
    }

    /**
     * Mutator of the remotePort property.
     * @param remotePort the new value.
     */
    public void setRemotePort(String remotePort) {
        this.remotePort = remotePort;
    }
    
    /**
     * Accessor of the platform property.
     * @return platform value.
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * Mutator of the platform property.
     * @param platform the new value.
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }
    
    /**
     * Accessor of the capability property.
     * @return capability value.
     */
    public Byte getCapability() {
        // May be null, since the field is a boxed Byte; unboxing a null value throws
        // NullPointerException.
        return capability;
    }

    /**
     * Mutator of the capability property.
     * @param capability the new value.
     */
    public void setCapability(Byte capability) {
        this.capability = capability;
    }
    
    /**
     * Accessor of the cdpVersion property.
     * @return cdpVersion value.
     */
    public Byte getCdpVersion() {
        return cdpVersion;
    }

    /**
     * Mutator of the cdpVersion property.
     * @param cdpVersion the new value.
     */
    public void setCdpVersion(Byte cdpVersion) {
        this.cdpVersion = cdpVersion;
    }
    
    /**
     * Accessor of the holdTime property.
     * @return holdTime value.
     */
    public Byte getHoldTime() {
        // Byte is signed, so a wire byte of 200 reads back as -56; mask with 0xFF for the unsigned
        // value.
        return holdTime;
    }

    /**
     * Mutator of the holdTime property.
     * @param holdTime the new value.
     */
    public void setHoldTime(Byte holdTime) {
        this.holdTime = holdTime;
    }
    
    /**
     * Accessor of the softwareVersion property.
     * @return softwareVersion value.
     */
    public String getSoftwareVersion() {
        return softwareVersion;
    }

    /**
     * Mutator of the softwareVersion property.
     * @param softwareVersion the new value.
     */
    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }
    
    /**
     * Accessor of the nativeVlan property.
     * @return nativeVlan value.
     */
    public short getNativeVlan() {
        return nativeVlan;
    }

    /**
     * Mutator of the nativeVlan property.
     * @param nativeVlan the new value.
     */
    public void setNativeVlan(short nativeVlan) {
        this.nativeVlan = nativeVlan;
    }
    
    /** 
     * Reads the contents from buf and stores them into this object.
     * @param buf the buffer.
     */
    @Override
    public void read(EncodedBuffer buf) {
        // Fields are read in a fixed order: four strings, three bytes, one string, then a short.
        // Moving, adding or dropping a read shifts every later field and misreads the buffer, so
        // this order must match what the sender writes.
        deviceId = readString(buf);
        localPort = readString(buf);
        remotePort = readString(buf);
        platform = readString(buf);
        // The three byte fields are boxed and can be null before read runs; nativeVlan is
        // primitive and starts at 0.
        capability = readByte(buf);
        cdpVersion = readByte(buf);
        holdTime = readByte(buf);
        softwareVersion = readString(buf);
        nativeVlan = readShort(buf);
    }
}
