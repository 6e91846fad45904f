/*
 * Prints the current date and time, taken from Calendar.getInstance, as formatted by
 * Utilities.dateString.
 */
package panther.test;

import java.util.Calendar;

import pse.util.general.Utilities;

public class CalendarPrint {
    public static void main(String[] args) throws Exception {
        Calendar cal = Calendar.getInstance();
        
        System.out.println(Utilities.dateString(cal));

    }
}
