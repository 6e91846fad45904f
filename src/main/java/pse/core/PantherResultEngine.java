/*
 * Drives the simulator through one fixed sequence to build a result. It first checks that the open
 * file is an activity, then creates the result bound to the session, fills the work product,
 * copies the instruction pages and evaluates the proficiency model. It then runs the WPF extractor
 * and parses the model XML into primary and compound observables. The result field is shared
 * state: the extractor reads it, with the simulator and progress, through the getters at the end.
 * Evaluation has to come before the XML is fetched, since the XML carries the evaluated values.
 */
package pse.core;

import org.w3c.dom.Node;

import pse.common.Presentation;
import pse.pt.PacketTracer;
import pse.result.CompoundEvidenceIdentification;
import pse.result.CompoundObservable;
import pse.result.IosLog;
import pse.result.PrimaryEvidenceIdentification;
import pse.result.PrimaryObservable;
import pse.result.Result;
import pse.result.Session;
import pse.result.WorkProduct;
import pse.util.general.SubmitProgress;
import pse.util.general.SubmitProgressHandler;
import pse.util.general.XmlUtils;

/**
 * Extracts a student's result from the running simulator for a session: the work product, the
 * instruction pages and the evidence of the activity's evaluated proficiency model. Each step is
 * reported to the progress, in the order of the submit progress labels.
 */
public class PantherResultEngine {
    protected Session session;
    protected IosLog startingLog;
    protected PacketTracer packetTracer;
    protected SubmitProgress submitProgress;
    /**
     * Stays null until extractResult creates it, and is not reset when a later call finds no
     * activity.
     */
    protected Result result;
    
    public PantherResultEngine(Session session, PacketTracer packetTracer) {
        // With an empty starting log, the work product's log holds only the commands taken from
        // the simulator.
        this(session, new IosLog(), packetTracer);
    }
    
    public PantherResultEngine(Session session, IosLog startingLog, PacketTracer packetTracer) {
        this(session, startingLog, packetTracer, null);
    }
    
    public PantherResultEngine(Session session, IosLog startingLog, PacketTracer packetTracer, SubmitProgress submitProgress) {
        this.session = session;
        this.startingLog = startingLog;
        this.packetTracer = packetTracer;
        // A null progress is replaced here, so every later progress call can be made without a
        // null check.
        this.submitProgress = (submitProgress == null) ? new SubmitProgressHandler() : submitProgress;
    }
    
    /**
     * @return the result, or null when the open file is not an activity and cannot be scored
     */
    public Result extractResult() throws Exception {
        submitProgress.startGetActivityFile();
        // Nothing has been created yet at this point, so a non-activity returns null and leaves
        // the result field as it was.
        boolean isActivity = packetTracer.isPka();
        submitProgress.finishGetActivityFile();
        if (!isActivity) return null;
        
        submitProgress.startCreateResult();
        result = new Result();
        result.setSession(session);
        submitProgress.finishCreateResult();
        
        WorkProduct workProduct = result.getOrCreateWorkProduct();
        submitProgress.startWorkProductExtractionConfigs();
        workProduct.setNetworkConfiguration(packetTracer.getNetworkConfiguration());
        submitProgress.finishWorkProductExtractionConfigs();
        // getIosLog reports its own start and finish of log extraction to the progress, so no
        // progress calls surround it here.
        workProduct.setIosLog(packetTracer.getIosLog(submitProgress, startingLog));
        submitProgress.startWorkProductExtractionBytes();
        workProduct.setPkaContents(packetTracer.extractBytes());
        submitProgress.finishWorkProductExtractionBytes();
        
        submitProgress.startPresentationExtraction();
        Presentation presentation = result.getOrCreatePresentation();
        for (String page : packetTracer.getInstructionPages()) presentation.addPage(page);
        submitProgress.finishPresentationExtraction();
        
        submitProgress.startScriptEngineEvaluation();
        // The returned string is ignored; only the values the model keeps matter, and the XML
        // fetched below reads them.
        packetTracer.evaluateProficiencyModel();
        submitProgress.finishScriptEngineEvaluation();
        
        // The extractor gets this engine and reaches the result through getResult, so it must run
        // after the result is created.
        new WpfExtractor(this).process();
        Node model = XmlUtils.parseToNode(packetTracer.getProficiencyModelXml());
        
        // A primary observable's value is whether it is correct.
        submitProgress.startPrimaryEvidenceExtraction();
        PrimaryEvidenceIdentification primaries = result.getOrCreatePrimaryEvidenceIdentification();
        for (Node node : XmlUtils.getChildren(XmlUtils.getChild(model, "PrimaryObservables"), "PrimaryObservable")) {
            // Lookup is by Name, so an observable already present keeps its entry and only gains
            // its correct flag.
            PrimaryObservable po = primaries.getOrCreateObjectByPantherIdent(XmlUtils.getTransitiveText(node, "Name"));
            // parseBoolean accepts only "true" in any case; a value such as "1" or "yes" reads as
            // false.
            po.setCorrect(Boolean.parseBoolean(XmlUtils.getTransitiveText(node, "Value")));
        }
        submitProgress.finishPrimaryEvidenceExtraction();
        
        // A compound observable's value is the points earned; a reporting observable's is the
        // proficiency, with its feedback.
        submitProgress.startCompoundEvidenceExtraction();
        CompoundEvidenceIdentification compounds = result.getOrCreateCompoundEvidenceIdentification();
        for (Node node : XmlUtils.getChildren(XmlUtils.getChild(model, "CompoundObservables"), "CompoundObservable")) {
            CompoundObservable co = compounds.getOrCreateObjectByPantherIdent(XmlUtils.getTransitiveText(node, "Name"));
            // A non-integer value such as "2.5" throws NumberFormatException, which ends
            // extraction with the result only partly filled.
            co.setEarnedPoints(Integer.parseInt(XmlUtils.getTransitiveText(node, "Value")));
        }
        for (Node node : XmlUtils.getChildren(XmlUtils.getChild(model, "ReportingObservables"), "ReportingObservable")) {
            // Reporting observables go into the compound collection, so a Name shared with a
            // compound observable updates that same entry and adds proficiency and feedback beside
            // its points.
            CompoundObservable co = compounds.getOrCreateObjectByPantherIdent(XmlUtils.getTransitiveText(node, "Name"));
            co.setProficiency(XmlUtils.getTransitiveText(node, "Value"));
            co.setFeedback(XmlUtils.getTransitiveText(node, "Feedback"));
        }
        submitProgress.finishCompoundEvidenceExtraction();
        return result;
    }
    
    /**
     * Returns null until extractResult has created a result.
     */
    public Result getResult() {
        return result;
    }
    
    public PacketTracer getPacketTracer() {
        return packetTracer;
    }
    
    public SubmitProgress getSubmitProgress() {
        return submitProgress;
    }
}
