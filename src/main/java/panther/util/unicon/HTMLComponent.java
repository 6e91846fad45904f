/*
 * Base class for HTML input fields rendered with a MessageFormat. Subclasses supply the format and
 * its parameters, and toString turns each parameter into a string. It then picks the output by the
 * model's visibility. HIDDEN emits a hidden input, READONLY emits a hidden input followed by the
 * value as plain text, and any other visibility uses the subclass format.
 */
package panther.util.unicon;

import java.io.Serializable;
import java.text.MessageFormat;

import panther.util.general.Constants;

public abstract class HTMLComponent implements Serializable, Cloneable {
  protected Object name;
  protected Object value;
  protected Model model;
  protected Object events;

  public HTMLComponent(Object name, Object value, Model model) {
    this.name = name;
    this.value = value;
    this.model = model;
    this.events = "";
    // Null name and value become Constants.EMPTY_STRING so that toString can call toString() on
    // each parameter. The setters do not repeat this.
    if (this.name == null) this.name = Constants.EMPTY_STRING;
    if (this.value == null) this.value = Constants.EMPTY_STRING;
  }

  public Object getName() {
    return name;
  }

  public Object getValue() {
    return value;
  }

  public Object getEvents() {
    return events;
  }

  public Model getModel() {
    return model;
  }

  public void setName(Object name) {
    this.name = name;
  }

  public void setValue(Object value) {
    this.value = value;
  }

  public void setEvents(Object events) {
    this.events = events;
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares name, value, events and the model
   * object with the original.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public abstract Object[] getFormatParameterList();

  public abstract MessageFormat getFormat();

  public String toString() {
    Object[] oa = getFormatParameterList();
    String[] sa = new String[oa.length];
    for (int i = 0; i < sa.length; i++) {
      sa[i] = oa[i].toString();
    }

    // hiddenFieldFormat reads only {0} and {1}, so these two branches show just the first two
    // parameters, whatever the subclass supplies.
    if (model.getVisibility() == Model.HIDDEN) {
      return HiddenField.hiddenFieldFormat.format(sa);
    } else if (model.getVisibility() == Model.READONLY) {
      return HiddenField.hiddenFieldFormat.format(sa) + getValue();
    } else {
      return getFormat().format(sa);
    }
  }
}
