/*
 * Each submit step is a start and finish pair inside begin and end, running from closing the
 * session through extracting the activity, configurations, log and bytes, evaluating, and building
 * and sending the XML, to closing the simulator.
 */
package pse.util.general;

/**
 * Hears the steps of submitting an assessment, in the order they are taken.
 */
public interface SubmitProgress {

    void begin();

    void end();

    void startSubmittingAssessment();

    void finishSubmittingAssessment();

    void startDisablePacketTracer();

    void finishDisablePacketTracer();

    void startCloseSession();

    void finishCloseSession();

    void startGetActivityFile();

    void finishGetActivityFile();

    void startCreateResult();

    void finishCreateResult();

    void startWorkProductExtractionConfigs();

    void finishWorkProductExtractionConfigs();

    void startWorkProductExtractionLog();

    void finishWorkProductExtractionLog();

    void startWorkProductExtractionBytes();

    void finishWorkProductExtractionBytes();

    void startPresentationExtraction();

    void finishPresentationExtraction();

    void startScriptEngineEvaluation();

    void finishScriptEngineEvaluation();

    /**
     * The feature extraction reports how many features there are, then each one done.
     */
    void startWpfExtraction(int total);

    /**
     * Takes the number done, to set against the total passed to startWpfExtraction, for example 3
     * of 12 features.
     */
    void inProcessWpfExtraction(int done);

    void finishWpfExtraction();

    /**
     * Primary evidence, then compound evidence, follow the feature extraction.
     */
    void startPrimaryEvidenceExtraction();

    void finishPrimaryEvidenceExtraction();

    void startCompoundEvidenceExtraction();

    void finishCompoundEvidenceExtraction();

    void startXmlGeneration();

    void finishXmlGeneration();

    void startXmlSubmission();

    void finishXmlSubmission();

    void startClosePacketTracer();

    void finishClosePacketTracer();

    void startEndAssessment();

    void finishEndAssessment();
}
