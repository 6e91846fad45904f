/*
 * Properties subclass carrying a visibility (EDIT, READONLY, HIDDEN) and a label state
 * (LABEL_SHOWLINKS, LABEL_NOLINKS). HTMLComponent.toString reads the visibility to choose its
 * output. The static instances are shared and mutable through the setters, so changing one changes
 * every component holding it.
 */
package panther.util.unicon;

import java.util.Properties;

public class Model extends Properties {
  public static final int EDIT = 0;
  public static final int READONLY = 1;
  public static final int HIDDEN = 2;
  public static final int LABEL_SHOWLINKS = 0;
  public static final int LABEL_NOLINKS = 1;
  public static final Model Edit = new Model(EDIT, LABEL_SHOWLINKS);
  /**
   * HTMLComponent compares visibility values, not Model objects, so Edit and EditLinks render the
   * same way.
   */
  public static final Model EditLinks = new Model(EDIT, LABEL_SHOWLINKS);
  public static final Model EditNoLinks = new Model(EDIT, LABEL_NOLINKS);
  public static final Model ReadOnly = new Model(READONLY, LABEL_NOLINKS);
  public static final Model Hidden = new Model(HIDDEN, LABEL_NOLINKS);

  public Model(int visibility, int linksState) {
    this.visibility = visibility;
    labelState = linksState;
  }

  public int getVisibility() {
    return visibility;
  }

  public int getLabelState() {
    return labelState;
  }

  public void setVisibility(int visibility) {
    this.visibility = visibility;
  }

  public void setLabelState(int labelState) {
    this.labelState = labelState;
  }

  protected int visibility = EDIT;
  protected int labelState = LABEL_SHOWLINKS;
}
