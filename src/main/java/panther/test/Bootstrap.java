/*
 * Bootstrap hook that builds a PacketTracer with its no-argument constructor and prints it.
 */
package panther.test;

import pse.pt.PacketTracer;

public class Bootstrap implements Bootstrappable {
    public void bootstrap() {
        PacketTracer pt = new PacketTracer();
        System.out.println("pt = " + pt);
    }
}
