package pse.util.general;

import java.awt.Component;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HexFormat;
import java.util.zip.CRC32;

import javax.swing.JOptionPane;

import panther.util.general.FormatUtils;
import panther.util.general.IOUtils;
import panther.util.general.NoTricksTimerThread;

/**
 * Utility functions shared by the engine, the applet workers and the exam-server client.
 */
public class Utilities {

    /**
     * Everything printed through println, posted as the "javaconsole" with an error report.
     */
    public static final StringBuffer buffer = new StringBuffer();

    /**
     * Rethrow the throwable if it is a ThreadDeath, otherwise do nothing.
     */
    public static void check(Throwable throwable) {
        quanevel.Utilities.check(throwable);
    }

    /**
     * Check the throwable, then report it as ignored.
     */
    public static void checkIgnore(Throwable throwable) {
        check(throwable);
        println(Constants.fillIn(Constants.IGNORED_EXCEPTION_TEMPLATE, throwable, stackTrace(throwable)));
    }

    /**
     * Check the throwable, then report it as swallowed.
     */
    public static void checkSwallow(Throwable throwable) {
        check(throwable);
        swallow(throwable);
    }

    public static void swallow(Throwable throwable) {
        println(Constants.fillIn(Constants.SWALLOWED_EXCEPTION_TEMPLATE, throwable, stackTrace(throwable)));
    }

    public static void println(String text) {
        System.out.println(text);
        buffer.append(text).append('\n');
    }

    public static void warn(String title, String message) {
        quanevel.Utilities.warn(title, message);
    }

    /**
     * Ask a yes/no question, one line of the message per array element.
     * @return true if the user answered yes.
     */
    public static boolean choose(Component parent, String title, String[] messageLines) {
        return JOptionPane.showConfirmDialog(parent, messageLines, title, JOptionPane.YES_NO_OPTION,
            JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
    }

    public static String formatMillisecondsAsTimeString(long milliseconds) {
        return FormatUtils.formatMillisecondsAsTimeString(milliseconds);
    }

    /**
     * Sleep the whole time, whatever interrupts arrive meanwhile.
     */
    public static void guaranteedSleep(long milliseconds) {
        long end = System.currentTimeMillis() + milliseconds;
        for (long left = milliseconds; left > 0; left = end - System.currentTimeMillis()) {
            try {
                Thread.sleep(left);
            } catch (InterruptedException ex) {
                // keep sleeping until the time is up
            }
        }
    }

    /**
     * Sleep the given time, counting clock jumps as the time asked for.
     * @return the time slept
     */
    public static long guaranteedSleepNoTricks(long milliseconds) {
        return new NoTricksTimerThread(milliseconds) {
            protected void doWork(long elapsedTime) {
            }

            long sleep() {
                return sleepNoTricks();
            }
        }.sleep();
    }

    public static void sleep(long milliseconds) throws InterruptedException {
        Thread.sleep(milliseconds);
    }

    /**
     * Read the stream to its end.
     */
    public static byte[] read(InputStream inputStream) throws Exception {
        return IOUtils.readBytes(inputStream);
    }

    public static String safeUrlEncode(String raw) {
        return quanevel.Utilities.safeEncode(raw);
    }

    public static String stackTrace(Throwable throwable) {
        return quanevel.Utilities.toString(throwable);
    }

    /**
     * The date and time in the default pattern that TimeStampedObject parses back.
     */
    public static String dateString(Calendar calendar) {
        return new SimpleDateFormat().format(calendar.getTime());
    }

    public static long calculateCheckSum(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }

    public static String encodeHex(byte[] bytes) {
        return HexFormat.of().withUpperCase().formatHex(bytes);
    }

    public static byte[] decodeHex(String hex) {
        return HexFormat.of().parseHex(hex);
    }
}
