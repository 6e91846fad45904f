/*
 * Holds the work product features of a result in the generic identified list, which uses create to
 * build and read them.
 */
package pse.result;

/**
 * The work product features read from the simulator.
 */
public class WorkProductFeatureIdentification extends IdentificationObject<WorkProductFeature> {

	public String getElementName() {
		return "work-product-feature-identification";
	}
	
	protected WorkProductFeature create() { return new WorkProductFeature(); }
	
	/**
	 * Appends without checking for a duplicate ident.
	 */
	public void addWorkProductFeature(WorkProductFeature wpf) { addObject(wpf); }
	
	public WorkProductFeature getWorkProductFeatureByPantherIdent(String pantherIdent) { return getObjectByPantherIdent(pantherIdent); }

}
