/*
 * Delegates to Utilities.guaranteedSleep, which sleeps the full time despite interrupts.
 */
package pse.util.general;

/**
 * Thread helpers.
 */
public class ThreadUtils {

    public static void guaranteedSleep(long milliseconds) {
        Utilities.guaranteedSleep(milliseconds);
    }
}
