package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * enables an ICMP for Ping and Trace Routes
 */
@SuppressWarnings("unused")
public class ICMPProcess extends Process
{

  public  ICMPProcess(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }


  /**
   * start a ping with the given parameters
   * @param destIp destination IP address
   * @param count quantity of echo requests to send
   * @param timeoutMs time to wait for a reply, in milliseconds
   * @param sizeBytes data size in bytes
   * @param hostname any Hostname
   * @return processId of the new Ping process
   */
  public short startPing(IPAddress destIp, int count, int timeoutMs, int sizeBytes, String hostname) {
    // The returned short id is the key for getPingProcess. Arguments go out in parameter order.
    return getShort("startPing", destIp, count, timeoutMs, sizeBytes, hostname);
  }


  /**
   * get a Ping process by process id
   * @param processId reference to the Ping process
   * @return a PingProcess object
   */
  public PingProcess getPingProcess(short processId) {
    // Takes an id returned by startPing. The factory builds the process against this ICMP process.
    return getFactory().getPingProcess(this, processId);
  }


  /**
   * start a trace route with the given parameters
   * @param destIp destination IP address
   * @param firstTtl start TTL (Time to Live)
   * @param maxTtl Maximum TTL
   * @param count quantity of echo requests to send with each TTL value
   * @param timeoutMs time to wait for a reply on each request, in milliseconds
   * @param port a valid port number
   * @param hostname any Hostname
   * @return processId of the new trace route process
   */
  public short startTraceRoute(IPAddress destIp, int firstTtl, int maxTtl, int count, int timeoutMs, int port, String hostname) {
    // firstTtl and maxTtl bound the TTLs probed. The returned id is the key for
    // getTraceRouteProcess.
    return getShort("startTraceRoute", destIp, firstTtl, maxTtl, count, timeoutMs, port, hostname);
  }


  /**
   * get a trace route process by process id
   * @param processId reference to the trace route process
   * @return a TraceRouteProcess object
   */
  public TraceRouteProcess getTraceRouteProcess(short processId) {
    // Takes an id returned by startTraceRoute. The factory builds the process against this ICMP
    // process.
    return getFactory().getTraceRouteProcess(this, processId);
  }

}
