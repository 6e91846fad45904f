/*
 * Gives every launch step an empty body, so a subclass overrides only the pairs it wants to show
 * and a caller needing no feedback can pass it as is.
 */
package pse.util.general;

/**
 * A LaunchProgress that does nothing; subclasses show the steps they care about.
 */
public class LaunchProgressHandler implements LaunchProgress {

    /**
     * Empty like all the rest; no state is kept between calls, so skipped or repeated calls change
     * nothing.
     */
    public void begin() {}

    public void end() {}

    public void startLaunchingAssessment() {}

    public void finishLaunchingAssessment() {}

    public void startGetSessionInfo() {}

    public void finishGetSessionInfo() {}

    public void startInitializeResult() {}

    public void finishInitializeResult() {}

    public void startFindIpcPort() {}

    public void finishFindIpcPort() {}

    public void startLaunchPacketTracer() {}

    public void finishLaunchPacketTracer() {}

    public void startConnectPacketTracer() {}

    public void finishConnectPacketTracer() {}

    public void startDisablePacketTracer() {}

    public void finishDisablePacketTracer() {}

    public void startLoadPka() {}

    public void finishLoadPka() {}

    public void startEnablePacketTracer() {}

    public void finishEnablePacketTracer() {}
}
