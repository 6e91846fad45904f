/*
 * Connects to a PacketTracer on localhost at the given port and prints results from the active
 * activity's proficiency model. main checks its argument, connects, runs process and ends the
 * session in a finally block. process prints the result of evaluateModel and the raw text from
 * toXML. It then parses that text into a DOM node and prints it again through XMLUtils.print.
 */
package panther.test;

import bellador.generated.system.ActivityFile;
import bellador.generated.system.ActivityScriptEngine;
import bellador.generated.system.ScriptValue;

import org.w3c.dom.Node;

import panther.util.general.XMLUtils;

import pse.pt.PacketTracer;

//------------------------------------------------------------------------------
public class ScriptTest1 {
    //---------------------------------------------------------------------------
    public ScriptTest1() {

    }
    //---------------------------------------------------------------------------
    public void process(PacketTracer pt) throws Exception {
        // First, get the file.
        ActivityFile activityFile = (ActivityFile) pt.getAppWindow().getActiveFile();

        
        // Now, get the script engine.
        ActivityScriptEngine scriptEngine = activityFile.getActivityScriptEngine();

        
        // The cast above throws ClassCastException unless the active file is an ActivityFile.
        String answer = scriptEngine.evaluate("PROFICIENCY_MODEL.evaluateModel();", 
                                              "GET").toString();
        System.out.println("PROFICIENCY_MODEL.evaluateModel() = " + answer);

        
        // The toXML result must be well-formed XML text, since it is parsed into a node below.
        ScriptValue answer2 = scriptEngine.evaluate("PROFICIENCY_MODEL.toXML();", 
                                                    "GET");
        // Get the TXT
        System.out.println(answer2);    
            
        // Parse the TXT to XML
        Node xmlNode = XMLUtils.parseToNode(answer2.toString());
            
        // Print Out the XML.
        System.out.println("\n\n\n\n" + XMLUtils.print(xmlNode));        
    }
    //---------------------------------------------------------------------------
    public static void main(String[] args) throws Exception {
        // Exactly one argument, the port, is accepted; any other count prints usage and exits with
        // status -1.
        if (args.length != 1) {
            System.out.println("Usage: java -cp pse.jar panther.test.ScriptTest1 PORT");
            System.out.println("    where:");
            System.out.println("        PORT            -- port of active Packet Tracer program");
            System.exit(-1);
        }
        
        // A non-numeric port such as "abc" throws NumberFormatException here, before any
        // connection is made.
        int port = Integer.parseInt(args[0]);
        

        PacketTracer packetTracer = new PacketTracer("localhost", port, false);

            
        // connect comes before the try, so if it throws there is no session for finally to shut
        // down.
        packetTracer.connect();
        try {
            ScriptTest1 scriptTest1 = new ScriptTest1();
            scriptTest1.process(packetTracer);

        } finally {
            // Runs whether process returns or throws.
            packetTracer.shutDownSession();
        }
    }
    //---------------------------------------------------------------------------
}
//------------------------------------------------------------------------------
