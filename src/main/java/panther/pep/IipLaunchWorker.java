package panther.pep;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.border.BevelBorder;

import panther.util.general.Constants;
import panther.xp.XPass;

import pse.pt.PacketTracer;
import pse.result.Result;
import pse.util.general.Utilities;

import quanevel.AppletWorker;
import quanevel.DelegatorApplet;

/**
 *  The work done by this worker is launching the student's copy of PT with the 
 *  student's session loaded into PacketTracer.
 */
public class IipLaunchWorker implements AppletWorker {
	
	protected DelegatorApplet applet;
	
	/** An XPass instance for this assessment session. */
	protected XPass xpass;
	
	/** A connection to the student's copy of Packet Tracer. */
	protected PacketTracer packetTracer;
	
	protected JButton launchButton;

	/*************************************************************************
	 * Public Methods
	 *************************************************************************/
	
	public void setApplet(DelegatorApplet delegatorApplet) {
		applet = delegatorApplet;
	}
	
	public String getBuildVersion() {
		return "jackrabbit011";
	}
	
	public Date getLoadDate() {
		return Constants.LOAD_DATE;
	}
	
	public void instanceCreation() {
		//  Create a button for launching the student's PKA.
		launchButton = new JButton("Launch Student's PKA");
		launchButton.addActionListener(this);
		launchButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		// Unlike the exam warning worker, this button is usable at once; no checks run before
		// launching.
		launchButton.setEnabled(true);
		applet.add(launchButton);
		
		// Don't show ourselves until we've finished initializing.
		applet.setVisible(false);		
	}

	public void init() {
		// Set our background color, if desired.
		String colorString = getParameter("backgroundcolor");
		if (colorString != null && colorString.length() > 0) {
			try {
				Color color = new Color(Integer.parseInt(colorString, 16));
				applet.setBackground(color);
				applet.getContentPane().setBackground(color);
				launchButton.setBackground(Color.LIGHT_GRAY);
			}
			catch (Throwable t) { Utilities.checkIgnore(t); }	
		}
		
		// xpass exists only after init, and launchPacketTracer needs it for the session XML.
		xpass = new XPass();
		xpass.initialize(applet, getParameter("message"));
		
    		// We are done initializing our UI.  So make ourselves visible.
    		applet.setVisible(true);
	}
	
	public void start() {	// Nothing to do.
	}
	
	public void actionPerformed(ActionEvent event) {
		// Runs on the event dispatch thread, so the applet UI does not respond until PT is
		// launched and the PKA is loaded.
		launchPacketTracer();
	}
	
	public void stop() {	// Nothing to do.
	}
	
	public void destroy() {
	}
	
	/*************************************************************************
	 * Internal Methods
	 *************************************************************************/
	
	/**
	 * Launch PT and load the student's PKA into it.
	 */
	protected void launchPacketTracer() {
		try {
			// Ports are searched from 39000, a different range from the exam warning worker's
			// 39500.
			int ipcPort = PacketTracer.findOpenIpcPort(Constants.DEFAULT_IPC_PORT);
			
			//  Create the PT object.
			packetTracer = new PacketTracer("localhost", ipcPort, false);
			
			// Launch PT.
			packetTracer.launch(applet.getLocator());
			
			// Connect to PT.
			packetTracer.connect();
			
			// Load the student's PKA file into the running PT.
			String xml = xpass.getSessionXml();
			Result result = initializeResult(xml);
			// Only the most recent PKA in the session result is loaded.
			byte [] studentPkaBytes = result.getLatestPkaBytes();
			packetTracer.loadBytes(studentPkaBytes, "Academy Connection Assessment");
		}
		catch (Throwable t) {
			// Every failure ends here, including an unparsable session XML, and is shown to the
			// user.
			Utilities.checkSwallow(t);
			Utilities.warn("Unable To Launch Student's PKA", t.toString());
		}
	}
	
	/** 
	 * Parse the XML, filling the Result object.
	 * @return  A Result object which has the Result XML parsed.
	 */
	protected Result initializeResult(String xml) throws Exception {
		// Initialize the result class.
		Result result = new Result();
		try {
			result.read("Downloaded XML", xml);
		}
		catch (Throwable t) {
			// Wrapped as an Error, which launchPacketTracer catches along with every other
			// failure.
			throw new Error("Unable to parse session XML", t);
		}
		return result;
	}
	
	/**
	 * Get a parameter from our HTML tag.
	 * @param name  The name of the parameter.
	 */
	protected String getParameter(String name) {
		return applet.getParameter(name);
	}
}
