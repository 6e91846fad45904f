package panther.pep;

import javax.swing.JProgressBar;

import pse.util.general.LaunchProgressHandler;
import pse.util.general.ProgressCalculator;

/**
 * This implementation of pse.util.general.LaunchProgressHandler
 * allows us to show the progress of an assessment launch.
 */
public class LaunchProgressImpl extends LaunchProgressHandler {
	
	/**
	 * These are the steps in the launch process, which is different from
	 * the VerifyProgressImpl.  These steps are declared in the same order
	 * as the steps are performed.
	 */
	protected enum Step {
		/**
		 * Each step's ordinal indexes STEP_COSTS and STEP_LABELS. Reordering or inserting a
		 * constant needs the same change in both arrays.
		 */
		LAUNCHING_ASSESSMENT,
		GET_SESSION_INFO,
		INITIALIZE_RESULT,
		FIND_IPC_PORT,
		LAUNCH_PACKET_TRACER,
		CONNECT_PACKET_TRACER,
		DISABLE_PACKET_TRACER,
		LOAD_PKA,
		ENABLE_PACKET_TRACER
	}
	
	//  These two arrays must remain synchronized to each other.
	protected static final int[] STEP_COSTS  = {4, 222, 22, 66, 110, 66, 
		22, 66, 22};
	/**
	 * The costs total 600, so GET_SESSION_INFO at 222 takes about 37% of the bar and
	 * LAUNCHING_ASSESSMENT at 4 takes under 1%.
	 */
	protected static String[] STEP_LABELS;	// Initialized later
	
	protected ProgressCalculator progressCalculator;
	
	//***********************************************************************
	// Public Methods
	//***********************************************************************
	
	/**
	 * Build a object for us to show progress.
	 * @param bar  A progress bar.
	 */
	public LaunchProgressImpl(JProgressBar bar) {
		// Labels are built once and shared by all instances. initialize repeats the null check
		// under the class lock, so two constructors racing here do not both build them.
		if (STEP_LABELS == null) initialize();
		progressCalculator = new ProgressCalculator(bar, STEP_COSTS, 
				STEP_LABELS);
	}
	
	public void begin() {
		progressCalculator.begin();
	}
	
	public void startLaunchingAssessment() {
		progressCalculator.startStep(Step.LAUNCHING_ASSESSMENT.ordinal());
	}
	
	public void startGetSessionInfo() {
		progressCalculator.startStep(Step.GET_SESSION_INFO.ordinal());
	}
	
	public void startInitializeResult() {
		progressCalculator.startStep(Step.INITIALIZE_RESULT.ordinal());
	}
	
	public void startFindIpcPort() {
		progressCalculator.startStep(Step.FIND_IPC_PORT.ordinal());
	}

	public void startLaunchPacketTracer() {
		progressCalculator.startStep(Step.LAUNCH_PACKET_TRACER.ordinal());
	}

    public void startConnectPacketTracer() {
		progressCalculator.startStep(Step.CONNECT_PACKET_TRACER.ordinal());
	}
    
	public void startDisablePacketTracer() {
		progressCalculator.startStep(Step.DISABLE_PACKET_TRACER.ordinal());
	}
	
    public void startLoadPka() {
		progressCalculator.startStep(Step.LOAD_PKA.ordinal());
	}
    
	public void startEnablePacketTracer() {
		progressCalculator.startStep(Step.ENABLE_PACKET_TRACER.ordinal());
	}
	
	public void end() {
		progressCalculator.end();
	}
	
	
	//***********************************************************************
	// Protected Methods
	//***********************************************************************
	
	/**
	 * Perform the steps in initializing ourselves.
	 */
	protected static synchronized void initialize() {
		if (STEP_LABELS != null) return;
		int i = 0;
		// There is one label more than there are steps: nine step labels plus a final "Launch
		// Finished", ten in all.
		STEP_LABELS = new String[STEP_COSTS.length + 1];
		STEP_LABELS[i++] = "Initialization";
		STEP_LABELS[i++] = "Download Assessment";
		STEP_LABELS[i++] = "Prepare Assessment";
		STEP_LABELS[i++] = "Determine Connection";
		STEP_LABELS[i++] = "Start Packet Tracer";
		STEP_LABELS[i++] = "Connect to Packet Tracer";
		STEP_LABELS[i++] = "Prepare for Loading";
		STEP_LABELS[i++] = "Load Assessment into Packet Tracer";
		STEP_LABELS[i++] = "Customize Packet Tracer";
		STEP_LABELS[i++] = "Launch Finished";
	}
}
