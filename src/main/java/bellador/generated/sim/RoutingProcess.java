package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of RoutingProcess
 * <br><br>
 * <b>&nbsp;&nbsp;clearAllRoutes</b>
 * <pre>
 *
 * </pre>
 * <b>&nbsp;&nbsp;clearRoute</b>
 * <pre>
 * 	@param  	network					network
 * 	@param  	mask					mask
 * </pre>
 * <b>&nbsp;&nbsp;addStaticRoute</b>
 * <pre>
 * 	@param  	address					network address
 * 	@param  	mask					network mask
 * 	@param  	nextHop					next hop
 * 	@param  	outint					output interface name
 * 	@param  	metric					metric
 *  @return 	bool					true if was added
 * </pre>
 * <b>&nbsp;&nbsp;removeStaticRoute</b>
 * <pre>
 * 	@param  	address					network address
 * 	@param  	mask					network mask
 * 	@param  	nextHop					next hop
 * 	@param  	outint					output interface name
 * 	@param  	metric					metric
 *  @return 	bool					true if was removed
 * </pre>
 * <b>&nbsp;&nbsp;getStaticRouteCount</b>
 * <pre>
 *  @return 	int					number of static routes
 * </pre>
 * <b>&nbsp;&nbsp;getStaticRouteAt</b>
 * <pre>
 * 	@param  	i						index
 *  @return 	StaticRoute					info about static route
 * </pre>
 * <b>&nbsp;&nbsp;getRoutingTable</b>
 * <pre>
 *  @return 	RoutingTable					routing table
 * </pre>
 *
 */
public class RoutingProcess extends Process
{
    public RoutingProcess(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    public void clearAllRoutes()
    {
        send("clearAllRoutes");
    }

    /**
     * Clears by network and mask. clearAllRoutes takes no arguments.
     */
    public void clearRoute(IPAddress network, IPAddress mask)
    {
        send("clearRoute", network, mask);
    }

    /**
     * Add and remove take the same five arguments in the same order: address, mask, next hop,
     * outgoing interface name, metric.
     */
    public boolean addStaticRoute(IPAddress address, IPAddress mask, IPAddress nextHop, String outint, int metric)
    {
        return getBool("addStaticRoute", address, mask, nextHop, outint, metric);
    }

    public boolean removeStaticRoute(IPAddress address, IPAddress mask, IPAddress nextHop, String outint, int metric)
    {
        return getBool("removeStaticRoute", address, mask, nextHop, outint, metric);
    }

    /**
     * getStaticRouteCount and getStaticRouteAt are separate calls, so the count can change between
     * them if routes change meanwhile.
     */
    public int getStaticRouteCount()
    {
        return getInt("getStaticRouteCount");
    }

    /**
     * The reply is cast to StaticRoute. A reply of another type throws ClassCastException.
     */
    public StaticRoute getStaticRouteAt(int i)
    {
        return (StaticRoute) getObject("getStaticRouteAt", i);
    }

    /**
     * The reply is cast to RoutingTable, with the same ClassCastException rule.
     */
    public RoutingTable getRoutingTable()
    {
        return (RoutingTable) getObject("getRoutingTable");
    }
}
