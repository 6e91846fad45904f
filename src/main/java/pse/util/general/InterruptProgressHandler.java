/*
 * Implements every interrupt step with an empty body, so a caller that needs no feedback can pass
 * it, and a subclass can override only the steps it shows.
 */
package pse.util.general;

/**
 * An InterruptProgress that does nothing.
 */
public class InterruptProgressHandler implements InterruptProgress {

    /**
     * Empty, like every other method here; no step keeps state, so calls in any order change
     * nothing.
     */
    public void begin() {}

    public void end() {}

    public void startInterruptingAssessment() {}

    public void finishInterruptingAssessment() {}

    public void startDisablePacketTracer() {}

    public void finishDisablePacketTracer() {}

    public void startCloseSession() {}

    public void finishCloseSession() {}

    public void startWorkProductExtractionLog() {}

    public void finishWorkProductExtractionLog() {}

    public void startWorkProductExtractionBytes() {}

    public void finishWorkProductExtractionBytes() {}

    public void startXmlGeneration() {}

    public void finishXmlGeneration() {}

    public void startXmlSubmission() {}

    public void finishXmlSubmission() {}

    public void startClosePacketTracer() {}

    public void finishClosePacketTracer() {}

    public void startEndAssessment() {}

    public void finishEndAssessment() {}
}
