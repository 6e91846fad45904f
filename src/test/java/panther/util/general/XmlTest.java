/*
 * Checks two XML helper classes that sit side by side, panther's XMLUtils and pse's XmlUtils,
 * along with NodeAccessor, TraceXML and ParseTester. Parsing is done by one class and the printed
 * text is parsed back by the other, so the two agree on the form of the text. The DOCTYPE tests
 * expect the declaration to be kept in the tree while no external DTD or entity is read. The
 * lookup tests cover skipping non-element children, concatenating text, and converting attributes,
 * including null nodes and absent names.
 */
package panther.util.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXParseException;

import panther.Console;
import pse.util.general.XmlUtils;

public class XmlTest {

    /**
     * The id value keeps its surrounding spaces, and big is above the int maximum of 2147483647,
     * so the attribute tests can tell raw, int and long reads apart. The comment and the bare
     * "text" are there to be skipped.
     */
    private static final String SAMPLE = "<root id=\" 42 \" big=\"9000000000\">"
            + "<!-- note --><item>  one </item>text<item>two<b>three</b></item><other/></root>";

    @Test
    public void pantherParseToNodeReturnsDocument() throws Exception {
        Node node = XMLUtils.parseToNode(SAMPLE);
        assertTrue(node instanceof Document);
        assertEquals("root", ((Document) node).getDocumentElement().getTagName());
        assertTrue(XMLUtils.parseToNode(new StringReader("<r/>")) instanceof Document);
        // An unclosed root element is a parse error that propagates as SAXParseException rather
        // than returning null.
        assertThrows(SAXParseException.class, () -> XMLUtils.parseToNode("<r>"));
    }

    @Test
    public void doctypeIsKeptButNoDtdIsFetched(@TempDir Path dir) throws Exception {
        // The system id points to a host that is never contacted. The parse still succeeds, and
        // the DOCTYPE's name and system id are still reported.
        Document remote = XMLUtils.parseToDocument(null, new StringReader(
                "<!DOCTYPE exam SYSTEM \"https://www.dtd-host.example/x.dtd\"><exam>ok</exam>"));
        assertEquals("exam", remote.getDoctype().getName());
        assertEquals("https://www.dtd-host.example/x.dtd", remote.getDoctype().getSystemId());
        assertEquals("ok", remote.getDocumentElement().getTextContent());

        // A real file URI is given as the base, so a relative "missing.dtd" resolves next to a
        // file that does not exist, and parsing still does not fail.
        String systemId = dir.resolve("doc.xml").toUri().toString();
        Document missing = XMLUtils.parseToDocument(systemId, new StringReader(
                "<!DOCTYPE exam PUBLIC \"-//X//DTD//EN\" \"missing.dtd\"><exam/>"));
        assertEquals("missing.dtd", missing.getDoctype().getSystemId());

        // An external entity is not read either, even when the file exists.
        Path secret = Files.writeString(dir.resolve("secret.txt"), "secret");
        Document entity = XMLUtils.parseToDocument(null, new StringReader(
                "<!DOCTYPE r [<!ENTITY inner \"in\"><!ENTITY outer SYSTEM \"" + secret.toUri() + "\">]>"
                        + "<r>&inner;[&outer;]</r>"));
        // &inner; expands to "in", while &outer; contributes nothing, leaving the brackets empty.
        assertEquals("in[]", entity.getDocumentElement().getTextContent());
    }

    @Test
    public void printGivesXmlTextThatParsesBack() throws Exception {
        Node doc = XMLUtils.parseToNode("<root><child a=\"1\">x &amp; y</child></root>");
        // The printed text keeps "&amp;" escaped, so it can be parsed again, and reading the text
        // of the reparsed child gives back the single "&".
        String text = XMLUtils.print(doc);
        assertTrue(text.contains("<child a=\"1\">x &amp; y</child>"), text);
        Node again = XmlUtils.parseToNode(text);
        assertEquals("x & y", XmlUtils.getTransitiveText(again, "child"));

        Node child = XmlUtils.getChild(XmlUtils.parseToNode("<r><c/></r>"), "c");
        // Printing works on a child node as well as on a whole document, and an empty element
        // prints in its short form.
        assertTrue(XMLUtils.print(child).contains("<c/>"));

        NodeAccessor accessor = new NodeAccessor("n", XMLUtils.parseToNode("<r>caf\u00e9</r>"));
        // Because é is not ASCII, this comparison only holds if the stream's bytes are the content
        // encoded as UTF-8.
        String streamed = new String(accessor.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(accessor.getContent(), streamed);
    }

    @Test
    public void pseChildLookups() throws Exception {
        Node root = XmlUtils.parseToNode(SAMPLE);
        assertEquals("root", root.getNodeName());

        List<Element> elements = XmlUtils.getElementChildren(root);
        // Of root's six children, only the two items and the other element count.
        assertEquals(3, elements.size(), "comment and text are skipped");
        assertEquals(List.of("item", "item", "other"),
                elements.stream().map(Element::getTagName).toList());
        assertEquals(2, XmlUtils.getChildren(root, "item").size());
        // The first item in document order is returned, with its whitespace untouched.
        assertEquals("  one ", XmlUtils.getChild(root, "item").getTextContent());
        assertNull(XmlUtils.getChild(root, "absent"));

        // A null parent gives null for a single lookup and an empty list, not an exception, for a
        // list lookup.
        assertNull(XmlUtils.getChild(null, "item"));
        assertTrue(XmlUtils.getChildren(null, "item").isEmpty());
        assertTrue(XmlUtils.getElementChildren(null).isEmpty());
    }

    @Test
    public void pseTransitiveText() throws Exception {
        Node root = XmlUtils.parseToNode("<r><a> x <b>y</b><![CDATA[ z ]]></a><e/></r>");
        Node a = XmlUtils.getChild(root, "a");
        // Text from a, from its child b and from the CDATA section are joined in order, keeping
        // their spaces. The two-argument form trims the result to "x y z". An empty element gives
        // "", but a missing one gives null.
        assertEquals(" x y z ", XmlUtils.getTransitiveText(a));
        assertEquals("x y z", XmlUtils.getTransitiveText(root, "a"));
        assertEquals("", XmlUtils.getTransitiveText(root, "e"));
        assertNull(XmlUtils.getTransitiveText(root, "missing"));
        assertNull(XmlUtils.getTransitiveText(null));
    }

    @Test
    public void pseAttributes() throws Exception {
        Node root = XmlUtils.parseToNode(SAMPLE);
        assertEquals(" 42 ", XmlUtils.getAttribute(root, "id"));
        assertNull(XmlUtils.getAttribute(root, "absent"));
        assertNull(XmlUtils.getAttribute(null, "id"));

        // getAttribute returns the raw " 42 ", but getIntAttribute still yields 42, so the number
        // is trimmed before it is parsed.
        assertEquals(" 42 ", XmlUtils.getOptionalAttribute(root, "id", "d"));
        assertEquals("d", XmlUtils.getOptionalAttribute(root, "absent", "d"));
        assertEquals(42, XmlUtils.getIntAttribute(root, "id", -1));
        assertEquals(-1, XmlUtils.getIntAttribute(root, "absent", -1));
        // 9000000000 fits in a long, but the int read below throws rather than returning the
        // default 0.
        assertEquals(9_000_000_000L, XmlUtils.getLongAttribute(root, "big", -1L));
        assertEquals(-1L, XmlUtils.getLongAttribute(null, "big", -1L));
        assertThrows(NumberFormatException.class, () -> XmlUtils.getIntAttribute(root, "big", 0));
    }

    @Test
    public void traceXmlLogsTheTree(@TempDir Path dir) throws Throwable {
        Path file = dir.resolve("t.xml");
        Files.writeString(file, "<root a=\"1\">hi<![CDATA[raw]]><!--c--></root>", StandardCharsets.UTF_8);
        String log = Console.logged(DevOut.logger, () -> TraceXML.main(new String[] {file.toString()}));

        // Each tree level adds two spaces of indent. Root is at two spaces, and its attribute and
        // children are at four. "hi" is reported with length 2.
        assertTrue(log.startsWith("======================\nDocument\n"), log);
        assertTrue(log.contains("  Element\n"), log);
        assertTrue(log.contains("  tagName: root\n"), log);
        assertTrue(log.contains("    Attr\n"), "attributes one level below the element");
        assertTrue(log.contains("    name: a\n") && log.contains("    value: 1\n"), log);
        assertTrue(log.contains("    Text\n") && log.contains("    data: hi\n"), log);
        assertTrue(log.contains("    length: 2\n"), log);
        assertTrue(log.contains("    CDATASection\n"), "CDATA is not reported as Text");
        assertTrue(log.contains("    Comment\n"), log);
    }

    @Test
    public void parseTesterReportsFailures(@TempDir Path dir) throws Throwable {
        String good = Files.writeString(dir.resolve("good.xml"),
                "<!DOCTYPE r SYSTEM \"missing.dtd\"><r/>").toString();
        String other = Files.writeString(dir.resolve("other.xml"), "<r><x/></r>").toString();
        String bad = Files.writeString(dir.resolve("bad.xml"), "<r><x></r>").toString();

        // The success line appears only when every file parses.
        String ok = Console.out(() -> ParseTester.main(new String[] {good, other}));
        assertTrue(ok.contains("All files parsed without throwing an un-caught exception."), ok);

        String mixed = Console.out(() -> ParseTester.main(new String[] {good, bad, other}));
        // Only the failing file gets a "Testing" line followed by FAIL. When any file fails, the
        // final success line is absent.
        assertTrue(mixed.contains("Testing " + bad + "\n\tFAIL!!!"), mixed);
        assertTrue(!mixed.contains("Testing " + good) && !mixed.contains("All files parsed"), mixed);

        // When a run has a single failing file, the parse exception escapes main instead of being
        // reported.
        assertThrows(SAXParseException.class, () -> Console.out(() -> ParseTester.main(new String[] {bad})));
    }
}
