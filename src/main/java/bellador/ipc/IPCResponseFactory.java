/*
 * Turns an encoded IPC response body into a typed simulation data object. createIPCResponseObject
 * first reads a type name string from the buffer and compares it, ignoring case, against a fixed
 * set of names. On a match it builds that object with this factory as the argument and lets the
 * object read its own fields from the same buffer. A name outside the set is logged and rejected
 * with LTVParsingError, so a caller gets either a freshly read object or an exception, never null.
 */
package bellador.ipc;

import apicore.message.LTVFactory;
import apicore.message.LTVParsingError;
import apicore.ptmp.EncodedBuffer;
import apicore.util.Logger;

import bellador.generated.sim.ACLStatement;
import bellador.generated.sim.ARPTable;
import bellador.generated.sim.CDPNeighbor;
import bellador.generated.sim.CloudSubLink;
import bellador.generated.sim.CommandHistory;
import bellador.generated.sim.CommandPrivilege;
import bellador.generated.sim.DHCPPoolLease;
import bellador.generated.sim.DLCITable;
import bellador.generated.sim.EIGRPExternal;
import bellador.generated.sim.EIGRPInternal;
import bellador.generated.sim.EIGRPNeighbor;
import bellador.generated.sim.EIGRPRoutingEntry;
import bellador.generated.sim.EIGRPSummaryAddress;
import bellador.generated.sim.EIGRPTopologyEntry;
import bellador.generated.sim.EIGRPTopologyTable;
import bellador.generated.sim.ExtNatEntry;
import bellador.generated.sim.ExtNatv6Entry;
import bellador.generated.sim.FrameRelayMapEntry;
import bellador.generated.sim.IPV6AddressConfig;
import bellador.generated.sim.MACEntry;
import bellador.generated.sim.NATConfigEntry;
import bellador.generated.sim.NATEntry;
import bellador.generated.sim.NATList;
import bellador.generated.sim.NATListInterface;
import bellador.generated.sim.NATListPool;
import bellador.generated.sim.NATPool;
import bellador.generated.sim.NATTable;
import bellador.generated.sim.NATv6Entry;
import bellador.generated.sim.NATv6List;
import bellador.generated.sim.NATv6ListInterface;
import bellador.generated.sim.NATv6ListPool;
import bellador.generated.sim.NATv6Pool;
import bellador.generated.sim.NATv6Table;
import bellador.generated.sim.OSPFAreaNetwork;
import bellador.generated.sim.OSPFAsExternalLSA;
import bellador.generated.sim.OSPFDatabase;
import bellador.generated.sim.OSPFLSA;
import bellador.generated.sim.OSPFLSAHeader;
import bellador.generated.sim.OSPFNeighbor;
import bellador.generated.sim.OSPFNetworkLSA;
import bellador.generated.sim.OSPFRouterLSA;
import bellador.generated.sim.OSPFRouterLink;
import bellador.generated.sim.OSPFRoutingEntry;
import bellador.generated.sim.OSPFSummaryLSA;
import bellador.generated.sim.OSPFType7LSA;
import bellador.generated.sim.RIPRoutingEntry;
import bellador.generated.sim.RoutingEntry;
import bellador.generated.sim.RoutingNetwork;
import bellador.generated.sim.RoutingTable;
import bellador.generated.sim.StaticMac;
import bellador.generated.sim.StaticRoute;
import bellador.generated.sim.TimedAsExternalLSA;
import bellador.generated.sim.TimedNetworkLSA;
import bellador.generated.sim.TimedRouterLSA;
import bellador.generated.sim.TimedSummaryLSA;
import bellador.generated.sim.TimedType7LSA;
import bellador.generated.sim.WirelessProfile;

/**
 * Declares no fields of its own, so the only state a decode touches is the buffer passed in and
 * whatever the LTVFactory base keeps.
 */
public class IPCResponseFactory extends LTVFactory {
    /**
     * Reads one response object from buf. Precondition: buf is positioned at the type-name string
     * that comes before the object's body. The name and then the body are consumed in that order,
     * and on success buf is left wherever the chosen object's read stops.
     */
    @Override
    protected Object createIPCResponseObject( EncodedBuffer buf ){
        // Typed as IPCData so every branch can share the same read call. Each branch assigns it
        // before use, so the null start value is never returned.
        IPCData ipcObj = null;
        // Consumes the leading name, after which buf points at the object's own fields; reading
        // anything else first would shift every later field.
        String dataObjectName = buf.getString();
        // Matching is exact apart from case, so 'aclstatement' and 'ACLSTATEMENT' both land here.
        // Each branch does the same three steps: construct with this factory, read from buf, and
        // return at once so no later name is tested.
        if( dataObjectName.equalsIgnoreCase( "AclStatement" ) ){
            ipcObj = new ACLStatement( this );
            // The object is only complete once its fields have been pulled from buf, which is why
            // read runs right after construction and before the return.
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "ArpTable" ) ){
            ipcObj = new ARPTable( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "CdpNeighbor" ) ){
            ipcObj = new CDPNeighbor( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "CloudSubLink" ) ){
            ipcObj = new CloudSubLink( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "CommandHistory" ) ){
            ipcObj = new CommandHistory( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "CommandPrivilege" ) ){
            ipcObj = new CommandPrivilege( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "DhcpPoolLease" ) ){
            ipcObj = new DHCPPoolLease( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "DlciTable" ) ){
            ipcObj = new DLCITable( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "EigrpExternal" ) ){
            ipcObj = new EIGRPExternal( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "EigrpInternal" ) ){
            ipcObj = new EIGRPInternal( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "EigrpNeighbor" ) ){
            ipcObj = new EIGRPNeighbor( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "EigrpRoutingEntry" ) ){
            ipcObj = new EIGRPRoutingEntry( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "EigrpSummaryAddress" ) ){
            ipcObj = new EIGRPSummaryAddress( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "EigrpTopologyEntry" ) ){
            ipcObj = new EIGRPTopologyEntry( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "EigrpTopologyTable" ) ){
            ipcObj = new EIGRPTopologyTable( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "ExtNatEntry" ) ){
            ipcObj = new ExtNatEntry( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "ExtNatv6Entry" ) ){
            ipcObj = new ExtNatv6Entry( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "FrameRelayMapEntry" ) ){
            ipcObj = new FrameRelayMapEntry( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "Ipv6AddressConfig" ) ){
            ipcObj = new IPV6AddressConfig( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "MacEntry" ) ){
            ipcObj = new MACEntry( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "NatConfigEntry" ) ){
            ipcObj = new NATConfigEntry( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "NatEntry" ) ){
            ipcObj = new NATEntry( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "NatList" ) ){
            ipcObj = new NATList( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "NatListInterface" ) ){
            ipcObj = new NATListInterface( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "NatListPool" ) ){
            ipcObj = new NATListPool( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "NatPool" ) ){
            ipcObj = new NATPool( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "NatTable" ) ){
            ipcObj = new NATTable( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "Natv6Entry" ) ){
            ipcObj = new NATv6Entry( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "Natv6ListInterface" ) ){
            ipcObj = new NATv6ListInterface( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "Natv6List" ) ){
            ipcObj = new NATv6List( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "Natv6ListPool" ) ){
            ipcObj = new NATv6ListPool( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "Natv6Pool" ) ){
            ipcObj = new NATv6Pool( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "Natv6Table" ) ){
            ipcObj = new NATv6Table( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "OspfAreaNetwork" ) ){
            ipcObj = new OSPFAreaNetwork( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "OspfAsExternalLSA" ) ){
            ipcObj = new OSPFAsExternalLSA( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "OspfDatabase" ) ){
            ipcObj = new OSPFDatabase( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "OspfLSA" ) ){
            ipcObj = new OSPFLSA( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "OspfLSAHeader" ) ){
            ipcObj = new OSPFLSAHeader( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "OspfNeighbor" ) ){
            ipcObj = new OSPFNeighbor( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "OspfNetworkLSA" ) ){
            ipcObj = new OSPFNetworkLSA( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "OspfRouterLink" ) ){
            ipcObj = new OSPFRouterLink( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "OspfRouterLSA" ) ){
            ipcObj = new OSPFRouterLSA( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "OspfRoutingEntry" ) ){
            ipcObj = new OSPFRoutingEntry( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "OspfSummaryLSA" ) ){
            ipcObj = new OSPFSummaryLSA( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "OspfType7LSA" ) ){
            ipcObj = new OSPFType7LSA( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "RipRoutingEntry" ) ){
            ipcObj = new RIPRoutingEntry( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "RoutingEntry" ) ){
            ipcObj = new RoutingEntry( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "RoutingNetwork" ) ){
            ipcObj = new RoutingNetwork( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "RoutingTable" ) ){
            ipcObj = new RoutingTable( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "StaticMac" ) ){
            ipcObj = new StaticMac( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "StaticRoute" ) ){
            ipcObj = new StaticRoute( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "TimedAsExternalLSA" ) ){
            ipcObj = new TimedAsExternalLSA( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "TimedNetworkLSA" ) ){
            ipcObj = new TimedNetworkLSA( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "TimedRouterLSA" ) ){
            ipcObj = new TimedRouterLSA( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "TimedSummaryLSA" ) ){
            ipcObj = new TimedSummaryLSA( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "TimedType7LSA" ) ){
            ipcObj = new TimedType7LSA( this );
            ipcObj.read( buf );
            return ipcObj;
        } else if( dataObjectName.equalsIgnoreCase( "WirelessProfile" ) ){
            ipcObj = new WirelessProfile( this );
            ipcObj.read( buf );
            return ipcObj;
        }
        
        
        // No matches were found, throw an exception.
        String errMessage = "Unknown subtype for data type: " + dataObjectName;
        // The error is logged before throwing, so the unrecognised name is recorded even if a
        // caller catches the exception; the message carries the name exactly as it was read.
        Logger.error( errMessage );
        // No throws clause is declared, so LTVParsingError is unchecked. The body that followed
        // the unknown name stays unread in buf.
        throw new LTVParsingError( errMessage );

    }
}
