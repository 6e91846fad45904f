/*
 * Prints how four sample strings match against regular expressions, for checking patterns by eye.
 * match compiles the pattern and runs a whole-string match. It then prints the pattern, the
 * candidate, the match flag, the group count and, on a match, every group from 0 up to groupCount.
 */
package panther.test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//------------------------------------------------------------------------------
public class MatchTest1 {
    //---------------------------------------------------------------------------
    public MatchTest1() {

    }
    //---------------------------------------------------------------------------
    public static void main(String[] args) throws Exception {
        match("^([^:]*): (.*)$", "Imported from answer tree: Network:Router0:Host Name");
        // The altered word still matches: [^:]* takes everything before the first colon, so group
        // 1 is "Imported from andkfswer tree" and group 2 is "Network:Router0:Host Name".
        match("^([^:]*): (.*)$", "Imported from andkfswer tree: Network:Router0:Host Name");
        
        match("^(.*)\\.getAssessmentItemValue\\(\\)$", "AssessmentModel.getAssessmentItemValue()");
        // Here the greedy groups still split as wanted: group 1 "AssessmentModel", group 2 "user",
        // group 3 "Network:Router0:Host Name".
        match("^(.*)\\.getAssessmentItemValue\\(\"(.*)\", \"(.*)\"\\)$", 
            "AssessmentModel.getAssessmentItemValue(\"user\", \"Network:Router0:Host Name\")");
    }
    //---------------------------------------------------------------------------
    public static void match(String patternStr, String str) {
        Pattern p = Pattern.compile(patternStr);
        Matcher m = p.matcher(str);
        // matches() must cover the whole string, not just part of it; groupCount comes from the
        // pattern, so it is set even when there is no match.
        boolean matches = m.matches();
        int groupCount = m.groupCount();
        
        String group = null;
        if (matches) {
            // group() is the same text as group(0), the whole match, and may only be asked for
            // after a successful match.
            group = m.group();
        }
        
        System.out.println("\n\npattern    = <" + patternStr + ">");
        System.out.println("candidate  = <" + str + ">");
        System.out.println("matches    = " + matches);
        System.out.println("groupCount = " + groupCount);


        if (matches) {
            System.out.println("group      = <" + group + ">");
            // The bound is inclusive because group 0 is the whole match, so a pattern with 2
            // groups prints 3 group lines.
            for (int i = 0; i <= groupCount; i++) {
                System.out.println("group[" + i + "]   = <" + m.group(i) + ">");
            }
        }        
    }
    //---------------------------------------------------------------------------
}
//------------------------------------------------------------------------------
