/*
 * Turns a call on a simulator object that yields a port into a typed port proxy. Each public
 * lookup builds a message from the owner proxy, the function name and its arguments with
 * createMessage, then hands it to instantiatePort. instantiatePort asks the simulator for the
 * port's class name over the session and picks a proxy class from that name. The proxies receive
 * mainFactory rather than this object, so lookups made later through them go through the main
 * factory.
 */
package bellador.ipc;

import apicore.ptmp.PacketTracerSession;
import apicore.util.Logger;
import apicore.util.Utilities;

import bellador.generated.sim.Antenna;
import bellador.generated.sim.Cable;
import bellador.generated.sim.CiscoDevice;
import bellador.generated.sim.CloudPotsPort;
import bellador.generated.sim.CloudSerialPort;
import bellador.generated.sim.Device;
import bellador.generated.sim.FRSubInterface;
import bellador.generated.sim.FrameRelayProcess;
import bellador.generated.sim.HostPort;
import bellador.generated.sim.LoopbackManager;
import bellador.generated.sim.OSPFNeighborTable;
import bellador.generated.sim.Port;
import bellador.generated.sim.PortSecurity;
import bellador.generated.sim.RoutedSwitchPort;
import bellador.generated.sim.RouterPort;
import bellador.generated.sim.SwitchPort;
import bellador.generated.sim.VLANManager;
import bellador.generated.sim.WirelessCommon;

/**
 * Port lookups for IPCFactory. Each port is wrapped in the class that matches the class name the
 * simulator reports for it.
 */
public class IPCPortFactory extends AbstractIPCFactory
{
	/**
	 * Given to every proxy this class builds; set once in the constructor.
	 */
	protected IPCFactory mainFactory;

	public IPCPortFactory( PacketTracerSession session, IPCFactory mainFactory )
	{
		super( session );
		this.mainFactory = mainFactory;
	}

	public Port getPort( PortSecurity portSecurity )
	{
		return instantiatePort( createMessage( portSecurity, "getPort" ) );
	}

	public Port getIntDlciToPort( FrameRelayProcess frp, int dlci )
	{
		return instantiatePort( createMessage( frp, "getIntDlciToPort", dlci ) );
	}

	public Port getOtherPort( Cable cable, String id, String id1 )
	{
		return instantiatePort( createMessage( cable, "getOtherPort", id, id1 ) );
	}

	public Port getConsole( CiscoDevice device )
	{
		return instantiatePort( createMessage( device, "getConsole" ) );
	}

	public Port getPort( Antenna antenna )
	{
		return instantiatePort( createMessage( antenna, "getPort" ) );
	}

	public Port getPort( WirelessCommon wirelessCommon )
	{
		return instantiatePort( createMessage( wirelessCommon, "getPort" ) );
	}

	public Port getPort1( Cable cable )
	{
		return instantiatePort( createMessage( cable, "getPort1" ) );
	}

	public Port getPort2( Cable cable )
	{
		return instantiatePort( createMessage( cable, "getPort2" ) );
	}

	public Port getPortAt( Device device, int index )
	{
		return instantiatePort( createMessage( device, "getPortAt", index ) );
	}

	public Port getPort( Device device, String name )
	{
		return instantiatePort( createMessage( device, "getPort", name ) );
	}

	public RouterPort getLoopback( LoopbackManager loopbackManager, int number )
	{
		// The cast passes a null result through; a returned object that is not a RouterPort raises
		// ClassCastException here instead of reaching the caller.
		return (RouterPort)instantiatePort( createMessage( loopbackManager, "getLoopback", number ) );
	}

	public RouterPort getLoopbackAt( LoopbackManager loopbackManager, int index )
	{
		return (RouterPort)instantiatePort( createMessage( loopbackManager, "getLoopbackAt", index ) );
	}

	public RouterPort getPort( OSPFNeighborTable ospfNeighborTable )
	{
		return (RouterPort)instantiatePort( createMessage( ospfNeighborTable, "getPort" ) );
	}

	public RouterPort getVlanInt( VLANManager vlanManager, int internalVlan )
	{
		return (RouterPort)instantiatePort( createMessage( vlanManager, "getVlanInt", internalVlan ) );
	}

	public RouterPort getVlanIntAt( VLANManager vlanManager, int index )
	{
		return (RouterPort)instantiatePort( createMessage( vlanManager, "getVlanIntAt", index ) );
	}

	/**
	 * Wraps ltv in the typed class for the class name the simulator reports, in the way
	 * IPCProcessFactory.instantiateProcess does: null when the name cannot be read, the generic
	 * Port when it has no typed class.
	 */
	protected Port instantiatePort( IPCMessageLTV ltv )
	{
		// Built first only to ask the class name; it is also the object returned when no typed
		// class applies.
		Port p = new Port( mainFactory, packetTracerSession, ltv );
		String className = null;
		try
		{
			// A remote call; its failure surfaces as IPCError and ends the lookup.
			className = p.getClassName();
		}
		catch( IPCError e )
		{
			Logger.error( "Error retrieving className from Port", e );
			// A failed name query yields null, so callers of every lookup above must handle a null
			// port.
			return null;
		}
		// A null name and the plain name both keep the probe p; every other match builds a new
		// proxy on the same ltv, so the typed object and p describe the same remote port.
		if( className == null || Utilities.equalsIgnoreCase( className, "port" ) )
		{
			return p;
		}
		else if( Utilities.equalsIgnoreCase( className, "cloudpotsport" ) )
		{
			return new CloudPotsPort( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "cloudserialport" ) )
		{
			return new CloudSerialPort( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "frsubinterface" ) )
		{
			return new FRSubInterface( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "hostport" ) )
		{
			return new HostPort( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "routedswitchport" ) )
		{
			return new RoutedSwitchPort( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "routerport" ) )
		{
			return new RouterPort( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "switchport" ) )
		{
			return new SwitchPort( mainFactory, packetTracerSession, ltv );
		}
		else
		{
			// Unlisted names are logged at info level and fall back to p, so an unknown class
			// still gives a usable Port rather than null.
			Logger.info( "Unknown port class: <" + className + ">; using default object for Port" );
			return p;
		}
	}
}
