/*
 * Checks Astro's sun, moon, Julian-day and Hebrew-month calls against known events of 2026 at
 * fixed coordinates, each within a stated tolerance. Rise and set times come back as "HH:mm" text
 * and are compared in minutes through assertTime. Angles come back in radians, and deg brings them
 * into degrees around zero, so a value just under 360° compares with a small negative one. Tests
 * whose results pass through Julianday switch the default zone to UTC first, and restoreZone sets
 * the captured zone back after every test.
 */
package meldevo.libs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.DateTime;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Test;

/** Astro's public calls, made as a B4J caller would, checked against known sky facts for Paris. */
public class AstroTest {
    private static final double LAT = 48.83329, LON = 2.49515;
    /** Julian days of 9, 16 and 24 December 2026 at 12:00 UTC. */
    private static final double JD9 = 2461384.0, JD16 = 2461391.0, JD24 = 2461399.0;
    /**
     * JUnit 4 builds a fresh test object for each test, so a zenith set in one test is back at
     * OFFICIAL in the next.
     */
    private final Astro astro = new Astro();
    /**
     * The zone in force before the test, taken when the test object is built and put back by
     * restoreZone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Julianday builds its day in the default zone, as B4J does: exact where that zone is UTC. */
    private static void inUtc() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    private static void assertTime(String expected, String actual, int minutes) {
        // Minutes since midnight: "08:38" is 8 × 60 + 38 = 518.
        int e = Integer.parseInt(expected.substring(0, 2)) * 60 + Integer.parseInt(expected.substring(3));
        // The pattern check comes before actual is parsed, so "--:--" or "Date error" fails with
        // both strings in the message rather than with a parse error.
        assertTrue(actual + " vs " + expected, actual.matches("\\d\\d:\\d\\d"));
        int a = Integer.parseInt(actual.substring(0, 2)) * 60 + Integer.parseInt(actual.substring(3));
        assertEquals(actual, e, a, minutes);
    }

    /** Angle in radians to degrees in (-180, 180]. */
    private static double deg(double rad) {
        // Java's % keeps the sign of the dividend, so d lies in (-360, 360) and one shift brings
        // it into range: 370° gives 10, 186° gives -174 and -190° gives 170.
        double d = Math.toDegrees(rad) % 360;
        return d > 180 ? d - 360 : d <= -180 ? d + 360 : d;
    }

    @Test
    public void sunRiseAndSetFollowTheZenithAndRejectBadDates() {
        assertEquals(astro.OFFICIAL, astro.getZenith(), 0);
        String[] day = astro.Sun(16, 12, 2026, LAT, LON, 1);
        astro.Moon(16, 12, 2026, LAT, LON, 1); // a later call leaves the kept result alone
        assertTime("08:38", day[0], 2);
        assertTime("16:54", day[1], 2);
        astro.setZenith(astro.CIVIL);
        // CIVIL is 96° from the zenith, six degrees below the horizon, which gives dawn and dusk
        // instead of sunrise and sunset.
        assertEquals(96, astro.getZenith(), 0);
        day = astro.Sun(16, 12, 2026, LAT, LON, 1);
        assertTime("08:00", day[0], 2); // civil dawn and dusk
        assertTime("17:31", day[1], 2);
        astro.setZenith(astro.OFFICIAL);
        String[] none = {"--:--", "--:--"};
        // At 78° north the sun stays down in mid-December and up in mid-June, so neither date has
        // a rise or a set.
        assertArrayEquals("polar night", none, astro.Sun(16, 12, 2026, 78, 15, 1));
        assertArrayEquals("midnight sun", none, astro.Sun(16, 6, 2026, 78, 15, 1));
        String[] error = {"Date error", "Date error"};
        // Day 0 is not a date, and 10 October 1582 is one of the days the Gregorian reform
        // dropped.
        assertArrayEquals(error, astro.Sun(0, 12, 2026, LAT, LON, 1));
        assertArrayEquals(error, astro.Sun(10, 10, 1582, LAT, LON, 1));
    }

    @Test
    public void moonRisesAndSetsAsSeenFromParis() {
        // Cloned because the checks run after later Moon calls; each copy keeps them apart from
        // whatever array Moon hands back next.
        String[] newMoon = astro.Moon(9, 12, 2026, LAT, LON, 1).clone();
        assertTime("09:23", newMoon[0], 3);
        assertTime("16:44", newMoon[1], 3);
        String[] full = astro.Moon(24, 12, 2026, LAT, LON, 1).clone();
        assertTime("17:12", full[0], 3);
        assertTime("09:28", full[1], 3);
        String[] week = astro.Moon(16, 12, 2026, LAT, LON, 1);
        assertTime("12:30", week[0], 3);
        assertEquals("sets only after midnight", "--:--", week[1]);
        assertArrayEquals(new String[] {"Date error", "Date error"}, astro.Moon(0, 12, 2026, LAT, LON, 1));
    }

    @Test
    public void hebMoonPhaseGivesTheDayOfTheHebrewMonth() throws Exception {
        // Sets a known format so the next assert can see that HebMoonPhase leaves it as it was.
        DateTime.setDateFormat("MM/dd/yyyy"); // B4J's default
        assertEquals(6, astro.HebMoonPhase(16, 12, 2026)); // 6 Tevet 5787
        assertEquals("the caller's date format stays", "MM/dd/yyyy", DateTime.getDateFormat());
        // 1 January 2027 is 16 days after 16 December, so 6 + 16 = 22 Tévet.
        assertEquals(22, astro.HebMoonPhase(1, 1, 2027));
        assertEquals("15 Nisan, summer time", 15, astro.HebMoonPhase(2, 4, 2026));
        assertEquals(-1, astro.HebMoonPhase(32, 1, 2026));
        assertEquals("dropped by the reform", -1, astro.HebMoonPhase(10, 10, 1582));
    }

    @Test
    public void julianDayOfDateAndOfTicks() throws Exception {
        // 946728000000 ms after the epoch is 2000-01-01 12:00 UTC, Julian day 2451545.0.
        long noon2000 = 946728000000L; // 01/01/2000 12:00 UTC
        assertEquals(2451545.0, astro.Julianday2(noon2000, 0), 1e-9);
        // The offset in hours is taken off the ticks: noon plus one hour with offset 1 gives the
        // same day as noon with offset 0.
        assertEquals(2451545.0, astro.Julianday2(noon2000 + 3600000, 1), 1e-9);
        inUtc();
        assertEquals(2451545.0, astro.Julianday(1, 1, 2000, 12, 0, 0), 1e-9);
        // The last argument is the zone offset in hours, subtracted as in Julianday2: 13:00 with
        // offset 1 is 12:00 UTC.
        assertEquals(2451545.0, astro.Julianday(1, 1, 2000, 13, 0, 1), 1e-9);
        // 19:30 less 1.5 hours is 18:00, six hours after noon, so the result is JD16 + 6/24 = JD16
        // + 0.25.
        assertEquals(JD16 + 0.25, astro.Julianday(16, 12, 2026, 19, 30, 1.5), 1e-9);
    }

    @Test
    public void sunLongitudeDistanceDiameterAndMagnitude() throws Exception {
        inUtc();
        // March equinox 20/03/2026 14:46 UTC; June solstice 21/06/2026 08:24 UTC
        assertEquals(0.87, deg(astro.GetSunLong(21, 3, 2026, 12, 0, 0)), 0.05);
        // 2461212.85 is 21 June 2026 at 08:24 UTC: noon that day is JD16 − 178 = 2461213.0, and
        // 3.6 hours earlier is 0.15 less.
        assertEquals(90, deg(astro.GetSunLong2(2461212.85)), 0.05);
        // Index 0 holds the distance in AU, 1 the diameter in arc minutes and 2 the magnitude.
        double[] dec = astro.GetSunData(16, 12, 2026, 12, 0, 0);
        assertEquals("AU", 0.9842, dec[0], 0.0005);
        assertEquals("diameter '", 32.50, dec[1], 0.03);
        assertEquals("magnitude", -26.775, dec[2], 0.005);
        // 2461227.0 is noon on 5 July 2026, 14 days after noon on 21 June.
        double[] july = astro.GetSunData2(2461227.0); // near aphelion
        assertEquals(1.0166, july[0], 0.0005);
        assertEquals(31.46, july[1], 0.03);
        assertEquals(-26.704, july[2], 0.005);
    }

    @Test
    public void moonLongitudeLatitudeDistanceAndData() throws Exception {
        inUtc();
        // new moon 09/12/2026 00:52 UTC, full moon 24/12/2026 01:28 UTC: at noon 5° and 186° east
        double sun9 = astro.GetSunLong2(JD9), sun24 = astro.GetSunLong2(JD24);
        // The Moon's longitude less the sun's is the Moon's lead on the Sun, about 5° some eleven
        // hours after the new moon.
        assertEquals(5.1, deg(astro.GetMoonLong(9, 12, 2026, 12, 0, 0) - sun9), 0.6);
        // About ten hours after the full moon the lead is about 186°, which deg gives as -174°.
        assertEquals(-173.9, deg(astro.GetMoonLong2(JD24) - sun24), 0.6);
        assertEquals(2.1, Math.toDegrees(astro.GetMoonLat(16, 12, 2026, 12, 0, 0)), 0.3);
        // The starting values lie outside any result, so the first sample replaces each of them.
        double latMin = 9, latMax = -9, near = 1e9, far = 0;
        // 2461041.5 is 1 January 2026 at 0:00 UTC, and 2461406.5 is a year later; stepping a
        // quarter day gives 1460 samples.
        for (double jd = 2461041.5; jd < 2461406.5; jd += 0.25) { // the year 2026
            double lat = Math.toDegrees(astro.GetMoonLat2(jd)), km = astro.GetMoonDistance2(jd);
            latMin = Math.min(latMin, lat);
            latMax = Math.max(latMax, lat);
            near = Math.min(near, km);
            far = Math.max(far, km);
        }
        // The Moon's orbit is tilted about 5.1° to the ecliptic, so its latitude peaks just over
        // 5° each way.
        assertTrue(latMin + " " + latMax, latMin < -4.9 && latMin > -5.4 && latMax > 4.9 && latMax < 5.4);
        assertTrue(near + " " + far, near > 356000 && near < 358000 && far > 405000 && far < 407000);
        assertTrue("apogee near new moon", astro.GetMoonDistance(9, 12, 2026, 12, 0, 0) > 400000);
        double[] newMoon = astro.GetMoonData(9, 12, 2026, 12, 0, 0);
        // Age in days: 00:52 to 12:00 is about 0.46 day.
        assertEquals("age", 0.42, newMoon[1], 0.1);
        assertEquals("diameter '", 29.5, newMoon[2], 0.3);
        double[] full = astro.GetMoonData2(JD24);
        assertEquals("age", 15.27, full[1], 0.1);
        // In GetMoonData's array, index 0 holds the phase angle in radians, 3 the elongation and 4
        // the magnitude.
        assertEquals("phase angle", Math.toRadians(173.9), full[0], 0.01);
        assertEquals("elongation", Math.toRadians(173), full[3], 0.01);
        assertEquals("diameter '", 33.5, full[2], 0.3);
        assertEquals("magnitude", -12.6, full[4], 0.2);
    }
}
