package panther.util.general;

public class TimeUtils {
//---------------------------------------------------------------
// Data Members	
//---------------------------------------------------------------
	public static final int ONE_SECOND_IN_MILLISECONDS = 1000;
	public static final int ONE_MINUTE_IN_MILLISECONDS = 60 * ONE_SECOND_IN_MILLISECONDS;
	public static final int ONE_HOUR_IN_MILLISECONDS = 60 * ONE_MINUTE_IN_MILLISECONDS;
	/**
	 * 24 hours is 86,400,000 ms, which still fits in an int.
	 */
	public static final int ONE_DAY_IN_MILLISECONDS = 24 * ONE_HOUR_IN_MILLISECONDS;
	public static final int ONE_MINUTE_IN_SECONDS = 60;
	public static final int ONE_HOUR_IN_SECONDS = 60 * ONE_MINUTE_IN_SECONDS;
	public static final int ONE_DAY_IN_SECONDS = 24 * ONE_HOUR_IN_SECONDS;

//---------------------------------------------------------------
// Class Methods	
//---------------------------------------------------------------
	/**
	 * Formats a time interval in the format <tt>"H:M:S.MS"</tt>.
	 * 
	 * @param milis	An interval of time in milliseconds.
	 * @return		A string representing the interval in the format 
	 * 				"Hours:Minutes:Seconds.Milliseconds" as in 03:56:03.234
	 * 				indicating three hours, fifty six minutes, three seconds,
	 * 				and 234 milliseconds.
	 */
	public static String formatMillisecondsAsHMSDotMS(long milis) {
		// Example: 3723456 ms leaves 456 ms and 3723 s, giving "01:02:03.456"; 7 ms is padded to
		// "007".
		long miliRemainder = milis % ONE_SECOND_IN_MILLISECONDS;
		return formatSecondsAsHMS(milis / ONE_SECOND_IN_MILLISECONDS) + "." + StringUtils.padBefore(String.valueOf(miliRemainder),3, "0"); 				
	}
	
	public static String formatMillisecondsAsHMS(long milis) {
		return formatSecondsAsHMS(milis / ONE_SECOND_IN_MILLISECONDS);
	}
	
	public static String formatSecondsAsHMS(long s) {
		long secRemainder = s % 60;
		long minRemainder = (s/60) % 60;
		// Hours are capped at 99 to stay two digits, so 360000 s (100 h) prints as "99:00:00" and
		// longer spans read low.
		long hrRemainder = Math.min(99, (s/ONE_HOUR_IN_SECONDS));
		return  StringUtils.padBefore(String.valueOf(hrRemainder),2, "0") + ":" +
				StringUtils.padBefore(String.valueOf(minRemainder),2, "0") + ":" +
				StringUtils.padBefore(String.valueOf(secRemainder),2, "0");  				
	}
}
