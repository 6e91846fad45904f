package apicore.message;

import apicore.ptmp.EncodedBuffer;

/**
 * Subscribes to, or unsubscribes from, an event of one object or, with the
 * wildcard UUID, of every object of a class.
 */
public class IPCEventSubscriptionLTV extends LTV {
    private String className;

    private UUID uuid;

    private String eventName;

    private boolean subscribe;

    public IPCEventSubscriptionLTV(String className, UUID uuid, String eventName, boolean subscribe) {
        super(IPC_EVENT_SUBSCRIPTION, null);
        this.className = className;
        this.uuid = uuid;
        this.eventName = eventName;
        this.subscribe = subscribe;
    }

    @Override
    protected void encodeValue(EncodedBuffer buf) {
        buf.putString(className);
        buf.putUUID(uuid);
        buf.putString(eventName);
        buf.putBool(subscribe);
    }
}
