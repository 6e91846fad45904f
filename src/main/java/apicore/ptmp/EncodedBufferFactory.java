package apicore.ptmp;

import apicore.util.Logger;

/**
 * A factory to generate byte buffers on demand for either
 * text or binary encoding.
 */
public abstract class EncodedBufferFactory {
    /**
     * Get an encoded byte buffer instance given the specified
     * encoding.
     *
     * @param   encoding the PTMP encoding type to be employed.
     */
    public static EncodedBuffer getInstance(int encoding) {
        EncodedBuffer encodedBuffer = null;

        switch(encoding) {
            case ConnectionNegotiationProperties.TEXT_ENCODING:
                Logger.debug("Returning text encoded buffer.");
                encodedBuffer = new PtmpBuffer(600000, true);
                break;
            case ConnectionNegotiationProperties.BINARY_ENCODING:
                Logger.debug("Returning binary encoded buffer.");
                encodedBuffer = new PtmpBuffer(600000, false);
                break;
            default:
                Logger.debug("Unknown encoding type.");
                break;
        }

        return encodedBuffer;
    }
}
