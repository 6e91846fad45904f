/*
 * Part of the simulator stand-in (see Simulator): the base of the objects of its in-memory network
 * that IPC calls reach. Their public methods are the remote methods, called by name.
 */
package stubs.sim;

import apicore.message.UUID;

public class Remote {
    private final String className;

    private final UUID uuid = new UUID(java.util.UUID.randomUUID().toString());

    /**
     * The class name is the simple name of the client's proxy class for the object.
     */
    protected Remote(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public UUID getObjectUUID() {
        return uuid;
    }
}
