/*
 * Turns incoming IPC events for the PLSwitch class into typed events and passes them to listeners,
 * keeping the session subscription in step with who is listening. All global listeners share one
 * "modeSwitched" subscription, taken when the first is added and dropped when the last is removed.
 * Object-scoped listeners are grouped by object UUID string, and each group holds its own
 * subscription. processEvent only reaches listeners that the add methods have already stored.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;
import apicore.message.UUID;
import apicore.ptmp.PacketTracerSession;
import apicore.util.Logger;

import bellador.generated.ui.PLSwitch;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PLSwitchEventRegistry extends IPCEventRegistry
{
    protected Set<PLSwitchEventListener> globalListeners = new HashSet<>();
    protected Map<String, Set<PLSwitchEventListener>> specificObjectListeners = new HashMap<>();

    public PLSwitchEventRegistry(PacketTracerSession ptmpSession)
    {
        super(ptmpSession);
    }

    public String getClassName()
    {
        return "PLSwitch";
    }

    /**
     * Only "modeSwitched" is recognised, compared ignoring case; any other name is logged and
     * dropped before any listener runs. Global listeners are notified first, then those scoped to
     * the event's object, so a listener added both ways gets the same event twice.
     */
    public void processEvent(IPCEventLTV event)
    {
        String eventName = event.getEventName();
        PLSwitchEvent pe = null;
        if (eventName.equalsIgnoreCase("modeSwitched"))
        {
            pe = new PLSwitchEvent.ModeSwitched(event);
        }
        else
        {
            Logger.info("Unrecognized eventName for " + getClassName() + ": " + eventName);
            return;
        }

        for (PLSwitchEventListener pl : globalListeners)
        {
            pl.handleEvent(pe);
        }

        // Looked up by the UUID's string form, which matches the keys stored by the scoped
        // addListener.
        Set<PLSwitchEventListener> ls = specificObjectListeners.get(pe.objectUUID.toString());
        if (ls != null)
        {
            for (PLSwitchEventListener pl : ls)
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

    public void addListener(PLSwitchEventListener listener) throws IOException
    {
        // register runs before the add, so if it throws, the set stays empty and the next call
        // tries again; a later add while the set is non-empty sends nothing.
        if (this.globalListeners.size() == 0)
            register("modeSwitched");

        this.globalListeners.add(listener);
    }

    public void addListener(PLSwitchEventListener listener, PLSwitch scope) throws IOException
    {
        UUID objectUUID = scope.getObjectUUID();
        String uuid = objectUUID.toString();
        Set<PLSwitchEventListener> ls = this.specificObjectListeners.get(uuid);
        if (ls == null)
        {
            ls = new HashSet<>();
            register(objectUUID, "modeSwitched");
            this.specificObjectListeners.put(uuid, ls);
        }

        ls.add(listener);
    }

    public void removeListener(PLSwitchEventListener listener) throws IOException
    {
        if (this.globalListeners.remove(listener))
        {
            if (this.globalListeners.size() == 0)
                deregister("modeSwitched");
        }
    }

    public void removeListener(PLSwitchEventListener listener, PLSwitch scope) throws IOException
    {
        UUID objectUUID = scope.getObjectUUID();
        String uuid = objectUUID.toString();
        Set<PLSwitchEventListener> ls = this.specificObjectListeners.get(uuid);
        if (ls != null)
        {
            if (ls.remove(listener))
            {
                if (ls.isEmpty())
                {
                    this.specificObjectListeners.remove(uuid);
                    deregister(objectUUID, "modeSwitched");
                }
            }
        }
    }
}
