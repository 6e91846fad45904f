package pse.core;

import pse.assessment.PantherForm;
import pse.result.Result;

/**
 * Second scoring step: the result names the assessment and form it is scored for.
 */
public class AssessmentInfoAssigner {
    protected PantherEngine pantherEngine;
    protected Result result;
    protected PantherForm pantherForm;
    
    public AssessmentInfoAssigner(PantherEngine pantherEngine, Result result, PantherForm pantherForm) {
        this.pantherEngine = pantherEngine;
        this.result = result;
        this.pantherForm = pantherForm;
    }
    
    public void process() throws Exception {
        result.setVdsAssessmentIdent(pantherForm.getAssessment().getVdsIdent());
        result.setVdsFormIdent(pantherForm.getVdsIdent());
    }
}
