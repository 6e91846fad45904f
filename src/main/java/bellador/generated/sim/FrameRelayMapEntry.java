package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.EncodedBuffer;

import bellador.generated.enums.FrameRelayEncapsulationType;
import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

/**
 * Decoded Frame Relay map entry: port name, IP address, DLCI, broadcast flag and encapsulation
 * type.
 */
public class FrameRelayMapEntry extends IPCData{

  protected String port;
  protected IPAddress ipAddress;
  /**
   * The DLCI is held as a short here, while FrameRelayProcess takes it as an int.
   */
  protected short dlci;
  protected boolean isBroadcast;
  protected FrameRelayEncapsulationType encapType;

  public FrameRelayMapEntry(IPCResponseFactory factory) {
    super(factory);
  }


  /**
   * @return port of this object
   */
  public String getPort() {
    return port;
  }

  /**
   * @param port set port of this object to specified port
   */
  public void setPort(String port) {
    this.port = port;
  }


  /**
   * @return ipAddress of this object
   */
  public IPAddress getIpAddress() {
    return ipAddress;
  }

  /**
   * @param ipAddress set ipAddress of this object to specified ipAddress
   */
  public void setIpAddress(IPAddress ipAddress) {
    this.ipAddress = ipAddress;
  }


  /**
   * @return dlci of this object
   */
  public short getDlci() {
    return dlci;
  }

  /**
   * @param dlci set dlci of this object to specified dlci
   */
  public void setDlci(short dlci) {
    this.dlci = dlci;
  }


  /**
   * @return isBroadcast of this object
   */
  public boolean getIsBroadcast() {
    return isBroadcast;
  }

  /**
   * @param isBroadcast set isBroadcast of this object to specified isBroadcast
   */
  public void setIsBroadcast(boolean isBroadcast) {
    this.isBroadcast = isBroadcast;
  }


  /**
   * @return encapType of this object
   */
  public FrameRelayEncapsulationType getEncapType() {
    return encapType;
  }

  /**
   * @param encapType set encapType of this object to specified encapType
   */
  public void setEncapType(FrameRelayEncapsulationType encapType) {
    this.encapType = encapType;
  }


	@Override
	public void read(EncodedBuffer buffer) {
    // Reads must stay in this order (string, IP address, short, boolean, int) to match the encoded
    // layout. The encapsulation type arrives as an int and goes through fromIntValue.
    port = readString(buffer);

    ipAddress = readIPAddress(buffer);

    dlci = readShort(buffer);

    isBroadcast = readBoolean(buffer);

    encapType = FrameRelayEncapsulationType.fromIntValue(readInt(buffer));
	}

}
