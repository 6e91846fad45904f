/*
 * Gathers the program's shared user-facing text, URL and message templates, request parameter
 * names, version lists, limits and timings, plus two helpers that turn a template into a finished
 * string. Templates mark their slots as FOO1, FOO2 and so on. fillIn replaces each slot with the
 * matching argument. fillInUrl does the same but passes every argument after the first through
 * Utilities.safeUrlEncode, so the host that fills FOO1 goes in as given. Apart from LOAD_DATE and
 * the four arrays, all fields are compile-time constants.
 */
package panther.util.general;

import java.util.Date;

import pse.util.general.Utilities;

/**
 * Fields with a literal or constant-expression initializer are copied by javac into every class
 * that reads them, so after changing one, recompile all users or they keep the old value; reading
 * such a field doesn't initialize this class.
 */
public class Constants {

	/**
	 * Taken when the JVM initializes this class, which happens on first use of a non-constant
	 * member such as this field, an array below or a method, not when a compile-time constant is
	 * read.
	 */
	public static final Date LOAD_DATE = new Date ();

	/**
	 * Also the only element of ALLOWED_PT_VERSIONS, so editing this literal changes that array as
	 * well.
	 */
	public static final String ALLOWED_PT_VERSIONS_PARAMETER_DEFAULT = "5.2";

	public static final String ALLOWED_PT_VERSIONS_PARAMETER_NAME = "allowedptversions";

	public static final String APPLET_KEY_ERROR = "Error breaking down applet key";

	/**
	 * Filled with fillIn in slot order: fillIn(APPLET_KEY_SIZE_ERROR_TEMPLATE, 9, APPLET_KEY_SIZE)
	 * gives "Applet key size mismatch: size is 9, should be 11".
	 */
	public static final String APPLET_KEY_SIZE_ERROR_TEMPLATE = "Applet key size mismatch: size is FOO1, should be FOO2";

	public static final String ASSESSMENT_READY = "Assessment ready ...";

	public static final String AUTO_SAVE_TIMER_NAME = "Auto-Save Timer";

	public static final String AUTO_SAVE_URL_ERROR = "Error building auto-save URL";

	/**
	 * Three slots: through fillInUrl the host in FOO1 is inserted unchanged, while the session id
	 * in FOO2 and the AUTOSAVE value in FOO3 go through Utilities.safeUrlEncode.
	 */
	public static final String AUTO_SAVE_URL_TEMPLATE = "http://FOO1/PTAutoSave.action?SESSION_ID=FOO2&AUTOSAVE=FOO3";

	public static final String BACKGROUND_COLOR_PARAMETER_NAME = "backgroundcolor";

	public static final String CHECKING_FOR_PACKET_TRACER = "Checking for Packet Tracer installation ...";

	public static final String CHECKING_PACKET_TRACER_VERSION = "Checking Packet Tracer version ...";

	public static final String CHECKING_PTA_FILE = "Checking for Packet Tracer Authentication (PTA) file ...";

	public static final String CLOSING_PACKET_TRACER = "Closing Packet Tracer ...";

	public static final String CONNECTING_TO_PACKET_TRACER = "Connecting To Packet Tracer ...";

	public static final String DEFAULT_IPC_HOST = "localhost";

	public static final String DEFAULT_KEY = "DEFAULT_KEY_PLACEHOLDER_REPLACE_ME_000000000000";

	public static final String DEOBFUSCATE_CHARACTER_ERROR = "Invalid base64(u) char: ";

	public static final String DEOBFUSCATE_LENGTH_ERROR = "premature EOS getting length-prefix";

	public static final String DEOBFUSCATE_NUMBER_ERROR = "expecting hex length-prefix, got: ";

	/**
	 * Standard JCE algorithm names, accepted by Cipher.getInstance and
	 * SecretKeyFactory.getInstance; DES_ENCRYPTION_SCHEME below is the single-DES counterpart.
	 */
	public static final String DESEDE_ENCRYPTION_SCHEME = "DESede";

	/**
	 * Separate from DISALLOWED_PT_VERSIONS, whose one element is its own literal, unlike
	 * ALLOWED_PT_VERSIONS, which reuses its parameter default.
	 */
	public static final String DISALLOWED_PT_VERSIONS_PARAMETER_DEFAULT = "";

	public static final String DISALLOWED_PT_VERSIONS_PARAMETER_NAME = "disallowedptversions";

	public static final String DES_ENCRYPTION_SCHEME = "DES";

	public static final String EMPTY_STRING = "";

	/**
	 * ENABLE_COMMAND and ENABLE_MODE hold the same text but are distinct constants, so changing
	 * one leaves the other as it is.
	 */
	public static final String ENABLE_COMMAND = "enable";

	public static final String ENABLE_MODE = "enable";

	/**
	 * fillIn(ENCRYPTION_KEY_LENGTH_ERROR_TEMPLATE, MINIMUM_ENCRYPTION_KEY_LENGTH) gives
	 * "encryption key was less than 24 characters".
	 */
	public static final String ENCRYPTION_KEY_LENGTH_ERROR_TEMPLATE = "encryption key was less than FOO1 characters";

	public static final String ENCRYPTION_KEY_NULL = "encryption key was null";

	public static final String ENCRYPTION_SCHEME_ERROR = "Encryption scheme not supported: ";

	public static final String ENDING_ASSESSMENT = "Ending Assessment ...";

	public static final String EXAM_URL_ERROR = "Error building assessment URL";

	/**
	 * Through fillInUrl only FOO2, the MESSAGE query value, is URL-encoded; the host in FOO1 is
	 * left as given.
	 */
	public static final String EXAM_URL_TEMPLATE = "http://FOO1/PTExam.action?MESSAGE=FOO2";

	public static final String EXAPP_PROPERTIES_FILE = "pep/pep.properties";

	public static final String FILE_SEPARATOR_PROPERTY = "file.separator";

	public static final String FINDING_PT_PORT = "Determining Packet Tracer Port ...";

	/**
	 * Relative, with no host: through fillInUrl the error type in FOO1 is the argument that skips
	 * encoding, while the message in FOO2 is encoded.
	 */
	public static final String GENERAL_ERROR_LIMITED_INFO_ACTION_TEMPLATE = "PTGeneralError.action?errortype=FOO1&throwablemessage=FOO2";

	public static final String GENERAL_ERROR_NO_INFO_ACTION = "PTGeneralError.action";

	public static final String GENERAL_ERROR_URL_ERROR = "Error building general error URL";

	public static final String GENERAL_ERROR_URL_TEMPLATE = "http://FOO1/PTGeneralError.action?SESSION_ID=FOO2";

	/**
	 * Four slots, filled in order as host, session id, error type and message; fillInUrl encodes
	 * all but the host.
	 */
	public static final String GENERAL_ERROR_WITH_INFO_URL_TEMPLATE = "http://FOO1/PTGeneralError.action?SESSION_ID=FOO2&errortype=FOO3&throwablemessage=FOO4";

	public static final String GET_METHOD = "GET";

	public static final String GET_SESSION_URL_ERROR = "Error building get session URL";

	public static final String GET_SESSION_URL_TEMPLATE = "http://FOO1/PTSessionGet.action?SESSION_ID=FOO2";

	/**
	 * FOO1 and FOO2 each sit on their own line after the header; SWALLOWED_EXCEPTION_TEMPLATE
	 * below has the same layout with a different header word.
	 */
	public static final String IGNORED_EXCEPTION_TEMPLATE = "Warning: \nIgnored Exception: FOO1\nFOO2\n";

	public static final String INITIALIZATION_COMPLETE = "Initialization complete";

	public static final String INITIALIZING_APPLET = "Initializing applet ...";

	/**
	 * The pieces form a constant expression joined at compile time; each piece but the last ends
	 * in a space so words don't run together.
	 */
	public static final String INSTRUCTION_DIALOG_MESSAGE = "You shouldn't close the instruction dialog, as there's no way " +
		"for you to re-open it.  If you don't want to see it, simply minimize " +
		"it using the window control buttons.";

	public static final String INSTRUCTION_DIALOG_TITLE = "Warning: Instruction Dialog Closed";

	public static final String INTERRUPTED_URL_ERROR = "Error building interrupted URL";

	public static final String INTERRUPTED_URL_TEMPLATE = "http://FOO1/PTInterrupted.action?SESSION_ID=FOO2";

	public static final String INTERRUPTING_ASSESSMENT = "Interrupting Assessment ...";

	public static final String INTERRUPT_ASSESSMENT_LABEL = "Save Assessment and Continue Later";

	public static final String LAUNCHING_PACKET_TRACER = "Launching Packet Tracer ...";

	public static final String LAUNCH_ASSESSMENT_LABEL = "Launch Student's PKA";

	public static final String LOADING_ACTIVITY = "Loading PT activity ...";

	public static final String LOADING_JAR = "Loading PT-XPass JAR file ...";

	public static final String LOADING_PACKET_TRACER = "Loading the Assessment PKA into Packet Tracer ...";

	public static final String LOADING_SESSION_INFO = "Downloading assessment session information ...";

	public static final String LOG_FILE_NAME = "log.txt";

	public static final String MESSAGE_PARAMETER_NAME = "message";

	public static final String NEWLINE_STRING = "\n";

	public static final String NO_PT_URL_ERROR = "Error building PTA missing URL";

	/**
	 * The error type is fixed in the template, so only the host and session id are filled in.
	 */
	public static final String NO_PT_URL_TEMPLATE = "http://FOO1/PTGeneralError.action?errortype=nopackettracer&SESSION_ID=FOO2";

	public static final String NO_SUBMIT_MESSAGE = "Your assessment results have not yet been submitted to XPass.  You must submit them for your work to be scored and for your score to be reported to VDS.";

	public static final String NO_SUBMIT_TITLE = "Work Not Submitted!";

	public static final String NULL_XPASS_MESSAGE = "XPass initialization message is null";

	public static final String OBFUSCATE_MAP_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" + "0123456789-_";

	public static final String OBFUSCATION_LENGTH_ERROR_TEMPLATE = "Unable to encode string length > FOO1";

	public static final String PACKET_TRACER_CLOSED_TITLE = "Warning: Packet Tracer Closed Improperly";

	/**
	 * A name used to identify the per-second <code>Timer</code>.
	 */
	public static final String PER_SECOND_TIMER_NAME = "Per-Second Timer";

	/**
	 * Includes the leading dot, so "lab" + PKA_EXTENSION gives "lab.pka".
	 */
	public static final String PKA_EXTENSION = ".pka";

	public static final String POST_METHOD = "POST";

	public static final String PROCESSING_PARAMETERS = "Processing parameters ...";

	public static final String PTA_MISSING_URL_ERROR = "Error building PTA missing URL";

	/**
	 * As in NO_PT_URL_TEMPLATE, the error type is fixed; PTA_MISSING_WITH_INFO_URL_TEMPLATE below
	 * adds FOO3 and FOO4 for a name and location.
	 */
	public static final String PTA_MISSING_URL_TEMPLATE = "http://FOO1/PTGeneralError.action?errortype=ptamissing&SESSION_ID=FOO2";

	public static final String PTA_MISSING_WITH_INFO_URL_TEMPLATE = "http://FOO1/PTGeneralError.action?errortype=ptamissing&SESSION_ID=FOO2&name=FOO3&location=FOO4";

	public static final String PTA_PLAYER_AUTHENTICATION_PARAMETER_DEFAULT = "ptaplayer.pta";

	public static final String PTA_PLAYER_AUTHENTICATION_PARAMETER_NAME = "ptaplayerauthentication";

	public static final String PTA_PLAYER_BUILD = "jackrabbit011";

	public static final String PTA_PLAYER_FEATURES_PARAMETER_DEFAULT = "";

	public static final String PTA_PLAYER_FEATURES_PARAMETER_NAME = "ptaplayerfeatures";

	public static final String PTA_PLAYER_LOCATION_PARAMETER_DEFAULT = "extensions/ptaplayer";

	public static final String PTA_PLAYER_LOCATION_PARAMETER_NAME = "ptaplayerlocation";

	public static final String PT_CHOOSER_TITLE = "Choose Packet Tracer Installation Folder";

	public static final String PUT_AUTOSAVE_XML = "Autosave";

	public static final String PUT_RESULT_XML = "Result";

	public static final String PUT_SESSION_URL_ERROR = "Error building put session URL";

	public static final String PUT_SESSION_URL_TEMPLATE = "http://FOO1/PTSessionPut.action?SESSION_ID=FOO2";

	public static final String PUT_UNSCORABLE_XML = "Unscorable";

	public static final String REPORT_ERROR_NO_INFO_ACTION = "PTReportError.action";

	public static final String REPORT_ERROR_URL_ERROR = "Error building report error URL";

	public static final String REPORT_ERROR_URL_TEMPLATE = "http://FOO1/PTReportError.action?SESSION_ID=FOO2";

	public static final String SAVE_STUDENT_WORK = "Saving your work -- May take several minutes ...";

	public static final String SAVE_STUDENT_WORK_ERROR_HANDLING_1 = "Saving your work (Re-trying session access) -- May take several minutes ...";

	public static final String SAVE_STUDENT_WORK_ERROR_HANDLING_2 = "Saving your work (Re-trying PT) -- May take several minutes ...";

	public static final String SAVE_STUDENT_WORK_HTTP_SUBMIT = "Saving your work -- Submitting to XPass -- May take several minutes...";

	/**
	 * Built from ALLOWED_PT_VERSIONS_PARAMETER_DEFAULT when the class initializes, so it holds one
	 * element, "5.2".
	 */
	public static final String[] ALLOWED_PT_VERSIONS = {ALLOWED_PT_VERSIONS_PARAMETER_DEFAULT};

	/**
	 * One literal element, not tied to DISALLOWED_PT_VERSIONS_PARAMETER_DEFAULT.
	 */
	public static final String[] DISALLOWED_PT_VERSIONS = {"5.1"};

	/**
	 * Seven entries; the five-minute interval named in it is written out and doesn't follow
	 * AUTO_SAVE_DELAY if that changes.
	 */
	public static final String[] PACKET_TRACER_CLOSED_MESSAGE = {
		"Packet Tracer has unexpectedly closed or stopped working.",
		"Your assessment was auto-saved every 5 minutes.",
		"We can re-open Packet Tracer at this time so you can complete your assessment,",
		"or you can stop now and re-login to Academy Connection",
		"to continue your assessment later.",
		"",
		"Would you like us to re-open Packet Tracer?"
	};

	public static final String SHOW_RUN_COMMAND = "show run";

	public static final String STARTUP_COMPLETE = "Assessment Ready";

	public static final String START_ASSESSMENT_LABEL = "Start Assessment";

	public static final String STORE_URL_ERROR = "Error building store URL";

	/**
	 * Five slots: fillInUrl inserts the host in FOO1 as given and encodes the user id, password,
	 * activity id and session id in FOO2 to FOO5.
	 */
	public static final String STORE_URL_TEMPLATE = "http://FOO1/PTSave.action?user_id=FOO2&password=FOO3&ACTIVITY_ID=FOO4&SESSION_ID=FOO5";

	public static final String SUBMITTING_ASSESSMENT = "Submitting Assessment ...";

	public static final String SUBMIT_ASSESSMENT_LABEL = "Submit Assessment";

	public static final String SUBMIT_URL_ERROR = "Error building submission URL";

	public static final String SUBMIT_URL_TEMPLATE = "http://FOO1/PTSubmit.action?SESSION_ID=FOO2";

	public static final String SWALLOWED_EXCEPTION_TEMPLATE = "Warning: \nSwallowed Exception: FOO1\nFOO2\n";

	/**
	 * This and the other THROWABLE_ codes contain only lower-case letters, so URL encoding leaves
	 * them unchanged whichever template slot they fill.
	 */
	public static final String THROWABLE_EMERGENCY = "emergency";

	public static final String THROWABLE_GET_SESSION_XML = "getsessionxml";

	public static final String THROWABLE_IPC_ERROR = "ipcerror";

	public static final String THROWABLE_NO_IPC_PORT = "noipcport";

	public static final String THROWABLE_NO_PKA = "nopka";

	public static final String THROWABLE_PARAMETER_PROCESSING = "parameterprocessing";

	public static final String THROWABLE_PKA_VERSION = "pkaversion";

	public static final String THROWABLE_PT_CONNECT_TIME_OUT = "ptconnecttimeout";

	public static final String THROWABLE_PT_LAUNCH = "ptlaunch";

	public static final String THROWABLE_PT_VERSION_PROBLEM = "ptversionproblem";

	public static final String THROWABLE_PUT_SESSION_XML = "putsessionxml";

	public static final String THROWABLE_SAVE_XML_CREATION = "savexmlcreation";

	public static final String THROWABLE_SAVE_XML_POSTING = "savexmlposting";

	public static final String THROWABLE_SUBMISSION = "submission";

	public static final String THROWABLE_UNKNOWN_JAVA_ERROR = "unknownjavaerror";

	/**
	 * The angle brackets make the bad input's edges visible: fillIn with "2h " gives "... string:
	 * <2h >".
	 */
	public static final String TIME_ALLOWED_ERROR = "Unable to parse time allowed string: <FOO1>";

	public static final String TIME_INTERRUPTING_LABEL = "Interrupting work, please wait...";

	public static final String TIME_RAN_OUT_LABEL = "Time Has Run Out";

	public static final String TIME_REMAINING_INITIAL_VALUE = "...";

	public static final String TIME_REMAINING_LABEL = "Time Remaining: ";

	public static final String TIME_SUBMITTING_LABEL = "Submitting work, please wait...";

	public static final String TIME_WARNING_LABEL = "Time Warning";

	/**
	 * FOO1 takes the remaining-time text; the two newline pieces leave a blank line before the
	 * closing prompt.
	 */
	public static final String TIME_WARNING_TEMPLATE = "You have only FOO1 left -- after that time passes, your results will be submitted automatically by the simulation server.\n" + "\n" + "Press OK to return to your activity.";

	/**
	 * Eight entries; like PACKET_TRACER_CLOSED_MESSAGE, it states the five-minute auto-save
	 * interval as fixed text.
	 */
	public static final String[] XPASS_UNAVAILABLE_MESSAGE = {"The Academy Connection assessment server has become unavailable.", "This may be a temporary network problem or a more significant problem with the server itself.", "Your assessment was auto-saved every 5 minutes.", "We can keep attempting to re-connect to the server,", "or you can stop now and re-login to Academy Connection", "to continue your assessment later.", "", "Would you like us to keep attempting to re-connect to the server?"};

	public static final String TMPDIR_PROPERTY = "java.io.tmpdir";

	/**
	 * "UTF8", "utf-8" and the "UTF-8" of UTF8_ENCODING are all names Java accepts for the same
	 * UTF-8 charset.
	 */
	public static final String UNICODE_FORMAT = "UTF8";

	public static final String UNICODE_FORMAT_LC = "utf-8";

	public static final String UNSCORABLE_URL_ERROR = "Error building unscorable URL";

	public static final String UNSCORABLE_URL_TEMPLATE = "http://FOO1/PTGeneralError.action?errortype=packettracerscoring&SESSION_ID=FOO2";

	public static final String USER_MODE = "user";

	public static final String UTF8_ENCODING = "UTF-8";

	public static final String XPASS_UNAVAILABLE_TITLE = "Warning: Academy Connection Assessment Server Unavailable";

	public static final String XPASS_ERROR_TYPE_PARAMETER = "errortype";

	public static final String XPASS_HTTP_PUT_MODE_PARAMETER = "mode";

	public static final String XPASS_HTTP_XML_PARAMETER = "xml";

	public static final String XPASS_JAVA_CONSOLE_PARAMETER = "javaconsole";

	public static final String XPASS_THROWABLE_MESSAGE_PARAMETER = "throwablemessage";

	public static final String XPASS_THROWABLE_STACK_TRACE_PARAMETER = "throwablestacktrace";

	public static final String ZERO_STRING = "0";

	/**
	 * Several SUBMIT_PROGRESS_ texts equal INTERRUPT_PROGRESS_ texts, and Java interns equal
	 * literals, so neither equals nor == can tell submit step 1 from interrupt step 1 by its
	 * label.
	 */
	public static final String SUBMIT_PROGRESS_SUBMITTING_ASSESSMENT = "Initialization Step 1";

	public static final String SUBMIT_PROGRESS_DISABLE_PACKET_TRACER = "Initialization Step 2";

	public static final String SUBMIT_PROGRESS_CLOSE_SESSION = "Initialization Step 3";

	public static final String SUBMIT_PROGRESS_GET_ACTIVITY_FILE = "Initialization Step 4";

	public static final String SUBMIT_PROGRESS_CREATE_RESULT = "Initialization Step 5";

	public static final String SUBMIT_PROGRESS_WORK_PRODUCT_EXTRACTION_CONFIGS = "Gather Raw Data Step 1";

	public static final String SUBMIT_PROGRESS_WORK_PRODUCT_EXTRACTION_LOG = "Gather Raw Data Step 2";

	public static final String SUBMIT_PROGRESS_WORK_PRODUCT_EXTRACTION_BYTES = "Gather Raw Data Step 3";

	public static final String SUBMIT_PROGRESS_PRESENTATION_EXTRACTION = "Gather Raw Data Step 4";

	public static final String SUBMIT_PROGRESS_SCRIPT_ENGINE_EVALUATION = "Scoring";

	public static final String SUBMIT_PROGRESS_WPF_EXTRACTION = "Summarize Results Step 1";

	public static final String SUBMIT_PROGRESS_PRIMARY_EVIDENCE_EXTRACTION = "Summarize Results Step 2";

	public static final String SUBMIT_PROGRESS_COMPOUNED_EVIDENCE_EXTRACTION = "Summarize Results Step 3";

	public static final String SUBMIT_PROGRESS_XML_GENERATION = "Generate Final Report";

	public static final String SUBMIT_PROGRESS_XML_SUBMISSION = "Send Final Report to Server";

	public static final String SUBMIT_PROGRESS_CLOSE_PACKET_TRACER = "Close Packet Tracer";

	public static final String SUBMIT_PROGRESS_END_ASSESSMENT = "Complete Assessment";

	public static final String SUBMIT_PROGRESS_FINISHED = "Submit Assessment Finished";

	public static final String INTERRUPT_PROGRESS_INTERRUPTING_ASSESSMENT = "Initialization Step 1";

	public static final String INTERRUPT_PROGRESS_DISABLE_PACKET_TRACER = "Initialization Step 2";

	public static final String INTERRUPT_PROGRESS_CLOSE_SESSION = "Initialization Step 3";

	public static final String INTERRUPT_PROGRESS_WORK_PRODUCT_EXTRACTION_LOG = "Gather Raw Data Step 1";

	public static final String INTERRUPT_PROGRESS_WORK_PRODUCT_EXTRACTION_BYTES = "Gather Raw Data Step 2";

	public static final String INTERRUPT_PROGRESS_XML_GENERATION = "Generate Final Report";

	public static final String INTERRUPT_PROGRESS_XML_SUBMISSION = "Send Final Report to Server";

	public static final String INTERRUPT_PROGRESS_CLOSE_PACKET_TRACER = "Close Packet Tracer";

	public static final String INTERRUPT_PROGRESS_END_ASSESSMENT = "Complete Assessment";

	public static final String INTERRUPT_PROGRESS_FINISHED = "Interrupt Assessment Finished";

	/**
	 * LAUNCH_PROGRESS_ and VERIFY_PROGRESS_ also share texts such as "Initialization" and
	 * "Determine Connection".
	 */
	public static final String LAUNCH_PROGRESS_LAUNCHING_ASSESSMENT = "Initialization";

	public static final String LAUNCH_PROGRESS_GET_SESSION_INFO = "Download Assessment";

	public static final String LAUNCH_PROGRESS_INITIALIZE_RESULT = "Prepare Assessment";

	public static final String LAUNCH_PROGRESS_FIND_IPC_PORT = "Determine Connection";

	public static final String LAUNCH_PROGRESS_LAUNCH_PACKET_TRACER = "Start Packet Tracer";

	public static final String LAUNCH_PROGRESS_CONNECT_PACKET_TRACER = "Connect to Packet Tracer";

	public static final String LAUNCH_PROGRESS_DISABLE_PACKET_TRACER = "Prepare for Loading";

	public static final String LAUNCH_PROGRESS_LOAD_PKA = "Load Assessment into Packet Tracer";

	public static final String LAUNCH_PROGRESS_ENABLE_PACKET_TRACER = "Customize Packet Tracer";

	public static final String LAUNCH_PROGRESS_FINISHED = "Launch Finished";

	public static final String VERIFY_PROGRESS_PREPARATION = "Initialization";

	public static final String VERIFY_PROGRESS_FIND_PACKET_TRACER = "Locate Packet Tracer Installation Directory";

	public static final String VERIFY_PROGRESS_FIND_PTA_FILE = "Verify Packet Tracer Configuration";

	public static final String VERIFY_PROGRESS_FIND_IPC_PORT = "Determine Connection";

	public static final String VERIFY_PROGRESS_LAUNCH_PACKET_TRACER = "Start Packet Tracer";

	public static final String VERIFY_PROGRESS_CONNECT_PACKET_TRACER = "Connect to Packet Tracer";

	public static final String VERIFY_PROGRESS_CHECK_PACKET_TRACER_VERSION = "Check Packet Tracer Version";

	public static final String VERIFY_PROGRESS_CLOSE_PACKET_TRACER = "Close Packet Tracer";

	public static final String VERIFY_PROGRESS_FINISHED = "Verify Finished";

	/**
	 * 16 × 1024 bytes; DEFAULT_IO_BUFFER_SIZE below takes this value.
	 */
	public static final int SIXTEEN_KILOBYTES = 16384;

	/**
	 * Counted in seconds, unlike the millisecond constants that follow.
	 */
	public static final int ONE_HOUR_IN_SECONDS = 3600;

	public static final int ONE_SECOND_IN_MILLISECONDS = 1000;

	public static final int THREE_SECONDS_IN_MILLISECONDS = 3000;

	public static final int FIVE_SECONDS_IN_MILLISECONDS = 5000;

	public static final int SIX_SECONDS_IN_MILLISECONDS = 6000;

	public static final int TEN_SECONDS_IN_MILLISECONDS = 10000;

	public static final int THIRTY_SECONDS_IN_MILLISECONDS = 30000;

	public static final int ONE_MINUTE_IN_MILLISECONDS = 60000;

	/**
	 * 5 × 60 × 1000 = 300000; AUTO_SAVE_DELAY reuses it.
	 */
	public static final int FIVE_MINUTES_IN_MILLISECONDS = 300000;

	public static final int TEN_MINUTES_IN_MILLISECONDS = 600000;

	public static final int APPLET_KEY_SIZE = 11;

	/**
	 * Still a compile-time constant because it names another one, so it is inlined into callers
	 * too.
	 */
	public static final int AUTO_SAVE_DELAY = Constants.FIVE_MINUTES_IN_MILLISECONDS;

	public static final int DEFAULT_IO_BUFFER_SIZE = Constants.SIXTEEN_KILOBYTES;

	/**
	 * INITIAL_EXAM_PORT reuses 39000, INITIAL_EXAM_WARNING_PORT sits 500 above it, and
	 * MAXIMUM_IPC_PORT caps the range at 65000, below the TCP limit of 65535.
	 */
	public static final int DEFAULT_IPC_PORT = 39000;

	public static final int INITIAL_EXAM_PORT = DEFAULT_IPC_PORT;

	public static final int INITIAL_EXAM_WARNING_PORT = 39500;

	public static final int IPC_CONNECT_INTERVAL = 1000;

	/**
	 * 60000 ms divided by the 1000 ms of IPC_CONNECT_INTERVAL gives 60 intervals.
	 */
	public static final int MAXIMUM_IPC_CONNECT_TIME = 60000;

	public static final int MAXIMUM_IPC_PORT = 65000;

	public static final int MAXIMUM_IPC_PORT_CHECK_TIME = 1000;

	public static final int MAXIMUM_LAYOUT_SIZE = 5000;

	/**
	 * 65535 is 0xFFFF, the largest value four hex digits can hold.
	 */
	public static final int MAXIMUM_OBFUSCATION_LENGTH = 65535;

	/**
	 * 24 is also the key length in bytes that DESedeKeySpec requires.
	 */
	public static final int MINIMUM_ENCRYPTION_KEY_LENGTH = 24;

	public static final int NUMBER_OF_EDITION_DIGITS = 4;

	public static final int OBFUSCATE_MAGIC_1 = 18;

	public static final int OBFUSCATE_MAGIC_2 = 73;

	public static final int OBFUSCATE_MAGIC_3 = 164;

	public static final int OBFUSCATE_MAGIC_4 = 126;

	public static final int ONE_HUNDRED = 100;

	/**
	 * Named for hex notation: 256 is 0x100, ONE_THOUSAND_HEX's 4096 is 0x1000 and TEN_HEX's 16 is
	 * 0x10; none equals the decimal number in its name.
	 */
	public static final int ONE_HUNDRED_HEX = 256;

	public static final int ONE_THOUSAND_HEX = 4096;

	/**
	 * Equal to THREE_SECONDS_IN_MILLISECONDS; PACKET_TRACER_TIME_ADJUSTMENT below equals
	 * SIX_SECONDS_IN_MILLISECONDS.
	 */
	public static final int PACKET_TRACER_CLOSE_TIME = 3000;

	public static final int PACKET_TRACER_TIME_ADJUSTMENT = 6000;

	public static final int TEN_HEX = 16;

	/**
	 * 600000 ms is ten minutes, the same as TEN_MINUTES_IN_MILLISECONDS.
	 */
	public static final int TIME_REMAINING_THRESHOLD = 600000;

	/**
	 * Substitutes the provided parameters into a provided template, replacing each placeholder
	 * <code>FOOn</code> with the n-th parameter.
	 *
	 * @param inputMessageTemplate
	 *            The <code>String</code> containing the template.
	 * @param inputParameters
	 *            A possibly-empty array of parameters to be substituted into the <code>String</code>
	 *            containing the template.
	 * @return A <code>String</code> which is the substituted form of the provided template.
	 */
	public static String fillIn (final String inputMessageTemplate, final Object... inputParameters) {

		// Strings are immutable, so each replace returns a new String that is reassigned here.
		// With no arguments, a null template is returned as is; otherwise the first replace throws
		// NullPointerException.
		String outputMessage = inputMessageTemplate;

		// An empty argument list skips the loop; a null array, as in fillIn(t, (Object[]) null),
		// throws NullPointerException on length.
		for (int i = 0; i < inputParameters.length; i++) {
			// Slots are numbered from 1, so argument 0 fills FOO1; a template with FOO10 or more
			// would have its FOO1 prefix replaced first, so keep to FOO1 through FOO9.
			final String placeholder = "FOO" + (i + 1);
			// String.valueOf turns null into "null", and replace changes every occurrence; a value
			// that itself contains a later slot is rewritten on that pass, so fillIn("FOO1 FOO2",
			// "FOO2", "x") gives "x x".
			outputMessage = outputMessage.replace (placeholder, String.valueOf (inputParameters[i]));

		}

		// Slots without a matching argument stay as literal FOOn text, and surplus arguments are
		// ignored.
		return outputMessage;

	}

	/**
	 * Substitutes the provided parameters into a provided template, replacing each placeholder
	 * <code>FOOn</code> with the n-th parameter. Every parameter except the first is URL encoded
	 * before substitution.
	 *
	 * @param inputUrlTemplate
	 *            The <code>String</code> containing the template.
	 * @param inputParameters
	 *            A possibly-empty array of parameters to be substituted into the <code>String</code>
	 *            containing the template.
	 * @return A <code>String</code> which is the substituted form of the provided template.
	 */
	public static String fillInUrl (final String inputUrlTemplate, final Object... inputParameters) {

		// Same null rules as fillIn: the template is only dereferenced by replace.
		String outputMessage = inputUrlTemplate;

		// With a single argument nothing passes through the encoder, since only indexes above 0
		// do.
		for (int i = 0; i < inputParameters.length; i++) {
			String placeholder = "FOO" + (i + 1);
			// A null argument becomes "null" before any encoding.
			String value = String.valueOf (inputParameters[i]);

			// Index 0 fills FOO1, the host in the http templates, and stays unencoded: for
			// GET_SESSION_URL_TEMPLATE with "host:8080" and "a b", the first goes in verbatim and
			// "a b" passes through Utilities.safeUrlEncode.
			if (i > 0) {
				value = Utilities.safeUrlEncode (value);

			}

			outputMessage = outputMessage.replace (placeholder, value);

		}

		return outputMessage;

	}

}
