package panther.xp;

import java.io.InputStream;
import java.io.OutputStream;

import panther.util.general.CompressionUtils;
import panther.util.general.EncryptionUtils;
import panther.util.net.MimeContent;
import panther.util.net.MimeEntry;

public class XPassUtils {

    /**
     * Gets the saved session information from an input stream.
     *
     * @param contentType      the content type to decode
     * @param inputStream      the input stream
     * @param useCompression   set to true if we should decompress
     * @param useAppletEncrypt set to true if we should decrypt
     * @return a new string containing the session XML
     * @throws Exception if there's a problem
     */
    public static String readSessionInfo(String contentType, InputStream inputStream, boolean useCompression, boolean useAppletEncrypt) throws Exception {
        MimeEntry sessionEntry = MimeContent.parseMimeContent(contentType, inputStream).getEntry("sessioninfo");

        byte[] result = sessionEntry.getRawContent();

        // If we're using the appletEncrypt, do it
        if (useAppletEncrypt) {
            result = EncryptionUtils.desDecrypt(result);
        }

        // If we're using compression, decompress.
        if (useCompression) {
            result = CompressionUtils.gunzip(result);
        }

        // Decode the bytes as UTF-8
        return new String(result, "utf-8");

    }


    /**
     * Writes the session information to a stream, optionally encrypting and compressing the data, and using a given boundary.  This
     * will NOT strip leading bytes
     *
     * @param boundary         the boundary
     * @param sessionXml       the string representing the session XML
     * @param outputStream     the output stream
     * @param useCompression   set to true if we should compress the string
     * @param useAppletEncrypt set to true if we should encrypt the string
     * @throws Exception if there's a problem
     */
    public static void writeSessionInfo(byte[] boundary, String sessionXml, OutputStream outputStream, boolean useCompression, boolean useAppletEncrypt) throws Exception {

        // By default we will NOT strip the leading bytes
        writeSessionInfo(boundary, sessionXml, outputStream, useCompression, useAppletEncrypt, false);
    }

    /**
     * Writes the session information to a stream, optionally encrypting and compressing the data, and using a given boundary, optionally
     * stripping the first four bytes.
     *
     * @param boundary           the boundary
     * @param sessionXml         the string representing the session XML
     * @param outputStream       the output stream
     * @param useCompression     set to true if we should compress the string
     * @param useAppletEncrypt   set to true if we should encrypt the string
     * @param stripLeadingBytes  true to strip out the initial four header bytes
     * @throws Exception if there's a problem
     */
    public static void writeSessionInfo(byte[] boundary, String sessionXml, OutputStream outputStream, boolean useCompression, boolean useAppletEncrypt, boolean stripLeadingBytes)
            throws Exception {
        // Figure out the result as bytes
        byte[] result = sessionXml.getBytes("utf-8");

        // If we're using compression, compress.
        if (useCompression) {
            result = CompressionUtils.gzip(result);
        }

        // If we're using the appletEncrypt, do it.
        if (useAppletEncrypt) {
            result = EncryptionUtils.desEncrypt(result);
        }

        // Get rid of the leading bytes on this result
        if (stripLeadingBytes) {
            byte[] newResult = new byte[result.length - 4];
            for (int i = 4; i < result.length; i++) {
                newResult[i - 4] = result[i];
            }
            result = newResult;
        }


        // Create the entry to actually send.
        MimeEntry sessionEntry = new MimeEntry(0);
        sessionEntry.setName("sessioninfo");
        sessionEntry.setContent("application/pta", result);

        // Create the full MIME content.
        MimeContent sessionContent = new MimeContent();
        sessionContent.addEntry(sessionEntry);

        // Get the actual output we're supposed to send.
        sessionContent.write(boundary, outputStream);
    }
}
