/*
 * Reads a model XML file and prints it back: an XML declaration and DOCTYPE taken from a DOM
 * parse, then the top-level ModelObject's own XML. The file is read twice, once into the DOM used
 * only for the header lines, and again by ModelUtils.readTopLevelXml.
 */
package panther.test;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

import panther.util.general.XMLUtils;

import pse.model.ModelObject;
import pse.model.ModelUtils;

//------------------------------------------------------------------------------
public class ParsePrintXml {
    //---------------------------------------------------------------------------
    public static void main(String[] args) throws Exception {
        File file = new File(args[0]);
        
        Reader r = new FileReader(file);
        Document doc = XMLUtils.parseToDocument(file.getCanonicalPath(), r);
        r.close();
        
        // The model comes from a separate read of the same file, not from doc.
        ModelObject topLevelElement = ModelUtils.readTopLevelXml(file);
        
        // A file without a DOCTYPE makes getDoctype return null, so the next print throws
        // NullPointerException.
        DocumentType doctype = doc.getDoctype();
        System.out.println("<?xml version=\"" + doc.getXmlVersion()
                + "\" encoding=\"" + doc.getXmlEncoding() + "\"?>");
        System.out.println("<!DOCTYPE " + doctype.getName()
                + " SYSTEM \"" + doctype.getSystemId() + "\">");
        System.out.println(topLevelElement.toXmlString());
    }
    //---------------------------------------------------------------------------
}
//------------------------------------------------------------------------------
