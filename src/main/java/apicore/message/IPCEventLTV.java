/*
 * Holds one event pushed for a remote object: its class name, the object's UUID, the event name
 * and its parameters, all set by the constructor. encodeValue writes these fields in the order
 * LTVFactory.createLTV reads them, with the parameters sent as a count followed by tagged values.
 */
package apicore.message;

import apicore.ptmp.EncodedBuffer;

import java.util.List;

/**
 * An event of a remote object, pushed by the server at any time.
 */
public class IPCEventLTV extends LTV {
    private String className;

    private UUID uuid;

    private String eventName;

    private List<Object> eventParameters;

    public IPCEventLTV(String className, UUID uuid, String eventName, List<Object> eventParameters) {
        super(IPC_EVENT, null);
        this.className = className;
        this.uuid = uuid;
        this.eventName = eventName;
        this.eventParameters = eventParameters;
    }

    public String getClassName() {
        return className;
    }

    public UUID getUUID() {
        return uuid;
    }

    public String getEventName() {
        return eventName;
    }

    public List<Object> getEventParameters() {
        return eventParameters;
    }

    @Override
    protected void encodeValue(EncodedBuffer buf) {
        buf.putString(className);
        buf.putUUID(uuid);
        buf.putString(eventName);
        // Each parameter is written with its own tag by putValue, so a parameter of a type
        // putValue cannot encode stops the encoding with LTVParsingError.
        buf.putInt(eventParameters.size());
        for(Object parameter : eventParameters) {
            LTVFactory.putValue(buf, parameter);
        }
    }
}
