/*
 * Drives a submit progress bar through a fixed series of steps. All work is delegated to a single
 * ProgressCalculator built from the bar, a cost per step and a label per step. Each start method
 * passes its step's ordinal, so the enum order, the cost array and the label array must line up
 * index by index. begin and end bracket the step starts.
 */
package panther.pep;

import javax.swing.JProgressBar;

import panther.util.general.Constants;

import pse.util.general.ProgressCalculator;
import pse.util.general.SubmitProgressHandler;

/**
 * This implementation of pse.util.general.SubmitProgressHandler
 * allows us to show the progress of submitting an assessment.
 */
public class SubmitProgressImpl extends SubmitProgressHandler {
	
	/**
	 * These are the steps in the submit process, declared in the same order
	 * as the steps are performed.  Each step's ordinal indexes STEP_COSTS and
	 * STEP_LABELS.
	 */
	protected enum Step {
		/**
		 * Reordering or inserting a constant shifts every later ordinal, so the matching entries
		 * must move in both arrays.
		 */
		SUBMITTING_ASSESSMENT,
		DISABLE_PACKET_TRACER,
		CLOSE_SESSION,
		GET_ACTIVITY_FILE,
		CREATE_RESULT,
		WORK_PRODUCT_EXTRACTION_CONFIGS,
		WORK_PRODUCT_EXTRACTION_LOG,
		WORK_PRODUCT_EXTRACTION_BYTES,
		PRESENTATION_EXTRACTION,
		SCRIPT_ENGINE_EVALUATION,
		WPF_EXTRACTION,
		PRIMARY_EVIDENCE_EXTRACTION,
		COMPOUND_EVIDENCE_EXTRACTION,
		XML_GENERATION,
		XML_SUBMISSION,
		CLOSE_PACKET_TRACER,
		END_ASSESSMENT
	}
	
	//  These two arrays must remain synchronized to each other; the labels
	//  hold one more entry, shown when the submit is finished.
	protected static final int[] STEP_COSTS  = {4, 22, 22, 22, 22, 66, 44, 44,
		22, 130, 66, 22, 22, 22, 44, 22, 4};
	/**
	 * Seventeen costs and eighteen labels; the costs add up to 600, of which
	 * SCRIPT_ENGINE_EVALUATION at index 9 carries 130, the largest share.
	 */
	protected static final String[] STEP_LABELS = {
		Constants.SUBMIT_PROGRESS_SUBMITTING_ASSESSMENT,
		Constants.SUBMIT_PROGRESS_DISABLE_PACKET_TRACER,
		Constants.SUBMIT_PROGRESS_CLOSE_SESSION,
		Constants.SUBMIT_PROGRESS_GET_ACTIVITY_FILE,
		Constants.SUBMIT_PROGRESS_CREATE_RESULT,
		Constants.SUBMIT_PROGRESS_WORK_PRODUCT_EXTRACTION_CONFIGS,
		Constants.SUBMIT_PROGRESS_WORK_PRODUCT_EXTRACTION_LOG,
		Constants.SUBMIT_PROGRESS_WORK_PRODUCT_EXTRACTION_BYTES,
		Constants.SUBMIT_PROGRESS_PRESENTATION_EXTRACTION,
		Constants.SUBMIT_PROGRESS_SCRIPT_ENGINE_EVALUATION,
		Constants.SUBMIT_PROGRESS_WPF_EXTRACTION,
		Constants.SUBMIT_PROGRESS_PRIMARY_EVIDENCE_EXTRACTION,
		Constants.SUBMIT_PROGRESS_COMPOUNED_EVIDENCE_EXTRACTION,
		Constants.SUBMIT_PROGRESS_XML_GENERATION,
		Constants.SUBMIT_PROGRESS_XML_SUBMISSION,
		Constants.SUBMIT_PROGRESS_CLOSE_PACKET_TRACER,
		Constants.SUBMIT_PROGRESS_END_ASSESSMENT,
		Constants.SUBMIT_PROGRESS_FINISHED
	};
	
	/**
	 * The only state; every method here forwards to it.
	 */
	protected ProgressCalculator progressCalculator;
	
	/**
	 * Build a object for us to show progress.
	 * @param bar  A progress bar.
	 */
	public SubmitProgressImpl(JProgressBar bar) {
		// STEP_COSTS and STEP_LABELS are static, so every instance hands the same arrays to its
		// calculator.
		progressCalculator = new ProgressCalculator(bar, STEP_COSTS, 
				STEP_LABELS);
	}
	
	public void begin() {
		progressCalculator.begin();
	}
	
	public void startSubmittingAssessment() {
		// Ordinal 0 selects cost 4 and the SUBMITTING_ASSESSMENT label.
		progressCalculator.startStep(Step.SUBMITTING_ASSESSMENT.ordinal());
	}
	
	public void startDisablePacketTracer() {
		progressCalculator.startStep(Step.DISABLE_PACKET_TRACER.ordinal());
	}
	
	public void startCloseSession() {
		progressCalculator.startStep(Step.CLOSE_SESSION.ordinal());
	}
	
	public void startGetActivityFile() {
		progressCalculator.startStep(Step.GET_ACTIVITY_FILE.ordinal());
	}
	
	public void startCreateResult() {
		progressCalculator.startStep(Step.CREATE_RESULT.ordinal());
	}
	
	public void startWorkProductExtractionConfigs() {
		// Ordinal 5, cost 66; the five steps before it cost 92 together.
		progressCalculator.startStep(Step.WORK_PRODUCT_EXTRACTION_CONFIGS.ordinal());
	}
	
	public void startWorkProductExtractionLog() {
		progressCalculator.startStep(Step.WORK_PRODUCT_EXTRACTION_LOG.ordinal());
	}
	
	public void startWorkProductExtractionBytes() {
		progressCalculator.startStep(Step.WORK_PRODUCT_EXTRACTION_BYTES.ordinal());
	}
	
	public void startPresentationExtraction() {
		progressCalculator.startStep(Step.PRESENTATION_EXTRACTION.ordinal());
	}
	
	public void startScriptEngineEvaluation() {
		// Ordinal 9, cost 130: a little over a fifth of the 600 total.
		progressCalculator.startStep(Step.SCRIPT_ENGINE_EVALUATION.ordinal());
	}
	
	public void startWpfExtraction(int total) {
		progressCalculator.startStep(Step.WPF_EXTRACTION.ordinal());
	}
	
	public void startPrimaryEvidenceExtraction() {
		progressCalculator.startStep(Step.PRIMARY_EVIDENCE_EXTRACTION.ordinal());
	}
	
	public void startCompoundEvidenceExtraction() {
		progressCalculator.startStep(Step.COMPOUND_EVIDENCE_EXTRACTION.ordinal());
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
		// Ordinal 16, the last cost index; the eighteenth label, at index 17, has no start method
		// here.
		progressCalculator.startStep(Step.END_ASSESSMENT.ordinal());
	}
	
	public void end() {
		progressCalculator.end();
	}
}
