/*
 * Wraps one item on the workspace canvas. Position and motion are set with doubles, while
 * coordinates are read back as ints. The linked Device comes through the IPCFactory. Each call is
 * a separate message.
 */
package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.sim.Device;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class ComponentItem extends IPCObject {

	public ComponentItem(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
		super(factory, session, accessMessage);
	}


	public void setVisible(boolean vis) {
		send("setVisible", vis);
	}

	public int rtti() {
		return getInt("rtti");
	}

	/**
	 * moveBy sends a relative offset as doubles, while getXCoordinate and getYCoordinate read the
	 * position back as ints.
	 */
	public void moveBy(double xVal, double yVal) {
		send("moveBy", xVal, yVal);
	}

	public Device device() {
		return getFactory().device(this);
	}

	public int getXCoordinate() {
		return getInt("getXCoordinate");
	}

	public int getYCoordinate() {
		return getInt("getYCoordinate");
	}

	public void setSelected(boolean bSelected) {
		send("setSelected", bSelected);
	}

	public String getClusterID() {
		return (String)getObject("getClusterID");
	}

	public void setX(double x) {
		send("setX", x);
	}

	public void setY(double y) {
		send("setY", y);
	}

	/**
	 * The velocity setters pair with the xVelocity and yVelocity readers below, which return
	 * doubles.
	 */
	public void setXVelocity(double xVelocity) {
		send("setXVelocity", xVelocity);
	}

	public void setYVelocity(double yVelocity) {
		send("setYVelocity", yVelocity);
	}

	public double xVelocity() {
		return getDouble("xVelocity");
	}

	public double yVelocity() {
		return getDouble("yVelocity");
	}

}
