package pse.assessment;

import pse.result.CompoundEvidenceIdentification;
import pse.result.CompoundObservable;

/**
 * Reports a proficiency and feedback for the top-level compound observable it references. A
 * result holds them in the compound observable with this observable's panther ident.
 */
public class AssessmentReportingObservable extends AssessmentObservable {

    @Override
    public String getElementName() {
        return "reporting-observable";
    }

    public boolean hasProficiency(CompoundEvidenceIdentification cei) {
        return nonEmptyString(getProficiency(cei));
    }

    public String getProficiency(CompoundEvidenceIdentification cei) {
        CompoundObservable co = cei.getCompoundObservableByPantherIdent(pantherIdent);
        return co == null ? null : co.getProficiency();
    }
}
