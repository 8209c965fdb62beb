/*
 * Runs a JavaFX desktop window that shows, once a second, the Gregorian and Hebrew date, weekly
 * readings, sun-based times of day and prayer insertions for a location read from Coord.txt.
 * JavaFX calls start, which builds the shared globals and a Form, then raises the appstart event
 * handled by _appstart. _appstart loads the coordinates and layout and starts a one-second timer
 * whose handler, _timer1_tick, recomputes everything from the clock. All state lives in static
 * fields. _flag is the one value carried from tick to tick: it decides whether the display shows
 * today or tomorrow.
 */
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;

import de.amberhome.locale.AHTimezone;

import meldevo.libs.Astro;

import javafx.application.Application;
import javafx.scene.Node;
import javafx.stage.Screen;
import javafx.stage.Stage;

/**
 * JavaFX Application subclass used as the program's entry point; apart from mostCurrent, all its
 * members are static and share one BA context.
 */
public class main extends Application {
    public static main mostCurrent = new main();
    /**
     * Event context for the package and this class; both start and the timer route their events
     * through it.
     */
    public static BA ba = new FxBA("b4j.example", "b4j.example.main", null);

    static {
        // Registers this class's handler methods with the context so that events such as appstart,
        // raised by name, can reach them.
        ba.loadHtSubs(main.class);
        // Only when the context's class name ends in ShellBA are the SHELL and CREATE events
        // raised here, passing the context itself with CREATE.
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.main", ba);
        }
    }

	public static Common __c = null;
	public static JFX _fx = null;
	public static anywheresoftware.b4j.objects.Form _mainform = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _label1 = null;
	public static Timer _timer1 = null;
	public static Astro _ast = null;
	public static File.TextReaderWrapper _reader = null;
	/**
	 * True while the display shows the current day; false once the evening time from zenith 98.5
	 * has passed, which moves the displayed date to tomorrow.
	 */
	public static boolean _flag = false;
	public static jstringfunctions _st = null;
	public static de.amberhome.locale.AHTimezone _tz = null;
	/**
	 * Latitude and longitude in decimal degrees, parsed from the first two lines of Coord.txt in
	 * _appstart and passed to every sun calculation.
	 */
	public static double _lati = 0;
	public static double _longi = 0;
	public static anywheresoftware.b4j.objects.LabelWrapper _label3 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _label2 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _heure = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _label7 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _label4 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _label5 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _label6 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _label8 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _alot = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _label13 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _tali = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _tal = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _net = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _nets = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _finc = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _finche = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _funt = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _finte = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _hats = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _hat = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _minge = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _ming = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _minke = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _mink = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _pla = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _plag = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _allum = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _allu = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _chki = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _chkia = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _tsete = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _tset = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _chabb = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _chab = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _label9 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _label10 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _label11 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _proc = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _roch = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _label12 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _parac = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _barekh = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _morid = null;
	public static b4j.example.dateutils _dateutils = null;
	public static b4j.example.cssutils _cssutils = null;
	public static b4j.example.calen _calen = null;
	/**
	 * Guards initializeProcessGlobals so that the globals are built only once per process.
	 */
	private static boolean processGlobalsRun;

public static Class<?> getObject() {
    return main.class;
}
public static void main(String[] args) {
    launch(args);
}
/**
 * JavaFX entry point, called on the FX thread. The globals must exist before the Form and the
 * appstart event, because _appstart writes into fields that _process_globals creates; any failure
 * here is printed and ends the process with status 1.
 */
public void start(Stage stage) {
    try {
        // Set before any window is rendered, so that text is drawn without LCD subpixel smoothing.
        System.setProperty("prism.lcdtext", "false");
        FxBA.application = this;
        // Scales the layout units to the primary screen's DPI before the form is built.
        Common.setDensity(Screen.getPrimary().getDpi());
        Common.LogDebug("Program started.");
        initializeProcessGlobals();
        Form form = new Form();
        // Wraps the JavaFX stage in a Form with an initial size of 1250 by 678.
        form.initWithStage(ba, stage, 1250.0, 678.0);
        // Dispatches to _appstart, passing the new form and the raw command-line arguments as a
        // String array.
        ba.raiseEvent(null, "appstart", form, getParameters().getRaw().toArray(new String[0]));
    } catch (Throwable e) {
        BA.printException(e, true);
        System.exit(1);
    }
}
	// Returns {azimuth, elevation} of the sun in degrees for the given position and time
	public static double[] _sunposition(double _latin,double _lonin,long _t) throws Exception{
double _pi = 0;
double _radconv = 0;
double _earthmeanradiuskm = 0;
double _astronomicalunitkm = 0;
double _tza = 0;
long _tm = 0L;
double _hours = 0;
double _mthterm = 0;
double _jd = 0;
double _n = 0;
double _omega = 0;
double _l = 0;
double _g = 0;
double _lambda = 0;
double _epsilon = 0;
double _sinlambda = 0;
double _alpha = 0;
double _delta = 0;
double _hangle = 0;
double _lat = 0;
double _coslat = 0;
double _sinlat = 0;
double _coshangle = 0;
double _e = 0;
double _z = 0;
double[] _res = new double[2];
_pi = Common.cPI;
// Multiply by this to turn degrees into radians and divide by it to turn radians back; 180 degrees
// gives pi.
_radconv = _pi/(double)180;
_earthmeanradiuskm = 6371.01;
_astronomicalunitkm = 149597890;
// Offset of the default time zone in hours, taken at the current moment rather than at _t.
_tza = Common.DateTime.getTimeZoneOffset();
// time of day is taken in UTC, the date from the local time
_tm = _t-(long) (_tza*3600000);
// Fractional UTC hour of day; for example, with a +2 offset and a local time of 14:30:00, _tm
// shows 12:30:00 and _hours is 12.5.
_hours = Common.DateTime.GetHour(_tm)+Common.DateTime.GetMinute(_tm)/(double)60+Common.DateTime.GetSecond(_tm)/(double)3600;
// days since the J2000 epoch
_mthterm = (Common.DateTime.GetMonth(_t)-14)/(double)12;
_jd = 1461*(Common.DateTime.GetYear(_t)+4800+_mthterm)/(double)4;
_jd = _jd+367*(Common.DateTime.GetMonth(_t)-2-12*_mthterm)/(double)12;
_jd = _jd-3*((Common.DateTime.GetYear(_t)+4900+_mthterm)/(double)100)/(double)4;
_jd = _jd+Common.DateTime.GetDayOfMonth(_t)-32075-0.5+_hours/(double)24-2451545;
_n = _jd;
// Day-count-based terms in radians: a node angle used for nutation, the sun's mean longitude and
// its mean anomaly, each growing linearly with _n.
_omega = 2.1429-0.0010394594*_n;
_l = 4.895063+0.017202791698*_n;
_g = 6.24006+0.0172019699*_n;
_lambda = _l+0.03341607*Common.Sin(_g)+0.00034894*Common.Sin(2*_g)-0.0001134-0.0000203*Common.Sin(_omega);
// Ecliptic longitude of the sun, corrected by the mean anomaly terms, and the obliquity of the
// ecliptic, all in radians.
_epsilon = 0.4090928-0.0000000062140*_n+0.0000396*Common.Cos(_omega);
_sinlambda = Common.Sin(_lambda);
// Right ascension from the ecliptic longitude; atan2 returns a value in (-pi, pi], so negative
// results are shifted into [0, 2pi).
_alpha = Common.ATan2(Common.Cos(_epsilon)*_sinlambda,Common.Cos(_lambda));
if ((_alpha<0)) { 
_alpha = _alpha+2*_pi;};
// Declination of the sun in radians.
_delta = Common.ASin(Common.Sin(_epsilon)*_sinlambda);
// Local hour angle: sidereal time in hours is turned into degrees (times 15), the east-positive
// longitude is added, and the result is converted to radians before the right ascension is
// subtracted.
_hangle = ((6.6974243242+0.0657098283*_n+_hours)*15+_lonin)*_radconv-_alpha;
_lat = _latin*_radconv;
_coslat = Common.Cos(_lat);
_sinlat = Common.Sin(_lat);
_coshangle = Common.Cos(_hangle);
// Zenith angle in radians from the spherical law of cosines; its complement becomes the elevation.
_e = Common.ACos(_coslat*_coshangle*Common.Cos(_delta)+Common.Sin(_delta)*_sinlat);
// Azimuth from atan2, shifted into [0, 2pi) and then turned into degrees, so the first result lies
// in [0, 360).
_z = Common.ATan2(-Common.Sin(_hangle),Common.Tan(_delta)*_coslat-_sinlat*_coshangle);
if ((_z<0.0)) { 
_z = _z+(_pi*2);};
_z = _z/(double)_radconv;
// parallax correction
_e = (_e+(_earthmeanradiuskm/(double)_astronomicalunitkm)*Common.Sin(_e))/(double)_radconv;
_res[(int) (0)] = _z;
// Elevation in degrees: positive above the horizon and negative below it, as shown by the tick's
// _proc label.
_res[(int) (1)] = (90-_e);
return _res;
}
/**
 * Ignores both arguments and returns true for every uncaught error.
 */
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
return true;
}
/**
 * Handler for the appstart event raised by start. It enables the one-second timer, makes the first
 * tick show today, reads the coordinates and shows the form.
 */
public static String  _appstart(anywheresoftware.b4j.objects.Form _form,String[] _args) throws Exception{
String _la = "";
String _lo = "";
_mainform = _form;
// Each second, the timer raises the Timer1 event, which is handled by _timer1_tick.
_timer1.Initialize(ba,"Timer1",(long) (1000));
_timer1.setEnabled(true);
_flag = true;
// The string helpers and the time-zone object must be ready before the first tick, because the
// tick calls both.
_st._initialize(ba);
_tz.Initialize();
// default coordinates written on first start
if (Common.Not(Common.File.Exists(Common.File.getDirApp(),"Coord.txt"))) { 
Common.File.WriteString(Common.File.getDirApp(),"Coord.txt","48.83329"+BA.ObjectToString(Character.valueOf(Common.Chr((int) (10))))+"2.49515");};
// Coord.txt holds the latitude on its first line and the longitude on its second. A missing or
// non-numeric line makes Double.parseDouble throw, and _appstart then fails.
_reader.Initialize((java.io.InputStream)(Common.File.OpenInput(Common.File.getDirApp(),"Coord.txt").getObject()));
_la = _reader.ReadLine();
_lo = _reader.ReadLine();
_reader.Close();
_lati = Double.parseDouble(_la);
_longi = Double.parseDouble(_lo);
// The tick slices the day, month and year out of DateTime.Date by fixed positions, and it compares
// date strings from _calen with it, so it depends on this exact dd/MM/yyyy layout.
Common.DateTime.setDateFormat("dd/MM/yyyy");
// The layout supplies the labels that the tick writes into; a label missing from it leaves the
// matching field without a node.
_mainform.getRootPane().LoadLayout(ba,"maforme");
// The window background is the image back.bmp from the assets folder, referenced by its URI in an
// inline style.
_mainform.getRootPane().setStyle("-fx-background-image: url('"+Common.File.GetUri(Common.File.getDirAssets(),"back.bmp")+"');");
_mainform.SetFormStyle("UTILITY");
_mainform.Show();
return "";
}
/**
 * Builds the static state of each module once, in the order dateutils, cssutils, main, calen; a
 * checked exception from any of them is rethrown as a RuntimeException.
 */
public static void  initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
b4j.example.dateutils._process_globals();
b4j.example.cssutils._process_globals();
main._process_globals();
b4j.example.calen._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Creates a new wrapper object for each global and resets _flag and the coordinates. _appstart
 * later sets these from the timer setup and Coord.txt.
 */
public static String  _process_globals() throws Exception{
_fx = new JFX();
_mainform = new anywheresoftware.b4j.objects.Form();
_label1 = new anywheresoftware.b4j.objects.LabelWrapper();
_timer1 = new Timer();
_ast = new Astro();
_reader = new File.TextReaderWrapper();
_flag = false;
_st = new jstringfunctions();
_tz = new de.amberhome.locale.AHTimezone();
_lati = 0;
_longi = 0;
_label3 = new anywheresoftware.b4j.objects.LabelWrapper();
_label2 = new anywheresoftware.b4j.objects.LabelWrapper();
_heure = new anywheresoftware.b4j.objects.LabelWrapper();
_label7 = new anywheresoftware.b4j.objects.LabelWrapper();
_label4 = new anywheresoftware.b4j.objects.LabelWrapper();
_label5 = new anywheresoftware.b4j.objects.LabelWrapper();
_label6 = new anywheresoftware.b4j.objects.LabelWrapper();
_label8 = new anywheresoftware.b4j.objects.LabelWrapper();
_alot = new anywheresoftware.b4j.objects.LabelWrapper();
_label13 = new anywheresoftware.b4j.objects.LabelWrapper();
_tali = new anywheresoftware.b4j.objects.LabelWrapper();
_tal = new anywheresoftware.b4j.objects.LabelWrapper();
_net = new anywheresoftware.b4j.objects.LabelWrapper();
_nets = new anywheresoftware.b4j.objects.LabelWrapper();
_finc = new anywheresoftware.b4j.objects.LabelWrapper();
_finche = new anywheresoftware.b4j.objects.LabelWrapper();
_funt = new anywheresoftware.b4j.objects.LabelWrapper();
_finte = new anywheresoftware.b4j.objects.LabelWrapper();
_hats = new anywheresoftware.b4j.objects.LabelWrapper();
_hat = new anywheresoftware.b4j.objects.LabelWrapper();
_minge = new anywheresoftware.b4j.objects.LabelWrapper();
_ming = new anywheresoftware.b4j.objects.LabelWrapper();
_minke = new anywheresoftware.b4j.objects.LabelWrapper();
_mink = new anywheresoftware.b4j.objects.LabelWrapper();
_pla = new anywheresoftware.b4j.objects.LabelWrapper();
_plag = new anywheresoftware.b4j.objects.LabelWrapper();
_allum = new anywheresoftware.b4j.objects.LabelWrapper();
_allu = new anywheresoftware.b4j.objects.LabelWrapper();
_chki = new anywheresoftware.b4j.objects.LabelWrapper();
_chkia = new anywheresoftware.b4j.objects.LabelWrapper();
_tsete = new anywheresoftware.b4j.objects.LabelWrapper();
_tset = new anywheresoftware.b4j.objects.LabelWrapper();
_chabb = new anywheresoftware.b4j.objects.LabelWrapper();
_chab = new anywheresoftware.b4j.objects.LabelWrapper();
_label9 = new anywheresoftware.b4j.objects.LabelWrapper();
_label10 = new anywheresoftware.b4j.objects.LabelWrapper();
_label11 = new anywheresoftware.b4j.objects.LabelWrapper();
_proc = new anywheresoftware.b4j.objects.LabelWrapper();
_roch = new anywheresoftware.b4j.objects.LabelWrapper();
_label12 = new anywheresoftware.b4j.objects.LabelWrapper();
_parac = new anywheresoftware.b4j.objects.LabelWrapper();
_barekh = new anywheresoftware.b4j.objects.LabelWrapper();
_morid = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
/**
 * Timer handler that redraws the whole window on every tick from the clock, _flag, the coordinates
 * and _calen. Each time label turns yellow once the current minute reaches its time and stays
 * white before that. When the evening 98.5 time has passed, _flag becomes false and the next ticks
 * show tomorrow.
 */
public static String  _timer1_tick() throws Exception{
long _dt = 0L;
String _dt2 = "";
int _dd = 0;
int _mm = 0;
int _yy = 0;
long _absdate = 0L;
String[] _parachaarr = null;
int _birkat = 0;
long[] _longmap = null;
long _birkatmin = 0L;
long _birkatday = 0L;
String _today = "";
int[] _hmois = null;
long _nowmin = 0L;
long _day = 0L;
int _month = 0;
int _year = 0;
int _offsethours = 0;
String[] _sun = null;
long _zen1 = 0L;
long _zen2 = 0L;
long _zen2b = 0L;
double _lever = 0;
long _coucher = 0L;
String _time = "";
String _rochnext = "";
int _found = 0;
int _v = 0;
long _absday = 0L;
String[] _fete = null;
String _hyear = "";
long _sheelastart = 0L;
long _sheelanext = 0L;
long _omerdebut = 0L;
long _omerfin = 0L;
String _omer = "";
String[] _fetejour = null;
String[] _next = null;
String _fetemarq = "";
// the displayed day moves to tomorrow once Shabbat/holiday has ended (flag false)
if (_flag) { 
_dt = Common.DateTime.getNow();}
else {
_dt = Common.DateTime.Add(Common.DateTime.getNow(),(int) (0),(int) (0),(int) (1));};
// _dt2 is in dd/MM/yyyy form; for "05/03/2024", the left two characters give 5, the two starting
// at position 4 give 3, and the right four give 2024.
_dt2 = Common.DateTime.Date(_dt);
_dd = (int) (_st._val(_st._left(_dt2,(long) (2))));
_mm = (int) (_st._val(_st._mid(_dt2,(int) (4),(int) (2))));
_yy = (int) (_st._val(_st._right(_dt2,(long) (4))));
_absdate = _calen._absolutefromgregorian(_dd,_mm,_yy);
// Light grey marks a display of tomorrow; the light blue ARGB(255,133,229,254) marks the current
// day.
if (Common.Not(_flag)) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _label1.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.LightGray));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _label1.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.ARGB((int) (255),(int) (133),(int) (229),(int) (254))));};
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _label1.getObject()),"-fx-text-alignment","CENTER");
_label1.setText(_calen._dayofweekfromabsolute(_absdate).toUpperCase()+" : "+_calen._hebrewfromabsolute(_absdate)+"  =  "+_dt2);
// Elements 0 and 1 fill _label3 and elements 2 and 3 fill _label5, each pair on two lines; element
// 4 equal to "1" later turns on the molad line.
_parachaarr = _calen._paracha(_absdate);
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _label3.getObject()),"-fx-text-alignment","CENTER");
_label3.setText(_parachaarr[(int) (0)]+"\n"+_parachaarr[(int) (1)]);
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _label5.getObject()),"-fx-text-alignment","CENTER");
_label5.setText(_parachaarr[(int) (2)]+"\n"+_parachaarr[(int) (3)]);
// _dt is taken again for the clock below; it is shifted by one day while _flag is false, so its
// date matches the one shown above.
if (_flag) { 
_dt = Common.DateTime.getNow();}
else {
_dt = Common.DateTime.Add(Common.DateTime.getNow(),(int) (0),(int) (0),(int) (1));};
// A result of 0 clears the line. Values 1 to 9 show the start of Birkat haLevana, built from
// _parsemol with 7 and false. Larger values show the end, built with 14 and true, which the
// current date and time may hide.
_birkat = _calen._isbirkat();
if (_birkat==0) { 
_roch.setText("");}
else if (_birkat<=9) { 
_longmap = _calen._parsemol(_calen._moladprec(),(long) (7),false);
_birkatmin = _longmap[(int) (0)];
// Drops the minutes within the hour; for example, 3,000,125 becomes 3,000,120.
_birkatmin = (long) (_birkatmin-(_birkatmin%60));
// Minutes are divided by 1440 to give the absolute day number; for example, 2,880,000 minutes
// gives day 2000.
_birkatday = (long) (Common.Floor((_birkatmin-(_birkatmin%24))/(double)1440));
// Hours and minutes come from elements 1 and 2 of the parsed molad, each padded to two digits.
_roch.setText("Birkat haLevana à partir du : "+_calen._gregorianfromabsolute(_birkatday)+" à "+Common.NumberFormat(_longmap[(int) (1)],(int) (2),(int) (0))+" h "+Common.NumberFormat(_longmap[(int) (2)],(int) (2),(int) (0))+" mn");
 }else {
_birkatmin = _calen._parsemol(_calen._moladprec(),(long) (14),true)[(int) (0)];
// The label first holds only the minutes. For birkatmin = 100,000, this gives "40 mn"; the value
// is then truncated to 99,960, and 99,960 / 60 % 24 = 10 adds "10 h " in front, giving "10 h 40
// mn".
_roch.setText(Common.NumberFormat((double) ((_birkatmin%60)),(int) (2),(int) (0))+" mn");
_birkatmin = (long) (_birkatmin-(_birkatmin%60));
_roch.setText(Common.NumberFormat((double) ((_birkatmin/60%24)),(int) (2),(int) (0))+" h "+_roch.getText());
_birkatday = (long) (Common.Floor((_birkatmin-(_birkatmin%24))/(double)1440));
_today = Common.DateTime.Date(Common.DateTime.getNow());
// Characters 0-1 and 5-6 of "HH h MM mn" are the hour and the minute. The line is cleared when the
// end date is today and the current HH:mm is already later than that time.
if ((_calen._gregorianfromabsolute(_birkatday)).compareTo(_today)==0 && _calen._heureenmin(Common.DateTime.Time(Common.DateTime.getNow()).substring((int) (0),(int) (5)))>_calen._heureenmin(_roch.getText().substring((int) (0),(int) (2))+":"+_roch.getText().substring((int) (5),(int) (7)))) { 
_roch.setText("");}
else if (Common.DateTime.DateParse(_calen._gregorianfromabsolute(_birkatday))>=Common.DateTime.DateParse(_today)) { 
_roch.setText("Birkat haLevana jusqu'au : "+_calen._gregorianfromabsolute(_birkatday)+" à "+_roch.getText());
 }else {
_roch.setText("");
 };
 };
_heure.setText(Common.DateTime.Time(_dt));
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _label8.getObject()),"-fx-text-alignment","CENTER");
if (_parachaarr[(int) (4)].equals("1")) { 
_hmois = _calen._hmoisanneefromabsolute(_absdate);
_label8.setText("Molad : "+_calen._molad(_hmois[(int) (2)],_hmois[(int) (1)]));}
else {
_label8.setText("");};
// current time in minutes, compared with each computed time of the day
_nowmin = _calen._heureenmin(_st._left(_heure.getText(),(long) (5)));
_day = Common.DateTime.GetDayOfMonth(_dt);
_month = Common.DateTime.GetMonth(_dt);
_year = Common.DateTime.GetYear(_dt);
// The offset is cast to whole hours and truncated toward zero: 7,200,000 ms gives 2, and
// 19,800,000 ms gives 5.
if (_flag) { 
_offsethours = (int) (_tz.GetOffset(Common.DateTime.getNow())/(double)3600000);}
else {
_offsethours = (int) (_tz.GetOffset(Common.DateTime.Add(Common.DateTime.getNow(),(int) (0),(int) (0),(int) (1)))/(double)3600000);};
// Each Sun call returns strings for the morning (element 0) and evening (element 1) moments when
// the sun reaches the zenith angle set just before it. The sun is then zenith minus 90 degrees
// below the horizon, so 106.1 means 16.1 degrees below.
_ast.setZenith(106.1);
_sun = _ast.Sun((int) (_day),_month,_year,_lati,_longi,_offsethours);
_zen1 = _calen._heureenmin(_sun[(int) (0)]);
// This compares the current clock minute with the dawn of the displayed day. While _flag is false
// that day is tomorrow, so _nowmin only drops below dawn after midnight. The flag then returns to
// true, and the next tick shows the current date again.
if (_nowmin>=_calen._heureenmin(_sun[(int) (0)])) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _alot.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Yellow));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _alot.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
_flag = true;
 };
_label13.setText(_sun[(int) (0)]);
_ast.setZenith(106.3);
_sun = _ast.Sun((int) (_day),_month,_year,_lati,_longi,_offsethours);
_zen2 = _calen._heureenmin(_sun[(int) (1)]);
// Zenith 101, 11 degrees below the horizon; its morning time drives _tal and _tali.
_ast.setZenith(101);
_sun = _ast.Sun((int) (_day),_month,_year,_lati,_longi,_offsethours);
_time = _sun[(int) (0)];
if (_nowmin>=_calen._heureenmin(_time)) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _tal.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Yellow));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _tal.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
 };
_tali.setText(_sun[(int) (0)]);
// Zenith 90.8333 is the standard sunrise and sunset angle; the morning time drives _net and _nets.
_ast.setZenith(90.83333333333333);
_sun = _ast.Sun((int) (_day),_month,_year,_lati,_longi,_offsethours);
_time = _sun[(int) (0)];
if (_nowmin>=_calen._heureenmin(_time)) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _net.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Yellow));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _net.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
 };
_nets.setText(_sun[(int) (0)]);
// sunrise/sunset; the following times are fractions of the day between them
_ast.setZenith(90.83333333333333);
_sun = _ast.Sun((int) (_day),_month,_year,_lati,_longi,_offsethours);
_lever = _calen._heureenmin(_sun[(int) (0)]);
_coucher = _calen._heureenmin(_sun[(int) (1)]);
// With sunrise at 360 (06:00) and sunset at 1080 (18:00), daylight is 720 minutes, so a quarter of
// it gives 540, which is 09:00.
_time = _calen._minenheure((long) (_lever+(_coucher-_lever)/(double)4));
if (_nowmin>=_calen._heureenmin(_time)) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _finc.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Yellow));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _finc.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
 };
_finche.setText(_time);
// If the 106.3 evening time, in minutes, is less than the 106.1 dawn, it falls after midnight, so
// 1440 is added. For example, dawn at 300 and evening at 30 give 1470, and the quarter time is 300
// + 1170/4 = 592, which is 09:52.
if (_zen2<_zen1) { 
_zen2b = (long) (_zen2+1440);}
else {
_zen2b = _zen2;};
_label12.setText("Fin du Chémâ (Maguen Avraham) : "+_calen._minenheure((long) (_zen1+(_zen2b-_zen1)/(double)4))+"  -  "+"Nuit de Rabbénou Tam : "+_calen._minenheure(_zen2));
// A third of the daylight; with 06:00 to 18:00, it falls at 600, which is 10:00.
_time = _calen._minenheure((long) (_lever+(_coucher-_lever)/(double)3));
if (_nowmin>=_calen._heureenmin(_time)) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _funt.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Yellow));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _funt.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
 };
_finte.setText(_time);
// Midpoint between sunrise and sunset; with 06:00 to 18:00, it is 720, which is 12:00.
_time = _calen._minenheure((long) (_lever+(_coucher-_lever)/(double)2));
if (_nowmin>=_calen._heureenmin(_time)) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _hat.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Yellow));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _hat.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
 };
_hats.setText(_time);
// Midday plus half of the larger of one twelfth of the daylight and 60 minutes; 720 minutes of
// daylight gives 12:30, and 840 minutes gives midday plus 35.
_time = _calen._minenheure((long) (_lever+(_coucher-_lever)/(double)2+Common.Max((_coucher-_lever)/(double)12,(double) (60))/(double)2));
if (_nowmin>=_calen._heureenmin(_time)) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _ming.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Yellow));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _ming.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
 };
_minge.setText(_time);
// Midday plus 3.5 twelfths of the daylight; with 06:00 to 18:00, this is 720 + 210 = 930, which is
// 15:30.
_time = _calen._minenheure((long) (_lever+(_coucher-_lever)/(double)2+(_coucher-_lever)/(double)12*3.5));
if (_nowmin>=_calen._heureenmin(_time)) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _mink.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Yellow));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _mink.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
 };
_minke.setText(_time);
// Sunset minus 5/48 of the daylight; 720 minutes gives 1080 - 75 = 1005, which is 16:45.
_time = _calen._minenheure((long) (_coucher-(_coucher-_lever)*5/(double)48));
if (_nowmin>=_calen._heureenmin(_time)) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _pla.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Yellow));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _pla.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
 };
_plag.setText(_time);
// Eighteen minutes before the 90.8333 sunset; a sunset at 18:00 gives 17:42.
_time = _calen._minenheure(_calen._heureenmin(_sun[(int) (1)])-18);
if (_nowmin>=_calen._heureenmin(_time)) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _allu.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Yellow));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _allu.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
 };
_allum.setText(_time);
_time = _sun[(int) (1)];
if (_nowmin>=_calen._heureenmin(_time)) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _chki.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Yellow));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _chki.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
 };
_chkia.setText(_time);
// Zenith 97.08, 7.08 degrees below the horizon; the evening time is passed through heureenmin and
// back through minenheure before display.
_ast.setZenith(97.08);
_sun = _ast.Sun((int) (_day),_month,_year,_lati,_longi,_offsethours);
_time = _calen._minenheure(_calen._heureenmin(_sun[(int) (1)]));
if (_nowmin>=_calen._heureenmin(_time)) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _tset.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Yellow));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _tset.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
 };
_tsete.setText(_time);
// Zenith 98.5, 8.5 degrees below the horizon. Once the current minute is strictly past this
// evening time, _flag becomes false; while the minutes are equal, the display stays on the current
// day.
_ast.setZenith(98.5);
_time = _ast.Sun((int) (_day),_month,_year,_lati,_longi,_offsethours)[(int) (1)];
if (_nowmin>=_calen._heureenmin(_time)) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _chab.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Yellow));
if (_nowmin>_calen._heureenmin(_time)) { 
_flag = false;};}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _chab.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
 };
_chabb.setText(_time);
// While tomorrow is displayed, today's yellow marks no longer apply, so all thirteen time labels
// return to white, including those turned yellow earlier in this tick.
if (Common.Not(_flag)) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _alot.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _tal.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _net.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _finc.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _funt.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _hat.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _ming.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _mink.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _pla.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _allu.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _chki.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _tset.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _chab.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White));};
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _label10.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.RGB((int) (255),(int) (255),(int) (204))));
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _label5.getObject()),"-fx-text-alignment","CENTER");
_cssutils._setstyleproperty((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _label10.getObject()),"-fx-text-alignment","CENTER");
_rochnext = "";
_found = 0;
// Absolute day of the displayed date, which is today or tomorrow depending on _flag; every holiday
// test below uses it.
_absday = _calen._absolutefromgregorian(_day,_month,_year);
_fete = _calen._fetes(_absday);
// on fast days the start and end of the fast are highlighted
if (!_fete[(int) (0)].equals("Jeûne du 10 Teveth") && !_fete[(int) (0)].equals("Jeûne d'Esther") && !_fete[(int) (0)].equals(" Jeûne du Dix-Sept Tammouz") && !_fete[(int) (0)].equals("Tich'â Be Av") && !_fete[(int) (0)].equals("Jeûne de Guédalia")) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _tsete.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Transparent));
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _label13.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Transparent));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _tsete.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Cyan));
if (!_fete[(int) (0)].equals("Tich'â Be Av")) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _label13.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Cyan));};
 };
// Element 3 equal to "1" marks a day with its own name in element 0 and reading lines in elements
// 1 and 2.
if (_fete[(int) (3)].equals(BA.NumberToString(1))) { 
_label11.setText(_fete[(int) (0)]);
_label10.setText(_fete[(int) (1)]+"\n"+_fete[(int) (2)]);}
else {
if (!_calen._istekoufa(_absday).equals("")) { 
_label11.setText(_calen._istekoufa(_absday));
_label10.setText("Pas de lecture spéciale");}
else if (_absday==_calen._sheela(_absday)) { 
_label11.setText("À Ârbith dire Barekh Âlénou");
_label10.setText("Pas de lecture spéciale");}
else {
_label11.setText("");
_label10.setText("Pas de lecture spéciale");
 };
 };
if (_calen._isrochhodech(_absday)) { 
if (Common.Not(_label11.getText().equals(""))) { 
_label11.setText(_label11.getText()+" / ");};
_label11.setText(_label11.getText()+"Roch Hodech");
// The Roch Hodech reading replaces the placeholder text, or a reading made of two empty lines,
// because "" + "\n" + "" has length 1.
if (_label10.getText().equals("Pas de lecture spéciale") || _st._len(_label10.getText())==1) { 
_label10.setText("Bemidbar 28, 1-15 : Tsav eth bené (Le Chabbat : 28, 9-15 : Ouvyom haChabbat)");};
 };
if (Common.Not(_label11.getText().equals(""))) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _label11.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.RGB((int) (217),(int) (228),(int) (248))));}
else {
// ARGB with alpha 0 makes the background fully transparent when there is no text.
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _label11.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255))));};
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _roch.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.RGB((int) (234),(int) (210),(int) (143))));
// is there a Roch Hodech day within the next week?
for (_v = 1; _v <= 7; _v++) {
if (_calen._isrochhodech(_absday+_v)) { 
_found = 1;
break;};
 }
if (_found!=0) { 
for (_v = 1; _v <= 8; _v++) {
if (_calen._isrochhodech(_absday+_v)) { 
if (_rochnext.equals("")) { 
_rochnext = "Roch Hodech : "+_calen._dayofweekfromabsolute(_absday+_v).toUpperCase()+" prochain";}
else {
// A second day replaces the last 9 characters, " prochain", so "Roch Hodech : LUNDI prochain"
// becomes "Roch Hodech : LUNDI et MARDI prochains"; this text then overwrites the Birkat haLevana
// line.
_rochnext = _st._left(_rochnext,_st._len(_rochnext)-9)+" et "+_calen._dayofweekfromabsolute(_absday+_v).toUpperCase()+" prochains";
 };
 };
 }
_roch.setText(_rochnext);
 };
if (_calen._fetes(_absday+1)[(int) (0)].equals("Roch Hachana 1er jour") || _calen._fetes(_absday+1)[(int) (0)].equals("Second jour de Roch Hachana")) { 
_label7.setText("Êrev Roch Hachana");}
else {
_label7.setText("");
 };
// The Hebrew year is the last four characters of the Hebrew date string.
_hyear = _st._right(_calen._hebrewfromabsolute(_absday),(long) (4));
_sheelastart = _calen._sheela(_calen._absolutefromhebrew((long) (1),(long) (7),(long) (Double.parseDouble(_hyear))));
_sheelanext = _calen._sheela(_calen._absolutefromhebrew((long) (1),(long) (7),(long) (Double.parseDouble(_hyear)+1)));
// The three tests use strict comparisons, so on a day equal to one of the bounds none of them
// matches and _barekh keeps the text and color from the previous tick.
if (_absday>_sheelastart && _absday<_calen._absolutefromhebrew((long) (16),(long) (1),(long) (Double.parseDouble(_hyear)))) { 
_barekh.setText("Barekh 'Alénou");
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _barekh.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.RGB((int) (160),(int) (252),(int) (249))));};
if (_absday>_calen._absolutefromhebrew((long) (16),(long) (1),(long) (Double.parseDouble(_hyear))) && _absday<_sheelanext) { 
_barekh.setText("Barkhénou");
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _barekh.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.RGB((int) (246),(int) (255),(int) (0))));};
if (_absday<_calen._absolutefromhebrew((long) (16),(long) (1),(long) (Double.parseDouble(_hyear))) && _absday<_sheelastart) { 
_barekh.setText("Barkhénou");
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _barekh.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.RGB((int) (246),(int) (255),(int) (0))));};
// The rain formula applies strictly between day 22 of month 7 and day 15 of month 1; the two bound
// days get their own Moussaf text below.
if (_absday>_calen._absolutefromhebrew((long) (22),(long) (7),(long) (Double.parseDouble(_hyear))) && _absday<_calen._absolutefromhebrew((long) (15),(long) (1),(long) (Double.parseDouble(_hyear)))) { 
_morid.setText("Machiv haroua'H ouMorid ha Guechem");
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _morid.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.RGB((int) (160),(int) (252),(int) (249))));}
else {
_morid.setText("Morid hattal");
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _morid.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.RGB((int) (246),(int) (255),(int) (0))));
 };
if (_absday==_calen._absolutefromhebrew((long) (22),(long) (7),(long) (Double.parseDouble(_hyear)))) {_morid.setText("A Moussaf dire Machiv haroua'H");};
if (_absday==_calen._absolutefromhebrew((long) (15),(long) (1),(long) (Double.parseDouble(_hyear)))) {_morid.setText("A Moussaf dire Morid hattal");};
// counting of the Omer, from 16 Nisan to 5 Sivan
_omerdebut = _calen._absolutefromhebrew((long) (16),(long) (1),(long) (_st._val(_hyear)));
_omerfin = _calen._absolutefromhebrew((long) (5),(long) (3),(long) (_st._val(_hyear)));
// Day number counted from 1. For day 17, the text shows 17 with floor(17/7) = 2 weeks plus 17 % 7
// = 3 days.
_omer = Common.NumberFormat((double) (_absday-_omerdebut+1),(int) (1),(int) (0));
if (_absday>=_omerdebut && _absday<=_omerfin) { 
if ((_absday-_omerdebut)==0) { 
_label7.setText("Ômer "+_omer+" er jour");}
else {
_label7.setText("Ômer "+_omer+" ème jour ("+BA.NumberToString(Common.Floor(Double.parseDouble(_omer)/(double)7))+" + "+BA.NumberToString(Double.parseDouble(_omer)%7)+")");
 };}
else {
// Outside the Omer, the eve-of-Roch-Hachana text set above is kept; any other text is cleared.
if (Common.Not(_label7.getText().equals("Êrev Roch Hachana"))) { 
_label7.setText("");};
 };
if (Common.Not(_label7.getText().equals(""))) { 
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _label7.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.RGB((int) (217),(int) (228),(int) (248))));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _label7.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255))));};
_fetejour = _calen._fetes(_absday);
// next week's parasha, skipping weeks taken by a holiday reading
if (!_calen._fetes(_absday+7)[(int) (1)].equals("") && _absday%7==6) {
if (_calen._fetes(_absday+14)[(int) (1)].equals(""))
 { 
_next = _calen._paracha(_absday+14);}
else {
_next = _calen._paracha(_absday+21);
 };}
else {
_next = _calen._paracha(_absday+7);
 };
// A result starting with "HH" falls back to the plain next week; on Yom Kippur the line is left
// empty.
if ((_st._left(_next[(int) (0)],(long) (2))).equals("HH")) { 
_next = _calen._paracha(_absday+7);};
if ((_st._left(_fetejour[(int) (0)],(long) (7))).equals("Yom Kip")) { 
_next[(int) (0)] = "";};
_parac.setText(_next[(int) (0)]);
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _parac.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.RGB((int) (234),(int) (210),(int) (143))));
// current elevation of the sun
_proc.setText(Common.NumberFormat2(Common.Round2(_sunposition(_lati,_longi,Common.DateTime.getNow())[(int) (1)],(int) (2)),(int) (1),(int) (2),(int) (2),false));
_fetemarq = "";
// Only when no molad line is shown does the scan look ahead for the next day whose _fetes element
// 3 is "1". The loop has no upper bound, so it depends on _fetes marking some later day.
if ((_label8.getText()).equals("")) { 
// look ahead for the next marked day
_v = (int) (1);
while (Common.Not(_fetemarq.equals("1"))) {
_next = _calen._fetes(_absday+_v);
_fetemarq = _next[(int) (3)];
_v = (int) (_v+1);
 }
;
// The loop leaves _v one past the matching offset: a match 3 days ahead gives _v = 4 and "... dans
// 3 jours", and a match tomorrow gives _v = 2 and "Veille de".
if (_v!=2) { 
_label8.setText(_next[(int) (0)]+" dans "+Common.NumberFormat((double) (_v-1),(int) (0),(int) (0))+" jours");}
else {
_label8.setText("Veille de : "+_next[(int) (0)]);
 };
 };
// The evening-time label turns cyan only when the next marked day is Tich'â Be Av tomorrow.
if ((_label8.getText()).equals("Veille de : Tich'â Be Av")) {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _chkia.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Cyan));}
else {
_cssutils._setbackgroundcolor((NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _chkia.getObject()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Transparent));
 };
return "";
}
}
