package apicore.ptmp;

/**
 * Thrown to a caller of a PTMP session whose link is gone.
 */
public class PTSessionClosedError extends Error {
    public PTSessionClosedError(String message) {
        super(message);
    }
}
