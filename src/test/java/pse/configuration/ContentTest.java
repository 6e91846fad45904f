/*
 * Checks that Content joins its content strings with fill-ins replaced, taking values from the
 * caller's map before the page collection's defaults, resolving fill-ins that contain other
 * fill-ins, and leaving a placeholder as written when its map entry is null or holds a null value.
 */
package pse.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ContentTest {

    @Test
    void rendersContentStringsWithFillinsReplaced() throws Exception {
        Content content = new Content();
        content.read("content", "<content>\n  <content-string><![CDATA[Hello @NAME@,]]></content-string>\n"
                + "  <!-- greeting -->\n  <content-string>welcome to @EXAM@.</content-string>\n</content>");
        PageCollection pages = new PageCollection();
        pages.read("pages", "<page-collection><defaults><fillin name='@NAME@' value='student'/>"
                + "<fillin name='@EXAM@' value='@TRACK@ 1'/><fillin name='@TRACK@' value='CCNA'/></defaults></page-collection>");
        Map<String, Fillin> found = content.toFillinMap("@NAME@", "Ana");
        assertEquals(2, content.getContentsSize());
        // Each string is followed by three newlines; @EXAM@ becomes "@TRACK@ 1" and @TRACK@ then
        // resolves from the defaults, giving "CCNA 1".
        assertEquals("Hello Ana,\n\n\nwelcome to CCNA 1.\n\n\n", content.getContentAsString(pages, found));
        // Without a map, a single string takes @NAME@ from the defaults.
        assertEquals("Hello student,", content.getContent(0).getContentAsString(pages));
        found.put("@NAME@", new Fillin("@NAME@", null));
        found.put("@EXAM@", null);
        // Keys present with a null Fillin or a null value block the defaults, so both placeholders
        // stay; the preemptive timeout fails the test instead of hanging if replacement never
        // ends.
        assertEquals("Hello @NAME@,\n\n\nwelcome to @EXAM@.\n\n\n", assertTimeoutPreemptively(Duration.ofSeconds(10),
                () -> content.getContentAsString(pages, found)));
    }
}
