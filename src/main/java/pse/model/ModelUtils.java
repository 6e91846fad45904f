/*
 * Maps each top-level root element name to a constructor. readTopLevelXml parses a file, picks the
 * model class by the root's name and lets that object read itself from the root node.
 */
package pse.model;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.w3c.dom.Node;

import pse.assessment.PantherAssessment;
import pse.assessment.PantherTask;
import pse.result.Result;
import pse.util.general.XmlUtils;

public class ModelUtils {

    /**
     * A new kind of top-level document can be read only after its root name is added here.
     */
    protected static final Map<String, Supplier<ModelObject>> TOP_LEVEL = new HashMap<String, Supplier<ModelObject>>();
    static {
        TOP_LEVEL.put("panther-result", Result::new);
        TOP_LEVEL.put("panther-task", PantherTask::new);
        TOP_LEVEL.put("panther-assessment", PantherAssessment::new);
    }

    /**
     * Reads a result, task or assessment document into the model class its root element names;
     * any other root throws Error.
     */
    public static ModelObject readTopLevelXml(File file) throws Exception {
        Reader reader = new FileReader(file);
        // The canonical path is passed along with the reader, which is closed once parsing
        // returns.
        Node root = XmlUtils.parseToNode(file.getCanonicalPath(), reader);
        reader.close();
        // For example, a root named "panther-task" gives a new PantherTask, while a root such as
        // "panther-form" gives null and the Error below.
        Supplier<ModelObject> type = TOP_LEVEL.get(root.getNodeName());
        if (type == null) throw new Error("Unrecognized top-level element: <" + root.getNodeName() + ">");
        ModelObject topLevelElement = type.get();
        topLevelElement.fromMyNode(root);
        return topLevelElement;
    }
}
