package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.DeviceType;
import bellador.generated.enums.ModuleType;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * An interface to represent abstraction of device for programmer.
 */
public class Device extends IPCObject {
	
	/**
	 * Constructor.
	 * 
	 * @param factory the IPC factory
	 * @param session the packet tracer session
	 * @param ltv the IPC message
	 */
	public Device(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
		super(factory, session, ltv);
	}
	
	/**
	 * Sets the device name.
	 * 
	 * @param name the name
	 */
	public void setName(String name) {
		// This setter goes through sendQ, not send as the other setters here do.
		sendQ("setName", name);
	}
	
	/**
	 * Gets the device name.
	 * 
	 * @return the device name
	 */
	public String getName() {
		return (String)getObject("getName");
	}
	
	/**
	 * Sets the power state of the device.
	 * 
	 * @param pow the power state
	 */
	public void setPower(boolean pow) {
		send("setPower", pow);
	}
	
	/**
	 * Gets the power state of the device.
	 * 
	 * @return the power state of the device
	 */
	public boolean getPower() {
		return getBool("getPower");
	}
	
	/**
	 * Gets the device type.
	 * 
	 * @return the device type
	 */
	public DeviceType getType() {
		// The int reply is mapped through DeviceType.fromIntValue, so a value it does not know
		// depends on that mapping.
		return DeviceType.fromIntValue(getInt("getType"));
	}

	/**
	 * Gets the model of the device.
	 * 
	 * @return the model of the device
	 */
	public String getModel() {
		return (String)getObject("getModel");
	}

	/**
	 * Gets the port of the given interface name.
	 * 
	 * @param name the interface name
	 * @return the port
	 */
	public Port getPort(String name) {
		// Ports are found here by interface name, and by position with getPortAt, which is bounded
		// by getPortCount.
		return getFactory().getPort(this, name);
	}
	
	/**
	 * Gets the total of available ports of the device.
	 * 
	 * @return the total of available ports of the device
	 */
	public int getPortCount() {
		return getInt("getPortCount");
	}
	
	/**
	 * Gets the port at specified index.
	 * 
	 * @param i the index
	 * @return the port
	 */
	public Port getPortAt(int i) {
		return getFactory().getPortAt(this, i);
	}
	
	/**
	 * Gets the process of the given process name.
	 * 
	 * @param name the process name
	 * @return the process
	 */
	public Process getProcess(String name) {
		return getFactory().getProcess(this, name);
	}
	
	/**
	 * Adds a module to this device.
	 * 
	 * @param slot the module slot
	 * @param type the module type
	 * @param model the module model
	 * @return If success: true; else: false
	 */
	public boolean addModule(String slot, ModuleType type, String model) {
		// The module type is sent as its int value, not the enum. A null type throws
		// NullPointerException before anything is sent.
		return getBool("addModule", slot, type.getIntValue(), model);
	}
	
	/**
	 * Removes a module from the device.
	 * 
	 * @param slot the module slot
	 * @return If success: true; else: false
	 */
	public boolean removeModule(String slot) {
		return getBool("removeModule", slot);
	}

}
