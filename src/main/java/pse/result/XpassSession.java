/*
 * Holds the identifiers, request and creation dates, and time figures of one session as plain
 * fields, and maps each one to an attribute of an "xpass-session" XML element. addAttributes
 * writes the base-class attributes and then these fields. readAttributes reads the base-class
 * attributes and then the same names back into the fields, so the two attribute lists must be
 * changed together. Dates stay strings and are never parsed. The two time fields use -1 to mean no
 * value.
 */
package pse.result;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

public class XpassSession extends ResultObject {
    // attributes
    protected String id;
    protected String importTransactionId;
    protected String regradeTransactionId;
    /**
     * Kept as the raw attribute text. Nothing in this class checks its format, so any string
     * round-trips unchanged.
     */
    protected String requestDateString;
    protected String requester;
    protected String scenarioFormGuid;
    /**
     * -1 means no value. It is passed as the omit value when writing and as the fallback when
     * reading, so those two -1L literals and this initializer must stay equal.
     */
    protected long timeUsed = -1;
    /**
     * Uses the same -1 convention as timeUsed. No unit is fixed by this class; callers decide how
     * the number is read.
     */
    protected long timeLimit = -1;
    protected String vdsAssessmentGuid;
    protected String vdsErId;
    protected String vdsFormGuid;
    protected String vdsFormId;
    protected String vdsLFormId;
    protected String vdsLanguage;
    protected String vdsSessionId;
    protected String vdsStyle;
    protected String vdsTaskGuid;
    protected String vdsTheme;
    protected String vdsUserId;
    /**
     * Written as "creation-date" right after "id", ahead of the alphabetical run of the other
     * attributes.
     */
    protected String creationDateString;

    // overridden methods
    @Override
    public String getElementName() {
        // Element name for this result object; every attribute handled below belongs to this
        // element.
        return "xpass-session";
    }

    @Override
    public boolean hasAttributes() {
        // True because addAttributes always emits this object's attributes on top of the base
        // class's.
        return true;
    }

    // exposed methods
    public String getCreationDateString() {
        return creationDateString;
    }

    public void setCreationDateString(String creationDateString) {
        this.creationDateString = creationDateString;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImportTransactionId() {
        return importTransactionId;
    }

    public void setImportTransactionId(String importTransactionId) {
        this.importTransactionId = importTransactionId;
    }

    public String getRegradeTransactionId() {
        return regradeTransactionId;
    }

    public void setRegradeTransactionId(String regradeTransactionId) {
        this.regradeTransactionId = regradeTransactionId;
    }

    public String getRequestDateString() {
        return requestDateString;
    }

    public void setRequestDateString(String requestDateString) {
        this.requestDateString = requestDateString;
    }

    public String getRequester() {
        return requester;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public String getScenarioFormGuid() {
        return scenarioFormGuid;
    }

    public void setScenarioFormGuid(String scenarioFormGuid) {
        this.scenarioFormGuid = scenarioFormGuid;
    }

    public String getVdsAssessmentGuid() {
        return vdsAssessmentGuid;
    }

    public void setVdsAssessmentGuid(String vdsAssessmentGuid) {
        this.vdsAssessmentGuid = vdsAssessmentGuid;
    }

    public String getVdsErId() {
        return vdsErId;
    }

    public void setVdsErId(String vdsErId) {
        this.vdsErId = vdsErId;
    }

    public String getVdsFormGuid() {
        return vdsFormGuid;
    }

    public void setVdsFormGuid(String vdsFormGuid) {
        this.vdsFormGuid = vdsFormGuid;
    }

    public String getVdsFormId() {
        return vdsFormId;
    }

    public void setVdsFormId(String vdsFormId) {
        this.vdsFormId = vdsFormId;
    }

    public String getVdsLFormId() {
        return vdsLFormId;
    }

    public void setVdsLFormId(String vdsLFormId) {
        this.vdsLFormId = vdsLFormId;
    }

    public String getVdsLanguage() {
        return vdsLanguage;
    }

    public void setVdsLanguage(String vdsLanguage) {
        this.vdsLanguage = vdsLanguage;
    }

    public String getVdsSessionId() {
        return vdsSessionId;
    }

    public void setVdsSessionId(String vdsSessionId) {
        this.vdsSessionId = vdsSessionId;
    }

    public String getVdsStyle() {
        return vdsStyle;
    }

    public void setVdsStyle(String vdsStyle) {
        this.vdsStyle = vdsStyle;
    }

    public String getVdsTaskGuid() {
        return vdsTaskGuid;
    }

    public void setVdsTaskGuid(String vdsTaskGuid) {
        this.vdsTaskGuid = vdsTaskGuid;
    }

    public String getVdsTheme() {
        return vdsTheme;
    }

    public void setVdsTheme(String vdsTheme) {
        this.vdsTheme = vdsTheme;
    }

    public String getVdsUserId() {
        return vdsUserId;
    }

    public void setVdsUserId(String vdsUserId) {
        this.vdsUserId = vdsUserId;
    }
    
    public long getTimeLimit() {
        return timeLimit;
    }
    
    /**
     * Any long is accepted; setting -1 returns the field to the no-value state.
     */
    public void setTimeLimit(long newTimeLimit){
        this.timeLimit = newTimeLimit;
    }
    
    public long getTimeUsed(){
        return timeUsed;
    }
    
    /**
     * Nothing ties this to timeLimit; a value above the limit is stored as given.
     */
    public void setTimeUsed (long newTimeUsed){
        this.timeUsed = newTimeUsed;
    }

    // overridden private-ish methods
    @Override
    protected void addAttributes(XmlWriter writer) {
        // The base class writes its attributes first, then this class adds its own on the same
        // writer.
        super.addAttributes(writer);
        writer.addAttribute("id", id);
        writer.addAttribute("creation-date", creationDateString);
        writer.addAttribute("import-transaction-id", importTransactionId);
        writer.addAttribute("regrade-transaction-id", regradeTransactionId);
        writer.addAttribute("request-date", requestDateString);
        writer.addAttribute("requester", requester);
        writer.addAttribute("scenario-form-guid", scenarioFormGuid);
        // The time fields go through addOmittableAttribute with -1L, unlike the string fields,
        // which use plain addAttribute.
        writer.addOmittableAttribute("time-limit", timeLimit, -1L);
        writer.addOmittableAttribute("time-used", timeUsed, -1L);
        writer.addAttribute("vds-assessment-guid", vdsAssessmentGuid);
        writer.addAttribute("vds-er-id", vdsErId);
        writer.addAttribute("vds-form-guid", vdsFormGuid);
        writer.addAttribute("vds-form-id", vdsFormId);
        writer.addAttribute("vds-language", vdsLanguage);
        writer.addAttribute("vds-lform-id", vdsLFormId);
        writer.addAttribute("vds-session-id", vdsSessionId);
        writer.addAttribute("vds-style", vdsStyle);
        writer.addAttribute("vds-task-guid", vdsTaskGuid);
        writer.addAttribute("vds-theme", vdsTheme);
        writer.addAttribute("vds-user-id", vdsUserId);
    }

    @Override
    protected void readAttributes(Node node) {
        // Base-class attributes are read first. Every field below is then assigned from the node,
        // so reading replaces all earlier values, not just those present in the XML.
        super.readAttributes(node);
        id = XmlUtils.getAttribute(node, "id");
        creationDateString = XmlUtils.getAttribute(node, "creation-date");
        importTransactionId = XmlUtils.getAttribute(node, "import-transaction-id");
        regradeTransactionId = XmlUtils.getAttribute(node, "regrade-transaction-id");
        requestDateString = XmlUtils.getAttribute(node, "request-date");
        requester = XmlUtils.getAttribute(node, "requester");
        scenarioFormGuid = XmlUtils.getAttribute(node, "scenario-form-guid");
        // An absent "time-limit" falls back to -1, the same value used as the omit value in
        // addAttributes. For example, a session written with timeLimit = -1 reads back as -1.
        timeLimit = XmlUtils.getLongAttribute(node, "time-limit", -1L);
        timeUsed = XmlUtils.getLongAttribute(node, "time-used", -1L);
        vdsAssessmentGuid = XmlUtils.getAttribute(node, "vds-assessment-guid");
        vdsErId = XmlUtils.getAttribute(node, "vds-er-id");
        vdsFormGuid = XmlUtils.getAttribute(node, "vds-form-guid");
        vdsFormId = XmlUtils.getAttribute(node, "vds-form-id");
        vdsLanguage = XmlUtils.getAttribute(node, "vds-language");
        // The attribute is "vds-lform-id" (all lower case) for the field vdsLFormId. Each name
        // here must match the one in addAttributes exactly, or that field reads back as whatever
        // getAttribute returns for a missing attribute.
        vdsLFormId = XmlUtils.getAttribute(node, "vds-lform-id");
        vdsSessionId = XmlUtils.getAttribute(node, "vds-session-id");
        vdsStyle = XmlUtils.getAttribute(node, "vds-style");
        vdsTaskGuid = XmlUtils.getAttribute(node, "vds-task-guid");
        vdsTheme = XmlUtils.getAttribute(node, "vds-theme");
        vdsUserId = XmlUtils.getAttribute(node, "vds-user-id");
    }
}
