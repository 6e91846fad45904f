/*
 * Wraps the logical workspace. It reads its state and item count, adds and removes devices and
 * remote networks by name, and links or unlinks ports. Enum arguments are turned into ints before
 * they are sent, and results come back as strings or booleans.
 */
package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.ConnectType;
import bellador.generated.enums.DeviceType;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class LogicalWorkspace extends IPCObject {

	public LogicalWorkspace(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
		super(factory, session, accessMessage);
	}


	public int getState() {
		return getInt("getState");
	}

	public int getComponentItemsCount() {
		return getInt("getComponentItemsCount");
	}

	public ComponentItem getComponentItem(String strDeviceName) {
		return getFactory().getComponentItem(this, strDeviceName);
	}

	public String addDevice(DeviceType deviceType, String strDeviceName) {
		// The DeviceType is sent as its int value, and the reply is cast to String, so a null
		// deviceType throws NullPointerException before any message is sent.
		return (String)getObject("addDevice", deviceType.getIntValue(), strDeviceName);
	}

	public boolean removeDevice(String strDeviceName) {
		return getBoolQ("removeDevice", strDeviceName);
	}

	public String addRemoteNetwork() {
		return (String)getObject("addRemoteNetwork");
	}

	public boolean removeRemoteNetwork(String broLanId) {
		return getBoolQ("removeRemoteNetwork", broLanId);
	}

	public boolean createLink(String nameOfDevice1, String portName1, String nameOfDevice2, String portName2, ConnectType cableType) {
		// The two device and port pairs are sent in order, with the cable type reduced to its int
		// value, and the boolean reply tells whether the link was made.
		return getBoolQSQS("createLink", nameOfDevice1, portName1, nameOfDevice2, portName2, cableType.getIntValue());
	}

	public boolean deleteLink(String nameOfDevice, String portName) {
		// A link is named by one end only: a device name and one of its ports.
		return getBoolQS("deleteLink", nameOfDevice, portName);
	}

}
