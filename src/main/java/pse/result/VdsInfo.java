package pse.result;

/**
 * The scores reported to the delivery system: one per student model variable of the form, as
 * accumulated.
 */
public class VdsInfo extends EvidenceAccumulation {

	public String getElementName() {
		return "vds-info";
	}

}
