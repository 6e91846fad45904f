package panther.util.unicon;

/**
 * Thrown instead of waiting when the wait could last for ever.
 */
public class DeadlockAvoidanceException extends RuntimeException {
  public DeadlockAvoidanceException(String message) {
    super(message);
  }
}
