package bellador.ipc;

import apicore.ptmp.PacketTracerSession;
import apicore.util.Logger;
import apicore.util.Utilities;

import bellador.generated.sim.CiscoDevice;
import bellador.generated.sim.Cloud;
import bellador.generated.sim.Device;
import bellador.generated.sim.Network;
import bellador.generated.sim.RemoteNetwork;
import bellador.generated.sim.Router;
import bellador.generated.ui.ComponentItem;

/**
 * Device lookups for IPCFactory. Each device is wrapped in the class that matches the class name
 * the simulator reports for it.
 */
public class IPCDeviceFactory extends AbstractIPCFactory
{
	protected IPCFactory mainFactory;

	public IPCDeviceFactory( PacketTracerSession session, IPCFactory mainFactory )
	{
		super( session );
		this.mainFactory = mainFactory;
	}

	public Device device( ComponentItem item )
	{
		return instantiateDevice( createMessage( item, "device" ) );
	}

	public Device getDevice( Network network, String name )
	{
		return instantiateDevice( createMessage( network, "getDevice", name ) );
	}

	public Device getDeviceAt( Network network, int i )
	{
		return instantiateDevice( createMessage( network, "getDeviceAt", i ) );
	}

	/**
	 * Wraps ltv in the typed class for the class name the simulator reports, in the way
	 * IPCProcessFactory.instantiateProcess does: null when the name cannot be read, the generic
	 * Device when it has no typed class.
	 */
	protected Device instantiateDevice( IPCMessageLTV ltv )
	{
		Device d = new Device( mainFactory, packetTracerSession, ltv );
		String className = null;
		try
		{
			className = d.getClassName();
		}
		catch( IPCError e )
		{
			Logger.error( "Error retrieving className from Device", e );
			return null;
		}
		if( className == null || Utilities.equalsIgnoreCase( className, "device" ) )
		{
			return d;
		}
		else if( Utilities.equalsIgnoreCase( className, "ciscodevice" ) )
		{
			return new CiscoDevice( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "cloud" ) )
		{
			return new Cloud( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "remotenetwork" ) )
		{
			return new RemoteNetwork( mainFactory, packetTracerSession, ltv );
		}
		else if( Utilities.equalsIgnoreCase( className, "router" ) )
		{
			return new Router( mainFactory, packetTracerSession, ltv );
		}
		else
		{
			Logger.info( "Unknown device class: <" + className + ">; using default object for Device" );
			return d;
		}
	}
}
