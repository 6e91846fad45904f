/*
 * Copies each student model variable of the result's evidence accumulation, along with its client
 * and server times, into a new VdsInfo that then replaces the result's own. The accumulation must
 * already be set by the accumulation step, or getSmvs is called on null.
 */
package pse.core;

import pse.assessment.PantherForm;
import pse.result.EvidenceAccumulation;
import pse.result.Result;
import pse.result.Smv;
import pse.result.VdsInfo;

/**
 * Last scoring step: the scores of the accumulation, as reported to the delivery system.
 */
public class VdsInfoGenerator {
    protected PantherEngine pantherEngine;
    protected Result result;
    protected PantherForm pantherForm;
    
    public VdsInfoGenerator(PantherEngine pantherEngine, Result result, PantherForm pantherForm) {
        this.pantherEngine = pantherEngine;
        this.result = result;
        this.pantherForm = pantherForm;
    }
    
    public void process() throws Exception {
        EvidenceAccumulation accumulation = result.getEvidenceAccumulation();
        VdsInfo vdsInfo = new VdsInfo();
        for (Smv smv : accumulation.getSmvs()) vdsInfo.addSmv(smv);
        // The times are taken from the accumulation rather than stamped anew, so the report
        // carries the time of scoring.
        vdsInfo.setClientTime(accumulation.getClientTime());
        vdsInfo.setServerTime(accumulation.getServerTime());
        result.setVdsInfo(vdsInfo);
    }
}
