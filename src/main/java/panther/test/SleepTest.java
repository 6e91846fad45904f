/*
 * Loops forever, calling Utilities.guaranteedSleepNoTricks with 5000L and printing the value it
 * returns each time; it ends only when the process is stopped.
 */
package panther.test;

import pse.util.general.Utilities;

//------------------------------------------------------------------------------
public class SleepTest {
    //---------------------------------------------------------------------------
    public static void main(String[] args) throws Exception {
        while (true) {
            long ms = Utilities.guaranteedSleepNoTricks(5000L);
            System.out.println("Hello: " + ms);
        }
    }
    //---------------------------------------------------------------------------
}
//------------------------------------------------------------------------------
