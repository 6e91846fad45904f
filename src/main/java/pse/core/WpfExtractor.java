/*
 * Builds work product features from the proficiency model XML. Each WorkProductFeature node's Name
 * and Expression are read, the item name is taken out of the expression, and both the user and the
 * answer values for that name are fetched through the assessment script interface. The results are
 * appended to the result's feature identification, which is also returned, while progress is
 * reported as start, one update per node, then finish.
 */
package pse.core;

import bellador.generated.system.AssessmentModelScriptInterface;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Node;

import pse.result.CalculatedObject;
import pse.result.WorkProductFeature;
import pse.result.WorkProductFeatureIdentification;
import pse.util.general.SubmitProgress;
import pse.util.general.XmlUtils;

public class WpfExtractor extends ResultEngineProcessor {
    public WpfExtractor(PantherResultEngine resultEngine) {
        super(resultEngine);
    }    
    
    @Override
    protected CalculatedObject performProcess() throws Exception {
        // Gets the identification object held by the result, or creates it, so features are
        // appended to that object.
        WorkProductFeatureIdentification wpfIdentification = getResult().
        getOrCreateWorkProductFeatureIdentification();
        // The return value is not kept. The call stays ahead of getAssessmentModelScriptInterface.
        getPacketTracer().getActivityScriptEngine();
        AssessmentModelScriptInterface scriptInterface = getPacketTracer().getAssessmentModelScriptInterface();
        String proficiencyModel = getPacketTracer().getProficiencyModelXml();
        Node rootNode = XmlUtils.parseToNode(proficiencyModel);
        Node wpfsNode = XmlUtils.getChild(rootNode, "WorkProductFeatures");
        List<Node> wpfNodes = XmlUtils.getChildren(wpfsNode, "WorkProductFeature");
        SubmitProgress progress = getSubmitProgress();
        // Progress is started with the node count, so the later updates run from 1 up to that
        // count.
        progress.startWpfExtraction(wpfNodes.size());
        int count = 0;
        for (Node wpfNode : wpfNodes) {
            String pantherIdent = XmlUtils.getTransitiveText(wpfNode, "Name");
            // the third argument of getAssessmentItemValue(...) names the item in Packet Tracer
            String ptName = match("^(.*)\\.getAssessmentItemValue\\(\"(.*)\", \"(.*)\"\\)$",
                    XmlUtils.getTransitiveText(wpfNode, "Expression"), 3);
            // If the expression did not match, ptName is null and is passed on as is.
            String userValue = getPacketTracer().getUserNetworkValue(scriptInterface, ptName);
            String answerValue = getPacketTracer().getAnswerNetworkValue(scriptInterface, ptName);
            WorkProductFeature wpf = new WorkProductFeature();
            wpf.setPantherIdent(pantherIdent);
            wpf.setPtName(ptName);
            wpf.setUserValue(userValue);
            wpf.setAnswerValue(answerValue);
            wpfIdentification.addWorkProductFeature(wpf);
            // The pre-increment makes the first report 1 and the last one equal to
            // wpfNodes.size().
            progress.inProcessWpfExtraction(++count);
        }
        progress.finishWpfExtraction();
        return wpfIdentification;
    }
    
    /**
     * The whole of source must match, or the result is null. Example: for
     * x.getAssessmentItemValue("a", "b"), group 3 is b. A new Pattern is compiled on every call.
     */
    protected String match(String regex, String source, int groupIndex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(source);
        return matcher.matches() ? matcher.group(groupIndex) : null;
    }
}
