/*
 * Fills named placeholders in a text template from a Map. The constructor splits the pattern once
 * into alternating literals and names. format then walks that list, appending each literal as it
 * is and looking up each name. A missing or null value is replaced by a default. A map entry under
 * DEFAULT_VALUE overrides setDefaultValue for that one call.
 */
package panther.util.unicon;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class PrintFormat {
  public PrintFormat(StringBuffer pattern) {
    this(pattern.toString(), "{", "}");
  }

  public PrintFormat(String pattern) {
    this(pattern, "{", "}");
  }

  public PrintFormat(File file) throws IOException {
    this(FileUtil.readFile(file).toString());
  }

  public PrintFormat(StringBuffer pattern, String prefix, String suffix) {
    this(pattern.toString(), prefix, suffix);
  }

  public PrintFormat(String pattern, String prefix, String suffix) {
    // A prefix with no suffix after it is literal text, and adjacent placeholders have an empty
    // literal between them. For example, "a{x}{y}b{z" gives "a", x, "", y, "b{z".
    this.pattern = pattern;
    elements = new ArrayList();
    int start = 0;
    int open;
    int close;
    while ((open = pattern.indexOf(prefix, start)) != -1 && (close = pattern.indexOf(suffix, open + prefix.length())) != -1) {
      elements.add(pattern.substring(start, open));
      elements.add(pattern.substring(open + prefix.length(), close));
      start = close + suffix.length();
    }
    // The trailing literal is always added, so elements has odd size: literal, name, literal, ...,
    // literal. A pattern with no placeholders yields a single element.
    elements.add(pattern.substring(start));
    size = elements.size();
    names = new String[size];
    // names holds each placeholder at its odd index and null at even indices, which format never
    // looks up.
    for (int i = 1; i < size; i += 2) {
      names[i] = (String) elements.get(i);
    }
    formatLength = pattern.length();
  }

  public void setDefaultValue(String def) {
    defaultValue = def;
  }

  public String getDefaultValue() {
    return defaultValue;
  }

  public String format(Map map) {
    String defaultValue = (String) map.get(defaultValueName);
    if (defaultValue == null) defaultValue = this.defaultValue;
    // The starting capacity is the pattern length plus a quarter, so a 100-char pattern gets 125.
    StringBuffer output = new StringBuffer(formatLength + formatLength / 4);
    for (int i = 0; i < size; ++i) {
      if (i % 2 == 0) {
	output.append(elements.get(i));
      } else {
	Object object = map.get(names[i]);
	if (object == null) output.append(defaultValue);
	else output.append(object.toString());
      }
    }

    return output.toString();
  }

  private String pattern = null;
  private String defaultValueName = "DEFAULT_VALUE";
  private ArrayList elements;
  private int size;
  private String[] names;
  private String defaultValue = "";
  private int formatLength = 10;
}
