// Stand-in for the B4J runtime's DateTime keywords: ticks are epoch milliseconds, read in the
// machine's default time zone.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.Calendar;
import java.util.TimeZone;

public class DateTime {
    /** The clock that getNow reads; a test may set another. */
    public static Clock clock = Clock.systemDefaultZone();
    private static String dateFormat = "MM/dd/yyyy";

    public static String getDateFormat() {
        return dateFormat;
    }

    public static void setDateFormat(String pattern) {
        dateFormat = pattern;
    }

    public static long DateParse(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        format.setLenient(false);
        return format.parse(date).getTime();
    }

    public static String Date(long ticks) {
        return new SimpleDateFormat(dateFormat).format(new java.util.Date(ticks));
    }

    public static String Time(long ticks) {
        return new SimpleDateFormat("HH:mm:ss").format(new java.util.Date(ticks));
    }

    public static long getNow() {
        return clock.millis();
    }

    public static long Add(long ticks, int years, int months, int days) {
        Calendar date = local(ticks);
        date.add(Calendar.YEAR, years);
        date.add(Calendar.MONTH, months);
        date.add(Calendar.DAY_OF_MONTH, days);
        return date.getTimeInMillis();
    }

    public static int GetYear(long ticks) {
        return local(ticks).get(Calendar.YEAR);
    }

    public static int GetMonth(long ticks) {
        return local(ticks).get(Calendar.MONTH) + 1;
    }

    public static int GetDayOfMonth(long ticks) {
        return local(ticks).get(Calendar.DAY_OF_MONTH);
    }

    public static int GetHour(long ticks) {
        return local(ticks).get(Calendar.HOUR_OF_DAY);
    }

    public static int GetMinute(long ticks) {
        return local(ticks).get(Calendar.MINUTE);
    }

    public static int GetSecond(long ticks) {
        return local(ticks).get(Calendar.SECOND);
    }

    /** The default zone's offset from UTC now, in hours. */
    public static double getTimeZoneOffset() {
        return TimeZone.getDefault().getOffset(getNow()) / 3600000.0;
    }

    /** The instant in the default time zone, as SimpleDateFormat reads it. */
    private static Calendar local(long ticks) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(ticks);
        return date;
    }
}
