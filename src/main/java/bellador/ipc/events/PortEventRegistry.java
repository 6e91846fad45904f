/*
 * Turns IPC events for the Port class into MacChanged or PowerChanged objects and passes them to
 * global and per-object listeners. Both event names are always subscribed and dropped together.
 * The global set owns one pair of subscriptions, kept while it is non-empty. Each object UUID
 * string owns a separate pair, kept while its listener set is non-empty. Listeners only receive
 * events after the add methods have stored them.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;
import apicore.message.UUID;
import apicore.ptmp.PacketTracerSession;
import apicore.util.Logger;

import bellador.generated.sim.Port;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PortEventRegistry extends IPCEventRegistry
{
    protected Set<PortEventListener> globalListeners = new HashSet<>();
    protected Map<String, Set<PortEventListener>> specificObjectListeners = new HashMap<>();

    public PortEventRegistry(PacketTracerSession ptmpSession)
    {
        super(ptmpSession);
    }

    public String getClassName()
    {
        return "Port";
    }

    /**
     * "macChanged" and "powerChanged" match ignoring case and select the subclass; any other name
     * is logged and returns without dispatch. Global listeners run before object-scoped ones.
     */
    public void processEvent(IPCEventLTV event)
    {
        String eventName = event.getEventName();
        PortEvent pe = null;
        if (eventName.equalsIgnoreCase("macChanged"))
        {
            pe = new PortEvent.MacChanged(event);
        }
        else if (eventName.equalsIgnoreCase("powerChanged"))
        {
            pe = new PortEvent.PowerChanged(event);
        }
        else
        {
            Logger.info("Unrecognized eventName for " + getClassName() + ": " + eventName);
            return;
        }

        for (PortEventListener pl : globalListeners)
        {
            pl.handleEvent(pe);
        }

        Set<PortEventListener> ls = specificObjectListeners.get(pe.objectUUID.toString());
        if (ls != null)
        {
            for (PortEventListener pl : ls)
            {
                pl.handleEvent(pe);
            }
        }
    }

    /*
     * ----------------------------------------------------------------------------------
     * USER SPACE
     * ----------------------------------------------------------------------------------
     */

    public void addListener(PortEventListener listener) throws IOException
    {
        // Both names are subscribed together for the first global listener. If the second register
        // throws, the listener is not added, so a later call subscribes "macChanged" again.
        if (this.globalListeners.size() == 0)
        {
            register("macChanged");
            register("powerChanged");
        }

        this.globalListeners.add(listener);
    }

    public void addListener(PortEventListener listener, Port scope) throws IOException
    {
        UUID objectUUID = scope.getObjectUUID();
        String uuid = objectUUID.toString();
        Set<PortEventListener> ls = this.specificObjectListeners.get(uuid);
        // A UUID gets a set only after both registrations succeed, so a failure leaves no key
        // behind and the next add retries.
        if (ls == null)
        {
            ls = new HashSet<>();
            register(objectUUID, "macChanged");
            register(objectUUID, "powerChanged");
            this.specificObjectListeners.put(uuid, ls);
        }

        ls.add(listener);
    }

    public void removeListener(PortEventListener listener) throws IOException
    {
        if (this.globalListeners.remove(listener))
        {
            if (this.globalListeners.size() == 0)
            {
                deregister("macChanged");
                deregister("powerChanged");
            }

        }
    }

    public void removeListener(PortEventListener listener, Port scope) throws IOException
    {
        UUID objectUUID = scope.getObjectUUID();
        String uuid = objectUUID.toString();
        Set<PortEventListener> ls = this.specificObjectListeners.get(uuid);
        if (ls != null)
        {
            if (ls.remove(listener))
            {
                // The key is removed before deregistering, so processEvent stops delivering to
                // this object even if a deregister call throws.
                if (ls.isEmpty())
                {
                    this.specificObjectListeners.remove(uuid);
                    deregister(objectUUID, "macChanged");
                    deregister(objectUUID, "powerChanged");
                }
            }
        }
    }
}
