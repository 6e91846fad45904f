/*
 * Gathers the string constants for IPC use in three groups: device model names, process names and
 * port type names. Every member is a public static final String with no behavior or shared state.
 * Each value is a compile-time constant, so Java copies it into any class that reads it, and
 * changing a value means recompiling those classes too.
 */
package bellador.ipc;

/**
 * This class holds the IPC related string constants. Most names here are self
 * explained.
 * 
 */
@SuppressWarnings("nls")
public class IPCConstants {

	/**
	 * Device model names. A constant's name and its value can differ, as with the IP phone and
	 * some router entries, whose values are bare model numbers. Look up the value rather than
	 * guessing it from the name.
	 */
	public static final String DEVICE_NAME_ACCESS_POINT_PT = "AccessPoint-PT";
	public static final String DEVICE_NAME_BRIDGE_PT = "Bridge-PT";
	public static final String DEVICE_NAME_CLOUD_PT = "Cloud-PT";
	/**
	 * The -Empty variants are distinct values from their base names, so a string comparison never
	 * treats the two as equal.
	 */
	public static final String DEVICE_NAME_CLOUD_PT_EMPTY = "Cloud-PT-Empty";
	public static final String DEVICE_NAME_HUB_PT = "Hub-PT";
	public static final String DEVICE_NAME_IPPHONE_PT = "7960";
	public static final String DEVICE_NAME_LINKSYS_ROUTER = "Linksys-WRT300N";
	public static final String DEVICE_NAME_PRINTER_PT = "Printer-PT";
	public static final String DEVICE_NAME_REPEATER_PT = "Repeater-PT";
	public static final String DEVICE_NAME_ROUTER_1841 = "1841";
	public static final String DEVICE_NAME_ROUTER_2620XM = "2620XM";
	public static final String DEVICE_NAME_ROUTER_2621XM = "2621XM";
	public static final String DEVICE_NAME_ROUTER_2811 = "2811";
	public static final String DEVICE_NAME_ROUTER_PT = "Router-PT";
	public static final String DEVICE_NAME_ROUTER_PT_EMPTY = "Router-PT-Empty";
	public static final String DEVICE_NAME_SERVER_PT = "Server-PT";
	public static final String DEVICE_NAME_SWITCH_2950T_24 = "2950T-24";
	public static final String DEVICE_NAME_SWITCH_2950_24 = "2950-24";
	public static final String DEVICE_NAME_SWITCH_2960_24TT = "2960-24TT";
	public static final String DEVICE_NAME_SWITCH_3560_24PS = "3560-24PS";
	public static final String DEVICE_NAME_SWITCH_EMPTY = "Switch-PT-Empty";
	public static final String DEVICE_NAME_SWITCH_PT = "Switch-PT";
	/**
	 * This entry sits after the switch entries rather than in alphabetical order. Keep that in
	 * mind when scanning for an existing value before adding one.
	 */
	public static final String DEVICE_NAME_PC_PT = "PC-PT";

	/**
	 * Process names. Most values end in Process, but several, such as DhcpClient or FileManager,
	 * do not, so no rule can add or strip that suffix.
	 */
	public static final String ACL_PROCESS = "AclProcess";
	public static final String ARP_PROCESS = "ArpProcess";
	public static final String CDP_PROCESS = "CdpProcess";
	public static final String DHCP_CLIENT_PROCESS = "DhcpClient";
	public static final String DHCP_SERVER_PROCESS = "DhcpServer";
	public static final String DNS_CLIENT_PROCESS = "DnsClient";
	public static final String DNS_SERVER_PROCESS = "DnsServer";
	public static final String EIGRP_MAIN_PROCESS = "EigrpMainProcess";
	public static final String FILE_MANAGER_PROCESS = "FileManager";
	public static final String FRAME_RELAY_PROCESS = "FrameRelay";
	public static final String HOST_IP_PROCESS = "HostIpProcess";
	public static final String HTTP_SERVER_PROCESS = "HttpServer";
	public static final String ICMP_PROCESS = "IcmpProcess";
	public static final String LOOPBACK_MANAGER_PROCESS = "LoopbackManager";
	public static final String MAC_SWITCHER_PROCESS = "MacSwitcher";
	public static final String NAT_PROCESS = "NatProcess";
	public static final String OSPF_MAIN_PROCESS = "OspfMainProcess";
	public static final String RIP_PROCESS = "RipProcess";
	public static final String ROUTING_PROCESS = "RoutingProcess";
	public static final String STP_MAIN_PROCESS = "StpMainProcess";
	public static final String TELNET_CLIENT_PROCESS = "TelnetClient";
	public static final String TELNET_SERVER_PROCESS = "TelnetServer";
	public static final String TFTP_SERVER_PROCESS = "TftpServer";
	public static final String VLAN_MANAGER_PROCESS = "VlanManager";
	public static final String VTP_PROCESS = "VtpProcess";
	public static final String WIRELESS_CLIENT_PROCESS = "WirelessClient";

	/**
	 * Port type names in the exact case shown, such as Rs232. String comparison against them is
	 * case-sensitive unless the caller uses equalsIgnoreCase.
	 */
	public static final String CONSOLE_PORT = "Console";
	public static final String AUX_PORT = "Aux";
	public static final String FAST_ETHERNET_PORT = "FastEthernet";
	public static final String GIGABITT_ETHERNET_PORT = "GigabitEthernet";
	public static final String SERIAL_PORT = "Serial";
	public static final String WIRELESS_PORT = "Wireless";
	public static final String LOOPBACK_PORT = "Loopback";
	public static final String VLAN_PORT = "Vlan";
	public static final String MODEM_PORT = "Modem";
	public static final String COAXIAL_PORT = "Coaxial";
	public static final String RS232_PORT = "Rs232";
}
