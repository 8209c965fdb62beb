/*
 * Drives the program's main module on the JavaFX thread and checks the text and background colour
 * of its labels. startFx starts JavaFX once, makes a temporary folder the program's folder through
 * user.dir, and runs appstart with the timer stopped. fx carries each call onto the JavaFX thread
 * and waits for it. Each tick test fixes DateTime.clock at a local time in Paris and calls
 * _timer1_tick directly, so the labels depend only on that instant. The static fields of main, the
 * stage and the clock are shared by all tests and outlive each one.
 */
package b4j.example;

import static org.junit.Assert.*;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import meldevo.libs.Astro;

import org.junit.BeforeClass;
import org.junit.Test;

/** What the window shows, through main as the program runs it: appstart on a Form, then the tick. */
public class MainTest {
    /**
     * Every tick, and the clock fixed before the timed start, is read as a local time in this
     * zone; 12:00 in December here is 11:00 UTC.
     */
    static final ZoneId PARIS = ZoneId.of("Europe/Paris");
    /**
     * Background colours in the form bg cuts out of a label's inline style, rgba with an alpha of
     * 1.0, compared as plain strings.
     */
    static final String BLUE = "rgba(133,229,254,1.0)", GREY = "rgba(211,211,211,1.0)", CYAN = "rgba(0,255,255,1.0)",
            YELLOW = "rgba(255,255,0,1.0)", WHITE = "rgba(255,255,255,1.0)";
    /**
     * Temporary folder made the program's folder through user.dir, so Coord.txt is read, written
     * and deleted there.
     */
    static Path dir;
    /**
     * Stage of the latest appstart; each call replaces it, so the window checks read the start
     * made last.
     */
    static Stage stage;

    @BeforeClass
    public static void startFx() throws Exception {
        // Platform.startup may run only once per process, hence @BeforeClass; runLater in fx needs
        // it first.
        Platform.startup(() -> { });
        dir = Files.createTempDirectory("calendrier");
        // File.getDirApp reads this property, so it has to be set before main starts.
        System.setProperty("user.dir", dir.toString());
        main.initializeProcessGlobals();
        // One start with the timer off gives the tick tests their labels and a stopped timer
        // before any of them runs.
        appstart(false);
    }

    /**
     * Queues call on the JavaFX thread and blocks until it has run, giving back its value. It must
     * not be called from the JavaFX thread itself: get would then wait for a task queued behind
     * the caller.
     */
    static <T> T fx(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        Platform.runLater(task);
        try {
            return task.get();
        } catch (ExecutionException e) {
            // Unwraps the ExecutionException so a test sees the program's own exception, as the
            // NumberFormatException check in the first test needs.
            throw (Exception) e.getCause();
        }
    }

    /** Starts the program on a new Form; the tests tick by hand unless the timer is to run. */
    static void appstart(boolean timer) throws Exception {
        fx(() -> {
            Form form = new Form();
            stage = new Stage();
            form.initWithStage(main.ba, stage, 1250.0, 678.0);
            try {
                // BA.raiseEvent finds the sub by its lower-cased name and passes the form and an
                // empty argument array.
                return main.ba.raiseEvent(null, "appstart", form, new String[0]);
            } finally {
                // In finally so the timer is set as asked even when appstart throws, as it does
                // for the bad Coord.txt.
                main._timer1.setEnabled(timer);
            }
        });
    }

    /** Runs the tick at that local time in Paris, today shown. */
    static void tick(String at) throws Exception {
        // A fixed clock makes every getNow in the tick give the same instant:
        // "2026-12-16T12:00:00" in Paris is 11:00 UTC, winter time there being an hour ahead.
        DateTime.clock = Clock.fixed(LocalDateTime.parse(at).atZone(PARIS).toInstant(), PARIS);
        fx(() -> main._timer1_tick());
    }

    static String text(LabelWrapper label) {
        return label.getText();
    }

    static String bg(LabelWrapper label) {
        String style = label.getObject().getStyle();
        // 22 is the length of "-fx-background-color: ", so at is the first character of the value,
        // which runs to the next ';'. With no such property indexOf gives -1 and at 21, so the
        // slice comes from the wrong place instead of failing at once.
        int at = style.indexOf("-fx-background-color: ") + 22;
        return style.substring(at, style.indexOf(';', at));
    }

    @Test
    public void startReadsOrWritesCoordinatesAndOpensTheWindow() throws Exception {
        Path coord = dir.resolve("Coord.txt");
        // The first line is not a number, so the start's parse throws NumberFormatException naming
        // the bad text.
        Files.writeString(coord, "abc\n2.5");
        try {
            appstart(false);
            fail("a Coord.txt of words must stop the start");
        } catch (NumberFormatException e) {
            assertTrue(e.getMessage().contains("abc"));
        }
        Files.writeString(coord, "31.778\n35.235");
        appstart(false);
        // Delta 0: the file's numbers must come through exactly as written.
        assertEquals(31.778, main._lati, 0);
        assertEquals(35.235, main._longi, 0);
        // Without the file, the next start writes the default coordinates into it.
        Files.delete(coord);
        // Fixed before the timed start so the running timer's ticks show 16/12/2026 on label1.
        DateTime.clock = Clock.fixed(LocalDateTime.parse("2026-12-16T12:00:00").atZone(PARIS).toInstant(), PARIS);
        appstart(true);
        assertEquals("48.83329\n2.49515", Files.readString(coord, StandardCharsets.UTF_8));
        assertEquals(48.83329, main._lati, 0);
        assertEquals(2.49515, main._longi, 0);
        // isShowing is read on the JavaFX thread through fx.
        assertTrue(fx(() -> stage.isShowing()));
        assertEquals(StageStyle.UTILITY, stage.getStyle());
        Parent root = stage.getScene().getRoot();
        assertEquals(1250, stage.getScene().getWidth(), 0);
        assertEquals(678, stage.getScene().getHeight(), 0);
        assertEquals(44, root.getChildrenUnmodifiable().size());
        assertTrue(root.getStyle().contains("Files/back.bmp"));
        assertEquals(812, main._label11.getObject().getLayoutX(), 0);
        assertEquals(650, main._roch.getObject().getLayoutX(), 0);
        assertEquals("Âlot hacha'har", text(main._alot));
        // The running timer fills label1 on the JavaFX thread; this waits up to 30 × 100 ms = 3 s
        // for it before asserting.
        for (int i = 0; i < 30 && text(main._label1).isEmpty(); i++) Thread.sleep(100);
        assertEquals("the timer fills the window", "MERCREDI : 6 Tévet 5787  =  16/12/2026", text(main._label1));
        // Stops the timer again so that the other tests' hand ticks alone change the labels.
        fx(() -> { main._timer1.setEnabled(false); return null; });
    }

    @Test
    public void anOrdinaryDayFillsEveryLabel() throws Exception {
        // Each tick test sets _flag before its first tick, because main's static state carries
        // over between tests, whose order JUnit does not promise.
        main._flag = true;
        tick("2026-12-16T12:00:00");
        assertEquals("MERCREDI : 6 Tévet 5787  =  16/12/2026", text(main._label1));
        assertEquals(BLUE, bg(main._label1));
        assertTrue(text(main._label3).startsWith("Vayigach\n"));
        assertTrue(text(main._parac).startsWith("Vay'hi"));
        assertEquals("12:00:00", text(main._heure));
        assertEquals("Birkat haLevana à partir du : 16/12/2026 à 11 h 11 mn", text(main._roch));
        // 16 December is 6 Tévet, so the fast of 10 Tévet is four days on, on 20 December, the day
        // aFastIsReadAndMarked ticks.
        assertEquals("Jeûne du 10 Teveth dans 4 jours", text(main._label8));
        assertEquals("", text(main._label11));
        assertEquals("Pas de lecture spéciale", text(main._label10));
        assertEquals("Barekh 'Alénou", text(main._barekh));
        assertEquals("Machiv haroua'H ouMorid ha Guechem", text(main._morid));
        assertEquals("", text(main._label7));
        Astro astro = new Astro();
        // The expected times come from the same Astro call with the same coordinates and offset 1,
        // so the labels must show Sun's two strings unchanged. The startsWith checks pin those
        // strings to the morning and the afternoon.
        String[] sun = astro.Sun(16, 12, 2026, 48.83329, 2.49515, 1);
        assertEquals(sun[0], text(main._nets));
        assertEquals(sun[1], text(main._chkia));
        assertTrue(text(main._nets).startsWith("08:3"));
        assertTrue(text(main._chkia).startsWith("16:5"));
        assertEquals(YELLOW, bg(main._net));
        assertEquals(WHITE, bg(main._chki));
        // Read as a number, with 1.5 either side of 17 allowed.
        assertEquals(17, Double.parseDouble(text(main._proc)), 1.5);
        assertTrue(text(main._label12).startsWith("Fin du Chémâ (Maguen Avraham) : "));
    }

    @Test
    public void aFastIsReadAndMarked() throws Exception {
        main._flag = true;
        // 6 Tévet on the 16th plus four days gives 10 Tévet on the 20th, the fast itself.
        tick("2026-12-20T12:00:00");
        assertEquals("Jeûne du 10 Teveth", text(main._label11));
        assertTrue(text(main._label10).length() > 10);
        assertEquals(CYAN, bg(main._tsete));
        assertEquals(CYAN, bg(main._label13));
        // On the next day the fast's colour has gone from _tsete.
        tick("2026-12-21T12:00:00");
        assertNotEquals(CYAN, bg(main._tsete));
    }

    @Test
    public void birkatHaLevanaEndsAtTheMoladPlusHalfAMonth() throws Exception {
        main._flag = true;
        // On the 22nd the window shows when the period ends, 24/12/2026 at 05:33.
        tick("2026-12-22T12:00:00");
        assertEquals("Birkat haLevana jusqu'au : 24/12/2026 à 05 h 33 mn", text(main._roch));
        // 06:00 on the 24th is past that 05:33 end, so the line is empty.
        tick("2026-12-24T06:00:00");
        assertEquals("", text(main._roch));
        tick("2026-03-30T12:00:00"); // the end falls in the next month, on a lower day number
        assertEquals("Birkat haLevana jusqu'au : 02/04/2026 à 10 h 56 mn", text(main._roch));
    }

    @Test
    public void rochHodechWithinAWeekIsAnnounced() throws Exception {
        main._flag = true;
        // 5 January 2027 is a Tuesday, 20 days after Wednesday 16 December 2026, so the Saturday
        // named is four days on.
        tick("2027-01-05T12:00:00");
        assertEquals("Roch Hodech : CHABBAT prochain", text(main._roch));
        tick("2027-02-03T12:00:00");
        assertEquals("Roch Hodech : DIMANCHE et LUNDI prochains", text(main._roch));
    }

    @Test
    public void tekoufaAndBarekhAlenouAreAnnounced() throws Exception {
        main._flag = true;
        tick("2027-01-06T12:00:00");
        assertEquals("Tekoufat Tévet à 22 h 30", text(main._label11));
        tick("2026-12-04T12:00:00");
        assertEquals("À Ârbith dire Barekh Âlénou", text(main._label11));
    }

    @Test
    public void omerAndErevRochHachana() throws Exception {
        main._flag = true;
        tick("2027-05-09T12:00:00");
        // Day 17 of the Omer is shown as 2 weeks and 3 days, since 17 = 2 × 7 + 3.
        assertEquals("Ômer 17 ème jour (2 + 3)", text(main._label7));
        tick("2027-10-01T12:00:00");
        assertEquals("Êrev Roch Hachana", text(main._label7));
    }

    @Test
    public void theMoladIsShownInAWeekOfChabbatMevarekhim() throws Exception {
        main._flag = true;
        tick("2026-12-30T12:00:00");
        // Ticked on Wednesday 30 December; the molad shown falls on Thursday of the following
        // week.
        assertEquals("Molad : Jeudi 07/01/2027 à 23 h 55 mn et 5 'halakim", text(main._label8));
    }

    @Test
    public void afterChabbatTimeTomorrowIsShownUntilMidnight() throws Exception {
        main._flag = true;
        // At 18:30 on Friday 18 December the window already shows Saturday 19/12, 9 Tévet (6 Tévet
        // plus three days), in grey. The asserts follow the second of two ticks a second apart.
        tick("2026-12-18T18:30:00");
        tick("2026-12-18T18:30:01");
        assertEquals("CHABBAT : 9 Tévet 5787  =  19/12/2026", text(main._label1));
        assertEquals(GREY, bg(main._label1));
        // After midnight the date really is the 19th, so the same text comes back in blue.
        tick("2026-12-19T00:30:00");
        tick("2026-12-19T00:30:01");
        assertEquals("CHABBAT : 9 Tévet 5787  =  19/12/2026", text(main._label1));
        assertEquals(BLUE, bg(main._label1));
    }
}
