package pse.util.general;

/**
 * Error helpers that declare no checked exception.
 */
public class ErrorUtils {

    public static String stackTrace(Throwable throwable) {
        return Utilities.stackTrace(throwable);
    }
}
