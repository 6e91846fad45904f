/*
 * HTMLComponent whose own format is the hidden input, with name filling {0} and value filling {1}.
 * The two-argument constructor uses the shared Model.Hidden.
 */
package panther.util.unicon;

import java.text.MessageFormat;

public class HiddenField extends HTMLComponent {
  public HiddenField(Object name, Object value) {
    super(name, value, Model.Hidden);
  }

  public HiddenField(Object name, Object value, Model model) {
    super(name, value, model);
  }

  public MessageFormat getFormat() {
    return hiddenFieldFormat;
  }

  public Object[] getFormatParameterList() {
    return new Object[]{name, value};
  }

  protected static MessageFormat hiddenFieldFormat = new MessageFormat("<INPUT TYPE=HIDDEN NAME=\"{0}\" VALUE=\"{1}\">");
}
