/*
 * Part of the simulator stand-in (see Simulator): an activity's script engine, a Rhino JavaScript
 * scope in which the activity's AssessmentModelScriptInterface is the global AssessmentModel. As
 * in the simulator, a script that fails gives the error's text as its value.
 */
package stubs.sim;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptableObject;

public class ActivityScriptEngine extends Remote {
    private final AssessmentModelScriptInterface assessmentModel;

    private final ScriptableObject scope;

    ActivityScriptEngine(Network user, Network answer) {
        super("ActivityScriptEngine");
        assessmentModel = new AssessmentModelScriptInterface(user, answer);
        try(Context cx = enter()) {
            scope = cx.initStandardObjects();
            ScriptableObject.putProperty(scope, "AssessmentModel", Context.javaToJS(assessmentModel, scope));
        }
    }

    public ScriptValue evaluate(String script, String fileName) {
        try(Context cx = enter()) {
            return new ScriptValue(cx.evaluateString(scope, script, fileName, 1, null));
        }
        catch(RhinoException e) {
            return new ScriptValue(e.details());
        }
    }

    public ScriptValue evaluateFile(String path) throws IOException {
        return evaluate(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), path);
    }

    public ScriptValue globalObject() {
        return new ScriptValue(scope);
    }

    public AssessmentModelScriptInterface getAssessmentModelScriptInterface() {
        return assessmentModel;
    }

    /**
     * The elements of a global array, arrays as lists and the others as text; none when there is
     * no such array.
     */
    @SuppressWarnings("unchecked")
    <T> List<T> getList(String name) {
        try(Context cx = enter()) {
            return (List<T>) toList(ScriptableObject.getProperty(scope, name));
        }
    }

    private static List<Object> toList(Object value) {
        List<Object> list = new ArrayList<Object>();
        if(value instanceof NativeArray) {
            for(Object element : ((NativeArray) value).toArray()) {
                list.add(element instanceof NativeArray ? toList(element) : Context.toString(element));
            }
        }
        return list;
    }

    /**
     * Enter the thread's context, in which the strings and numbers of Java calls reach scripts as
     * their own values.
     */
    static Context enter() {
        Context cx = Context.enter();
        cx.getWrapFactory().setJavaPrimitiveWrap(false);
        return cx;
    }
}
