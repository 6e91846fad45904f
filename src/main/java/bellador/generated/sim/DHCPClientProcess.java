package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Represents the DHCP client process.
 */
public class DHCPClientProcess extends Process {
	
	/**
	 * Constructor.
	 * 
	 * @param factory the IPC factory
	 * @param session the packet tracer session
	 * @param ltv the IPC message
	 */
	public DHCPClientProcess(IPCFactory factory, PacketTracerSession session,
			IPCMessageLTV ltv) {
		super(factory, session, ltv);
	}
	
	/**
	 * Sends the DHCP release on the specified interface.
	 * 
	 * @param interface_name the interface name
	 * @return If success: true; else: false
	 */
	public boolean dhcpRelease(String interface_name) {
		// Success is reported only through the returned boolean, so callers must check it.
		return getBool("dhcpRelease", interface_name);
	}
	
	/**
	 * Resets the DHCP configuration on the specified interface.
	 * 
	 * @param interface_name the interface name
	 * @return If success: true; else: false
	 */
	public boolean resetDhcpConfOn(String interface_name) {
		// As with dhcpRelease, the interface is named by string and the result has to be checked.
		return getBool("resetDhcpConfOn", interface_name);
	}
	
}
