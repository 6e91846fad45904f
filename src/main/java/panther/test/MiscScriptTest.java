/*
 * Drives the script engine of a connected PacketTracer to print assessment values. The constructor
 * only stores its three collaborators. extract walks from PacketTracer to the app window, the
 * active file and the activity script engine. There it evaluates the proficiency model, lists
 * script and data-store IDs, and reads user and answer values for two host-name keys. Finally it
 * probes four named script objects through access, and accessProperty reads each property several
 * ways so the output shows which lookups agree.
 */
package panther.test;

import bellador.generated.system.ActivityFile;
import bellador.generated.system.ActivityScriptEngine;
import bellador.generated.system.AssessmentModelScriptInterface;
import bellador.generated.system.NetworkFile;
import bellador.generated.system.ScriptValue;
import bellador.generated.ui.AppWindow;

import pse.core.PantherEngine;
import pse.pt.PacketTracer;
import pse.result.Result;

//------------------------------------------------------------------------------
public class MiscScriptTest {
    //---------------------------------------------------------------------------
    protected PantherEngine pantherEngine;
    protected Result result;
    protected PacketTracer packetTracer;
    //---------------------------------------------------------------------------
    public MiscScriptTest(PantherEngine pantherEngine,
                          Result result,
                          PacketTracer packetTracer) {
        this.pantherEngine = pantherEngine;
        this.result = result;
        this.packetTracer = packetTracer;
    }
    //---------------------------------------------------------------------------
    public void extract() throws Exception {
        NetworkFile networkFile = null;
        
        // The numbered WPFE lines mark progress, so when a step throws, the last one printed shows
        // which step failed.
        System.out.println("WPFE here 1");
        AppWindow appWindow = this.packetTracer.getAppWindow();

        System.out.println("WPFE here 2");
        networkFile = appWindow.getActiveFile();
        
        System.out.println("WPFE here 3");
        // Throws ClassCastException when the active file is not an ActivityFile; every later step
        // needs the activity's script engine.
        ActivityFile activityFile = (ActivityFile) networkFile;
        
        System.out.println("WPFE here 4");
        ActivityScriptEngine scriptEngine = activityFile.getActivityScriptEngine();

        System.out.println("WPFE here 5");
        AssessmentModelScriptInterface amsi =
            scriptEngine.getAssessmentModelScriptInterface();
            
        System.out.println("WPFE here 6");
        // The script result is turned into text with toString; value is then reused to hold each
        // lookup below.
        String value = scriptEngine.evaluate("PROFICIENCY_MODEL.evaluateModel();", "GET").toString();
        System.out.println("answer = " + value);
        
        System.out.println("WPFE here 6B");
        
        System.out.println("Script IDs:");
        for (String id : activityFile.getScriptIDs()) {
            System.out.println("\t" + id);
        }
        
        System.out.println("Data Store IDs:");
        for (String id : activityFile.getScriptDataStoreIDs()) {
            System.out.println("\t" + id);
        }
        
        // Each key is read once under "user" and once under "answer", so the two sources print
        // side by side for the same item.
        String key = "Network:Router0:Host Name";
        value = amsi.getAssessmentItemValue("user", key);
        System.out.println("user." + key + " = " + value);
        value = amsi.getAssessmentItemValue("answer", key);
        System.out.println("answer." + key + " = " + value);
        
        key = "Network:Router1:Host Name";
        value = amsi.getAssessmentItemValue("user", key);
        System.out.println("user." + key + " = " + value);
        value = amsi.getAssessmentItemValue("answer", key);
        System.out.println("answer." + key + " = " + value);

        access(scriptEngine, "marvel_10_wpf");
        access(scriptEngine, "marvel_1_obs");
        access(scriptEngine, "marvel_2_obs");
        access(scriptEngine, "marvel_3_obs");
    }
    //---------------------------------------------------------------------------
    protected void access(ActivityScriptEngine scriptEngine, String name) {
        // Reads the named global twice, by evaluating a return statement and through the global
        // object's property, then reads five fixed properties of it.
        System.out.println("\n" + name + " ==> ");
        
        // For name "marvel_1_obs" the evaluated script text is "return marvel_1_obs".
        ScriptValue value = scriptEngine.evaluate("return " + name, "GET");
        System.out.println(name + " = " + value.toString());

        String globalValue = scriptEngine.globalObject().property(name).toString();
        System.out.println("globalObject.property = " + globalValue);
        
        accessProperty(scriptEngine, value, name, "name");
        accessProperty(scriptEngine, value, name, "description");
        accessProperty(scriptEngine, value, name, "expression");
        accessProperty(scriptEngine, value, name, "type");
        accessProperty(scriptEngine, value, name, "value");
    }
    //---------------------------------------------------------------------------
    protected void accessProperty(ActivityScriptEngine scriptEngine, ScriptValue value,
                                  String name, String property) {
        // Five routes to one property are printed: script text such as "return marvel_1_obs.name",
        // a property chain from the global object, and the fetched value under the name as given,
        // capitalized and upper-cased.
        String value2 = scriptEngine.evaluate("return "  + name + "." + property, "GET").toString();
        System.out.println(name + "." + property + " = " + value2);

        String value2b = scriptEngine.globalObject().property(name).property(property).toString();
        System.out.println(name + "." + property + " = " + value2b);
    
        String value3 = value.property(property).toString();
        System.out.println(property + " = " + value3);
        
        // Only the first character is raised, so "description" becomes "Description", while the
        // upper-case form below is "DESCRIPTION"; charAt(0) needs a non-empty property name, and
        // every call here passes one.
        String name3 = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        String value4 = value.property(name3).toString();
        System.out.println(name3 + " = " + value4);

        String name4 = property.toUpperCase();
        String value5 = value.property(name4).toString();
        System.out.println(name4 + " = " + value5);
    }
    //---------------------------------------------------------------------------
    //---------------------------------------------------------------------------
}
//------------------------------------------------------------------------------
