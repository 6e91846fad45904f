/*
 * Names the element and supplies the factory, so the base list can create, find and read primary
 * observables.
 */
package pse.result;

/**
 * The primary observables of a result.
 */
public class PrimaryEvidenceIdentification extends IdentificationObject<PrimaryObservable> {

	public String getElementName() {
		return "primary-evidence-identification";
	}
	
	/**
	 * The element name of the object built here also picks which child elements are read.
	 */
	protected PrimaryObservable create() { return new PrimaryObservable(); }
	
	public PrimaryObservable getPrimaryObservableByPantherIdent(String pantherIdent) { return getObjectByPantherIdent(pantherIdent); }

}
