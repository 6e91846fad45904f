package bellador.ipc;

import apicore.message.IPAddress;
import apicore.message.UUID;
import apicore.ptmp.PacketTracerSession;
import apicore.util.Logger;
import apicore.util.Utilities;

import bellador.generated.sim.ACL;
import bellador.generated.sim.ACLProcess;
import bellador.generated.sim.Antenna;
import bellador.generated.sim.CDPNeighborTable;
import bellador.generated.sim.CDPProcess;
import bellador.generated.sim.CHAPProcess;
import bellador.generated.sim.Cable;
import bellador.generated.sim.Category;
import bellador.generated.sim.Cbac;
import bellador.generated.sim.CbacProcess;
import bellador.generated.sim.CiscoDevice;
import bellador.generated.sim.ClassMap;
import bellador.generated.sim.ClassMapManager;
import bellador.generated.sim.CryptoMapSeq;
import bellador.generated.sim.CryptoMapSet;
import bellador.generated.sim.DHCPPool;
import bellador.generated.sim.DHCPServerProcess;
import bellador.generated.sim.Device;
import bellador.generated.sim.Directory;
import bellador.generated.sim.EIGRPMainProcess;
import bellador.generated.sim.EIGRPNeighborTable;
import bellador.generated.sim.EIGRPProcess;
import bellador.generated.sim.FileManager;
import bellador.generated.sim.FileSystem;
import bellador.generated.sim.Flow;
import bellador.generated.sim.FlowTable;
import bellador.generated.sim.FrameRelayProcess;
import bellador.generated.sim.ICMPProcess;
import bellador.generated.sim.ICMPSignature;
import bellador.generated.sim.IPsProcess;
import bellador.generated.sim.IPsecPeer;
import bellador.generated.sim.IPsecProcess;
import bellador.generated.sim.IPsecSa;
import bellador.generated.sim.IPsecSaGroup;
import bellador.generated.sim.IkePolicy;
import bellador.generated.sim.Link;
import bellador.generated.sim.LoopbackManager;
import bellador.generated.sim.MACTable;
import bellador.generated.sim.Network;
import bellador.generated.sim.OSPFArea;
import bellador.generated.sim.OSPFMainProcess;
import bellador.generated.sim.OSPFNeighborTable;
import bellador.generated.sim.OSPFProcess;
import bellador.generated.sim.PAPProcess;
import bellador.generated.sim.PPPProcess;
import bellador.generated.sim.ParserView;
import bellador.generated.sim.ParserViewManager;
import bellador.generated.sim.PingProcess;
import bellador.generated.sim.PolicyClassSetDscp;
import bellador.generated.sim.PolicyMap;
import bellador.generated.sim.PolicyMapManager;
import bellador.generated.sim.PolicyMapQosClass;
import bellador.generated.sim.Port;
import bellador.generated.sim.PortKeepAliveProcess;
import bellador.generated.sim.PortSecurity;
import bellador.generated.sim.RemoteNetwork;
import bellador.generated.sim.Router;
import bellador.generated.sim.RouterPort;
import bellador.generated.sim.STPMainProcess;
import bellador.generated.sim.STPProcess;
import bellador.generated.sim.SignatureCategory;
import bellador.generated.sim.SimFile;
import bellador.generated.sim.SwitchPort;
import bellador.generated.sim.TelnetClientProcess;
import bellador.generated.sim.TerminalLine;
import bellador.generated.sim.TraceRouteProcess;
import bellador.generated.sim.TransformSet;
import bellador.generated.sim.VLAN;
import bellador.generated.sim.VLANManager;
import bellador.generated.sim.WEPProcess;
import bellador.generated.sim.WirelessCommon;
import bellador.generated.sim.ZfwProcess;
import bellador.generated.sim.Zone;
import bellador.generated.sim.ZonePair;
import bellador.generated.system.ActivityFile;
import bellador.generated.system.ActivityScriptEngine;
import bellador.generated.system.AssessmentModelScriptInterface;
import bellador.generated.system.CommandLog;
import bellador.generated.system.CommandLogEntry;
import bellador.generated.system.EMEAScriptEngine;
import bellador.generated.system.IPCManager;
import bellador.generated.system.IPPool;
import bellador.generated.system.MultiUserManager;
import bellador.generated.system.NetworkFile;
import bellador.generated.system.NumberPool;
import bellador.generated.system.Options;
import bellador.generated.system.Pool;
import bellador.generated.system.ScriptValue;
import bellador.generated.system.StringPool;
import bellador.generated.system.TreeNode;
import bellador.generated.system.Variable;
import bellador.generated.system.VariableManager;
import bellador.generated.ui.ActiveDialog;
import bellador.generated.ui.ActivityWizard;
import bellador.generated.ui.AdministrativeDialog;
import bellador.generated.ui.AppWindow;
import bellador.generated.ui.CommonToolbar;
import bellador.generated.ui.ComponentItem;
import bellador.generated.ui.DeviceDialog;
import bellador.generated.ui.DialogManager;
import bellador.generated.ui.GeoView;
import bellador.generated.ui.IPC;
import bellador.generated.ui.InfoDialog;
import bellador.generated.ui.InstructionDlg;
import bellador.generated.ui.LogicalToolbar;
import bellador.generated.ui.LogicalWorkspace;
import bellador.generated.ui.MenuBar;
import bellador.generated.ui.NetworkComponentBox;
import bellador.generated.ui.PDUListWindow;
import bellador.generated.ui.PLSwitch;
import bellador.generated.ui.PaletteDialog;
import bellador.generated.ui.PhysicalLocationDialog;
import bellador.generated.ui.PhysicalToolbar;
import bellador.generated.ui.PopupMenu;
import bellador.generated.ui.PopupMenuItem;
import bellador.generated.ui.RSSwitch;
import bellador.generated.ui.RackView;
import bellador.generated.ui.RealtimeToolbar;
import bellador.generated.ui.SimulationPanel;
import bellador.generated.ui.SimulationToolbar;
import bellador.generated.ui.ToolBar;
import bellador.generated.ui.UserCreatedPDU;
import bellador.generated.ui.Workspace;
import bellador.ipc.events.IPCEventManager;

/**
 Factory for creating wrappers around IPC objects.  This class implements
 the complete list of IPCFactory methods, but delegates some to the
 device, port and process factories.
 */
public class IPCFactory extends AbstractIPCFactory
{
    /**
     * These fields are protected and not final, so a subclass can swap a sub-factory after
     * construction. Every delegating method reads the field at call time and picks up the
     * replacement.
     */
    protected IPC ipc;
    protected IPCDeviceFactory deviceFactory;
    protected IPCPortFactory portFactory;
    protected IPCProcessFactory processFactory;
    protected IPCEventManager eventManager;

    public IPCFactory(PacketTracerSession p)
    {
        super(p);
        // Replies that carry data records are decoded by the response factory.
        p.setLTVFactory(new IPCResponseFactory());
        // Events from the simulator reach the registries of the event manager.
        eventManager = new IPCEventManager(p);
        p.setEventManager(eventManager);
        // `this` escapes before the constructor finishes. While IPC is being built, deviceFactory,
        // portFactory and processFactory are still null. Anything IPC's constructor calls on this
        // factory must therefore avoid the delegating methods, or it throws NullPointerException.
        this.ipc = new IPC(this, p, null);
        // The sub-factories receive the session and this factory. They are created after ipc, so
        // getIPC() is already non-null if one of them calls it during construction. The
        // sub-factories created later in this constructor are still null at that point.
        deviceFactory = new IPCDeviceFactory(p, this);
        portFactory = new IPCPortFactory(p, this);
        processFactory = new IPCProcessFactory(p, this);
    }

    public IPC getIPC()
    {
        return ipc;
    }

    public IPCEventManager getEventManager()
    {
        return eventManager;
    }

    /** Delegates to the processFactory. */
    public PAPProcess getPapProcess(PPPProcess pppProcess)
    {
        // Only the methods marked as delegating reach the sub-factories. Every other method in
        // this class builds its request directly.
        return processFactory.getPapProcess(pppProcess);
    }

    /**
     exposes method in ActivityFile
     to get the comparator tree.
     */
    public TreeNode getComparatorTree(ActivityFile activityFile)
    {
        // Every non-delegating accessor follows this shape: build a request naming the target
        // object and the remote method, then wrap it in the declared type. The wrapper type is
        // fixed here, and this code makes no check that the remote object exists or really has
        // that type.
        IPCMessageLTV ltv = createMessage(activityFile, "getComparatorTree");
        return new TreeNode(this, packetTracerSession, ltv);
    }

    /**
     exposes method in ActivityFile
     to get the assessed comparator tree.
     */
    public TreeNode getAssessedComparatorTree(ActivityFile activityFile)
    {
        IPCMessageLTV ltv = createMessage(activityFile, "getAssessedComparatorTree");
        return new TreeNode(this, packetTracerSession, ltv);
    }

    /**
     exposes method in ActivityFile
     to get the initial network file.
     */
    public NetworkFile getInitNetworkFile(ActivityFile activityFile)
    {
        IPCMessageLTV ltv = createMessage(activityFile, "getInitNetworkFile");
        return new NetworkFile(this, packetTracerSession, ltv);
    }

    /**
     exposes method in ActivityFile
     to get the user network file.
     */
    public NetworkFile getUserNetworkFile(ActivityFile activityFile)
    {
        IPCMessageLTV ltv = createMessage(activityFile, "getUserNetworkFile");
        return new NetworkFile(this, packetTracerSession, ltv);
    }

    /**
     exposes method in ActivityFile
     to get the answer network file.
     */
    public NetworkFile getAnsNetworkFile(ActivityFile activityFile)
    {
        IPCMessageLTV ltv = createMessage(activityFile, "getAnsNetworkFile");
        return new NetworkFile(this, packetTracerSession, ltv);
    }

    /** Delegates to the deviceFactory. */
    public Device device(ComponentItem item)
    {
        return deviceFactory.device(item);
    }

    /** Delegates to the deviceFactory. */
    public Device getDevice(Network network, String name)
    {
        return deviceFactory.getDevice(network, name);
    }

    /** Delegates to the deviceFactory. */
    public Device getDeviceAt(Network network, int i)
    {
        return deviceFactory.getDeviceAt(network, i);
    }

    /** Delegates to the processFactory. */
    public CHAPProcess getChapProcess(PPPProcess pppProcess)
    {
        return processFactory.getChapProcess(pppProcess);
    }

    /** Delegates to the processFactory. */
    public EIGRPProcess getEigrpProcess(EIGRPMainProcess eigrpMainProcess, int asNumber)
    {
        return processFactory.getEigrpProcess(eigrpMainProcess, asNumber);
    }

    /** Delegates to the processFactory. */
    public EIGRPProcess getEigrpProcessAt(EIGRPMainProcess eigrpMainProcess, int index)
    {
        return processFactory.getEigrpProcessAt(eigrpMainProcess, index);
    }

    /** Delegates to the processFactory. */
    public bellador.generated.sim.Process getEncapProcess(Port p)
    {
        // The return type is fully qualified because an unqualified Process would resolve to
        // java.lang.Process. Every Java file imports java.lang implicitly.
        return processFactory.getEncapProcess(p);
    }

    /** Delegates to the processFactory. */
    public PortKeepAliveProcess getKeepAliveProcess(Port p)
    {
        return processFactory.getKeepAliveProcess(p);
    }

    /** Delegates to the processFactory. */
    public OSPFProcess getOspfProcess(OSPFMainProcess ospfMainProcess, int id)
    {
        return processFactory.getOspfProcess(ospfMainProcess, id);
    }

    /** Delegates to the processFactory. */
    public OSPFProcess getOspfProcessAt(OSPFMainProcess ospfMainProcess, int index)
    {
        return processFactory.getOspfProcessAt(ospfMainProcess, index);
    }

    /** Delegates to the processFactory. */
    public PingProcess getPingProcess(ICMPProcess icmpProcess, short id)
    {
        // id is a short, so an int must be narrowed explicitly by the caller. Values outside
        // -32768 to 32767 cannot be expressed.
        return processFactory.getPingProcess(icmpProcess, id);
    }

    /** Delegates to the processFactory. */
    public bellador.generated.sim.Process getProcess(Device device, String name)
    {
        // This uses the fully qualified simulator Process for the same reason as getEncapProcess.
        return processFactory.getProcess(device, name);
    }

    /** Delegates to the processFactory. */
    public STPProcess getStpProcess(STPMainProcess stpMainProcess, int id)
    {
        return processFactory.getStpProcess(stpMainProcess, id);
    }

    /** Delegates to the processFactory. */
    public TelnetClientProcess getTelnetClientAt(TerminalLine terminalLine, int index)
    {
        return processFactory.getTelnetClientAt(terminalLine, index);
    }

    /** Delegates to the processFactory. */
    public TraceRouteProcess getTraceRouteProcess(ICMPProcess icmpProcess, short id)
    {
        // This takes a short id, as getPingProcess does, with the same range limit.
        return processFactory.getTraceRouteProcess(icmpProcess, id);
    }

    /** Delegates to the processFactory. */
    public WEPProcess getWepProcess(WirelessCommon wirelessCommon)
    {
        return processFactory.getWepProcess(wirelessCommon);
    }

    /** Delegates to the portFactory. */
    public Port getPort(PortSecurity portSecurity)
    {
        // getPort is overloaded on the first argument: PortSecurity, Antenna, WirelessCommon,
        // Device with a name, and OSPFNeighborTable. The overload is chosen at compile time from
        // the static type, so a caller holding a wider type may not reach the one intended.
        return portFactory.getPort(portSecurity);
    }

    /** Delegates to the portFactory. */
    public Port getIntDlciToPort(FrameRelayProcess frp, int dlci)
    {
        return portFactory.getIntDlciToPort(frp, dlci);
    }

    /** Delegates to the portFactory. */
    public Port getOtherPort(Cable cable, String id, String id1)
    {
        return portFactory.getOtherPort(cable, id, id1);
    }

    /** Delegates to the portFactory. */
    public Port getConsole(CiscoDevice device)
    {
        return portFactory.getConsole(device);
    }

    /** Delegates to the portFactory. */
    public Port getPort(Antenna antenna)
    {
        return portFactory.getPort(antenna);
    }

    /** Delegates to the portFactory. */
    public Port getPort(WirelessCommon wirelessCommon)
    {
        return portFactory.getPort(wirelessCommon);
    }

    /** Delegates to the portFactory. */
    public Port getPort1(Cable cable)
    {
        return portFactory.getPort1(cable);
    }

    /** Delegates to the portFactory. */
    public Port getPort2(Cable cable)
    {
        return portFactory.getPort2(cable);
    }

    /** Delegates to the portFactory. */
    public Port getPortAt(Device device, int index)
    {
        return portFactory.getPortAt(device, index);
    }

    /** Delegates to the portFactory. */
    public Port getPort(Device device, String name)
    {
        return portFactory.getPort(device, name);
    }

    /** Delegates to the portFactory. */
    public RouterPort getLoopback(LoopbackManager loopbackManager, int number)
    {
        return portFactory.getLoopback(loopbackManager, number);
    }

    /** Delegates to the portFactory. */
    public RouterPort getLoopbackAt(LoopbackManager loopbackManager, int index)
    {
        return portFactory.getLoopbackAt(loopbackManager, index);
    }

    /** Delegates to the portFactory. */
    public RouterPort getPort(OSPFNeighborTable ospfNeighborTable)
    {
        return portFactory.getPort(ospfNeighborTable);
    }

    /** Delegates to the portFactory. */
    public RouterPort getVlanInt(VLANManager vlanManager, int internalVlan)
    {
        return portFactory.getVlanInt(vlanManager, internalVlan);
    }

    /** Delegates to the portFactory. */
    public RouterPort getVlanIntAt(VLANManager vlanManager, int index)
    {
        return portFactory.getVlanIntAt(vlanManager, index);
    }

    /**
     exposes method in ACLProcess
     to get an existing ACL by name.
     */
    public ACL getAcl(ACLProcess process, String aclName)
    {
        // The ACL name is sent through createMessage as it is; getAclAt below uses a position
        // instead.
        IPCMessageLTV ltv = createMessage(process, "getAcl", aclName);
        return new ACL(this, packetTracerSession, ltv);
    }

    /**
     exposes method in ACLProcess
     to get the ith ACL.
     */
    public ACL getAclAt(ACLProcess process, int ith)
    {
        IPCMessageLTV ltv = createMessage(process, "getAclAt", ith);
        return new ACL(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the dialog that is currently active.
     */
    public ActiveDialog getActiveDialog(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getActiveDialog");
        return new ActiveDialog(this, packetTracerSession, ltv);
    }

    /**
     Get the ActivityScriptEngine for the given activity file.
     */
    public ActivityScriptEngine getActivityScriptEngine(ActivityFile activityFile)
    {
        IPCMessageLTV ltv = createMessage(activityFile, "getActivityScriptEngine");
        return new ActivityScriptEngine(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the activity wizard.
     */
    public ActivityWizard getActivityWizard(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getActivityWizard");
        return new ActivityWizard(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the main administrative dialog.
     */
    public AdministrativeDialog getAdminDialog(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getAdminDialog");
        return new AdministrativeDialog(this, packetTracerSession, ltv);
    }

    /**
     exposes method in Antenna
     for accessing the list of receiver antennas.
     */
    public Antenna getReceiverAt(Antenna antenna, int i)
    {
        IPCMessageLTV ltv = createMessage(antenna, "getReceiverAt", i);
        return new Antenna(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPC
     to get the main application window.
     */
    public AppWindow appWindow(IPC ipc)
    {
        // The ipc argument is never read, because a root message carries no target object. Any IPC
        // instance, or null, produces the same request.
        IPCMessageLTV ltv = createRootMessage("appWindow");
        return new AppWindow(this, packetTracerSession, ltv);
    }

    /**
     Get the script interface for assessment model scripts.
     */
    public AssessmentModelScriptInterface getAssessmentModelScriptInterface(ActivityScriptEngine scriptEngine)
    {
        IPCMessageLTV ltv = createMessage(scriptEngine, "getAssessmentModelScriptInterface");
        return new AssessmentModelScriptInterface(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPsProcess
     to get the sub category at the given index.
     */
    public Category getSubCategoryAt(IPsProcess ipsProcess, int i)
    {
        IPCMessageLTV ltv = createMessage(ipsProcess, "getSubCategoryAt", i);
        return new Category(this, packetTracerSession, ltv);
    }

    /**
     exposes method in CbacProcess
     to get the cbac at a specified index.
     */
    public Cbac getCbacAt(CbacProcess cbacProcess, int i)
    {
        IPCMessageLTV ltv = createMessage(cbacProcess, "getCbacAt", i);
        return new Cbac(this, packetTracerSession, ltv);
    }

    /**
     exposes method in CDPProcess
     to get the table containing CDP neighbors.
     */
    public CDPNeighborTable getNeighborTable(CDPProcess cdpProcess)
    {
        // The same remote method name is used by the EIGRP and OSPF overloads; only the target
        // object differs here.
        IPCMessageLTV ltv = createMessage(cdpProcess, "getNeighborTable");
        return new CDPNeighborTable(this, packetTracerSession, ltv);
    }

    /**
     exposes method in ClassMapManager
     to get a class map at a specified index.
     */
    public ClassMap getClassMapAt(ClassMapManager classMapManager, int i)
    {
        IPCMessageLTV ltv = createMessage(classMapManager, "getClassMapAt", i);
        return new ClassMap(this, packetTracerSession, ltv);
    }

    /**
     exposes method in ClassMapManager
     to get the class map with the given name.
     */
    public ClassMap getClassMap(ClassMapManager classMapManager, String name)
    {
        IPCMessageLTV ltv = createMessage(classMapManager, "getClassMap", name);
        return new ClassMap(this, packetTracerSession, ltv);
    }

    /**
     exposes method in Router
     to get the class map manager that contains the class maps.
     */
    public ClassMapManager getClassMapManager(Router router)
    {
        IPCMessageLTV ltv = createMessage(router, "getClassMapManager");
        return new ClassMapManager(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPC
     to get the command log.
     */
    public CommandLog commandLog(IPC ipc)
    {
        // As with appWindow, the ipc parameter is ignored and the request goes to the root.
        IPCMessageLTV ltv = createRootMessage("commandLog");
        return new CommandLog(this, packetTracerSession, ltv);
    }

    /**
     exposes method in CommandLog
     to get the ith command log entry.
     */
    public CommandLogEntry getEntryAt(CommandLog commandLog, int i)
    {
        IPCMessageLTV ltv = createMessage(commandLog, "getEntryAt", i);
        return new CommandLogEntry(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the toolbar that is common to all modes.
     */
    public CommonToolbar getCommonToolbar(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getCommonToolbar");
        return new CommonToolbar(this, packetTracerSession, ltv);
    }

    /**
     exposes method in LogicalWorkspace
     to get a component item.
     */
    public ComponentItem getComponentItem(LogicalWorkspace logicalWorkSpace, String coordinates)
    {
        // This uses createQStringParameterMessage rather than createMessage. Other String lookups
        // here, such as getAcl and getVlanByName, pass their String to createMessage. The builder
        // therefore differs from method to method and should be copied with care when cloning a
        // neighbouring accessor.
        IPCMessageLTV ltv = createQStringParameterMessage(logicalWorkSpace, "getComponentItem", coordinates);
        return new ComponentItem(this, packetTracerSession, ltv);
    }

    /**
     exposes method in CryptoMapSet
     to get the crypto map sequence at the index specified by the integer parameter.
     */
    public CryptoMapSeq getCryptoMapSeqAt(CryptoMapSet cryptoMapSet, int ith)
    {
        IPCMessageLTV ltv = createMessage(cryptoMapSet, "getCryptoMapSeqAt", ith);
        return new CryptoMapSeq(this, packetTracerSession, ltv);
    }

    /**
     exposes method in CryptoMapSet
     to get the crypto map sequence with the given sequence number.
     */
    public CryptoMapSeq getCryptoSeqByNum(CryptoMapSet cryptoMapSet, int seqNum)
    {
        // The remote method name sent is "getCryptoMapSeqByNum", while the Java method is
        // getCryptoSeqByNum. Only this string selects the remote call, so the Java name can change
        // freely but the string cannot.
        IPCMessageLTV ltv = createMessage(cryptoMapSet, "getCryptoMapSeqByNum", seqNum);
        return new CryptoMapSeq(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPsecProcess
     the retrieval of the ith crypto map set within the process object.
     */
    public CryptoMapSet getCryptoMapSetAt(IPsecProcess ipsec, int ith)
    {
        IPCMessageLTV ltv = createMessage(ipsec, "getCryptoMapSetAt", ith);
        return new CryptoMapSet(this, packetTracerSession, ltv);
    }

    /**
     exposes method in DHCPServerProcess
     to get a DHCP pool with the associated name.
     */
    public DHCPPool getPool(DHCPServerProcess dhcpServerProcess, String poolName)
    {
        IPCMessageLTV ltv = createMessage(dhcpServerProcess, "getPool", poolName);
        return new DHCPPool(this, packetTracerSession, ltv);
    }

    /**
     exposes method in DHCPServerProcess
     to get a DHCP pool at the associated index.
     */
    public DHCPPool getPoolAt(DHCPServerProcess dhcpServerProcess, int ith)
    {
        IPCMessageLTV ltv = createMessage(dhcpServerProcess, "getPoolAt", ith);
        return new DHCPPool(this, packetTracerSession, ltv);
    }

    /**
     exposes method in DialogManager
     to get the dialog that is currently active.
     */
    public DeviceDialog getCurrentDialog(DialogManager dialogMgr)
    {
        IPCMessageLTV ltv = createMessage(dialogMgr, "getCurrentDialog");
        return new DeviceDialog(this, packetTracerSession, ltv);
    }

    /**
     exposes method in DialogManager
     to get the dialog with the associated name.
     */
    public DeviceDialog getDialog(DialogManager dialogMgr, String name)
    {
        IPCMessageLTV ltv = createMessage(dialogMgr, "getDialog", name);
        return new DeviceDialog(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the dialog manager.
     */
    public DialogManager getDialogManager(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getDialogManager");
        return new DialogManager(this, packetTracerSession, ltv);
    }

    /**
     exposes method in EIGRPProcess
     to get the table containing EIGRP neighbors.
     */
    public EIGRPNeighborTable getNeighborTable(EIGRPProcess eigrpProcess)
    {
        IPCMessageLTV ltv = createMessage(eigrpProcess, "getNeighborTable");
        return new EIGRPNeighborTable(this, packetTracerSession, ltv);
    }

    /**
     exposes method in FileManager
     to get a file system by name.
     */
    public FileSystem getFileSystem(FileManager fileManager, String name)
    {
        IPCMessageLTV ltv = createMessage(fileManager, "getFileSystem", name);
        return new FileSystem(this, packetTracerSession, ltv);
    }

    /**
     exposes method in FlowTable
     to get the ith flow.
     */
    public Flow getFlowAt(FlowTable flowTable, int ith)
    {
        IPCMessageLTV ltv = createMessage(flowTable, "getFlowAt", ith);
        return new Flow(this, packetTracerSession, ltv);
    }

    /**
     exposes method in CryptoMapSet
     retrieves the FlowTable according to the ith retrieval parameter.
     */
    public FlowTable getTableAtIndex(CryptoMapSet set, int ith)
    {
        IPCMessageLTV ltv = createMessage(set, "getTableAtIndex", ith);
        return new FlowTable(this, packetTracerSession, ltv);
    }

    /**
     exposes method in Workspace
     to get the geo view.
     */
    public GeoView getGeoView(Workspace workspace)
    {
        IPCMessageLTV ltv = createMessage(workspace, "getGeoView");
        return new GeoView(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPsProcess
     to get the ICMP signature.
     */
    public ICMPSignature getIcmpSignature(IPsProcess ipsProcess)
    {
        IPCMessageLTV ltv = createMessage(ipsProcess, "getIcmpSignature");
        return new ICMPSignature(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPsecProcess
     to get the ith ike policy.
     */
    public IkePolicy getIkePolicyAt(IPsecProcess ipsec, int index)
    {
        IPCMessageLTV ltv = createMessage(ipsec, "getIkePolicyAt", index);
        return new IkePolicy(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the info dialog.
     */
    public InfoDialog getInfoDialog(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getInfoDialog");
        return new InfoDialog(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the instruction dialog.
     */
    public InstructionDlg getInstructionDlg(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getInstructionDlg");
        return new InstructionDlg(this, packetTracerSession, ltv);
    }

    /**
     exposes  method in Flow
     to get the IPsec peer according to ith index.
     */
    public IPsecPeer getPeerAt(Flow flow, int index)
    {
        IPCMessageLTV ltv = createMessage(flow, "getPeerAt", index);
        return new IPsecPeer(this, packetTracerSession, ltv);
    }

    /**
     exposes method in Flow
     to get the IPsec peer with the given IP address.
     */
    public IPsecPeer getPeerByIp(Flow flow, IPAddress ip)
    {
        // The IPAddress object itself goes into the message; no String form is built here.
        IPCMessageLTV ltv = createMessage(flow, "getPeerByIp", ip);
        return new IPsecPeer(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPsecSaGroup
     to get the inbound AH SA.
     */
    public IPsecSa getAhInbound(IPsecSaGroup group)
    {
        IPCMessageLTV ltv = createMessage(group, "getAhInbound");
        return new IPsecSa(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPsecSaGroup
     to get the outbound AH SA.
     */
    public IPsecSa getAhOutbound(IPsecSaGroup group)
    {
        IPCMessageLTV ltv = createMessage(group, "getAhOutbound");
        return new IPsecSa(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPsecSaGroup
     to get the inbound ESP SA.
     */
    public IPsecSa getEspInbound(IPsecSaGroup group)
    {
        IPCMessageLTV ltv = createMessage(group, "getEspInbound");
        return new IPsecSa(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPsecSaGroup
     to get the outbound ESP SA.
     */
    public IPsecSa getEspOutbound(IPsecSaGroup group)
    {
        IPCMessageLTV ltv = createMessage(group, "getEspOutbound");
        return new IPsecSa(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPsecPeer
     to get the current SA group for this peer.
     */
    public IPsecSaGroup getCurrentSaGroup(IPsecPeer peer)
    {
        IPCMessageLTV ltv = createMessage(peer, "getCurrentSaGroup");
        return new IPsecSaGroup(this, packetTracerSession, ltv);
    }

    /**
     exposes method in Port
     to get the link of the port, wrapped in the subclass matching its class name.
     */
    public Link getLink(Port port)
    {
        IPCMessageLTV ltv = createMessage(port, "getLink");
        Link link = new Link(this, packetTracerSession, ltv);

        String type = null;
        try
        {
            // The class name is read through the base Link wrapper, and the subclass wrapper below
            // is then built from the same ltv. Both objects therefore rest on one message, and the
            // first is dropped when a subclass is returned. Any Throwable from this call is
            // swallowed, Errors included, and it leaves type null. A failed class-name query
            // therefore never reaches the caller.
            type = link.getClassName();
        }
        catch (Throwable t)
        {
        }

        // A null type covers two cases: getClassName() threw, or it returned null. Both fall back
        // to the plain Link wrapper. Because null is tested first and this branch returns, every
        // later equalsIgnoreCase call gets a non-null type. Matching ignores case, so "cable" and
        // "CABLE" both reach the Cable branch.
        if ((type == null) || Utilities.equalsIgnoreCase(type, "Link"))
        {
            // default instance of link is already created
            return link;
        }
        else if (Utilities.equalsIgnoreCase(type, "Antenna"))
        {
            // An Antenna is returned where a Link is declared, so Antenna must stay a subtype of
            // Link or this line stops compiling. The same holds for Cable below.
            return new Antenna(this, packetTracerSession, ltv);
        }
        else if (Utilities.equalsIgnoreCase(type, "Cable"))
        {
            return new Cable(this, packetTracerSession, ltv);
        }
        else
        {
            // An unknown class name is only logged. The caller still gets the base Link wrapper,
            // never null and never an exception. A new Link subclass needs its own branch here, or
            // it silently comes back as a plain Link with just this log line.
            Logger.error("\n\nUnknown link class: <" + type + ">; using default object for Link\n\n");
        }
        return link;
    }

    /**
     exposes method in AppWindow
     to get the toolbar for the logical mode.
     */
    public LogicalToolbar getLogicalToolbar(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getLogicalToolbar");
        return new LogicalToolbar(this, packetTracerSession, ltv);
    }

    /**
     exposes method in Workspace
     to get a reference to the logical workspace.
     */
    public LogicalWorkspace getLogicalWorkspace(Workspace workspace)
    {
        IPCMessageLTV ltv = createMessage(workspace, "getLogicalWorkspace");
        return new LogicalWorkspace(this, packetTracerSession, ltv);
    }

    /**
     exposes method in VLAN
     to get the MAC address table.
     */
    public MACTable getMacTable(VLAN vlan)
    {
        IPCMessageLTV ltv = createMessage(vlan, "getMacTable");
        return new MACTable(this, packetTracerSession, ltv);
    }

    /**
     exposes the method in AppWindow
     for getting the menubar.
     */
    public MenuBar getMenuBar(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getMenuBar");
        return new MenuBar(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPC
     access to the multiUserManager object.
     */
    public MultiUserManager multiUserManager(IPC ipc)
    {
        // This is a root request; the ipc parameter plays no part in it.
        IPCMessageLTV ltv = createRootMessage("multiUserManager");
        return new MultiUserManager(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPC
     access to the IPC manager.
     */
    public IPCManager ipcManager(IPC ipc)
    {
        // This is a root request; the ipc parameter is unused.
        IPCMessageLTV ltv = createRootMessage("ipcManager");
        return new IPCManager(this, packetTracerSession, ltv);
    }

    /**
     exposes method in NetworkFile
     to get the main network.
     */
    public Network getMainNetwork(NetworkFile networkFile)
    {
        IPCMessageLTV ltv = createMessage(networkFile, "getMainNetwork");
        return new Network(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPC
     to get the network.
     */
    public Network network(IPC ipc)
    {
        // This is a root request; the ipc parameter is unused, so every call asks for the same
        // network.
        IPCMessageLTV ltv = createRootMessage("network");
        return new Network(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the network component box.
     */
    public NetworkComponentBox getNetworkComponentBox(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getNetworkComponentBox");
        return new NetworkComponentBox(this, packetTracerSession, ltv);
    }

    /**
     Return the file currently open in the app window; an ActivityFile if
     the file is one, otherwise the (NetworkFile) creator for a NetworkFile,
     an unknown or NULL class.
     */
    public NetworkFile getActiveFile(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getActiveFile");
        NetworkFile file = new NetworkFile(this, packetTracerSession, ltv);

        String type = null;
        try
        {
            // Same pattern as getLink: query the class name through the base wrapper, then reuse
            // the same ltv. A Throwable leaves type null, which yields the NetworkFile wrapper.
            type = file.getClassName();
        }
        catch (Throwable t)
        {
        }

        if ((type == null) || Utilities.equalsIgnoreCase(type, "NetworkFile"))
        {
            // default instance of file is already created
            return file;
        }
        else if (Utilities.equalsIgnoreCase(type, "ActivityFile"))
        {
            // The ActivityFile goes out as a declared NetworkFile. A caller must test with
            // instanceof and cast before passing it to the methods here that take an ActivityFile,
            // such as getVariableManager or getComparatorTree.
            return new ActivityFile(this, packetTracerSession, ltv);
        }
        else
        {
            // Unrecognised file classes are logged and come back as the base NetworkFile wrapper,
            // not as null.
            Logger.error("\n\nUnknown file class: <" + type + ">; using default object for File\n\n");
        }
        return file;
    }

    /**
     exposes method in OSPFProcess
     to get an OSPFArea with the given area ID in the Process's AreaMap.
     */
    public OSPFArea getArea(OSPFProcess ospfProcess, IPAddress id)
    {
        // The area id is given as an IPAddress object, not as an int or a String.
        IPCMessageLTV ltv = createMessage(ospfProcess, "getArea", id);
        return new OSPFArea(this, packetTracerSession, ltv);
    }

    /**
     exposes method in OSPFProcess
     to get the OSPFArea at the given index.
     */
    public OSPFArea getAreaAt(OSPFProcess ospfProcess, int i)
    {
        IPCMessageLTV ltv = createMessage(ospfProcess, "getAreaAt", i);
        return new OSPFArea(this, packetTracerSession, ltv);
    }

    /**
     exposes method in OSPFArea
     to get the table containing OSPF neighbors.
     */
    public OSPFNeighborTable getNeighborTable(OSPFArea ospfArea, String id)
    {
        // Unlike the CDPProcess and EIGRPProcess overloads, this sends the id string along with
        // "getNeighborTable". All three overloads are chosen by the static type of the first
        // argument.
        IPCMessageLTV ltv = createMessage(ospfArea, "getNeighborTable", id);
        return new OSPFNeighborTable(this, packetTracerSession, ltv);
    }

    /**
     exposes method in NetworkFile
     to get the options of the network file.
     */
    public Options getOptions(NetworkFile file)
    {
        IPCMessageLTV ltv = createMessage(file, "getOptions");
        return new Options(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the PDU list window.
     */
    public PDUListWindow getPDUListWindow(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getPDUListWindow");
        return new PDUListWindow(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get a object interior to the window.
     */
    public PLSwitch getPLSwitch(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getPLSwitch");
        return new PLSwitch(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the paletteDialog.
     */
    public PaletteDialog getPaletteDialog(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getPaletteDialog");
        return new PaletteDialog(this, packetTracerSession, ltv);
    }

    /**
     exposes method in ParserViewManager
     to get a parser view at the given index.
     */
    public ParserView getViewAt(ParserViewManager manager, int i)
    {
        IPCMessageLTV ltv = createMessage(manager, "getViewAt", i);
        return new ParserView(this, packetTracerSession, ltv);
    }

    /**
     exposes method in ParserViewManager
     to get a parser view with the associated name.
     */
    public ParserView getView(ParserViewManager manager, String name)
    {
        // This is a name lookup through createMessage, unlike the QString-built lookups elsewhere
        // in this class.
        IPCMessageLTV ltv = createMessage(manager, "getView", name);
        return new ParserView(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the physical location dialog.
     */
    public PhysicalLocationDialog getPhysicalLocationDialog(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getPhysicalLocationDialog");
        return new PhysicalLocationDialog(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the toolbar for the physical mode.
     */
    public PhysicalToolbar getPhysicalToolbar(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getPhysicalToolbar");
        return new PhysicalToolbar(this, packetTracerSession, ltv);
    }

    /**
     exposes method in PolicyMapManager
     to get the ith policy map in the manager.
     */
    public PolicyMap getPolicyMapAt(PolicyMapManager policyMapManager, int ith)
    {
        IPCMessageLTV ltv = createMessage(policyMapManager, "getPolicyMapAt", ith);
        return new PolicyMap(this, packetTracerSession, ltv);
    }

    /**
     exposes method in PolicyMapManager
     to get the policy map with the given name.
     */
    public PolicyMap getPolicyMap(PolicyMapManager policyMapManager, String name)
    {
        IPCMessageLTV ltv = createMessage(policyMapManager, "getPolicyMap", name);
        return new PolicyMap(this, packetTracerSession, ltv);
    }

    /**
     exposes method in Router
     to get the policy map manager.
     */
    public PolicyMapManager getPolicyMapManager(Router router)
    {
        IPCMessageLTV ltv = createMessage(router, "getPolicyMapManager");
        return new PolicyMapManager(this, packetTracerSession, ltv);
    }

    /**
     exposes method in PolicyMap
     to get the qos class at the ith index.
     */
    public PolicyMapQosClass getClassAt(PolicyMap policyMap, int ith)
    {
        IPCMessageLTV ltv = createMessage(policyMap, "getClassAt", ith);
        return new PolicyMapQosClass(this, packetTracerSession, ltv);
    }

    /**
     exposes method in PolicyMapQosClass
     to get the set dscp/precedence setting.
     */
    public PolicyClassSetDscp getSetDscpPrec(PolicyMapQosClass policyMapQosClass)
    {
        IPCMessageLTV ltv = createMessage(policyMapQosClass, "getSetDscpPrec");
        return new PolicyClassSetDscp(this, packetTracerSession, ltv);
    }

    /**
     exposes method in VariableManager
     to access an IPPool at a specified index.
     */
    public Pool getIpPoolAt(VariableManager variableManager, int index)
    {
        // This always wraps the result in the base Pool, even though the request asks for an IP
        // pool. Only getPool(Variable) picks the IPPool, NumberPool or StringPool subclass, so a
        // cast on this result to IPPool fails at run time.
        IPCMessageLTV ltv = createMessage(variableManager, "getIpPoolAt", index);
        return new Pool(this, packetTracerSession, ltv);
    }

    /**
     exposes method in VariableManager
     to access an NumberPool at a specified index.
     */
    public Pool getNumberPoolAt(VariableManager variableManager, int index)
    {
        // Like getIpPoolAt, this yields a base Pool, never a NumberPool instance.
        IPCMessageLTV ltv = createMessage(variableManager, "getNumberPoolAt", index);
        return new Pool(this, packetTracerSession, ltv);
    }

    /**
     exposes variable method for getting a Pool variable,
     wrapped in the subclass matching its class name.
     */
    public Pool getPool(Variable variable)
    {
        IPCMessageLTV ltv = createMessage(variable, "getPool");
        Pool pool = new Pool(this, packetTracerSession, ltv);

        String type = null;
        try
        {
            // Same dispatch as getLink and getActiveFile. If this throws, type stays null and a
            // plain Pool is returned.
            type = pool.getClassName();
        }
        catch (Throwable t)
        {
        }

        // A null type or "Pool" returns the base wrapper. The three subclass names below are
        // matched without regard to case.
        if ((type == null) || Utilities.equalsIgnoreCase(type, "Pool"))
        {
            // default instance of pool is already created
            return pool;
        }
        else if (Utilities.equalsIgnoreCase(type, "IPPool"))
        {
            // IPPool, NumberPool and StringPool are returned as a declared Pool, so each must stay
            // a Pool subtype. Callers cast to reach subclass-only calls.
            return new IPPool(this, packetTracerSession, ltv);
        }
        else if (Utilities.equalsIgnoreCase(type, "NumberPool"))
        {
            return new NumberPool(this, packetTracerSession, ltv);
        }
        else if (Utilities.equalsIgnoreCase(type, "StringPool"))
        {
            return new StringPool(this, packetTracerSession, ltv);
        }
        else
        {
            // A pool class not listed above is logged and returned as a plain Pool. Add a branch
            // here when a new Pool subtype appears.
            Logger.error("\n\nUnknown pool class: <" + type + ">; using default object for Pool\n\n");
        }
        return pool;
    }

    /**
     exposes method for returning a stringPool at the given index.
     */
    public Pool getStringPoolAt(VariableManager varMgr, int index)
    {
        // This returns a base Pool, not a StringPool, with no class-name dispatch.
        IPCMessageLTV ltv = createMessage(varMgr, "getStringPoolAt", index);
        return new Pool(this, packetTracerSession, ltv);
    }

    /**
     exposes method in MenuBar
     to get the edit menu.
     */
    public PopupMenu getEditPopupMenu(MenuBar menuBar)
    {
        IPCMessageLTV ltv = createMessage(menuBar, "getEditPopupMenu");
        return new PopupMenu(this, packetTracerSession, ltv);
    }

    /**
     exposes method in MenuBar
     to get the extensions menu.
     */
    public PopupMenu getExtensionsPopupMenu(MenuBar menuBar)
    {
        IPCMessageLTV ltv = createMessage(menuBar, "getExtensionsPopupMenu");
        return new PopupMenu(this, packetTracerSession, ltv);
    }

    /**
     exposes method in MenuBar
     to get the file menu.
     */
    public PopupMenu getFilePopupMenu(MenuBar menuBar)
    {
        IPCMessageLTV ltv = createMessage(menuBar, "getFilePopupMenu");
        return new PopupMenu(this, packetTracerSession, ltv);
    }

    /**
     exposes method in MenuBar
     to get the help menu.
     */
    public PopupMenu getHelpPopupMenu(MenuBar menuBar)
    {
        IPCMessageLTV ltv = createMessage(menuBar, "getHelpPopupMenu");
        return new PopupMenu(this, packetTracerSession, ltv);
    }

    /**
     exposes method in MenuBar
     to get the options menu.
     */
    public PopupMenu getOptionsPopupMenu(MenuBar menuBar)
    {
        IPCMessageLTV ltv = createMessage(menuBar, "getOptionsPopupMenu");
        return new PopupMenu(this, packetTracerSession, ltv);
    }

    /**
     exposes method in MenuBar
     to get the view menu.
     */
    public PopupMenu getViewPopupMenu(MenuBar menuBar)
    {
        IPCMessageLTV ltv = createMessage(menuBar, "getViewPopupMenu");
        return new PopupMenu(this, packetTracerSession, ltv);
    }

    /**
     exposes method in MenuBar
     to get the tools menu.
     */
    public PopupMenu getToolsPopupMenu(MenuBar menuBar)
    {
        IPCMessageLTV ltv = createMessage(menuBar, "getToolsPopupMenu");
        return new PopupMenu(this, packetTracerSession, ltv);
    }

    /**
     exposes method in PopupMenu
     to access an menu item at a specified index.
     */
    public PopupMenuItem getPopupMenuItemAt(PopupMenu popupMenu, int i)
    {
        IPCMessageLTV ltv = createMessage(popupMenu, "getPopupMenuItemAt", i);
        return new PopupMenuItem(this, packetTracerSession, ltv);
    }

    /**
     exposes method in PopupMenu
     to get the item according to the given UUID.
     */
    public PopupMenuItem getPopupMenuItemByUuid(PopupMenu popupMenu, UUID uuid)
    {
        // The UUID object is sent as given. The by-name and by-index lookups alongside it send a
        // String and an int.
        IPCMessageLTV ltv = createMessage(popupMenu, "getPopupMenuItemByUuid", uuid);
        return new PopupMenuItem(this, packetTracerSession, ltv);
    }

    /**
     exposes method in PopupMenu
     to get the item according to the given name.
     */
    public PopupMenuItem getPopupMenuItemByName(PopupMenu popupMenu, String name)
    {
        IPCMessageLTV ltv = createMessage(popupMenu, "getPopupMenuItemByName", name);
        return new PopupMenuItem(this, packetTracerSession, ltv);
    }

    /**
     exposes method in SwitchPort
     to get the port security attributes.
     */
    public PortSecurity getPortSecurity(SwitchPort switchPort)
    {
        IPCMessageLTV ltv = createMessage(switchPort, "getPortSecurity");
        return new PortSecurity(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get a object interior to the window.
     */
    public RSSwitch getRSSwitch(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getRSSwitch");
        return new RSSwitch(this, packetTracerSession, ltv);
    }

    /**
     exposes method in Workspace
     to get a reference to the rack view.
     */
    public RackView getRackView(Workspace workspace)
    {
        IPCMessageLTV ltv = createMessage(workspace, "getRackView");
        return new RackView(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the real time toolbar.
     */
    public RealtimeToolbar getRealtimeToolbar(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getRealtimeToolbar");
        return new RealtimeToolbar(this, packetTracerSession, ltv);
    }

    /**
     exposes method in MultiUserManager
     to get the remote network at a specified index.
     */
    public RemoteNetwork getRemoteNetworkAt(MultiUserManager muManager, int i)
    {
        IPCMessageLTV ltv = createMessage(muManager, "getRemoteNetworkAt", i);
        return new RemoteNetwork(this, packetTracerSession, ltv);
    }

    /**
     exposes method in MultiUserManager
     to get the remote network with the specified name.
     */
    public RemoteNetwork getRemoteNetworkByName(MultiUserManager muManager, String name)
    {
        IPCMessageLTV ltv = createMessage(muManager, "getRemoteNetworkByName", name);
        return new RemoteNetwork(this, packetTracerSession, ltv);
    }

    /**
     get a property of this JS value object
     */
    public ScriptValue property(ScriptValue value, String name)
    {
        // The name is passed through the QString builder, like the other script-engine calls in
        // this group.
        IPCMessageLTV ltv = createQStringParameterMessage(value, "property", name);
        return new ScriptValue(this, packetTracerSession, ltv);
    }

    /**
     Evaluate a JavaScript file and return its value
     */
    public ScriptValue evaluateFile(EMEAScriptEngine emeaScriptEngine, String name)
    {
        // This also uses the QString builder; the file name is sent as given, without any checking
        // here.
        IPCMessageLTV ltv = createQStringParameterMessage(emeaScriptEngine, "evaluateFile", name);
        return new ScriptValue(this, packetTracerSession, ltv);
    }

    /**
     Access the global object of the script engine.
     */
    public ScriptValue globalObject(EMEAScriptEngine emeaScriptEngine)
    {
        IPCMessageLTV ltv = createMessage(emeaScriptEngine, "globalObject");
        return new ScriptValue(this, packetTracerSession, ltv);
    }

    /**
     Run a script in this script engine
     */
    public ScriptValue evaluate(EMEAScriptEngine emeaScriptEngine, String script, String filename)
    {
        // The arguments go in the order script, then filename. Both are Strings, so the compiler
        // will not catch them being swapped.
        IPCMessageLTV ltv = createQStringParameterMessage(emeaScriptEngine, "evaluate", script, filename);
        return new ScriptValue(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPsProcess
     to get the root signature category.
     */
    public SignatureCategory getRootSigCategory(IPsProcess ipsProcess)
    {
        IPCMessageLTV ltv = createMessage(ipsProcess, "getRootSigCategory");
        return new SignatureCategory(this, packetTracerSession, ltv);
    }

    /**
     exposes method in Directory
     to get a file according to name.
     */
    public SimFile getSimFile(Directory directory, String name)
    {
        // This sends "getFile", not the Java method name getSimFile. Keep the string as it is if
        // the Java method is renamed.
        IPCMessageLTV ltv = createMessage(directory, "getFile", name);
        return new SimFile(this, packetTracerSession, ltv);
    }

    /**
     exposes method in Directory
     to get a file according to index.
     */
    public SimFile getSimFileAt(Directory directory, int i)
    {
        // This sends "getFileAt", while the Java method is getSimFileAt.
        IPCMessageLTV ltv = createMessage(directory, "getFileAt", i);
        return new SimFile(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get a object interior to the window.
     */
    public SimulationPanel getSimulationPanel(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getSimulationPanel");
        return new SimulationPanel(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the toolbar for the simulation mode.
     */
    public SimulationToolbar getSimulationToolbar(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getSimulationToolbar");
        return new SimulationToolbar(this, packetTracerSession, ltv);
    }

    /**
     exposes method in CiscoDevice
     to get the terminal line associated with the console device.
     */
    public TerminalLine getConsoleLine(CiscoDevice ciscoDev)
    {
        IPCMessageLTV ltv = createMessage(ciscoDev, "getConsoleLine");
        return new TerminalLine(this, packetTracerSession, ltv);
    }

    /**
     exposes method in CiscoDevice
     to get the vty line at the given index.
     */
    public TerminalLine getVtyLine(CiscoDevice ciscoDev, int i)
    {
        IPCMessageLTV ltv = createMessage(ciscoDev, "getVtyLine", i);
        return new TerminalLine(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the toolbar.
     */
    public ToolBar getToolBar(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getToolBar");
        return new ToolBar(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPsecProcess
     to get the transform set at the ith index.
     */
    public TransformSet getTransformSetAt(IPsecProcess ipsec, int index)
    {
        IPCMessageLTV ltv = createMessage(ipsec, "getTransformSetAt", index);
        return new TransformSet(this, packetTracerSession, ltv);
    }

    /**
     exposes method in IPsecProcess
     to get the transform set with the associated transform name.
     */
    public TransformSet getTransformSetbyName(IPsecProcess ipsec, String matchTxsetName)
    {
        // This uses the QString builder, unlike getTransformSetAt just above, which sends an int
        // through createMessage.
        IPCMessageLTV ltv = createQStringParameterMessage(ipsec, "getTransformSetbyName", matchTxsetName);
        return new TransformSet(this, packetTracerSession, ltv);
    }

    /**
     exposes method in ActivityFile
     to get the last assessed comparator tree.
     */
    public TreeNode getLastAssessedComparatorTree(ActivityFile activityFile)
    {
        IPCMessageLTV ltv = createMessage(activityFile, "getLastAssessedComparatorTree");
        return new TreeNode(this, packetTracerSession, ltv);
    }

    /**
     exposes method in TreeNode
     to get the check-only tree.
     */
    public TreeNode getCheckOnlyTree(TreeNode treeNode)
    {
        IPCMessageLTV ltv = createMessage(treeNode, "getCheckOnlyTree");
        return new TreeNode(this, packetTracerSession, ltv);
    }

    /**
     exposes method in TreeNode
     to get the child node at the given index.
     */
    public TreeNode getChildNodeAt(TreeNode treeNode, int ith)
    {
        IPCMessageLTV ltv = createMessage(treeNode, "getChildNodeAt", ith);
        return new TreeNode(this, packetTracerSession, ltv);
    }

    /**
     exposes method in TreeNode
     to get the child node associated with the parameter.
     */
    public TreeNode getChildNodeBy(TreeNode treeNode, String name)
    {
        // The child name goes through the QString builder, whereas getChildNodeAt sends an int
        // through createMessage.
        IPCMessageLTV ltv = createQStringParameterMessage(treeNode, "getChildNodeBy", name);
        return new TreeNode(this, packetTracerSession, ltv);
    }

    /**
     gives access to the parent node.
     */
    public TreeNode getParentNode(TreeNode treeNode)
    {
        IPCMessageLTV ltv = createMessage(treeNode, "getParentNode");
        return new TreeNode(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get a object interior to the window.
     */
    public UserCreatedPDU getUserCreatedPDU(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getUserCreatedPDU");
        return new UserCreatedPDU(this, packetTracerSession, ltv);
    }

    /**
     exposes method in VariableManager
     to access a variable.
     */
    public Variable getVariable(VariableManager variableManager, int index)
    {
        IPCMessageLTV ltv = createMessage(variableManager, "getVariable", index);
        return new Variable(this, packetTracerSession, ltv);
    }

    /**
     exposes method in ActivityFile
     to get the variable manager.
     */
    public VariableManager getVariableManager(ActivityFile activityFile)
    {
        IPCMessageLTV ltv = createMessage(activityFile, "getVariableManager");
        return new VariableManager(this, packetTracerSession, ltv);
    }

    /**
     exposes method in VLANManager
     to get the VLAN with the given number.
     */
    public VLAN getVlan(VLANManager vlanManager, int vlanNumber)
    {
        // This looks up by VLAN number. getVlanAt just below looks up by position, and the two
        // ints are not interchangeable.
        IPCMessageLTV ltv = createMessage(vlanManager, "getVlan", vlanNumber);
        return new VLAN(this, packetTracerSession, ltv);
    }

    /**
     exposes method in VLANManager
     to get the VLAN at the given index.
     */
    public VLAN getVlanAt(VLANManager vlanManager, int i)
    {
        IPCMessageLTV ltv = createMessage(vlanManager, "getVlanAt", i);
        return new VLAN(this, packetTracerSession, ltv);
    }

    /**
     exposes method in VLANManager
     to get the VLAN corresponding to a given name.
     */
    public VLAN getVlanByName(VLANManager vlanManager, String name)
    {
        // This is a name lookup through createMessage, not the QString builder.
        IPCMessageLTV ltv = createMessage(vlanManager, "getVlanByName", name);
        return new VLAN(this, packetTracerSession, ltv);
    }

    /**
     exposes method in AppWindow
     to get the active workspace.
     */
    public Workspace getActiveWorkspace(AppWindow appWindow)
    {
        IPCMessageLTV ltv = createMessage(appWindow, "getActiveWorkspace");
        return new Workspace(this, packetTracerSession, ltv);
    }

    /**
     exposes method in ZfwProcess
     to get the zone at the ith index in the list.
     */
    public Zone getZoneNameAt(ZfwProcess zfw, int ith)
    {
        IPCMessageLTV ltv = createMessage(zfw, "getZoneNameAt", ith);
        return new Zone(this, packetTracerSession, ltv);
    }

    /**
     exposes method in ZfwProcess
     to get the zone pair entry at the specified index.
     */
    public ZonePair getZonePairEntryAt(ZfwProcess zfw, int ith)
    {
        IPCMessageLTV ltv = createMessage(zfw, "getZonePairEntryAt", ith);
        return new ZonePair(this, packetTracerSession, ltv);
    }
}
