package panther.util.general;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Pairs a Calendar with a time zone so a moment can be formatted, compared and moved between
 * zones. convert returns a new instance whose stored instant is shifted by the target zone's
 * zone-plus-DST offset minus this one's. after and before convert the other moment into this zone
 * first, then compare Dates. timeZoneName, when set, replaces the zone's display name in
 * longString.
 */
public class MomentInTime {
	protected String timeZoneName;
	protected Calendar moment;

	public static MomentInTime now() {
		return new MomentInTime();
	}

	public static MomentInTime now(TimeZone desiredTimeZone) {
		return now().convert(desiredTimeZone);
	}

	public MomentInTime() {
		moment = new GregorianCalendar();
	}

	public MomentInTime(Date date, TimeZone timeZone) {
		moment = new GregorianCalendar(timeZone);
		moment.setTime(date);
	}

	public String getTimeZoneName() {
		return timeZoneName == null ? getTimeZone().getDisplayName() : timeZoneName;
	}

	public void setTimeZoneName(String timeZoneName) {
		this.timeZoneName = timeZoneName;
	}

	public Date getDate() {
		return moment.getTime();
	}

	public String getDate(String sdf) {
		// The formatter gets no zone of its own, so it prints in the JVM default time zone, not
		// the moment's zone.
		return new SimpleDateFormat(sdf).format(getDate());
	}

	public TimeZone getTimeZone() {
		return moment.getTimeZone();
	}

	public boolean between(MomentInTime lower, MomentInTime upper) {
		// Strict on both ends: a moment equal to lower or to upper is not between them.
		return after(lower) && before(upper);
	}

	public boolean after(MomentInTime lower) {
		// Converting lower into this zone first gives both Dates the same offset shift before they
		// are compared.
		MomentInTime lower2 = lower.convert(getTimeZone());
		return getDate().after(lower2.getDate());
	}

	public boolean before(MomentInTime upper) {
		MomentInTime upper2 = upper.convert(getTimeZone());
		return getDate().before(upper2.getDate());
	}

	public String toString() {
		return longString();
	}

	public String timeOnlyString() {
		return new SimpleDateFormat("hh:mm a").format(getDate());
	}

	public String dateOnlyString() {
		return new SimpleDateFormat("MM/dd/yy").format(getDate());
	}

	public String longString() {
		return new SimpleDateFormat("MM/dd/yy hh:mm a").format(getDate()) + " [" + getTimeZoneName() + "]";
	}

	public String noTimeZoneString() {
		return new SimpleDateFormat("MM/dd/yy hh:mm a").format(getDate());
	}


	public int totalOffset() {
		return moment.get(Calendar.ZONE_OFFSET) + moment.get(Calendar.DST_OFFSET);
	}

	public MomentInTime convert(TimeZone other) {
		Calendar temp = new GregorianCalendar(other);
		temp.setTime(getDate());
		// From a zone at offset 0 to one at +3,600,000 ms, the Date moves one hour later instead
		// of staying the same instant.
		temp.add(Calendar.MILLISECOND, (temp.get(Calendar.ZONE_OFFSET) + temp.get(Calendar.DST_OFFSET)) - totalOffset());
		return new MomentInTime(temp.getTime(), other);
	}

}
