package apicore.ptmp;

import apicore.message.IPAddress;
import apicore.message.IPV6Address;
import apicore.message.MACAddress;
import apicore.message.UUID;

import java.util.List;

/**
 * An encoded buffer interface to be implemented by specific
 * text or binary encoded buffers.
 */

public interface EncodedBuffer {
    /**
     * Get the next 4-byte signed integer.
     */
    int getInt();
    
    /**
     * Get the next 2-byte signed short.
     */
    short getShort();
    
    /**
     * Get the next 8-byte signed long.
     */
    long getLong();
    
    /**
     * Get the next 1-byte character.
     */
    char getChar();
    
    /**
     * Get the next 1-byte signed byte.
     */
    byte getByte();

    /**
     * Get the next 1-byte raw byte.
     */
    byte getByteRaw();
    
    /**
     * Get the next float.
     */
    float getFloat();
    
    /**
     * Get the next double.
     */
    double getDouble();
    
    /**
     * Get the next string.
     */
    String getString();
    
    /**
     * Get the next boolean.
     */
    boolean getBool();
    
    /**
     * Get the next IPAddress.
     */
    IPAddress getIPAddress();
    
    /**
     * Get the next IPV6Address.
     */
    IPV6Address getIPV6Address();
    
    /**
     * Get the next MACAddress.
     */
    MACAddress getMACAddress();
    
    /**
     * Get the next UUID.
     */
    UUID getUUID();

    /**
     * Put a signed integer at the next buffer position.
     */
    EncodedBuffer putInt(int value);
    
    /**
     * Put a signed short at the next buffer position.
     */
    EncodedBuffer putShort(short value);
    
    /**
     * Put a signed long at the next buffer position.
     */
    EncodedBuffer putLong(long value);
    
    /**
     * Put a char at the next buffer position.
     */
    EncodedBuffer putChar(char value);
    
    /**
     * Put a signed byte at the next buffer position.
     */
    EncodedBuffer putByte(byte value);

    /**
     * Put a list of signed bytes at the next buffer position.
     */
    EncodedBuffer putByteList(List<Byte> bytes);
    
    /**
     * Put a float at the next buffer position.
     */
    EncodedBuffer putFloat(float value);
    
    /**
     * Put a boolean at the next buffer position.
     */
    EncodedBuffer putBool(boolean value);
    
    /**
     * Put a double at the next buffer position.
     */
    EncodedBuffer putDouble(double value);
    
    /**
     * Put a String at the next buffer position.
     */
    EncodedBuffer putString(String value);

    /**
     * Convert a byte array to a string and put it at the next buffer position.
     */
    EncodedBuffer putStringAsBytes(byte[] bytes);
    
    /**
     * Put a IPAddress at the next buffer position.
     */    
    EncodedBuffer putIPAddress(IPAddress value);
    
    /**
     * Put a IPV6Address at the next buffer position.
     */
    EncodedBuffer putIPV6Address(IPV6Address value);
    
    /**
     * Put a MACAddress at the next buffer position.
     */
    EncodedBuffer putMACAddress(MACAddress value);
    
    /**
     * Put a UUID at the next buffer position.
     */
    EncodedBuffer putUUID(UUID value);

    /**
     * Copy all of the raw bytes stored in this buffer.
     */
    byte[] copyRawBytes(boolean process);
    
    /**
     * Get the raw bytes in the buffer.
     */
    byte[] getRawBytes();
    
    /**
     * Set the raw bytes.
     */
    void setRawBytes(byte[] buffer);

    /**
     * Clear the buffer.
     */
    void clear();

    /**
     * Determine the remaining bytes in the buffer.
     */
    int remaining();

    /**
     * Rewind the buffer.
     */
    void rewind();

    /**
     * Flip the buffer.
     */
    void flip();
}
