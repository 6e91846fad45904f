/*
 * Loads options from "pep.properties" and connects to a session on localhost port 39000. It then
 * takes device 0 of the network as a CiscoDevice, runs three CLI commands and prints both halves
 * of each result.
 */
package bellador.test;

import apicore.ptmp.OptionsManager;
import apicore.ptmp.PacketTracerSession;
import apicore.ptmp.PacketTracerSessionFactory;
import apicore.util.Pair;

import bellador.generated.sim.CiscoDevice;
import bellador.ipc.IPCFactory;

public class Test1
{
    public static void main(String[] args) throws Exception
    {
        OptionsManager.getInstance("pep.properties");

        PacketTracerSession ptmpSession;
        ptmpSession = PacketTracerSessionFactory.getInstance().openSession("localhost", 39000, null);

        // The cast fails with ClassCastException if device 0 is not a CiscoDevice.
        CiscoDevice cd = (CiscoDevice) new IPCFactory(ptmpSession).getIPC().network().getDeviceAt(0);

        // Each command names the mode it runs in: user, enable, then global.
        enter(cd, "en", "user");
        enter(cd, "show run", "enable");
        enter(cd, "host Bob", "global");

        ptmpSession.close();
    }

    protected static void enter(CiscoDevice cd, String command, String mode)
    {
        Pair ret = cd.enterCommand(mode, command);
        System.out.println("\n(" + mode + ") " + command + " ==> ");
        System.out.println("\tfirst = " + ret.getFirst());
        System.out.println("\tsecond = " + (String) ret.getSecond());
    }
}
