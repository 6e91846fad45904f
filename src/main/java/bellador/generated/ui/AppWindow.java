/*
 * Wraps the main application window, the hub from which other UI handles are reached. Each child
 * handle, such as a toolbar, dialog, workspace or the active NetworkFile, is produced by the
 * shared IPCFactory with this window as parent. Mode flags and file operations are queries that
 * return a reply, while window actions are one-way send calls. File operations take a path or raw
 * bytes and report success as a boolean.
 */
package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.system.NetworkFile;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

import java.util.ArrayList;
import java.util.List;

public class AppWindow extends IPCObject {

	public AppWindow(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
		super(factory, session, accessMessage);
	}


	/**
	 * Every child getter here follows this pattern: the factory builds the handle from this
	 * window, and this class keeps no copy of it.
	 */
	public MenuBar getMenuBar() {
		return getFactory().getMenuBar(this);
	}

	public ToolBar getToolBar() {
		return getFactory().getToolBar(this);
	}

	public RSSwitch getRSSwitch() {
		return getFactory().getRSSwitch(this);
	}

	public PLSwitch getPLSwitch() {
		return getFactory().getPLSwitch(this);
	}

	public LogicalToolbar getLogicalToolbar() {
		return getFactory().getLogicalToolbar(this);
	}

	public PhysicalToolbar getPhysicalToolbar() {
		return getFactory().getPhysicalToolbar(this);
	}

	public SimulationToolbar getSimulationToolbar() {
		return getFactory().getSimulationToolbar(this);
	}

	public RealtimeToolbar getRealtimeToolbar() {
		return getFactory().getRealtimeToolbar(this);
	}

	public PhysicalLocationDialog getPhysicalLocationDialog() {
		return getFactory().getPhysicalLocationDialog(this);
	}

	public SimulationPanel getSimulationPanel() {
		return getFactory().getSimulationPanel(this);
	}

	public UserCreatedPDU getUserCreatedPDU() {
		return getFactory().getUserCreatedPDU(this);
	}

	public NetworkComponentBox getNetworkComponentBox() {
		return getFactory().getNetworkComponentBox(this);
	}

	public PDUListWindow getPDUListWindow() {
		return getFactory().getPDUListWindow(this);
	}

	public ActivityWizard getActivityWizard() {
		return getFactory().getActivityWizard(this);
	}

	public InfoDialog getInfoDialog() {
		return getFactory().getInfoDialog(this);
	}

	public CommonToolbar getCommonToolbar() {
		return getFactory().getCommonToolbar(this);
	}

	/**
	 * The four mode checks are separate boolean queries, so code that needs two of them makes two
	 * round trips.
	 */
	public boolean isSimulationMode() {
		return getBool("isSimulationMode");
	}

	public boolean isRealtimeMode() {
		return getBool("isRealtimeMode");
	}

	public boolean isLogicalMode() {
		return getBool("isLogicalMode");
	}

	public boolean isPhysicalMode() {
		return getBool("isPhysicalMode");
	}

	public Workspace getActiveWorkspace() {
		return getFactory().getActiveWorkspace(this);
	}

	public ActiveDialog getActiveDialog() {
		return getFactory().getActiveDialog(this);
	}

	public AdministrativeDialog getAdminDialog() {
		return getFactory().getAdminDialog(this);
	}

	public PaletteDialog getPaletteDialog() {
		return getFactory().getPaletteDialog(this);
	}

	public InstructionDlg getInstructionDlg() {
		return getFactory().getInstructionDlg(this);
	}

	public NetworkFile getActiveFile() {
		return getFactory().getActiveFile(this);
	}

	/**
	 * Both exit messages return nothing, so the caller gets no sign of whether the exit went
	 * ahead.
	 */
	public void exit() {
		send("exit");
	}

	/**
	 * The bConfirm flag is forwarded as given, without being inverted or checked.
	 */
	public void exitNoConfirm(boolean bConfirm) {
		send("exitNoConfirm", bConfirm);
	}

	public DialogManager getDialogManager() {
		return getFactory().getDialogManager(this);
	}

	/**
	 * Uses the sendQ variant of send for its string argument.
	 */
	public void writeToPT(String text) {
		sendQ("writeToPT", text);
	}

	/**
	 * The reply from getObject is cast to String, so a reply of any other type throws
	 * ClassCastException here.
	 */
	public String getVersion() {
		return (String)getObject("getVersion");
	}

	public String getBasePath() {
		return (String)getObject("getBasePath");
	}

	/**
	 * The autosave flag goes along with the request, and the boolean reply is returned to the
	 * caller.
	 */
	public boolean fileNew(boolean autosave) {
		return getBool("fileNew", autosave);
	}

	/**
	 * The path string is passed through getBoolQ, and the boolean reply is returned as is.
	 */
	public boolean fileOpen(String strFile) {
		return getBoolQ("fileOpen", strFile);
	}

	public boolean fileSave() {
		return getBool("fileSave");
	}

	public boolean fileSaveAs(String strFile) {
		return getBoolQ("fileSaveAs", strFile);
	}

	public boolean fileSaveAsPkz(String strFile) {
		return getBoolQ("fileSaveAsPkz", strFile);
	}

	public void fileActivityWizard() {
		send("fileActivityWizard");
	}

	/**
	 * The byte list and a file location string are sent together, and the boolean reply is
	 * returned.
	 */
	public boolean fileOpenFromBytes(List<Byte> data, String fileLoc) {
		return getBoolQ("fileOpenFromBytes", data, fileLoc);
	}

	/**
	 * Copies each byte from the reply into a new ArrayList, so the caller gets its own list apart
	 * from the reply object. A null reply makes the loop throw NullPointerException.
	 */
	public List<Byte> fileSaveToBytes() {
		List<Byte> result = new ArrayList<Byte>();
		List<Byte> tempResult = null;

		// The cast to List<Byte> is unchecked, so an element of any other type only fails later,
		// when it is read as a Byte.
		tempResult = (List<Byte>)getObject("fileSaveToBytes");
		for (Byte b : tempResult) 
		{
			result.add(b);
		}

		return result;
	}

	public boolean isPreventClose() {
		return getBool("isPreventClose");
	}

	public void setPreventClose(boolean b) {
		send("setPreventClose", b);
	}

	public void setVisible(boolean visible) {
		send("setVisible", visible);
	}

	/**
	 * Locks or unlocks the whole window against the user, as setDisabled does for each toolbar.
	 */
	public void setDisabled(boolean bDisable) {
		send("setDisabled", bDisable);
	}

	/**
	 * Maximized, minimized and normal are three separate messages with no arguments.
	 */
	public void showMaximized() {
		send("showMaximized");
	}

	public void showMinimized() {
		send("showMinimized");
	}

	public void showNormal() {
		send("showNormal");
	}

}
