/*
 * Each step is a start and finish pair inside a begin and end call, so a listener can show which
 * step is running.
 */
package pse.util.general;

/**
 * Hears the steps of interrupting an assessment, in the order they are taken.
 */
public interface InterruptProgress {

    /**
     * Opens the run, ahead of the first step pair.
     */
    void begin();

    /**
     * Closes the run, after the last step pair.
     */
    void end();

    void startInterruptingAssessment();

    void finishInterruptingAssessment();

    void startDisablePacketTracer();

    void finishDisablePacketTracer();

    void startCloseSession();

    void finishCloseSession();

    void startWorkProductExtractionLog();

    void finishWorkProductExtractionLog();

    void startWorkProductExtractionBytes();

    void finishWorkProductExtractionBytes();

    void startXmlGeneration();

    void finishXmlGeneration();

    void startXmlSubmission();

    void finishXmlSubmission();

    void startClosePacketTracer();

    void finishClosePacketTracer();

    void startEndAssessment();

    void finishEndAssessment();
}
