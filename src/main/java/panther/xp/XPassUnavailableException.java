package panther.xp;

/**
 * Thrown when the XPass server is unavailable.
 */
public class XPassUnavailableException extends Exception {
    /**
     * Instantiates a new xpass unavailable exception.
     */
    public XPassUnavailableException() {
    }

    /**
     * Instantiates a new xpass unavailable exception.
     *
     * @param messageInit the message init
     */
    public XPassUnavailableException(String messageInit) {
        super(messageInit);
    }

    /**
     * Instantiates a new xpass unavailable exception.
     *
     * @param messageInit the message init
     * @param throwable   the throwable
     */
    public XPassUnavailableException(String messageInit, Throwable throwable) {
        super(messageInit, throwable);
    }

    /**
     * Instantiates a new xpass unavailable exception.
     *
     * @param throwable the throwable
     */
    public XPassUnavailableException(Throwable throwable) {
        super(throwable);
    }
}
