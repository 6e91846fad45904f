/*
 * Part of the simulator stand-in (see Simulator): a value that a script of an activity gave.
 */
package stubs.sim;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class ScriptValue extends Remote {
    private final Object value;

    ScriptValue(Object value) {
        super("ScriptValue");
        this.value = value;
    }

    /**
     * A property of the value; undefined when it has none of that name or is not an object.
     */
    public ScriptValue property(String name) {
        Object property = value instanceof Scriptable ? ScriptableObject.getProperty((Scriptable) value, name) : Scriptable.NOT_FOUND;
        return new ScriptValue(property == Scriptable.NOT_FOUND ? Undefined.instance : property);
    }

    @Override
    public String toString() {
        try(Context cx = ActivityScriptEngine.enter()) {
            return Context.toString(value);
        }
    }
}
