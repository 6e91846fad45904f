package pse.assessment;

/**
 * Judges one work product feature, which its first observable reference names.
 */
public class AssessmentPrimaryObservable extends AssessmentObservable {

    @Override
    public String getElementName() {
        return "primary-observable";
    }

    public String getFirstObservableReference() {
        return observableReferences.isEmpty() ? null : observableReferences.get(0);
    }
}
