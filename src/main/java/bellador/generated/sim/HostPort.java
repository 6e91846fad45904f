package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.message.IPV6Address;
import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.IPV6AddressType;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

import java.util.ArrayList;
import java.util.List;

/**
 * Class responsible for reading and setting ip configurations on host ports
 */

@SuppressWarnings("unused")
public class HostPort extends Port
{

  public  HostPort(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }


  /**
   * sets ipv4 address and subnet mask on the port
   * @param ip an ipv4 address in ip format
   * @param mask an ipv4 address used in the subnet mask
   */
  public void setIpSubnetMask(IPAddress ip, IPAddress mask) {
    // Address and mask are sent together in a single call.
    send("setIpSubnetMask", ip, mask);
  }

  /**
   * sets the ARP to a default time out
   */
  public void setDefaultArpTimeout() {
    send("setDefaultArpTimeout");
  }

  /**
   * sets the DHCP client flag on Host
   * @param dhcpFlag boolean if dhcp is on or not
   */
  public void setDhcpClientFlag(boolean dhcpFlag) {
    // Only sends the flag. isDhcpClientOn reads it back.
    send("setDhcpClientFlag", dhcpFlag);
  }

  /**
   * gets if dhcp is enabled on host port
   * @return boolean true if it is enabled
   */
  public boolean isDhcpClientOn() {
    return getBool("isDhcpClientOn");
  }


  /**
   * Retrieves the IPAddress from the port
   * @return An IPAddress Object containing ip information
   */
  public IPAddress getIpAddress() {
    return (IPAddress) getObject("getIpAddress");
  }

  /**
   * Retrieves the network mask from the port
   * @return An IPAddress Object containing mask information
   */
  public IPAddress getSubnetMask() {
    return (IPAddress) getObject("getSubnetMask");
  }


  /**
   * @param ipv6Enabled Enables the IPv6 protocol on this port
   */
  public void setIpv6Enabled(boolean ipv6Enabled) {
    send("setIpv6Enabled", ipv6Enabled);
  }

  /**
   * @return true if IPv6 protocol has been enabled on this port
   */
  public boolean isIpv6Enabled() {
    return getBool("isIpv6Enabled");
  }


  /**
   * @param ipv6AddressAutoConfig Enables/disables IPv6 autoconfig
   */
  public void setIpv6AddressAutoConfig(boolean ipv6AddressAutoConfig) {
    send("setIpv6AddressAutoConfig", ipv6AddressAutoConfig);
  }

  /**
   * @return true if IPv6 auto-configuration is enabled
   */
  public boolean isIpv6AddressAutoConfig() {
    return getBool("isIpv6AddressAutoConfig");
  }

  /**
   * @param ipv6LinkLocal Set IPv6 link local address
   */
  public void setIpv6LinkLocal(IPV6Address ipv6LinkLocal) {
    send("setIpv6LinkLocal", ipv6LinkLocal);
  }

  /**
   * @return the IPv6 link-local address of this port
   */
  public IPV6Address getIpv6LinkLocal() {
    return (IPV6Address) getObject("getIpv6LinkLocal");
  }


  /**
   * Add an IPv6 address to this port
   * @param address IPv6 address
   * @param prefixLength IPv6 prefix length
   * @param state Address state
   * @param anycast Whether or not the address is anycast
   * @return true if the address was successfully added to this port
   */
  public boolean addIpv6Address(IPV6Address address, int prefixLength, IPV6AddressType state, boolean anycast) {
    // The state is sent as its int value, and a null state throws before the call. The prefix
    // length and anycast flag go out unchanged.
    return getBool("addIpv6Address", address, prefixLength, state.getIntValue(), anycast);
  }


  /**
   * Removes an IPv6 address from this port
   * @param address IPv6 address
   * @param prefixLength IPv6 prefix length
   * @param state Address state
   * @return true if the address was successfully removed from this port
   */
  public boolean removeIpv6Address(IPV6Address address, int prefixLength, IPV6AddressType state) {
    // The state is sent as its int value, as in addIpv6Address.
    return getBool("removeIpv6Address", address, prefixLength, state.getIntValue());
  }


  /**
   * Remove all IPv6 addresses from this port
   */
  public void removeAllIpv6Addresses() {
    send("removeAllIpv6Addresses");
  }


  /**
   * @param ip the IPv6 address to look for
   * @return True if this port is configured with the given address
   */
  public boolean hasIpv6Address(IPV6Address ip) {
    return getBool("hasIpv6Address", ip);
  }


  /**
   * Get the IPv6 address configuration of this port that matches the specified address
   * @param ip the address to match
   * @return the IPv6 address configuration that matches the given address
   */
  public IPV6AddressConfig getIpv6Address(IPV6Address ip) {
    // The cast throws ClassCastException on another type. A null result passes through.
    return (IPV6AddressConfig) getObject("getIpv6Address", ip);
  }

  /**
   * Get the IPv6 address configuration of this port
   * @return IPv6 addresses configured on this port
   */
  public List<IPV6AddressConfig> getIpv6Addresses() {
    // The remote result is an untyped List. Each element is cast as the loop reads it, so a wrong
    // element type throws ClassCastException, and a null list throws NullPointerException.
    List list = (List) getObject("getIpv6Addresses");
    // Copying into a new ArrayList gives the caller a list separate from the one returned by
    // getObject.
    List<IPV6AddressConfig> result = new ArrayList<>();
    for (IPV6AddressConfig each : (List<IPV6AddressConfig>) list) {
      result.add(each);
    }
    return result;
  }


  /**
   * Is the port configured to be in the given IPv6 address multicast group?
   * @param group the multicast group
   * @return true if the port is configured to be in the multicast group
   */
  public boolean isInIpv6Multicast(IPV6Address group) {
    return getBool("isInIpv6Multicast", group);
  }

  /**
   * Get the IPv6 multicast groups configured on this port
   * @return IPv6 multicast groups configured on this port
   */
  public List<IPV6Address> getIpv6Multicast() {
    // Same pattern as getIpv6Addresses: elements are cast while looping, and a null list throws.
    List list = (List) getObject("getIpv6Multicast");
    List<IPV6Address> result = new ArrayList<>();
    for (IPV6Address each : (List<IPV6Address>) list) {
      result.add(each);
    }
    return result;
  }


  /**
   * Set the Maximum Transmission Unit (MTU) of this port for all network layers
   * @param mtu the new MTU of this port
   */
  public void setMtu(int mtu) {
    // Sets the MTU for all network layers. setIpMtu and setIpv6Mtu each set one layer.
    send("setMtu", mtu);
  }

  /**
   * @return The Maximum Transmission Unit (MTU) of this port
   */
  public int getMtu() {
    return getInt("getMtu");
  }


  /**
   * Set the Maximum Transmission Unit (MTU) of this port for the IP layer
   * @param mtu the new MTU of this port in the IP layer
   */
  public void setIpMtu(int mtu) {
    send("setIpMtu", mtu);
  }

  /**
   * @return The Maximum Transmission Unit (MTU) of this port for the IP layer
   */
  public int getIpMtu() {
    return getInt("getIpMtu");
  }


  /**
   * Set the Maximum Transmission Unit (MTU) of this port for the IPv6 layer
   * @param mtu the new MTU of this port in the IPv6 layer
   */
  public void setIpv6Mtu(int mtu) {
    send("setIpv6Mtu", mtu);
  }

  /**
   * @return The Maximum Transmission Unit (MTU) of this port for the IPv6 layer
   */
  public int getIpv6Mtu() {
    return getInt("getIpv6Mtu");
  }

}
