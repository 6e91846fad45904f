package apicore.ptmp;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A low-level PTMP read thread.
 * The low-level read thread reads raw bytes, and queues complete
 * messages for later processing by upper level threads.
 */
public class LowLevelReadThread extends Thread {
    /**
     * A queue of complete messages.
     */
    protected BlockingQueue<ByteBuffer> messageList;

    /**
     * The PTMP connection where low-level messages will be read.
     */
    protected PacketTracerConnection connection;
    
    /**
     * A flag indicating if the read thread should stop processing
     * immediately.
     */
    protected boolean shouldStop = false;

    /**
     * Indicates if binary encoding is being used (false = text encoding).
     */
    protected boolean useBinaryEncoding = false;
    
    /**
     * The input buffer that is currently being filled.
     */
    protected ByteBuffer inputBuffer;

    /**
     * A re-usable byte array buffer used to hold raw bytes
     * as they are being read into the thread.
     */
    protected byte[] rawBuffer;

    /**
     * The current write position in the raw byte buffer.
     */
    protected int writePosition;

    /**
     * Create a new low-level read thread.
     *
     * @param   connection the PTMP connection where messages
     *          will be read.
     */
    public LowLevelReadThread(PacketTracerConnection connection) {
        this.connection = connection;
        useBinaryEncoding = connection.connectionNegotiationProperties().isBinaryEncoding();

        messageList = new LinkedBlockingQueue<ByteBuffer>();
    }

    /**
     * Get the next message that was read.
     * This method will block if it is called when
     * there are no queued messages in the thread.
     */
    public ByteBuffer getNextMessage() throws Exception {
        return messageList.take();
    }

    /**
     * Stop this low-level read thread.
     * The underlying thread is interrupted so that it exits
     * at the earliest opportunity.
     */
     public void shouldStop() {
         shouldStop = true;
         interrupt();
     }

    /**
     * Main processing method: reads length-prefixed messages and queues them.
     */
    @Override
    public void run() {
        inputBuffer = ByteBuffer.allocate(100 * 1000);
        initializeRawBuffer();

        while (!shouldStop) {
            try {
                while (!hasCompleteLengthField()) {
                    readIntoRawBuffer();
                }

                int length = extractLengthField();
                if (length < 0) {
                    throw new Exception("Bad message length from PacketTracer: " + length);
                }
                // The buffer grows in readIntoRawBuffer() as the message bytes arrive.

                while (getReadSize() < length) {
                    readIntoRawBuffer();
                }

                ByteBuffer message = ByteBuffer.wrap(extract(length));
                messageList.put(message);
            }
            catch (InterruptedException ie) {
                // Interrupted; the loop condition decides whether to exit.
            }
            catch (Throwable t) {
                connection.noteLowLevelReadError(t);
            }
        }
    }

    /**
     * Read bytes into the rawBuffer.
     * @return the number of bytes read, and written to rawBuffer.
     */
     protected int readIntoRawBuffer() throws Exception {
        int read;

        read = connection.read(inputBuffer);

        if (read > 0) {

            if (read > getWriteSize()) {
                growBy(read - getWriteSize()); // Grow by additional amount
            }

            inputBuffer.flip();
            inputBuffer.get(rawBuffer, writePosition, read);
            writePosition = writePosition + read;
            inputBuffer.clear();
        } else if (read < 0) {
            // Throw an exception if the read failed.
            throw new Exception("Bad read of message from PacketTracer");
        }
        return read;
     }

    /**
     * Initialize the rawBuffer read / write index variables, and rawBuffer object.
     */
    protected void initializeRawBuffer() {
        rawBuffer = new byte[20 * 1000];
        writePosition = 0;
    }

    /**
     * Returns true if the raw buffer contains a complete length field.
     * @returns true if the raw buffer contains a complete length field.
     */
    protected boolean hasCompleteLengthField() {
        if (useBinaryEncoding) {

            return getReadSize() >= 4;

        } else {
            return getFirstTextDelimiterIndex() >= 0;
        }
    }

    /**
     * Returns the index of the first text delimiter.
     * If no text delimiter exists, returns -1;
     * @return int, the index of the first text delimiter.
     */
    protected int getFirstTextDelimiterIndex() {

        // Find index of first zero.
        for (int i = 0; i < writePosition; i++) {
            if (rawBuffer[i] == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Extracts the message length field.
     * @returns the message length.
     */
    protected int extractLengthField() {

        if (useBinaryEncoding) {

            byte[] val = extract(4);
            return ((val[0] & 0xFF) << 24) + ((val[1] & 0xFF) << 16) + ((val[2] & 0xFF) << 8) + (val[3] & 0xFF);

        } else {
            int n = getFirstTextDelimiterIndex();

            byte[] val = extract(n);
            // Discard the delimiter.
            extract(1);

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < val.length; i++) {
                sb.append((char)val[i]);
            }

            return Integer.parseInt(sb.toString());
        }
    }

    /**
     * Extract the first n bytes from the read buffer.
     * @param n the number of bytes to extract from the read buffer.
     * @returns byte[], the first n bytes extracted from the read buffer.
     */
    protected byte[] extract(int n) {
        byte[] result = new byte[n];

        // Transfer the values to result.
        for (int i = 0; i < n; i++) {
            result[i] = rawBuffer[i];
        }

        // Shift the values towards zero.
        for (int i = n; i < writePosition; i++) {
            rawBuffer[i - n] = rawBuffer[i];
        }
        writePosition = writePosition - n;
        return result;
    }

    /**
     * Get the number of bytes that may be read from the read buffer.
     * @return int, the number of bytes that may be read from the read buffer.
     */
    protected int getReadSize() {
        return writePosition;
    }

    /**
     * Get the number of bytes that may be written to the write buffer.
     * @return int, the number of bytes that may be written to the write buffer.
     */
    protected int getWriteSize() {
        return rawBuffer.length - writePosition;
    }

    /**
     * Increase the size of the read / write buffer by n. Copying values as necessary.
     * @param extraSpaceNeeded, the amount by which to extend the write buffer.
     */
    protected void growBy(int extraSpaceNeeded) {
        grow(rawBuffer.length + extraSpaceNeeded);
    }

    /**
     * Increase the size of the read / write buffer to at least newSize. Copying values as necessary.
     * @param newSize, the minimum new size of the read buffer.
     */
    protected void grow(int newSize) {
        if (rawBuffer.length >= newSize) {
            return;
        }

        byte[] contents = new byte[Math.max(newSize, (int)(Math.round(1.5 * rawBuffer.length)))];

        // Copy the contents of the read buffer.
        for (int i = 0; i < writePosition; i++) {
            contents[i] = rawBuffer[i];
        }

        // Replace the current read buffer array with the new expanded read buffer.
        rawBuffer = contents;
    }

    /**
     * Print the values in the array.
     */
    protected void show(String msg, byte[] b, int length) {
        System.out.println("Buffer " + msg + ", limit = " + length + ", length = " + b.length);
        System.out.print("\t");
        for (int j = 0; j < length; j++) {
            System.out.print(b[j]);
            System.out.print(", ");
        }
        System.out.println();
        for (int j = 0; j < length; j++) {
            char c = b[j] == 0 ? '_' : (char)b[j];
        }
        System.out.println();
    }
}
