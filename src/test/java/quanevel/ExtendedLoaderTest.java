/*
 * Checks the loader's lookup order using two small jars that each hold only the build-version
 * resource. jar writes that single entry and reopens the file as a JarFile. A class on the
 * parent's class path must come from the parent, and a resource present in both jars must come
 * from the jar added first.
 */
package quanevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExtendedLoaderTest {

    @TempDir
    Path dir;

    private JarFile jar(String name, String version) throws Exception {
        File file = dir.resolve(name).toFile();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(Utilities.PANTHER_BUILD_VERSION_RESOURCE_NAME));
            out.write(version.getBytes(StandardCharsets.UTF_8));
        }
        return new JarFile(file);
    }

    @Test
    void skeletonClassesComeFromTheParentAndJarsAreSearchedInAddOrder() throws Exception {
        // The skeleton path points at a file that is never created.
        ExtendedLoader loader = new ExtendedLoader(getClass().getClassLoader(), dir.resolve("skeleton.jar").toFile());
        // As DelegatorApplet does: the patches last-first, then the worker jar.
        JarFile patch = jar("patch.jar", "patched");
        JarFile worker = jar("worker.jar", "base");
        loader.addFile(patch);
        loader.addFile(worker);
        // assertSame requires the parent's own class, not a copy defined by this loader.
        assertSame(AppletWorker.class, loader.loadClass("quanevel.AppletWorker"));
        String found = new String(loader.getResourceAsStream(Utilities.PANTHER_BUILD_VERSION_RESOURCE_NAME).readAllBytes(),
            StandardCharsets.UTF_8);
        assertEquals("patched", found);
        // Read on its own, the worker jar still gives its own version.
        assertEquals("base", Utilities.getPantherBuildVersion(worker));
        Utilities.printClassLoaderContext(loader, getClass());
    }
}
