package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The program's Hebrew-calendar code module. Days are absolute (Rata Die) days: 1 is Monday
 * 1 January of year 1 (proleptic Gregorian), so abs % 7 is 0 on Sunday and 6 on Chabbat. Hebrew
 * months are numbered from Nissan (1) to Adar II (13) and a year begins on 1 Tichri (7).
 */
public class calen {
private static final String[] _jours = {"Dimanche","Lundi","Mardi","Mercredi","Jeudi","Vendredi","Chabbat"};
private static final String[] _mois = {"","Nissan","Iyar","Sivan","Tammouz","Av","Elloul","Tichri","'Hechvan","Kislev","Tévet","Chevat","Adar","Adar II"};
private static final String[] _ordinal = {"chéni","chelichi","revi'i","'hamichi","chichi","chevi'i"};
private static final String[] _tekoufot = {"Nissan","Tammouz","Tichri","Tévet"};
// Each parasha: name | first chapter, verse, last chapter, verse and first words | Sephardic haftara.
private static final String[] _parachot = {
"Béréchit|1 1 6 8 Béréchit bara|Yecha'yahou 42, 5-21 : Ko amar haEl",
"Noa'h|6 9 11 32 Élé toledot Noa'h|Yecha'yahou 54, 1-10 : Roni 'aqara",
"Lekh Lekha|12 1 17 27 Vayomer Adonaï el Avram|Yecha'yahou 40, 27 - 41, 16 : Lama tomar Ya'aqov",
"Vayéra|18 1 22 24 Vayéra élav|Melakhim II 4, 1-23 : Veïcha a'hat",
"'Hayé Sarah|23 1 25 18 Vayihyou 'hayé Sarah|Melakhim I 1, 1-31 : Vehamélekh David zaqen",
"Toledot|25 19 28 9 Veélé toledot Yits'haq|Malakhi 1, 1 - 2, 7 : Massa devar Adonaï",
"Vayétsé|28 10 32 3 Vayétsé Ya'aqov|Hochéa 11, 7 - 12, 12 : Veâmi teloüïm",
"Vayichla'h|32 4 36 43 Vayichla'h Ya'aqov|'Ovadia 1, 1-21 : 'Hazon 'Ovadia",
"Vayéchev|37 1 40 23 Vayéchev Ya'aqov|'Amos 2, 6 - 3, 8 : Ko amar Adonaï",
"Mikets|41 1 44 17 Vayehi miqets|Melakhim I 3, 15 - 4, 1 : Vayiqats Chelomo",
"Vayigach|44 18 47 27 Vayigach élav|Ye'hezqel 37, 15-28 : Vayehi devar Adonaï",
"Vay'hi|47 28 50 26 Vay'hi Ya'aqov|Melakhim I 2, 1-12 : Vayiqrevou yemé David",
"Chemot|1 1 6 1 Veélé chemot|Yirmeyahou 1, 1 - 2, 3 : Divré Yirmeyahou",
"Vaéra|6 2 9 35 Vaydabber Elohim|Ye'hezqel 28, 25 - 29, 21 : Ko amar Adonaï",
"Bo|10 1 13 16 Bo el Par'o|Yirmeyahou 46, 13-28 : Hadavar acher diber",
"Bechala'h|13 17 17 16 Vayehi bechala'h|Choftim 5, 1-31 : Vatachar Devora",
"Yitro|18 1 20 23 Vayichma' Yitro|Yecha'yahou 6, 1-13 : Bichnat mot hamélekh",
"Michpatim|21 1 24 18 Veélé hamichpatim|Yirmeyahou 34, 8-22 ; 33, 25-26 : Hadavar acher haya",
"Terouma|25 1 27 19 Veyiq'hou li terouma|Melakhim I 5, 26 - 6, 13 : Vadonaï natan 'hokhma",
"Tetsavé|27 20 30 10 Veata tetsavé|Ye'hezqel 43, 10-27 : Ata ven adam",
"Ki Tissa|30 11 34 35 Ki tissa|Melakhim I 18, 20-39 : Vayichla'h A'hav",
"Vayaqhel|35 1 38 20 Vayaqhel Moché|Melakhim I 7, 13-26 : Vayichla'h hamélekh Chelomo",
"Peqoudé|38 21 40 38 Élé feqoudé|Melakhim I 7, 40-50 : Vaya'as 'Hiram",
"Vayiqra|1 1 5 26 Vayiqra el Moché|Yecha'yahou 43, 21 - 44, 23 : 'Am zou yatsarti",
"Tsav|6 1 8 36 Tsav eth Aharon|Yirmeyahou 7, 21 - 8, 3 ; 9, 22-23 : 'Olotékhem sefou",
"Chemini|9 1 11 47 Vayehi bayom hachemini|Chemouel II 6, 1-19 : Vayossef 'od David",
"Tazria|12 1 13 59 Icha ki tazria'|Melakhim II 4, 42 - 5, 19 : Veïch ba miBa'al Chalicha",
"Metsora|14 1 15 33 Zot tihyé torat hametsora'|Melakhim II 7, 3-20 : Vearba'a anachim",
"A'haré Mot|16 1 18 30 A'haré mot|Ye'hezqel 22, 1-16 : Hatichpot",
"Qedochim|19 1 20 27 Qedochim tihyou|Ye'hezqel 20, 2-20 : Hatichpot otam",
"Emor|21 1 24 23 Emor el hakohanim|Ye'hezqel 44, 15-31 : Vehakohanim halevïm",
"Behar|25 1 26 2 Behar Sinaï|Yirmeyahou 32, 6-27 : Vayomer Yirmeyahou",
"Be'houqotaï|26 3 27 34 Im be'houqotaï|Yirmeyahou 16, 19 - 17, 14 : Adonaï 'ouzi",
"Bemidbar|1 1 4 20 Bemidbar Sinaï|Hochéa 2, 1-22 : Vehaya mispar",
"Nasso|4 21 7 89 Nasso eth roch|Choftim 13, 2-25 : Vayehi îch e'had",
"Beha'alotekha|8 1 12 16 Beha'alotekha|Zekharia 2, 14 - 4, 7 : Roni vessim'hi",
"Chela'h Lekha|13 1 15 41 Chela'h lekha|Yehochoua 2, 1-24 : Vayichla'h Yehochoua",
"Qora'h|16 1 18 32 Vayiqa'h Qora'h|Chemouel I 11, 14 - 12, 22 : Vayomer Chemouel",
"'Houqat|19 1 22 1 Zot 'houqat hatorah|Choftim 11, 1-33 : Veyifta'h haGuil'adi",
"Balaq|22 2 25 9 Vayar Balaq|Mikha 5, 6 - 6, 8 : Vehaya cheérith Ya'aqov",
"Pin'has|25 10 30 1 Pin'has ben El'azar|Melakhim I 18, 46 - 19, 21 : Veyad Adonaï",
"Matot|30 2 32 42 Vaydabber Moché el rachei hamatot|Yirmeyahou 1, 1 - 2, 3 : Divré Yirmeyahou",
"Masé'é|33 1 36 13 Élé mass'é|Yirmeyahou 2, 4-28 ; 4, 1-2 : Chim'ou devar Adonaï",
"Devarim|1 1 3 22 Élé hadevarim|Yecha'yahou 1, 1-27 : 'Hazon Yecha'yahou",
"Vaet'hanan|3 23 7 11 Vaet'hanan|Yecha'yahou 40, 1-26 : Na'hamou",
"Êqev|7 12 11 25 Vehaya 'éqev|Yecha'yahou 49, 14 - 51, 3 : Vatomer Tsion",
"Reé|11 26 16 17 Reé anokhi|Yecha'yahou 54, 11 - 55, 5 : 'Aniya so'ara",
"Choftim|16 18 21 9 Choftim vechoterim|Yecha'yahou 51, 12 - 52, 12 : Anokhi anokhi",
"Ki Tétsé|21 10 25 19 Ki tétsé|Yecha'yahou 54, 1-10 : Roni 'aqara",
"Ki Tavo|26 1 29 8 Vehaya ki tavo|Yecha'yahou 60, 1-22 : Qoumi ori",
"Nitsavim|29 9 30 20 Atem nitsavim|Yecha'yahou 61, 10 - 63, 9 : Sos assis",
"Vayélekh|31 1 31 30 Vayélekh Moché|Hochéa 14, 2-10 ; Mikha 7, 18-20 : Chouva Israël",
"Haazinou|32 1 32 52 Haazinou|Chemouel II 22, 1-51 : Vaydabber David"};
private static final String[] _livres = {"Béréchit","Chemot","Vayiqra","Bemidbar","Devarim"};
// The special Chabbatot; the first five read their own haftara.
private static final String[] _speciaux = {"Chabbat Chouva","Chabbat Chekalim","Chabbat Zakhor","Chabbat Para","Chabbat Ha'hodech","Chabbat Hagadol","Chabbat 'Hazon","Chabbat Na'hamou"};
private static final String[] _haftspec = {"Hochéa 14, 2-10 ; Mikha 7, 18-20 : Chouva Israël",
"Melakhim II 11, 17 - 12, 17 : Vayikhrot Yehoyada'","Chemouel I 15, 1-34 : Vayomer Chemouel",
"Ye'hezqel 36, 16-36 : Vayehi devar Adonaï","Ye'hezqel 45, 18 - 46, 15 : Ko amar Adonaï barichon"};
private static final String[] _hhpessah = {"Chemot 13, 1-16 : Qadech li","Chemot 22, 24 - 23, 19 : Im kessef talvé",
"Chemot 34, 1-26 : Pessol lekha","Bemidbar 9, 1-14 : Vaydabber Adonaï el Moché"};
private static final String _ree = "Chemot 33, 12 - 34, 26 : Reé ata omer";
private static final String _asser = "Devarim 14, 22 - 16, 17 : 'Asser te'asser";
private static final String _bekhor = "Devarim 15, 19 - 16, 17 : Kol habekhor";
private static final String _jeune = "Chemot 32, 11-14 ; 34, 1-10 : Vay'hal Moché";
private static final String _choresh = "Vayiqra 22, 26 - 23, 44 : Chor o kessev";

public static String _process_globals() throws Exception{
return "";
}
public static long _absolutefromgregorian(long _day,long _month,long _year){
long _y = 0L;
_y = _year-1;
return _day+(367*_month-362)/12+(_month<=2 ? 0 : (_gleap(_year) ? -1 : -2))+365*_y+Math.floorDiv(_y,4)-Math.floorDiv(_y,100)+Math.floorDiv(_y,400);
}
public static String _gregorianfromabsolute(long _abs){
long _y = 0L;
long _m = 0L;
_y = (long) Common.Floor((_abs-1)/365.2425)+1;
while (_absolutefromgregorian(1,1,_y+1)<=_abs) {_y = _y+1;}
while (_absolutefromgregorian(1,1,_y)>_abs) {_y = _y-1;}
_m = 1;
while (_m<12 && _absolutefromgregorian(1,_m+1,_y)<=_abs) {_m = _m+1;}
return Common.NumberFormat(_abs-_absolutefromgregorian(1,_m,_y)+1,2,0)+"/"+Common.NumberFormat(_m,2,0)+"/"+Common.NumberFormat2(_y,4,0,0,false);
}
private static boolean _gleap(long _year){
return (_year%4==0 && _year%100!=0) || _year%400==0;
}
private static boolean _leap(long _year){
return Math.floorMod(7*_year+1,19)<7;
}
/** 'Halakim (1080 an hour) from the start of the Hebrew Sunday whose civil day is abs -1373428
 * (it begins at 6 pm the evening before) to the molad of Tichri of the year plus the given months:
 * BaHaRad, day 2 at 5 h 204 'halakim, plus 29 days 12 h 793 'halakim a month. */
private static long _moladparts(long _year,long _months){
return 31524+(Math.floorDiv(235*_year-234,19)+_months)*765433L;
}
/** The absolute day of 1 Tichri: the molad of Tichri with its four postponements. */
private static long _tichri(long _year){
long _p = 0L;
long _d = 0L;
long _h = 0L;
_p = _moladparts(_year,0);
_d = _p/25920;
_h = _p%25920;
if (_h>=19440 || (_d%7==2 && _h>=9924 && !_leap(_year)) || (_d%7==1 && _h>=16789 && _leap(_year-1))) {_d = _d+1;}
if (_d%7==0 || _d%7==3 || _d%7==5) {_d = _d+1;}
return _d-1373428;
}
/** Days in month m of a year of n days. */
private static long _longueur(long _m,long _n){
if (_m==8) {return _n%10==5 ? 30 : 29;}
if (_m==9) {return _n%10==3 ? 29 : 30;}
if (_m==12) {return _n>355 ? 30 : 29;}
return _m%2==1 && _m!=13 ? 30 : 29;
}
private static long _suivant(long _m,long _n){
return _m==13 || (_m==12 && _n<=355) ? 1 : _m+1;
}
public static long _absolutefromhebrew(long _day,long _month,long _year){
long _r = 0L;
long _n = 0L;
long _m = 0L;
_r = _tichri(_year);
_n = _tichri(_year+1)-_r;
_r = _r+_day-1;
for (_m = 7; _m!=_month; _m = _suivant(_m,_n)) {_r = _r+_longueur(_m,_n);}
return _r;
}
public static int[] _hmoisanneefromabsolute(long _abs){
long _y = 0L;
long _r = 0L;
long _n = 0L;
long _d = 0L;
long _m = 0L;
_y = (long) Common.Floor((_abs+1373427)/365.2468)+1;
while (_tichri(_y+1)<=_abs) {_y = _y+1;}
while (_tichri(_y)>_abs) {_y = _y-1;}
_r = _tichri(_y);
_n = _tichri(_y+1)-_r;
_d = _abs-_r;
for (_m = 7; _d>=_longueur(_m,_n); _m = _suivant(_m,_n)) {_d = _d-_longueur(_m,_n);}
return new int[]{(int) (_d+1),(int) _m,(int) _y};
}
public static String _hebrewfromabsolute(long _abs){
int[] _h = null;
String _nom = "";
_h = _hmoisanneefromabsolute(_abs);
_nom = _mois[_h[1]];
if (_h[1]==12 && _leap(_h[2])) {_nom = "Adar I";}
return BA.NumberToString(_h[0])+" "+_nom+" "+BA.NumberToString(_h[2]);
}
public static String _dayofweekfromabsolute(long _abs){
return _jours[(int) Math.floorMod(_abs,7)];
}
public static long _heureenmin(String _hhmm){
return (long) (Double.parseDouble(_hhmm.substring(0,2))*60+Double.parseDouble(_hhmm.substring(3,5)));
}
public static String _minenheure(long _minutes){
return Common.NumberFormat((_minutes/60)%24,2,0)+":"+Common.NumberFormat(_minutes%60,2,0);
}
public static boolean _isrochhodech(long _abs){
int[] _h = null;
_h = _hmoisanneefromabsolute(_abs);
return _h[0]==30 || (_h[0]==1 && _h[1]!=7);
}
/** {name, reading, second reading, "1"} on a holiday or fast (diaspora), else {"", "", "", "0"}. */
public static String[] _fetes(long _abs){
int[] _h = null;
int _d = 0;
int _m = 0;
long _j = 0L;
long _k = 0L;
long _c = 0L;
boolean _chab = false;
String _nom = "";
String _l1 = "";
String _l2 = "";
_h = _hmoisanneefromabsolute(_abs);
_d = _h[0];
_m = _h[1];
_j = Math.floorMod(_abs,7);
_chab = _j==6;
// the day of 'Hanouka less one, from 25 Kislev
_k = _abs-_absolutefromhebrew(25,9,_h[2]);
if (_m==7) {
 if (_d<=2) {
 _nom = _d==1 ? "Roch Hachana 1er jour" : "Second jour de Roch Hachana";
 _l1 = _d==1 ? "Béréchit 21, 1-34 : Vadonaï paqad eth Sarah" : "Béréchit 22, 1-24 : Vehaélohim nissa eth Avraham";
 _l2 = "Bemidbar 29, 1-6 : Ouva'hodech hachevi'i";}
 else if ((_d==3 && !_chab) || (_d==4 && _j==0)) {_nom = "Jeûne de Guédalia"; _l1 = _jeune;}
 else if (_d==10) {_nom = "Yom Kippour"; _l1 = "Vayiqra 16, 1-34 : A'haré mot"; _l2 = "Bemidbar 29, 7-11 : Ouvé'assor la'hodech";}
 else if (_d==15 || _d==16) {_nom = "Souccot "+(_d==15 ? "1er" : "2e")+" jour"; _l1 = _choresh; _l2 = "Bemidbar 29, 12-16 : Ouva'hamicha 'assar yom";}
 else if (_d>=17 && _d<=21) {
 // the diaspora reads the offerings of the day and of the day before
 _nom = _d==21 ? "Hochaâna Rabba" : "'Hol Hamoêd Souccot";
 _l1 = "Bemidbar 29, "+(3*_d-34)+"-"+(3*_d-29)+" : Ouvayom ha"+_ordinal[_d-17];
 if (_chab) {_l2 = _l1; _l1 = _ree;};}
 else if (_d==22) {_nom = "Chemini Âtséreth"; _l1 = _asser; _l2 = "Bemidbar 29, 35 - 30, 1 : Bayom hachemini";}
 else if (_d==23) {_nom = "Sim'hat Torah"; _l1 = "Devarim 33, 1 - 34, 12 : Vezot haberakha"; _l2 = "Béréchit 1, 1 - 2, 3 : Béréchit bara";}}
else if (_k>=0 && _k<=7) {
 _nom = "'Hanouka "+(_k==0 ? "1er" : BA.NumberToString(_k+1)+"e")+" jour";
 _l1 = _k==0 ? "Bemidbar 7, 1-17 : Vayehi beyom kalot Moché" : (_k==7 ? "Bemidbar 7, 54 - 8, 4 : Bayom hachemini" : "Bemidbar 7, "+(6*_k+12)+"-"+(6*_k+17)+" : Bayom ha"+_ordinal[(int) _k-1]);
 // on Chabbat the parasha is read and 'Hanouka is the maftir; on Roch Hodech it comes second
 if (_chab) {_l2 = _l1; _l1 = "";}
 else if (_isrochhodech(_abs)) {_l2 = _l1; _l1 = "Bemidbar 28, 1-15 : Tsav eth bené";};}
else if (_m==10 && _d==10) {_nom = "Jeûne du 10 Teveth"; _l1 = _jeune;}
else if (_m==11 && _d==15) {_nom = "Tou Bichvat";}
else if (_m==(_leap(_h[2]) ? 13 : 12)) {
 if ((_d==13 && !_chab) || (_d==11 && _j==4)) {_nom = "Jeûne d'Esther"; _l1 = _jeune;}
 else if (_d==14) {_nom = "Pourim"; _l1 = "Chemot 17, 8-16 : Vayavo 'Amaleq";}
 else if (_d==15) {_nom = "Chouchan Pourim";};}
else if (_m==1 && _d>=15 && _d<=22) {
 _l2 = "Bemidbar 28, 19-25 : Vehiqravtem";
 if (_d<=16) {_nom = "Pessa'h "+(_d==15 ? "1er" : "2e")+" jour"; _l1 = _d==15 ? "Chemot 12, 21-51 : Mochekhou" : _choresh; _l2 = "Bemidbar 28, 16-25 : Ouva'hodech harichon";}
 else if (_d==21) {_nom = "Pessa'h 7e jour"; _l1 = "Chemot 13, 17 - 15, 26 : Vayehi bechala'h";}
 else if (_d==22) {_nom = "Pessa'h 8e jour"; _l1 = _chab ? _asser : _bekhor;}
 else {
 _nom = "'Hol Hamoêd Pessa'h";
 // with a Chabbat among these days (the 17th or 19th), Pessol lekha is read on it and the others move up
 _c = _abs-_d+15;
 _c = 21-Math.floorMod(_c,7);
 _k = _d-17;
 if (_c==17 || _c==19) {
 if (_d>_c) {_k = _k-1;};
 if (_k>=2) {_k = _k+1;};}
 _l1 = _chab ? _ree : _hhpessah[(int) _k];};}
else if (_m==2 && _d==18) {_nom = "Lag Baômer";}
else if (_m==3 && (_d==6 || _d==7)) {
 _nom = "Chavouot "+(_d==6 ? "1er" : "2e")+" jour";
 _l1 = _d==6 ? "Chemot 19, 1 - 20, 23 : Ba'hodech hachelichi" : (_chab ? _asser : _bekhor);
 _l2 = "Bemidbar 28, 26-31 : Ouvyom habikourim";}
else if (_m==4 && ((_d==17 && !_chab) || (_d==18 && _j==0))) {_nom = " Jeûne du Dix-Sept Tammouz"; _l1 = _jeune;}
else if (_m==5 && ((_d==9 && !_chab) || (_d==10 && _j==0))) {_nom = "Tich'â Be Av"; _l1 = "Devarim 4, 25-40 : Ki tolid banim";};
return new String[]{_nom,_l1,_l2,_nom.equals("") ? "0" : "1"};
}
/** Is parasha i joined to the next one in year y (Tichri to Elloul)? */
private static boolean _joint(int _i,long _y){
long _r = 0L;
long _n = 0L;
_r = _tichri(_y);
_n = _tichri(_y+1)-_r;
switch (_i) {
 case 21: return _n<=355 && !(_n==355 && _r%7==4);
 case 26: case 28: case 31: return _n<=355;
 case 38: return Math.floorMod(_absolutefromhebrew(7,3,_y),7)==6;
 case 41: return !(_n>355 && _r%7==4);
 case 50: return (_r+_n)%7==4 || (_r+_n)%7==6;
}
return false;
}
/** The Chabbat on or after abs: {name, Torah reading, haftara, special Chabbat, "1" if Mevarekhim}. */
public static String[] _paracha(long _abs){
long _sat = 0L;
long _c = 0L;
long _y = 0L;
long _r = 0L;
int _i = 0;
int _s = 0;
String[] _f = null;
String[] _p = null;
String[] _q = null;
String[] _e = null;
String _nom = "";
String _lect = "";
String _haft = "";
String _mev = "0";
_sat = _abs+6-Math.floorMod(_abs,7);
_y = _hmoisanneefromabsolute(_sat)[2];
_f = _fetes(_sat);
if (!_f[1].equals("")) {
 // a holiday read on this Chabbat
 _nom = _f[0].startsWith("'Hol") ? "HH"+_f[0].substring(11) : _f[0];
 _lect = _f[1];
 _haft = _f[2];}
else {
 _r = _tichri(_y);
 _c = _absolutefromhebrew(23,7,_y);
 _c = _c+7-Math.floorMod(_c+1,7);
 if (_sat<_c) {
 // between Roch Hachana and Sim'hat Torah
 _i = _sat-_r<7 && (_r%7==1 || _r%7==2) ? 51 : 52;}
 else {
 // from Béréchit, the first Chabbat after Sim'hat Torah, each free Chabbat reads the next parasha
 for (; _c<_sat; _c = _c+7) {
 if (_fetes(_c)[1].equals("")) {_i = _i+(_joint(_i,_y) ? 2 : 1);};}}
 _p = _parachot[_i].split("\\|");
 _nom = _p[0];
 _haft = _p[2];
 _e = _p[1].split(" ",5);
 if (_i<51 && _joint(_i,_y)) {
 _q = _parachot[_i+1].split("\\|");
 _nom = _nom+"-"+_q[0];
 _e[2] = _q[1].split(" ")[2];
 _e[3] = _q[1].split(" ")[3];
 if (_i!=50) {_haft = _q[2];};}
 _lect = _livres[_i<12 ? 0 : (_i<23 ? 1 : (_i<33 ? 2 : (_i<43 ? 3 : 4)))]+" "+_e[0]+", "+_e[1]+(_e[0].equals(_e[2]) ? "-"+_e[3] : " - "+_e[2]+", "+_e[3])+" : "+_e[4];
 // Pin'has read after 17 Tammouz opens the three weeks
 if (_i==40 && _sat>_absolutefromhebrew(17,4,_y)) {_haft = _parachot[41].split("\\|")[2];};}
_s = _special(_sat,_y);
if (_s>=0 && _s<5) {_haft = _haftspec[_s];}
// Mevarekhim: the first day of a Roch Hodech comes within the week (Tichri has none)
for (_c = _sat+1; _c<=_sat+7; _c++) {
 if (_isrochhodech(_c) && !_isrochhodech(_c-1)) {_mev = "1";};}
return new String[]{_nom,_lect,_haft,_s<0 ? "" : _speciaux[_s],_mev};
}
/** The index in _speciaux of the special Chabbat sat of year y, or -1. */
private static int _special(long _sat,long _y){
long _a = 0L;
long _n = 0L;
long _v = 0L;
_a = _leap(_y) ? 13 : 12;
_n = _absolutefromhebrew(1,1,_y);
_v = _absolutefromhebrew(9,5,_y);
if (_sat>_tichri(_y) && _sat<_absolutefromhebrew(10,7,_y)) {return 0;}
if (_sat>=_absolutefromhebrew(1,_a,_y)-6 && _sat<=_absolutefromhebrew(1,_a,_y)) {return 1;}
if (_sat>=_absolutefromhebrew(14,_a,_y)-7 && _sat<_absolutefromhebrew(14,_a,_y)) {return 2;}
if (_sat>=_n-13 && _sat<=_n-7) {return 3;}
if (_sat>=_n-6 && _sat<=_n) {return 4;}
if (_sat>=_n+7 && _sat<_n+14) {return 5;}
if (_sat>=_v-6 && _sat<=_v) {return 6;}
if (_sat>_v && _sat<=_v+7) {return 7;}
return -1;
}
/** The molad of month m of year y as "Mercredi 09/12/2026 à 11 h 11 mn et 4 'halakim". */
private static String _moladtexte(long _m,long _y){
long _p = 0L;
long _d = 0L;
_p = _moladparts(_y,_m>=7 ? _m-7 : _m+5+(_leap(_y) ? 1 : 0))-6*1080;
_d = Math.floorDiv(_p,25920)-1373428;
_p = Math.floorMod(_p,25920);
return _dayofweekfromabsolute(_d)+" "+_gregorianfromabsolute(_d)+" à "+BA.NumberToString(_p/1080)+" h "+BA.NumberToString(_p%1080/18)+" mn et "+BA.NumberToString(_p%18)+" 'halakim";
}
/** The molad announced in month m of year y: the molad of the month after it. */
public static String _molad(int _year,int _month){
if (_month==6) {return _moladtexte(7,_year+1);}
if (_month==13 || (_month==12 && !_leap(_year))) {return _moladtexte(1,_year);}
return _moladtexte(_month+1,_year);
}
private static long _aujourdhui(){
long _now = 0L;
_now = Common.DateTime.getNow();
return _absolutefromgregorian(Common.DateTime.GetDayOfMonth(_now),Common.DateTime.GetMonth(_now),Common.DateTime.GetYear(_now));
}
public static String _moladprec(){
int[] _h = null;
_h = _hmoisanneefromabsolute(_aujourdhui());
return _moladtexte(_h[1],_h[2]);
}
/** {minutes from the start of absolute day 0, hour, minute} of the molad plus days (and 18 h 22 mn when half). */
public static long[] _parsemol(String _molad,long _days,boolean _half){
String[] _t = null;
long _r = 0L;
_t = _molad.split(" ");
_r = (_absolutefromgregorian(Long.parseLong(_t[1].substring(0,2)),Long.parseLong(_t[1].substring(3,5)),Long.parseLong(_t[1].substring(6)))+_days)*1440;
_r = _r+Long.parseLong(_t[3])*60+Long.parseLong(_t[5])+(_half ? 18*60+22 : 0);
return new long[]{_r,(_r%1440)/60,_r%60};
}
public static int _isbirkat(){
int _d = 0;
_d = _hmoisanneefromabsolute(_aujourdhui())[0];
return _d<=15 ? _d : 0;
}
/** Minutes from absolute day 0 of a tekoufa of Chemouel: Nissan on 07/04/2009 at 18 h, then every 91 days 7 h 30. */
private static long _tekoufa(long _k){
return _absolutefromgregorian(7,4,2009)*1440+18*60+_k*131490;
}
public static String _istekoufa(long _abs){
long _k = 0L;
long _t = 0L;
_k = Math.floorDiv(_abs*1440+1439-_tekoufa(0),131490);
_t = _tekoufa(_k);
if (_t<_abs*1440) {return "";}
return "Tekoufat "+_tekoufot[(int) Math.floorMod(_k,4)]+" à "+BA.NumberToString(_t%1440/60)+" h "+Common.NumberFormat(_t%60,2,0);
}
public static long _sheela(long _abs){
long _k = 0L;
// the first tekoufat Tichri after 100 days before Roch Hachana of the Hebrew year of abs
_k = Math.floorDiv((_tichri(_hmoisanneefromabsolute(_abs)[2])-100)*1440-_tekoufa(0),131490)+1;
while (Math.floorMod(_k,4)!=2) {_k = _k+1;}
return Math.floorDiv(_tekoufa(_k)+6*60,1440)+58;
}
}
