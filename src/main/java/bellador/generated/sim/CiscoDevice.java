/*
 * Wraps a device's host name, passwords, boot image list, config register, banner, time zone and
 * terminal lines, forwarding each call by method name through the inherited send, getBool,
 * getShort and getObject helpers. List results are copied into new ArrayLists, enterCommand turns
 * an int status into a CommandStatus, and console and vty associations are resolved by the factory
 * with this device as owner.
 */
package bellador.generated.sim;

import apicore.message.MACAddress;
import apicore.ptmp.PacketTracerSession;
import apicore.util.Pair;

import bellador.generated.enums.CommandStatus;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

import java.util.ArrayList;
import java.util.List;

/**
 * The CiscoDevice class.
 */
public class CiscoDevice extends Device {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public CiscoDevice(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    public void setHostName(String name) {
        send("setHostName", name);
    }
    
    public String getHostName() {
        return (String) getObject("getHostName");
    }
    
    public void setEnableSecret(String secret) {
        send("setEnableSecret", secret);
    }
    
    public String getEnableSecret() {
        return (String) getObject("getEnableSecret");
    }
    
    public void setEnablePassword(String passwd, int key) {
        // The password and its key go out together in one call, in that order.
        send("setEnablePassword", passwd, key);
    }
    
    public String getEnablePassword() {
        return (String) getObject("getEnablePassword");
    }
    
    public void setStartupFile(String pFileName) {
        send("setStartupFile", pFileName);
    }
    
    public List<String> getStartupFile() {
        // The unchecked cast is only checked per element: a non-String element makes the loop
        // throw ClassCastException, and a null response makes it throw NullPointerException.
        List<String> response = (List<String>) getObject("getStartupFile");
        // Copying into a fresh ArrayList gives the caller a list it owns, so adding or removing
        // lines does not change the response object.
        List<String> result = new ArrayList<String>();
        for (String line: response) {
            result.add(line);
        }
        return result;
    }
    
    public boolean addBootSystem(String pImage) {
        return getBool("addBootSystem", pImage);
    }
    
    public boolean removeBootSystem(String pImage) {
        return getBool("removeBootSystem", pImage);
    }
    
    public void removeAllBootSystem() {
        send("removeAllBootSystem");
    }
    
    public List<String> getBootSystems() {
        // Same copy pattern as getStartupFile: one new list per call, holding the boot images in
        // response order.
        List<String> response = (List<String>) getObject("getBootSystems");
        List<String> result = new ArrayList<String>();
        for (String image: response) {
            result.add(image);
        }
        return result;
    }
    
    public short getConfigRegister() {
        return getShort("getConfigRegister");
    }
    
    public void setNextConfigRegister(short value) {
        send("setNextConfigRegister", value);
    }
    
    public short getNextConfigRegister() {
        return getShort("getNextConfigRegister");
    }
    
    public void setBannerMotd(String msg) {
        send("setBannerMotd", msg);
    }
    
    public String getBannerMotd() {
        return (String) getObject("getBannerMotd");
    }
    
    public void setTimeZone(String zoneName, short hours, short minutes) {
        // Hours and minutes go as shorts alongside the zone name, while getTimeZone returns a
        // single String.
        send("setTimeZone", zoneName, hours, minutes);
    }
    
    public String getTimeZone() {
        return (String) getObject("getTimeZone");
    }
    
    /**
     * Access to properties.
     * @return bia property.
     */
    public MACAddress getBia() {
        return (MACAddress) getObject("getBia");
    }
    
    public void setServicePasswordEncryption(boolean value) {
        send("setServicePasswordEncryption", value);
    }
    
    public boolean getServicePasswordEncryption() {
        return getBool("getServicePasswordEncryption");
    }
    
    /**
     * Access to associations.
     * @return console association.
     */
    public Port getConsole() {
        return getFactory().getConsole(this);
    }
    
    /**
     * Access to associations.
     * @return consoleLine association.
     */
    public TerminalLine getConsoleLine() {
        return getFactory().getConsoleLine(this);
    }
    
    /**
     * Access to associations.
     * @param index the vty line index.
     * @return vtyLine association.
     */
    public TerminalLine getVtyLine(int index) {
        // No range check is done on index here, so bounds are left to the factory.
        return getFactory().getVtyLine(this, index);
    }
    
    /**
     * Enters a command; the response carries the status as an int and the output.
     * @param mode the mode.
     * @param command the command.
     * @return the command status and output.
     */
    public Pair<CommandStatus, String> enterCommand(String mode, String command) {
        // The response holds the status as a boxed Integer plus the output text; a null first
        // element makes intValue() throw NullPointerException.
        Pair<Integer, String> response = (Pair<Integer, String>) getObject("enterCommand", mode, command);
        // Only the status is converted: for a response (2, "text") the result is
        // (CommandStatus.fromIntValue(2), "text"), with the output string passed through
        // unchanged.
        return new Pair<CommandStatus, String>(CommandStatus.fromIntValue(response.getFirst().intValue()), response.getSecond());
    }
    
    public void skipBoot() {
        send("skipBoot");
    }
    
}
