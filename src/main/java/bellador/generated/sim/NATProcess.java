package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Proxy for the router's NAT process. Each call forwards the string held in its constant as the
 * remote method name, so each string must keep exactly that spelling.
 */
public class NATProcess extends Process {
  public NATProcess(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }

  /** Adds an address pool to this router. */
  public boolean addNatPool(String name) {
    return getBool(ADD_NAT_POOL, name);
  }

  private static final String ADD_NAT_POOL = "addNatPool";

  /** Gets the address pool with the specified name. */
  public NATPool getNatPool(String name) {
    // Pools, lists and static mappings can each be fetched by name or by index. The reply is cast
    // to the expected type, so a reply of another type fails here with ClassCastException.
    return (NATPool) getObject(GET_NAT_POOL, name);
  }

  private static final String GET_NAT_POOL = "getNatPool";

  /** Gets an address pool at the specified index. */
  public NATPool getNatPoolAt(int index) {
    return (NATPool) getObject(GET_NAT_POOL_AT, index);
  }

  private static final String GET_NAT_POOL_AT = "getNatPoolAt";

  /** Removes an address pool from this router. */
  public boolean removeNatPool(String name) {
    return getBool(REMOVE_NAT_POOL, name);
  }

  private static final String REMOVE_NAT_POOL = "removeNatPool";

  /** Gets the number of address pools on this router. */
  public int getNatPoolCount() {
    return getInt(GET_NAT_POOL_COUNT);
  }

  private static final String GET_NAT_POOL_COUNT = "getNatPoolCount";

  /** Gets the number of internal source address static mappings on this router. */
  public int getInSrcStaticCount() {
    // Inside and outside static mappings have separate counts. Pair this count with
    // getInSrcStaticAt, and the outside count with getOutSrcStaticAt.
    return getInt(GET_IN_SRC_STATIC_COUNT);
  }

  private static final String GET_IN_SRC_STATIC_COUNT = "getInSrcStaticCount";

  /** Gets the number of outside source address static mappings on this router. */
  public int getOutSrcStaticCount() {
    return getInt(GET_OUT_SRC_STATIC_COUNT);
  }

  private static final String GET_OUT_SRC_STATIC_COUNT = "getOutSrcStaticCount";

  /** Gets an internal source address static mapping at the specified index. */
  public NATEntry getInSrcStaticAt(int index) {
    return (NATEntry) getObject(GET_IN_SRC_STATIC_AT, index);
  }

  private static final String GET_IN_SRC_STATIC_AT = "getInSrcStaticAt";

  /** Gets an outside source address static mapping at the specified index. */
  public NATEntry getOutSrcStaticAt(int index) {
    return (NATEntry) getObject(GET_OUT_SRC_STATIC_AT, index);
  }

  private static final String GET_OUT_SRC_STATIC_AT = "getOutSrcStaticAt";

  /** Clears dynamic translations. */
  public void clearAllTranslations() {
    // Uses send, so unlike the boolean add and remove calls nothing comes back to show whether
    // anything was cleared.
    send(CLEAR_ALL_TRANSLATIONS);
  }

  private static final String CLEAR_ALL_TRANSLATIONS = "clearAllTranslations";

  /** Removes an internal source mapping list from this router. */
  public boolean removeInSrcList(String name) {
    // Removal is by name only, and a false result reports failure.
    return getBool(REMOVE_IN_SRC_LIST, name);
  }

  private static final String REMOVE_IN_SRC_LIST = "removeInSrcList";

  /** Removes an outside source mapping list from this router. */
  public boolean removeOutSrcList(String name) {
    return getBool(REMOVE_OUT_SRC_LIST, name);
  }

  private static final String REMOVE_OUT_SRC_LIST = "removeOutSrcList";

  /** Gets the internal source mapping list with the specified name. */
  public NATList getInSrcList(String name) {
    return (NATList) getObject(GET_IN_SRC_LIST, name);
  }

  private static final String GET_IN_SRC_LIST = "getInSrcList";

  /** Gets the outside source mapping list with the specified name. */
  public NATList getOutSrcList(String name) {
    return (NATList) getObject(GET_OUT_SRC_LIST, name);
  }

  private static final String GET_OUT_SRC_LIST = "getOutSrcList";

  /** Gets the internal source mapping list at the specified index. */
  public NATList getInSrcListAt(int index) {
    return (NATList) getObject(GET_IN_SRC_LIST_AT, index);
  }

  private static final String GET_IN_SRC_LIST_AT = "getInSrcListAt";

  /** Gets the outside source mapping list at the specified index. */
  public NATList getOutSrcListAt(int index) {
    return (NATList) getObject(GET_OUT_SRC_LIST_AT, index);
  }

  private static final String GET_OUT_SRC_LIST_AT = "getOutSrcListAt";

  /** Gets the number of internal source mapping lists on this router. */
  public int getInSrcListCount() {
    // Pairs with getInSrcListAt for walking the inside lists by index. The outside lists have
    // their own count and getter.
    return getInt(GET_IN_SRC_LIST_COUNT);
  }

  private static final String GET_IN_SRC_LIST_COUNT = "getInSrcListCount";

  /** Gets the number of outside source mapping lists on this router. */
  public int getOutSrcListCount() {
    return getInt(GET_OUT_SRC_LIST_COUNT);
  }

  private static final String GET_OUT_SRC_LIST_COUNT = "getOutSrcListCount";

  /** Gets the router's NAT translation table. */
  public NATTable getNatTable() {
    // Takes no key, and the reply is cast straight to NATTable.
    return (NATTable) getObject(GET_NAT_TABLE);
  }

  private static final String GET_NAT_TABLE = "getNatTable";

}
