/*
 * Runs one timed assessment session inside an applet: it builds a small panel with a time label,
 * submit and save-and-continue buttons and a progress bar, downloads session XML from xpass, then
 * launches and connects a local packetTracer process on an open IPC port and loads the latest work
 * bytes into it. Once launch finishes it sets timersOn, and from then on two daemon timers count
 * down each second and push periodic auto-saves, while a watcher thread notices the process going
 * down. Submit and interrupt both switch the timers off and hand the slow work to a new thread,
 * which disables the interface, saves, closes the process and sends the browser to an xpass URL.
 * Shared flags (timersOn, packetTracerClosed, finalSaveDone, submittedSuccessfully,
 * launchCompleted) decide which paths still act, and handleTopLevelThrowable maps failures to an
 * error type and an error page.
 */
package panther.pep;

import apicore.ptmp.PTSessionClosedError;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.DataFormatException;
import java.util.zip.ZipException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

import panther.util.general.Constants;
import panther.util.general.NoTricksTimerThread;
import panther.util.general.ProportionalBox;
import panther.util.general.ProportionalLayoutManager;
import panther.util.general.WatcherThread;
import panther.util.smalltalk.SimpleBlock;
import panther.util.unicon.GuaranteedAction;
import panther.util.unicon.GuaranteedActionStrict;
import panther.xp.XPass;
import panther.xp.XPassUnavailableException;

import pse.core.PantherEngine;
import pse.pt.PacketTracer;
import pse.result.IosLog;
import pse.result.Result;
import pse.result.Session;
import pse.result.SessionEnd;
import pse.result.SittingEnd;
import pse.result.SittingStart;
import pse.util.general.ApplicationError;
import pse.util.general.InterruptProgress;
import pse.util.general.InterruptProgressHandler;
import pse.util.general.LaunchProgress;
import pse.util.general.SubmitProgress;
import pse.util.general.ThreadUtils;
import pse.util.general.Utilities;

import quanevel.AppletWorker;
import quanevel.DelegatorApplet;
import quanevel.JreInfo;

/**
 * The host calls setApplet before instanceCreation, which dereferences applet, then init, whose
 * xpass is needed by start. The worker passes itself to each button's addActionListener, so button
 * clicks arrive in actionPerformed.
 */
public class ExamWorker 
  implements AppletWorker
{
  public void setApplet(DelegatorApplet applet)
  	{this.applet = applet;}
  
  public String getBuildVersion()
  	{return "jackrabbit011";}
  
  public Date getLoadDate()
  	{return Constants.LOAD_DATE;}

  /**
   * Both buttons start disabled and the applet hidden. init shows the panel, and
   * launchPacketTracer enables the buttons only after the work bytes are loaded.
   */
  public void instanceCreation()
  	{
  		submitButton = new JButton("Submit Assessment");
  		submitButton.addActionListener(this);
      submitButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
      submitButton.setEnabled(false);
      interruptButton = new JButton("Save Assessment and Continue Later");
      interruptButton.addActionListener(this);
      interruptButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
      interruptButton.setEnabled(false);
      timeLabel = new JLabel("Time Remaining: ...");
      timeLabel.setHorizontalAlignment(JLabel.CENTER);
      progressBar = new JProgressBar(JProgressBar.HORIZONTAL);
  		applet.setLayout(new ProportionalLayoutManager());
      applet.add(timeLabel, new ProportionalBox(25, 2, 50, 22));
      applet.add(submitButton, new ProportionalBox(25, 27, 50, 22));
      applet.add(interruptButton, new ProportionalBox(25, 52, 50, 22));
      applet.add(progressBar, new ProportionalBox(5, 76, 90, 22));
      applet.setVisible(false);
  	}
  
  public void init()
  	{
  		try
  			{
  				String colorString;
  				// The parameter is read as a hex RGB number, so "FFFFFF" parses to 16777215 and
  				// gives white. A malformed value is passed to checkIgnore, leaving the default
  				// colors and letting init carry on.
  				colorString = getParameter("backgroundcolor");
  				if (colorString != null && colorString.length() > 0)
  					try
  						{
  							Color color;
  							color = new Color(Integer.parseInt(colorString, 16));
  							applet.setBackground(color);
  							applet.getContentPane().setBackground(color);
  							submitButton.setBackground(Color.LIGHT_GRAY);
  							interruptButton.setBackground(Color.LIGHT_GRAY);
  							timeLabel.setBackground(applet.getBackground());
  							progressBar.setBackground(applet.getBackground());
  						}
  					catch (Throwable t)
  						{
  							Utilities.checkIgnore(t);
  						}
          // xpass must exist before start runs, because start reads its auto-save delay and every
          // save and navigation goes through it.
          xpass = new XPass();
          xpass.initialize(applet, getParameter("message"));
          applet.setVisible(true);          
  			}
  		catch (Throwable t)
  			{
  				handleTopLevelThrowable(t);
  			}
  	}
  
  /**
   * Launch runs on its own thread so this callback returns at once. Both timers start ticking
   * here, but their work is skipped until launchPacketTracer sets timersOn.
   */
  public void start()
  	{
  		try
  			{
  				// start packet tracer launch
  				new Thread()
  					{
  						public void run()
  							{
  								launchPacketTracer();
  							}
  					}.start();          
  				// hook up the second timer
  				secondTimer = 
            new NoTricksTimerThread(Constants.ONE_SECOND_IN_MILLISECONDS)
  						{
  							public void doWork(long elapsedTime)
  								{
                    // Besides this stop check, secondElapsed itself returns early while timersOn
                    // is false.
                    if (!stop)
    									secondElapsed(elapsedTime);
  								}
  						};
  				secondTimer.setDaemon(true);
  				secondTimer.start();
  				// hook up the auto save timer
  				autoSaveTimer = 
            new NoTricksTimerThread(xpass.getAutoSaveDelay())
  						{
  							public void doWork(long elapsedTime)
  								{
                    if (!stop)
    									autoSaveElapsed(elapsedTime);
  								}
  						};
  				autoSaveTimer.setDaemon(true);
  				autoSaveTimer.start();
          // hook up the packet tracer watcher
          packetTracerWatcher = createPacketTracerWatcher();
          packetTracerWatcher.start();
  			}
  		catch (Throwable t)
  			{
  				handleTopLevelThrowable(t);
  			}
  	}
  
  public void actionPerformed(ActionEvent e)
    {
      try
      	{
      		// Sources are compared by identity with the two buttons built in instanceCreation;
      		// anything else is only logged.
      		if (e.getSource() == submitButton)
      			submit(false);
      		else if (e.getSource() == interruptButton)
      			interrupt();
      		else
            Utilities.println("ExamApplet received event " + e + " from unknown source " + e.getSource());
      	}
      catch (Throwable t)
        {
          handleTopLevelThrowable(t);
        }
    }

  /**
   * exiting runs first so the timers stop and close is enabled before the last save and shutdown.
   * makeFinalAutoSave does nothing if a submit or interrupt already saved.
   */
  public void stop()
    {
      try
      	{
      		exiting();
          if (xpassAvailable())
            makeFinalAutoSave(false);
          closePacketTracer();
      	}
      catch (Throwable t)
        {
          handleTopLevelThrowable(t);
        }
    }
  
  /**
   * Same teardown as stop, but failures only go to Utilities.check, so destroy never opens an
   * error page.
   */
  public void destroy()
  	{
      try
      	{
      		exiting();
          if (xpassAvailable())
            makeFinalAutoSave(false);
          closePacketTracer();
      	}
      catch (Throwable t)
        {
          Utilities.check(t);
        }
  	}
  
  protected void allowCloseWindow()
    {
      Utilities.warn("Unable To Close Window",
    		"We are unable to close your browser window at this time.\n" +
    		"You will have to use Task Manager to close it,\n" +
        "or it will be closed when you shut down your computer.");
    }
  
  // auto save reporting progress to a default handler
  protected void autoSave(boolean justGeneratedSittingEndEvent)
    throws Exception
    {
      autoSave(justGeneratedSittingEndEvent, new InterruptProgressHandler());
    }
  
  /**
   * Does nothing unless packetTracer reports isPka. The time used is allowed minus remaining: with
   * 3600000 ms allowed and 600000 ms left it records 3000000. The IOS log and work bytes are
   * pulled before taking the lock. An unavailable server is handed to xpassUnavailable, and any
   * other exception propagates to the caller.
   */
  protected void autoSave(
    boolean justGeneratedSittingEndEvent,
    InterruptProgress progress)
    throws Exception
    {
      if (!packetTracer.isPka())
        return;
      progress.startCloseSession();
      Session session;
      session = pantherResult.getSession();
      Calendar clientTime;
      clientTime = Calendar.getInstance();
      long timeAllowed;
      timeAllowed = session.getTimeAllowed();
      long timeRemaining;
      timeRemaining = getCurrentTimeRemaining();
      long timeUsed;
      timeUsed = timeAllowed - timeRemaining;
      SittingEnd sittingEnd;
      sittingEnd = new SittingEnd();
      sittingEnd.setClientTime(clientTime);
      sittingEnd.setServerTimeForFillIn();
      sittingEnd.setTimeRemaining(timeRemaining);
      sittingEnd.setTimeUsed(timeUsed);
      progress.finishCloseSession();
      IosLog iosLog;
      iosLog = packetTracer.getIosLog(progress, startingLog);
      progress.startWorkProductExtractionBytes();
      byte[] bytes;
      bytes = packetTracer.extractBytes();
      progress.finishWorkProductExtractionBytes();
      String pantherResultXml;
      pantherResultXml = null;
      // Holding pantherResult's monitor keeps the add, generate and restore steps together against
      // any other thread that synchronizes on the same object.
      synchronized (pantherResult)
        {
          pantherResult.noteAutoSave(bytes, iosLog, Calendar.getInstance());
          session.addEvent(sittingEnd);
          progress.startXmlGeneration();
          pantherResultXml = pantherResult.toXmlStringWithDocType();
          progress.finishXmlGeneration();
          // put the original ios log back after generating the XML
          pantherResult.getWorkProduct().setIosLog(startingLog);
          // Periodic saves pass false, so the session is left as it was. Interrupt and teardown
          // saves pass true and keep the SittingEnd in the session.
          if (!justGeneratedSittingEndEvent)
            session.removeEvent(sittingEnd);
        }
      progress.startXmlSubmission();
      try
      	{
      		xpass.putAutoSaveXml(pantherResultXml);
      	}
      catch (XPassUnavailableException ex)
      	{
          Utilities.swallow(ex);
          xpassUnavailable(ex);
      	}
      progress.finishXmlSubmission();
    }
  
  /**
   * Runs on the auto-save timer thread. It skips the save while the timers are off or xpass is
   * down, so no save happens before launch completes or after exiting.
   */
  protected void autoSaveElapsed(long elapsedTime)
  	{
      if (!timersOn)
        return;
  		try
  			{
          if (xpassAvailable())
            autoSave(false);
  			}
  		catch (Throwable t)
  			{
  				handleTopLevelThrowable(t);
  			}
  	}
  
  /**
   * The closed flag is set first so packetTracerClosed() returns early and does not treat this
   * deliberate shutdown as an improper close.
   */
  protected void closePacketTracer()
    {
      packetTracerClosed = true;
      if (packetTracerWatcher != null)
        packetTracerWatcher.halt();
      if (packetTracer != null && packetTracer.isUp())
        {
          packetTracer.enableClose();
          // disableInterface and shutDown have separate try blocks, so shutdown is still tried
          // when disabling fails.
          try
          	{
          		packetTracer.disableInterface();
          	}
          catch (Throwable t)
            {
              Utilities.checkSwallow(t);
            }
          try
          	{
          		packetTracer.shutDown();
          	}
          catch (Throwable t)
            {
              Utilities.checkSwallow(t);
            }
        }
      // The field is cleared even when the process was already down, so packetTracerAvailable is
      // false afterwards.
      packetTracer = null;
    }
  
  protected WatcherThread createPacketTracerWatcher()
    {
      return 
        new WatcherThread()
          {
            // When the process stops answering, the watcher disables itself before calling
            // packetTracerClosed, so it reports the loss only once.
            protected void checkAction()
              throws Exception
              {
                if (!packetTracer.testIfUp())
                  {
                    disable();
                    packetTracerClosed();
                  }
              }
          };
    }
  
  /**
   * Called from stop, destroy, both save threads, simpleError and xpassUnavailable, so it must
   * tolerate repeated calls. Clearing timersOn after launch also makes handleTopLevelThrowable
   * silent.
   */
  protected void exiting()
  	{
      timersOn = false;
      submitButton.setEnabled(false);
      interruptButton.setEnabled(false);
  		secondTimer.shouldStop();
  		autoSaveTimer.shouldStop();
      if (progressBar != null)
        progressBar.setVisible(false);
      if (packetTracerAvailable())
      	try
      		{
      			packetTracer.enableClose();
      		}
      	catch (Throwable t)
      		{
            Utilities.check(t);
      		}
  	}
  
  // returns true if the result was scorable and submitted as a result
  protected boolean finalSave()
  	throws Exception
  	{
      if (!packetTracer.isPka())
        return false;
      submitProgress.startCloseSession();
      Session session;
      session = pantherResult.getSession();
      Calendar clientTime;
      clientTime = Calendar.getInstance();
      long timeAllowed;
      timeAllowed = session.getTimeAllowed();
      long timeRemaining;
      timeRemaining = getCurrentTimeRemaining();
      long timeUsed;
      timeUsed = timeAllowed - timeRemaining;
      SittingEnd sittingEnd;
      sittingEnd = new SittingEnd();
      sittingEnd.setClientTime(clientTime);
      sittingEnd.setServerTimeForFillIn();
      sittingEnd.setTimeRemaining(timeRemaining);
      sittingEnd.setTimeUsed(timeUsed);
      session.addEvent(sittingEnd);
      SessionEnd sessionEnd;
      sessionEnd = new SessionEnd();
      sessionEnd.setClientTime(clientTime);
      sessionEnd.setServerTimeForFillIn();
      sessionEnd.setTimeRemaining(timeRemaining);
      sessionEnd.setTimeUsed(timeUsed);
      session.addEvent(sessionEnd);
      submitProgress.finishCloseSession();
      Result engineResult;
      engineResult = 
        new PantherEngine().extractResult(
          session, startingLog, packetTracer, submitProgress);
      if (engineResult == null)
        {
          // result not scorable
          submitProgress.startXmlGeneration();
          String pantherResultXml;
          pantherResultXml = pantherResult.toXmlStringWithDocType();
          submitProgress.finishXmlGeneration();

          submitProgress.startXmlSubmission();
          try
          	{
          		xpass.putUnscorableXml(pantherResultXml);
          	}
          catch (XPassUnavailableException ex)
          	{
              Utilities.swallow(ex);
              xpassUnavailable(ex);
          	}
          submitProgress.finishXmlSubmission();
        }
      else
        {
          // result scorable
          submitProgress.startXmlGeneration();
          String resultXml;
          resultXml = engineResult.toXmlStringWithDocType();
          submitProgress.finishXmlGeneration();

          submitProgress.startXmlSubmission();
          try
          	{
          		xpass.putResultXml(resultXml);
          	}
          catch (XPassUnavailableException ex)
          	{
              Utilities.swallow(ex);
              xpassUnavailable(ex);
          	}
          submitProgress.finishXmlSubmission();        
        }
      return engineResult != null;
  	}
  
  /**
   * Can go negative: 1800000 at start with 1805000 elapsed gives -5000, which secondElapsed treats
   * as expired. Before any launch it reads -1 minus the elapsed time.
   */
  protected long getCurrentTimeRemaining()
    {
      return timeRemainingAtStart - timeElapsedDuringThisSession;
    }
  
  protected String getParameter(String paramName)
  	{
  		return applet.getParameter(paramName);
  	}
  
  protected void handleTopLevelThrowable(Throwable t)
  	{
      // Ordinary failures during a submit or interrupt are dropped here, because launchCompleted
      // is true and timersOn is false at that point.
      if (launchCompleted && !timersOn)
        // launch has completed and timers are off, so we are
        // submitting or interrupting; errors are not reported
        return;
      try
      	{
      		// A failure inside checkSwallow is only logged, so the error page is still reached.
      		Utilities.checkSwallow(t);
      	}
      catch (Throwable t2)
      	{
          Utilities.println("Error in checkSwallow: " + t2);
          Utilities.check(t2);
      	}
      String errorType;
      errorType = "";
      // With timers off, a closed-session error falls through to simpleError with errorType left
      // empty.
      if (t instanceof PTSessionClosedError)
        {
          // While the exam runs, packetTracerClosed relaunches or opens the interrupted page,
          // and no error page follows.
          if (timersOn)
            {
              packetTracerClosed();
              return;
            }
        }
      else if (t instanceof ApplicationError.GetSessionXml)
        {
          // A session XML failure caused by bad compression or crypto data is reported as nopka,
          // the same as ApplicationError.NoPka. Any other cause, or none, gives getsessionxml.
          Throwable cause;
          cause = t.getCause();
          if (cause != null &&
              (cause instanceof DataFormatException || 
               cause instanceof GeneralSecurityException ||
               cause instanceof ZipException))
            errorType = "nopka";
          else
            errorType = "getsessionxml";
        }
      else if (t instanceof ApplicationError.IpcError)
      	errorType = "ipcerror";
      else if (t instanceof ApplicationError.NoIpcPort)
      	errorType = "noipcport";
      else if (t instanceof ApplicationError.NoPka)
      	errorType = "nopka";
      else if (t instanceof ApplicationError.PacketTracerConnectTimeOut)
      	errorType = "ptconnecttimeout";
      else if (t instanceof ApplicationError.PacketTracerLaunch)
        errorType = "ptlaunch";
      else if (t instanceof ApplicationError.PacketTracerVersionProblem)
        errorType = "ptversionproblem";
      else if (t instanceof ApplicationError.ParameterProcessing)
        errorType = "parameterprocessing";
      else if (t instanceof ApplicationError.PkaVersion)
        errorType = "pkaversion";
      else if (t instanceof ApplicationError.PutSessionXml)
        errorType = "putsessionxml";
      else if (t instanceof ApplicationError.SaveXmlCreation)
        errorType = "savexmlcreation";
      else if (t instanceof ApplicationError.SaveXmlPosting)
        errorType = "savexmlposting";
      else if (t instanceof ApplicationError.SubmissionError)
        errorType = "submission";
      else
        errorType = "unknownjavaerror";
      simpleError(errorType, t);
  	}
  
  /**
   * A parse failure becomes a plain java.lang.Error, which matches no ApplicationError branch, so
   * handleTopLevelThrowable reports it as unknownjavaerror.
   */
  protected Result initializeResult(String sessionXml)
    throws Exception
    {
      Result result;
      result = new Result();
      try
        {
          result.read("Downloaded XML", sessionXml);
        }
      catch (Throwable t)
        {
          throw new Error("Unable to parse session XML", t);
        }
      // The log read from the downloaded XML is kept so autoSave can put it back on the work
      // product after each XML generation.
      startingLog = result.getOrCreateWorkProduct().getOrCreateIosLog();
      JreInfo jreInfo;
      jreInfo = JreInfo.soleInstance();
      SittingStart sittingStart;
      // Browser, OS and install details from JreInfo are written onto the most recent SittingStart
      // in the downloaded session.
      sittingStart = result.getSession().getLatestSittingStart();
      sittingStart.setBrowserName(jreInfo.browserName().getDynamicValue());
      sittingStart.setBrowserVersion(jreInfo.browserVersion().getDynamicValue());
      sittingStart.setOsName(jreInfo.osName().getDynamicValue());
      sittingStart.setOsVersion(jreInfo.osVersion().getDynamicValue());
      sittingStart.setPtHome(jreInfo.ptDirectory().getDynamicValue());
      sittingStart.setPtVersion(jreInfo.ptVersion().getDynamicValue());
      return result;
    }
  
  /**
   * Runs on the event thread. It only stops the timers and the buttons, then leaves the disable,
   * save and close work to a new thread so the label change can paint.
   */
  protected void interrupt()
  	{
      timersOn = false;
      submitButton.setEnabled(false);
      interruptButton.setEnabled(false);
  		secondTimer.shouldStop();
  		autoSaveTimer.shouldStop();
  		timeLabel.setText("Interrupting work, please wait...");
  		new Thread()
  			{
  				public void run()
  					{
  						interruptPacketTracer();
  					}
  			}.start();
  	}
  
  protected void interruptPacketTracer()
  	{
  		try
  			{
          interruptProgress = new InterruptProgressImpl(progressBar);
          interruptProgress.begin();
          progressBar.setVisible(true);
          interruptProgress.startInterruptingAssessment();
          interruptProgress.finishInterruptingAssessment();
          
          interruptProgress.startDisablePacketTracer();
          packetTracer.disableInterface();
          interruptProgress.finishDisablePacketTracer();
          
          // Passing true keeps the SittingEnd event. finalSaveDone is set right after the save, so
          // a later stop or destroy will not auto-save again.
          autoSave(true, interruptProgress);
          finalSaveDone = true;
          interruptProgress.startClosePacketTracer();
          closePacketTracer();
          submittedSuccessfully = true;
          
          interruptProgress.finishClosePacketTracer();
          interruptProgress.startEndAssessment();
          exiting();
          interruptProgress.finishEndAssessment();
          interruptProgress.end();
          progressBar.setVisible(false);
    			// timersOn is already false and launchCompleted true, so a failure anywhere in
    			// this sequence is dropped by handleTopLevelThrowable without an error page.
    			applet.getAppletContext().showDocument(xpass.getInterruptedURL());
  			}
  		catch (Throwable t)
  			{
  				handleTopLevelThrowable(t);
  			}
  	}
  
  /**
   * Runs on the thread started in start, and again on the caller's thread when packetTracerClosed
   * chooses to relaunch. Any step that throws ends the launch through handleTopLevelThrowable.
   */
  protected void launchPacketTracer()
  	{
  		try
  			{
  				GuaranteedAction launchAction = null;
  				
          launchProgress = new LaunchProgressImpl(progressBar);
          launchProgress.begin();
          progressBar.setVisible(true);
          launchProgress.startLaunchingAssessment();
          launchProgress.finishLaunchingAssessment();

          // Repaints on the event thread and waits for it, so the progress bar shows before the
          // blocking session download.
          SwingUtilities.invokeAndWait(
            new Runnable()
              {
                public void run()
                  {
                    applet.repaint();
                  }
              });

          launchProgress.startGetSessionInfo();
          String sessionXml;
          sessionXml = null;
          try
            {
              sessionXml = xpass.getSessionXml();
            }
          catch (XPassUnavailableException ex)
            {
              Utilities.swallow(ex);
              // A reconnect starts a new launch; giving up ends the exam.
              xpassUnavailable(ex);
              return;
            }
          launchProgress.finishGetSessionInfo();

          launchProgress.startInitializeResult();
          pantherResult = initializeResult(sessionXml);
          // The countdown base comes from the XML just downloaded, so a relaunch restarts elapsed
          // time at zero.
          timeRemainingAtStart = pantherResult.getTimeRemaining();
          timeElapsedDuringThisSession = 0;
          launchProgress.finishInitializeResult();
          
          launchProgress.startFindIpcPort();
  				int port;
  				port = 
            PacketTracer.findOpenIpcPort(
              Constants.INITIAL_EXAM_PORT);
          launchProgress.finishFindIpcPort();
  				// A port of zero or less means no open port was found.
  				if (port <= 0)
  					throw new ApplicationError.NoIpcPort();
  				packetTracer = 
            new PacketTracer(
              "localhost", port, false);
          // Reset so that, after a relaunch, packetTracerAvailable and the closed-process handling
          // work again.
          packetTracerClosed = false;

  				launchProgress.startLaunchPacketTracer();
  				packetTracer.launch(applet.getLocator());
  				launchProgress.finishLaunchPacketTracer();

          launchProgress.startConnectPacketTracer();
  				packetTracer.connect();
          launchProgress.finishConnectPacketTracer();
          
          launchProgress.startDisablePacketTracer();
  				packetTracer.disableInterface();
          launchProgress.finishDisablePacketTracer();

          launchProgress.startLoadPka();
          final byte[] finalBytes;
  				try
  					{						
  						finalBytes = pantherResult.getLatestPkaBytes();
  					}
  				catch (Throwable t)
  					{
  						Utilities.check(t);
  						throw new ApplicationError.NoPka(t);
  					}
  				SimpleBlock loadPkaBytes;
  				loadPkaBytes =
  					new SimpleBlock()
  						{
  							public Object evaluate()
  								throws Exception
  								{
                    return
                      packetTracer.loadBytes(
                      	finalBytes, "Academy Connection Assessment");
  								}
  						};
  				// The load runs under a ten-second GuaranteedActionStrict. A timeout or interrupt,
  				// or a false or null return, becomes PkaVersion, while a thrown exception becomes
  				// NoPka.
  				launchAction =
            new GuaranteedActionStrict(
            	"Load PKA Bytes", Constants.TEN_SECONDS_IN_MILLISECONDS,
            	loadPkaBytes, true);
  				launchAction.run();
  				if (launchAction.timedOut() || launchAction.interrupted())
  					throw new ApplicationError.PkaVersion();
  				if (launchAction.erroredOut())
  					{
  						Throwable t;
  						t = launchAction.getThrowable();
  						Utilities.check(t);
  						throw new ApplicationError.NoPka(t);
  					}
  				Boolean resultObject;
  				resultObject = (Boolean) launchAction.getReturnValue();
  				launchAction = null;
  				if (resultObject == null || !resultObject.booleanValue())
  					throw new ApplicationError.PkaVersion();
          launchProgress.finishLoadPka();
  				int attempts;
          // Polls up to 20 times one second apart; if isPka turns true on the third check, the
          // loop has slept twice. If it is still false afterwards, launch fails with PkaVersion.
          for (attempts = 1; 
               attempts <= 20 &&
                 !packetTracer.isPka(); 
               ++ attempts)
  					Utilities.guaranteedSleep(Constants.ONE_SECOND_IN_MILLISECONDS);
  				if (!packetTracer.isPka())
  					throw new ApplicationError.PkaVersion();

          launchProgress.startEnablePacketTracer();
  				packetTracer.enableInterface();  				
          packetTracer.customizeInterfaceForSummativeExam();
          pantherResult.getSession().fillInClientTime(
            Calendar.getInstance());
          // The process clock is set from the same remaining time that seeded
          // timeRemainingAtStart.
          packetTracer.setCountUp(pantherResult.getTimeRemaining());
          // From here both timers do work and closed-process handling becomes active.
          timersOn = true;
          launchProgress.finishEnablePacketTracer();
          packetTracerWatcher.enable();
          launchProgress.end();
          progressBar.setVisible(false);
          Utilities.guaranteedSleep(Constants.ONE_SECOND_IN_MILLISECONDS);
          submitButton.setEnabled(true);
          interruptButton.setEnabled(true);
          // Set last, so errors before this point still produce an error page even while the
          // timers are off.
          launchCompleted = true;
  			}
  		catch (Throwable t)
  			{
  				handleTopLevelThrowable(t);
  			}
  	}
  
  // called when the applet stops or is destroyed, if nothing
  // was saved or submitted yet
  protected void makeFinalAutoSave(boolean submissionWarning)
    {
      // Does nothing once a submit or interrupt has saved. Save failures are swallowed, and the
      // warning appears only when asked for; stop and destroy both pass false.
      if (!submittedSuccessfully && !finalSaveDone)
        {
          if (packetTracerAvailable())
            {
              try
                {
                  autoSave(true);
                }
              catch (Throwable ex)
                {
                  Utilities.checkSwallow(ex);
                }
            }
          if (submissionWarning)
            warnNoSubmit();
        }
    }
  
  /**
   * Requires a live process that has not been marked closed, so it is false after
   * closePacketTracer and before a launch.
   */
  protected boolean packetTracerAvailable()
  	{
      return
        packetTracer != null &&
        !packetTracerClosed &&
        packetTracer.isUp();
    }
  
  protected void packetTracerClosed()
    {
      if (!timersOn || packetTracerClosed)
        // if the timers are off or we already know, we are not
        // going to complain again
        return;
      // The flags are set before the blocking dialog, so the watcher and the error path cannot
      // open a second prompt.
      timersOn = false;
      packetTracerClosed = true;
      submitButton.setEnabled(false);
      interruptButton.setEnabled(false);
      if (Utilities.choose(
            applet,
            "Warning: Packet Tracer Closed Improperly",
            Constants.PACKET_TRACER_CLOSED_MESSAGE))
        {
          // Relaunches on the current thread, downloading fresh session XML and resetting the
          // countdown base.
          launchPacketTracer();
        }
      else
        {
        	URL exitURL = this.xpass.getInterruptedURL();
        	this.applet.getAppletContext().showDocument(exitURL);
        }
    }
  
  // retries the xpass connection for up to an hour, showing progress;
  // restarts on success, otherwise exits
  protected void reconnectToXpass()
    {
      long quitTime;
      // The deadline is one hour from now, one second's milliseconds times the seconds in an hour.
      // The daemon timer advances the monitor once per second while the attempts run.
      quitTime = System.currentTimeMillis() + Constants.ONE_SECOND_IN_MILLISECONDS * Constants.ONE_HOUR_IN_SECONDS;
      final ProgressMonitor progressMonitor;
      progressMonitor =
        new ProgressMonitor(
          applet, "Trying to reconnect to the server ...", "Attempt #1",
          0, 14400);
      TimerTask timerTask;
      timerTask = 
        new TimerTask()
          {
            protected int count = 0;
            public void run()
              {
                progressMonitor.setProgress(count ++);
              }
          };
      Timer timer;
      timer = new Timer("Reconnection Timer", true);
      timer.schedule(timerTask, Constants.ONE_SECOND_IN_MILLISECONDS, Constants.ONE_SECOND_IN_MILLISECONDS);
      int attempts;
      attempts = 1;
      // retry until canceled or the quit time is reached
      boolean canceled;
      // Each failed attempt sleeps five seconds before the next. Success cancels the timer, closes
      // the monitor and calls start again, which relaunches the process and builds new timers.
      while (true)
        {
          progressMonitor.setNote("Attempt #" + (attempts ++));
          if (xpass.reestablish())
            {
              timer.cancel();
              progressMonitor.close();
              start();
    	        return;
            }
          canceled = progressMonitor.isCanceled();
          if (canceled)
            break;
          if (System.currentTimeMillis() >= quitTime)
            break;
          ThreadUtils.guaranteedSleep(Constants.FIVE_SECONDS_IN_MILLISECONDS);
        }
        // failure to reconnect
        timer.cancel();
        progressMonitor.close();
        exiting();
        allowCloseWindow();
    }
  
  /**
   * The measured elapsed time is added, not a fixed second, so a late tick still counts its full
   * delay.
   */
  protected void secondElapsed(long elapsedTime)
  	{
      if (!timersOn)
        return;
  		try
  			{
          timeElapsedDuringThisSession += elapsedTime;
  				long currentTimeRemaining;
          currentTimeRemaining = getCurrentTimeRemaining();
  				// At zero or below, any open warning dialog is closed and the work is submitted
  				// automatically with timeExpired true.
  				if (currentTimeRemaining <= 0)
            {
    					timeLabel.setText("Time Has Run Out");
              JDialog dialog;
              dialog = timeWarningDialog;
              if (dialog != null)
                {
                  dialog.dispose();
                  timeWarningDialog = null;
                }
    					submit(true);
            }
  				else
  					{
  						String milliString = 
  							Utilities.formatMillisecondsAsTimeString(currentTimeRemaining);
  			      timeLabel.setText("Time Remaining: " + milliString);
  						// warnAboutTimeRemaining is cleared before warning, so the warning is
  						// shown at most once a session, on the first tick at or under the
  						// threshold.
  						if (currentTimeRemaining <= Constants.TIME_REMAINING_THRESHOLD &&
  								warnAboutTimeRemaining)
  							{
  								warnAboutTimeRemaining = false;
  								warnTimeLeft(milliString);
  							}
  					}
  			}
  		catch (Throwable t)
  			{
  				handleTopLevelThrowable(t);
  			}
  	}
  
  /**
   * If the error URL lookup fails, it stays null and the reporting steps below still run.
   */
  protected void simpleError(
    String errorType,
    Throwable t)
    {
      URL generalErrorURL;
      generalErrorURL = null;
      try
        {
          generalErrorURL = 
            xpass.getGeneralErrorURL(
              applet.getDocumentBase(), errorType, t);
        }
      catch (Throwable t2)
        {
          Utilities.check(t2);
        }
      simpleError(generalErrorURL, errorType, t);
    }
  
  protected void simpleError(
    URL generalErrorURL,
    String errorType,
    Throwable t)
    {
      // Each step has its own try block, so a failing exiting or report call does not stop
      // navigation. If showDocument fails, the user gets a fatal-error dialog instead.
      try
        {
          exiting();
        }
      catch (Throwable t2)
        {
          Utilities.check(t2);
    		}
      try
        {
          xpass.reportGeneralError(
            applet.getDocumentBase(), errorType, t);
        }
      catch (Throwable t2)
        {
          Utilities.check(t2);
        }
      try
      	{
          applet.getAppletContext().showDocument(generalErrorURL);
      	}
      catch (Throwable t2)
        {
          Utilities.check(t2);
          Utilities.warn(
            "Fatal Error",
            "Unable to continue processing; no way to report error: " + errorType + "." +
            "\nMessage ID: AP-AS-001" +
            "\nError Message: " + t2.getMessage());
        }
    }
  
  /**
   * Called with false from the submit button and with true from secondElapsed when time runs out.
   * Like interrupt, it does the slow work on a new thread.
   */
  protected void submit(boolean timeExpired)
  	{
      timersOn = false;
      submitButton.setEnabled(false);
      interruptButton.setEnabled(false);
  		secondTimer.shouldStop();
  		autoSaveTimer.shouldStop();
  		timeLabel.setText("Submitting work, please wait...");
  		new Thread()
  			{
  				public void run()
  					{
  						submitPacketTracer();
  					}
  			}.start();
  	}
  
  protected void submitPacketTracer()
  	{
  		try
  			{
          submitProgress = new SubmitProgressImpl(progressBar);
          submitProgress.begin();
          progressBar.setVisible(true);
          submitProgress.startSubmittingAssessment();
          submitProgress.finishSubmittingAssessment();

          submitProgress.startDisablePacketTracer();
          packetTracer.disableInterface();
          submitProgress.finishDisablePacketTracer();

          // Waits for a repaint so the disabled state and the progress bar show before the
          // blocking final save.
          SwingUtilities.invokeAndWait(
            new Runnable()
              {
                public void run()
                  {
                    applet.repaint();
                  }
              });
          
    			boolean scorable;
    			scorable = finalSave();
          // Set before closing, so a stop or destroy that arrives during close skips its own
          // auto-save.
          finalSaveDone = true;
          submitProgress.startClosePacketTracer();
    			closePacketTracer();
          submittedSuccessfully = true;

          submitProgress.finishClosePacketTracer();
          submitProgress.startEndAssessment();
    			exiting();
          submitProgress.finishEndAssessment();
          submitProgress.end();
          progressBar.setVisible(false);
          // A scorable result goes to the submit page, and an unscorable one to the unscorable
          // page.
          URL url;
          url =
            scorable
            ? xpass.getSubmitURL()
            : xpass.getUnscorableURL();
    			applet.getAppletContext().showDocument(url);
  			}
  		catch (Throwable t)
  			{
  				handleTopLevelThrowable(t);
  			}
  	}
  
  protected void warnNoSubmit()
    {
      Utilities.warn(
        "Work Not Submitted!", 
    		"Your assessment results have not yet been submitted to XPass.  You must submit them for your work to be scored and for your score to be reported to VDS.");
    }
  
  protected void warnTimeLeft(String timeLeft)
  	{
  		// setVisible on the modal dialog blocks, so it runs on its own thread. While it is shown,
  		// timeWarningDialog holds it so secondElapsed can dispose of it when time runs out.
  		new Thread()
  			{
  				public void run()
  					{
  						String message;
  						// Constants.fillIn puts the formatted time remaining into the message
  						// text.
  						message = 
  							Constants.fillIn(
  								"You have only FOO1 left -- after that time passes, your results will be submitted automatically by the simulation server.\n\n" +
  								"Press OK to return to your activity.",
  								timeLeft);
  						JOptionPane pane;
  						pane = new JOptionPane(message, JOptionPane.WARNING_MESSAGE, JOptionPane.DEFAULT_OPTION);
  						JDialog dialog;
  						dialog = pane.createDialog(null, "Time Warning");
  						timeWarningDialog = dialog;
  						dialog.setVisible(true);
  						dialog.dispose();
  						timeWarningDialog = null;
  					}
  			}.start();
  	}
  
  protected boolean xpassAvailable()
  	{
      return xpass != null && xpass.isUp();
  	}
  
  /**
   * stop first runs exiting, attempts a final auto-save if xpass reports up, and closes the
   * process. The user then chooses between retrying the connection and giving up, which stops
   * everything and asks them to close the window.
   */
  protected void xpassUnavailable(XPassUnavailableException ex)
    {
      try
        {
          stop();
        }
      catch (Throwable t2)
        {
          Utilities.check(t2);
        }
      if (Utilities.choose(
            applet,
            "Warning: Academy Connection Assessment Server Unavailable",
            Constants.XPASS_UNAVAILABLE_MESSAGE))
        {
          reconnectToXpass();
        }
      else
        {
      exiting();
      allowCloseWindow();
        }
    }
  
  // Variables -----------------------------------------------
  
  protected DelegatorApplet applet;
  protected XPass xpass;
  protected PacketTracer packetTracer;
  protected JButton interruptButton;
  protected JButton submitButton;
  protected JLabel timeLabel;
  protected JProgressBar progressBar;
  protected NoTricksTimerThread secondTimer;
  protected NoTricksTimerThread autoSaveTimer;
  protected WatcherThread packetTracerWatcher;
  /**
   * Gates the second timer, the auto-save timer and closed-process handling; it is true only
   * between a finished launch and the next exiting, submit, interrupt or closed-process prompt.
   */
  protected boolean timersOn = false;
  /**
   * Cleared after the first time warning so it is not repeated.
   */
  protected boolean warnAboutTimeRemaining = true;
  protected JDialog timeWarningDialog;
  /**
   * Set once a submit or interrupt has closed the process. With finalSaveDone, it stops
   * makeFinalAutoSave from saving over the submitted work.
   */
  protected boolean submittedSuccessfully = false;
  protected boolean finalSaveDone = false;
  protected Result pantherResult;
  /**
   * The IOS log as downloaded. autoSave restores it on the work product after each XML generation,
   * and the save and extraction calls pass it along.
   */
  protected IosLog startingLog;
  protected LaunchProgress launchProgress;
  protected InterruptProgress interruptProgress;
  protected SubmitProgress submitProgress;
  /**
   * True after a deliberate close or a detected loss of the process. launchPacketTracer resets it
   * to false.
   */
  protected boolean packetTracerClosed = false;
  protected boolean launchCompleted = false;
  /**
   * Remaining time from the downloaded session, kept as -1 until a launch sets it.
   * getCurrentTimeRemaining subtracts timeElapsedDuringThisSession from it.
   */
  protected long timeRemainingAtStart = -1;
  protected long timeElapsedDuringThisSession = 0;
}
