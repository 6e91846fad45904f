/*
 * Checks the small command-line tools in this package by running each tool's main and comparing
 * what it prints. Output from IPAddressUtils goes through DevOut.logger and is read back with
 * Console.logged. VersionUtils and SubstProperties print to standard output, which Console.out
 * returns. The other checks call the static helpers directly, and the property tests read a file
 * written into the JUnit temporary directory.
 */
package panther.util.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import panther.Console;

class ToolsTest {

    @TempDir
    Path dir;

    @Test
    void ipRangeProgramReportsThroughDevOut() throws Throwable {
        // The four arguments are the address, the range start, the range end and the mask, and the
        // expected output is a single result line.
        String logged = Console.logged(DevOut.logger, () -> IPAddressUtils.main(
            new String[] {"192.168.1.5", "192.168.1.1", "192.168.1.10", "255.255.255.0"}));
        assertEquals("compareToIPRange = true\n", logged);
    }

    @Test
    void ipRangeNeedsTheSameNetworkAndTheRange() {
        assertFalse(IPAddressUtils.compareToIPRange("192.168.1.11", "192.168.1.1", "192.168.1.10", "255.255.255.0"));
        assertFalse(IPAddressUtils.compareToIPRange("192.168.2.5", "192.168.1.1", "192.168.1.10", "255.255.255.0"));
        assertTrue(IPAddressUtils.compareToIPRange("10.0.0.7", "10.0.0.7", "10.0.0.7", "255.255.255.255"));
        assertFalse(IPAddressUtils.compareToIPRange("10.0.0.7", "10.0.0.6", "10.0.0.8", "255.255.255.255"));
        assertTrue(IPAddressUtils.compareToIPRange("172.16.4.200", "172.16.4.100", "172.16.5.10", "255.255.0.0"));
        assertTrue(IPAddressUtils.compareToIPRange("10.5.7.7", "10.1.0.0", "10.9.0.0", "255.0.0.0"));
        assertFalse(IPAddressUtils.compareToIPRange("172.16.5.11", "172.16.4.100", "172.16.5.10", "255.255.0.0"));
        assertTrue(IPAddressUtils.compareToIPRange("172.16.4.200", "172.16.4.100", "172.16.5.10"));
        assertTrue(IPAddressUtils.compareToIPRange("172.16.5.1", "172.16.4.100", "172.16.5.10"));
        assertTrue(IPAddressUtils.compareToIPRange("10.5.7.7", "10.1.0.0", "10.9.0.0"));
        assertTrue(IPAddressUtils.compareToIPRange("192.168.1.50", "192.168.1.10", "192.168.1.100"));
        assertTrue(IPAddressUtils.compareToIPRange("192.168.1.10", "192.168.1.10", "192.168.1.100"));
        assertFalse(IPAddressUtils.compareToIPRange("172.16.5.11", "172.16.4.100", "172.16.5.10"));
        assertFalse(IPAddressUtils.compareToIPRange("172.16.4.50", "172.16.4.100", "172.16.5.10"));
        assertFalse(IPAddressUtils.compareToIPRange("10.10.0.1", "10.1.0.0", "10.9.0.0"));
        assertFalse(IPAddressUtils.compareToIPRange("192.168.1.5", "192.168.1.10", "192.168.1.100"));
        assertFalse(IPAddressUtils.compareToIPRange("127.0.0.1", "127.0.0.0", "127.0.0.5"));
        assertEquals("10.1.255.255", IPAddressUtils.getBroadcastIP("10.1.2.3", "255.255.0.0"));
        assertEquals("172.16.0.0", IPAddressUtils.getNetworkIP("172.16.9.9"));
    }

    @Test
    void versionProgramComparesComponentWise() throws Throwable {
        // Components are compared as numbers, so 10 beats 9 where a string comparison would not.
        // Also, "1.4" against "1.4.0" is expected to be false.
        assertEquals("RESULT: true\n", Console.out(() -> VersionUtils.main(new String[] {"1.10.0", "1.9.2"})));
        assertEquals("RESULT: false\n", Console.out(() -> VersionUtils.main(new String[] {"1.4", "1.4.0"})));
        assertTrue(VersionUtils.checkVersion("1.4.2_05", "1.4.2_04"));
        assertFalse(VersionUtils.checkVersion("1.5.0-beta", "1.5.1"));
        assertEquals("Usage: <jre-version> <desired-version>\n", Console.out(() -> VersionUtils.main(new String[] {"1.4"})));
    }

    @Test
    void substPropertiesExpandsReferencesInAnyOrder() throws Throwable {
        Path file = dir.resolve("a.properties");
        // The references chain a→b→c: c=1 gives b=1y, and then a=1yx, whatever order the entries
        // are read in. The extra "$" in d stays literal, and ${nowhere} names no key, so it is
        // left as written.
        Files.writeString(file, "a=${b}x\nb=${c}y\nc=1\nd=$${a}\ne=${nowhere}\njava.version=mine\n");
        String out = Console.out(() -> SubstProperties.main(new String[] {file.toString()}));
        assertTrue(out.contains("\na='1yx'\n"), out);
        assertTrue(out.contains("\nd='$1yx'\n"), out);
        assertTrue(out.contains("\ne='${nowhere}'\n"), out);
        // The file sets java.version to "mine", but the printed value is the JVM's own system
        // property.
        assertTrue(out.contains("\njava.version='" + System.getProperty("java.version") + "'\n"), out);
    }

    @Test
    void substPropertiesRefusesCircularReferences() {
        SubstProperties properties = new SubstProperties();
        // p and q refer to each other, so the expansion can never finish and merge is expected to
        // reject the map.
        assertThrows(IllegalArgumentException.class, () -> properties.merge(Map.of("p", "${q}", "q", "${p}")));
    }
}
