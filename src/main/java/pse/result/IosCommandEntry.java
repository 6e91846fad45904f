package pse.result;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * A command entered at a device's command line: the device's time, the device, the prompt the
 * command was typed at and the command.
 */
public class IosCommandEntry extends IosLogEntry {
	
	/*  XML Representation:
	 * 
	 *  <ios-command-entry device-time="..." device="..." prompt="..." command="..."/>
	 */
	
	protected String deviceTime;
	protected String device;
	protected String prompt;
	protected String command;
	
	public IosCommandEntry() {}
	
	public IosCommandEntry(String deviceTime, String device, String prompt, String command) {
		this.deviceTime = deviceTime;
		this.device = device;
		this.prompt = prompt;
		this.command = command;
	}

	public String getElementName() {
		return "ios-command-entry";
	}
	
	public boolean hasAttributes() { return true; }
	
	public String getDeviceTime() { return deviceTime; }
	
	public String getDevice() { return device; }
	
	public String getPrompt() { return prompt; }
	
	public String getCommand() { return command; }
	
	//=============================== Writing XML ===============================//

	protected void addAttributes(XmlWriter writer) {
		super.addAttributes(writer);
		writer.addAttribute("device-time", deviceTime);
		writer.addAttribute("device", device);
		writer.addAttribute("prompt", prompt);
		writer.addAttribute("command", command);
	}
	
	//=============================== Reading XML ===============================//
	
	protected void readAttributes(Node thisNode) {
		super.readAttributes(thisNode);
		deviceTime = XmlUtils.getAttribute(thisNode, "device-time");
		device = XmlUtils.getAttribute(thisNode, "device");
		prompt = XmlUtils.getAttribute(thisNode, "prompt");
		command = XmlUtils.getAttribute(thisNode, "command");
	}

}
