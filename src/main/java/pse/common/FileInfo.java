/*
 * Records a file by name as the "file-name" attribute of a "file-info" element, written and read
 * under that same attribute name.
 */
package pse.common;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * A file that belongs to a task, by name.
 */
public class FileInfo extends CommonObject {

    @Override
    public String getElementName() {
        return "file-info";
    }

    @Override
    public boolean hasAttributes() {
        // An empty name leaves the element with no attributes at all.
        return nonEmptyString(fileName);
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    protected void addAttributes(XmlWriter writer) {
        super.addAttributes(writer);
        writer.addNullableAttribute("file-name", fileName);
    }

    @Override
    protected void readAttributes(Node node) {
        super.readAttributes(node);
        fileName = XmlUtils.getAttribute(node, "file-name");
    }

    protected String fileName;
}
