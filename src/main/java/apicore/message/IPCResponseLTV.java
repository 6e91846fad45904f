package apicore.message;

import apicore.ptmp.EncodedBuffer;

/**
 * The reply to an IPC message: the result of its last call, or an error text.
 */
public class IPCResponseLTV extends LTV {
    private Object result;

    private String error;

    public IPCResponseLTV(Object result, String error) {
        super(IPC_RESPONSE, null);
        this.result = result;
        this.error = error;
    }

    /**
     * Get the decoded result; null for a void call or an error.
     */
    public Object getResult() {
        return result;
    }

    /**
     * Get the error text, or null when the call succeeded.
     */
    public String getError() {
        return error;
    }

    @Override
    protected void encodeValue(EncodedBuffer buf) {
        if(error != null) {
            buf.putInt(LTVFactory.ERROR);
            buf.putString(error);
        }
        else {
            LTVFactory.putValue(buf, result);
        }
    }
}
