/*
 * Root object of a result document. It holds two ident strings, which are written as attributes,
 * and up to eight optional child objects. Writing goes through ModelObject's hooks: attributes
 * first, then the children in a fixed order, each written only when it is non-null and not
 * trivial. Reading fills each child field from the element with its name and sets the field to
 * null when that element is missing or reads as trivial. Session queries and autosaves are passed
 * to Session, and the PKA bytes are kept in the WorkProduct child.
 */
package pse.result;

import java.util.Calendar;
import java.util.List;

import org.w3c.dom.Node;

import pse.common.Presentation;
import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

public class Result extends ResultObject {
	
	/**
	 * Each child field is null until it is set, created by its getOrCreate method, or read from a
	 * matching element. hasChildren and addChildren treat null as absent.
	 */
	protected CompoundEvidenceIdentification compoundEvidenceIdentification;
	protected EvidenceAccumulation evidenceAccumulation;
	protected Presentation presentation;
	protected PrimaryEvidenceIdentification primaryEvidenceIdentification;
	protected Session session;
	/**
	 * These are attribute strings, not child objects, so they do not count in hasChildren. A
	 * Result with only these set is written as a self-closed element that carries them.
	 */
	protected String vdsAssessmentIdent;
	protected String vdsFormIdent;
	protected VdsInfo vdsInfo;
	protected WorkProduct workProduct;
	protected WorkProductFeatureIdentification workProductFeatureIdentification;
	
	public String getElementName() {
		return "panther-result";
	}
	
	/**
	 * Passes the call to the compound evidence child, which must already exist, for example after
	 * reading a file that contains that element or after calling
	 * getOrCreateCompoundEvidenceIdentification.
	 */
	public boolean hasFeedback(){
		return compoundEvidenceIdentification.hasFeedback();
	}
	
	public List<String> getFeedback(){
		return compoundEvidenceIdentification.getFeedback();
	}
	
	/**
	 * Returns null when there is no session. Otherwise returns whatever the session's cached
	 * sitting start gives, which is also null before any sitting start event has been added.
	 */
	public XpassSession getXpassSession(){
		return session == null ? null : session.getXpassSession();
	}
	
	/**
	 * Requires a session. The value is the most recent time remaining recorded by any session
	 * event, or -1 when no event has one.
	 */
	public long getTimeRemaining(){
		return session.getTimeRemaining();
	}
	
	//method called at time of an autosave
	
	public void noteAutoSave (byte[] pkaBytes, IosLog iosLog, Calendar serverTime) {
		// The work product is created on the first autosave so the bytes have a home. A Result
		// read from XML without a work-product element starts with this field null.
		if (workProduct == null) workProduct = new WorkProduct();
		// The session adds an AutoSave event, which needs a session holding a sitting start and a
		// non-null iosLog. The same bytes and log then replace the work product's contents, and
		// setPkaContents recomputes the size, data type and checksum.
		session.noteAutoSave(pkaBytes, iosLog, serverTime);
		workProduct.setPkaContents(pkaBytes);
		workProduct.setIosLog(iosLog);
	}
	
	//getLatestPkaBytes(): return null if no pka bytes have been set
	
	public byte[] getLatestPkaBytes(){
		return workProduct == null ? null : workProduct.getPkaContents();
	}
	
	

	//=============================== Predicates ===============================//
	
	public boolean hasAttributes() {
		// Always true, so isNonTrivial never returns false for a Result. toXmlString still
		// self-closes the element when no child is set.
		return true;
	}

	public boolean hasChildren() {
		// The two ident strings are attributes and are not counted here, so a Result with only
		// idents has no children.
		return super.hasChildren() || 
			compoundEvidenceIdentification != null || 
			evidenceAccumulation != null || 
			presentation != null || 
			primaryEvidenceIdentification != null || 
			session != null || 
			vdsInfo != null || 
			workProduct != null || 
			workProductFeatureIdentification != null;
	}
	
	
	//========= Child Accessors =========//
	
	public CompoundEvidenceIdentification getCompoundEvidenceIdentification() { return compoundEvidenceIdentification; }
	
	/**
	 * Creates an empty child on the first call and returns the same instance afterwards; each
	 * getOrCreate method below works the same way. An empty child stays unwritten as long as it is
	 * trivial.
	 */
	public CompoundEvidenceIdentification getOrCreateCompoundEvidenceIdentification() {
		if (compoundEvidenceIdentification == null) compoundEvidenceIdentification = new CompoundEvidenceIdentification();
		return compoundEvidenceIdentification;
	}
	
	/**
	 * Passing null removes the child, so it is skipped when writing and no longer counts in
	 * hasChildren.
	 */
	public void setCompoundEvidenceIdentification(CompoundEvidenceIdentification compoundEvidenceIdentification) { this.compoundEvidenceIdentification = compoundEvidenceIdentification; }
	
	public EvidenceAccumulation getEvidenceAccumulation() { return evidenceAccumulation; }
	
	public EvidenceAccumulation getOrCreateEvidenceAccumulation() {
		if (evidenceAccumulation == null) evidenceAccumulation = new EvidenceAccumulation();
		return evidenceAccumulation;
	}
	
	public void setEvidenceAccumulation(EvidenceAccumulation evidenceAccumulation) { this.evidenceAccumulation = evidenceAccumulation; }
	
	public Presentation getPresentation() { return presentation; }
	
	public Presentation getOrCreatePresentation() {
		if (presentation == null) presentation = new Presentation();
		return presentation;
	}
	
	public void setPresentation(Presentation presentation) { this.presentation = presentation; }
	
	public PrimaryEvidenceIdentification getPrimaryEvidenceIdentification() { return primaryEvidenceIdentification; }
	
	public PrimaryEvidenceIdentification getOrCreatePrimaryEvidenceIdentification() {
		if (primaryEvidenceIdentification == null) primaryEvidenceIdentification = new PrimaryEvidenceIdentification();
		return primaryEvidenceIdentification;
	}
	
	public void setPrimaryEvidenceIdentification(PrimaryEvidenceIdentification primaryEvidenceIdentification) { this.primaryEvidenceIdentification = primaryEvidenceIdentification; }
	
	public Session getSession() { return session; }
	
	public Session getOrCreateSession() {
		if (session == null) session = new Session();
		return session;
	}
	
	public void setSession(Session session) { this.session = session; }
	
	

	//========= Attribute Accessors =========//
	
	public String getVdsAssessmentIdent() { return vdsAssessmentIdent; }
	public void setVdsAssessmentIdent(String s) { vdsAssessmentIdent = s; }
	
	public String getVdsFormIdent() { return vdsFormIdent; }
	public void setVdsFormIdent(String s) { vdsFormIdent = s; }

	public VdsInfo getVdsInfo() { return vdsInfo; }
	
	public VdsInfo getOrCreateVdsInfo() {
		if (vdsInfo == null) vdsInfo = new VdsInfo();
		return vdsInfo;
	}
	
	public void setVdsInfo(VdsInfo vdsInfo) { this.vdsInfo = vdsInfo; }
	
	public WorkProduct getWorkProduct() { return workProduct; }
	
	public WorkProduct getOrCreateWorkProduct() {
		if (workProduct == null) workProduct = new WorkProduct();
		return workProduct;
	}
	
	public void setWorkProduct(WorkProduct workProduct) { this.workProduct = workProduct; }
	
	public WorkProductFeatureIdentification getWorkProductFeatureIdentification() { return workProductFeatureIdentification; }
	
	
	public WorkProductFeatureIdentification getOrCreateWorkProductFeatureIdentification() {
		if (workProductFeatureIdentification == null) workProductFeatureIdentification = new WorkProductFeatureIdentification();
		return workProductFeatureIdentification;
	}
	
	public void setWorkProductFeatureIdentification(WorkProductFeatureIdentification workProductFeatureIdentification) { this.workProductFeatureIdentification = workProductFeatureIdentification; }
	
	//=============================== Writing XML ===============================//

	protected void addAttributes(XmlWriter writer) {
		super.addAttributes(writer);
		writer.addNullableAttribute("vds-assessment-ident", vdsAssessmentIdent);
		writer.addNullableAttribute("vds-form-ident", vdsFormIdent);
	}

	protected void addChildren(XmlWriter writer) {
		super.addChildren(writer);
		// The output order is fixed. An empty Session, one with no events, is dropped here. A
		// non-null WorkProduct is always written because its hasChildren is always true.
		addOptionalChild(writer, session);
		addOptionalChild(writer, workProduct);
		addOptionalChild(writer, presentation);
		addOptionalChild(writer, workProductFeatureIdentification);
		addOptionalChild(writer, primaryEvidenceIdentification);
		addOptionalChild(writer, compoundEvidenceIdentification);
		addOptionalChild(writer, evidenceAccumulation);
		addOptionalChild(writer, vdsInfo);
	}
	
	//=============================== Reading XML ===============================//
	
	protected void readAttributes(Node thisNode) {
		super.readAttributes(thisNode);
		// Both fields are assigned whatever XmlUtils.getAttribute returns, so reading replaces any
		// idents set earlier.
		this.vdsAssessmentIdent = XmlUtils.getAttribute(thisNode, "vds-assessment-ident");
		this.vdsFormIdent = XmlUtils.getAttribute(thisNode, "vds-form-ident");
	}
	
	protected void readChildrenFromMyNode(Node thisNode) {
		super.readChildrenFromMyNode(thisNode);
		// Each field is rebuilt from a fresh object. readOptionalChild returns null for an absent
		// or trivial element, so a read overwrites every child field, including ones set before
		// it. Lookup is by element name, so the read order does not need to match the write order.
		this.session = (Session) readOptionalChild(thisNode, new Session());
		this.workProduct = (WorkProduct) readOptionalChild(thisNode, new WorkProduct());
		this.presentation = (Presentation) readOptionalChild(thisNode, new Presentation());
		this.workProductFeatureIdentification = (WorkProductFeatureIdentification) readOptionalChild(thisNode, new WorkProductFeatureIdentification());
		this.primaryEvidenceIdentification = (PrimaryEvidenceIdentification) readOptionalChild(thisNode, new PrimaryEvidenceIdentification());
		this.compoundEvidenceIdentification = (CompoundEvidenceIdentification) readOptionalChild(thisNode, new CompoundEvidenceIdentification());
		this.evidenceAccumulation = (EvidenceAccumulation) readOptionalChild(thisNode, new EvidenceAccumulation());
		this.vdsInfo = (VdsInfo) readOptionalChild(thisNode, new VdsInfo());
	}
	
}
