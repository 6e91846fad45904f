package pse.util.general;

/**
 * Constant values common to the system.
 *
 */
public class Constants {

    /**
     * The number of milliseconds in one second.
     */
    public static final int ONE_SECOND_IN_MILLISECONDS = 1000;

    /**
     * The number of milliseconds in one minute.
     */
    public static final int ONE_MINUTE_IN_MILLISECONDS = 60000;

    /**
     * The number of seconds in an hour.
     */
    public static final int ONE_HOUR_IN_SECONDS = 3600;

    /**
     * Sixteen kilobytes, in bytes.
     */
    public static final int SIXTEEN_KILOBYTES = 16384;

    /**
     * The system's default I/O buffer size.
     */
    public static final int DEFAULT_IO_BUFFER_SIZE = 16384;

    /**
     * The default host for PT IPC connections.
     */
    public static final String DEFAULT_IPC_HOST = "localhost";

    /**
     * THe default port to use for PT int.
     */
    public static final int DEFAULT_IPC_PORT = 39000;

    /**
     * Default property file to modifying behavior of the assr/ app.
     */
    public static final String EXAPP_PROPERTIES_FILE = "pep/pep.properties";

    /**
     * System property for obtaining the system file separator.
     */
    public static final String FILE_SEPARATOR_PROPERTY = "file.separator";

    /**
     * Default name for assr semantic file.
     */
    public static final String PANTHER_ASSESSMENT_FILE_NAME = "panther-assessment.xml";

    /**
     * Default name for a task specification.
     */
    public static final String PANTHER_TASK_FILE_NAME = "panther-task.xml";

    /**
     * Default name of a packet tracer data file containing the user's
     * response.
     */
    public static final String RESPONSE_FILE_NAME = "response.xml";

    /**
     * The interval, in milliseconds, between IPC connection attempts.
     */
    public static final int IPC_CONNECT_INTERVAL = 1000;

    /**
     * The empty string.
     */
    public static final String EMPTY_STRING = "";

    /**
     * The string "0".
     */
    public static final String ZERO_STRING = "0";

    /**
     * The enable command for cisco devices.
     */
    public static final String ENABLE_COMMAND = "enable";

    /**
     * Same as the 'enable' command above, but as a mode String
     */
    public static final String ENABLE_MODE = "enable";

    /**
     * The "show run" command for cisco devices.
     */
    public static final String SHOW_RUN_COMMAND = "show run";

    /**
     * Panther respresentative of the same concept in the user mode.
     */
    public static final String USER_MODE = "user";

    /**
     * The default score file name.
     */
    public static final String SCORE_FILE_NAME = "score.xml";

    /**
     * The option indicating no specific port to pick.
     */
    public static final int NO_SPECIFIC_IPC_PORT = 0;

    /**
     * The amount of time to keep pushing ahead, trying to
     * "divine" the last port used by PT.
     */
    public static final int MAXIMUM_IPC_PORT_CHECK_TIME = 1000;

    /**
     * The highest port number to ever try using for IPC.
     * The very last is 65535, but we don't use the
     * very top of the range.
     */
    public static final int MAXIMUM_IPC_PORT = 65000;

    /**
     * The very longest amount of time to allow the
     * two components to use <b>determining/establishing</b>
     * communications.
     */
    public static final int MAXIMUM_IPC_CONNECT_TIME = 60 * ONE_SECOND_IN_MILLISECONDS;

    /**
     * A template "I ignored an exception" string. Modify as needed.
     */
    public static final String IGNORED_EXCEPTION_TEMPLATE =
        "Warning: \n" +
        "Ignored Exception: FOO1\n" +
        "FOO2\n";

    /**
     * A template "I swallowed an exception" string. Modify as needed.
     */
    public static final String SWALLOWED_EXCEPTION_TEMPLATE =
        "Warning: \n" +
        "Swallowed Exception: FOO1\n" +
        "FOO2\n";

    /**
     * Returns filled in versions of the above template strings.
     */
    public static String fillIn(String s, Object ... args) {
        // Placeholders are numbered from 1, and the template is returned unchanged when no args
        // are given. For example, fillIn(IGNORED_EXCEPTION_TEMPLATE, "E", "msg") gives "Warning:
        // \nIgnored Exception: E\nmsg\n".
        String result = s;
        // Each arg is substituted in turn into the result of the previous step. Text from an
        // earlier arg that contains a later placeholder such as "FOO2" is therefore replaced as
        // well. Templates should use only FOO1 to FOO9, because replacing FOO1 would also hit the
        // start of FOO10.
        for(int x = 0; x < args.length; x++) {
            // replace swaps every occurrence, not just the first. String.valueOf turns a null arg
            // into "null". Args beyond the placeholders in the template change nothing, and
            // placeholders with no matching arg are left in place.
            result = result.replace("FOO" + (x+1), String.valueOf(args[x]));
        }
        // This is a new string, and the constant templates are never modified.
        return result;
    }

    /**
     * String representation of the partial proficiency.
     */
    public static final String PROFICIENCY_PARTIAL_STRING = "partial";

    /**
     * String representation of the novice proficiency.
     */
    public static final String PROFICIENCY_NOVICE_STRING = "novice";

    /**
     * String representation of the full proficiency.
     */
    public static final String PROFICIENCY_FULL_STRING = "proficient";

    /**
     * The icon to use as a representative for partial proficiency.
     */
    public static final String PROFICIENCY_PARTIAL_ICON = "pt-images/proficiency-partial.gif";

    /**
     * The icon to use as a representative for novice  proficiency.
     */
    public static final String PROFICIENCY_NOVICE_ICON = "pt-images/proficiency-novice.gif";

    /**
     * The icon to use as a representative for proficiency.
     */
    public static final String PROFICIENCY_FULL_ICON = "pt-images/proficiency-full.gif";

    /**
     * Observable for the overall state of our report.
     */
    public static final String OVERALL_REPORT_OBSERVABLE_NAME = "OVERALL_REPORT";

}
