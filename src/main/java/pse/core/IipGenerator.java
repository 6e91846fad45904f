/*
 * Builds an HTML report for one task of an assessment form, with the task's result when one is
 * supplied. The constructor caches the task's top-level compound observables and the trimmed
 * feedback strings. Each generate call then appends sections in a fixed order: general
 * information, feedback and proficiency, scoring rules, and optionally the answer material and the
 * student's work. Most sections are built in their own StringBuilder and appended only after they
 * finish, and any Throwable goes to Utilities.checkSwallow, so a failing section adds nothing
 * while the sections after it still run. When scores is null, only assessment-side data appears:
 * maximum points, instructions from task metadata, and no student section.
 */
package pse.core;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import pse.assessment.AnswerNetwork;
import pse.assessment.AssessmentCompoundObservable;
import pse.assessment.AssessmentPrimaryObservable;
import pse.assessment.AssessmentReportingObservable;
import pse.assessment.AssessmentSmv;
import pse.assessment.InitialNetwork;
import pse.assessment.PantherAssessment;
import pse.assessment.PantherForm;
import pse.assessment.PantherTask;
import pse.assessment.TaskMetaData;
import pse.common.NetworkConfiguration;
import pse.common.Presentation;
import pse.common.TopologyGraphic;
import pse.result.CompoundEvidenceIdentification;
import pse.result.CompoundObservable;
import pse.result.IosCommandEntry;
import pse.result.IosLogEntry;
import pse.result.PrimaryObservable;
import pse.result.Result;
import pse.result.Session;
import pse.result.Smv;
import pse.util.general.Constants;
import pse.util.general.IipClient;
import pse.util.general.IipClientHandler;
import pse.util.general.Utilities;
import pse.util.general.XmlUtils;

/**
 * Holds the inputs passed to the constructor and two values derived from them. Every print method
 * reads these fields instead of taking them as parameters, so a subclass overriding one section
 * sees the same state.
 */
public class IipGenerator
{
   /**
    * Consulted for two decisions: whether a device's configuration is listed, and whether a
    * topology image file exists before it is referenced.
    */
   protected IipClient iipClient;
   protected PantherAssessment assessment;
   protected PantherEngine     pantherEngine;
   protected PantherForm       form;
   protected PantherTask       task;
   /**
    * Null when there is no result; every section checks it and falls back to maximum points and
    * metadata-based content.
    */
   protected Result            scores;
   /**
    * Taken from the task in order and never re-read, so the feedback, proficiency and scoring
    * sections all list observables in this same order.
    */
   protected List<AssessmentCompoundObservable>
                               topLevelObservables;
   /**
    * Computed once in the constructor; null when scores is null, otherwise possibly empty.
    */
   protected List<String>      feedbackStrings;

   public IipGenerator(PantherEngine pEngine, Result pScores,
         PantherTask pTask, PantherForm pForm)
   {
      // Uses IipClientHandler.DEFAULT as the client for device filtering and image existence
      // checks.
      this(pEngine, pScores, pTask, pForm, IipClientHandler.DEFAULT);
   }

   public IipGenerator(PantherEngine pEngine, Result pScores,
         PantherTask pTask, PantherForm pForm, IipClient pIipClient)
   {
      pantherEngine = pEngine;
      scores = pScores;
      task = pTask;
      form = pForm;
      // form must be non-null; the assessment is reached only through it.
      assessment = form.getAssessment();
      // Must run before the next two calls, which both iterate topLevelObservables; scores is
      // already set for getFeedbackStrings.
      topLevelObservables = task.getTopLevelObservablesInOrder();
      printTopLevelObservables();
      feedbackStrings = getFeedbackStrings();
      // Assigned last because nothing in the constructor's earlier calls uses the client.
      iipClient = pIipClient;
   }

   /**
    * Renders the full report with images relative to ".", placeholder topology images
    * (placeholderTopology = true) and no info path.
    */
   public String generate() throws Exception
   {
      // The report is written into an in-memory writer and flushed below, so the returned string
      // holds the whole report.
      StringWriter strw = new StringWriter();
      PrintWriter prw = new PrintWriter(strw);
      boolean includeStudentAnswers = true;
      // Student answers are included and placeholder topology images are used; the five-argument
      // overload passes a null userFiles, so no activity-file link appears.
      generate(prw, ".", includeStudentAnswers, true, false);
      prw.flush();
      return (strw.toString());
   }

   public void generate(PrintWriter out, String imageUrl, boolean includeStudentAnswers, boolean placeholderTopology, boolean infoPath) throws Exception
   {
      // A null userFiles leaves out the "Link to Student's Activity File" block.
      generate(out, imageUrl, includeStudentAnswers, placeholderTopology, infoPath, null);
   }

   /**
    * Assembles the whole report in one builder and writes it to out with a single println, so
    * nothing reaches out until every section has been built. The student section needs both
    * includeStudentAnswers and a non-null scores, while the answer section needs only
    * includeStudentAnswers.
    */
   public void generate(PrintWriter out, String imageUrl, boolean includeStudentAnswers, boolean placeholderTopology, boolean infoPath, String userFiles) throws Exception
   {
      StringBuilder output = new StringBuilder();

      // printCss appends an empty builder, so this step adds no text.
      printCss(output, imageUrl);
      printGeneralInformation(output, imageUrl);
      printFeedbackAndProficiency(output, imageUrl);
      printScoringInfo(output, imageUrl);
      if (includeStudentAnswers)
      {
         printAnswerInfo(output, imageUrl, placeholderTopology, infoPath);
         if (scores != null)
         {
            printStudentInfo(output, imageUrl, userFiles);
         }
      }
      // out is not flushed here; only the no-argument generate flushes its own writer.
      out.println(output.toString());
   }

   /**
    * Formats a duration as H:MM:SS, with minutes and seconds padded to two digits and hours not
    * wrapped. For 3725 seconds: secLeft = 5, min = 62, minLeft = 2, hr = 1, giving "1:02:05". For
    * 90000 seconds the result is "25:00:00".
    */
   protected String formatTime(long milliseconds)
   {
      // Integer division, so any fraction of a second is dropped.
      long sec = milliseconds / Constants.ONE_SECOND_IN_MILLISECONDS;
      long secLeft = sec % 60;
      long min = sec / 60;
      long minLeft = min % 60;
      long hr = min / 60;
      String secs = String.valueOf(secLeft);
      String mins = String.valueOf(minLeft);
      String hrs = String.valueOf(hr);
      String result = hrs + ":";
      // A single-digit value gets a leading zero, so 2 minutes shows as "02".
      if (mins.length() == 1)
         result += "0";
      result += mins + ":";
      if (secs.length() == 1)
         result += "0";
      result += secs;
      return result;
   }

   /**
    * Builds the list afresh on every call and prints a count report to standard output. Returns
    * null when there is no result. Otherwise it holds one trimmed, non-empty feedback string per
    * top-level observable whose scored counterpart has feedback, in topLevelObservables order,
    * with duplicates kept.
    */
   public List<String> getFeedbackStrings()
   {
      if (scores == null)
      {
         return null;
      }
      // These two counters feed only the diagnostic report; they do not affect the returned list.
      int assessmentRo = 0;
      int resultRo = 0;
      List<String> list = new ArrayList<String>();
      CompoundEvidenceIdentification cei = scores
            .getCompoundEvidenceIdentification();
      for (AssessmentCompoundObservable aco : topLevelObservables)
      {
         // A top-level observable without a reporting observable is skipped for feedback but still
         // counted in the size shown in the report.
         AssessmentReportingObservable aro = task.getReportingObservable(aco);
         if (aro != null)
         {
            ++assessmentRo;
         }
         // A compound observable is looked up only when the task has a reporting observable for
         // that top-level entry and the result has an identification. Its feedback is used only
         // when it exists and reports having some.
         CompoundObservable co = (aro == null || cei == null) ? null : cei
               .getCompoundObservableByPantherIdent(aro.getPantherIdent());
         if (co != null)
         {
            ++resultRo;
         }
         if (co != null && co.hasFeedback())
         {
            String s = co.getFeedback();
            // Null feedback is treated as empty, so it is dropped by the length check below
            // instead of adding an entry.
            if (s == null)
            {
               s = "";
            }
            s = s.trim();
            if (s.length() > 0)
            {
               list.add(s);
            }
         }
      }
      // Prints to standard output on each call, including the one made from the constructor.
      System.out.println("Report on feedback strings for form "
            + form.getVdsIdent() + " and task " + task.getVdsIdent()
            + ":\n" + "# topLevelObservables = " + topLevelObservables.size()
            + "\n" + "# assessmentReportingObservableCount = " + assessmentRo
            + "\n" + "# resultReportingObservableCount = " + resultRo + "\n"
            + "# feedback strings = " + list.size());
      return (list);
   }

   /**
    * Reads the cached list and does not call getFeedbackStrings again.
    */
   protected boolean hasFeedback()
   {
      return (feedbackStrings != null && feedbackStrings.size() > 0);
   }

   /**
    * Returns true as soon as any top-level observable's reporting observable reports a proficiency
    * for cei; false when none does, or when the list is empty.
    */
   protected boolean hasProficiency(CompoundEvidenceIdentification cei)
   {
      for (AssessmentCompoundObservable aco : topLevelObservables)
      {
         AssessmentReportingObservable aro = task.getReportingObservable(aco);
         if (aro != null && aro.hasProficiency(cei))
         {
            return (true);
         }
      }
      return (false);
   }

   /**
    * Writes the "Activity Topology and Instructions" table and then the "Proposed Solution"
    * section. The scratch builder temp0 is cleared before each subsection and copied into out0
    * only when that subsection succeeds, so a failing subsection loses its own heading as well.
    * out0 reaches out only at the end, so a failure outside the inner tries drops the whole answer
    * section.
    */
   protected void printAnswerInfo(StringBuilder out, String imageUrl,
         boolean placeholderTopology, boolean infoPath)
   {
      try
      {
         String assessmentVdsIdent = assessment.getVdsIdent();
         StringBuilder temp0 = new StringBuilder();
         StringBuilder out0 = new StringBuilder();
         out0.append("<h2><img border=\"0\" src=\"" + imageUrl
               + "/CCNA-Bar-Lines.gif\" width=\"25\" height=\"25\">"
               + "Activity Topology and Instructions</h2>\n");
         out0.append("<p>In this section, the initial topology and instructions are "
               + "shown for review purposes.</p>\n");
         out0.append("<table border=\"1\" cellpadding=\"7\" "
               + "style=\"border-collapse: collapse\">\n");
         out0.append("  <tbody>\n");
         out0.append("    <tr>\n");
         out0.append("      <td>\n");
         // The initial topology goes inside the table cell opened just above, ahead of the
         // observables list and the instructions.
         printInitialTopology(out0, imageUrl, placeholderTopology, infoPath);
         try
         {
            temp0.setLength(0);
            temp0.append("        <h3>Assessed Observables:</h3>\n");
            temp0.append("\n");
            temp0.append("        <ul>\n");
            // Lists only top-level observable names, escaped, in cached order.
            for (AssessmentCompoundObservable aco : topLevelObservables)
            {
               temp0.append("          <li>" + XmlUtils.escape(aco.getName())
                     + "</li>\n");
            }
            temp0.append("        </ul>\n");
            temp0.append("\n");
            out0.append(temp0.toString());
         }
         catch (Throwable t)
         {
            Utilities.checkSwallow(t);
         }
         try
         {
            temp0.setLength(0);
            // Without a result, instruction pages come from the task metadata's initial network.
            // With a result, they come from the result's presentation instead.
            if (scores == null)
            {
               TaskMetaData tmd = this.task.getMetaData();
               Map<Integer, String> pageRegion = (tmd == null || tmd
                     .getInitialNetwork() == null) ? null : tmd
                     .getInitialNetwork().getPages();
               // An empty or missing page map leaves out the Instructions heading entirely.
               if (pageRegion != null && pageRegion.size() > 0)
               {
                  temp0.append("        <h3>Instructions</h3>\n");
                  temp0.append("        <table border=\"1\" cellpadding=\"5\" "
                        + "style=\"border-collapse: collapse\">\n");
                  temp0.append("          <tbody>\n");
                  temp0.append("            <tr>\n");
                  temp0.append("              <td>\n");
                  List<Integer> keys = new ArrayList<Integer>(
                        pageRegion.keySet());
                  // Keys are sorted so pages appear in numeric order whatever the map's iteration
                  // order; keys {3, 1, 2} print pages 1, 2, 3.
                  Collections.sort(keys);
                  for (Integer n : keys)
                  {
                     temp0.append(this.stripInstructionHtml(pageRegion.get(n)));
                     temp0.append("\n");
                  }
                  temp0.append("              </td>\n");
                  temp0.append("            </tr>\n");
                  temp0.append("          </tbody>\n");
                  temp0.append("        </table>\n");
               }
            }
            else
            {
               Presentation pres = scores.getPresentation();
               if (pres != null)
               {
                  int pageCount = pres.getNumberOfPages();
                  if (pageCount > 0)
                  {
                     temp0.append("        <h3>Instructions</h3>\n");
                     temp0.append("        <table border=\"1\" cellpadding=\"5\" "
                           + "style=\"border-collapse: collapse\">\n");
                     temp0.append("          <tbody>\n");
                     temp0.append("            <tr>\n");
                     temp0.append("              <td>\n");
                     // Presentation pages are numbered from 1 through pageCount inclusive, and are
                     // concatenated without the newline used for metadata pages.
                     for (int n = 1; n <= pageCount; ++n)
                     {
                        temp0.append(stripInstructionHtml(pres.getPage(n)));
                     }
                     temp0.append("              </td>\n");
                     temp0.append("            </tr>\n");
                     temp0.append("          </tbody>\n");
                     temp0.append("        </table>\n");
                  }
               }
            }
            out0.append(temp0.toString());
         }
         catch (Throwable t)
         {
            Utilities.checkSwallow(t);
         }
         // The table opened before the initial topology is closed whether or not there are
         // instructions.
         out0.append("      </td>\n");
         out0.append("    </tr>\n");
         out0.append("  </tbody>\n");
         out0.append("</table>\n");
         out0.append("<h2><img border=\"0\" src=\"" + imageUrl
               + "/CCNA-Bar-Lines.gif\" width=\"25\" height=\"25\">"
               + "Proposed Solution</h2>\n");
         try
         {
            temp0.setLength(0);
            temp0.append("<h3>Answer Topology</h3>\n");
            printAnswerTopology(temp0, imageUrl, placeholderTopology, infoPath);
            out0.append(temp0.toString());
         }
         catch (Throwable t)
         {
            Utilities.checkSwallow(t);
         }
         try
         {
            temp0.setLength(0);
            temp0.append("<h3>Answer Scripts</h3>\n");
            // If the metadata, answer network or configuration is missing, the exception is
            // swallowed and temp0, which already holds the Answer Scripts heading, is not copied,
            // so that heading does not appear.
            this.printNetworkConfiguration(temp0, task.getMetaData()
                  .getAnswerNetwork().getNetworkConfiguration());
            out0.append(temp0.toString());
         }
         catch (Throwable t)
         {
            Utilities.checkSwallow(t);
         }
         out.append(out0.toString());
      }
      catch (Throwable t)
      {
         Utilities.checkSwallow(t);
      }
   }

   /**
    * Passes isInitial = false, so printTopology chooses the answer network's graphic or the
    * "answer" placeholder.
    */
   protected void printAnswerTopology(StringBuilder out, String imageUrl,
         boolean placeholderTopology, boolean infoPath)
   {
      this.printTopology(out, imageUrl, placeholderTopology, infoPath, false);
   }

   /**
    * Appends one configuration block: the escaped name as a monospace heading, then the
    * configuration text with line breaks and spacing preserved.
    */
   protected void printConfig(StringBuilder out, String name, String config)
   {
      try
      {
         StringBuilder out0 = new StringBuilder();
         // Escaping must come first. If it ran after the replacements, the ampersand of each
         // "&nbsp;" would become "&amp;nbsp;" and "<br>" would show as text. Spaces become
         // non-breaking so command indentation survives in the browser.
         config = XmlUtils.escape(config).replaceAll(" ", "&nbsp;")
               .replaceAll("\n", "<br>\n");
         out0.append("<p><font face=\"Courier New\" size=\"3\">"
               + XmlUtils.escape(name) + "</font></p>\n");
         out0.append("<p><font face=\"Courier New\" size=\"2\">\n");
         out0.append(config);
         out0.append("</font></p>\n");
         out.append(out0.toString());
      }
      catch (Throwable t)
      {
         Utilities.checkSwallow(t);
      }
   }

   /**
    * Appends the contents of an empty builder, so this section adds no text; imageUrl is not read.
    */
   protected void printCss(StringBuilder out, String imageUrl)
   {
      try
      {
         StringBuilder out0 = new StringBuilder();
         out.append(out0.toString());
      }
      catch (Throwable t)
      {
         Utilities.checkSwallow(t);
      }
   }

   /**
    * Writes the cached feedback strings as an escaped bullet list, and writes nothing at all when
    * the list is null or empty.
    */
   protected void printFeedback(StringBuilder out, String imageUrl,
         CompoundEvidenceIdentification cei)
   {
      if (feedbackStrings == null || feedbackStrings.size() == 0)
      {
         return;
      }
      try
      {
         StringBuilder out0 = new StringBuilder();
         out0.append("<ul>\n");
         for (String s : feedbackStrings)
         {
            // A failure on one string skips only that item; the list's opening and closing tags
            // are still written.
            try
            {
               out0.append("  <li>" + XmlUtils.escape(s) + "</li>\n");
            }
            catch (Throwable t)
            {
               Utilities.checkSwallow(t);
            }
         }
         out0.append("</ul>\n");
         out.append(out0.toString());
      }
      catch (Throwable t)
      {
         Utilities.checkSwallow(t);
      }
   }

   /**
    * Writes a single "Feedback" heading followed by the proficiency table and then the feedback
    * list. Each part is written only when it has content. Nothing is written when there is no
    * result, no compound identification, or neither kind of content.
    */
   protected void printFeedbackAndProficiency(StringBuilder out0,
         String imageUrl)
   {
      if (scores == null)
         return;
      try
      {
         StringBuilder out = new StringBuilder();
         CompoundEvidenceIdentification cei = scores
               .getCompoundEvidenceIdentification();
         // Returning here skips the append below, so the local builder, which is still empty, is
         // never added.
         if (cei == null)
            return;
         boolean hasFeedback = hasFeedback();
         // hasProficiency scans the top-level observables against cei, while hasFeedback uses the
         // list cached at construction.
         boolean hasProficiency = hasProficiency(cei);
         if (hasFeedback || hasProficiency)
         {
            out.append("<h2><img border=\"0\" src=\"" + imageUrl
                  + "/CCNA-Bar-Lines.gif\" width=\"25\" height=\"25\">"
                  + "Feedback</h2>\n");
            if (hasProficiency)
            {
               printProficiency(out, imageUrl, cei);
            }
            if (hasFeedback)
            {
               printFeedback(out, imageUrl, cei);
            }
         }
         out0.append(out.toString());
      }
      catch (Throwable t)
      {
         Utilities.checkSwallow(t);
      }
   }

   /**
    * Titles are escaped. User ID and scored date appear only with a result, and a failure in
    * either drops the whole General Information block.
    */
   protected void printGeneralInformation(StringBuilder out, String imageUrl)
   {
      try
      {
         StringBuilder out0 = new StringBuilder();
         out0.append("<h2><img border=\"0\" src=\""
               + imageUrl
               + "/CCNA-Bar-Lines.gif\" width=\"25\" height=\"25\">"
               + "General Information</h2>\n");
         out0.append("<p>" + "Assessment = "
               + XmlUtils.escape(assessment.getTitle()) + "<br />\n");
         out0.append("Form = " + XmlUtils.escape(form.getTitle()) + "<br />\n");
         if (scores != null)
         {
            out0.append("User ID = " + scores.getXpassSession().getVdsUserId()
                  + "<br />\n");
            out0.append("Scored Date = "
                  + scores.getEvidenceAccumulation().getServerTimeString()
                  + "</p>\n");
         }
         out.append(out0.toString());
      }
      catch (Throwable t)
      {
         Utilities.checkSwallow(t);
      }
   }

   /**
    * Passes isInitial = true, so printTopology chooses the initial network's graphic or the
    * "initial" placeholder.
    */
   protected void printInitialTopology(StringBuilder out, String imageUrl,
         boolean placeholderTopology, boolean infoPath)
   {
      this.printTopology(out, imageUrl, placeholderTopology, infoPath, true);
   }

   /**
    * Uses three builders, one for each level: out2 holds one command's block, out1 holds one
    * device, and out0 holds all devices. A device is listed only when iipClient approves it. A
    * failing command is skipped without losing its device, a failing device drops only that
    * device, and a null nc drops everything.
    */
   protected void printNetworkConfiguration(StringBuilder out,
         NetworkConfiguration nc)
   {
      try
      {
         StringBuilder out0 = new StringBuilder();
         StringBuilder out1 = new StringBuilder();
         StringBuilder out2 = new StringBuilder();
         for (String name : nc.getDeviceNames())
         {
            try
            {
               if (iipClient.includeDeviceConfiguration(name, task))
               {
                  out1.setLength(0);
                  out1.append("<p><b><u>" + XmlUtils.escape(name)
                        + "</u></b></p>\n");
                  List<String> configs = nc.getConfigurationCommands(name);
                  // Sorts the list returned by getConfigurationCommands in place, so command
                  // blocks appear in natural String order.
                  Collections.sort(configs);
                  for (String cmd : configs)
                  {
                     try
                     {
                        out2.setLength(0);
                        this.printConfig(out2, cmd,
                              nc.getConfiguration(name, cmd));
                        out1.append(out2.toString());
                     }
                     catch (Throwable t)
                     {
                        Utilities.checkSwallow(t);
                     }
                  }
                  out0.append(out1.toString());
               }
            }
            catch (Throwable t)
            {
               Utilities.checkSwallow(t);
            }
         }
         out.append(out0.toString());
      }
      catch (Throwable t)
      {
         Utilities.checkSwallow(t);
      }
   }

   /**
    * Opens a table of 2N columns: N name columns, ordered "Level N-1" down to "Level 1" and then
    * "Primary", followed by N point columns in the same order. For N = 3 the headers are Level 2,
    * Level 1, Primary, Level 2 Points, Level 1 Points, Primary Result. Rows are filled by
    * printSubObservables starting at level 0, so the first column holds the top-level observable's
    * direct children.
    */
   protected void printObservableDetails(StringBuilder out, int N,
         AssessmentCompoundObservable aco)
   {
      try
      {
         StringBuilder out0 = new StringBuilder();
         out0.append("<table border=\"1\" cellpadding=\"3\" "
               + "style=\"border-collapse: collapse\">\n");
         out0.append("  <thead>\n");
         out0.append("    <tr>\n");
         // The loop counts down and stops before 0, so N = 1 yields only the Primary and Primary
         // Result columns.
         for (int n = N - 1; n > 0; --n)
         {
            out0.append("      <th>Level " + n + "</th>\n");
         }
         out0.append("      <th>Primary</th>\n");
         for (int n = N - 1; n > 0; --n)
         {
            out0.append("      <th>Level " + n + "<br />Points</th>\n");
         }
         out0.append("      <th width=\"78\">" + "Primary<br />Result"
               + "</th>\n");
         out0.append("    </tr>\n");
         out0.append("  </thead>\n");
         out0.append("  <tbody>\n");
         printSubObservables(out0, aco, 0, N);
         out0.append("  </tbody>\n");
         out0.append("</table>\n");
         out.append(out0.toString());
      }
      catch (Throwable t)
      {
         Utilities.checkSwallow(t);
      }
   }

   /**
    * Writes one row for each observable reference of aco. The feature name goes in the Primary
    * column (index N-1) and the result goes in the last column, with all other cells blank. The
    * name comes from the work-product feature of the primary observable's first reference, and it
    * is bold when the result marks it incorrect.
    */
   protected void printPrimaryObservables(StringBuilder out,
         AssessmentCompoundObservable aco, int N)
   {
      try
      {
         StringBuilder out0 = new StringBuilder();
         for (String oRef : aco.getObservableReferences())
         {
            AssessmentPrimaryObservable apo = task
                  .getPrimaryObservableByPantherIdent(oRef);
            PrimaryObservable po = null;
            // Without a result, po stays null, so the result cell is a non-breaking space and the
            // name is not bolded.
            if (scores != null)
            {
               po = scores.getPrimaryEvidenceIdentification()
                     .getPrimaryObservableByPantherIdent(oRef);
            }
            String workProductFeatureName = XmlUtils
                  .escape(task.getWorkProductFeatureByPantherIdent(
                        apo.getFirstObservableReference()).getPtName());
            if (po != null && !po.getCorrect())
            {
               workProductFeatureName = "<b>" + workProductFeatureName
                     + "</b>";
            }
            String result = "&nbsp;";
            if (po != null)
            {
               result = po.getCorrect() ? "Correct" : "<b>Incorrect</b>";
            }
            out0.append("    <tr>\n");
            for (int n = 0; n < N - 1; ++n)
            {
               out0.append("      <td>&nbsp;</td>\n");
            }
            out0.append("      <td>" + workProductFeatureName + "</td>\n");
            for (int n = 0; n < N - 1; ++n)
            {
               out0.append("      <td>&nbsp;</td>\n");
            }
            out0.append("      <td align=\"right\">" + result + "</td>\n");
            out0.append("    </tr>\n");
         }
         // Rows are collected in out0 and appended only after the loop, so a failure on any
         // reference drops every primary row of this compound.
         out.append(out0.toString());
      }
      catch (Throwable t)
      {
         Utilities.checkSwallow(t);
      }
   }

   /**
    * Writes a four-column table with one row for each top-level observable whose reporting
    * observable has a proficiency for cei. The proficiency value, matched case-insensitively
    * against "novice", "partial" and "proficient", places an image in the matching column. Any
    * other value leaves all three cells blank but still writes the row.
    */
   protected void printProficiency(StringBuilder outArg, String imageUrl,
         CompoundEvidenceIdentification cei)
   {
      try
      {
         StringBuilder out = new StringBuilder();
         StringBuilder out0 = new StringBuilder();
         out.append("<table cellspacing=\"1\" cellpadding=\"5\" "
               + "frame=\"border\" rules=\"all\" border=\"1\">\n");
         out.append("  <col span=\"1\" width=\"320\">\n");
         out.append("  <col span=\"3\" width=\"80\">\n");
         out.append("  <thead>\n");
         out.append("    <tr>\n");
         out.append("      <th>Proficiency<br>Estimates</th>\n");
         out.append("      <th>Novice<br>Proficiency </th>\n");
         out.append("      <th>Partially<br>Proficient</th>\n");
         out.append("      <th>Proficient</th>\n");
         out.append("    </tr>\n");
         out.append("  </thead>\n");
         out.append("  <tbody>\n");
         for (AssessmentCompoundObservable aco : topLevelObservables)
         {
            try
            {
               // out0 holds only the current row, so a failure, such as a null proficiency value,
               // drops just that row.
               out0.setLength(0);
               AssessmentReportingObservable aro = task
                     .getReportingObservable(aco);
               if (aro == null || !aro.hasProficiency(cei))
                  continue;
               String name = aco.getName();
               String prof = aro.getProficiency(cei);
               String sn = "&nbsp;";
               String sp = "&nbsp;";
               String sf = "&nbsp;";
               if (prof.equalsIgnoreCase("novice"))
               {
                  sn = "<img border=\"0\" src=\"" + imageUrl + "/"
                        + "pt-images/proficiency-novice.gif" + "\">";
               }
               else
               {
                  if (prof.equalsIgnoreCase("partial"))
                  {
                     sp = "<img border=\"0\" src=\"" + imageUrl + "/"
                           + "pt-images/proficiency-partial.gif" + "\">";
                  }
                  else
                  {
                     if (prof.equalsIgnoreCase("proficient"))
                     {
                        sf = "<img border=\"0\" src=\"" + imageUrl + "/"
                              + "pt-images/proficiency-full.gif" + "\">";
                     }
                  }
               }
               out0.append("    <tr class=\"proficiency-body-row\">\n");
               out0.append("      <td><big><strong>" + XmlUtils.escape(name)
                     + "</strong></big></td>\n");
               out0.append("      <td align=\"center\">" + sn + "</td>\n");
               out0.append("      <td align=\"center\">" + sp + "</td>\n");
               out0.append("      <td align=\"center\">" + sf + "</td>\n");
               out0.append("    </tr>\n");
               out.append(out0.toString());
            }
            catch (Throwable t)
            {
               Utilities.checkSwallow(t);
            }
         }
         out.append("  </tbody>\n");
         out.append("</table>\n");
         outArg.append(out.toString());
      }
      catch (Throwable t)
      {
         Utilities.checkSwallow(t);
      }
   }

   /**
    * Prints the form's default SMV total and, with a result, the earned total taken from the
    * result SMV with the same identifier. Then, for each top-level observable, it prints a
    * heading, description, maximum points, earned points when scored, and the details table. A
    * failure in one observable drops only its block, while a failure in the totals drops the whole
    * Scoring Rules section.
    */
   protected void printScoringInfo(StringBuilder out, String imageUrl)
   {
      try
      {
         StringBuilder out0 = new StringBuilder();
         StringBuilder out01 = new StringBuilder();
         String assessmentVdsIdent = assessment.getVdsIdent();
         out0.append("<h2><img border=\"0\" src=\"" + imageUrl
               + "/CCNA-Bar-Lines.gif\" width=\"25\" height=\"25\">"
               + "Scoring Rules</h2>\n");
         AssessmentSmv smv = form.getDefaultSmv();
         out0.append("<p><b>Total Points Possible = "
               + smv.getMaximumPoints() + "</b>");
         if (scores == null)
         {
            out0.append("</p>\n");
         }
         else
         {
            Smv resultSmv = scores.getEvidenceAccumulation().getSmv(
                  smv.getVdsIdent());
            out0.append("<br>\n<b>Total Earned Points = "
                  + resultSmv.getEarnedPoints() + "</b></p>\n");
         }
         // Taken once for the whole task, so every details table has the same column count and
         // recursion depth.
         int N = task.getHighestCompoundLevel();
         CompoundEvidenceIdentification cei = (scores == null) ? null
               : scores.getCompoundEvidenceIdentification();
         for (AssessmentCompoundObservable aco : topLevelObservables)
         {
            try
            {
               out01.setLength(0);
               // Without a scored counterpart, the Earned Points line is omitted and only the
               // maximum is shown.
               CompoundObservable co = (cei == null) ? null : cei
                     .getCompoundObservableByPantherIdent(aco
                           .getPantherIdent());
               out01.append("\n<h3>Observable: "
                     + XmlUtils.escape(aco.getName()) + "</h3>\n");
               out01.append("<p>Description: "
                     + XmlUtils.escape(aco.getDescription()) + "<br />\n");
               out01.append("Maximum Points = " + aco.getMaximumPoints());
               if (co != null)
               {
                  out01.append("<br>\nEarned Points = "
                        + co.getEarnedPoints());
               }
               out01.append("</p>\n");
               printObservableDetails(out01, N, aco);
               out0.append(out01.toString());
            }
            catch (Throwable t)
            {
               Utilities.checkSwallow(t);
            }
         }
         out.append(out0.toString());
      }
      catch (Throwable t)
      {
         Utilities.checkSwallow(t);
      }
   }

   /**
    * Called only when scores is non-null. Writes up to four independent blocks: the activity-file
    * link, timing statistics, the final running configuration and the combined log. A failure in
    * one block drops only that block.
    */
   protected void printStudentInfo(StringBuilder out, String imageUrl,
         String userFiles)
   {
      try
      {
         StringBuilder out0 = new StringBuilder();
         StringBuilder out1 = new StringBuilder();
         String assessmentVdsIdent = assessment.getVdsIdent();
         out0.append("<h2><img border=\"0\" src=\"" + imageUrl
               + "/CCNA-Bar-Lines.gif\" width=\"25\" height=\"25\">"
               + "Student's Work Products</h2>\n");
         if (userFiles != null)
         {
            try
            {
               out1.setLength(0);
               out1.append("<h3>Link to Student's Activity File</h3>\n");
               // userFiles is appended as given, without escaping, so the caller supplies
               // ready-made markup.
               out1.append(userFiles);
               out1.append("\n");
               out0.append(out1.toString());
            }
            catch (Throwable t)
            {
               Utilities.checkSwallow(t);
            }
         }
         try
         {
            out1.setLength(0);
            Session session = scores.getSession();
            out1.append("<br>\n\n");
            out1.append("<h3>Timing Statistics</h3>\n");
            out1.append("<table border=\"1\" cellpadding=\"3\" "
                  + "style=\"border-collapse: collapse\">\n");
            out1.append("  <tbody>\n");
            out1.append("    <tr>\n");
            out1.append("      <td>Time Started:&nbsp;&nbsp;&nbsp; </td>\n");
            out1.append("      <td>" + session.getStartTimeString()
                  + "</td>\n");
            out1.append("    </tr>\n");
            out1.append("    <tr>\n");
            out1.append("      <td>Time Ended: </td>\n");
            out1.append("      <td>" + session.getEndTimeString()
                  + "</td>\n");
            out1.append("    </tr>\n");
            out1.append("    <tr>\n");
            out1.append("      <td>Elapsed Time: </td>\n");
            // Both durations are formatted by formatTime as H:MM:SS.
            out1.append("      <td>"
                  + formatTime(session.getTimeUsed()) + "</td>\n");
            out1.append("    </tr>\n");
            out1.append("    <tr>\n");
            out1.append("      <td>Allowed Time: </td>\n");
            out1.append("      <td>"
                  + formatTime(session.getTimeAllowed()) + "</td>\n");
            out1.append("    </tr>\n");
            out1.append("  </tbody>\n");
            out1.append("</table>\n");
            out0.append(out1.toString());
         }
         catch (Throwable t)
         {
            Utilities.checkSwallow(t);
         }
         try
         {
            out1.setLength(0);
            out1.append("<h2>Student's Final Running Configuration</h2>\n");
            this.printNetworkConfiguration(out1, scores.getWorkProduct()
                  .getNetworkConfiguration());
            out0.append(out1.toString());
         }
         catch (Throwable t)
         {
            Utilities.checkSwallow(t);
         }
         try
         {
            out1.setLength(0);
            out1.append("<h2><img border=\"0\" src=\""
                  + imageUrl
                  + "/CCNA-Bar-Lines.gif\" width=\"25\" height=\"25\">"
                  + "Combined Student Log</h2>\n");
            // A null work product or log throws and drops the whole log block, heading included. A
            // null or empty entry list instead produces the note paragraph.
            List<IosLogEntry> entries = scores.getWorkProduct().getIosLog()
                  .getEntries();
            if (entries != null && entries.size() > 0)
            {
               out1.append("<table border=\"3\" cellpadding=\"3\">\n");
               out1.append("  <thead>\n");
               out1.append("    <tr>\n");
               out1.append("      <th>Timestamp</th>\n");
               out1.append("      <th>Device</th>\n");
               out1.append("      <th>Prompt</th>\n");
               out1.append("      <th>Command</th>\n");
               out1.append("    </tr>\n");
               out1.append("  </thead>\n");
               out1.append("  <tbody>\n");
               for (IosLogEntry logEntry : entries)
               {
                  // Only command entries become rows; any other entry type is skipped, so the
                  // table can be empty even when the list is not.
                  if (logEntry instanceof IosCommandEntry)
                  {
                     IosCommandEntry entry = (IosCommandEntry) logEntry;
                     out1.append("    <tr>\n");
                     out1.append("      <td>"
                           + XmlUtils.escape(entry.getDeviceTime())
                           + "</td>\n");
                     out1.append("      <td>"
                           + XmlUtils.escape(entry.getDevice()) + "</td>\n");
                     out1.append("      <td>"
                           + XmlUtils.escape(entry.getPrompt()) + "</td>\n");
                     out1.append("      <td>"
                           + XmlUtils.escape(entry.getCommand())
                           + "</td>\n");
                     out1.append("    </tr>\n");
                  }
               }
               out1.append("  </tbody>\n");
               out1.append("</table>\n");
            }
            else
            {
               out1.append("<p><b>Note:</b> There was no interaction with the CLI window, "
                     + "and therefore no information in Packet Tracer's combined IOS "
                     + "log.</p>\n");
            }
            out0.append(out1.toString());
         }
         catch (Throwable t)
         {
            Utilities.checkSwallow(t);
         }
         out.append(out0.toString());
      }
      catch (Throwable t)
      {
         Utilities.checkSwallow(t);
      }
   }

   /**
    * Writes rows depth-first: each child's row comes first, followed by the rows of its own
    * descendants, down to level N-1, where primary-observable rows are written instead. For N = 3:
    * a level-0 child's name goes in column 0, its children's names in column 1, and their primary
    * features in column 2. The points cell sits in the matching point column.
    */
   protected void printSubObservables(StringBuilder out,
         AssessmentCompoundObservable aco, int level, int N)
   {
      try
      {
         // This is the recursion's base case; with N = 1, printObservableDetails reaches it at
         // once, so the table holds only primary rows.
         if (level == N - 1)
         {
            printPrimaryObservables(out, aco, N);
            return;
         }
         StringBuilder out0 = new StringBuilder();
         StringBuilder out01 = new StringBuilder();
         for (String oRef : aco.getObservableReferences())
         {
            try
            {
               out01.setLength(0);
               AssessmentCompoundObservable child = task
                     .getCompoundObservableByPantherIdent(oRef);
               out01.append("    <tr>\n");
               for (int n = 0; n < N; ++n)
               {
                  String cell = (n == level) ? XmlUtils.escape(child
                        .getName()) : "&nbsp;";
                  out01.append("      <td><i>" + cell + "</i></td>\n");
               }
               for (int n = 0; n < N; ++n)
               {
                  String cell = "&nbsp;";
                  if (n == level)
                  {
                     // Without a result or its identification this column shows the maximum
                     // points. With them it shows the earned points of the matching scored
                     // observable.
                     int num = child.getMaximumPoints();
                     if (scores != null && scores.getCompoundEvidenceIdentification() != null)
                     {
                        // If no scored compound matches the child, getEarnedPoints throws. The
                        // catch below then drops the child's row and all its descendants, because
                        // out01 is copied only after the recursive call succeeds.
                        num = scores
                              .getCompoundEvidenceIdentification()
                              .getCompoundObservableByPantherIdent(
                                    child.getPantherIdent()).getEarnedPoints();
                     }
                     cell = String.valueOf(num);
                  }
                  out01.append("      <td align=\"right\"><i>" + cell
                        + "</i></td>\n");
               }
               out01.append("    </tr>\n");
               // Descendant rows are appended into out01 after the child's own row, which keeps
               // each subtree directly under its parent.
               printSubObservables(out01, child, level + 1, N);
               out0.append(out01.toString());
            }
            catch (Throwable t)
            {
               Utilities.checkSwallow(t);
            }
         }
         out.append(out0.toString());
      }
      catch (Throwable t)
      {
         Utilities.checkSwallow(t);
      }
   }

   /**
    * A diagnostic that prints the cached top-level observable names to standard output; it needs
    * form, task and topLevelObservables to be set already.
    */
   protected void printTopLevelObservables()
   {
      StringBuilder sb = new StringBuilder();
      for (AssessmentCompoundObservable aco : topLevelObservables)
      {
         sb.append(aco.getName());
         sb.append("\n");
      }
      System.out.println("In IipGenerator for form " + form.getVdsIdent()
            + " and task " + task.getVdsIdent()
            + "; top-level observables = " + "\n" + sb);
   }

   /**
    * With placeholderTopology, a placeholder image named by isInitial is referenced without
    * checking that the file exists. Otherwise an image appears only when the metadata supplies a
    * graphic with file info and iipClient confirms the file exists. infoPath adds
    * "info/<relative directory>/" before the file name.
    */
   protected void printTopology(StringBuilder out, String imageUrl,
         boolean placeholderTopology, boolean infoPath, boolean isInitial)
   {
      try
      {
         StringBuilder out0 = new StringBuilder();
         if (placeholderTopology)
         {
            out0.append("        <h3>Topology</h3>\n");
            out0.append("        <p><img border=\"0\" src=\"" + imageUrl
                  + "/dummy-topology-" + (isInitial ? "initial" : "answer")
                  + ".jpg\"></p>\n");
         }
         else
         {
            // Without task metadata, no topology heading or image is written.
            if (task.getMetaData() != null)
            {
               TopologyGraphic tg = null;
               if (isInitial)
               {
                  InitialNetwork in = task.getMetaData().getInitialNetwork();
                  if (in != null)
                  {
                     tg = in.getTopologyGraphic();
                  }
               }
               else
               {
                  AnswerNetwork an = task.getMetaData().getAnswerNetwork();
                  if (an != null)
                  {
                     tg = an.getTopologyGraphic();
                  }
               }
               if (tg != null && tg.getFileInfo() != null
                     && iipClient.fileExists(assessment, form, task, tg
                           .getFileInfo().getFileName()))
               {
                  out0.append("        <h3>Topology</h3>\n");
                  // Example: with imageUrl ".", infoPath true, a relative directory "a/b" and a
                  // file "t.png", the source is "./info/a/b/t.png".
                  String src = imageUrl + "/";
                  if (infoPath)
                  {
                     src += "info/" + assessment.getRelativeDirectory() + "/";
                  }
                  src += tg.getFileInfo().getFileName();
                  out0.append("        <p><img border=\"0\" src=\"" + src
                        + "\"></p>\n");
               }
            }
         }
         out.append(out0.toString());
      }
      catch (Throwable t)
      {
         Utilities.checkSwallow(t);
      }
   }

   /**
    * Returns the part of an instruction page between its opening and closing document tags. The
    * end is the earliest of "</body>" and "</html>", or the string's end when neither appears. The
    * start moves forward past "<html>", then past "</head>", then past "<body>". Matching runs on
    * a lower-cased copy, so tag case does not matter, and only these exact tags without attributes
    * are recognized. A null page throws, and callers catch it.
    */
   protected String stripInstructionHtml(String html)
   {
      int startIn = 0;
      int endExc = html.length();
      String htmlLc = html.toLowerCase();
      int ix = htmlLc.indexOf("</body>");
      if (ix >= 0)
      {
         endExc = ix;
      }
      ix = htmlLc.indexOf("</html>");
      // Keeps the earlier of the two closing tags, so a stray "</html>" placed after "</body>"
      // does not extend the result.
      if (ix >= 0 && ix < endExc)
      {
         endExc = ix;
      }
      ix = htmlLc.indexOf("<html>");
      if (ix >= 0)
      {
         // Six is the length of "<html>", so the start lands just after the tag; the seven below
         // is the length of "</head>".
         startIn = ix + 6;
      }
      ix = htmlLc.indexOf("</head>");
      // A later marker moves the start when it is found at or after the current start.
      // Example: "<html><body>Hi</body></html>" gives start 6 from "<html>". Then "<body>" at 6
      // moves the start to 12, "</body>" at 14 sets the end, and the result is "Hi".
      if (ix >= 0 && ix >= startIn)
      {
         startIn = ix + 7;
      }
      ix = htmlLc.indexOf("<body>");
      if (ix >= 0 && ix >= startIn)
      {
         startIn = ix + 6;
      }
      return (html.substring(startIn, endExc));
   }
}
