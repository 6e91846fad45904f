/*
 * Turns second and millisecond counts into clock strings ("01:02:05") or English phrases ("1 hour,
 * 2 minutes and 5 seconds"). Each method splits the total into hours, minutes and seconds (or
 * weeks down to minutes) using the shared SECS_PER_* constants, drops zero parts, and joins the
 * rest with commas and "and". pluralize and combine are the building blocks for
 * formatSecondsAsDescriptiveTimeString.
 */
package panther.util.general;

public class FormatUtils
{
	//----------
	// Time utils
	//----------
	public static String formatMillisecondsAsTimeString(long millis)
	{
		// Sub-second remainders are truncated, so 1999 ms shows as 1 second.
		return formatSecondsAsTimeString((int)(millis / 1000));
	}
	
	public static String formatSecondsAsTimeString(int seconds)
	{
		// Example: 3725 gives 1 hour, 2 minutes and 5 seconds, so "01:02:05". Hours are not
		// capped, so 100 hours prints as "100".
		int hours = seconds / SECS_PER_HOUR;
		int minutes = (seconds % SECS_PER_HOUR) / 60;
		int remainderSeconds = seconds % 60;
		
		String hoursPart = (hours < 10 ? "0" : "")+hours;
		String minutesPart = (minutes < 10 ? "0" : "")+minutes;
		String secondsPart = (remainderSeconds < 10 ? "0" : "")+remainderSeconds;
		
		return hoursPart + ":" + minutesPart + ":" + secondsPart;
	}
	
	public static String formatSecondsAsDescriptiveTimeString(int seconds)
	{
		int hours = seconds / SECS_PER_HOUR;
		int minutes = (seconds % SECS_PER_HOUR) / 60;
		int remainderSeconds = seconds % 60;
		
		// The number of non-zero parts decides how the parts are joined.
		int numberOfPartsToDisplay = 0;
		if(hours > 0) numberOfPartsToDisplay++;
		if(minutes > 0) numberOfPartsToDisplay++;
		if(remainderSeconds > 0) numberOfPartsToDisplay++;
		
		if(numberOfPartsToDisplay == 0)
		{
			return "0 seconds";
		}
		else if(numberOfPartsToDisplay == 1 || numberOfPartsToDisplay == 2)
		{
			// pluralize returns "" for zero, and combine drops empty parts, so 3660 gives "1 hour
			// and 1 minute" and 120 gives "2 minutes".
			return FormatUtils.combine(pluralize(hours, "hour"), " and ", 
					pluralize(minutes, "minute"), " and ",
					pluralize(remainderSeconds, "second"));
		}
		else
		{
			// With all three parts present, 3725 gives "1 hour, 2 minutes and 5 seconds".
			return pluralize(hours, "hour")+", "+pluralize(minutes, "minute")+" and "+pluralize(remainderSeconds, "second");
		}
	}
	
	public static String pluralize(int value, String singularUnit)
	{
		return pluralize(value, singularUnit, singularUnit + "s", "");
	}
	
	public static String pluralize(int value, String singularUnit, String pluralUnit, String stringForZero)
	{
		// Minus one also takes the singular unit, and zero is replaced entirely by stringForZero.
		if(value == 0)
		{
			return stringForZero;
		}
		else if(value == 1 || value == -1)
		{
			return value + " " + singularUnit;
		}
		else
		{
			return value + " " + pluralUnit;
		}
	}
	
	public static String combine(String part1, String seperator1, String part2, String seperator2, String part3)
	{
		StringBuffer buf = new StringBuffer();
		// Null or empty parts are skipped, and a separator goes in only when text already precedes
		// the part. With part2 empty, "a" and "c" are joined by seperator2.
		if(part1 != null && part1.length() > 0)
		{
			buf.append(part1);
		}
		if(part2 != null && part2.length() > 0)
		{
			if(buf.length() > 0)
			{
				buf.append(seperator1);
			}
			buf.append(part2);
		}
		if(part3 != null && part3.length() > 0)
		{
			if(buf.length() > 0)
			{
				buf.append(seperator2);
			}
			buf.append(part3);
		}
		return buf.toString();
	}
	
	private static final int SECS_PER_HOUR = 3600;
	private static final int SECS_PER_DAY = SECS_PER_HOUR * 24;
	private static final int SECS_PER_WEEK = SECS_PER_DAY * 7;
	
	public static String describeDuration(long duration)
	{
		// Days are not split out, so 90,000,000 ms gives "25 hours". Zero or under a second gives
		// "".
		long secondsTotal = duration / 1000;
		long numberOfHours = secondsTotal / SECS_PER_HOUR;
		long numberOfMinutes = (secondsTotal % SECS_PER_HOUR) / 60;
		long numberOfSeconds = (secondsTotal % 60);
		
		StringBuffer buf = new StringBuffer();
		
		if(numberOfHours > 0)
		{
			buf.append(numberOfHours);
			buf.append(numberOfHours > 1 ? " hours" : " hour");
		}
		
		if(numberOfMinutes > 0)
		{
			if(buf.length() > 0)
			{
				// When hours and minutes are the last parts, " and " joins them. If seconds
				// follow, a comma is used instead.
				buf.append(numberOfSeconds > 0 ? ", " : " and ");
			}
			buf.append(numberOfMinutes);
			buf.append(numberOfMinutes > 1 ? " minutes" : " minute");
		}
		
		if(numberOfSeconds > 0)
		{
			if(buf.length() > 0)
			{
				// Example: 3,725,000 ms gives "1 hour, 2 minutes, and 5 seconds", but 3,605,000 ms
				// gives "1 hour and 5 seconds".
				buf.append((numberOfHours > 0 && numberOfMinutes > 0) ? ", and " : " and ");
			}
			
			buf.append(numberOfSeconds);
			buf.append(numberOfSeconds > 1 ? " seconds" : " second");
		}
		
		return buf.toString();
	}
	
	public static String describeDurationConcisely(long duration)
	{
		long secondsTotal = duration / 1000;
		long numberOfHours = secondsTotal / SECS_PER_HOUR;
		long numberOfMinutes = (secondsTotal % SECS_PER_HOUR) / 60;
		long numberOfSeconds = (secondsTotal % 60);
		
		// display no seconds once there is at least an hour or ten minutes
		if(numberOfHours >= 1 || numberOfMinutes >= 10)
		{
			numberOfSeconds = 0;
		}
		
		StringBuffer buf = new StringBuffer();
		
		if(numberOfHours > 0)
		{
			buf.append(numberOfHours);
			buf.append(numberOfHours > 1 ? " hours" : " hour");
		}
		
		if(numberOfMinutes > 0)
		{
			if(buf.length() > 0)
			{
				buf.append(numberOfSeconds > 0 ? ", " : " and ");
			}
			buf.append(numberOfMinutes);
			buf.append(numberOfMinutes > 1 ? " minutes" : " minute");
		}
		
		if(numberOfSeconds > 0)
		{
			if(buf.length() > 0)
			{
				buf.append((numberOfHours > 0 && numberOfMinutes > 0) ? ", and " : " and ");
			}
			
			buf.append(numberOfSeconds);
			buf.append(numberOfSeconds > 1 ? " seconds" : " second");
		}
		
		return buf.toString();
	}
	
	/**
	 * These three arrays are parallel and indexed together, largest unit first.
	 */
	private static String[] units = {"week", "day", "hour", "minute"};
	private static String[] pluralUnits = {"weeks", "days", "hours", "minutes"};
	private static int[] divisors = {SECS_PER_WEEK, SECS_PER_DAY, SECS_PER_HOUR, 60};

	public static String describeDurationInWeeksThroughMinutes(int numberOfSeconds) 
	{
		StringBuffer sb = new StringBuffer();
		int count = 0;
		for(int i = 0; i < units.length; i++)	{
			// The split is greedy, and each remainder moves on to the next unit. Example: 694,860
			// s gives 1 week, then 90,060 gives 1 day, then 3660 gives 1 hour, then 60 gives 1
			// minute. Leftover seconds are dropped.
			int n = numberOfSeconds / divisors[i];
			if(n > 0) {
				if(count++ > 0) sb.append(", ");
				sb.append(n).append(' ');
				String unit = units[i];
				if(n > 1) unit = pluralUnits[i];
				
				sb.append(unit);
			}
			numberOfSeconds %= divisors[i];
		}
		
		// Anything under 60 seconds, including zero or a negative value, is reported as "1
		// minute".
		if(sb.length() == 0)
			return "1 minute";
		else
			return sb.toString();
	}
}
