// Stand-in for the B4J runtime's DateTime keywords: ticks are epoch milliseconds, read in the
// machine's default time zone.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.TimeZone;

public class DateTime {
    /** The clock that getNow reads; a test may set another. */
    public static Clock clock = Clock.systemDefaultZone();
    private static String dateFormat = "MM/dd/yyyy";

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
        return local(ticks).plusYears(years).plusMonths(months).plusDays(days).toInstant().toEpochMilli();
    }

    public static int GetYear(long ticks) {
        return local(ticks).getYear();
    }

    public static int GetMonth(long ticks) {
        return local(ticks).getMonthValue();
    }

    public static int GetDayOfMonth(long ticks) {
        return local(ticks).getDayOfMonth();
    }

    public static int GetHour(long ticks) {
        return local(ticks).getHour();
    }

    public static int GetMinute(long ticks) {
        return local(ticks).getMinute();
    }

    public static int GetSecond(long ticks) {
        return local(ticks).getSecond();
    }

    /** The default zone's offset from UTC now, in hours. */
    public static double getTimeZoneOffset() {
        return TimeZone.getDefault().getOffset(getNow()) / 3600000.0;
    }

    private static ZonedDateTime local(long ticks) {
        return Instant.ofEpochMilli(ticks).atZone(ZoneId.systemDefault());
    }
}
