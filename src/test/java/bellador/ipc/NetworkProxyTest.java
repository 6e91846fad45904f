/*
 * Drives the generated proxies over a real session to a Simulator running on a daemon thread in
 * this JVM, covering reads, writes, the command line, the routing table and error replies. Before
 * each test, open starts a simulator with port 0, opens a session to the port start returns and
 * takes the network proxy; close ends that session afterwards. Every test thus works on a new
 * simulator, and all assertions rely on its starting network: Router0, Switch0 and PC0 with the
 * addresses and link checked below.
 */
package bellador.ipc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;
import apicore.ptmp.PacketTracerSessionFactory;
import apicore.util.Pair;
import bellador.generated.enums.CommandStatus;
import bellador.generated.enums.DeviceType;
import bellador.generated.sim.Cable;
import bellador.generated.sim.CiscoDevice;
import bellador.generated.sim.Device;
import bellador.generated.sim.HostPort;
import bellador.generated.sim.Link;
import bellador.generated.sim.Network;
import bellador.generated.sim.Port;
import bellador.generated.sim.Router;
import bellador.generated.sim.RouterPort;
import bellador.generated.sim.RoutingEntry;
import bellador.generated.sim.RoutingProcess;
import bellador.generated.sim.SwitchPort;
import bellador.test.Test1;
import panther.Console;
import stubs.sim.Simulator;

/**
 * The proxies against the simulator stand-in in this JVM, each test on a fresh network.
 */
@Timeout(30)
class NetworkProxyTest {

    /**
     * Opened per test on a new simulator, so a change made by one test never reaches another.
     */
    PacketTracerSession session;

    Network network;

    @BeforeEach
    void open() throws Exception {
        session = PacketTracerSessionFactory.getInstance().openSession("localhost", start(0), null);
        network = new IPCFactory(session).getIPC().network();
    }

    @AfterEach
    void close() throws IOException {
        session.close();
    }

    static int start(int port) throws IOException {
        Simulator simulator = new Simulator(port);
        Thread thread = new Thread(simulator);
        // No test stops these simulators, so the daemon flag keeps a still-listening one from
        // holding the JVM open.
        thread.setDaemon(true);
        thread.start();
        // With 0 the simulator picks the port, so the caller must use the one this returns.
        return simulator.getPort();
    }

    @Test
    void test1PrintsStatusAndOutputOfItsThreeCommands() throws Throwable {
        // Test1 is given no port, so a second simulator is started on the default port for it,
        // beside the one open started.
        start(Simulator.DEFAULT_PORT);
        // Each printed command line shows the mode, the command, then first and second of the
        // result pair, tab indented.
        String out = Console.out(() -> Test1.main(new String[0]));
        assertTrue(out.contains("(user) en ==> \n\tfirst = STATUS_OK"), out);
        // Only show run has output after its status: the running config, opening with the
        // hostname.
        assertTrue(out.contains("(enable) show run ==> \n\tfirst = STATUS_OK\n\tsecond = !\nhostname Router0\n"), out);
        assertTrue(out.contains("(global) host Bob ==> \n\tfirst = STATUS_OK"), out);
    }

    @Test
    void readsDevicesPortsAddressesAndLinks() {
        // Three devices, the router first, so index 0 reaches it.
        assertEquals(3, network.getDeviceCount());
        Device router = network.getDeviceAt(0);
        assertInstanceOf(Router.class, router);
        assertEquals("Router0", router.getName());
        assertEquals("2811", router.getModel());
        assertEquals(DeviceType.ROUTER, router.getType());
        assertTrue(router.getPower());
        assertEquals(2, router.getPortCount());
        // Router ports come back as RouterPort, a HostPort, which carries the address getters.
        HostPort port = (HostPort) router.getPortAt(0);
        assertInstanceOf(RouterPort.class, port);
        assertEquals("192.168.1.1", port.getIpAddress().toString());
        assertEquals("255.255.255.0", port.getSubnetMask().toString());
        assertEquals(6, ((Router) router).getBia().getBytes().length);

        Device sw = network.getDevice("Switch0");
        // The switch is exactly CiscoDevice, PC0 exactly Device, with no subclass chosen.
        assertEquals(CiscoDevice.class, sw.getClass());
        assertEquals(DeviceType.SWITCH, sw.getType());
        assertInstanceOf(SwitchPort.class, sw.getPort("FastEthernet0/1"));
        assertEquals(Device.class, network.getDevice("PC0").getClass());
        // An unknown name gives null, not an error.
        assertNull(network.getDevice("nobody"));

        Cable cable = (Cable) port.getLink();
        // Asked from the router's end by device and port name, the cable yields the switch's first
        // port; ports are compared by UUID text, not as proxy objects.
        Port other = cable.getOtherPort("Router0", "FastEthernet0/0");
        assertEquals(sw.getPortAt(0).getObjectUUID().toString(), other.getObjectUUID().toString());
        assertEquals(port.getObjectUUID().toString(), cable.getPort1().getObjectUUID().toString());
    }

    @Test
    void changesAreReadBack() {
        CiscoDevice router = (CiscoDevice) network.getDeviceAt(0);
        // Each change is read back through a getter and, at the end, through the running config
        // the simulator prints.
        router.setName("Edge");
        assertEquals("Edge", router.getName());
        // Lookup by the new name finds the device, so network lookups see the rename.
        assertEquals("Edge", network.getDevice("Edge").getName());
        HostPort port = (HostPort) router.getPort("FastEthernet0/1");
        port.setIpSubnetMask(new IPAddress("172.16.0.1"), new IPAddress("255.255.0.0"));
        assertEquals("172.16.0.1", port.getIpAddress().toString());
        // A power cycle here keeps the name and address, as the config read afterwards still shows
        // both.
        router.setPower(false);
        assertTrue(!router.getPower());
        router.setPower(true);
        assertTrue(router.getPower());
        // enterCommand takes the mode the command is typed in and the command; getSecond is its
        // output.
        String config = router.enterCommand("enable", "show running-config").getSecond();
        assertTrue(config.contains("hostname Edge\n"), config);
        assertTrue(config.contains("interface FastEthernet0/1\n ip address 172.16.0.1 255.255.0.0\n"), config);
    }

    @Test
    void commandLineFollowsModesAndAbbreviations() {
        CiscoDevice sw = (CiscoDevice) network.getDevice("Switch0");
        // A command must fit the mode it is sent in: configure terminal is rejected from user mode
        // and accepted as conf t from enable.
        assertEquals(CommandStatus.ERROR_INVALID, sw.enterCommand("user", "configure terminal").getFirst());
        assertEquals(CommandStatus.STATUS_OK, sw.enterCommand("user", "en").getFirst());
        assertEquals(CommandStatus.STATUS_OK, sw.enterCommand("enable", "conf t").getFirst());
        // Only existing interfaces can be entered: Vlan99 fails, the abbreviated fa0/3 succeeds.
        assertEquals(CommandStatus.ERROR_INVALID, sw.enterCommand("global", "interface Vlan99").getFirst());
        assertEquals(CommandStatus.STATUS_OK, sw.enterCommand("global", "int fa0/3").getFirst());
        // The mode given with each command is the one the previous command left, walking user,
        // enable, global, interface and back out.
        assertEquals(CommandStatus.STATUS_OK, sw.enterCommand("interface", "ip add 10.1.1.2 255.255.255.0").getFirst());
        // hostname is a global command, invalid inside an interface.
        assertEquals(CommandStatus.ERROR_INVALID, sw.enterCommand("interface", "hostname X").getFirst());
        assertEquals(CommandStatus.STATUS_OK, sw.enterCommand("interface", "exit").getFirst());
        assertEquals(CommandStatus.STATUS_OK, sw.enterCommand("global", "end").getFirst());
        Pair<CommandStatus, String> shown = sw.enterCommand("enable", "sh run");
        assertTrue(shown.getSecond().contains("interface FastEthernet0/3\n ip address 10.1.1.2 255.255.255.0\n"), shown.getSecond());
        // An interface never configured shows no ip address.
        assertTrue(shown.getSecond().contains("interface FastEthernet0/1\n no ip address\n"), shown.getSecond());
        Pair<CommandStatus, String> wrong = sw.enterCommand("enable", "frobnicate");
        assertEquals(CommandStatus.ERROR_INVALID, wrong.getFirst());
        // An unknown command fails and its output carries the error text.
        assertTrue(wrong.getSecond().startsWith("% Invalid input"), wrong.getSecond());
    }

    @Test
    void routingTableHoldsTheConnectedNetworks() {
        // Found by the name in IPCConstants and wrapped as a RoutingProcess proxy.
        RoutingProcess routing = (RoutingProcess) network.getDeviceAt(0).getProcess(IPCConstants.ROUTING_PROCESS);
        List<RoutingEntry> routes = routing.getRoutingTable().getEntries();
        // Just the two connected networks, one per router port, the first on FastEthernet0/0.
        assertEquals(2, routes.size());
        assertEquals("192.168.1.0", routes.get(0).getNetwork().toString());
        assertEquals("255.255.255.0", routes.get(0).getSubnetMask().toString());
        assertEquals("0.0.0.0", routes.get(0).getNextHop().toString());
        assertEquals("FastEthernet0/0", routes.get(0).getPort());
        assertEquals("10.0.0.0", routes.get(1).getNetwork().toString());
    }

    @Test
    void unansweredCallsAndMissingObjectsRaiseIPCError() {
        CiscoDevice router = (CiscoDevice) network.getDeviceAt(0);
        // A call the simulator cannot answer throws IPCError naming the method instead of yielding
        // a value.
        IPCError e = assertThrows(IPCError.class, router::skipBoot);
        assertTrue(e.getMessage().contains("cannot answer skipBoot()"), e.getMessage());

        // An unlinked port still returns a Link proxy; the error comes only when that proxy is
        // used.
        Link none = network.getDevice("Switch0").getPort("FastEthernet0/3").getLink();
        e = assertThrows(IPCError.class, none::getLinkType);
        assertTrue(e.getMessage().contains("does not exist"), e.getMessage());
        // An index past the devices gives null, as an unknown name does.
        assertNull(network.getDeviceAt(7));
        // The session keeps working after those errors.
        assertEquals("Router0", router.getName());
    }
}
