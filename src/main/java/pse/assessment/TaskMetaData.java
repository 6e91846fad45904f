/*
 * Holds the metadata of one assessment task: five version and timestamp strings plus an optional
 * max-id, all kept as attributes, an overall summary, and a file info with an initial and an
 * answer network. addAttributes and addChildren write these fields out, and readAttributes and
 * readChildrenFromMyNode fill the same fields back in using the same names and nesting. Each step
 * calls the superclass first, so inherited attributes and children come before this class's own.
 */
package pse.assessment;

import org.w3c.dom.Node;

import pse.common.FileInfo;
import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

public class TaskMetaData extends AssessmentObject {

    @Override
    public String getElementName() {
        return "task-metadata";
    }

    @Override
    public boolean hasAttributes() {
        return true;
    }

    @Override
    public boolean hasChildren() {
        // The summary counts only when nonEmptyString accepts it, while each of the three objects
        // counts as soon as it is non-null.
        return super.hasChildren() || answerNetwork != null || fileInfo != null || initialNetwork != null || nonEmptyString(overallSummary);
    }

    public AnswerNetwork getAnswerNetwork() {
        return answerNetwork;
    }

    public void setAnswerNetwork(AnswerNetwork answerNetwork) {
        this.answerNetwork = answerNetwork;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public InitialNetwork getInitialNetwork() {
        return initialNetwork;
    }

    public void setInitialNetwork(InitialNetwork initialNetwork) {
        this.initialNetwork = initialNetwork;
    }

    public String getMarvelTimestamp() {
        return marvelTimestamp;
    }

    public void setMarvelTimestamp(String marvelTimestamp) {
        this.marvelTimestamp = marvelTimestamp;
    }

    public String getMarvelVersion() {
        return marvelVersion;
    }

    public void setMarvelVersion(String marvelVersion) {
        this.marvelVersion = marvelVersion;
    }

    public String getMaxId() {
        return maxId;
    }

    public void setMaxId(String maxId) {
        this.maxId = maxId;
    }

    public String getOverallSummary() {
        return overallSummary;
    }

    public void setOverallSummary(String overallSummary) {
        this.overallSummary = overallSummary;
    }

    public String getPkaTimestamp() {
        return pkaTimestamp;
    }

    public void setPkaTimestamp(String pkaTimestamp) {
        this.pkaTimestamp = pkaTimestamp;
    }

    public String getPseVersion() {
        return pseVersion;
    }

    public void setPseVersion(String pseVersion) {
        this.pseVersion = pseVersion;
    }

    public String getPtVersion() {
        return ptVersion;
    }

    public void setPtVersion(String ptVersion) {
        this.ptVersion = ptVersion;
    }

    @Override
    protected void addAttributes(XmlWriter writer) {
        super.addAttributes(writer);
        // Every attribute here is written with addAttribute, except max-id.
        writer.addAttribute("marvel-version", marvelVersion);
        writer.addAttribute("marvel-timestamp", marvelTimestamp);
        writer.addAttribute("pt-version", ptVersion);
        writer.addAttribute("pka-timestamp", pkaTimestamp);
        writer.addAttribute("pse-version", pseVersion);
        // max-id is the only attribute that goes through addNullableAttribute.
        writer.addNullableAttribute("max-id", maxId);
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        super.addChildren(writer);
        // The summary comes before pka-info, and the three objects are nested inside pka-info
        // instead of sitting directly under this element.
        writer.addCDataElement("overall-summary", overallSummary);
        // pka-info is opened whether or not any of the three objects is set.
        writer.openElement("pka-info");
        addChild(writer, fileInfo);
        addChild(writer, initialNetwork);
        addChild(writer, answerNetwork);
        // Closes pka-info. It must come after the last addChild so that all three objects stay
        // inside it.
        writer.closeElement();
    }

    @Override
    protected void readAttributes(Node node) {
        super.readAttributes(node);
        marvelVersion = XmlUtils.getAttribute(node, "marvel-version");
        marvelTimestamp = XmlUtils.getAttribute(node, "marvel-timestamp");
        ptVersion = XmlUtils.getAttribute(node, "pt-version");
        pkaTimestamp = XmlUtils.getAttribute(node, "pka-timestamp");
        pseVersion = XmlUtils.getAttribute(node, "pse-version");
        // All six attributes are read the same way, including max-id.
        maxId = XmlUtils.getAttribute(node, "max-id");
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        overallSummary = XmlUtils.getChildText(node, "overall-summary");
        // The three objects are looked up under pka-info, which matches the nesting that
        // addChildren writes.
        Node pkaInfo = XmlUtils.getChild(node, "pka-info");
        // A fresh object is handed to readChild for each field, and the result is cast back to the
        // field's type. The order here follows the write order: file info, then the initial
        // network, then the answer network.
        fileInfo = (FileInfo)readChild(pkaInfo, new FileInfo());
        initialNetwork = (InitialNetwork)readChild(pkaInfo, new InitialNetwork());
        answerNetwork = (AnswerNetwork)readChild(pkaInfo, new AnswerNetwork());
    }

    /**
     * Each of these may be null. hasChildren checks the three object fields and the summary.
     */
    protected AnswerNetwork answerNetwork;
    protected FileInfo fileInfo;
    protected InitialNetwork initialNetwork;
    protected String marvelTimestamp;
    protected String marvelVersion;
    protected String maxId;
    protected String overallSummary;
    protected String pkaTimestamp;
    protected String pseVersion;
    protected String ptVersion;
}
