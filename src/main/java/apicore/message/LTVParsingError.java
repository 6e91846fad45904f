package apicore.message;

/**
 * A message or value that cannot be decoded.
 */
public class LTVParsingError extends Error {
    public LTVParsingError(String message) {
        super(message);
    }
}
