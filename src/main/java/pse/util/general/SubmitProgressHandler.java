/*
 * Gives every submit step an empty body, so a caller wanting no feedback can pass it and a
 * subclass can override only the steps it shows.
 */
package pse.util.general;

/**
 * A SubmitProgress that does nothing.
 */
public class SubmitProgressHandler implements SubmitProgress {

    /**
     * Empty like every method here; nothing is stored, so calls may come in any order or be
     * skipped.
     */
    public void begin() {}

    public void end() {}

    public void startSubmittingAssessment() {}

    public void finishSubmittingAssessment() {}

    public void startDisablePacketTracer() {}

    public void finishDisablePacketTracer() {}

    public void startCloseSession() {}

    public void finishCloseSession() {}

    public void startGetActivityFile() {}

    public void finishGetActivityFile() {}

    public void startCreateResult() {}

    public void finishCreateResult() {}

    public void startWorkProductExtractionConfigs() {}

    public void finishWorkProductExtractionConfigs() {}

    public void startWorkProductExtractionLog() {}

    public void finishWorkProductExtractionLog() {}

    public void startWorkProductExtractionBytes() {}

    public void finishWorkProductExtractionBytes() {}

    public void startPresentationExtraction() {}

    public void finishPresentationExtraction() {}

    public void startScriptEngineEvaluation() {}

    public void finishScriptEngineEvaluation() {}

    /**
     * Ignores the total, so a subclass that shows feature progress must override this and
     * inProcessWpfExtraction together to have both numbers.
     */
    public void startWpfExtraction(int total) {}

    /**
     * Empty; the done count is dropped unless a subclass overrides this.
     */
    public void inProcessWpfExtraction(int done) {}

    public void finishWpfExtraction() {}

    public void startPrimaryEvidenceExtraction() {}

    public void finishPrimaryEvidenceExtraction() {}

    public void startCompoundEvidenceExtraction() {}

    public void finishCompoundEvidenceExtraction() {}

    public void startXmlGeneration() {}

    public void finishXmlGeneration() {}

    public void startXmlSubmission() {}

    public void finishXmlSubmission() {}

    public void startClosePacketTracer() {}

    public void finishClosePacketTracer() {}

    public void startEndAssessment() {}

    public void finishEndAssessment() {}
}
