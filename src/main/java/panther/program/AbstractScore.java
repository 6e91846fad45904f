/*
 * Builds the objects needed to score one task outside a live assessment, runs the engine's
 * extraction and scoring steps, and moves task, session, result and score XML to and from files.
 * createDefaultForm wraps a task in a temporary assessment and form with one default SMV and four
 * proficiency bands over the task's points. createDefaultSession then builds a session from that
 * form and task. The usual chain is launchPt, createResult, createScores and generateIip, with
 * each step's output written to a file as it goes.
 */
package panther.program;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Calendar;

import org.w3c.dom.Node;

import panther.util.general.StringUtils;
import panther.util.general.XMLUtils;

import pse.assessment.AssessmentCompoundObservable;
import pse.assessment.AssessmentSmv;
import pse.assessment.PantherAssessment;
import pse.assessment.PantherForm;
import pse.assessment.PantherTask;
import pse.assessment.ProficiencyAssignment;
import pse.assessment.SmvComparator;
import pse.core.PantherEngine;
import pse.pt.PacketTracer;
import pse.result.AutoSave;
import pse.result.Result;
import pse.result.ResultObject;
import pse.result.Session;
import pse.result.SessionEnd;
import pse.result.SessionStart;
import pse.result.SittingEnd;
import pse.result.SittingStart;
import pse.result.XpassSession;
import pse.util.general.Constants;
import pse.util.general.FileUtils;
import pse.util.general.SimplePair;
import pse.util.general.XmlWriter;

/**
 * Some routines useful for scoring.
 */
public abstract class AbstractScore {

  /**
   * Adds one proficiency band to the SMV that matches scores in the half-open range (lower,
   * upper], built from a greater-than comparator on lower and a less-than-or-equals comparator on
   * upper.
   */
  protected void addProficiency(AssessmentSmv smv, String vdsIdent, int lower, int upper) {
    ProficiencyAssignment pa = new ProficiencyAssignment();
    pa.setVdsIdent(vdsIdent);
    SmvComparator smvCompGt = new SmvComparator.GreaterThan();
    smvCompGt.setValue(lower);
    SmvComparator smvCompLte = new SmvComparator.LessThanOrEquals();
    smvCompLte.setValue(upper);
    pa.addSmvComparator(smvCompGt);
    pa.addSmvComparator(smvCompLte);
    smv.addProficiencyAssignment(pa);
  }

  /**
   * Changes the caller's task: its VDS ident and each top-level observable's ident are overwritten
   * with temp idents, and the task is linked to the new form. The counter hands out idents in a
   * fixed order: assessment 0, form 1, SMV 2, task 3, then one per observable, then the four
   * proficiencies.
   */
  protected PantherForm createDefaultForm(PantherTask task) {
    int i = 0;  // sequential for temp idents
    
    // Create dummy assessment and form ------------------------------------
    PantherAssessment asmnt = new PantherAssessment();
    asmnt.setTitle("Temporary Assessment");
    asmnt.setVdsIdent(createTempIdent(i++));
    PantherForm form = new PantherForm();
    form.setTitle("Temporary Form");
    form.setVdsIdent(createTempIdent(i++));
    
    // Create a task. (passed in)
    int pointsPossible = 0;
    
    // Create default SMV --------------------------------------------------
    AssessmentSmv smv = new AssessmentSmv();
    smv.setIsDefault(true);
    smv.setVdsIdent(createTempIdent(i++));
    form.addSmv(smv);

    // 1 task, 1 SMV, N observables ----------------------------------------
    task.setVdsIdent(createTempIdent(i++));
    // This loop must run after the task ident is set, because each reference pairs that ident with
    // the observable's new ident. The maximum points of all observables add up to pointsPossible.
    for (AssessmentCompoundObservable aco : task.getTopLevelObservables()) {
      aco.setVdsIdent(createTempIdent(i++));
      pointsPossible += aco.getMaximumPoints();
      SimplePair<String,String> observableRef =
          new SimplePair<String,String>(task.getVdsIdent(), aco.getVdsIdent());
      smv.addCompoundObservable(aco);
      smv.addObservableReference(observableRef);
    }
    
    // Add a proficiency for points ----------------------------------------
    int minusOne = -1;
    // Integer division sets the band edges; for example, pointsPossible 10 gives earn25 2, earn50
    // 5 and earn75 7 (30/4 truncated).
    int earnMax = pointsPossible;
    int earn75 = 3 * pointsPossible / 4;
    int earn50 = pointsPossible / 2;
    int earn25 = pointsPossible / 4;
    // A lower edge of -1 lets a score of 0 fall in the first band, since bands exclude their lower
    // edge. With 10 points the bands are (-1,2], (2,5], (5,7] and (7,10]. With 0 points only the
    // first band, (-1,0], can match.
    addProficiency(smv, createTempIdent(i++), minusOne, earn25);
    addProficiency(smv, createTempIdent(i++), earn25  , earn50);
    addProficiency(smv, createTempIdent(i++), earn50  , earn75);
    addProficiency(smv, createTempIdent(i++), earn75  , earnMax);
    
    // Final construction ---------------------------------------------------
    asmnt.addForm(form);
    // The links go both ways, so the form can reach its assessment and the task can reach its
    // form. createDefaultSession depends on the form-to-assessment link.
    form.setAssessment(asmnt);
    form.addTask(task);
    task.setPantherForm(form);
    
    return form;
  }
  
  /**
   * Adds five events in this order: session start, sitting start, auto-save, sitting end and
   * session end. All of them share one Calendar instance. The form must already be linked to an
   * assessment, as createDefaultForm leaves it, or getAssessment() below cannot be dereferenced.
   */
  protected Session createDefaultSession(PantherForm form, PantherTask task,
      PacketTracer pt) throws Exception {
    Calendar cal = Calendar.getInstance();
    Session session = new Session();
    
    
    SessionStart ss = new SessionStart();
    ss.setClientTime(cal);
    ss.setTimeRemaining(3600000);
    ss.setTimeUsed(1800000);
    ss.setTimeRemaining(1800000);
    session.addEvent(ss);
    
    SittingStart sittingStart = new SittingStart();
    sittingStart.setClientTime(cal);
    sittingStart.setTimeRemaining(3600000);
    sittingStart.setTimeUsed(1800000);
    sittingStart.setTimeRemaining(1800000);
    sittingStart.setBrowserName("Firefox");
    sittingStart.setBrowserVersion("3.0");
    sittingStart.setOsName("Windows Vista");
    sittingStart.setOsVersion("Basic");
    sittingStart.setPtHome("C:\\Program Files\\Packet Tracer 5.2");
    sittingStart.setPtVersion("5.2");
    
    // XPASS info.
    XpassSession xs = new XpassSession();
    // The session info copies the idents that createDefaultForm gave the task, form and
    // assessment, so the session matches that form.
    xs.setScenarioFormGuid(task.getPantherIdent());
    xs.setVdsAssessmentGuid(form.getAssessment().getVdsIdent());
    xs.setVdsErId("1234567890");
    xs.setVdsFormGuid(form.getVdsIdent());
    xs.setVdsTaskGuid(task.getVdsIdent());
    xs.setVdsUserId("123456");
    xs.setTimeLimit(3600000);
    xs.setTimeUsed(3600000);
    sittingStart.setXpassSession(xs);
    
    session.addEvent(sittingStart);
    
    AutoSave as = new AutoSave();
    as.setClientTime(cal);
    as.setTimeRemaining(3600000);
    as.setTimeUsed(1800000);
    as.setTimeRemaining(1800000);
    session.addEvent(as);
    
    SittingEnd se = new SittingEnd();
    se.setClientTime(cal);
    se.setTimeRemaining(3600000);
    se.setTimeUsed(1800000);
    se.setTimeRemaining(1800000);
    session.addEvent(se);
    
    SessionEnd see = new SessionEnd();
    see.setClientTime(cal);
    see.setTimeRemaining(3600000);
    see.setTimeUsed(1800000);
    see.setTimeRemaining(1800000);
    session.addEvent(see);
    
    return session;
  }
  
  /**
   * Performs extraction (only, not scoring) and returns.
   * Writes the results to the specified output file.
   */
  protected Result createResult(File outFile, PantherEngine engine,int port,
      PantherTask task, PantherForm form)
      throws Exception {
    // Connects to an instance that is already listening on this port, usually the one started by
    // launchPt. Extraction uses a session built from the given form and task.
    PacketTracer pt = new PacketTracer("localhost", port, true);
    pt.connect();
    Result result = engine.extractResult(
        createDefaultSession(form, task, pt), pt);
    write(outFile, result);
    return result;
  }
  
  /**
   * Performs scoring to an existing result.
   * Writes the scores to the specified output file.
   */
  protected Result createScores(File outFile, PantherEngine engine,
      Result result, PantherTask task, PantherForm form)
      throws Exception {
    // Scores a result that already exists, for example one from createResult or readResult. The
    // score XML is written as a plain string, with no separate declarations step.
    Result scores = engine.score(result, task, form);
    writeFile(outFile, scores.toXmlString());
    return scores;
  }
  
  /**
   * Unlike createDefaultSession, this adds only a start and an end event, and it also sets server
   * time on both.
   */
  protected Session createSimpleDefaultSession(PacketTracer pt)
      throws Exception {
    Calendar cal = Calendar.getInstance();
    Session session = new Session();
    SessionStart sstart = new SessionStart();
    sstart.setClientTime(cal);
    sstart.setServerTime(cal);
    sstart.setTimeRemaining(3600000);
    sstart.setTimeUsed(1800000);
    sstart.setTimeRemaining(1800000);
    session.addEvent(sstart);
    SessionEnd end = new SessionEnd();
    end.setClientTime(cal);
    end.setServerTime(cal);
    end.setTimeRemaining(3600000);
    end.setTimeUsed(1800000);
    end.setTimeRemaining(1800000);
    session.addEvent(end);
    return session;
  }
  
  protected String createTempIdent(int val) {
    // Builds idents such as temp-ident-007, padding the number with zeros to three characters
    // before the prefix is added.
    return "temp-ident-" + StringUtils.padBefore(String.valueOf(val),3,"0");
  }
  
  protected String generateIip(File outFile, PantherEngine engine,
      Result scores, PantherTask task, PantherForm form)
      throws Exception {
    String iip = engine.generateIip(scores, task, form);
    writeFile(outFile, iip);
    return iip;
  }
  
  protected PantherEngine instantiateEngine() {
    return new PantherEngine();
  }
  
  protected int launchPt(File pkt) throws Exception {
    // Searches for an open IPC port starting from the default, launches and connects an instance
    // there, and opens the given file in it. It returns the port so that createResult can connect
    // to the same instance.
    int port = PacketTracer.findOpenIpcPort(Constants.DEFAULT_IPC_PORT);
    PacketTracer pt = new PacketTracer("localhost", port, true);
    pt.launch();
    pt.connect();
    pt.fileOpen(pkt.getCanonicalPath());
    return port;
  }
  
  protected Result readResult(File resultFile) throws Exception {
    // Parses the whole file into a DOM node and fills a new Result from it.
    FileReader fr = new FileReader(resultFile);
    Node resultNode = XMLUtils.parseToNode(fr);
    fr.close();
    Result result = new Result();
    result.fromParentNode(resultNode);
    return result;
  }
  
  /**
   * Score files use the same Result XML as result files, so parsing is identical to readResult.
   */
  protected Result readScores(File scoreFile) throws Exception {
    FileReader fr = new FileReader(scoreFile);
    Node resultNode = XMLUtils.parseToNode(fr);
    fr.close();
    Result result = new Result();
    result.fromParentNode(resultNode);
    return result;
  }
  
  protected Session readSession(File inFile) throws Exception {
    FileReader fr = new FileReader(inFile);
    Node sessNode = XMLUtils.parseToNode(fr);
    fr.close();
    Session session = new Session();
    session.fromParentNode(sessNode);
    return session;
  }
  
  protected PantherTask readTask(File inFile) throws Exception {
    FileReader fr = new FileReader(inFile);
    Node taskNode = XMLUtils.parseToNode(fr);
    fr.close();
    PantherTask task = new PantherTask();
    task.fromParentNode(taskNode);
    return task;
  }
  
  /**
   * The XML declarations are written before the body, and closing the PrintWriter flushes the
   * output to the file.
   */
  protected void write(File file, ResultObject ro) throws Exception {
    PrintWriter pw = new PrintWriter(new FileWriter(file));
    XmlWriter xw = new XmlWriter(pw, "", "  ");
    ro.addXmlDeclarations(xw);
    ro.toXmlString(xw);
    pw.close();
  }
  
  protected void writeFile(File f, String s) throws Exception {
    FileUtils.writeFile(f, s);
  }

  /**
   * Does the same as write but is limited to Result objects.
   */
  protected void writeResult(File outFile, Result result) throws Exception {
    write(outFile, result);
  }

}
