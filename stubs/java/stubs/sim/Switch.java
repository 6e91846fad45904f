/*
 * Part of the simulator stand-in (see Simulator): the window's two mode switches, between the
 * logical and the physical workspace (PLSwitch) and between realtime and simulation mode
 * (RSSwitch). A switch to the other mode is pushed to the clients subscribed to it, with whether
 * the switch is now in its first mode.
 */
package stubs.sim;

public class Switch extends Remote {
    private final Subscriptions subscriptions;

    private boolean first = true;

    Switch(String className, Subscriptions subscriptions) {
        super(className);
        this.subscriptions = subscriptions;
    }

    void show(boolean first) {
        if(first != this.first) {
            this.first = first;
            subscriptions.push(this, getClassName(), "modeSwitched", first);
        }
    }

    public static class PL extends Switch {
        PL(Subscriptions subscriptions) {
            super("PLSwitch", subscriptions);
        }

        public void showLogicalMode() {
            show(true);
        }

        public void showPhysicalMode() {
            show(false);
        }
    }

    public static class RS extends Switch {
        RS(Subscriptions subscriptions) {
            super("RSSwitch", subscriptions);
        }

        public void showRealtimeMode() {
            show(true);
        }

        public void showSimulationMode() {
            show(false);
        }
    }
}
