/*
 * Tests general helpers: hex encoding, dates that parse back, sleeps that outlast interrupts,
 * reporting of swallowed errors, URL encoding, and a progress bar advanced by step costs.
 */
package pse.util.general;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JProgressBar;

import org.junit.jupiter.api.Test;

import panther.Console;

class UtilitiesTest {

    @Test
    void hexRoundTripsAndRejectsOddLengths() {
        byte[] bytes = {0, 15, 16, -1, -128, 127};
        // Each byte becomes two uppercase hex digits read as unsigned: -1 is FF, -128 is 80;
        // decodeHex accepts either case and rejects an odd length.
        assertEquals("000F10FF807F", Utilities.encodeHex(bytes));
        assertArrayEquals(bytes, Utilities.decodeHex("000f10FF807f"));
        assertThrows(IllegalArgumentException.class, () -> Utilities.decodeHex("ABC"));
    }

    @Test
    void dateStringParsesBackToTheMinute() throws Exception {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2009, Calendar.APRIL, 30, 13, 45, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // dateString writes a form that the default SimpleDateFormat parses back; seconds and
        // milliseconds are zeroed because only the minute survives.
        assertEquals(calendar.getTime(), new SimpleDateFormat().parse(Utilities.dateString(calendar)));
    }

    @Test
    void guaranteedSleepOutlastsInterrupts() {
        Thread sleeper = Thread.currentThread();
        // Five interrupts, about 20 ms apart, hit the test thread while it sleeps.
        Thread interrupter = new Thread(() -> {
            for (int i = 0; i < 5; i++) {
                sleeper.interrupt();
                Utilities.guaranteedSleep(20);
            }
        });
        long start = System.currentTimeMillis();
        interrupter.start();
        // guaranteedSleep keeps sleeping through each interrupt until the full 300 ms have passed.
        ThreadUtils.guaranteedSleep(300);
        assertTrue(System.currentTimeMillis() - start >= 300);
        // Clears an interrupt flag left by the last interrupt so it does not reach later tests.
        Thread.interrupted();
    }

    @Test
    void errorsAreReportedButThreadDeathPassesThrough() throws Throwable {
        // Console.out captures the printed warning; checkSwallow also appends the text to
        // Utilities.buffer.
        String out = Console.out(() -> Utilities.checkSwallow(new IllegalStateException("lost")));
        assertTrue(out.startsWith("Warning: \nSwallowed Exception: java.lang.IllegalStateException: lost\n"), out);
        assertTrue(Utilities.buffer.toString().contains("Swallowed Exception: java.lang.IllegalStateException: lost"));
        assertTrue(ErrorUtils.stackTrace(new Error("x")).contains("at pse.util.general.UtilitiesTest"));
        // checkIgnore rethrows ThreadDeath instead of ignoring it.
        assertThrows(ThreadDeath.class, () -> Utilities.checkIgnore(new ThreadDeath()));
        // The space becomes + and & becomes %26.
        assertEquals("a+b%26c", Utilities.safeUrlEncode("a b&c"));
    }

    @Test
    void progressFillsTheCostsOfTheStepsBeforeTheOneStarted() {
        JProgressBar bar = new JProgressBar();
        // Costs 4, 222 and 22 sum to the maximum of 248; the labels have one entry more, shown
        // when progress ends.
        ProgressCalculator progress = new ProgressCalculator(bar, new int[] {4, 222, 22}, new String[] {"a", "b", "c", "done"});
        progress.begin();
        assertEquals(248, bar.getMaximum());
        assertEquals(0, bar.getValue());
        assertEquals("a", bar.getString());
        // Starting step 2 fills the costs of steps 0 and 1, 4 + 222 = 226, and shows label "c".
        progress.startStep(2);
        assertEquals(226, bar.getValue());
        assertEquals("c", bar.getString());
        // end fills the bar to its maximum and shows the final label.
        progress.end();
        assertEquals(248, bar.getValue());
        assertEquals("done", bar.getString());
    }
}
