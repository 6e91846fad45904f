/*
 * Builds typed client-side proxy objects for simulator processes reached over an IPC session. Each
 * public getter names a child lookup on a parent object (a PPP process, port, main routing
 * process, ICMP process, device, terminal line or wireless common object). It builds a message
 * from the parent, a method name string and any argument through createMessage, then passes that
 * message to instantiateProcess. instantiateProcess wraps the reply in a plain Process, asks it
 * for its class name, and picks a matching subclass by comparing the name against lowercase
 * literals. Unknown names, and names the code marks as unimplemented, fall back to the plain
 * Process.
 */
package bellador.ipc;

import apicore.ptmp.PacketTracerSession;
import apicore.util.Logger;
import apicore.util.Utilities;

import bellador.generated.sim.ACLProcess;
import bellador.generated.sim.ARPProcess;
import bellador.generated.sim.AaaProcess;
import bellador.generated.sim.AcsServerProcess;
import bellador.generated.sim.CDPProcess;
import bellador.generated.sim.CHAPProcess;
import bellador.generated.sim.CbacProcess;
import bellador.generated.sim.DHCPClientProcess;
import bellador.generated.sim.DHCPServerProcess;
import bellador.generated.sim.DNSClient;
import bellador.generated.sim.DNSServerProcess;
import bellador.generated.sim.Device;
import bellador.generated.sim.EIGRPMainProcess;
import bellador.generated.sim.EIGRPProcess;
import bellador.generated.sim.FileManager;
import bellador.generated.sim.FrameRelayProcess;
import bellador.generated.sim.HTTPServer;
import bellador.generated.sim.HTTPsServer;
import bellador.generated.sim.HostIp;
import bellador.generated.sim.ICMPProcess;
import bellador.generated.sim.IPsProcess;
import bellador.generated.sim.IPsecProcess;
import bellador.generated.sim.LoopbackManager;
import bellador.generated.sim.MACSwitch;
import bellador.generated.sim.NATProcess;
import bellador.generated.sim.NtpServerProcess;
import bellador.generated.sim.OSPFMainProcess;
import bellador.generated.sim.OSPFProcess;
import bellador.generated.sim.PAPProcess;
import bellador.generated.sim.PPPProcess;
import bellador.generated.sim.ParserViewManager;
import bellador.generated.sim.PingProcess;
import bellador.generated.sim.Port;
import bellador.generated.sim.PortKeepAliveProcess;
import bellador.generated.sim.PrivilegeManager;
import bellador.generated.sim.Process;
import bellador.generated.sim.RIPProcess;
import bellador.generated.sim.RadiusClientProcess;
import bellador.generated.sim.RoutingProcess;
import bellador.generated.sim.STPMainProcess;
import bellador.generated.sim.STPProcess;
import bellador.generated.sim.SnmpAgent;
import bellador.generated.sim.SshServerProcess;
import bellador.generated.sim.SyslogServer;
import bellador.generated.sim.TFTPServer;
import bellador.generated.sim.TacacsClientProcess;
import bellador.generated.sim.TcpProcess;
import bellador.generated.sim.TelnetClientProcess;
import bellador.generated.sim.TelnetServerProcess;
import bellador.generated.sim.TerminalLine;
import bellador.generated.sim.TraceRouteProcess;
import bellador.generated.sim.VLANManager;
import bellador.generated.sim.VTPProcess;
import bellador.generated.sim.WEPProcess;
import bellador.generated.sim.WPAProcess;
import bellador.generated.sim.WirelessClientProcess;
import bellador.generated.sim.WirelessCommon;
import bellador.generated.sim.ZfwProcess;

/**
 * A factory for Process objects that extends AbstractIPCFactory. Every object it builds receives
 * the same mainFactory and the inherited packetTracerSession, so all proxies share one IPC
 * session.
 */
public class IPCProcessFactory extends AbstractIPCFactory
{
	/**
	 * Handed unchanged to every Process subclass constructed in instantiateProcess; this class
	 * never calls it itself.
	 */
	protected IPCFactory mainFactory;

	public IPCProcessFactory( PacketTracerSession session, IPCFactory mainFactory )
	{
		// The superclass keeps the session; instantiateProcess later reads it back as
		// packetTracerSession when constructing each proxy.
		super(session);
		this.mainFactory = mainFactory;
	}

	public PAPProcess getPapProcess( PPPProcess ppp )
	{
		// The cast only succeeds when the remote class name maps to PAPProcess. If the name falls
		// through to the plain Process fallback, the cast throws ClassCastException. A null result
		// from an IPCError passes through the cast and reaches the caller as null.
		return (PAPProcess)instantiateProcess( createMessage( ppp, "getPapProcess" ) );
	}

	public CHAPProcess getChapProcess( PPPProcess ppp )
	{
		// Same pattern as getPapProcess. The PPP object is the parent, and only the method name
		// differs.
		return (CHAPProcess)instantiateProcess( createMessage( ppp, "getChapProcess" ) );
	}

	public EIGRPProcess getEigrpProcess( EIGRPMainProcess mainProcess, int asNumber )
	{
		// Here the int is sent as the message argument to "getEigrpProcess". The index-based form
		// with the same parent is getEigrpProcessAt.
		return (EIGRPProcess)instantiateProcess( createMessage( mainProcess, "getEigrpProcess", asNumber ) );
	}

	/**
	 * The int is the index, sent to "getEigrpProcessAt"; see getEigrpProcess for the AS number
	 * form.
	 */
	public EIGRPProcess getEigrpProcessAt( EIGRPMainProcess mainProcess, int index )
	{
		// The cast carries the same ClassCastException and null outcomes as the other typed
		// getters.
		return (EIGRPProcess)instantiateProcess( createMessage( mainProcess, "getEigrpProcessAt", index ) );
	}

	public Process getEncapProcess( Port port )
	{
		// Returns whatever subclass instantiateProcess selects, without a cast, so the caller must
		// check the runtime type before using subclass methods.
		return instantiateProcess( createMessage( port, "getEncapProcess" ) );
	}

	public PortKeepAliveProcess getKeepAliveProcess( Port port )
	{
		// The port is the parent, and no argument is sent beyond the method name.
		return (PortKeepAliveProcess)instantiateProcess( createMessage( port, "getKeepAliveProcess" ) );
	}

	public OSPFProcess getOspfProcess( OSPFMainProcess mainProcess, int id )
	{
		// The id goes out as the single message argument, and the reply is cast to OSPFProcess.
		return (OSPFProcess)instantiateProcess( createMessage( mainProcess, "getOspfProcess", id ) );
	}

	/**
	 * The OSPF pair mirrors the EIGRP pair: "getOspfProcessAt" takes index, and getOspfProcess
	 * takes id.
	 */
	public OSPFProcess getOspfProcessAt( OSPFMainProcess mainProcess, int index )
	{
		return (OSPFProcess)instantiateProcess( createMessage( mainProcess, "getOspfProcessAt", index ) );
	}

	public PingProcess getPingProcess( ICMPProcess icmpProcess, short index )
	{
		// The index is a short here, unlike the int indexes used by the STP and telnet getters,
		// and is sent as is in the message.
		return (PingProcess)instantiateProcess( createMessage( icmpProcess, "getPingProcess", index ) );
	}

	public Process getProcess( Device device, String name )
	{
		// The only getter that looks up a child by a String name rather than a number. No cast is
		// applied, so any subclass can come back.
		return instantiateProcess( createMessage( device, "getProcess", name ) );
	}

	public STPProcess getStpProcess( STPMainProcess mainProcess, int index )
	{
		// The parent is the main STP object and the int index is the argument. A non-STPProcess
		// reply makes the cast throw.
		return (STPProcess)instantiateProcess( createMessage( mainProcess, "getStpProcess", index ) );
	}

	public TelnetClientProcess getTelnetClientAt( TerminalLine line, int index )
	{
		// The index selects among clients on the given terminal line, and the reply must map to
		// TelnetClientProcess.
		return (TelnetClientProcess)instantiateProcess( createMessage( line, "getTelnetClientAt", index ) );
	}

	public TraceRouteProcess getTraceRouteProcess( ICMPProcess icmpProcess, short index )
	{
		// Mirrors getPingProcess. The same ICMP parent and short index are used, only with the
		// "getTraceRouteProcess" method name.
		return (TraceRouteProcess)instantiateProcess( createMessage( icmpProcess, "getTraceRouteProcess", index ) );
	}

	public WEPProcess getWepProcess( WirelessCommon common )
	{
		// The wireless common object is the parent, and no argument follows the method name.
		return (WEPProcess)instantiateProcess( createMessage( common, "getWepProcess" ) );
	}

	/**
	 * Turns one IPC message into a proxy. On success the result is never null, because every
	 * branch returns either a subclass or the plain wrapper p. Null comes back only when reading
	 * the class name fails.
	 */
	protected Process instantiateProcess( IPCMessageLTV ltv )
	{
		// A plain Process is built first only so that getClassName can be asked remotely. The same
		// ltv is then reused to build the specialised object, so both refer to the same remote
		// target.
		Process p = new Process( mainFactory, packetTracerSession, ltv );
		String className = null;
		try
		{
			// This remote call is the one step here that can throw IPCError.
			className = p.getClassName();
		}
		catch( IPCError e )
		{
			Logger.error( "Error retrieving className from Process", e );
			// The error is logged and swallowed. Callers therefore get null rather than an
			// exception, and a typed getter returns that null after the cast.
			return null;
		}
		// A null name, or the generic "process" name, leaves nothing to specialise, so the wrapper
		// built above is returned directly.
		if( className == null || Utilities.equalsIgnoreCase( className, "process" ) )
		{
			return p;
		}

		// If you add 'else if' blocks below, please add objects in alphabetical project/name order
		// with a blank line in between
		// AAA
		if( Utilities.equalsIgnoreCase( className, "aaaprocess" ) )
		{
			// The comparisons run top to bottom and the first match returns, so each literal must
			// be listed only once. A duplicate further down would never be reached.
			return new AaaProcess( mainFactory, packetTracerSession, ltv );
		}

		// ACL
		else if( Utilities.equalsIgnoreCase( className, "aclprocess" ) )
		{
			return new ACLProcess( mainFactory, packetTracerSession, ltv );
		}

		// ACS server
		else if( Utilities.equalsIgnoreCase( className, "acsserver" ))
		{
			return new AcsServerProcess( mainFactory, packetTracerSession, ltv );
		}

		// ARP, CBAC, CDP
		else if( Utilities.equalsIgnoreCase( className, "arpprocess" ) )
		{
			// ARP, CBAC and CDP share one group comment but are three separate branches, each
			// returning its own class.
			return new ARPProcess( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "cbacprocess" ) )
		{
			return new CbacProcess( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "cdpprocess" ) )
		{
			return new CDPProcess( mainFactory, packetTracerSession, ltv );
		}

		// CHAP
		else if( Utilities.equalsIgnoreCase( className, "chapprocess" ) )
		{
			return new CHAPProcess( mainFactory, packetTracerSession, ltv );
		}

		// DHCP
		else if( Utilities.equalsIgnoreCase( className, "dhcpclient" )
				|| Utilities.equalsIgnoreCase( className, "dhcpclientprocess" ) )
		{
			// Two remote names are accepted for the same class. For example, "dhcpclient" and
			// "dhcpclientprocess" both produce a DHCPClientProcess. The DNS and HostIp branches
			// below follow the same two-alias pattern.
			return new DHCPClientProcess( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "dhcpserver" )
				|| Utilities.equalsIgnoreCase( className, "dhcpserverprocess" ) )
		{
			return new DHCPServerProcess( mainFactory, packetTracerSession, ltv );
		}

		// DNS
		else if( Utilities.equalsIgnoreCase( className, "dnsclient" )
				|| Utilities.equalsIgnoreCase( className, "dnsclientprocess" ) )
		{
			return new DNSClient( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "dnsserver" )
				|| Utilities.equalsIgnoreCase( className, "dnsserverprocess" ) )
		{
			return new DNSServerProcess( mainFactory, packetTracerSession, ltv );
		}

		// DTP
		else if( Utilities.equalsIgnoreCase( className, "dtpprocess" ))
		{
			// The name is accepted but mapped to the plain wrapper. The notice goes to standard
			// output, not to Logger, and the same happens for httpclient, ntpclient, sshclient,
			// tftpclient, udpprocess and wirelessserver.
			System.out.println( "\n\ndtpprocess is a recognized process name but has no implementation; using default object for Process\n\n" );
			return p;
		}

		// EIGRP
		else if( Utilities.equalsIgnoreCase( className, "eigrpmainprocess" ) )
		{
			// The main EIGRP object and each per-instance EIGRP process are separate classes. That
			// is why getEigrpProcess casts to EIGRPProcess, not EIGRPMainProcess.
			return new EIGRPMainProcess( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "eigrpprocess" ) )
		{
			return new EIGRPProcess( mainFactory, packetTracerSession, ltv );
		}

		// File manager
		else if( Utilities.equalsIgnoreCase( className, "filemanager" ) )
		{
			return new FileManager( mainFactory, packetTracerSession, ltv );
		}

		// Frame Relay
		else if( Utilities.equalsIgnoreCase( className, "framerelayprocess" ) )
		{
			return new FrameRelayProcess( mainFactory, packetTracerSession, ltv );
		}

		// HostIp
		else if( Utilities.equalsIgnoreCase( className, "hostip" )
				|| Utilities.equalsIgnoreCase( className, "hostipprocess" ) )
		{
			return new HostIp( mainFactory, packetTracerSession, ltv );
		}

		// HTTP Client
		else if( Utilities.equalsIgnoreCase( className, "httpclient" ))
		{
			System.out.println( "\n\nhttpclient is a recognized process name but has no implementation; using default object for Process\n\n" );
			return p;
		}

		// HTTP Server
		else if( Utilities.equalsIgnoreCase( className, "httpserver" ))
		{
			return new HTTPServer( mainFactory, packetTracerSession, ltv );
		}
		// HTTPS Server
		else if( Utilities.equalsIgnoreCase( className, "httpsserver" ) )
		{
			// Kept as a separate branch from httpserver because the literal and the resulting
			// class both differ.
			return new HTTPsServer( mainFactory, packetTracerSession, ltv );
		}

		// ICMP
		else if( Utilities.equalsIgnoreCase( className, "icmpprocess" ) )
		{
			return new ICMPProcess( mainFactory, packetTracerSession, ltv );
		}

		// IPSec
		else if( Utilities.equalsIgnoreCase( className, "ipsecprocess" ) )
		{
			return new IPsecProcess( mainFactory, packetTracerSession, ltv );
		}

		// IPs
		else if( Utilities.equalsIgnoreCase( className, "ipsprocess" ) )
		{
			return new IPsProcess( mainFactory, packetTracerSession, ltv );
		}

		// Loopback manager
		else if( Utilities.equalsIgnoreCase( className, "loopbackmanager" ))
		{
			return new LoopbackManager( mainFactory, packetTracerSession, ltv );
		}

		// MAC Switch
		else if( Utilities.equalsIgnoreCase( className, "macswitch" )
				|| Utilities.equalsIgnoreCase( className, "macswitcher" )  )
		{
			// Either "macswitch" or "macswitcher" yields the same MACSwitch proxy.
			return new MACSwitch( mainFactory, packetTracerSession, ltv );
		}

		// NAT
		else if( Utilities.equalsIgnoreCase( className, "natprocess" ) )
		{
			return new NATProcess( mainFactory, packetTracerSession, ltv );
		}

		// NTP Client
		else if( Utilities.equalsIgnoreCase( className, "ntpclient" ))
		{
			System.out.println( "\n\nntpclient is a recognized process name but has no implementation; using default object for Process\n\n" );
			return p;
		}

		// NTP Server
		else if( Utilities.equalsIgnoreCase( className, "ntpserver" ))
		{
			return new NtpServerProcess( mainFactory, packetTracerSession, ltv );
		}

		// OSPF
		else if( Utilities.equalsIgnoreCase( className, "ospfmainprocess" ) )
		{
			// As with EIGRP, the main OSPF and per-instance OSPF classes are distinct, and
			// getOspfProcess expects the per-instance one.
			return new OSPFMainProcess( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "ospfprocess" ) )
		{
			return new OSPFProcess( mainFactory, packetTracerSession, ltv );
		}

		// PAP
		else if( Utilities.equalsIgnoreCase( className, "papprocess" ) )
		{
			return new PAPProcess( mainFactory, packetTracerSession, ltv );
		}

		// ParserViewManager
		else if( Utilities.equalsIgnoreCase( className, "parserviewmanager" ))
		{
			return new ParserViewManager( mainFactory, packetTracerSession, ltv );
		}

		// Ping
		else if( Utilities.equalsIgnoreCase( className, "pingprocess" ) )
		{
			return new PingProcess( mainFactory, packetTracerSession, ltv );
		}

		// PortKeepAlive
		else if( Utilities.equalsIgnoreCase( className, "portkeepaliveprocess" ))
		{
			return new PortKeepAliveProcess( mainFactory, packetTracerSession, ltv );
		}

		// PPP
		else if( Utilities.equalsIgnoreCase( className, "pppprocess" ) )
		{
			return new PPPProcess( mainFactory, packetTracerSession, ltv );
		}

		// Privileges
		else if( Utilities.equalsIgnoreCase( className, "privilegmanager" ) || Utilities.equalsIgnoreCase( className, "privilegemanager" ))
		{
			// Both spellings are matched to the same PrivilegeManager class, so either string
			// coming back from the remote side produces the typed proxy.
			return new PrivilegeManager( mainFactory, packetTracerSession, ltv );
		}

		// Radius
		else if( Utilities.equalsIgnoreCase( className, "radiusclient" ) )
		{
			return new RadiusClientProcess( mainFactory, packetTracerSession, ltv );
		}

		// RIP
		else if( Utilities.equalsIgnoreCase( className, "ripprocess" ) )
		{
			return new RIPProcess( mainFactory, packetTracerSession, ltv );
		}

		// Routing process
		else if( Utilities.equalsIgnoreCase( className, "routingprocess" ) )
		{
			return new RoutingProcess( mainFactory, packetTracerSession, ltv );
		}

		// SnmpAgent
		else if( Utilities.equalsIgnoreCase( className, "snmpagent" ) )
		{
			return new SnmpAgent( mainFactory, packetTracerSession, ltv );
		}

		// SSH Client
		else if( Utilities.equalsIgnoreCase( className, "sshclient" ))
		{
			System.out.println( "\n\nsshclient is a recognized process name but has no implementation; using default object for Process\n\n" );
			return p;
		}

		// SSH Server
		else if( Utilities.equalsIgnoreCase( className, "sshserver" ))
		{
			return new SshServerProcess( mainFactory, packetTracerSession, ltv );
		}

		// STP
		else if( Utilities.equalsIgnoreCase( className, "stpmainprocess" ) )
		{
			// The STP main and per-instance names split the same way as OSPF and EIGRP, and
			// getStpProcess relies on the "stpprocess" branch.
			return new STPMainProcess( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "stpprocess" ) )
		{
			return new STPProcess( mainFactory, packetTracerSession, ltv );
		}

		// Syslog
		else if( Utilities.equalsIgnoreCase( className, "syslogserver" ))
		{
			return new SyslogServer( mainFactory, packetTracerSession, ltv );
		}

		// Tacacs
		else if( Utilities.equalsIgnoreCase( className, "tacacsclient" ))
		{
			return new TacacsClientProcess( mainFactory, packetTracerSession, ltv );
		}

		// TCP
		else if( Utilities.equalsIgnoreCase( className, "tcpprocess" ) )
		{
			return new TcpProcess( mainFactory, packetTracerSession, ltv );
		}

		// Telnet client
		else if( Utilities.equalsIgnoreCase( className, "telnetclientprocess" ) )
		{
			return new TelnetClientProcess( mainFactory, packetTracerSession, ltv );
		}

		// Telnet server
		else if( Utilities.equalsIgnoreCase( className, "telnetserverprocess" ) )
		{
			return new TelnetServerProcess( mainFactory, packetTracerSession, ltv );
		}

		// TFTP Client
		else if( Utilities.equalsIgnoreCase( className, "tftpclient" ))
		{
			System.out.println( "\n\ntftpclient is a recognized process name but has no implementation; using default object for Process\n\n" );
			return p;
		}

		// TFTP Server
		else if( Utilities.equalsIgnoreCase( className, "tftpserver" ))
		{
			return new TFTPServer( mainFactory, packetTracerSession, ltv );
		}

		// Trace Route
		else if( Utilities.equalsIgnoreCase( className, "tracerouteprocess" ) )
		{
			return new TraceRouteProcess( mainFactory, packetTracerSession, ltv );
		}

		// UDP
		else if( Utilities.equalsIgnoreCase( className, "udpprocess" ))
		{
			System.out.println( "\n\nudpprocess is a recognized process name but has no implementation; using default object for Process\n\n" );
			return p;
		}

		// VLAN manager
		else if( Utilities.equalsIgnoreCase( className, "vlanmanager" ))
		{
			return new VLANManager( mainFactory, packetTracerSession, ltv );
		}

		// VTP
		else if( Utilities.equalsIgnoreCase( className, "vtpprocess" ))
		{
			return new VTPProcess( mainFactory, packetTracerSession, ltv );
		}

		// WEP
		else if( Utilities.equalsIgnoreCase( className, "wepprocess" ) )
		{
			return new WEPProcess( mainFactory, packetTracerSession, ltv );
		}

		// WirelessClient
		else if( Utilities.equalsIgnoreCase( className, "wirelessclient" )
				|| Utilities.equalsIgnoreCase( className, "wirelessclientprocess" ) )
		{
			// Both the short and the "process"-suffixed client names are accepted, as they are for
			// the unimplemented server branch that follows.
			return new WirelessClientProcess( mainFactory, packetTracerSession, ltv );
		}

		// WirelessServer
		else if( Utilities.equalsIgnoreCase( className, "wirelessserver" )
				|| Utilities.equalsIgnoreCase( className, "wirelessserverprocess" ))
		{
			System.out.println( "\n\nwirelessserver is a recognized process name but has no implementation; using default object for Process\n\n" );
			return p;
		}

		// WirelessCommon
		else if( Utilities.equalsIgnoreCase( className, "wirelesscommon" ))
		{
			return new WirelessCommon( mainFactory, packetTracerSession, ltv );
		}

		// WPA
		else if( Utilities.equalsIgnoreCase( className, "wpaprocess" ) )
		{
			return new WPAProcess( mainFactory, packetTracerSession, ltv );
		}

		// ZFW Process
		else if( Utilities.equalsIgnoreCase( className, "zfwprocess" ) )
		{
			return new ZfwProcess( mainFactory, packetTracerSession, ltv );
		}

		// Unknown, return default Process object
		else
		{
			// Any unmatched name is printed between angle brackets before falling back to the
			// plain wrapper. For example, a reply naming "foo" from getPapProcess would print
			// "<foo>" and then fail that getter's cast.
			System.out.println( "\n\nUnknown process class: <" + className + ">; using default object for Process\n\n" );
			return p;
		}
	}
}
