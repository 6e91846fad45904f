package pse.pt;

import apicore.ptmp.PacketTracerSession;
import apicore.ptmp.PacketTracerSessionFactory;

import bellador.generated.system.ActivityFile;
import bellador.generated.system.ActivityScriptEngine;
import bellador.generated.system.AssessmentModelScriptInterface;
import bellador.generated.system.CommandLog;
import bellador.generated.system.CommandLogEntry;
import bellador.generated.sim.CiscoDevice;
import bellador.generated.sim.Device;
import bellador.generated.sim.Network;
import bellador.generated.ui.AppWindow;
import bellador.ipc.IPCFactory;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import pse.common.NetworkConfiguration;
import pse.result.IosCommandEntry;
import pse.result.IosLog;
import pse.result.IosLogEntry;
import pse.util.general.ApplicationError;
import pse.util.general.Constants;
import pse.util.general.InterruptProgress;
import pse.util.general.SubmitProgress;
import pse.util.general.Utilities;
import quanevel.PacketTracerLocator;

/**
 * The simulator as the engine and the applet workers see it: started from its installation,
 * reached over an IPC session on a local port, and driven through the IPC proxies.
 */
public class PacketTracer {

    protected String host;
    protected int port;
    protected PacketTracerSession session;
    protected IPCFactory factory;

    public PacketTracer() {
        this(Constants.DEFAULT_IPC_HOST, Constants.DEFAULT_IPC_PORT, false);
    }

    /**
     * No caller shows what the third argument changes, so nothing here depends on it.
     */
    public PacketTracer(String host, int port, boolean flag) {
        this.host = host;
        this.port = port;
    }

    /**
     * The first port from startPort on that nothing listens on, looked for up to
     * MAXIMUM_IPC_PORT and for at most MAXIMUM_IPC_PORT_CHECK_TIME; 0 when none is free.
     */
    public static int findOpenIpcPort(int startPort) {
        long giveUp = System.currentTimeMillis() + Constants.MAXIMUM_IPC_PORT_CHECK_TIME;
        for (int port = startPort; port <= Constants.MAXIMUM_IPC_PORT && System.currentTimeMillis() < giveUp; port++) {
            try (ServerSocket socket = new ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
                return port;
            }
            catch (IOException e) {
                // in use
            }
        }
        return 0;
    }

    //=============================== Starting and stopping ===============================//

    public void launch() {
        launch(new PacketTracerLocator());
    }

    /**
     * Start the located executable, which takes the IPC port to listen on as its only argument.
     * It runs in the home directory, so a home found by a relative path is made absolute first.
     */
    public void launch(PacketTracerLocator locator) {
        try {
            new ProcessBuilder(new File(locator.getExecutableString()).getAbsolutePath(), String.valueOf(port))
                .directory(locator.getHomeDirectory())
                .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .start();
        }
        catch (IOException e) {
            throw new ApplicationError.PacketTracerLaunch(locator.getExecutableString(), e);
        }
    }

    /**
     * Open the IPC session, trying every IPC_CONNECT_INTERVAL until MAXIMUM_IPC_CONNECT_TIME has
     * passed.
     */
    public void connect() {
        long start = System.currentTimeMillis();
        while (true) {
            try {
                session = PacketTracerSessionFactory.getInstance().openSession(host, port, null);
                factory = new IPCFactory(session);
                return;
            }
            catch (Exception e) {
                if (System.currentTimeMillis() - start >= Constants.MAXIMUM_IPC_CONNECT_TIME)
                    throw new ApplicationError.PacketTracerConnectTimeOut(host + ":" + port, e);
                Utilities.guaranteedSleep(Constants.IPC_CONNECT_INTERVAL);
            }
        }
    }

    /**
     * Whether the session is still open.
     */
    public boolean isUp() {
        return session != null && session.isConnected();
    }

    /**
     * Whether the simulator still answers.
     */
    public boolean testIfUp() {
        if (!isUp()) return false;
        try {
            getAppWindow().getVersion();
            return true;
        }
        catch (Throwable t) {
            Utilities.check(t);
            return false;
        }
    }

    public String getVersion() {
        return getAppWindow().getVersion();
    }

    /**
     * Ask the simulator to exit, then close the session.
     */
    public void shutDown() throws IOException {
        getAppWindow().exitNoConfirm(false);
        shutDownSession();
    }

    /**
     * Close the session and leave the simulator running.
     */
    public void shutDownSession() throws IOException {
        session.close();
    }

    //=============================== The window ===============================//

    public AppWindow getAppWindow() {
        return factory.getIPC().appWindow();
    }

    public void disableInterface() {
        getAppWindow().setDisabled(true);
    }

    public void enableInterface() {
        getAppWindow().setDisabled(false);
    }

    /**
     * During a summative exam the simulator cannot be closed; enableClose allows it again.
     */
    public void customizeInterfaceForSummativeExam() {
        getAppWindow().setPreventClose(true);
    }

    public void enableClose() {
        getAppWindow().setPreventClose(false);
    }

    //=============================== The open file ===============================//

    public boolean fileOpen(String fileName) {
        return getAppWindow().fileOpen(fileName);
    }

    public boolean loadBytes(byte[] bytes, String fileLocation) {
        List<Byte> data = new ArrayList<Byte>(bytes.length);
        for (byte b : bytes) data.add(b);
        return getAppWindow().fileOpenFromBytes(data, fileLocation);
    }

    public byte[] extractBytes() {
        List<Byte> data = getAppWindow().fileSaveToBytes();
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = data.get(i);
        return bytes;
    }

    /**
     * Whether the open file is an activity.
     */
    public boolean isPka() {
        return getAppWindow().getActiveFile() instanceof ActivityFile;
    }

    public void setCountUp(long milliseconds) {
        ((ActivityFile) getAppWindow().getActiveFile()).setCountUp(milliseconds);
    }

    /**
     * A new log holding the starting log's entries, then every command the simulator's command
     * log holds.
     */
    public IosLog getIosLog(InterruptProgress progress, IosLog startingLog) {
        progress.startWorkProductExtractionLog();
        IosLog iosLog = getIosLog(startingLog);
        progress.finishWorkProductExtractionLog();
        return iosLog;
    }

    public IosLog getIosLog(SubmitProgress progress, IosLog startingLog) {
        progress.startWorkProductExtractionLog();
        IosLog iosLog = getIosLog(startingLog);
        progress.finishWorkProductExtractionLog();
        return iosLog;
    }

    protected IosLog getIosLog(IosLog startingLog) {
        IosLog iosLog = new IosLog();
        for (IosLogEntry entry : startingLog.getEntries()) iosLog.addEntry(entry);
        CommandLog commandLog = factory.getIPC().commandLog();
        int count = commandLog.getEntryCount();
        for (int i = 0; i < count; i++) {
            CommandLogEntry entry = commandLog.getEntryAt(i);
            iosLog.addEntry(new IosCommandEntry(entry.getDeviceTime(), entry.getDeviceName(), entry.getPrompt(), entry.getCommand()));
        }
        return iosLog;
    }

    /**
     * The output of "show run" at the command line of each device that has one.
     */
    public NetworkConfiguration getNetworkConfiguration() {
        NetworkConfiguration configuration = new NetworkConfiguration();
        Network network = factory.getIPC().network();
        int count = network.getDeviceCount();
        for (int i = 0; i < count; i++) {
            Device device = network.getDeviceAt(i);
            if (device instanceof CiscoDevice) {
                String output = ((CiscoDevice) device).enterCommand(Constants.ENABLE_MODE, Constants.SHOW_RUN_COMMAND).getSecond();
                configuration.setConfiguration(device.getName(), Constants.SHOW_RUN_COMMAND, output);
            }
        }
        return configuration;
    }

    public List<String> getInstructionPages() {
        return ((ActivityFile) getAppWindow().getActiveFile()).getInstructionPages();
    }

    //=============================== The activity's scripts ===============================//

    public ActivityScriptEngine getActivityScriptEngine() {
        return ((ActivityFile) getAppWindow().getActiveFile()).getActivityScriptEngine();
    }

    public AssessmentModelScriptInterface getAssessmentModelScriptInterface() {
        return getActivityScriptEngine().getAssessmentModelScriptInterface();
    }

    /**
     * Evaluate the proficiency model, which keeps the values for getProficiencyModelXml.
     */
    public String evaluateProficiencyModel() {
        return getActivityScriptEngine().evaluate("PROFICIENCY_MODEL.evaluateModel();", "GET").toString();
    }

    public String getProficiencyModelXml() {
        return getActivityScriptEngine().evaluate("PROFICIENCY_MODEL.toXML();", "GET").toString();
    }

    public String getUserNetworkValue(AssessmentModelScriptInterface scriptInterface, String item) {
        return scriptInterface.getAssessmentItemValue("user", item);
    }

    public String getAnswerNetworkValue(AssessmentModelScriptInterface scriptInterface, String item) {
        return scriptInterface.getAssessmentItemValue("answer", item);
    }
}
