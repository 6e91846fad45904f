/*
 * Part of the simulator stand-in (see Simulator): the event subscriptions of a network's clients,
 * each a class name, an object or the wildcard, and an event name. A change in the network is
 * pushed as an event to every client subscribed to it.
 */
package stubs.sim;

import apicore.message.IPCEventLTV;
import apicore.message.UUID;
import apicore.ptmp.PacketTracerConnection;
import apicore.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Subscriptions {
    private static final String WILDCARD = new UUID((String) null).toString();

    /**
     * Each client's subscriptions, each the class name, the object and the event name.
     */
    private final Map<PacketTracerConnection, List<List<String>>> clients = new HashMap<PacketTracerConnection, List<List<String>>>();

    synchronized void subscribe(PacketTracerConnection client, String className, UUID uuid, String eventName, boolean subscribe) {
        List<String> subscription = Arrays.asList(className.toLowerCase(), uuid.toString(), eventName.toLowerCase());
        List<List<String>> subscriptions = clients.computeIfAbsent(client, c -> new ArrayList<List<String>>());
        subscriptions.remove(subscription);
        if(subscribe) {
            subscriptions.add(subscription);
        }
    }

    synchronized void leave(PacketTracerConnection client) {
        clients.remove(client);
    }

    /**
     * Push an event of the object to the clients subscribed to it or to its class.
     */
    synchronized void push(Remote source, String className, String eventName, Object... parameters) {
        List<String> byObject = Arrays.asList(className.toLowerCase(), source.getObjectUUID().toString(), eventName.toLowerCase());
        List<String> byClass = Arrays.asList(byObject.get(0), WILDCARD, byObject.get(2));
        IPCEventLTV event = new IPCEventLTV(className, source.getObjectUUID(), eventName, Arrays.asList(parameters));
        for(Map.Entry<PacketTracerConnection, List<List<String>>> client : clients.entrySet()) {
            if(client.getValue().contains(byObject) || client.getValue().contains(byClass)) {
                try {
                    client.getKey().write(event);
                }
                catch(IOException e) {
                    Logger.error("Simulator stand-in: " + e);
                }
            }
        }
    }
}
