/*
 * Dispatches RSSwitch "modeSwitched" IPC events to listeners and subscribes to the event only
 * while someone is listening. Global listeners share a single subscription, which exists whenever
 * their set is non-empty. Listeners scoped to one RSSwitch are keyed by its UUID string, and each
 * key carries its own object subscription until its set empties. Events reach a listener only
 * after the add methods have stored it.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;
import apicore.message.UUID;
import apicore.ptmp.PacketTracerSession;
import apicore.util.Logger;

import bellador.generated.ui.RSSwitch;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RSSwitchEventRegistry extends IPCEventRegistry
{
    protected Set<RSSwitchEventListener> globalListeners = new HashSet<>();
    protected Map<String, Set<RSSwitchEventListener>> specificObjectListeners = new HashMap<>();

    public RSSwitchEventRegistry(PacketTracerSession ptmpSession)
    {
        super(ptmpSession);
    }

    public String getClassName()
    {
        return "RSSwitch";
    }

    /**
     * Any event name other than "modeSwitched", in any letter case, is logged and ignored.
     * Otherwise every global listener runs first, then every listener scoped to the event's
     * object.
     */
    public void processEvent(IPCEventLTV event)
    {
        String eventName = event.getEventName();
        RSSwitchEvent rse = null;
        if (eventName.equalsIgnoreCase("modeSwitched"))
        {
            rse = new RSSwitchEvent.ModeSwitched(event);
        }
        else
        {
            Logger.info("Unrecognized eventName for " + getClassName() + ": " + eventName);
            return;
        }

        for (RSSwitchEventListener s : globalListeners)
        {
            s.handleEvent(rse);
        }

        // The string form of the UUID is the key because the add and remove methods store sets
        // under that form.
        Set<RSSwitchEventListener> ls = specificObjectListeners.get(rse.objectUUID.toString());
        if (ls != null)
        {
            for (RSSwitchEventListener s : ls)
            {
                s.handleEvent(rse);
            }
        }
    }

    /*
     * ----------------------------------------------------------------------------------
     * USER SPACE
     * ----------------------------------------------------------------------------------
     */

    public void addListener(RSSwitchEventListener listener) throws IOException
    {
        if (this.globalListeners.size() == 0)
            register("modeSwitched");

        this.globalListeners.add(listener);
    }

    public void addListener(RSSwitchEventListener listener, RSSwitch scope) throws IOException
    {
        UUID objectUUID = scope.getObjectUUID();
        String uuid = objectUUID.toString();
        Set<RSSwitchEventListener> ls = this.specificObjectListeners.get(uuid);
        if (ls == null)
        {
            ls = new HashSet<>();
            register(objectUUID, "modeSwitched");
            this.specificObjectListeners.put(uuid, ls);
        }

        ls.add(listener);
    }

    public void removeListener(RSSwitchEventListener listener) throws IOException
    {
        // remove returns false for a listener never added, so no deregister is sent for it; the
        // subscription ends only when the last listener leaves.
        if (this.globalListeners.remove(listener))
        {
            if (this.globalListeners.size() == 0)
                deregister("modeSwitched");
        }
    }

    public void removeListener(RSSwitchEventListener listener, RSSwitch scope) throws IOException
    {
        UUID objectUUID = scope.getObjectUUID();
        String uuid = objectUUID.toString();
        Set<RSSwitchEventListener> ls = this.specificObjectListeners.get(uuid);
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
