package pse.core;

import pse.pt.PacketTracer;
import pse.result.IosLog;
import pse.result.Result;
import pse.result.Session;
import pse.util.general.SubmitProgress;

/**
 * Extracts a student's result from the running simulator for a session. The extraction steps are
 * not written yet: extractResult throws UnsupportedOperationException.
 */
public class PantherResultEngine {
    protected Session session;
    protected IosLog startingLog;
    protected PacketTracer packetTracer;
    protected SubmitProgress submitProgress;
    protected Result result;
    
    public PantherResultEngine(Session session, PacketTracer packetTracer) {
        this(session, new IosLog(), packetTracer);
    }
    
    public PantherResultEngine(Session session, IosLog startingLog, PacketTracer packetTracer) {
        this(session, startingLog, packetTracer, null);
    }
    
    public PantherResultEngine(Session session, IosLog startingLog, PacketTracer packetTracer, SubmitProgress submitProgress) {
        this.session = session;
        this.startingLog = startingLog;
        this.packetTracer = packetTracer;
        this.submitProgress = submitProgress;
    }
    
    public Result extractResult() throws Exception {
        throw new UnsupportedOperationException("Extraction from the simulator is not written yet");
    }
    
    public Result getResult() {
        return result;
    }
    
    public PacketTracer getPacketTracer() {
        return packetTracer;
    }
    
    public SubmitProgress getSubmitProgress() {
        return submitProgress;
    }
}
