/*
 * Part of the simulator stand-in (see Simulator): the main window, with the file that is open in
 * it, its menu bar, mode switches and workspace, the lock against the user, the guard against
 * closing, and the request to exit. A file opened, or a new one in place of the open one, is
 * pushed to the clients subscribed to it.
 */
package stubs.sim;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class AppWindow extends Remote {
    static final String VERSION = "5.2.0";

    /**
     * The user's network, which an activity assesses.
     */
    private final Network network;

    private NetworkFile activeFile;

    private final MenuBar menuBar;

    private final Switch.PL plSwitch;

    private final Switch.RS rsSwitch;

    private final Workspace workspace;

    private boolean disabled;

    private boolean preventClose;

    /**
     * Set once an exit was asked for while closing was allowed.
     */
    boolean exited;

    AppWindow(Network network) {
        super("AppWindow");
        this.network = network;
        menuBar = new MenuBar(network.subscriptions);
        plSwitch = new Switch.PL(network.subscriptions);
        rsSwitch = new Switch.RS(network.subscriptions);
        workspace = new Workspace(network);
    }

    public MenuBar getMenuBar() {
        return menuBar;
    }

    public Switch.PL getPLSwitch() {
        return plSwitch;
    }

    public Switch.RS getRSSwitch() {
        return rsSwitch;
    }

    public Workspace getActiveWorkspace() {
        return workspace;
    }

    public String getVersion() {
        return VERSION;
    }

    public NetworkFile getActiveFile() {
        return activeFile;
    }

    public boolean fileOpen(String path) {
        try {
            return open(Files.readAllBytes(Paths.get(path)), path);
        }
        catch(IOException e) {
            return false;
        }
    }

    public boolean fileOpenFromBytes(List<Byte> data, String fileLoc) {
        byte[] bytes = new byte[data.size()];
        for(int i = 0; i < bytes.length; ++i) {
            bytes[i] = data.get(i);
        }
        return open(bytes, fileLoc);
    }

    /**
     * An empty file cannot be read; any other is an activity unless its name ends in .pkt.
     */
    private boolean open(byte[] bytes, String name) {
        if(bytes.length == 0) {
            return false;
        }
        activeFile = name.endsWith(".pkt") ? new NetworkFile("NetworkFile", bytes) : new ActivityFile(bytes, name, network);
        network.subscriptions.push(activeFile, "NetworkFile", "fileOpened");
        return true;
    }

    /**
     * Close the open file for a new, empty one.
     */
    public boolean fileNew(boolean autosave) {
        activeFile = new NetworkFile("NetworkFile", new byte[0]);
        network.subscriptions.push(activeFile, "NetworkFile", "fileNewed");
        return true;
    }

    /**
     * The bytes of the open file as they were loaded; none without a file.
     */
    public List<Byte> fileSaveToBytes() {
        List<Byte> data = new ArrayList<Byte>();
        for(int i = 0; activeFile != null && i < activeFile.bytes.length; ++i) {
            data.add(activeFile.bytes[i]);
        }
        return data;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setPreventClose(boolean preventClose) {
        this.preventClose = preventClose;
    }

    /**
     * Exit, unless closing is prevented: the simulator takes no new client and ends when its
     * clients have left.
     */
    public void exitNoConfirm(boolean confirm) {
        exited = !preventClose;
    }
}
