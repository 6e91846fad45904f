package panther.program;

import java.util.HashMap;

import org.w3c.dom.Node;

import pse.assessment.AssessmentReportingObservable;
import pse.assessment.PantherTask;
import pse.result.CompoundObservable;
import pse.result.PrimaryObservable;
import pse.result.Result;
import pse.util.general.XmlUtils;

/**
 * Sets the values Marvel evaluated onto a result. A grade request carries one observable element
 * per evaluated observable, named by its panther ident: value "true" or "false" for a primary
 * observable, the points earned for a compound observable, and proficiency and feedback for a
 * reporting observable.
 */
public class PSEMarvelScore {

	/** Maps each observable of the grade request to its element
	 * @param requestNode : the pse-grade-request element
	 * @return panther ident to observable element
	 */
	public HashMap<String, Object> getObservableMap(Node requestNode) {
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		for (Node observable : XmlUtils.getChildren(requestNode, "observable")) {
			dataMap.put(XmlUtils.getAttribute(observable, "panther-ident"), observable);
		}//for
		return dataMap;
	}//getObservableMap

	/** Sets the earned points of each compound observable that has a value */
	public void setMarvelCompoundObservableEarnedPoints(Result result, HashMap<String, Object> dataMap) {
		for (CompoundObservable co : result.getOrCreateCompoundEvidenceIdentification().getObjects()) {
			String value = XmlUtils.getAttribute((Node) dataMap.get(co.getPantherIdent()), "value");
			if (value != null) {
				co.setEarnedPoints(Integer.parseInt(value.trim()));
			}//if
		}//for
	}//setMarvelCompoundObservableEarnedPoints

	/** Sets the correct flag of each primary observable that has a value */
	public void setMarvelPrimaryObservable(Result result, HashMap<String, Object> dataMap) {
		for (PrimaryObservable po : result.getOrCreatePrimaryEvidenceIdentification().getObjects()) {
			String value = XmlUtils.getAttribute((Node) dataMap.get(po.getPantherIdent()), "value");
			if (value != null) {
				po.setCorrect(Boolean.parseBoolean(value.trim()));
			}//if
		}//for
	}//setMarvelPrimaryObservable

	/** Sets the proficiency and feedback of each reporting observable of the task that has them
	 * @param taskNode : the panther-task element of the grade request
	 */
	public void setMarvelReportingObservable(Result result, Node taskNode, HashMap<String, Object> dataMap) {
		PantherTask task = new PantherTask();
		task.fromMyNode(taskNode);
		for (AssessmentReportingObservable aro : task.getReportingObservables()) {
			Node observable = (Node) dataMap.get(aro.getPantherIdent());
			if (observable != null) {
				CompoundObservable co = result.getOrCreateCompoundEvidenceIdentification()
						.getOrCreateObjectByPantherIdent(aro.getPantherIdent());
				co.setProficiency(XmlUtils.getAttribute(observable, "proficiency"));
				co.setFeedback(XmlUtils.getAttribute(observable, "feedback"));
			}//if
		}//for
	}//setMarvelReportingObservable
}//class
