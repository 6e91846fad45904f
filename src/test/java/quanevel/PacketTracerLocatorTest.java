/*
 * Checks the order in which the locator looks for the simulator home, using a subclass that
 * replaces the PATH lookup with the given text. The variable and directory lists are
 * comma-separated. A path entry counts when it holds PacketTracer5, and the entry's parent is then
 * the home. When nothing is found, building the locator throws an Error.
 */
package quanevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PacketTracerLocatorTest {

    @TempDir
    Path dir;

    /**
     * A locator that searches the given text as its PATH.
     */
    static PacketTracerLocator withPath(String variables, String directories, String path) {
        return new PacketTracerLocator(variables, directories) {
            @Override
            protected String getPath() {
                return path;
            }
        };
    }

    @Test
    void searchesVariablesThenListedDirectoriesThenThePathThenTheDefault() throws Exception {
        File listed = Files.createDirectory(dir.resolve("listed")).toFile();
        File onPath = dir.resolve("onpath").toFile();
        Files.createDirectories(dir.resolve("onpath/bin"));
        Files.createFile(dir.resolve("onpath/bin/PacketTracer5"));
        // Colon-separated, so the test expects a Unix-like path; the first entry does not exist
        // and must be skipped.
        String path = "/no/such/bin:" + onPath + "/bin";
        String home = System.getenv("HOME");
        assumeTrue(home != null && new File(home).exists());

        // The unset variable is skipped, and HOME wins over the listed directory.
        assertEquals(new File(home), withPath("NO_SUCH_VARIABLE,HOME", listed.toString(), path).getHomeDirectory());
        PacketTracerLocator locator = withPath("NO_SUCH_VARIABLE", "/no/such/home," + listed, path);
        assertEquals(listed, locator.getHomeDirectory());
        // The executable is the home joined with packettracer.
        assertEquals(listed + "/packettracer", locator.getExecutableString());
        assertEquals(onPath, withPath(null, "/no/such/home", path).getHomeDirectory());

        // Skipped where /opt/pt exists, because the default home would then be found and no Error
        // thrown.
        assumeTrue(!new File("/opt/pt").exists());
        Error none = assertThrows(Error.class, () -> withPath("", "", "/no/such/bin"));
        assertTrue(none.getMessage().startsWith("Unable to find"), none.getMessage());
    }
}
