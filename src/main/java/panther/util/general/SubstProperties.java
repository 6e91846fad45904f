/*
 * Keeps a property map seeded from the system properties and merges further properties into it,
 * expanding ${name} references. Every merge path ends in merge(Map), which keeps names already
 * present and stores interpolated values for new ones. References are looked up first in the
 * accumulated properties and then in the map being merged, which is expanded recursively.
 */
package panther.util.general;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class SubstProperties {
    private static final int ST_NORMAL = 0;
    private static final int ST_DOLLAR = 1;
    private static final int ST_PROP = 2;

    private Map properties;

    /**
     * Chain of the property names currently being expanded, from the innermost back to the first;
     * find walks it to spot a name already in progress.
     */
    private static class PropDep {
	private String name;
	private PropDep parent;

	public PropDep(String name, PropDep parent) {
	    this.name = name;
	    this.parent = parent;
	}

	public boolean find(String name) {
	    for (PropDep pd = this; pd != null; pd = pd.parent) {
                if (pd.name.equals(name))
                    return true;
            }
	    return false;
	}
    }

    public SubstProperties() {
	// Copies the system properties, so they take precedence over any merged value with the same
	// name.
	properties = new HashMap(System.getProperties());
    }

    public Map getProperties() {
	return properties;
    }

    public void merge(String fileName) throws IOException {
	
	// The stream is closed in finally even if loading fails.
	FileInputStream is = new FileInputStream(fileName);
	try {
	    merge(is);
	}
	finally {
	    is.close();
	}
    }

    public void merge(InputStream input) throws IOException {
	Properties props = new Properties();
	props.load(input);
	merge(props);
    }

    public void merge(Map map) {
	for (Iterator i = map.entrySet().iterator();
	     i.hasNext();) {
	    Map.Entry entry = (Map.Entry) i.next();
	    String name = entry.getKey().toString();
	    String value = entry.getValue().toString();

	    // only modify if it was not already defined

	    if (properties.get(name) == null) {
		properties.put(name, interpolate(name, value, map, null));
	    }
	}
    }

    private String interpolate(String name, String input, Map map, PropDep parent) {
	// A name already on the chain means a reference loop, such as a=${b} with b=${a}.
	if (parent != null && parent.find(name))
	    throw new IllegalArgumentException("Circular reference to "
					       + "property: " + name);
	PropDep pdep = new PropDep(name,parent);

	boolean translated = false;
	// ST_NORMAL copies text, ST_DOLLAR follows a '$', and ST_PROP collects a name up to '}'. A '$'
	// not followed by '{' is kept, so "$5" stays "$5".
	int pstate = ST_NORMAL;
	StringBuffer out = new StringBuffer();
	StringBuffer var = new StringBuffer();

	for (int pos = 0; pos < input.length(); pos++) {
	    char c = input.charAt(pos);
	    if (c == '$') {
		if (pstate == ST_NORMAL)
		    pstate = ST_DOLLAR;
		else if (pstate == ST_DOLLAR)
		    out.append(c);
		else
		    var.append(c);
	    }
	    else if (c == '{') {
		if (pstate == ST_NORMAL)
		    out.append(c);
		else if (pstate == ST_DOLLAR)
		    pstate = ST_PROP;
		else
		    var.append(c);
	    }
	    else if (c == '}') {
		if (pstate == ST_NORMAL)
		    out.append(c);
		else if (pstate == ST_DOLLAR) {
		    out.append('$').append(c);
		    pstate = ST_NORMAL;
		}
		else {
		    String varname = var.toString();
		    // An empty "${}" adds nothing, so it disappears from the output.
		    if (varname.length() > 0) {
			String val = (String) properties.get(varname);

			// Try from the passed in map.

			if (val == null) {
			    val = (String) map.get(varname);
			    if (val != null) {
				// Expands the referenced value first; a cycle throws IllegalArgumentException.
				// When it substitutes, it also writes its result into map.
				val = interpolate(varname, val, map, pdep);
			    }
			}

			// An unresolved name is written back unchanged, so ${missing} stays ${missing}.
			if (val != null) {
			    translated = true;
			    out.append(val);
			}
			else
			    out.append("${").append(var).append(c);
		    }
		    var.setLength(0);
		    pstate = ST_NORMAL;
		}
	    }
	    else {
		if (pstate == ST_NORMAL)
		    out.append(c);
		else if (pstate == ST_DOLLAR) {
		    out.append('$').append(c);
		    pstate = ST_NORMAL;
		}
		else
		    var.append(c);
	    }
	}

	// An unterminated "${abc" or a trailing '$' at the end of the input is kept literally.
	if (pstate == ST_DOLLAR)
	    out.append('$');
	else if (pstate == ST_PROP)
	    out.append("${").append(var);

	String value = out.toString();
	if (translated)
	    map.put(name, value);

	return value;
    }

    /**
     * Merges each file named on the command line in order, then prints every property as
     * key='value'. On duplicate names the earlier file wins, because merge keeps names already
     * present.
     */
    public static void main(String[] args) throws IOException {
	SubstProperties sub = new SubstProperties();
	for (int i = 0; i < args.length; i++)
	    sub.merge(args[i]);

	for (Iterator i = sub.getProperties().entrySet().iterator();
	     i.hasNext();) {
	    Map.Entry entry = (Map.Entry) i.next();
	    String key = entry.getKey().toString();
	    String value = entry.getValue().toString();
	    System.out.println(key + "='" + value + "'");
	}
    }
}
