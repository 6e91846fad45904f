package panther.util.unicon;

/**
 * A checked exception that carries an error number beside its message, 0 when none is given.
 */
public class RootException extends Exception {
  public RootException(String s, int errno) {
    super(s);
    this.errno = errno;
  }

  public RootException(String s) {
    this(s, 0);
  }

  protected int errno;
}
