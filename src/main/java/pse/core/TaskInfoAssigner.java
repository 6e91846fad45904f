package pse.core;

import pse.assessment.AssessmentCompoundObservable;
import pse.assessment.AssessmentPrimaryObservable;
import pse.assessment.PantherTask;
import pse.result.CompoundObservable;
import pse.result.PrimaryObservable;
import pse.result.Result;

/**
 * First scoring step: every primary and compound observable of the task gets its entry in the
 * result, created if missing, with the task's vds ident and maximum points. What the result already
 * holds about the student (correct flags, earned points) is kept.
 */
public class TaskInfoAssigner {
    protected PantherEngine pantherEngine;
    protected Result result;
    protected PantherTask pantherTask;
    
    public TaskInfoAssigner(PantherEngine pantherEngine, Result result, PantherTask pantherTask) {
        this.pantherEngine = pantherEngine;
        this.result = result;
        this.pantherTask = pantherTask;
    }
    
    public void process() throws Exception {
        for (AssessmentPrimaryObservable apo : pantherTask.getPrimaryObservables()) {
            PrimaryObservable po = result.getOrCreatePrimaryEvidenceIdentification()
                    .getOrCreateObjectByPantherIdent(apo.getPantherIdent());
            po.setVdsIdent(apo.getVdsIdent());
        }
        for (AssessmentCompoundObservable aco : pantherTask.getCompoundObservables()) {
            CompoundObservable co = result.getOrCreateCompoundEvidenceIdentification()
                    .getOrCreateObjectByPantherIdent(aco.getPantherIdent());
            co.setVdsIdent(aco.getVdsIdent());
            co.setMaximumPoints(aco.getMaximumPoints());
        }
    }
}
