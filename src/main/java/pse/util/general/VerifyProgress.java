package pse.util.general;

/**
 * Hears the steps of checking that the simulator can run an assessment, in the order they are taken.
 */
public interface VerifyProgress {

    void begin();

    void end();

    void startPreparation();

    void finishPreparation();

    void startFindPacketTracer();

    void finishFindPacketTracer();

    void startFindPtaFile();

    void finishFindPtaFile();

    void startFindIpcPort();

    void finishFindIpcPort();

    void startLaunchPacketTracer();

    void finishLaunchPacketTracer();

    void startConnectPacketTracer();

    void finishConnectPacketTracer();

    void startCheckPacketTracerVersion();

    void finishCheckPacketTracerVersion();

    void startClosePacketTracer();

    void finishClosePacketTracer();
}
