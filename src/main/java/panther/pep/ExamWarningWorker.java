package panther.pep;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

import panther.util.general.Constants;
import panther.util.general.ProportionalBox;
import panther.util.general.ProportionalLayoutManager;
import panther.xp.XPass;

import pse.pt.PacketTracer;
import pse.util.general.ApplicationError;
import pse.util.general.Utilities;
import pse.util.general.VerifyProgress;

import quanevel.AppletWorker;
import quanevel.DelegatorApplet;
import quanevel.JreInfo;
import quanevel.PacketTracerLocator;

/**
 *  The work done by this applet determines whether or not an exam assessment
 *  can be launched on a PC.  We try to find an appropriate version of PT, launch
 *  it and check that we're successful.  If there is any problem, we immediately
 *  stop the process; we don't try to function in a degraded mode.
 */
public class ExamWarningWorker implements AppletWorker {
	
	/**
	 * The worker thread sets packetTracer, xpass and verifyProgress, and the event and error paths
	 * read them.
	 */
	protected DelegatorApplet applet;
	protected Thread packetTracerWork;
	protected JProgressBar progressBar;
	protected JButton startAssessmentButton;
	
	/** A connection to the student's copy of Packet Tracer. */
	protected PacketTracer packetTracer;
	
	/** An XPass instance for this assessment session. */
	protected XPass xpass;
	
	/** Cleared if there is any problem launching PT, true otherwise. */
	protected boolean canStartAssessment = true;
	
	protected String ptaAuthentication;
	protected String ptaLocation;
	
	protected String [] allowedPtVersions;
	protected String [] disallowedPtVersions;
	
	protected VerifyProgress verifyProgress;
	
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
		// Create a progress bar and a button.
		progressBar = new JProgressBar(SwingConstants.HORIZONTAL);
		
		//  Create a button for launching the assessment; but don't enable
		//  it yet.
		startAssessmentButton = new JButton("Start Assessment");
		startAssessmentButton.addActionListener(this);
		startAssessmentButton.setBorder(
				BorderFactory.createBevelBorder(BevelBorder.RAISED));
		startAssessmentButton.setEnabled(false);
		
		//  Use a proportional layout.
		applet.setLayout(new ProportionalLayoutManager());
		applet.add(progressBar, new ProportionalBox(5, 2, 90, 47));
		applet.add(startAssessmentButton, new ProportionalBox(25, 51, 50, 47));
		
		// Don't show ourselves until we've finished initializing.
		applet.setVisible(false);		
	}

	public void init() {
		try {
			// Set our background color, if desired.
			String colorString = getParameter("backgroundcolor");
			if (colorString != null && colorString.length() > 0) {
				try {
					// The parameter is a hex RGB value; for example "336699" gives red 0x33, green
					// 0x66 and blue 0x99. A value that does not parse leaves the default colors.
					Color color = new Color(
							Integer.parseInt(colorString, 16));
					applet.setBackground(color);
					applet.getContentPane().setBackground(color);
					
					// We want the progress bar to be hidden on the background.
					progressBar.setBackground(applet.getBackground());

					// The button gets special treatment.
					startAssessmentButton.setBackground(Color.LIGHT_GRAY);
				}
				catch (Throwable t) { Utilities.checkIgnore(t); }	
			}
			
			// See if there is a parameter telling us which PT versions we're
			// allowed to use.  If not, we default to "5.2"; the value from
			// Constants is used only if processing the parameter fails.
			// This compatibility check is turned on so that the applet can't continue
			// if PT is the wrong version.
			try {
				// Entries are separated by ";". For example, "5.2;5.3" gives two prefixes, each
				// matched with startsWith against the PT version.
				String versionList = getParameter("allowedptversions", "5.2");
				allowedPtVersions = versionList.split(";");
			}
			catch (Throwable t) {
				Utilities.check(t);
				allowedPtVersions = Constants.ALLOWED_PT_VERSIONS;
			}
			
			// See if there is a parameter telling us which PT versions we're
			// not allowed to use.
			try {
				String versionList = getParameter(
						"disallowedptversions", "");
				// A blank parameter must become an empty array rather than split into {""}. Every
				// version starts with the empty string, so that entry would reject all versions.
				if (versionList != null && versionList.trim().length() != 0) {
					disallowedPtVersions = versionList.split(";");
				}
				else {
					disallowedPtVersions = new String [0];
				}
			}
			catch (Throwable t) {
				Utilities.check(t);
				disallowedPtVersions = Constants.DISALLOWED_PT_VERSIONS;
			}
			
			// Both are resolved relative to the PT home directory in checkPtaFile. With the
			// defaults, the file sought is <home>/extensions/ptaplayer/ptaplayer.pta.
			ptaLocation = getParameter("ptaplayerlocation", "extensions/ptaplayer");
			ptaAuthentication = getParameter("ptaplayerauthentication", "ptaplayer.pta");
			
    		// We are done initializing our UI.  So make ourselves visible.
    		applet.setVisible(true);
    		
    		// Begin a thread which will check if we can launch PT.
			packetTracerWork = new Thread() {
				public void run() {
					launchPacketTracer();
				}
			};
			packetTracerWork.start();
		}
		catch (Throwable t) {
			handleTopLevelThrowable(t);
		}
	}
	
	public void start() {	// Nothing to do.
	}
	
	/**
	 * Launch the assessment once the user presses the button.
	 */
	public void actionPerformed(ActionEvent event) {
		try {
			// Disabled first so a second press cannot open the exam page twice.
			startAssessmentButton.setEnabled(false);
			applet.getAppletContext().showDocument(xpass.getExamURL());
		}
		catch (Throwable t) {
			handleTopLevelThrowable(t);
		}
	}
	
	public void stop() {	// Nothing to do.
	}
	
	public void destroy() {
		closePacketTracer();
	}
	
	/*************************************************************************
	 * Internal Methods
	 *************************************************************************/
	
	/**
	 * Handle a throwable which got to the top level of the worker thread.
	 * We try to report the error to the user, if possible.  Otherwise,
	 * we throw an error.
	 * @param thrown  A throwable or error.
	 */
	protected void handleTopLevelThrowable(Throwable thrown) {
		// Cleared before anything else, so a worker thread that is still running never enables the
		// button at the end of its checks.
		canStartAssessment = false;
		
		// Make sure that the exception/error isn't serious.
		try {
			Utilities.checkSwallow(thrown);
		}
		catch (Throwable verificationError) {
			Utilities.println("Error in checkSwallow: " + verificationError);
			Utilities.check(verificationError);
		}

		// Handle all of the normal errors.
		String problem = "";
		// Each id names an entry in the user message properties and is passed on to simpleError.
		// Any throwable not listed maps to "unknownjavaerror".
		if (thrown instanceof ApplicationError.IpcError) {
			problem = "ipcerror";
		}
		else if (thrown instanceof ApplicationError.NoIpcPort) {
			problem = "noipcport";
		}
		else if (thrown instanceof ApplicationError.PacketTracerConnectTimeOut) {
			problem = "ptconnecttimeout";
		}
		else if (thrown instanceof ApplicationError.PacketTracerLaunch) {
			problem = "ptlaunch";
		}
		else if (thrown instanceof ApplicationError.ParameterProcessing) {
			problem = "parameterprocessing";
		}
		else if (thrown instanceof ApplicationError.PacketTracerVersionProblem) {
			problem = "ptversionproblem";
		}
		
		// Otherwise, something new must have happened and the programmers need
		// to figure it out.
		else { 
			problem = "unknownjavaerror";
		}
		
		// Close PT and report the error to the user.
		simpleError(problem, thrown);
	}
	
	/**
	 * The work done by the worker thread.
	 */
	protected void launchPacketTracer() {
		try {
			// We are going to verify that we are able to parse the parameters of
			// this applet (which are used to complete the grading request), and 
			// be ready to launch Packet Tracer.  If so, then the button for
			// launching the assessment is enabled, and the user can do so. 
			verifyProgress = new VerifyProgressImpl(progressBar);
			verifyProgress.begin();
			progressBar.setVisible(true);
			verifyProgress.startPreparation();
			
			//  Since this work is being done in a separate thread, we
			//  need to wait until all of the UI settings have occurred
			//  before messing with them any further.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run(){
	            	applet.repaint();
	            }
			});

			xpass = new XPass();
			// xpass is set only here, and noPacketTracer, ptaMissing and simpleError all report
			// through it.
			xpass.initialize(applet, getParameter("message"));
			verifyProgress.finishPreparation();
			
			// See if we can find the PT application.
			verifyProgress.startFindPacketTracer();
			// A missing PT, or a missing PTA file below, is reported through its own page rather
			// than as an error. The method returns with the button still disabled.
			if (checkForPacketTracer() == false) {
				noPacketTracer();
				return;
			}
			verifyProgress.finishFindPacketTracer();

			// See if we can find the PTA file.
			verifyProgress.startFindPtaFile();
			if (checkPtaFile() == false) {
				ptaMissing(ptaAuthentication, ptaLocation);
				return;
			}
			verifyProgress.finishFindPtaFile();
			
			//  Start up a connection to Packet Tracer so that we can show
			//  the user that PT works.
			verifyProgress.startFindIpcPort();
			// Ports are searched from 39500. Zero or a negative result means no port was free.
			int ipcPort = PacketTracer.findOpenIpcPort(Constants.INITIAL_EXAM_WARNING_PORT);
			verifyProgress.finishFindIpcPort();
			if (ipcPort <= 0) {
			    throw new ApplicationError.NoIpcPort();
			}
			
			//  Create the PT object.
			packetTracer = new PacketTracer("localhost", ipcPort, true);
			verifyProgress.startLaunchPacketTracer();
			packetTracer.launch(applet.getLocator());
			verifyProgress.finishLaunchPacketTracer();
			
			// Connect to PT.
			verifyProgress.startConnectPacketTracer();
			packetTracer.connect();
			verifyProgress.finishConnectPacketTracer();
			
			// Make sure that PT is the right version.
			verifyProgress.startCheckPacketTracerVersion();
			checkPacketTracerVersion();
			verifyProgress.finishCheckPacketTracerVersion();
			
			// Disconnect from and shutdown PT.
			verifyProgress.startClosePacketTracer();
			// PT is launched here only to prove that it starts, connects and has an accepted
			// version. It is closed again before the button is enabled, and the button opens the
			// exam URL rather than using this connection.
			closePacketTracer();
			verifyProgress.finishClosePacketTracer();
			
			//  We can now ensure that the assessment can be launched
			//  without any error.
			verifyProgress.end();
			progressBar.setVisible(false);
			
			//  Provide a little extra time before the button is actually
			//  enabled so that there's time for the finish message to catch
			//  a sub-second glance.
			Utilities.guaranteedSleep(Constants.ONE_SECOND_IN_MILLISECONDS);
			// The flag is rechecked because an error reported after the checks began clears it,
			// and the button must then stay disabled.
			if (canStartAssessment) startAssessmentButton.setEnabled(true);
		}
		catch (Throwable t) {
			handleTopLevelThrowable(t);
		}
	}
	
	/**
	 *  See if this PC has an installation of Packet Tracer.
	 *  @return  True if there is an executable version of PT.
	 */
	protected boolean checkForPacketTracer() {
		try {
			PacketTracerLocator loc = applet.getLocator();
			// A missing locator counts as no PT.
			return (loc != null && loc.executableExists());
		}
		
		// If we get any kind of throwable, we just say no.
		catch (Throwable t) {
			Utilities.checkSwallow(t);
			return false;
		}
	}
	
	/**
	 *  See if this PC has an version of the PTA player file.
	 *  @return  True if there is an PTA file installed for PT on this PC.
	 */
	protected boolean checkPtaFile() {
		try {
			PacketTracerLocator loc = applet.getLocator();
			if (loc == null) return false;
			
			File homeDirectory = loc.getHomeDirectory();
			if (homeDirectory == null) return false;
			File ptaDirectory = new File(homeDirectory, ptaLocation);
			if (ptaDirectory == null 
					|| ptaDirectory.exists() == false
					|| ptaDirectory.isDirectory() == false) {
				return false;
			}
			
			File ptaAuthenticationFile = new File(ptaDirectory, ptaAuthentication);
			if (ptaAuthenticationFile == null 
					|| ptaAuthenticationFile.exists() == false) {
				return false;
			}
			return true;
		}
		
		// If we get any kind of throwable, we just say no.
		catch (Throwable t) {
			Utilities.checkSwallow(t);
			return false;
		}
	}
	
	/**
	 * Make sure that the version of the Packet Tracer is acceptable to this
	 * software.  Throws an error if PT is the wrong version.
	 */
	protected void checkPacketTracerVersion() {
		
		// Get the PT version.
		String ptVersion = packetTracer.getVersion();
		// A PT that reports no version is treated like a wrong version.
		if (ptVersion == null) {
			throw new ApplicationError.PacketTracerVersionProblem();
		}
		
		// Record the version and check it against the allowed and
		// disallowed lists.
		JreInfo.soleInstance().ptVersion().setValue(ptVersion);
		Utilities.println("\n\nPT Version = <" + ptVersion + ">\n");
		boolean versionIsOk = false;

		//  We first scan for versions which are not allowed.
		for (int i = 0; i < disallowedPtVersions.length; ++i) {
			if (ptVersion.startsWith(disallowedPtVersions[i])) {
				throw new ApplicationError.PacketTracerVersionProblem();
			}
		}
		
		//  If we have not found a match, we look for a good match.
		for (int i = 0; i < allowedPtVersions.length; ++i) {
			if (ptVersion.startsWith(allowedPtVersions[i])) {
				versionIsOk = true;
				break;
			}
		}
		
		//  If we did not find a match, we shut down.
		if (versionIsOk == false) {
			throw new ApplicationError.PacketTracerVersionProblem();
		}
	}
	
	/**
	 *  Disconnect from and shutdown PT.
	 */
	protected void closePacketTracer() {
		if (packetTracer != null) {
			try {
				packetTracer.shutDown();
			}
			catch (Throwable t) {
				Utilities.checkSwallow(t);
			}
			// Cleared even when shutDown fails, so later calls from destroy or the error paths
			// skip both the shutdown and the 3 second wait.
			packetTracer = null;
			// Waits 3 seconds only when a connection was open; with none, it returns at once.
			Utilities.guaranteedSleep(Constants.PACKET_TRACER_CLOSE_TIME);
		}
	}
	
	/**
	 * Get a parameter from our HTML tag.
	 * @param name  The name of the parameter.
	 */
	protected String getParameter(String name) {
		return applet.getParameter(name);
	}
	
	/**
	 * Get a parameter from our HTML tag or a default value.
	 * @param name  The name of the parameter.
	 * @param defaultValue  The value which will be returned if the parameter
	 *                      is absent.
	 */
	protected String getParameter(String name, String defaultValue) {
		String value = getParameter(name);
		// Only an absent parameter takes the default; an empty value is returned as it is.
		return (value == null) ? defaultValue : value;
	}
	
	/**
	 * The user is trying to take an assessment, but Packet Tracer is
	 * not available.  We need to report this to the web server and
	 * change our own situation accordingly.
	 */
	protected void noPacketTracer() {
		// verifyProgress is null if the failure came before launchPacketTracer created it.
		if (verifyProgress != null) verifyProgress.end();
		progressBar.setVisible(false);
		
		// Shut down PT, if we have already launched it.
		closePacketTracer();
		
		// Now report to the web server, saying that we found no PT.
		try {
			applet.getAppletContext().showDocument(xpass.getNoPacketTracerURL());
		}
		catch (Throwable t) {
			Utilities.check(t);
			// When called from launchPacketTracer, this Error is caught there and passed to
			// handleTopLevelThrowable, which reports it as "unknownjavaerror".
			throw new Error(
					"Unable to continue processing; no way to report error: "
					+ "No Packet Tracer.\n"
					+ "Message ID: AP-EW-003", t);
		}
	}
	
	/**
	 * The user is trying to take an assessment, but the user has
	 * not yet installed the PTA player plug in.  We need to
	 * report this to the web server and change our own situation accordingly.
	 */
	protected void ptaMissing(String fileName, String directory) {
		if (verifyProgress != null) verifyProgress.end();
		progressBar.setVisible(false);
		
		// Shut down PT, if we have already launched it.
		closePacketTracer();
		
		// Now report to the web server, saying that the PTA file is missing.
		try {
			applet.getAppletContext().showDocument(xpass.getPtaMissingURL(fileName, directory));
		}
		catch (Throwable t) {
			Utilities.check(t);
			throw new Error(
					"Unable to continue processing; no way to report error: "
					+ "PTA Missing.\n"
					+ "Message ID: AP-EW-001", t);
		}
	}
	
	/**
	 * Report an error to the server and show the general error page to
	 * the user.  If we can't communicate the error with the server, we
	 * throw an error.
	 * @param id  A string which is an index into the properties file for
	 *            messages to the user.
	 * @param problem  The throwable to be reported to the server.
	 */
	protected void simpleError(String id, Throwable problem) {
		if (verifyProgress != null) verifyProgress.end();
		progressBar.setVisible(false);
		closePacketTracer();
		
		// Now report the error to the web server.
		try {
			xpass.reportGeneralError(applet.getDocumentBase(), id, problem);
			applet.getAppletContext().showDocument(
					xpass.getGeneralErrorURL(applet.getDocumentBase(), id, problem));
		}
		catch (Throwable t) {
			Utilities.check(t);
			// This Error is not caught in handleTopLevelThrowable, so it leaves the calling thread
			// or event handler.
			throw new Error(
					"Unable to continue processing; no way to report error: " 
					+ id + ".\n"
					+ "Message ID: AP-EW-002", t);
		}
	}
}
