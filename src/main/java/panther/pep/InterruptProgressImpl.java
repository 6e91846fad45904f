package panther.pep;

import javax.swing.JProgressBar;

import panther.util.general.Constants;

import pse.util.general.InterruptProgressHandler;
import pse.util.general.ProgressCalculator;

/**
 * This implementation of pse.util.general.InterruptProgressHandler
 * allows us to show the progress of saving an assessment to continue later.
 */
public class InterruptProgressImpl extends InterruptProgressHandler {
	
	/**
	 * These are the steps in the interrupt process, declared in the same order
	 * as the steps are performed.  Each step's ordinal indexes STEP_COSTS and
	 * STEP_LABELS.
	 */
	protected enum Step {
		INTERRUPTING_ASSESSMENT,
		DISABLE_PACKET_TRACER,
		CLOSE_SESSION,
		WORK_PRODUCT_EXTRACTION_LOG,
		WORK_PRODUCT_EXTRACTION_BYTES,
		XML_GENERATION,
		XML_SUBMISSION,
		CLOSE_PACKET_TRACER,
		END_ASSESSMENT
	}
	
	//  These two arrays must remain synchronized to each other; the labels
	//  hold one more entry, shown when the interrupt is finished.
	protected static final int[] STEP_COSTS  = {4, 22, 22, 110, 110, 66,
		200, 62, 4};
	protected static final String[] STEP_LABELS = {
		Constants.INTERRUPT_PROGRESS_INTERRUPTING_ASSESSMENT,
		Constants.INTERRUPT_PROGRESS_DISABLE_PACKET_TRACER,
		Constants.INTERRUPT_PROGRESS_CLOSE_SESSION,
		Constants.INTERRUPT_PROGRESS_WORK_PRODUCT_EXTRACTION_LOG,
		Constants.INTERRUPT_PROGRESS_WORK_PRODUCT_EXTRACTION_BYTES,
		Constants.INTERRUPT_PROGRESS_XML_GENERATION,
		Constants.INTERRUPT_PROGRESS_XML_SUBMISSION,
		Constants.INTERRUPT_PROGRESS_CLOSE_PACKET_TRACER,
		Constants.INTERRUPT_PROGRESS_END_ASSESSMENT,
		Constants.INTERRUPT_PROGRESS_FINISHED
	};
	
	protected ProgressCalculator progressCalculator;
	
	/**
	 * Build a object for us to show progress.
	 * @param bar  A progress bar.
	 */
	public InterruptProgressImpl(JProgressBar bar) {
		progressCalculator = new ProgressCalculator(bar, STEP_COSTS, 
				STEP_LABELS);
	}
	
	public void begin() {
		progressCalculator.begin();
	}
	
	public void startInterruptingAssessment() {
		progressCalculator.startStep(Step.INTERRUPTING_ASSESSMENT.ordinal());
	}
	
	public void startDisablePacketTracer() {
		progressCalculator.startStep(Step.DISABLE_PACKET_TRACER.ordinal());
	}
	
	public void startCloseSession() {
		progressCalculator.startStep(Step.CLOSE_SESSION.ordinal());
	}
	
	public void startWorkProductExtractionLog() {
		progressCalculator.startStep(Step.WORK_PRODUCT_EXTRACTION_LOG.ordinal());
	}
	
	public void startWorkProductExtractionBytes() {
		progressCalculator.startStep(Step.WORK_PRODUCT_EXTRACTION_BYTES.ordinal());
	}
	
	public void startXmlGeneration() {
		progressCalculator.startStep(Step.XML_GENERATION.ordinal());
	}
	
	public void startXmlSubmission() {
		progressCalculator.startStep(Step.XML_SUBMISSION.ordinal());
	}
	
	public void startClosePacketTracer() {
		progressCalculator.startStep(Step.CLOSE_PACKET_TRACER.ordinal());
	}
	
	public void startEndAssessment() {
		progressCalculator.startStep(Step.END_ASSESSMENT.ordinal());
	}
	
	public void end() {
		progressCalculator.end();
	}
}
