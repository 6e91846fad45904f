/*
 * Front end for the result pipeline. Each extractResult overload builds a new PantherResultEngine
 * from the given session, optional IOS log, packet tracer and optional progress, and returns what
 * it extracts. score then fills that Result in place with a fixed sequence of four processors. The
 * generateIip overloads hand the result, task and form to a new IipGenerator, either returning its
 * output as a string or writing it to a PrintWriter.
 */
package pse.core;

import java.io.PrintWriter;

import pse.assessment.PantherForm;
import pse.assessment.PantherTask;
import pse.pt.PacketTracer;
import pse.result.IosLog;
import pse.result.Result;
import pse.result.Session;
import pse.util.general.IipClient;
import pse.util.general.IipClientHandler;
import pse.util.general.SubmitProgress;

public class PantherEngine {
    
    public PantherEngine() {
    }
    
    public String getVersion() {
        // A fixed string. It is the same for every instance.
        return "1.0";
    }
    
    /**
     * No engine is kept between calls, so each call starts from a fresh PantherResultEngine.
     */
    public Result extractResult(Session session, PacketTracer packetTracer)
    throws Exception {
        return new PantherResultEngine(session, packetTracer).extractResult();
    }    
    
    public Result extractResult(Session session, IosLog iosLog, PacketTracer packetTracer)
    throws Exception {
        return new PantherResultEngine(session, iosLog, packetTracer).extractResult();
    }

    public Result extractResult(Session session, IosLog iosLog, PacketTracer packetTracer, SubmitProgress submitProgress)
    throws Exception {
        return new PantherResultEngine(session, iosLog, packetTracer, submitProgress).extractResult();
    }
        
    /**
     * The steps run in this fixed order, and each one gets this engine and the same result object.
     * The result that comes back is the argument itself, modified in place, not a copy.
     */
    public Result score(Result result, PantherTask pantherTask, PantherForm pantherForm) throws Exception {
        new TaskInfoAssigner(this, result, pantherTask).process();
        new AssessmentInfoAssigner(this, result, pantherForm).process();
        new EvidenceAccumulator(this, result, pantherForm).process();
        new VdsInfoGenerator(this, result, pantherForm).process();
        return result;
    }
    
    /**
     * Returns the generated output as a String, whereas the writer overloads stream it.
     */
    public String generateIip(Result result, PantherTask pantherTask, PantherForm pantherForm) throws Exception {
        return new IipGenerator(this, result, pantherTask, pantherForm).generate();
    }
    
    /**
     * The arguments go to IipGenerator.generate: images relative to imageUrl, the solution and the
     * student's work when includeStudentAnswers, placeholder topology images when
     * placeholderTopology, the info path before image files when infoPath, and userFiles as ready
     * markup.
     */
    public void generateIip(PrintWriter writer, String imageUrl, boolean includeStudentAnswers, boolean placeholderTopology,
    boolean infoPath, Result result, PantherTask pantherTask, PantherForm pantherForm) throws Exception {
        // Same as the fuller overload with userFiles set to null.
        generateIip(writer, imageUrl, includeStudentAnswers, placeholderTopology, infoPath, null, result, pantherTask, pantherForm);
    }

    /**
     * Uses IipClientHandler.DEFAULT as the client.
     */
    public void generateIip(PrintWriter writer, String imageUrl, boolean includeStudentAnswers, boolean placeholderTopology,
    boolean infoPath, String userFiles, Result result, PantherTask pantherTask, PantherForm pantherForm) throws Exception {
        generateIip(writer, imageUrl, includeStudentAnswers, placeholderTopology, infoPath, userFiles, result,
                pantherTask, pantherForm, IipClientHandler.DEFAULT);
    }
    
    /**
     * The only overload that takes an explicit IipClient. It builds the generator with that client
     * and passes the six output options on unchanged.
     */
    public void generateIip(PrintWriter writer, String imageUrl, boolean includeStudentAnswers, boolean placeholderTopology,
    boolean infoPath, String userFiles, Result result, PantherTask pantherTask, PantherForm pantherForm, IipClient iipClient) throws Exception {
        new IipGenerator(this, result, pantherTask, pantherForm, iipClient).generate(
                writer, imageUrl, includeStudentAnswers, placeholderTopology, infoPath, userFiles);
    }
}
