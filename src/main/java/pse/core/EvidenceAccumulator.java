package pse.core;

import pse.assessment.AssessmentSmv;
import pse.assessment.PantherForm;
import pse.assessment.ProficiencyAssignment;
import pse.result.CompoundObservable;
import pse.result.EvidenceAccumulation;
import pse.result.Result;
import pse.result.Smv;
import pse.util.general.SimplePair;

/**
 * Third scoring step: for each student model variable of the form, the points earned on the
 * compound observables it references (by observable vds ident), its maximum points, and the first
 * proficiency whose comparators all match the points earned. The accumulation, stamped with the time
 * of scoring, replaces any earlier one.
 */
public class EvidenceAccumulator {
    protected PantherEngine pantherEngine;
    protected Result result;
    protected PantherForm pantherForm;
    
    public EvidenceAccumulator(PantherEngine pantherEngine, Result result, PantherForm pantherForm) {
        this.pantherEngine = pantherEngine;
        this.result = result;
        this.pantherForm = pantherForm;
    }
    
    public void process() throws Exception {
        EvidenceAccumulation accumulation = new EvidenceAccumulation();
        for (AssessmentSmv assessmentSmv : pantherForm.getSmvs()) {
            int earnedPoints = 0;
            for (SimplePair<String, String> reference : assessmentSmv.getObservableReferences()) {
                for (CompoundObservable co : result.getOrCreateCompoundEvidenceIdentification().getObjects()) {
                    if (reference.getSecond().equals(co.getVdsIdent())) earnedPoints += co.getEarnedPoints();
                }
            }
            Smv smv = new Smv();
            smv.setVdsIdent(assessmentSmv.getVdsIdent());
            smv.setEarnedPoints(earnedPoints);
            smv.setMaximumPoints(assessmentSmv.getMaximumPoints());
            for (ProficiencyAssignment pa : assessmentSmv.getProficiencyAssignments()) {
                if (pa.matches(earnedPoints)) {
                    smv.setProficiencyVdsIdent(pa.getVdsIdent());
                    break;
                }
            }
            accumulation.addSmv(smv);
        }
        accumulation.setClientTime();
        accumulation.setServerTime();
        result.setEvidenceAccumulation(accumulation);
    }
}
