/*
 * Declares running an action and then querying its result, throwable and how it ended.
 */
package panther.util.unicon;

public interface GuaranteedAction {
  public Object getReturnValue();

  public Throwable getThrowable();

  public boolean isSuccessful();

  public boolean erroredOut();

  public boolean interrupted();

  public boolean timedOut();

  public void run();
}
