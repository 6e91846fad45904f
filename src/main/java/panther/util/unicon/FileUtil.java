/*
 * Static helpers that copy bytes between files and streams, read whole files as bytes or as UTF-8
 * text, write UTF-8 text, create directories and trim path strings. Copies and reads go through
 * fixed-size buffers. The stream and Reader variants close what they are given when they finish,
 * so callers must not reuse those objects afterwards. Only the String-path copyFile creates the
 * target's parent directories before writing.
 */
package panther.util.unicon;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;

public class FileUtil {

  public static void copyFile(String fromPath, String toPath) throws IOException {
    // Parent directories are made before the output is opened, because FileOutputStream fails when
    // the target's directory is missing.
    ensureDirExistsForFile(new File(toPath));
    try (FileInputStream fis = new FileInputStream(fromPath);
        FileOutputStream fos = new FileOutputStream(toPath)) {
      BufferedInputStream bis = new BufferedInputStream(fis);
      BufferedOutputStream bos = new BufferedOutputStream(fos);
      int bufSize = 1024;
      byte[] buffer = new byte[bufSize];
      int c = 0;
      int avail = 0;
      while (true) {
        // available() only estimates how many bytes can be read without blocking. The chunk is
        // capped at the buffer size, so 3000 available bytes are copied 1024 at a time.
        avail = bis.available();
        if (avail > bufSize) avail = bufSize;
        // When nothing is reported available, a single blocking read() separates end of file (-1)
        // from a stream that is merely slow. In the slow case it copies that one byte and goes
        // round again.
        if (avail == 0) {
          c = bis.read();
          if (c == -1) break;
          else bos.write(c);
        } else {
          c = bis.read(buffer, 0, avail);
          bos.write(buffer, 0, c);
        }
      }
      bis.close();
      bos.close();
    }
  }

  /**
   * Copies in 4096-byte chunks until end of stream, then closes both in and out. Closing bos
   * flushes whatever is still buffered.
   */
  public static void write(InputStream in, OutputStream out) throws IOException {
    BufferedInputStream bis = new BufferedInputStream(in);
    BufferedOutputStream bos = new BufferedOutputStream(out);
    byte[] buffer = new byte[4096];
    int bufSize = 4096;
    int numBytes = 0;
    while ((numBytes = bis.read(buffer, 0, bufSize)) != -1) {
	bos.write(buffer, 0, numBytes);
    }
    bis.close();
    bos.close();
  }

  public static void copyFile(File from, File to) throws IOException {
    try (FileInputStream fis = new FileInputStream(from);
        FileOutputStream fos = new FileOutputStream(to)) {
      BufferedInputStream bis = new BufferedInputStream(fis, 1024);
      BufferedOutputStream bos = new BufferedOutputStream(fos, 1024);
      // Copies one byte at a time through 1024-byte buffers. Unlike the String overload, this one
      // needs the target's directories to exist already.
      int c = 0;
      while ((c = bis.read()) != -1) bos.write(c);
      bis.close();
      bos.close();
    }
  }

  /**
   * Creates the path itself as a directory, along with any missing parents, and returns the same
   * File.
   */
  public static File ensureDirExists(File file) {
    if (!file.exists()) {
      file.mkdirs();
    }
    return file;
  }

  /**
   * Creates only the parent directories, not file itself, and returns file unchanged. A bare name
   * like "a.txt" has no parent path and needs none.
   */
  public static File ensureDirExistsForFile(File file) {
    File parent = file.getParentFile();
    if (parent != null && !parent.exists()) {
      parent.mkdirs();
    }
    return file;
  }

  /**
   * Each pass strips a leading ".." plus the one character after it. So "../../a" becomes "../a"
   * and then "a", and a bare ".." becomes empty.
   */
  public static String removeDots(String input) {
    while (input.startsWith("..")) {
      input = input.substring(Math.min(3, input.length()));
    }
    return input;
  }

  /**
   * Keeps only the text after the last '/', and only '/' counts as a separator. "a/b/c.txt" gives
   * "c.txt", "a/b/" gives "", and a string with no '/' comes back unchanged.
   */
  public static String removeDirectories(String input) {
    if (input == null) return null;
    String returnVal = input;
    int index = returnVal.lastIndexOf('/');
    if (index >= 0) {
      if (index + 1 == returnVal.length()) {
        returnVal = "";
      } else {
        returnVal = returnVal.substring(index + 1);
      }
    }
    return returnVal;
  }

  public static byte[] readFileInBytes(String filepath) throws IOException {
    return readFileInBytes(new File(filepath));
  }

  public static byte[] readFileInBytes(File file) throws IOException {
    FileInputStream fis = new FileInputStream(file);
    // available() only sets the starting capacity. The loop below reads to end of file whatever
    // that hint was.
    ByteArrayOutputStream baos = new ByteArrayOutputStream(fis.available());
    int bufSize = 4096;
    byte[] buffer = new byte[bufSize];
    int numBytes = 0;
    while ((numBytes = fis.read(buffer, 0, bufSize)) != -1) {
	baos.write(buffer, 0, numBytes);
    }
    fis.close();
    byte[] ret = baos.toByteArray();
    baos.close();
    return ret;
  }

  public static StringBuffer readFile(String filepath) throws IOException {
    return readFile(new File(filepath));
  }

  public static StringBuffer readFile(File file) throws IOException {
    FileInputStream fis = new FileInputStream(file);
    // Decodes as UTF-8 rather than the platform default. The Reader overload closes the stream
    // when it is done.
    InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
    return readFile(isr);
  }

  /**
   * Reads to the end in 4096-char chunks and closes in before returning.
   */
  public static StringBuffer readFile(Reader in) throws IOException {
    StringBuffer content = new StringBuffer();
    int bufSize = 4096;
    char[] buf = new char[bufSize];
    int numBytes = 0;
    while ((numBytes = in.read(buf, 0, bufSize)) != -1) {
	content.append(buf, 0, numBytes);
    }
    in.close();
    return content;
  }

  /**
   * Writes the text as UTF-8 and replaces any existing file.
   */
  public static void writeFile(String text, String fileName) throws IOException {
    FileOutputStream fos = new FileOutputStream(fileName);
    OutputStreamWriter writer = new OutputStreamWriter(fos, "UTF-8");
    BufferedWriter bw = new BufferedWriter(writer);
    bw.write(text);
    bw.close();
    writer.close();
    fos.close();
  }

  public static final int ORDER_DONT_CARE = 0;
  public static final int ORDER_BY_MODIFIED_TIME = 1;
  public static final int ORDER_BY_SIZE = 2;
}
