/*
 * Holds the file info of a topology image and writes it as a "topology-graphic" element. Writing
 * and reading both run the superclass step first, then handle file info as one optional child.
 */
package pse.common;

import org.w3c.dom.Node;

import pse.util.general.XmlWriter;

/**
 * The image of a network's topology.
 */
public class TopologyGraphic extends CommonObject {

    @Override
    public String getElementName() {
        return "topology-graphic";
    }

    @Override
    public boolean hasChildren() {
        // A null file info and a trivial one both count as having no children.
        return fileInfo != null && fileInfo.isNonTrivial();
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        super.addChildren(writer);
        addOptionalChild(writer, fileInfo);
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        // A fresh FileInfo is handed in to be read into, and what comes back replaces the field.
        fileInfo = (FileInfo)readOptionalChild(node, new FileInfo());
    }

    protected FileInfo fileInfo;
}
