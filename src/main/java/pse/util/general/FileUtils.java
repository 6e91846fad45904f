/*
 * Forwards whole-file reads from a path, file or reader, and whole-file writes, to the panther
 * utility classes, so callers in this package need only this one class.
 */
package pse.util.general;

import java.io.File;
import java.io.IOException;
import java.io.Reader;

import panther.util.unicon.FileUtil;

/**
 * Whole-file reading and writing.
 */
public class FileUtils {

    public static StringBuffer readFile(String path) throws IOException {
        return FileUtil.readFile(path);
    }

    public static StringBuffer readFile(File file) throws IOException {
        return FileUtil.readFile(file);
    }

    public static StringBuffer readFile(Reader reader) throws IOException {
        return FileUtil.readFile(reader);
    }

    public static void writeFile(File file, String text) throws Exception {
        panther.util.general.FileUtils.writeFile(file, text);
    }
}
