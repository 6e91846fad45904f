/*
 * Thin logging layer over java.util.logging. Plain messages go to the "Default" logger at FINE,
 * and warnings go to the same logger at WARNING. Object lifecycle events go to "MemoryUsage" and
 * thread events go to "Threads", each as a tagged line built by log. Overloads without a context
 * pass null, so no " in ..." suffix is added.
 */
package panther.util.general;

import java.util.logging.Level;
import java.util.logging.Logger;

public class PrintUtils {
    // Our loggers
    public static final Logger LOGGER_DEFAULT = Logger.getLogger("Default");
    public static final Logger LOGGER_MEMORY = Logger.getLogger("MemoryUsage");
    public static final Logger LOGGER_THREAD = Logger.getLogger("Threads");

    // Std printing...

    public static void println(Object o) {
	// A null object logs the text "null" instead of failing on toString.
	String str = o == null ? "null" : o.toString();
	PrintUtils.println(str);
    }

    public static void println(String str) {
	LOGGER_DEFAULT.log(Level.FINE, str);
    }

    public static void warning(String str) {
	LOGGER_DEFAULT.warning(str);
    }

    // Object logging...

    public static void endConstructor(Object o) {
	log(LOGGER_MEMORY, Level.FINE, "CONSTRUCT", o, null);
    }

    public static void beginCleanUp(Object o, String act) {
	beginCleanUp(o, act, null);
    }

    public static void endCleanUp(Object o, String act) {
	endCleanUp(o, act, null);
    }

    public static void beginCleanUp(Object o, String act, String ctxt) {
	// act must not be null, since it is upper-cased; for example, act "dispose" logs "START
	// DISPOSE". Cleanup is logged at FINER, which is finer than the FINE used for construction and
	// finalize.
	log(LOGGER_MEMORY, Level.FINER, "START " + act.toUpperCase(), o, ctxt);
    }

    public static void endCleanUp(Object o, String act, String ctxt) {
	log(LOGGER_MEMORY, Level.FINER, "END " + act.toUpperCase(), o, ctxt);
    }

    public static void startFinalize(Object o) {
	startFinalize(o, null);
    }

    public static void endFinalize(Object o) {
	endFinalize(o, null);
    }

    public static void startFinalize(Object o, String ctxt) {
	log(LOGGER_MEMORY, Level.FINE, "START FINALIZE", o, ctxt);
    }

    public static void endFinalize(Object o, String ctxt) {
	log(LOGGER_MEMORY, Level.FINE, "END FINALIZE", o, ctxt);
    }

    // Thread logging...

    public static void startThread(Thread t) {
	startThread(t, null);
    }

    public static void endThread(Thread t) {
	endThread(t, null);
    }

    public static void startThread(Thread t, String ctxt) {
	log(LOGGER_THREAD, Level.FINE, "START THREAD", t, ctxt);
    }

    public static void endThread(Thread t, String ctxt) {
	log(LOGGER_THREAD, Level.FINE, "END THREAD", t, ctxt);
    }

    // Helpers...

    protected static void
	log(Logger l, Level lev, String str, Object o, String ctxt) {

	try {
	    // Identifies the object by its class name and hex hash code; for example, class Foo with
	    // hash 255 gives "Foo@ff". A null object gives an empty part.
	    String obj = o == null
		? "" : (o.getClass().getName() + '@'
			+ Integer.toHexString(o.hashCode()));
	    String context = ctxt == null
		? "" : (" in " + ctxt);
	    l.log(lev, str + " " + obj + context);
	} catch (Throwable e) {
	    // Any failure while building or logging the line, such as a hashCode that throws, is
	    // handed to ErrorUtils.checkIgnore instead of reaching the caller.
	    ErrorUtils.checkIgnore(e);
	} // catch
    }
}
