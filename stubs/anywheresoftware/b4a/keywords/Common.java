// Stand-in for the B4J runtime's Common keywords that the program calls.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.objects.streams.File;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * This stub holds only a few of B4J's Common keywords, with DateTime and File as fields. The real
 * class offers many more, among them Log, Abs and Sqrt.
 */
public class Common {
    public static final anywheresoftware.b4a.keywords.DateTime DateTime = new anywheresoftware.b4a.keywords.DateTime();
    public static final File File = new File();
    public static final double cPI = Math.PI;
    private static double density = 1;

    public static void setDensity(double dpi) {
        density = dpi / 96;
    }

    public static void LogDebug(String text) {
        System.out.println(text);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static double Sin(double radians) {
        return Math.sin(radians);
    }

    public static double Cos(double radians) {
        return Math.cos(radians);
    }

    public static double Tan(double radians) {
        return Math.tan(radians);
    }

    public static double ASin(double value) {
        return Math.asin(value);
    }

    public static double ACos(double value) {
        return Math.acos(value);
    }

    public static double ATan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Round2(double value, int digits) {
        double shift = Math.pow(10, digits);
        return Math.round(value * shift) / shift;
    }

    public static String NumberFormat(double value, int minInts, int maxFractions) {
        return NumberFormat2(value, minInts, maxFractions, 0, true);
    }

    /** The integer part padded with zeros to minInts, "." as the decimal point. */
    public static String NumberFormat2(double value, int minInts, int maxFractions, int minFractions, boolean grouping) {
        DecimalFormat format = new DecimalFormat("", new DecimalFormatSymbols(java.util.Locale.US));
        format.setMinimumIntegerDigits(minInts);
        format.setMaximumFractionDigits(maxFractions);
        format.setMinimumFractionDigits(minFractions);
        format.setGroupingUsed(grouping);
        format.setGroupingSize(3);
        format.setRoundingMode(RoundingMode.HALF_EVEN);
        return format.format(value);
    }
}
