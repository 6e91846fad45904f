/*
 * Wraps the logical toolbar: the usual visibility and disabling messages, plus argument-free
 * cluster and viewport commands, each sent by name.
 */
package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class LogicalToolbar extends IPCObject {

	public LogicalToolbar(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
		super(factory, session, accessMessage);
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
	 * Takes no argument, so this call carries nothing that says what the cluster holds.
	 */
	public void createCluster() {
		send("createCluster");
	}

	/**
	 * Levels one to four each have their own message, not one method that takes the level as a
	 * number.
	 */
	public void showLevel1Cluster() {
		send("showLevel1Cluster");
	}

	public void showLevel2Cluster() {
		send("showLevel2Cluster");
	}

	public void showLevel3Cluster() {
		send("showLevel3Cluster");
	}

	public void showLevel4Cluster() {
		send("showLevel4Cluster");
	}

	public void showViewPort() {
		send("showViewPort");
	}

}
