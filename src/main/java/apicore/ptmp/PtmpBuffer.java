package apicore.ptmp;

import apicore.message.IPAddress;
import apicore.message.IPV6Address;
import apicore.message.MACAddress;
import apicore.message.UUID;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * An encoded buffer in either PTMP encoding. In text encoding each value is
 * its decimal or textual form followed by a NUL; in binary encoding numbers
 * are big-endian and addresses are their raw bytes. Strings are UTF-8 followed
 * by a NUL in both.
 */
public class PtmpBuffer implements EncodedBuffer {
    /**
     * The bytes of the message body.
     */
    private ByteBuffer buffer;

    /**
     * True for text encoding, false for binary.
     */
    private boolean textEncoding;

    /**
     * True once the buffer holds a body to be read (after flip or setRawBytes).
     */
    private boolean reading;

    /**
     * Create a buffer of the given capacity for text or binary encoding.
     */
    public PtmpBuffer(int capacity, boolean textEncoding) {
        buffer = ByteBuffer.allocate(capacity);
        this.textEncoding = textEncoding;
    }

    /**
     * Get the next NUL-terminated text.
     */
    private String getText() {
        int start = buffer.position();
        while(buffer.get() != 0) {
        }
        return new String(buffer.array(), start, buffer.position() - start - 1, StandardCharsets.UTF_8);
    }

    /**
     * Put a text followed by a NUL.
     */
    private EncodedBuffer putText(String text) {
        return putStringAsBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Get the next n raw bytes.
     */
    private byte[] getBytes(int n) {
        byte[] bytes = new byte[n];
        buffer.get(bytes);
        return bytes;
    }

    public int getInt() {
        return textEncoding ? Integer.parseInt(getText()) : buffer.getInt();
    }

    public short getShort() {
        return textEncoding ? Short.parseShort(getText()) : buffer.getShort();
    }

    public long getLong() {
        return textEncoding ? Long.parseLong(getText()) : buffer.getLong();
    }

    public char getChar() {
        return textEncoding ? getText().charAt(0) : (char) buffer.get();
    }

    public byte getByte() {
        return textEncoding ? Byte.parseByte(getText()) : buffer.get();
    }

    public byte getByteRaw() {
        return buffer.get();
    }

    public float getFloat() {
        return textEncoding ? Float.parseFloat(getText()) : buffer.getFloat();
    }

    public double getDouble() {
        return textEncoding ? Double.parseDouble(getText()) : buffer.getDouble();
    }

    public String getString() {
        return getText();
    }

    public boolean getBool() {
        return textEncoding ? getText().equals("1") : buffer.get() != 0;
    }

    public IPAddress getIPAddress() {
        return textEncoding ? new IPAddress(getText()) : new IPAddress(getBytes(4));
    }

    public IPV6Address getIPV6Address() {
        return textEncoding ? new IPV6Address(getText()) : new IPV6Address(getBytes(16));
    }

    public MACAddress getMACAddress() {
        return textEncoding ? new MACAddress(getText()) : new MACAddress(getBytes(6));
    }

    public UUID getUUID() {
        return textEncoding ? new UUID(getText()) : new UUID(getBytes(16));
    }

    public EncodedBuffer putInt(int value) {
        return textEncoding ? putText(Integer.toString(value)) : put(buffer.putInt(value));
    }

    public EncodedBuffer putShort(short value) {
        return textEncoding ? putText(Short.toString(value)) : put(buffer.putShort(value));
    }

    public EncodedBuffer putLong(long value) {
        return textEncoding ? putText(Long.toString(value)) : put(buffer.putLong(value));
    }

    public EncodedBuffer putChar(char value) {
        return textEncoding ? putText(String.valueOf(value)) : put(buffer.put((byte) value));
    }

    public EncodedBuffer putByte(byte value) {
        return textEncoding ? putText(Byte.toString(value)) : put(buffer.put(value));
    }

    public EncodedBuffer putByteList(List<Byte> bytes) {
        putInt(bytes.size());
        for(byte b : bytes) {
            putByte(b);
        }
        return this;
    }

    public EncodedBuffer putFloat(float value) {
        return textEncoding ? putText(Float.toString(value)) : put(buffer.putFloat(value));
    }

    public EncodedBuffer putBool(boolean value) {
        return textEncoding ? putText(value ? "1" : "0") : put(buffer.put((byte) (value ? 1 : 0)));
    }

    public EncodedBuffer putDouble(double value) {
        return textEncoding ? putText(Double.toString(value)) : put(buffer.putDouble(value));
    }

    public EncodedBuffer putString(String value) {
        return putText(value == null ? "" : value);
    }

    public EncodedBuffer putStringAsBytes(byte[] bytes) {
        buffer.put(bytes);
        buffer.put((byte) 0);
        return this;
    }

    public EncodedBuffer putIPAddress(IPAddress value) {
        return textEncoding ? putText(value.toString()) : put(buffer.put(value.getBytes()));
    }

    public EncodedBuffer putIPV6Address(IPV6Address value) {
        return textEncoding ? putText(value.toString()) : put(buffer.put(value.getBytes()));
    }

    public EncodedBuffer putMACAddress(MACAddress value) {
        return textEncoding ? putText(value.toString()) : put(buffer.put(value.getBytes()));
    }

    public EncodedBuffer putUUID(UUID value) {
        return textEncoding ? putText(value.toString()) : put(buffer.put(value.getBytes()));
    }

    /**
     * Return this buffer after a binary put.
     */
    private EncodedBuffer put(ByteBuffer written) {
        return this;
    }

    /**
     * Copy the body; with process true, framed for the wire behind its length
     * (decimal digits and a NUL in text, four big-endian bytes in binary).
     */
    public byte[] copyRawBytes(boolean process) {
        byte[] body = Arrays.copyOf(buffer.array(), reading ? buffer.limit() : buffer.position());
        if(!process) {
            return body;
        }
        byte[] length = textEncoding ? (body.length + "\0").getBytes(StandardCharsets.US_ASCII)
                                     : ByteBuffer.allocate(4).putInt(body.length).array();
        return ByteBuffer.allocate(length.length + body.length).put(length).put(body).array();
    }

    public byte[] getRawBytes() {
        return buffer.array();
    }

    public void setRawBytes(byte[] bytes) {
        clear();
        buffer.put(bytes);
        flip();
    }

    public void clear() {
        buffer.clear();
        reading = false;
    }

    public int remaining() {
        return buffer.remaining();
    }

    public void rewind() {
        buffer.rewind();
    }

    public void flip() {
        buffer.flip();
        reading = true;
    }
}
