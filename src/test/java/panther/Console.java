/*
 * Captures what code prints or logs, for tests that check its output. out swaps System.out for a
 * UTF-8 stream over a byte buffer, logged adds a handler to the given logger, and each undoes its
 * change in a finally block, so a program that throws leaves nothing redirected.
 */
package panther;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Runs a program's main and returns what it printed.
 */
public class Console {

    /**
     * Like Runnable but allowed to throw anything, so a lambda calling a main that declares
     * checked exceptions fits.
     */
    public interface Program {
        void run() throws Throwable;
    }

    /**
     * What the program printed on standard output.
     */
    public static String out(Program program) throws Throwable {
        PrintStream old = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            program.run();
        } finally {
            System.setOut(old);
        }
        // Read only after System.out is restored; if the program throws, that exception passes on
        // and nothing is returned.
        return buffer.toString(StandardCharsets.UTF_8);
    }

    /**
     * The messages the program logged on the given logger, one a line.
     */
    public static String logged(Logger logger, Program program) throws Throwable {
        StringBuilder messages = new StringBuilder();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                // getMessage is the raw message, with no level and no parameters filled in.
                messages.append(record.getMessage()).append('\n');
            }

            public void flush() {
            }

            public void close() {
            }
        };
        logger.addHandler(handler);
        try {
            program.run();
        } finally {
            // Removed even on failure, so later logging does not reach this builder.
            logger.removeHandler(handler);
        }
        return messages.toString();
    }
}
