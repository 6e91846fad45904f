package panther.util.general;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

public class StringUtils {

    public static boolean isEmpty(String str) {
	// A string holding only whitespace counts as empty.
	return str == null || str.trim().length()==0;
    }
    
    /**
     * How many occurrences of c are there in the String str?
     */

    public static int numberOfOccurrences(String str, char c) {
	int count = 0;
	for(int i=0;i<str.length();i++) {
	    if (str.charAt(i) == c)
		count++;
	}
	return count;
    }

    /**
     * Split the string at the character c.
     * If the string ends in c, we don't reserve space.
     * The purpose of this is just to split lines, not to be a proper split
     * - if the string ends in c, no extra token should be returned.
     */

    public static String[] trueSplit(String str, char c) {
	// Example: "a,b," splits into {"a", "b"} with no trailing empty token. "a,,b" gives {"a", "",
	// "b"}.
	int size = numberOfOccurrences(str,c);
	// determine the existence of the last token
	if (!str.endsWith(String.valueOf(c))) size++;
	// it would be nicer to use a list and then convert
	// to an array, rather than determining the array size
	// beforehand.  But we're already going through the string
	// and determining the occurrences of the character anyway,
	// we may as well do the linear scan if we use this approach.
	String[] result = new String[size];
	String token;
	int j = 0;
	int a = 0;
	int b = str.indexOf(c,a);
	while(b >= 0) {
	    token = str.substring(a,b);
	    result[j++] = token;
	    a = b+1;
	    b = str.indexOf(c,a);
	}
	if (a < str.length()) {
	    token = str.substring(a);
	    result[j] = token;
	}
	return result;
    }

    public static String findCommonPrefix(String s1, String s2) {
	if ((s1 == null) || (s1.length() == 0)
	    || (s2 == null) || (s2.length() == 0))
	    return "";

	// The result is "" when either string is null or empty, or when the first characters differ.
	// When one string is a prefix of the other, the shorter one is returned whole.
	if (s1.charAt(0) != s2.charAt(0))
	    return "";

	int len = Math.min(s1.length(), s2.length());
	for (int i = 1; i < len; i++) {
	    if (s1.charAt(i) != s2.charAt(i))
		return s1.substring(0, i);
	} // for

	return s1.length() > s2.length() ? s2 : s1;
    }

    public static String findCommonPrefix(List strs) {
	if ((strs == null) || strs.isEmpty())
	    return "";

	String first = (String) strs.get(0);
	if (strs.size() == 1)
	    return first;

	// Tries longer and longer prefixes of the first string. The first prefix that some other
	// string lacks ends the search, one character short.
	for (int i = 1; i <= first.length(); i++) {
	    String prefix = first.substring(0, i);
	    for (int j = 1; j < strs.size(); j++) {
		if (!((String) strs.get(j)).startsWith(prefix))
		    return first.substring(0, i - 1);
	    } // for
	} // for

	return first;
    }

    public static String filledString(char c, int size) {
	char[] chars = new char[size];
	Arrays.fill(chars,c);
	return new String(chars);
    }

    public static boolean between(String low,
		   String str,
		   String high) {
	// True when str lies on the prefix chain from low to high. Example: ("ab", "abc", "abcd") is
	// true.
	return str.startsWith(low) && high.startsWith(str);
    }

    public static boolean betweenIgnoreCase(String low,
		   String str,
		   String high) {
	return StringUtils.startsWithIgnoreCase(str, low)
	    && StringUtils.startsWithIgnoreCase(high, str);
    }

    /**
     * Checks single characters of match. The List overload checks whole substrings.
     */
    public static boolean containsAny(String s, String match) {
	for (int i = 0; i < match.length(); i++) {
	    if (s.indexOf(match.charAt(i)) >= 0)
		return true;
	}
	
	return false;
    }

    public static boolean containsAny(String s, List match) {
	for (int i = 0; i < match.size(); i++) {
	    if (s.indexOf((String) match.get(i)) >= 0)
		return true;
	}
	
	return false;
    }

    public static boolean containsAll(String s, List match) {
	for (int i = 0; i < match.size(); i++) {
	    if (s.indexOf((String) match.get(i)) < 0)
		return false;
	}

	return true;
    }

    public static boolean startsWithIgnoreCase(String s, String match) {
	return s.toLowerCase().startsWith(match.toLowerCase());
    }

    public static boolean endsWithIgnoreCase(String s, String match) {
	return s.toLowerCase().endsWith(match.toLowerCase());
    }

    // this method delegates to StringTokenizer,
    // so the quotes aren't handled.

    public static List asTokens(String sentence) {
	// Uses the default StringTokenizer delimiters: space, tab, newline, carriage return and form
	// feed.
	return CollectionUtils.asList(new StringTokenizer(sentence));
    }

    public static List asTokens(String sentence, String delims) {
        return CollectionUtils.asList(new StringTokenizer(sentence,delims));
    }

    // this method takes spaces into account!

    public static List asTokens2(String sentence) {
	// Splits on any Character.isWhitespace character. Runs of whitespace give no empty tokens.
	List l = new ArrayList();
	String s = "";
	for (int i = 0; i < sentence.length(); i++) {
	    if (Character.isWhitespace(sentence.charAt(i))) {
		if (s.length() > 0) {
		    l.add(s);
		    s = "";
		} // if
	    } else {
		s += sentence.charAt(i);
	    } // if-else
	} // for

	if (s.length() > 0)
	    l.add(s);

	return l;
    }


    public static String firstWord(String line) {
	List tokens = StringUtils.asTokens(line);
	return tokens.isEmpty() ? "" : (String) tokens.get(0);
    }

    public static List afterFirstWord(String line) {
	List tokens = StringUtils.asTokens(line);
	// Returns a subList view backed by the token list.
	return tokens.isEmpty()
	    ? new ArrayList() : tokens.subList(1, tokens.size());
    }

    // purpose: used for parsing
    // does not include the match
    // match does not have to be a single character
    // it makes sense to use +1 (or +match.length()) for the position

    public static String substringBefore(String str, String match) {
	// Splits at the first match. substringAfter splits at the last one. Example: for "a.b.c" and
	// ".", these give "a" and "c". With no match, either returns str unchanged.
	return substringBeforeFirst(str, match);
    }

    public static String substringAfter(String str, String match) {
	return substringAfterLast(str, match);
    }

    public static String substringAfterFirst(String str, String match) {
	int pos = str.indexOf(match);
	return pos == -1 ? str : str.substring(pos+match.length());
    }

    public static String substringAfterLast(String str, String match) {
	int pos = str.lastIndexOf(match);
	return pos == -1 ? str : str.substring(pos+match.length());
    }

    public static String substringBeforeFirst(String str, String match) {
	int pos = str.indexOf(match);
	return pos == -1 ? str : str.substring(0, pos);
    }

    public static String substringBeforeLast(String str, String match) {
	int pos = str.lastIndexOf(match);
	return pos == -1 ? str : str.substring(0, pos);
    }

    // copyWithout("lez|bo|s|||", "|") = "lezbos"

    public static String copyWithout(String str, String match) {
	return replaceAll(str, match, "");
    }

    public static String regularizeWhiteSpace(String str) {
	String s = str.trim();
	s = replaceAll(s, "\n", " ");
	s = replaceAll(s, "\t", " ");
	// Leading whitespace was trimmed, so a double space cannot start at index 0 and a check
	// against 0 is enough.
	while (s.indexOf("  ") > 0)
	    s = replaceAll(s, "  ", " ");
	return s;
    }

    // replaceAll("a.ba.c.DAF.dee", ".", "|") = "a|ba|c|DAF|dee"

    public static String replaceAll(String str,
			     String match,
			     String replace) {
	// match is taken literally, not as a regular expression. A null or empty str gives "".
	if ((str == null) || (str.length() == 0))
	    return "";

	StringBuffer sb = new StringBuffer();

	int pos = 0;
	int pos2 = str.indexOf(match);
	while ((pos < str.length()) && (pos2 != -1)) {
	    sb.append(str.substring(pos, pos2));
	    sb.append(replace);
	    pos = pos2 + match.length();
	    pos2 = str.indexOf(match, pos);
	} // while

	if (pos < str.length())
	    sb.append(str.substring(pos));

	return sb.toString();
    }

    // pad("hey")     = "hey     "
    // pad(new Foo()) = foo.toString() + "     "

    public static String pad(String str) {
	return pad(str, 8);
    }

    public static String pad(Object o) {
	String str = o == null ? "" : o.toString();
	return pad(str);
    }

    public static String pad(String str, int nPads) {
	StringBuffer sb = new StringBuffer(str);

	// Only appends, so a string already nPads long or longer is returned unchanged.
	for (int i = str.length(); i < nPads; i++) {
	    sb.append(' ');
	}

	return sb.toString();
    }

    public static String pad(Object o, int nPads) {
	String str = o == null ? "" : o.toString();
	return pad(str, nPads);
    }

    public static String padBefore(String str,
			     int nPads,
			     String pad) {
	StringBuffer sb = new StringBuffer(str);

	// Whole copies of pad are inserted, so a multi-character pad can overshoot. Example: ("7", 4,
	// "ab") gives "abab7".
	while (sb.length() < nPads) {
	    sb.insert(0, pad);
	}

	return sb.toString();
    }

    public static String padAfter(String str,
			    int nPads,
			    String pad) {
	StringBuffer sb = new StringBuffer(str);

	while (sb.length() < nPads)
	    sb.append(pad);

	return sb.toString();
    }

    // these aren't exactly related to string processing,
    // but they need to be put somewhere...

    public static String concatenate(List l) {
	return concatenate(l, " ");
    }

    public static String concatenate(List l, String delim) {
	StringBuffer sb = new StringBuffer();

	for (int i = 0; i < l.size(); i++) {
	    if (i > 0)
		sb.append(delim);
	    sb.append(l.get(i));
	} // for

	return sb.toString();
    }

    public static String concatenate(Object[] objs) {
	return concatenate(objs, " ");
    }

    public static String concatenate(Object[] objs, String delim) {
	StringBuffer sb = new StringBuffer();

	for (int i = 0; i < objs.length; i++) {
	    if (i > 0)
		sb.append(delim);
	    sb.append(objs[i]);
	} // for

	return sb.toString();
    }

    public static String checkIsNull(String var, String def) {
	return (var == null) ? (def) : (var);
    }

    // time in milliseconds
    public static String formatTimeInMilliseconds(long time) {
	// Truncates to whole seconds. Example: 3723000 ms gives 3723 s, which prints as "1:02:03".
	// Hours are not wrapped.
	long total = time / 1000;

	long seconds = total % 60;
	long minutes = (total / 60) % 60;
	long hours = total / 3600;

	return StringUtils.formatTime(hours, minutes, seconds);
    }
    
    public static String formatTime(long hours, long minutes, long seconds) {
	String hoursS = String.valueOf(hours);

	String minutesS = StringUtils.twoDigit(minutes);
	String secondsS = StringUtils.twoDigit(seconds);

	return hoursS + ":" + minutesS + ":" + secondsS;
    }

    public static String twoDigit(long n) {
	// Negative values and values of 100 or more are returned without padding.
	if (n == 0)
	    return "00";
	else if ((n > 0) && (n < 10))
	    return "0" + n;
	else
	    return String.valueOf(n);
    }

    public static String leftJustify(String str) {
	String ret = null;

	if (str != null) {
	    StringBuffer sb = new StringBuffer();

	    // assume: strip out leading spaces
	    boolean spaces = true;
	    for (int i = 0; i < str.length(); i++) {
		char c = str.charAt(i);
		if (spaces) {
		    if ((c == '\n') || !Character.isWhitespace(c))
			spaces = false;
		    else
			continue;
		} // if

		sb.append(c);

		if (c == '\n') {
		    spaces = true;
		}
	    } // for

	    ret = sb.toString();
	} // if

	return ret;
    }

    public static String capitalize(String s) {
		String ret = s;

		// Only the first character changes. null and "" are returned as given.
		if ((s != null) && (s.length() > 0)) {
		    char c = s.charAt(0);
		    c = Character.toUpperCase(c);

		    StringBuffer sb = new StringBuffer();
		    sb.append(c);

		    if (s.length() > 1) {
			String rest = s.substring(1);
			sb.append(rest);
		    } // if

		    ret = sb.toString();
		} // if

		return ret;
    }
}
