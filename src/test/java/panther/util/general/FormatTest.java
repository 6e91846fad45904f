/*
 * Tests time formatting and string helpers: clock strings, English duration text built from
 * pluralized parts, splitting and tokenizing, prefix and substring search, literal replacement,
 * whitespace handling, padding, and a date carrying its own time zone. Helpers with similar names
 * follow different small rules, and the expected strings pin those rules, such as hour padding,
 * hour capping and where commas and "and" go.
 */
package panther.util.general;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

public class FormatTest {

    @Test
    public void clockStringsTruncateAndPad() {
        // 1999 ms is truncated to 1 second, not rounded up to 2.
        assertEquals("00:00:01", FormatUtils.formatMillisecondsAsTimeString(1999));
        // 90061 s is 25 hours (90000 s) plus 61 s, that is 1 minute and 1 second; hours are not
        // wrapped into days.
        assertEquals("25:01:01", FormatUtils.formatSecondsAsTimeString(90061));
        // 3_723_999 ms is 3723 s, or 1 h 2 min 3 s, and the leftover 999 ms is dropped.
        assertEquals("01:02:03", TimeUtils.formatMillisecondsAsHMS(3_723_999));
        // The millisecond part is zero-padded to three digits: 7 becomes 007.
        assertEquals("01:02:03.007", TimeUtils.formatMillisecondsAsHMSDotMS(3_723_007));
        // 360_000 s is 100 hours, which this helper shows as 99.
        assertEquals("99:00:00", TimeUtils.formatSecondsAsHMS(360_000), "hours capped at 99");
        // This helper does not zero-pad the hour, so 1 hour prints as "1:".
        assertEquals("1:02:03", StringUtils.formatTimeInMilliseconds(3_723_999));
        assertEquals("100:00:00", StringUtils.formatTimeInMilliseconds(360_000_000L), "hours not capped");
    }

    @Test
    public void descriptiveTimeStringJoinsNonZeroParts() {
        // Zero prints as "0 seconds" rather than an empty string, and zero units between others
        // are left out: 3605 s is 1 hour, 0 minutes, 5 seconds.
        assertEquals("0 seconds", FormatUtils.formatSecondsAsDescriptiveTimeString(0));
        assertEquals("2 minutes", FormatUtils.formatSecondsAsDescriptiveTimeString(120));
        assertEquals("1 hour and 5 seconds", FormatUtils.formatSecondsAsDescriptiveTimeString(3605));
        // 7261 s is 2 h 1 min 1 s; parts are separated by commas with "and" before the last, with
        // no comma before "and", and a count of 1 takes the singular.
        assertEquals("2 hours, 1 minute and 1 second", FormatUtils.formatSecondsAsDescriptiveTimeString(7261));
    }

    @Test
    public void pluralizeAndCombine() {
        // A count of zero gives an empty string, and -1 takes the singular like 1.
        assertEquals("", FormatUtils.pluralize(0, "hour"));
        assertEquals("-1 hour", FormatUtils.pluralize(-1, "hour"));
        assertEquals("2 hours", FormatUtils.pluralize(2, "hour"));
        // The four-argument form uses the given plural and prints the given zero text instead of a
        // count.
        assertEquals("none", FormatUtils.pluralize(0, "child", "children", "none"));
        assertEquals("3 children", FormatUtils.pluralize(3, "child", "children", "none"));

        // A null or empty part is dropped together with the separator before it, so "a" and "c"
        // are joined by the separator that followed the null.
        assertEquals("a, c", FormatUtils.combine("a", " and ", null, ", ", "c"));
        assertEquals("b", FormatUtils.combine("", " and ", "b", ", ", ""));
    }

    @Test
    public void describeDurationSeparators() {
        // Durations under one second describe as an empty string.
        assertEquals("", FormatUtils.describeDuration(999));
        // 3_725_000 ms is 1 h 2 min 5 s; three parts take a comma before "and", while two parts
        // take only "and".
        assertEquals("1 hour, 2 minutes, and 5 seconds", FormatUtils.describeDuration(3_725_000));
        assertEquals("2 hours and 1 minute", FormatUtils.describeDuration(7_260_000));
        assertEquals("1 hour and 1 second", FormatUtils.describeDuration(3_601_000));
        assertEquals("1 minute and 2 seconds", FormatUtils.describeDuration(62_000));

        // The concise form drops the seconds of 1 h 2 min 5 s and of 10 min 5 s, but keeps them at
        // 9 min 5 s.
        assertEquals("1 hour and 2 minutes", FormatUtils.describeDurationConcisely(3_725_000));
        assertEquals("10 minutes", FormatUtils.describeDurationConcisely(605_000));
        assertEquals("9 minutes and 5 seconds", FormatUtils.describeDurationConcisely(545_000));
    }

    @Test
    public void weeksThroughMinutes() {
        // 694_800 s is one week (604_800) plus one day (86_400) plus one hour (3_600); parts are
        // joined by commas only, with no "and".
        assertEquals("1 week, 1 day, 1 hour", FormatUtils.describeDurationInWeeksThroughMinutes(694_800));
        // 1_209_600 s is two weeks; the extra 239 s gives 3 minutes, with the 59 spare seconds
        // dropped.
        assertEquals("2 weeks, 3 minutes", FormatUtils.describeDurationInWeeksThroughMinutes(1_209_600 + 180 + 59));
        // 59 s alone still gives "1 minute" rather than an empty string.
        assertEquals("1 minute", FormatUtils.describeDurationInWeeksThroughMinutes(59));
    }

    @Test
    public void splittingAndTokens() {
        // trueSplit drops one trailing empty piece but keeps empty pieces between separators, so
        // "," alone gives a single empty string.
        assertArrayEquals(new String[] {"a", "b"}, StringUtils.trueSplit("a,b,", ','));
        assertArrayEquals(new String[] {"a", "", "b"}, StringUtils.trueSplit("a,,b", ','));
        assertArrayEquals(new String[] {""}, StringUtils.trueSplit(",", ','));

        // With no delimiter argument, tokens split on any run of spaces, tabs and newlines; with
        // ";" the space inside "b c" is kept.
        assertEquals(List.of("a", "b", "c"), StringUtils.asTokens(" a\tb\n c "));
        assertEquals(List.of("a", "b c"), StringUtils.asTokens("a;b c;", ";"));
        // asTokens2 also treats the em space U+2003 as a separator.
        assertEquals(List.of("a", "b"), StringUtils.asTokens2("  a \u2003\n b  "));
        // A blank string has an empty first word and no words after it.
        assertEquals("", StringUtils.firstWord("   "));
        assertEquals(List.of("b", "c"), StringUtils.afterFirstWord("a b c"));
        assertTrue(StringUtils.afterFirstWord(" ").isEmpty());
    }

    @Test
    public void prefixesAndSubstrings() {
        // The prefix stops at the first differing character or at the end of the shorter string.
        assertEquals("ab", StringUtils.findCommonPrefix("abc", "abd"));
        assertEquals("ab", StringUtils.findCommonPrefix("abc", "ab"));
        assertEquals("", StringUtils.findCommonPrefix("xa", "ya"));
        // A null argument gives an empty prefix.
        assertEquals("", StringUtils.findCommonPrefix(null, "a"));
        assertEquals("ab", StringUtils.findCommonPrefix(List.of("abc", "abd", "abx")));
        assertEquals("", StringUtils.findCommonPrefix(List.of("abc", "xbc")));
        assertEquals("ab", StringUtils.findCommonPrefix(List.of("ab", "abc")));

        // substringBefore cuts at the first ".", substringAfter after the last one, and the First
        // and Last variants take the other occurrence.
        assertEquals("a", StringUtils.substringBefore("a.b.c", "."));
        assertEquals("c", StringUtils.substringAfter("a.b.c", "."));
        assertEquals("b.c", StringUtils.substringAfterFirst("a.b.c", "."));
        assertEquals("a.b", StringUtils.substringBeforeLast("a.b.c", "."));
        // When the separator is absent, substringAfter returns the whole string.
        assertEquals("abc", StringUtils.substringAfter("abc", "::"));

        // between compares by string order: "abc" sorts between "ab" and "abcd", but "abx" sorts
        // after "abcd".
        assertTrue(StringUtils.between("ab", "abc", "abcd"));
        assertFalse(StringUtils.between("ab", "abx", "abcd"));
        assertTrue(StringUtils.betweenIgnoreCase("AB", "abC", "ABCD"));
    }

    @Test
    public void replaceAndWhitespace() {
        // The "." pattern is replaced literally, not as a regular expression.
        assertEquals("a|ba|c|DAF|dee", StringUtils.replaceAll("a.ba.c.DAF.dee", ".", "|"));
        assertEquals("xx", StringUtils.replaceAll("aa", "a", "x"));
        assertEquals("", StringUtils.replaceAll(null, "a", "x"));
        // copyWithout removes every occurrence of the given text, including adjacent ones.
        assertEquals("lezbos", StringUtils.copyWithout("lez|bo|s|||", "|"));
        // Runs of whitespace collapse to one space and both ends are trimmed.
        assertEquals("a b c", StringUtils.regularizeWhiteSpace("  a \n\t b    c \n"));
        // Leading whitespace is stripped from each line, while empty lines and trailing spaces are
        // kept.
        assertEquals("a\nb\n\nc ", StringUtils.leftJustify("  a\n\t b\n\n   c "));
        assertNull(StringUtils.leftJustify(null));
        assertTrue(StringUtils.isEmpty(" \t"));
        // With a String argument containsAny tests single characters, so the "o" matches; with a
        // List it tests whole substrings.
        assertTrue(StringUtils.containsAny("hello", "xyo"));
        assertFalse(StringUtils.containsAny("hello", List.of("hex", "lol")));
        assertTrue(StringUtils.containsAll("hello", List.of("he", "llo")));
    }

    @Test
    public void padding() {
        // The default width is 8, so "ab" gets six spaces.
        assertEquals("ab      ", StringUtils.pad("ab"));
        // Text longer than the width is returned whole, not truncated, and null pads as empty
        // text.
        assertEquals("toolong", StringUtils.pad("toolong", 3));
        assertEquals("   ", StringUtils.pad((Object) null, 3));
        // The pad text is added whole, so "ab" twice before "7" gives five characters for width 4;
        // text already at least as wide is left alone.
        assertEquals("abab7", StringUtils.padBefore("7", 4, "ab"));
        assertEquals("123", StringUtils.padBefore("123", 2, "0"));
        assertEquals("7..", StringUtils.padAfter("7", 3, "."));
        // Only non-negative values get a leading zero; -5 is returned as is.
        assertEquals("00", StringUtils.twoDigit(0));
        assertEquals("09", StringUtils.twoDigit(9));
        assertEquals("-5", StringUtils.twoDigit(-5));
        // Capitalizing an empty string returns it unchanged.
        assertEquals("Abc", StringUtils.capitalize("abc"));
        assertEquals("", StringUtils.capitalize(""));
    }

    @Test
    public void momentConvertShiftsInstantAndComparesAcrossZones() {
        TimeZone utc = TimeZone.getTimeZone("GMT");
        TimeZone minus5 = TimeZone.getTimeZone("GMT-05:00");
        // The date is a fixed instant, so the expected values do not depend on the clock.
        Date noon = new Date(1_000_000_000_000L);
        MomentInTime inUtc = new MomentInTime(noon, utc);

        MomentInTime converted = inUtc.convert(minus5);
        // convert shifts the stored date by the target zone's offset, here back 5 hours
        // (18_000_000 ms), and totalOffset reports that offset.
        assertEquals(noon.getTime() - 5 * 3_600_000L, converted.getDate().getTime());
        assertEquals(minus5, converted.getTimeZone());
        assertEquals(-5 * 3_600_000, converted.totalOffset());

        // The same moment seen from another zone is neither before nor after.
        assertFalse(inUtc.after(converted) || inUtc.before(converted));
        assertFalse(converted.after(inUtc) || converted.before(inUtc));
        // later is one millisecond past noon in GMT, converted to the same -05:00 zone.
        MomentInTime later = new MomentInTime(new Date(noon.getTime() + 1), utc).convert(minus5);
        assertTrue(inUtc.before(later));
        assertTrue(converted.between(new MomentInTime(new Date(noon.getTime() - 1), utc), later));
        // between is strict, so a moment equal to one end is not between.
        assertFalse(inUtc.between(inUtc, later), "between excludes its ends");

        // The name set here is printed in brackets at the end of longString.
        inUtc.setTimeZoneName("Exam time");
        assertTrue(inUtc.longString().endsWith(" [Exam time]"));
    }
}
