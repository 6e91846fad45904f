/*
 * Part of the simulator stand-in (see Simulator): the file open in the window, a plain network
 * unless it is an ActivityFile, with its bytes and the exam clock it was given.
 */
package stubs.sim;

public class NetworkFile extends Remote {
    final byte[] bytes;

    private long countUp;

    NetworkFile(String className, byte[] bytes) {
        super(className);
        this.bytes = bytes;
    }

    public void setCountUp(long milliseconds) {
        countUp = milliseconds;
    }
}
