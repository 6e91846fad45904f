package panther.pep;

import javax.swing.JProgressBar;

import panther.util.general.Constants;

import pse.util.general.ProgressCalculator;
import pse.util.general.VerifyProgress;

/**
 * This implementation of pse.util.general.VerifyProgress
 * allows us to show the progress of checking that an assessment can be launched.
 */
public class VerifyProgressImpl implements VerifyProgress {
	
	/**
	 * These are the steps in the verify process, declared in the same order
	 * as the steps are performed.  Each step's ordinal indexes STEP_COSTS and
	 * STEP_LABELS.
	 */
	protected enum Step {
		PREPARATION,
		FIND_PACKET_TRACER,
		FIND_PTA_FILE,
		FIND_IPC_PORT,
		LAUNCH_PACKET_TRACER,
		CONNECT_PACKET_TRACER,
		CHECK_PACKET_TRACER_VERSION,
		CLOSE_PACKET_TRACER
	}
	
	//  These two arrays must remain synchronized to each other; the labels
	//  hold one more entry, shown when the verify is finished.
	protected static final int[] STEP_COSTS  = {4, 22, 22, 66, 110, 222,
		22, 132};
	protected static final String[] STEP_LABELS = {
		Constants.VERIFY_PROGRESS_PREPARATION,
		Constants.VERIFY_PROGRESS_FIND_PACKET_TRACER,
		Constants.VERIFY_PROGRESS_FIND_PTA_FILE,
		Constants.VERIFY_PROGRESS_FIND_IPC_PORT,
		Constants.VERIFY_PROGRESS_LAUNCH_PACKET_TRACER,
		Constants.VERIFY_PROGRESS_CONNECT_PACKET_TRACER,
		Constants.VERIFY_PROGRESS_CHECK_PACKET_TRACER_VERSION,
		Constants.VERIFY_PROGRESS_CLOSE_PACKET_TRACER,
		Constants.VERIFY_PROGRESS_FINISHED
	};
	
	protected ProgressCalculator progressCalculator;
	
	/**
	 * Build a object for us to show progress.
	 * @param bar  A progress bar.
	 */
	public VerifyProgressImpl(JProgressBar bar) {
		progressCalculator = new ProgressCalculator(bar, STEP_COSTS, 
				STEP_LABELS);
	}
	
	public void begin() {
		progressCalculator.begin();
	}
	
	public void startPreparation() {
		progressCalculator.startStep(Step.PREPARATION.ordinal());
	}
	
	public void startFindPacketTracer() {
		progressCalculator.startStep(Step.FIND_PACKET_TRACER.ordinal());
	}
	
	public void startFindPtaFile() {
		progressCalculator.startStep(Step.FIND_PTA_FILE.ordinal());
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
	
	public void startCheckPacketTracerVersion() {
		progressCalculator.startStep(Step.CHECK_PACKET_TRACER_VERSION.ordinal());
	}
	
	public void startClosePacketTracer() {
		progressCalculator.startStep(Step.CLOSE_PACKET_TRACER.ordinal());
	}
	
	public void end() {
		progressCalculator.end();
	}
	
	//  A step is finished when the next one starts, so these show nothing.
	
	public void finishPreparation() {
	}
	
	public void finishFindPacketTracer() {
	}
	
	public void finishFindPtaFile() {
	}
	
	public void finishFindIpcPort() {
	}
	
	public void finishLaunchPacketTracer() {
	}
	
	public void finishConnectPacketTracer() {
	}
	
	public void finishCheckPacketTracerVersion() {
	}
	
	public void finishClosePacketTracer() {
	}
}
