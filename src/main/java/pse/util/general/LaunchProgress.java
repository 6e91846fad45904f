/*
 * Each launch step is a start and finish pair inside begin and end, covering session info, result
 * setup, port search, simulator launch and connection, and loading the activity.
 */
package pse.util.general;

/**
 * Hears the steps of launching an assessment, in the order they are taken.
 */
public interface LaunchProgress {

    void begin();

    void end();

    void startLaunchingAssessment();

    void finishLaunchingAssessment();

    void startGetSessionInfo();

    void finishGetSessionInfo();

    void startInitializeResult();

    void finishInitializeResult();

    void startFindIpcPort();

    void finishFindIpcPort();

    void startLaunchPacketTracer();

    void finishLaunchPacketTracer();

    void startConnectPacketTracer();

    void finishConnectPacketTracer();

    /**
     * By the declared order, the simulator is disabled before the activity loads and enabled
     * after.
     */
    void startDisablePacketTracer();

    void finishDisablePacketTracer();

    void startLoadPka();

    void finishLoadPka();

    void startEnablePacketTracer();

    void finishEnablePacketTracer();
}
