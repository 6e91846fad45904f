/*
 * Runs a script file in the active activity's script engine of a PacketTracer on localhost and
 * prints the returned value. main takes the script file first and the port second. It connects,
 * calls process and shuts the session down in finally, even when process throws.
 */
package panther.test;

import bellador.generated.system.ActivityFile;
import bellador.generated.system.ActivityScriptEngine;
import bellador.generated.system.ScriptValue;

import java.io.File;

import pse.pt.PacketTracer;

//------------------------------------------------------------------------------
public class ScriptTest2 {
    //---------------------------------------------------------------------------
    public ScriptTest2() {

    }
    //---------------------------------------------------------------------------
    public void process(File file, PacketTracer pt) throws Exception {
        // Get the file.
        ActivityFile activityFile = (ActivityFile) pt.getAppWindow().getActiveFile();

        // The cast above throws ClassCastException unless the active file is an ActivityFile.
        ActivityScriptEngine scriptEngine = activityFile.getActivityScriptEngine();
            
        // The canonical path resolves a relative argument against the working directory, so the
        // engine is given an absolute path.
        ScriptValue answer = scriptEngine.evaluateFile(file.getCanonicalPath());
        System.out.println(answer);
    }
    //---------------------------------------------------------------------------
    public static void main(String[] args) throws Exception {
        // Both arguments are required; any other count prints usage and exits with status -1.
        if (args.length != 2) {
            System.out.println("Usage: java -cp pse.jar panther.test.ScriptTest2 SCRIPT_FILE PORT");
            System.out.println("    where:");
            System.out.println("        SCRIPT_FILE     -- input file with Javascript to run");
            System.out.println("        PORT            -- port of active Packet Tracer program");
            System.exit(-1);
        }
        
        File file = new File(args[0]);
        // A non-numeric port throws NumberFormatException here, before any connection.
        int port = Integer.parseInt(args[1]);
        
        PacketTracer packetTracer = new PacketTracer("localhost", port, false);
            
        packetTracer.connect();
        try {
            ScriptTest2 scriptTest2 = new ScriptTest2();
            scriptTest2.process(file, packetTracer);
        } finally {
            packetTracer.shutDownSession();
        }
    }
    //---------------------------------------------------------------------------
}
//------------------------------------------------------------------------------
