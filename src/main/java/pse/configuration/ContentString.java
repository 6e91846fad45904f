package pse.configuration;

import java.util.Map;
import java.util.Set;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

public class ContentString extends ContentElement {

    @Override
    public String getElementName() {
        return "content-string";
    }

    @Override
    public boolean hasText() {
        return true;
    }

    @Override
    public String getContentAsString(PageCollection pages, Map<String, Fillin>... groupsOfFillins) {
        String baseContent = content;
        // Page defaults go first, so any supplied group overrides a default with the same name.
        Map<String, Fillin> fillins = flatten(pages.getDefaults().getFillins(), groupsOfFillins);
        Set<String> fillinNames = fillins.keySet();
        // Replacement repeats until no fillin name is left anywhere in the text, so a value that
        // contains another name is expanded in turn, in at most one pass per name (the deepest
        // such nesting): a name in its own value, or one with no value, stays in the text.
        // Names match as plain substrings: name "X" with value "Y" turns "aXb" into "aYb".
        for (int pass = 0; pass < fillinNames.size() && hasFillableFillins(baseContent, fillinNames); pass++) {
            for (String name : fillinNames) {
                Fillin fillin = fillins.get(name);
                // A name mapped to null, or to a fillin with no value, is skipped.
                if (fillin != null && fillin.getValue() != null) {
                    baseContent = baseContent.replace(name, fillin.getValue());
                }
            }
        }
        return baseContent;
    }
    
    protected boolean hasFillableFillins(String content, Set<String> fillinNames) {
        for (String name : fillinNames) {
            if (content.indexOf(name) >= 0) {
                return true;
            }
        }
        return false;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String newContent) {
        content = newContent;
    }

    @Override
    protected void addText(XmlWriter writer) {
        writer.addCData(content);
    }

    @Override
    protected void readText(Node node) {
        setContent(XmlUtils.getTransitiveText(node));
    }

    protected String content;
}
