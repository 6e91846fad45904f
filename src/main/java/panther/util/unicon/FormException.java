/*
 * RootException subclass carrying a message and, optionally, an error number.
 */
package panther.util.unicon;

public class FormException extends RootException {
  public FormException(String s, int errno) {
    super(s, errno);
  }

  public FormException(String s) {
    super(s);
  }
}
