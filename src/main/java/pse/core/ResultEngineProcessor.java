package pse.core;

import pse.pt.PacketTracer;
import pse.result.CalculatedObject;
import pse.result.Result;
import pse.util.general.SubmitProgress;

/**
 * One step of extracting a result: it reads the simulator through its result engine and adds what
 * it calculates to the result.
 */
public abstract class ResultEngineProcessor {
    protected PantherResultEngine resultEngine;
    
    public ResultEngineProcessor(PantherResultEngine resultEngine) {
        this.resultEngine = resultEngine;
    }
    
    protected abstract CalculatedObject performProcess() throws Exception;
    
    public CalculatedObject process() throws Exception {
        return performProcess();
    }
    
    protected Result getResult() {
        return resultEngine.getResult();
    }
    
    protected PacketTracer getPacketTracer() {
        return resultEngine.getPacketTracer();
    }
    
    protected SubmitProgress getSubmitProgress() {
        return resultEngine.getSubmitProgress();
    }
}
