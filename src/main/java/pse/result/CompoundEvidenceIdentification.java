package pse.result;

import java.util.ArrayList;
import java.util.List;

/**
 * The compound and reporting observables of a result.
 */
public class CompoundEvidenceIdentification extends IdentificationObject<CompoundObservable> {

	public String getElementName() {
		return "compound-evidence-identification";
	}
	
	protected CompoundObservable create() { return new CompoundObservable(); }
	
	public CompoundObservable getCompoundObservableByPantherIdent(String pantherIdent) { return getObjectByPantherIdent(pantherIdent); }
	
	public boolean hasFeedback() { return !getFeedback().isEmpty(); }
	
	/**
	 * @return the feedback of each observable that has some, in order
	 */
	public List<String> getFeedback() {
		List<String> feedback = new ArrayList<String>();
		for (CompoundObservable co : objects) {
			if (co.hasFeedback()) feedback.add(co.getFeedback());
		}
		return feedback;
	}

}
