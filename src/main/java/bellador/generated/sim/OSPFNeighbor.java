/*
 * Holds one OSPF neighbor record as decoded from an encoded payload. read fills its thirteen
 * fields: router id and address, the port, priority, state, options, DR, BDR and dead interval
 * from HELLO data, the area id, the master flag, the DD sequence number and the virtual link flag.
 * Getters and setters expose each field without checks. OSPFNeighborTable.getNeighborAt returns
 * these objects.
 */
package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.EncodedBuffer;

import bellador.generated.enums.OSPFNeighborState;
import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

public class OSPFNeighbor extends IPCData {
  protected IPAddress routerId;
  protected IPAddress address;
  protected String port;
  protected short priority;
  /**
   * Holds an enum, but the payload carries it as an int that read maps through
   * OSPFNeighborState.fromIntValue.
   */
  protected OSPFNeighborState state;
  /**
   * A short, unlike the Byte option in OSPFLSAHeader, so values up to 32767 fit without going
   * negative.
   */
  protected short option;
  protected IPAddress dr;
  protected IPAddress backupDr;
  /**
   * A signed short, so a dead interval above 32767 reads back as a negative number.
   */
  protected short deadInterval;
  protected IPAddress areaId;
  protected boolean isMaster;
  protected int seqNumber;
  protected boolean isVirtual;

  public OSPFNeighbor(IPCResponseFactory factory) {
    super(factory);
  }

  /** The neighbor's router ID. */
  public IPAddress getRouterId() {
    return routerId;
  }

  public void setRouterId(IPAddress routerId) {
    this.routerId = routerId;
  }

  /** The neighbor's address. */
  public IPAddress getAddress() {
    return address;
  }

  public void setAddress(IPAddress address) {
    this.address = address;
  }

  /** Neighbor interface. */
  public String getPort() {
    return port;
  }

  public void setPort(String port) {
    this.port = port;
  }

  /** Neighbor priority. */
  public short getPriority() {
    return priority;
  }

  public void setPriority(short priority) {
    this.priority = priority;
  }

  /** The neighbor's state. */
  public OSPFNeighborState getState() {
    return state;
  }

  public void setState(OSPFNeighborState state) {
    this.state = state;
  }

  /** Options read in neighbor's HELLO packet. */
  public short getOption() {
    return option;
  }

  public void setOption(short option) {
    this.option = option;
  }

  /** Designated Router in neighbor's HELLO packet. */
  public IPAddress getDr() {
    return dr;
  }

  public void setDr(IPAddress dr) {
    this.dr = dr;
  }

  /** Backup Designated Router in neighbor's HELLO packet. */
  public IPAddress getBackupDr() {
    return backupDr;
  }

  public void setBackupDr(IPAddress backupDr) {
    this.backupDr = backupDr;
  }

  /** Dead-interval in neighbor's HELLO packet. */
  public short getDeadInterval() {
    return deadInterval;
  }

  public void setDeadInterval(short deadInterval) {
    this.deadInterval = deadInterval;
  }

  /** The neighbor's area id. */
  public IPAddress getAreaId() {
    return areaId;
  }

  public void setAreaId(IPAddress areaId) {
    this.areaId = areaId;
  }

  /** Is the neighbor Master in DataExchange mode? */
  public boolean getIsMaster() {
    return isMaster;
  }

  public void setIsMaster(boolean isMaster) {
    this.isMaster = isMaster;
  }

  /** Sequence number in neighbor's DD packet. */
  public int getSeqNumber() {
    return seqNumber;
  }

  public void setSeqNumber(int seqNumber) {
    this.seqNumber = seqNumber;
  }

  /** Whether the neighbor is on Virtual Link. */
  public boolean getIsVirtual() {
    return isVirtual;
  }

  public void setIsVirtual(boolean isVirtual) {
    this.isVirtual = isVirtual;
  }

  /**
   * The fields are decoded in sequence from one buffer, so the order and width of each read must
   * match the sender's layout. The port is a length-dependent string read, so a wrong read before
   * it throws off every later field, including the state int and the final two booleans.
   */
  @Override
  public void read(EncodedBuffer payload) {
    routerId = readIPAddress(payload);
    address = readIPAddress(payload);
    port = readString(payload);
    priority = readShort(payload);
    // The raw int is converted here, so an int without a matching OSPFNeighborState is handled by
    // fromIntValue, not by this class.
    state = OSPFNeighborState.fromIntValue(readInt(payload));
    option = readShort(payload);
    dr = readIPAddress(payload);
    backupDr = readIPAddress(payload);
    deadInterval = readShort(payload);
    areaId = readIPAddress(payload);
    isMaster = readBoolean(payload);
    seqNumber = readInt(payload);
    isVirtual = readBoolean(payload);
  }

}
