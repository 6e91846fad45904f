package panther.program;

import org.w3c.dom.Node;

import pse.assessment.AssessmentObservable;
import pse.assessment.PantherTask;
import pse.assessment.TaskMetaData;
import pse.result.CompoundEvidenceIdentification;
import pse.result.Result;
import pse.result.Session;

/**
 * Builds the result of a Marvel grade request before its values are set: the session, an entry
 * for each observable of the task, and the task's instruction pages.
 */
public class MarvelPreprocessor {

	/** Extracts the result for a task
	 * @param session : session
	 * @param taskNode : the panther-task element of the grade request
	 * @return Result : result with no values yet
	 * @throws Exception : exception
	 */
	public Result extractResult(Session session, Node taskNode) throws Exception {
		PantherTask task = new PantherTask();
		task.fromMyNode(taskNode);
		Result result = new Result();
		result.setSession(session);
		for (AssessmentObservable apo : task.getPrimaryObservables()) {
			result.getOrCreatePrimaryEvidenceIdentification().getOrCreateObjectByPantherIdent(apo.getPantherIdent());
		}//for
		// reporting observables are held as compound observables of the result
		CompoundEvidenceIdentification cei = result.getOrCreateCompoundEvidenceIdentification();
		for (AssessmentObservable aco : task.getCompoundObservables()) {
			cei.getOrCreateObjectByPantherIdent(aco.getPantherIdent());
		}//for
		for (AssessmentObservable aro : task.getReportingObservables()) {
			cei.getOrCreateObjectByPantherIdent(aro.getPantherIdent());
		}//for
		TaskMetaData metaData = task.getMetaData();
		if (metaData != null) {
			for (String page : metaData.getInitialNetwork().getPages().values()) {
				result.getOrCreatePresentation().addPage(page);
			}//for
		}//if
		return result;
	}//extractResult
}//class
