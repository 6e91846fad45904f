/*
 * Opens a session for each test on the port returned by NetworkProxyTest.start(0), and builds an
 * IPC view and an event manager from one IPCFactory. It then checks that simulator changes reach
 * listeners added to the manager's registries. Listeners push into the shared queue heard, and
 * heardAfter runs an action and waits for the next queued event, so each assertion expects the
 * action to cause exactly the events it reads. Removal is shown by 500 ms of silence.
 */
package bellador.ipc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import apicore.message.IPAddress;
import apicore.message.UUID;
import apicore.ptmp.PacketTracerSession;
import apicore.ptmp.PacketTracerSessionFactory;
import bellador.generated.enums.ConnectType;
import bellador.generated.sim.CiscoDevice;
import bellador.generated.sim.Device;
import bellador.generated.sim.HostPort;
import bellador.generated.sim.Port;
import bellador.generated.ui.AppWindow;
import bellador.generated.ui.IPC;
import bellador.generated.ui.PLSwitch;
import bellador.generated.ui.PopupMenu;
import bellador.generated.ui.PopupMenuItem;
import bellador.generated.ui.RSSwitch;
import bellador.ipc.events.DeviceEvent;
import bellador.ipc.events.DeviceEventListener;
import bellador.ipc.events.DeviceEventRegistry;
import bellador.ipc.events.HostPortEvent;
import bellador.ipc.events.IPCEvent;
import bellador.ipc.events.IPCEventManager;
import bellador.ipc.events.LogicalWorkspaceEvent;
import bellador.ipc.events.MenuItemEvent;
import bellador.ipc.events.NetworkFileEvent;
import bellador.ipc.events.PLSwitchEvent;
import bellador.ipc.events.PLSwitchEventListener;
import bellador.ipc.events.PortEvent;
import bellador.ipc.events.PortEventListener;
import bellador.ipc.events.RSSwitchEvent;
import bellador.ipc.events.RSSwitchEventListener;

/**
 * Events of the simulator stand-in in this JVM reach the listeners of the factory's event manager,
 * each test on a fresh network.
 */
@Timeout(60)
class EventsTest {

    PacketTracerSession session;

    IPC ipc;

    IPCEventManager events;

    /**
     * Filled by every listener through heard::add and never cleared, so an unexpected extra event
     * shifts every later read.
     */
    BlockingQueue<IPCEvent> heard = new LinkedBlockingQueue<>();

    /**
     * Counts the address changes, so that each one gives a new address.
     */
    int actions;

    /**
     * Like Runnable but allowed to throw, so simulator calls with checked exceptions fit in
     * lambdas.
     */
    interface Step {
        void run() throws Exception;
    }

    @BeforeEach
    void open() throws Exception {
        session = PacketTracerSessionFactory.getInstance().openSession("localhost", NetworkProxyTest.start(0), null);
        IPCFactory factory = new IPCFactory(session);
        ipc = factory.getIPC();
        events = factory.getEventManager();
    }

    @AfterEach
    void close() throws IOException {
        session.close();
    }

    /**
     * Take the action and give the event heard after it, or null when none comes within the
     * given milliseconds.
     */
    IPCEvent heardAfter(Step action, long milliseconds) throws Exception {
        action.run();
        // poll returns null on timeout, which the removal checks use as proof of silence.
        return heard.poll(milliseconds, TimeUnit.MILLISECONDS);
    }

    IPCEvent heardAfter(Step action) throws Exception {
        // Ten seconds for an event that is expected to arrive.
        return heardAfter(action, 10000);
    }

    @Test
    void deviceListenerHearsRenamesThroughIpcAndTheCommandLineUntilRemoved() throws Exception {
        // Device 0 starts named Router0, as the oldName check below shows.
        CiscoDevice router = (CiscoDevice) ipc.network().getDeviceAt(0);
        DeviceEventListener listener = heard::add;
        events.getDeviceEvents().addListener(listener, router);

        DeviceEvent.NameChanged renamed = (DeviceEvent.NameChanged) heardAfter(() -> router.setName("Edge"));
        assertEquals("Edge", renamed.newName);
        assertEquals("Router0", renamed.oldName);
        assertEquals(router.getObjectUUID().toString(), renamed.objectUUID.toString());
        // Enable and configure terminal move the CLI into global mode. There, hostname renames the
        // device and must raise the same NameChanged event as setName, now with oldName Edge.
        router.enterCommand("user", "enable");
        router.enterCommand("enable", "configure terminal");
        renamed = (DeviceEvent.NameChanged) heardAfter(() -> router.enterCommand("global", "hostname Core"));
        assertEquals("Core", renamed.newName);
        assertEquals("Edge", renamed.oldName);

        events.getDeviceEvents().removeListener(listener, router);
        // After removal, the rename back to Router0 must produce nothing within 500 ms.
        assertNull(heardAfter(() -> router.setName("Router0"), 500));

        // A listener whose subscription failed to go out subscribes when it is added again.
        boolean[] failing = {true};
        DeviceEventRegistry registry = new DeviceEventRegistry(session) {
            // The first register call throws as a failed write would; later calls go through to
            // the real subscription.
            protected void register(UUID uuid, String eventName) throws IOException {
                if(failing[0]) {
                    failing[0] = false;
                    throw new IOException("write failed");
                }
                super.register(uuid, eventName);
            }
        };
        // Routes the session's events to this registry instead of the factory's manager, so only
        // its listeners hear them.
        session.setEventManager(registry::processEvent);
        assertThrows(IOException.class, () -> registry.addListener(listener, router));
        registry.addListener(listener, router);
        assertInstanceOf(DeviceEvent.NameChanged.class, heardAfter(() -> router.setName("Edge")));
    }

    @Test
    void hostPortListenerHearsAnAddressChangeAndWorkspaceListenerANewLink() throws Exception {
        HostPort port = (HostPort) ipc.network().getDeviceAt(0).getPortAt(1);
        events.getHostPortEvents().addListener(heard::add, port);
        HostPortEvent.IPChanged changed = (HostPortEvent.IPChanged) heardAfter(
            () -> port.setIpSubnetMask(new IPAddress("172.16.0.1"), new IPAddress("255.255.0.0")));
        assertEquals("172.16.0.1", changed.newIp.toString());
        assertEquals("255.255.0.0", changed.newMask.toString());
        assertEquals("10.0.0.1", changed.oldIp.toString());
        assertEquals("255.0.0.0", changed.oldMask.toString());

        // Added without an object, so it hears link creation anywhere in the logical workspace.
        events.getLogicalWorkspaceEvents().addListener(heard::add);
        // createLink must return true inside the action, and the event carries both ends in the
        // same order and the cable type.
        LogicalWorkspaceEvent.LinkCreated linked = (LogicalWorkspaceEvent.LinkCreated) heardAfter(
            () -> assertTrue(ipc.appWindow().getActiveWorkspace().getLogicalWorkspace()
                             .createLink("Router0", "FastEthernet0/1", "Switch0", "FastEthernet0/3", ConnectType.ETHERNET_STRAIGHT)));
        assertEquals(Arrays.asList("Router0", "FastEthernet0/1", "Switch0", "FastEthernet0/3"),
                     Arrays.asList(linked.deviceName1, linked.portName1, linked.deviceName2, linked.portName2));
        assertEquals(ConnectType.ETHERNET_STRAIGHT, linked.connectionType);
    }

    @Test
    void fileMenuItemAndSwitchListenersHearTheirActions() throws Exception {
        AppWindow window = ipc.appWindow();
        events.getNetworkFileEvents().addListener(heard::add);
        // Opening from a one-byte list named lab.pkt, then starting a new file, must give
        // FILE_OPENED and then FILE_NEWED.
        NetworkFileEvent file = (NetworkFileEvent) heardAfter(() -> window.fileOpenFromBytes(Arrays.asList((byte) 1), "lab.pkt"));
        assertEquals(NetworkFileEvent.EventType.FILE_OPENED, file.type);
        file = (NetworkFileEvent) heardAfter(() -> window.fileNew(false));
        assertEquals(NetworkFileEvent.EventType.FILE_NEWED, file.type);

        PopupMenu menu = window.getMenuBar().getFilePopupMenu();
        // insertItem returns the new item's UUID, which is used to fetch the item so the listener
        // can be bound to it.
        PopupMenuItem item = menu.getPopupMenuItemByUuid(menu.insertItem("Grade", ""));
        events.getMenuItemEvents().addListener(heard::add, item);
        MenuItemEvent clicked = (MenuItemEvent) heardAfter(() -> item.send("click"));
        assertEquals(MenuItemEvent.EventType.ON_CLICKED, clicked.type);
        assertEquals(item.getObjectUUID().toString(), clicked.objectUUID.toString());

        PLSwitch plSwitch = window.getPLSwitch();
        events.getPLSwitchEvents().addListener(heard::add, plSwitch);
        // Switching to physical mode and then to simulation mode must report isLogical and
        // isRealTime as false.
        assertTrue(!((PLSwitchEvent.ModeSwitched) heardAfter(plSwitch::showPhysicalMode)).isLogical);
        RSSwitch rsSwitch = window.getRSSwitch();
        events.getRSSwitchEvents().addListener(heard::add, rsSwitch);
        assertTrue(!((RSSwitchEvent.ModeSwitched) heardAfter(rsSwitch::showSimulationMode)).isRealTime);
    }

    @Test
    void listenerCallsTheSimulatorWithoutDeadlock() throws Exception {
        Device router = ipc.network().getDeviceAt(0);
        BlockingQueue<String> names = new LinkedBlockingQueue<>();
        // A class-wide listener that calls back into the simulator while handling the event. The
        // expected "Edge true" shows those calls were answered after the rename; if event delivery
        // held up replies, the poll would time out.
        events.getDeviceEvents().addListener(event -> names.add(router.getName() + " " + router.getPower()));
        router.setName("Edge");
        assertEquals("Edge true", names.poll(10, TimeUnit.SECONDS));
    }

    /**
     * A listener added to an object, removed and added again hears the object's changes only
     * while it is there.
     */
    void hearsWhileAdded(Step add, Step remove, Step action, Class<? extends IPCEvent> kind) throws Exception {
        // The action runs three times, twice while added and once in between, so it must change
        // something on each run or no event would follow.
        add.run();
        assertInstanceOf(kind, heardAfter(action));
        remove.run();
        assertNull(heardAfter(action, 500));
        add.run();
        assertInstanceOf(kind, heardAfter(action));
        remove.run();
    }

    @Test
    void listenersOfOneObjectComeBackAndClassWideListenersHearEveryObject() throws Exception {
        CiscoDevice router = (CiscoDevice) ipc.network().getDeviceAt(0);
        Port port = router.getPortAt(0);
        router.enterCommand("user", "enable");
        router.enterCommand("enable", "configure terminal");
        // Leaves the CLI in interface mode for the mac-address commands below.
        router.enterCommand("global", "interface fa0/0");
        PortEventListener portListener = heard::add;
        // The counter makes each MAC new: the three runs set 0001.4200.0011, then 0012, then 0013.
        hearsWhileAdded(() -> events.getPortEvents().addListener(portListener, port),
                        () -> events.getPortEvents().removeListener(portListener, port),
                        () -> router.enterCommand("interface", "mac-address 0001.4200.00" + (10 + ++actions)),
                        PortEvent.MacChanged.class);

        PLSwitch plSwitch = ipc.appWindow().getPLSwitch();
        PLSwitchEventListener plListener = heard::add;
        boolean[] logical = {true};
        // The flag flips before each run, so the three runs show physical, logical and physical
        // mode, alternating each time; the RS switch below alternates the same way between
        // simulation and real time.
        hearsWhileAdded(() -> events.getPLSwitchEvents().addListener(plListener, plSwitch),
                        () -> events.getPLSwitchEvents().removeListener(plListener, plSwitch),
                        () -> { if(logical[0] = !logical[0]) plSwitch.showLogicalMode(); else plSwitch.showPhysicalMode(); },
                        PLSwitchEvent.ModeSwitched.class);
        RSSwitch rsSwitch = ipc.appWindow().getRSSwitch();
        RSSwitchEventListener rsListener = heard::add;
        boolean[] realtime = {true};
        hearsWhileAdded(() -> events.getRSSwitchEvents().addListener(rsListener, rsSwitch),
                        () -> events.getRSSwitchEvents().removeListener(rsListener, rsSwitch),
                        () -> { if(realtime[0] = !realtime[0]) rsSwitch.showRealtimeMode(); else rsSwitch.showSimulationMode(); },
                        RSSwitchEvent.ModeSwitched.class);

        // A listener of one device hears nothing of another; a class-wide one hears both.
        Device sw = ipc.network().getDeviceAt(1);
        DeviceEventListener one = heard::add;
        events.getDeviceEvents().addListener(one, router);
        // The rename of the switch reaches no listener, since only the router's is added.
        assertNull(heardAfter(() -> sw.setName("Access"), 500));
        DeviceEventListener all = heard::add;
        events.getDeviceEvents().addListener(all);
        // Only the class-wide listener hears the switch, so the event carries the switch's UUID.
        assertEquals(sw.getObjectUUID().toString(), heardAfter(() -> sw.setPower(false)).objectUUID.toString());
        // Both listeners hear the router, so two PowerChanged events arrive: one read by
        // heardAfter and the second by the poll below.
        assertInstanceOf(DeviceEvent.PowerChanged.class, heardAfter(() -> router.setPower(false)));
        assertInstanceOf(DeviceEvent.PowerChanged.class, heard.poll(10, TimeUnit.SECONDS));
        events.getDeviceEvents().removeListener(all);
        events.getDeviceEvents().removeListener(one, router);
        // With both removed, switching power back on must stay silent.
        assertNull(heardAfter(() -> sw.setPower(true), 500));
    }
}
