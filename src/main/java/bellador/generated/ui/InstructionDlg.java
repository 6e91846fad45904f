/*
 * Wraps the instruction dialog. Page moves, the answer page, reset and always-on-top are one-way
 * messages. Widget visibility and disabling work as in the other dialogs. The lock on editing the
 * instructions can be both read and set.
 */
package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class InstructionDlg extends IPCObject {

	public InstructionDlg(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
		super(factory, session, accessMessage);
	}


	public void resetActivity() {
		send("resetActivity");
	}

	public void showAnswerPage(boolean bVisible) {
		send("showAnswerPage", bVisible);
	}

	/**
	 * prev and next carry no page number, so they move relative to whatever page the dialog is
	 * showing.
	 */
	public void prev() {
		send("prev");
	}

	public void next() {
		send("next");
	}

	public void alwaysOnTop(boolean bAllow) {
		send("alwaysOnTop", bAllow);
	}

	public void setVisible(boolean bVisible) {
		send("setVisible", bVisible);
	}

	public void setWidgetVisible(String widgetName, boolean bVisible) {
		send("setWidgetVisible", widgetName, bVisible);
	}

	public void setDisabled(boolean bDisable) {
		send("setDisabled", bDisable);
	}

	public void setWidgetDisable(String widgetName, boolean bDisable) {
		send("setWidgetDisable", widgetName, bDisable);
	}

	/**
	 * This lock is a query that returns a boolean reply, unlike the setters around it, which
	 * return nothing.
	 */
	public boolean isEditInstructionsLocked() {
		return getBool("isEditInstructionsLocked");
	}

	public void setEditInstructionsLocked(boolean bLocked) {
		send("setEditInstructionsLocked", bLocked);
	}

}
