/*
 * Holds an OSPF LSA header decoded from an encoded payload. read fills all eight fields in a fixed
 * order, and plain getters and setters expose them. Until read or a setter runs, the object fields
 * hold null and the numeric fields hold zero.
 */
package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

public class OSPFLSAHeader extends IPCData {
  protected IPAddress lsId;
  protected IPAddress advRouter;
  /**
   * Boxed Byte rather than byte, so type stays null until read or setType assigns it, and unboxing
   * it before then throws NullPointerException.
   */
  protected Byte type;
  protected short age;
  protected Byte option;
  /**
   * A signed Java int, so a sequence number above Integer.MAX_VALUE shows up as a negative value.
   */
  protected int seqNumber;
  protected short checksum;
  /**
   * A signed short, so a length of 32768 or more reads back as a negative number; mask it with &
   * 0xFFFF to get the unsigned value.
   */
  protected short length;

  public OSPFLSAHeader(IPCResponseFactory factory) {
    super(factory);
  }

  /** LSA ID. */
  public IPAddress getLsId() {
    return lsId;
  }

  public void setLsId(IPAddress lsId) {
    this.lsId = lsId;
  }

  /** Advertising Router. */
  public IPAddress getAdvRouter() {
    return advRouter;
  }

  public void setAdvRouter(IPAddress advRouter) {
    this.advRouter = advRouter;
  }

  /** LSA Type. */
  public Byte getType() {
    return type;
  }

  public void setType(Byte type) {
    this.type = type;
  }

  /** LSA Age. */
  public short getAge() {
    return age;
  }

  public void setAge(short age) {
    this.age = age;
  }

  /** LSA Options. */
  public Byte getOption() {
    return option;
  }

  public void setOption(Byte option) {
    this.option = option;
  }

  /** LSA Sequence Number. */
  public int getSeqNumber() {
    return seqNumber;
  }

  public void setSeqNumber(int seqNumber) {
    this.seqNumber = seqNumber;
  }

  /** LSA Checksum. */
  public short getChecksum() {
    return checksum;
  }

  public void setChecksum(short checksum) {
    this.checksum = checksum;
  }

  /** LSA length. */
  public short getLength() {
    return length;
  }

  public void setLength(short length) {
    this.length = length;
  }

  /**
   * The reads consume the buffer in sequence (two addresses, byte, short, byte, int, short,
   * short), so changing their order or a read width misaligns every field after it.
   */
  @Override
  public void read(EncodedBuffer payload) {
    lsId = readIPAddress(payload);
    advRouter = readIPAddress(payload);
    type = readByte(payload);
    age = readShort(payload);
    option = readByte(payload);
    seqNumber = readInt(payload);
    checksum = readShort(payload);
    length = readShort(payload);
  }

}
