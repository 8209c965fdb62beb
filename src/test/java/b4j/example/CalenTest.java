/*
 * Runs JUnit checks on the calendar module: date conversions both ways, year lengths and
 * postponements, parashot and joined pairs, holidays and fasts, Roch Hodech, the molad, the
 * tekoufot and the days of Birkat Halevana. Three helpers turn a Gregorian day, month and year
 * into an absolute day and pass it to _paracha or _fetes. Tests that depend on today's date first
 * call now(), which fixes DateTime.clock. The @After method puts the system clock back after every
 * test. Assertions compare the exact French strings the module builds, so any change to its tables
 * or wording shows up here.
 */
package b4j.example;

import static org.junit.Assert.*;

import anywheresoftware.b4a.keywords.DateTime;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Test;

/** The Hebrew-calendar module's rules, called as main calls them. */
public class CalenTest {
    /**
     * Absolute day with 1 on 1 January of year 1, so % 7 gives 0 on Sunday and 6 on Chabbat.
     */
    static long g(int d, int m, int y) {
        return calen._absolutefromgregorian(d, m, y);
    }

    /**
     * The result describes the Chabbat on or after the given date, not the date itself.
     */
    static String[] par(int d, int m, int y) {
        return calen._paracha(g(d, m, y));
    }

    /**
     * Only the name field, which is "" on an ordinary day.
     */
    static String fete(int d, int m, int y) {
        return calen._fetes(g(d, m, y))[0];
    }

    /**
     * The local time is placed in the system zone, so the fixed instant falls on the same civil
     * day whatever zone the machine uses.
     */
    static void now(String local) {
        ZoneId zone = ZoneId.systemDefault();
        DateTime.clock = Clock.fixed(LocalDateTime.parse(local).atZone(zone).toInstant(), zone);
    }

    /**
     * Without this reset a fixed clock from one test would remain in force for the tests after it.
     */
    @After
    public void systemClock() {
        DateTime.clock = Clock.systemDefaultZone();
    }

    @Test
    public void conversionsBothWays() {
        // Worked example for 16/12/2026: 16 + (367*12-362)/12 = 336, -2 for a common year after
        // February, and 739616 for 2025 whole years, giving 739966; 739966 % 7 = 3 gives Mercredi.
        assertEquals(739966, g(16, 12, 2026));
        assertEquals("16/12/2026", calen._gregorianfromabsolute(739966));
        assertEquals("Mercredi", calen._dayofweekfromabsolute(739966));
        assertEquals("Chabbat", calen._dayofweekfromabsolute(g(19, 12, 2026)));
        assertEquals("6 Tévet 5787", calen._hebrewfromabsolute(739966));
        assertArrayEquals(new int[] {6, 10, 5787}, calen._hmoisanneefromabsolute(739966));
        assertEquals(g(12, 9, 2026), calen._absolutefromhebrew(1, 7, 5787));
        assertEquals(g(22, 4, 2027), calen._absolutefromhebrew(15, 1, 5787));
        assertEquals(g(5, 12, 2026), calen._absolutefromhebrew(25, 9, 5787));
        assertEquals("1 Adar I 5784", calen._hebrewfromabsolute(g(10, 2, 2024)));
        assertEquals("1 Adar II 5784", calen._hebrewfromabsolute(g(11, 3, 2024)));
        assertEquals("10 Adar 5785", calen._hebrewfromabsolute(g(10, 3, 2025)));
        // Round-trips about 25,000 days through the Hebrew conversion and checks the Gregorian
        // string against java.time.
        for (long a = g(1, 1, 1990); a < g(1, 1, 2060); a++) {
            int[] h = calen._hmoisanneefromabsolute(a);
            assertEquals(a, calen._absolutefromhebrew(h[0], h[1], h[2]));
            // Absolute day 719163 is 01/01/1970, which is epoch day 0 in LocalDate.
            LocalDate d = LocalDate.ofEpochDay(a - 719163);
            assertEquals(String.format("%02d/%02d/%04d", d.getDayOfMonth(), d.getMonthValue(), d.getYear()),
                    calen._gregorianfromabsolute(a));
        }
        // "07:05" gives 7*60+5 = 425; 1470 minutes wraps past 24 h to "00:30".
        assertEquals(425, calen._heureenmin("07:05"));
        assertEquals("00:30", calen._minenheure(1470));
    }

    @Test
    public void yearLengthsAndPostponements() {
        // Every year must have one of the six lawful lengths and must not begin on Sunday,
        // Wednesday or Friday (abs % 7 of 0, 3 or 5).
        for (long y = 5600; y <= 6200; y++) {
            long rh = calen._absolutefromhebrew(1, 7, y), n = calen._absolutefromhebrew(1, 7, y + 1) - rh;
            assertTrue(y + ": " + n, n >= 353 && n <= 355 || n >= 383 && n <= 385);
            assertTrue(y + " begins on a forbidden day", rh % 7 != 0 && rh % 7 != 3 && rh % 7 != 5);
        }
        // One date for each postponement rule, then a full common year and a full leap year.
        assertEquals(g(16, 9, 2023), calen._absolutefromhebrew(1, 7, 5784)); // molad on Friday
        assertEquals(g(23, 9, 2025), calen._absolutefromhebrew(1, 7, 5786)); // molad after noon
        assertEquals(g(27, 9, 1984), calen._absolutefromhebrew(1, 7, 5745)); // GaTaRaD
        assertEquals(g(4, 10, 2005), calen._absolutefromhebrew(1, 7, 5766)); // BeTUTaKPaT
        assertEquals(355, calen._absolutefromhebrew(1, 7, 5786) - calen._absolutefromhebrew(1, 7, 5785));
        assertEquals(383, calen._absolutefromhebrew(1, 7, 5785) - calen._absolutefromhebrew(1, 7, 5784));
    }

    @Test
    public void parashotAndJoinedPairs() {
        assertEquals("Vayigach", par(19, 12, 2026)[0]);
        assertEquals("Vayaqhel", par(22, 3, 2025)[0]);
        assertEquals("Peqoudé", par(29, 3, 2025)[0]);
        assertEquals("Metsora", par(20, 4, 2024)[0]);
        assertEquals("Bemidbar", par(8, 6, 2024)[0]);
        // The joined reading runs from Matot's first verse to Masé'é's last; the haftara is taken
        // from the second parasha because Matot is not index 50.
        assertArrayEquals(new String[] {"Matot-Masé'é", "Bemidbar 30, 2 - 36, 13 : Vaydabber Moché el rachei hamatot",
                "Yirmeyahou 2, 4-28 ; 4, 1-2 : Chim'ou devar Adonaï", "", "1"}, par(3, 8, 2024));
        // Index 50 keeps its own haftara even when joined.
        assertArrayEquals(new String[] {"Nitsavim-Vayélekh", "Devarim 29, 9 - 31, 30 : Atem nitsavim",
                "Yecha'yahou 61, 10 - 63, 9 : Sos assis", "", "0"}, par(28, 9, 2024));
        assertEquals("Nitsavim", par(20, 9, 2025)[0]);
        assertEquals("'Houqat-Balaq", par(27, 6, 2026)[0]); // 7 Sivan 5786 is a Chabbat
        assertEquals("A'haré Mot", par(21, 4, 2035)[0]);
        assertEquals("Matot", par(28, 7, 2035)[0]);
        assertEquals("Masé'é", par(4, 8, 2035)[0]);
        assertEquals("Béréchit", par(10, 10, 2026)[0]);
        // a paracha read on a Wednesday is that of the Chabbat after
        assertEquals("Vayigach", calen._paracha(739966)[0]);
        // every year the joins bring Nitsavim before Roch Hachana and Devarim on Chabbat 'Hazon
        for (long y = 5700; y <= 5900; y++) {
            // c - (c+1) % 7 gives the last Chabbat on or before c: c itself on a Chabbat, or the
            // day before it on a Sunday.
            long c = calen._absolutefromhebrew(1, 7, y + 1) - 1;
            String[] p = calen._paracha(c - (c + 1) % 7);
            assertTrue(y + ": " + p[0], p[0].startsWith("Nitsavim"));
            c = calen._absolutefromhebrew(9, 5, y);
            p = calen._paracha(c - (c + 1) % 7);
            assertEquals(y + "", "Devarim", p[0]);
            assertEquals(y + "", "Chabbat 'Hazon", p[3]);
            // Two weeks before Devarim comes either Matot, or Pin'has after 17 Tammouz, which
            // takes Matot's haftara; in both cases it is Divré Yirmeyahou.
            assertTrue(y + "", calen._paracha(c - (c + 1) % 7 - 14)[2].contains("Divré Yirmeyahou"));
        }
    }

    @Test
    public void betweenRochHachanaAndSimhatTorahAndSpecialChabbatot() {
        // Chabbat Chouva is special index 0, so its own haftara replaces the parasha's.
        assertArrayEquals(new String[] {"Vayélekh", "Devarim 31, 1-30 : Vayélekh Moché",
                "Hochéa 14, 2-10 ; Mikha 7, 18-20 : Chouva Israël", "Chabbat Chouva", "0"}, par(27, 9, 2025));
        assertEquals("Haazinou", par(4, 10, 2025)[0]);
        // With Roch Hachana on Thursday (abs % 7 == 4), the first Chabbat goes straight to index
        // 52.
        assertEquals("Haazinou", par(5, 10, 2024)[0]); // Roch Hachana on Thursday: no Vayélekh
        assertArrayEquals(new String[] {"Tsav", "Vayiqra 6, 1 - 8, 36 : Tsav eth Aharon",
                "Yirmeyahou 7, 21 - 8, 3 ; 9, 22-23 : 'Olotékhem sefou", "Chabbat Hagadol", "0"}, par(12, 4, 2025));
        assertEquals("Chabbat Ha'hodech", par(29, 3, 2025)[3]);
        assertEquals("Ye'hezqel 45, 18 - 46, 15 : Ko amar Adonaï barichon", par(29, 3, 2025)[2]);
        assertEquals("Chabbat Para", par(22, 3, 2025)[3]);
        assertEquals("Chabbat Zakhor", par(23, 3, 2024)[3]); // Pourim on Sunday 24/03/2024, Adar II
        assertEquals("Chabbat Chekalim", par(9, 3, 2024)[3]);
        assertEquals("Chabbat Na'hamou", par(13, 8, 2022)[3]); // 9 Av 5782 on Chabbat
        assertEquals("", par(19, 12, 2026)[3]);
    }

    @Test
    public void holidaysOnChabbat() {
        // During Hol Hamoed on Chabbat, _fetes moves the day's offering to the second reading and
        // puts Reé ata omer first; _paracha then shortens the name to "HH" plus the rest after its
        // first 11 characters.
        assertArrayEquals(new String[] {"HH Souccot", "Chemot 33, 12 - 34, 26 : Reé ata omer",
                "Bemidbar 29, 23-28 : Ouvayom harevi'i", "", "0"}, par(11, 10, 2025));
        assertEquals("Roch Hachana 1er jour", par(12, 9, 2026)[0]);
        assertEquals("Yom Kippour", par(12, 10, 2024)[0]);
        String[] p = par(4, 4, 2026);
        assertEquals("HH Pessa'h\nChemot 33, 12 - 34, 26 : Reé ata omer", p[0] + "\n" + p[1]);
        // 'Hanouka on a Chabbat: the paracha is read, 'Hanouka is the maftir
        assertArrayEquals(new String[] {"'Hanouka 6e jour", "", "Bemidbar 7, 42-47 : Bayom hachichi", "1"},
                calen._fetes(g(20, 12, 2025)));
        assertEquals("Mikets", par(20, 12, 2025)[0]);
        assertEquals("'Hanouka 1er jour", fete(5, 12, 2026));
        assertEquals("'Hanouka 8e jour", fete(12, 12, 2026));
        assertEquals("", fete(13, 12, 2026));
        // the last day of Chavouot on a Chabbat reads from 'Asser te'asser, on a weekday from Kol habekhor
        assertEquals("Devarim 14, 22 - 16, 17 : 'Asser te'asser", calen._fetes(g(23, 5, 2026))[1]);
        assertEquals("Devarim 15, 19 - 16, 17 : Kol habekhor", calen._fetes(g(9, 4, 2026))[1]);
        // with Pessa'h on Thursday Pessol lekha is read on the Chabbat and the weekdays move up
        assertEquals("Chemot 13, 1-16 : Qadech li", calen._fetes(g(5, 4, 2026))[1]);
        assertEquals("Bemidbar 9, 1-14 : Vaydabber Adonaï el Moché", calen._fetes(g(7, 4, 2026))[1]);
        // Day 21 gives verses 3*21-34 = 29 to 34 and the fifth ordinal, chichi.
        assertEquals("Bemidbar 29, 29-34 : Ouvayom hachichi", calen._fetes(g(13, 10, 2025))[1]);
        assertEquals("Hochaâna Rabba", fete(13, 10, 2025));
        assertEquals("Sim'hat Torah", fete(15, 10, 2025));
        assertEquals("Pessa'h 1er jour", fete(22, 4, 2027));
        assertEquals("Lag Baômer", fete(5, 5, 2026));
        assertEquals("Tou Bichvat", fete(2, 2, 2026));
        // An ordinary day returns three empty strings and flag "0".
        assertArrayEquals(new String[] {"", "", "", "0"}, calen._fetes(g(16, 12, 2026)));
    }

    @Test
    public void postponedFasts() {
        assertEquals("Jeûne du 10 Teveth", fete(20, 12, 2026));
        assertEquals("Jeûne de Guédalia", fete(25, 9, 2025));
        // A fast that falls on Chabbat is kept on the Sunday after it; the Tammouz name starts
        // with a space because the module builds it that way.
        assertEquals("", fete(5, 10, 2024)); // 3 Tichri on Chabbat
        assertEquals("Jeûne de Guédalia", fete(6, 10, 2024));
        assertEquals("", fete(16, 7, 2022)); // 17 Tammouz on Chabbat
        assertEquals(" Jeûne du Dix-Sept Tammouz", fete(17, 7, 2022));
        assertEquals("", fete(6, 8, 2022));
        assertEquals("Tich'â Be Av", fete(7, 8, 2022));
        // The fast of Esther moves back to Thursday the 11th instead.
        assertEquals("Jeûne d'Esther", fete(21, 3, 2024)); // 13 Adar II on Chabbat: Thursday 11
        assertEquals("", fete(23, 3, 2024));
        assertEquals("Pourim", fete(24, 3, 2024));
        assertEquals("Jeûne d'Esther", fete(13, 3, 2025));
        assertEquals("1", calen._fetes(g(13, 3, 2025))[3]);
    }

    @Test
    public void rochHodechAndMevarekhim() {
        // A day is Roch Hodech when it is day 30 or day 1 of a month other than Tichri, so a
        // 30-day month gives two days.
        assertTrue(calen._isrochhodech(g(9, 1, 2027))); // 1 Chevat
        assertFalse(calen._isrochhodech(g(8, 1, 2027))); // 29 Tévet
        assertTrue(calen._isrochhodech(g(7, 2, 2027))); // 30 Chevat
        assertTrue(calen._isrochhodech(g(8, 2, 2027))); // 1 Adar I
        assertFalse(calen._isrochhodech(g(12, 9, 2026))); // 1 Tichri
        // on Roch Hodech Tévet during 'Hanouka the Roch Hodech reading comes first
        assertArrayEquals(new String[] {"'Hanouka 7e jour", "Bemidbar 28, 1-15 : Tsav eth bené",
                "Bemidbar 7, 48-53 : Bayom hachevi'i", "1"}, calen._fetes(g(21, 12, 2025)));
        // Wednesday leads to Chabbat 2 January; 1 Chevat on 9 January is within the next seven
        // days and 29 Tévet is not Roch Hodech, so the flag is "1".
        assertEquals("1", calen._paracha(g(30, 12, 2026))[4]);
        assertEquals("0", par(26, 12, 2026)[4]);
        // Sunday 1 Tévet follows 30 Kislev, which is itself Roch Hodech, so no first day falls
        // within the week.
        assertEquals("0", par(20, 12, 2025)[4]); // 30 Kislev: itself the first day of Roch Hodech
        assertEquals("1", par(29, 3, 2025)[4]); // Sunday 1 Nissan
        assertEquals("0", par(5, 9, 2026)[4]); // before Tichri
    }

    @Test
    public void moladTekoufaAndSheela() {
        // _molad(y, m) shows the molad of the month after m; in leap 5784 month 12 announces Adar
        // II, while in common 5785 it announces Nissan.
        assertEquals("Mercredi 09/12/2026 à 11 h 11 mn et 4 'halakim", calen._molad(5787, 9));
        assertEquals("Jeudi 07/01/2027 à 23 h 55 mn et 5 'halakim", calen._molad(5787, 10));
        assertEquals("Vendredi 15/09/2023 à 5 h 49 mn et 0 'halakim", calen._molad(5783, 6));
        assertEquals("Dimanche 10/03/2024 à 10 h 13 mn et 6 'halakim", calen._molad(5784, 12));
        assertEquals("Lundi 08/04/2024 à 22 h 57 mn et 7 'halakim", calen._molad(5784, 13));
        assertEquals("Chabbat 29/03/2025 à 7 h 46 mn et 1 'halakim", calen._molad(5785, 12));
        // Only the civil day that contains the tekoufa returns text; the day before and the day
        // after return "".
        assertEquals("Tekoufat Nissan à 18 h 00", calen._istekoufa(g(7, 4, 2009)));
        assertEquals("Tekoufat Tévet à 22 h 30", calen._istekoufa(g(6, 1, 2027)));
        assertEquals("", calen._istekoufa(g(5, 1, 2027)));
        assertEquals("", calen._istekoufa(g(7, 1, 2027)));
        // Every day of 5787 gives the same start date for the request for rain.
        assertEquals(g(4, 12, 2026), calen._sheela(calen._absolutefromhebrew(1, 7, 5787)));
        assertEquals(g(4, 12, 2026), calen._sheela(g(4, 12, 2026)));
        // tekoufat Tichri 2027 at 21 h belongs to 8 October, and 2028 is a leap year
        assertEquals("Tekoufat Tichri à 21 h 00", calen._istekoufa(g(7, 10, 2027)));
        assertEquals(g(5, 12, 2027), calen._sheela(g(1, 1, 2028)));
    }

    @Test
    public void birkatHaLevanaTimes() {
        // 16/12/2026 is 6 Tévet, so _isbirkat returns 6 and _moladprec gives Tévet's molad; adding
        // 7 days gives 16/12 at 11:11.
        now("2026-12-16T00:30");
        assertEquals(6, calen._isbirkat());
        assertEquals("Mercredi 09/12/2026 à 11 h 11 mn et 4 'halakim", calen._moladprec());
        assertArrayEquals(new long[] {g(16, 12, 2026) * 1440 + 11 * 60 + 11, 11, 11},
                calen._parsemol(calen._moladprec(), 7, false));
        now("2026-12-22T12:00");
        assertEquals(12, calen._isbirkat());
        // 14 days plus 18 h 22 mn after 9/12 at 11:11 gives 24/12 at 05:33.
        assertArrayEquals(new long[] {g(24, 12, 2026) * 1440 + 5 * 60 + 33, 5, 33},
                calen._parsemol(calen._moladprec(), 14, true));
        now("2026-12-25T12:00");
        assertEquals(15, calen._isbirkat());
        // From day 16 of the month, _isbirkat returns 0.
        now("2026-12-26T12:00");
        assertEquals(0, calen._isbirkat());
        now("2027-01-08T12:00"); // 29 Tévet: still the molad of Tévet
        assertEquals("Mercredi 09/12/2026 à 11 h 11 mn et 4 'halakim", calen._moladprec());
    }
}
