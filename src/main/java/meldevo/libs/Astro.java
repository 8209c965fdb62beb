package meldevo.libs;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import java.text.ParseException;

/**
 * Sun, moon and Hebrew calendar computations. Working values live in instance fields shared by all
 * methods, so calls on one instance must not overlap.
 */
@BA.ShortName("Astro")
@BA.Author("Meldevo")
@BA.Version(1.23f)
public class Astro {
	/**
	 * Zenith angles in degrees for setZenith. Only Sun uses them; Moon derives its own from
	 * distance.
	 */
	public double OFFICIAL = 90.83333333d, CIVIL = 96d, NAUTICAL =102d,
	ASTRONOMICAL = 108d;
	private double zenith = OFFICIAL;
	private String[] RiseSet = new String[2];
	double[][] moonTable = new double[4][4]; // indices 1 to 3 are used, index 0 is not
	double riseFound, setFound, tmp, tmp2,
	ra0, ra2, dec0, dec1, dec2, v0, v1, v2, jCentury, riseMin, riseHour, riseTime,
	meanLon, meanAnom, latitude, argMonth, argDay, argYear, d1,
	am, ne, ge, fraction, dayNumber, julianDay, h0, h1, h2, t,
	tmpa, tmpb, tmpc, cosLat, cosZenith, a, b, c, d,
	quada, quadb, quadc, x1, x2, hourFrac, lst0, lst2,
	sumV, uVal, wVal, nodeN, gAngle, longitude, lonFrac, timeZoneCorr,
	zenithRad, moonRA, moonDec, moonDist, argLat, elong, lstMidnight;
	double degToRad = Math.PI/180.0d;
	double twoPi = 2*Math.PI;
	double hourStep = 0.26251616834300473; // sidereal rotation in one solar hour, in radians
	
	public double getZenith() {
		return zenith;
	}
	public void setZenith(double zenith1) {
		this.zenith =  zenith1;      
	}
	//******* BEGIN HebrewMoonPhase
	public int HebMoonPhase(int d_g, int mo_g, int yr_g) throws ParseException {
		// Returns -1 for out-of-range parts, for years below 100, and for 5 to 14 October 1582.
		if (d_g < 1 | d_g > 31 | mo_g < 1 | mo_g > 12 | yr_g < 100 ) return -1;
		if (yr_g == 1582 & mo_g == 10 & d_g > 4 & d_g < 15) return -1; //dates dropped by the Gregorian reform
		// Sets the pattern used to parse the date literals here and in GToH and Tishrei1, and puts
		// the caller's pattern back before returning.
		String callerFormat = DateTime.getDateFormat();
		DateTime.setDateFormat("dd/MM/yyyy");
		long dNY = DateTime.DateParse("01/01/2000");
		dNY = dNY+3600000; //add an hour to avoid problems with daylight saving
		// Offsets are added to 1 January 2000 as years, months and days. For example, 15/3/2023
		// adds 23 years, 2 months and 14 days.
		dNY = DateTime.Add(dNY,yr_g-2000,mo_g-1,d_g-1);
		int day = GToH(dNY,d_g,mo_g,yr_g); //day of the Hebrew month
		DateTime.setDateFormat(callerFormat);
		return day;
	}
	private int GToH(long dGDate,int gday, int gmonth, int gyear) throws ParseException {
		int nc=0,shortMonth=29; //nc - length of the current month
		int nShortHYear=shortMonth*12; //lower estimate of the days in a Hebrew year
		// dGDate carries the extra hour added in HebMoonPhase, and 1/1/1900 is parsed at midnight.
		// The truncating division therefore yields whole days even when the difference shifts by
		// an hour.
		int nDays = (int)((dGDate - DateTime.DateParse("01/01/1900")) / (24*60*60*1000)); //days since 1/1/1900
		nDays = nDays + 2067025; //days since the first molad
		// 348 is shorter than any Hebrew year, so the estimate tends to land above the true year
		// and the downward loop corrects it. For example, nDays 2112025 gives 2112025/348 = 6069,
		// plus 1 = 6070.
		int nHYear  = nDays /nShortHYear +1; // add 1 since answer is 'rounded down'
		long dTishrei1 = Tishrei1(nHYear); //1st day of Tishrei of the estimated year
		// After these loops Tishrei1(nHYear) <= dGDate < Tishrei1(nHYear+1), so nHYear is the
		// Hebrew year containing the date.
		if ( dTishrei1 != dGDate ) {
			if ( dTishrei1 < dGDate ){
				while ( Tishrei1(nHYear +1) <= dGDate ) {
					nHYear = nHYear + 1;
				}
			}else {
				nHYear = nHYear - 1;
				while( Tishrei1(nHYear) > dGDate ) {
					nHYear = nHYear - 1;
				}
			}
		}
		// Tishrei1 returns midnight times, so the extra hour in dGDate is truncated away here too.
		nDays = (int)((dGDate - Tishrei1(nHYear)) /(24*60*60*1000)); //days since 1st day of Tishrei
		int yLength = LengthOfYear(nHYear);
		boolean isHaser = false; // 353 or 383 days
		// Regular years of 354 or 384 days set neither flag. That gives month 2 29 days and month
		// 3 30 days.
		if ( yLength == 353 | yLength == 383 ) isHaser = true;
		boolean isShalem = false; // 355 or 385 days
		if ( yLength == 355 | yLength == 385 ) isShalem = true;
		boolean isLeap = IsLeapH(nHYear);
		int nMonth = 1; //Tishrei is month 1
		boolean bWhile = true;
		// Months run 1 to 13. A leap year uses all 13; a common year skips 6 and has 12.
		while (bWhile) {
			switch (nMonth) {
			case 1: ;
			case 5: ;
			case 8: ;
			case 10: ;
			case 12:
				nc = 30; //30 days
				break;
				case 4: ;
				case 7: ;
				case 9: ;
				case 11: ;
				case 13:
				nc = 29; //29 days
				break;
				case 2: {
					if(isShalem) {
						nc = 30;
					}else{
						nc = 29;
					}
					break;
				}
				case 3: {
					if(isHaser) {
						nc = 29;
					}else{
						nc = 30;
					}
					break;
				}
				case 6: {
					nc = 30;
					break;
				}
				}
			//subtract whole months until the remaining days fit in the current month
			if ( nDays >= nc ) {
				bWhile = true;
				if ( !isLeap & nMonth == 5 ) nMonth = nMonth + 2; //a common year has no month 6
				else nMonth = nMonth +1 ;
				nDays = nDays - nc;
			}
			else bWhile = false;
		}
		// Days were counted from 0, so the result is 1-based. The month reached is not returned.
		int nDate = nDays + 1;
		return nDate; 
	}
	private long Tishrei1(int nYear) throws ParseException { //date of the 1st day of Tishrei of the given Hebrew year
		int MonthNum = MonSinceFirstMolad(nYear);

		// time of the molad in days, hours and parts (1080 parts per hour)
		int nChalakim =  793*MonthNum +204;
		// Each month adds 29 days, 12 hours and 793 parts to a start of day 2, 5 hours, 204 parts.
		// For MonthNum 1 this gives 997 parts, 17 hours, 31 days and weekday 3.
		int  nHours = nChalakim/1080;
		nChalakim = nChalakim % 1080;
		nHours = nHours + 12*MonthNum +5; 
		int MonthDays = nHours/24;
		nHours = nHours % 24;
		MonthDays = MonthDays + 29*MonthNum + 2;
		// Weekday values run 0 to 6. Values 1, 4 and 6 are the ones barred further down.
		int bDay = MonthDays % 7; //day of the week of the molad
		// postponements of the new year
		if ( !IsLeapH(nYear) & bDay == 3 & nHours*1080 + nChalakim >= 9924 ){ 
			// common year, molad on or after 9 hours 204 parts
			bDay = 5; 
			// Moving from 3 by two days skips 4, which is barred.
			MonthDays = MonthDays +2;
		} else if ( IsLeapH(nYear-1) & bDay == 2 & nHours*1080 + nChalakim >= 16789 ) { 
			// year after a leap year, molad on or after 15 hours 589 parts
			bDay = 3;
			MonthDays = MonthDays +1;
		} else {
			// The late-molad shift runs before the barred-day check, so a molad can move two days.
			if ( nHours >= 18 ){ // late molad
				bDay = bDay + 1; // add a day
				bDay %= 7;
				MonthDays = MonthDays +1;
			}
			if ( bDay == 1 | bDay == 4 | bDay == 6 ){  // the new year can't fall on these days
				bDay = bDay + 1;
				bDay %= 7;
				MonthDays = MonthDays +1;
			} 
		}
		// Must equal the offset added in GToH, or the two conversions disagree.
		MonthDays = MonthDays - 2067025; //days since 1/1/1900
		long dTishrei1 = DateTime.DateParse("01/01/1900");
		// The L suffix makes the product long. As an int it would overflow once MonthDays passes
		// about 24 days.
		return dTishrei1 + MonthDays*86400000L;
	}
	private boolean IsLeapH (int hyear){
		// is hyear a leap year
		hyear = hyear % 19; // position in the 19-year cycle
		// Positions 3, 6, 8, 11, 14, 17 and 0 (the nineteenth year) of the cycle are leap.
		if ( hyear == 0 |  hyear == 3 |  hyear == 6 | hyear == 8 |  hyear == 11 | 
				hyear == 14 |  hyear == 17 ) { 
			return true;
		}else { 
			return false;
		}
	}
	private int LengthOfYear(int nYear) throws ParseException {
		long dThisTishrei1 = Tishrei1(nYear);
		long dNextTishrei1 = Tishrei1(nYear+1);
		return (int)((dNextTishrei1 - dThisTishrei1)/(24*60*60*1000));
	}
	private int MonSinceFirstMolad(int nYear){
		//months elapsed before the given Hebrew year
		nYear = nYear - 1;
		int MonthNum = 0;
		MonthNum = (nYear/19)*235; // 235 months in a 19-year cycle
		nYear = nYear % 19;
		MonthNum = MonthNum + 12*nYear;
		// Adds the leap months of the completed years of the current cycle. For year 5784: 5783 =
		// 304 cycles (71440 months) plus 7 years, which add 84 months and 2 leap months, 71526 in
		// all.
		if ( nYear >= 17 ) MonthNum = MonthNum + 6;
		else if( nYear >= 14 ) MonthNum = MonthNum + 5;
		else if( nYear >= 11 ) MonthNum = MonthNum + 4;
		else if( nYear >= 8 ) MonthNum = MonthNum + 3;
		else if( nYear >= 6 ) MonthNum = MonthNum + 2;
		else if( nYear >= 3 ) MonthNum = MonthNum + 1;
		return MonthNum;
	}
	//******* BEGIN Moon
	public String[] Moon(int day, int month, int year, double latt, double longit, double timecorr){
		// rise & set of the moon, in a new array so that a result the caller keeps stays as it is
		RiseSet = new String[2];
		RiseSet[0] = "--:--";
		RiseSet[1] = "--:--";
		if ( day < 1 | day > 31 | month < 1 | month > 12 | year < 100 ) {
			RiseSet[0] = "Date error";
			RiseSet[1] = "Date error";
			return RiseSet;
		}
		if ( year == 1582 & month == 10 & day > 4 & day < 15 ) {
			RiseSet[0] = "Date error";
			RiseSet[1] = "Date error";
			return RiseSet;
		}
		latitude = latt; //Latitude in degrees (north=+, south=-)
		longitude = longit;
		lonFrac = longitude/360; //Eastern longitude as fraction of a turn
		// Negated and scaled to days: timecorr 2 gives -0.0833.
		timeZoneCorr = -timecorr / 24; //Time zone correction as fraction of the day
		argDay = day; //Day (e.g. 21 for October 21, 2001)
		argMonth = month; //Month (e.g. 10 for October, 2001)
		argYear = year; //Year (e.g. 2001 for October 21, 2001)
		// This also writes tmp and jCentury, which are set again below.
		initJulianDay();
		// days since Jan 1.5 2000
		t = julianDay - 2451545.0  + fraction;
		//Julian centuries
		jCentury = t /36525;
		// For 1 January 2000, initJulianDay gives 2451545 and fraction -0.5, so t is -0.5, the
		// midnight UT starting that day.
		tmp = 24110.5 + 8640184.813*jCentury;
		tmp = tmp + 86636.6*timeZoneCorr + 86400*lonFrac;
		tmp = tmp/86400;
		tmp = tmp - Math.floor(tmp); // local sidereal time as fraction of a day
		lstMidnight = tmp*360*degToRad; // local sidereal time at local midnight, in radians
		// t now points at local midnight, in days from J2000.0 UT.
		t = t + timeZoneCorr;
		// moon position at the start, middle and end of the day
		for (int ct = 1; ct < 4; ct++){
			// Samples at local 0h, 12h and 24h as t steps half a day.
			computeMoonPosition();
			moonTable[ct][1] = moonRA;
			moonTable[ct][2] = moonDec;
			moonTable[ct][3] = moonDist;
			t = t+0.5;
		}
		// RA is unwrapped so it rises through the day. For example, 6.2 followed by 0.1 becomes
		// 6.38, so the interpolation does not jump across 0.
		if (moonTable[2][1] <= moonTable[1][1]) moonTable[2][1] = moonTable[2][1] + twoPi;    
		if (moonTable[3][1] <= moonTable[2][1]) moonTable[3][1] = moonTable[3][1] + twoPi;
		// The zenith angle shrinks as the moon comes closer: at 60.4 Earth radii it is 90.567 -
		// 0.690 = 89.877 degrees.
		zenithRad = degToRad * (90.567-41.685/moonTable[2][3]);
		// tmp holds sin(latitude) for the whole hour loop, and nothing in the loop may overwrite
		// it.
		tmp = Math.sin(latitude*degToRad);
		cosLat = Math.cos(latitude*degToRad);
		cosZenith = Math.cos(zenithRad);
		ra0 = moonTable[1][1];
		dec0 = moonTable[1][2];
		for (int hour=0; hour < 24; hour++){
			hourFrac = (hour + 1) /24d;
			// interpolate the RA and DEC for the end of this hour
			tmpa=moonTable[1][1];
			tmpb=moonTable[2][1];
			tmpc=moonTable[3][1];
			quada=tmpb-tmpa;
			quadb=tmpc-tmpb-quada;
			quadc=tmpa+hourFrac*(2*quada+quadb*(2*hourFrac-1));
			ra2=quadc;
			tmpa=moonTable[1][2];
			tmpb=moonTable[2][2];
			tmpc=moonTable[3][2];
			quada=tmpb-tmpa;
			quadb=tmpc-tmpb-quada;
			quadc=tmpa+hourFrac*(2*quada+quadb*(2*hourFrac-1));
			dec2=quadc;
			// local sidereal time at the start and end of this hour
			lst0 = lstMidnight + hourStep*hour;
			lst2 = lst0 + hourStep;
			// Keeps ra2 on the same turn as ra0 when the interpolated RA passes 2π.
			if(ra2 < ra0) ra2 = ra2 + twoPi;
			// hour angles (in radians)
			h0=lst0-ra0;
			h2=lst2-ra2;
			h1=(h2+h0)/2;
			dec1=(dec2+dec0)/2;
			// altitude relative to the horizon at the start and end of the hour
			if(hour == 0) v0=tmp*Math.sin(dec0)+cosLat*Math.cos(dec0)*Math.cos(h0)-cosZenith;
			v2=tmp*Math.sin(dec2)+cosLat*Math.cos(dec2)*Math.cos(h2)-cosZenith;
			// Compares the signs of the two altitudes. A value of exactly zero gives 0/0 = NaN,
			// which never equals anything, so such an hour is also treated as a crossing.
			if (v0 / Math.abs(v0) != v2 / Math.abs(v2)){
				//v1 is the altitude at the middle of the hour
				v1=tmp*Math.sin(dec1)+cosLat*Math.cos(dec1)*Math.cos(h1)-cosZenith;
				// Coefficients of v(x) = a·x² + b·x + v0 through v0, v1 and v2 at x = 0, 0.5 and
				// 1. c is its discriminant.
				a=2*v2-4*v1+2*v0;
				b=4*v1-3*v0-v2;
				c=b*b-4*a*v0;
				if (c >= 0){
					d=Math.pow(c,0.5);
					if(v0 < 0 & v2 > 0) riseFound = 1;
					if(v0 > 0 & v2 < 0) setFound = 1;
					x1=(-b+d)/(2*a);
					x2=(-b-d)/(2*a);
					// Prefers the root inside the hour. If x1 lies outside [0, 1], x2 is used
					// without a check.
					if( x1 > 1 | x1 < 0) x1=x2;
					riseTime=x1+hour;
					riseHour=Math.floor(riseTime);
					//Rounding Minutes
					riseMin=Math.floor((riseTime-riseHour)*60+0.5);
					//Adjust any Minutes that were rounded up to 60.
					if (riseMin == 60){
						// An hour of 23 rounded up becomes 24 and prints as "24:00".
						riseHour+=1;
						riseMin=0;
					}
					if (v0 < 0 & v2 > 0){
						String st1, st2;
						//Rise time found
						if(riseHour < 10 ){
							st1 = "0"+Integer.toString((int) riseHour);
						}else {
							st1 = Integer.toString((int) riseHour);
						}
						if(riseMin < 10){
							st2 = "0"+Integer.toString((int) riseMin);
						}else {
							st2 = Integer.toString((int) riseMin);            
						}
						RiseSet[0]=st1+":"+st2;
					}
					if (v0 > 0 & v2 < 0){
						String st1, st2;
						//Set time found
						if(riseHour < 10){
							st1 = "0"+Integer.toString((int) riseHour);
						} else {
							st1 = Integer.toString((int) riseHour);
						}
						if(riseMin < 10){ 
							st2 = "0"+Integer.toString((int) riseMin);
							} else {
								st2 = Integer.toString((int) riseMin);            
							}
						RiseSet[1]=st1+":"+st2;
					}
				}
			} 
			ra0=ra2;
			dec0=dec2;
			v0=v2;
		}
		if (riseFound == 0 & setFound == 0){
			if( v2 < 0) RiseSet[0] = "--:--";
			if( v2 > 0) RiseSet[1] = "--:--";
		} else {
			if( riseFound == 0) RiseSet[0] = "--:--";
			if( setFound == 0 ) RiseSet[1] = "--:--";
		}
		// riseFound and setFound are fields. Clearing them keeps one call's findings out of the
		// next.
		riseFound = 0;
		setFound = 0;
		return RiseSet;
	}
	/**
	 * Julian day number of argDay/argMonth/argYear. Years before 1582 use the Julian calendar,
	 * later ones the Gregorian. 1 January 2000 gives 2451545.
	 */
	private void initJulianDay() {
		int gregorian = 0; // 0 JulianDay 1 GregorianDay
		if(argYear < 1582) gregorian = 0;
		else gregorian = 1;
		d1 = argDay;
		// argDay is whole here, so fraction starts at -0.5.
		fraction = argDay -d1 -0.5;
		am = Math.floor(7*(Math.floor((argMonth+9)/12)+ argYear)/4);
		ne =- am;
		if(gregorian != 0 ) { // Gregorian correction
			// Skipping month 9 avoids dividing by zero when taking the sign of argMonth-9.
			if ( argMonth != 9 ){
				tmp = Math.abs(argMonth-9);
				tmp2 = (argMonth-9)/tmp;
				tmp = Math.floor(argYear + tmp2* Math.floor(tmp /7));
			} else {
				tmp = argYear;
			}
			jCentury = Math.floor(tmp /100);
			ge =- Math.floor((jCentury +1)*3/4);
		}
		dayNumber = Math.floor(275*argMonth /9) + ne + gregorian *ge + d1;
		dayNumber = dayNumber + 1721027 + 2 *gregorian + 367 * argYear;
		if(fraction >= 0) {
			fraction = fraction +1;
			dayNumber = dayNumber - 1;
		}
		julianDay = dayNumber;
	}
	/**
	 * Each argument is linear in t (days from J2000.0), reduced to a fraction of a turn, then
	 * scaled to radians: the moon's mean longitude, mean anomaly, argument of latitude, mean
	 * elongation and node, and the sun's mean anomaly (gAngle). This writes tmp, which Moon also
	 * uses.
	 */
	private void computeMoonPosition(){	   
		meanLon = 0.606434+0.03660110129*t;
		meanAnom = 0.374897+0.03629164709*t;
		argLat = 0.259091+0.0367481952*t;
		elong = 0.827362+0.03386319198*t;
		nodeN = 0.347343-0.00014709391*t;
		gAngle = 0.993126+0.0027377785*t;
		meanLon = meanLon - Math.floor(meanLon);
		meanAnom = meanAnom - Math.floor(meanAnom);
		argLat = argLat - Math.floor(argLat);
		elong = elong - Math.floor(elong);
		nodeN = nodeN - Math.floor(nodeN);
		gAngle = gAngle - Math.floor(gAngle);
		meanLon = meanLon*twoPi; //fraction of circle to radians
		meanAnom = meanAnom*twoPi;
		argLat = argLat*twoPi;
		elong = elong*twoPi;
		nodeN = nodeN*twoPi;
		gAngle = gAngle*twoPi;
		sumV = 0.39558 * Math.sin(argLat+nodeN);
		sumV = sumV+0.082*Math.sin(argLat);
		sumV = sumV+0.03257*Math.sin(meanAnom-argLat-nodeN);
		sumV = sumV+0.01092*Math.sin(meanAnom+argLat+nodeN);
		sumV = sumV+0.00666*Math.sin(meanAnom-argLat);
		sumV = sumV-0.00644*Math.sin(meanAnom+argLat-2*elong+nodeN);
		sumV = sumV-0.00331*Math.sin(argLat-2*elong+nodeN);
		sumV = sumV-0.00304*Math.sin(argLat-2*elong );
		sumV = sumV-0.0024*Math.sin(meanAnom-argLat-2*elong-nodeN);
		sumV = sumV+ 0.00226*Math.sin(meanAnom+argLat);
		sumV = sumV-0.00108*Math.sin(meanAnom+argLat-2*elong);
		sumV = sumV-0.00079*Math.sin(argLat-nodeN);
		sumV = sumV+0.00078*Math.sin(argLat+2*elong+nodeN);
        
		uVal = 1-0.10828*Math.cos(meanAnom);
		uVal = uVal-0.0188*Math.cos(meanAnom-2*elong);
		uVal = uVal-0.01479*Math.cos(2*elong);
		uVal = uVal+0.00181*Math.cos(2*meanAnom-2*elong);
		uVal = uVal-0.00147*Math.cos(2*meanAnom);
		uVal = uVal-0.00105*Math.cos(2*elong-gAngle);
		uVal = uVal-0.00075*Math.cos(meanAnom-2*elong+gAngle);
        
		wVal = 0.10478*Math.sin(meanAnom);
		wVal = wVal-0.04105*Math.sin(2*argLat+2*nodeN);
		wVal = wVal-0.0213*Math.sin(meanAnom-2*elong);
		wVal = wVal-0.01779*Math.sin(2*argLat+nodeN);
		wVal = wVal+0.01774*Math.sin(nodeN);
		wVal = wVal+0.00987*Math.sin(2*elong);
		wVal = wVal-0.00338*Math.sin(meanAnom-2*argLat-2*nodeN);
		wVal = wVal-0.00309*Math.sin(gAngle);
		wVal = wVal-0.00190*Math.sin(2*argLat);
		wVal = wVal-0.00144*Math.sin(meanAnom+nodeN);
		wVal = wVal-0.00144*Math.sin(meanAnom-2*argLat-nodeN);
		wVal = wVal-0.00113*Math.sin(meanAnom+2*argLat+2*nodeN);
		wVal = wVal-0.00094*Math.sin(meanAnom-2*elong+gAngle);
		wVal = wVal-0.00092*Math.sin(2*meanAnom-2*elong);
		tmp = wVal/ Math.pow((uVal-sumV*sumV) , 0.5);
		// atan(x/sqrt(1-x²)) is the arcsine of x, within ±π/2, so |tmp| must stay below 1.
		moonRA = meanLon + Math.atan(tmp/Math.pow(1-tmp*tmp,0.5));
		tmp = sumV/Math.pow(uVal, 0.5);
		moonDec = Math.atan(tmp/Math.pow(1-tmp*tmp, 0.5));
		moonDist = 60.40974*Math.pow(uVal, 0.5); //Earth radii
	}
	//******* END Moon
	//******* BEGIN sun
	public String[] Sun(int day, int month, int year, double latt, double longit, double timecorr){
		RiseSet = new String[2]; // a new array, so that a result the caller keeps stays as it is
		if ( day < 1 | day > 31 | month < 1 | month > 12 | year < 100 ) {
			RiseSet[0] = "Date error";
			RiseSet[1] = "Date error";
			return RiseSet;
		}
		if ( year == 1582 & month == 10 & day > 4 & day < 15 ) {
			RiseSet[0] = "Date error";
			RiseSet[1] = "Date error";
			return RiseSet;
		}
		// day of the year
		int N1 = (int) (275 * month / 9f);
		int N2 = (int) (Math.floor((month + 9) / 12f));
		int N3 = (int) (1 + (Math.floor((year -4 *Math.floor(year / 4) + 2) / 3f)));
		int N = N1 - (N2 * N3) + day -30;
		// order 0 gives the rise, order 1 the set.
		RiseSet[0] = tsun(0,N,latt,longit,timecorr);
		RiseSet[1] = tsun(1,N,latt,longit,timecorr);
		return RiseSet;
	}
	private String tsun(int order, int day, double latitude, double longitude, double timecorr){
		double lng;
		double t; 
		double M;
		double l;
		double RA;
		double lQuadrant;
		double raQuadrant;
		double sinDec;
		double cosD;
		double cosH;
		double H;
		double ht;
		double mint;
		double lht;
		boolean rises;
		double rad2deg = 180.0/Math.PI;
		//convert longitude to hour value and calculate an approximate time
		lng = longitude/15f;
		// The first guess is 6h for a rise and 18h for a set, in days. Day 60 at longitude 30
		// gives 60 + 4/24 = 60.167.
		t = day + ((6 + (12 * order) - lng)/24f);
		//calculate the suns mean anomaly
		M = 0.9856*t - 3.289;
		//calculate the sun's true longitude
		l = M + 1.916*Math.sin(degToRad*M) + 0.020*Math.sin(degToRad*2*M) + 282.634;
		l = (l +720) % 360;
		//calculate the sun's right ascension
		RA = rad2deg*Math.atan(0.91764*Math.tan(degToRad*l));
		RA = (RA + 720) %360;
		//right ascension value needs to be in the same quadrant as l
		lQuadrant  = (Math.floor(l/90))*90;
		raQuadrant = (Math.floor(RA/90))*90;
		RA = RA + (lQuadrant - raQuadrant);
		//right ascension value needs to be converted to hours
		RA = (RA + 720) % 360;
		RA = RA/15;
		//calculate the suns declination
		sinDec = 0.39782 * Math.sin(degToRad*l);
		cosD = Math.cos(Math.asin(sinDec));
		//calculate the suns local hour angle
		cosH = (Math.cos(degToRad * zenith) - (sinDec * Math.sin(degToRad * latitude))) / (cosD * Math.cos(degToRad * latitude));
		rises = true;
		if (cosH > 1) {
			rises = false;
			// "the sun never rises on this location (on the specified date)"
			RiseSet[order]="--:--";
		}
		if ( rises ) {
			if ( order==0) {
				H=360-(rad2deg*Math.acos(cosH));
			}else {
				H=(rad2deg*Math.acos(cosH));
			}
			H=H/15;
			// calculate the suns time
			t= H + RA - (0.06571*t) - 6.622;
			// adjust back to UTC
			lht = t - lng;
			// convert UT value to the local time zone
			lht=(lht+timecorr+48) % 24;
			//convert to hours and minutes
			ht=Math.floor(lht);
			double tmp = lht-Math.floor(lht);
			//Rounding Minutes
			mint=Math.floor(tmp*60+0.5);
			//Adjust any integer Minutes that were rounded up to 60.
			if (mint == 60){ 
				ht += 1; //ht contains hours for rise/set
				mint = 0; //mint contains minutes for rise/set
			}
			String st1, st2;
			if ( ht < 10 ) st1 = "0" + Integer.toString( (int) ht ); else st1 = Integer.toString((int) ht);
			if ( mint < 10 ) st2 = "0" + Integer.toString((int) mint); else st2 = Integer.toString((int) mint);
			RiseSet[order] = st1 + ":" + st2;
			// When cosH is below -1, acos yields NaN. Both "< 10" tests then fail and the NaN
			// casts to 0, so st2 is the single "0". This test turns that case, where the sun does
			// not set, into "--:--".
			if (st2.length()==1) RiseSet[order]="--:--";
		}
		return RiseSet[order]; 
	}
	public double Julianday(int dt, int mo, int yr, int hr, int min, double tzone) throws ParseException{ 
		long dt0 = DateTime.DateParse("01/01/1900"); // equivalent value for 1900
		long ctDate = DateTime.Add(dt0,yr-1900,mo-1,dt-1);
		// add the time of day, shifted to UTC
		long jTime = (long) (ctDate + ((hr - tzone)*3600000 + min*60000L));
		// milliseconds since 1/1/1970 to Julian date
		return (double)jTime / (24*60*60*1000) + 2440587.5; 
	}
	/**
	 * jdate is in DateTime ticks.
	 */
	public double Julianday2(long jdate, double tzone) {
		jdate = jdate - (long) (tzone * 3600000); // get position as if in GMT
		return (double)jdate/(24*60*60*1000) + 2440587.5;
	}
	public double GetSunLong(int dt, int mo, int yr, int hr, int min, double tzone) throws ParseException{
		double jDay = Julianday(dt,mo,yr,hr,min,tzone);
		return sunlong(jDay);
	}
	public double GetSunLong2(double jDay){
		return sunlong(jDay);
	}
	private double sunlong(double n){
		//n is the Julian date
		double trop_cen = (n - 2451545 + 0.00074074) / 365.25;  //years since 1/1/2000 noon
		double l_sun = 280.4603+360.00769*trop_cen;
		l_sun = l_sun + (1.9146 - .00005 * trop_cen) * Math.sin ((357.538 + 359.991 * trop_cen)*degToRad);
		l_sun = l_sun +(.0200  * Math.sin((355.05  + 719.981 * trop_cen)*degToRad));	
		l_sun = l_sun +(.0048  * Math.sin((234.95  + 19.341  * trop_cen)*degToRad)); 
		l_sun = l_sun +(.0020  * Math.sin((247.1   + 329.64  * trop_cen)*degToRad));  
		l_sun = l_sun +(.0018  * Math.sin((297.8   + 4452.67 * trop_cen)*degToRad));  
		l_sun = l_sun +(.0018  * Math.sin((251.3   + 0.20    * trop_cen)*degToRad)); 
		l_sun = l_sun +(.0015  * Math.sin((343.2   + 450.37  * trop_cen)*degToRad)); 
		l_sun = l_sun +(.0013  * Math.sin((81.4    + 225.18  * trop_cen)*degToRad)); 
		l_sun = l_sun +(.0008  * Math.sin((132.5   + 659.29  * trop_cen)*degToRad));
		l_sun = l_sun +(.0007  * Math.sin((153.3   + 90.38   * trop_cen)*degToRad));
		l_sun = l_sun +(.0007  * Math.sin((206.8   + 30.35   * trop_cen)*degToRad)); 
		l_sun = l_sun +(.0006  * Math.sin((29.8    + 337.18  * trop_cen)*degToRad)); 
		l_sun = l_sun +(.0005  * Math.sin((207.4   + 1.50    * trop_cen)*degToRad));
		l_sun = l_sun +(.0005  * Math.sin((291.2   + 22.81   * trop_cen)*degToRad));
		l_sun = l_sun +(.0004  * Math.sin((234.9   + 315.56  * trop_cen)*degToRad)); 
		l_sun = l_sun +(.0004  * Math.sin((157.3   + 299.30  * trop_cen)*degToRad)); 
		l_sun = l_sun +(.0004  * Math.sin((21.1    + 720.02  * trop_cen)*degToRad)); 
		l_sun = l_sun +(.0003  * Math.sin((352.5   + 1079.97 * trop_cen)*degToRad)); 
		l_sun = l_sun +(.0003  * Math.sin((329.7   + 44.43   * trop_cen)*degToRad));
		//Normalise to 0-360
		l_sun = l_sun - Math.floor(l_sun/360) * 360; 
		l_sun = l_sun*degToRad;
		if (l_sun < 0) l_sun = l_sun + twoPi; 
		return l_sun; // return value is in radians
	}
	public double[] GetSunData(int dt, int mo, int yr, int hr, int min, double tzone) throws ParseException{
		return sundata(Julianday(dt,mo,yr,hr,min,tzone));
	}
	public double[] GetSunData2(double jDay){
		return sundata(jDay);
	}
	private double[] sundata(double n){
		double[] data = new  double[3];
		double trop_cen = (n - 2451545 + 0.00074074) / 365.25;
		double r_sun  = (0.007256 -.000000200 * trop_cen) * Math.sin ((267.54  + 359.991 * trop_cen)*degToRad);
		r_sun = r_sun + (0.000091 *Math.sin ((265.1 + 719.98 * trop_cen)*degToRad));
		r_sun = r_sun + (0.000030 *Math.sin (90.0 * degToRad));
		r_sun = r_sun + (0.000013  *Math.sin ((27.8 + 4452.67 * trop_cen)*degToRad));
		r_sun = r_sun + (0.000007  *Math.sin ((254.0 + 450.4 * trop_cen)*degToRad));
		r_sun = r_sun + (0.000007  *Math.sin ((156.0 + 329.6 * trop_cen)*degToRad));
		//r_sun holds the log10 of the distance
		r_sun = Math.pow (10, r_sun);
		data[0] = r_sun;
		data[1] = 31.9876667 / r_sun;
		// Grows by 5·log10 of the distance; at distance 1 it is -26.74.
		data[2] =-26.74 +2.5 * Math.log10 (r_sun * r_sun);
		return data;
	}
	public double GetMoonLong(int dt, int mo, int yr, int hr, int min, double tzone) throws ParseException{
		double jDay = Julianday(dt,mo,yr,hr,min,tzone);
		return moonlong(jDay);
	}
	public double GetMoonLong2(double jDay){
		return moonlong(jDay);
	} 
	private double moonlong(double n){
		// Unlike sunlong, this divides by 36525, so trop_cen here is in centuries and the rates
		// are per century.
		double trop_cen = (n - 2451545 + 0.00074074) / 36525;
		double l_moon = 218.3166+481267.8811*trop_cen-0.0015*trop_cen*trop_cen;
		l_moon = l_moon  + 6.2888  * Math.cos ((44.963  + 477198.868 * trop_cen)*degToRad);	
		l_moon = l_moon  + 1.2740  *Math.cos ((10.74   + 413335.35  * trop_cen)*degToRad);	
		l_moon = l_moon  + .6583  *Math.cos ((145.7   + 890534.22  * trop_cen)*degToRad); 
		l_moon = l_moon  + 0.2136  *Math.cos ((179.93  + 954397.74 * trop_cen)*degToRad); 
		l_moon = l_moon + 0.1851  * Math.cos ((87.53	 + 35999.05  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.1144  *Math.cos ((276.5    + 966404.00  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0588  *Math.cos ((124.2   + 63863.50  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0571  *Math.cos ((13.2	   + 377336.30  * trop_cen)*degToRad);
		l_moon = l_moon +0.0533  * Math.cos ((280.7   + 1367733.1  * trop_cen)*degToRad);
		l_moon = l_moon + 0.0458  *Math.cos ((148.2     + 854535.2  * trop_cen)*degToRad);
		l_moon = l_moon + 0.0409  *Math.cos ((47.4     + 441199.80  * trop_cen)*degToRad);
		l_moon = l_moon + 0.0347  * Math.cos ((27.9     + 445267.10  * trop_cen)*degToRad);
		l_moon = l_moon +  0.0304  *Math.cos ((222.5   + 513197.9  * trop_cen)*degToRad);
		l_moon = l_moon + 0.0154  * Math.cos ((41.0     + 75870.0	  * trop_cen)*degToRad);
		l_moon = l_moon + 0.0125  * Math.cos ((52.0      + 1443603.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0110 *   Math.cos ((142.0    + 489205.0  * trop_cen)*degToRad);  
		l_moon = l_moon + 0.0107  * Math.cos ((246.0    + 1303870.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0100  * Math.cos ((315.0    + 1431597.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0085  * Math.cos ((111.0    + 826671.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0079  * Math.cos ((188.0    + 449334.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0068 *  Math.cos ((323.0    + 926533.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0052  * Math.cos ((107.0    + 31932.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0050  * Math.cos ((205.0    + 481266.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0040  * Math.cos ((283.0    + 1331734.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0040  * Math.cos ((56.0    + 1844932.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0040  * Math.cos ((29.0    + 133.0  * trop_cen)*degToRad); 
		l_moon = l_moon +0.0038  *  Math.cos ((21.0    + 1781068.0  * trop_cen)*degToRad); 
		l_moon = l_moon +	0.0037  *  Math.cos ((259.0    + 541062.0  * trop_cen)*degToRad); 
		l_moon = l_moon +0.0028  *  Math.cos ((145.0    + 1934.0  * trop_cen)*degToRad);
		l_moon = l_moon +   0.0027  * Math.cos ((182.0    + 918399.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0026 *   Math.cos ((17.0    + 1379739.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0024  *  Math.cos ((122.0    + 99863.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0023  * Math.cos ((163.0    + 922466.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0022  * Math.cos ((151.0    + 818536.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0021  * Math.cos ((357.0    + 990397.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0021  * Math.cos ((85.0    + 71998.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0021  * Math.cos ((16.0    + 341337.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0018 *  Math.cos ((274.0    + 401329.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0016  * Math.cos ((152.0    + 1856938.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0012  * Math.cos ((249.0    + 1267871.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0011  * Math.cos ((186.0    + 1920802.0  * trop_cen)*degToRad);    
		l_moon = l_moon + 0.0009  * Math.cos ((129.0    + 858602.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0008  * Math.cos ((98.0    + 1403732.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0007  * Math.cos ((114.0    + 790672.0  * trop_cen)*degToRad);
		l_moon = l_moon + 0.0007  * Math.cos ((50.0    + 405201.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0007  * Math.cos ((186.0    + 485333.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0007  * Math.cos ((127.0    + 27864.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0006  * Math.cos ((38.0    + 111869.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0006 *   Math.cos ((156.0    + 2258267.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0005  *  Math.cos ((90.0    + 1908795.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0005  * Math.cos ((24.0    + 1745069.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0005  * Math.cos ((242.0    + 509131.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0004  * Math.cos ((223.0    + 39871.0  * trop_cen)*degToRad); 
		l_moon = l_moon + 0.0004 *  Math.cos ((187.0    + 12006.0  * trop_cen)*degToRad); 
		l_moon =l_moon*degToRad;
		// Wraps to [0, 2π) even for negative input.
		l_moon = l_moon  - Math.floor (l_moon / twoPi) * twoPi; 
		if  (l_moon < 0) l_moon = l_moon + twoPi; 
		return l_moon;
	}
	public double GetMoonLat(int dt, int mo, int yr, int hr, int min, double tzone) throws ParseException{
		double jDay = Julianday(dt,mo,yr,hr,min,tzone);
		return moonlat(jDay);
	}
	public double GetMoonLat2(double jDay){
		return moonlat(jDay);
	} 
	private double moonlat(double n){
		double trop_cen = (n - 2451545 + 0.00074074) / 36525;
		double b_moon  = 5.1281  * Math.cos ((3.273  + 483202.019 * trop_cen)*degToRad);
		b_moon = b_moon + 0.2806  *  Math.cos ((138.24 + 960400.89 * trop_cen)*degToRad);
		b_moon = b_moon + 0.2777  *  Math.cos ((48.31    + 6003.15  * trop_cen)*degToRad); 
		b_moon = b_moon + 0.1733  *  Math.cos ((52.43   + 407332.2  * trop_cen)*degToRad);
		b_moon = b_moon + 0.0554  *  Math.cos ((104.0   + 896537.4 * trop_cen)*degToRad);
		b_moon = b_moon + 0.0463  *  Math.cos ((82.5    + 69866.7  * trop_cen)*degToRad);
		b_moon = b_moon + 0.0326  *  Math.cos ((239.0   + 1373736.2 * trop_cen)*degToRad);
		b_moon = b_moon + 0.0172  *  Math.cos ((273.2  + 1437599.8 * trop_cen)*degToRad);
		b_moon = b_moon + 0.0093  *  Math.cos ((187.0   + 884531.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0088  *  Math.cos ((87.0    + 471196.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0082  *  Math.cos ((55.0    + 371333.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0043  *  Math.cos ((217.0   + 547066.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0042  *  Math.cos ((14.0   + 1850935.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0034  *  Math.cos ((230.0    + 443331.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0025  *  Math.cos ((106.0    + 860538.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0022  *  Math.cos ((308.0    + 481268.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0022  *  Math.cos ((241.0   + 1337737.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0021  * Math.cos ((80.0    + 105866.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0019  *  Math.cos ((141.0    + 924402.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0018  *  Math.cos ((153.0    + 820668.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0018  *  Math.cos ((181.0    + 519201.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0018  *  Math.cos ((10.0   + 1449606.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0015  *  Math.cos ((46.0    + 42002.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0015  *  Math.cos ((121.0    + 928469.0 * trop_cen)*degToRad);  
		b_moon = b_moon + 0.0015  * Math.cos ((316.0    + 996400.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0014  *  Math.cos ((129.0    + 29996.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0013  *  Math.cos ((6.0    + 447203.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0013  *  Math.cos ((65.0    + 37935.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0011  *  Math.cos ((48.0   + 1914799.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0010  *  Math.cos ((288.0   + 1297866.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0009  *  Math.cos ((340.0   + 1787072.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0008  *  Math.cos ((235.0    + 972407.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0007  *  Math.cos ((205.0   + 1309873.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0006 *  Math.cos ((134.0    + 559072.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0006  *  Math.cos ((322.0   + 1361730.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0005  *  Math.cos ((190.0    + 848532.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0005  *  Math.cos ((149.0    + 419339.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0005  * Math.cos ((222.0    + 948395.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0004  * Math.cos ((149.0   + 2328134.0 * trop_cen)*degToRad); 
		b_moon = b_moon + 0.0004  * Math.cos ((352.0   + 1024264.0 * trop_cen)*degToRad); 
		b_moon = b_moon * degToRad; //in radians
		return b_moon;
	}
	public double GetMoonDistance(int dt, int mo, int yr, int hr, int min, double tzone) throws ParseException{
		double jDay = Julianday(dt,mo,yr,hr,min,tzone);
		double temp = moondistance(jDay);
		// The constant parallax term alone, 0.950725 degrees, gives about 384,400.
		temp = 6378.14 / Math.sin (temp);
		return temp;
	}
	public double GetMoonDistance2(double jDay){
		double temp = moondistance(jDay);
		temp = 6378.14 / Math.sin (temp);
		return temp;
	}
	private double moondistance(double n){
		double trop_cen = (n - 2451545 + 0.00074074) / 36525;
		double p_moon  =  0.950725;
		p_moon = p_moon  + 0.05182 * Math.cos((134.963 + 477198.868 * trop_cen)*degToRad);
		p_moon = p_moon  + 0.00953 * Math.cos((100.74 + 413335.35 * trop_cen)*degToRad);
		p_moon = p_moon  + 0.007842 * Math.cos((235.7 + 890534.22 * trop_cen)*degToRad);
		p_moon = p_moon  + 0.002824 * Math.cos((269.93 + 954397.74 * trop_cen)*degToRad);
		p_moon = p_moon  + 0.000858 * Math.cos((10.7 + 1367733.1 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000531 * Math.cos((238.2 + 854535.2 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000400 * Math.cos((103.2 + 377336.3 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000319 * Math.cos((137.4 + 441199.8 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000271 * Math.cos((118.0 + 445267.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000263 * Math.cos((312.0 + 513198.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000197 *  Math.cos((232.0 + 489205.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000173 *  Math.cos((45.0 + 1431597.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000167 *  Math.cos((336.0 + 1303870.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000111 * Math.cos((178.0 + 35999.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000103 *  Math.cos((201.0 + 826671.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000084 *  Math.cos((214.0 + 63864.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000083 *  Math.cos((53.0 + 926533.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000078 *  Math.cos((146.0 + 1844932.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000078 *  Math.cos((111.0 + 1781068.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000064 *  Math.cos((13.0 + 1331734.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000063 *  Math.cos((278.0 + 449334.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000041 *  Math.cos((295.0 + 481266.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000034 *  Math.cos((272.0 + 918399.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000033 *  Math.cos((349.0 + 541062.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000031 *  Math.cos((253.0 + 922466.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000030 *  Math.cos((131.0 + 75870.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000029 *  Math.cos((87.0 + 990397.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000026 *  Math.cos((241.0 + 818536.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000023 * Math.cos((266.0 + 553069.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000019 *  Math.cos((339.0 + 1267871.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000013 *  Math.cos((188.0 + 1403732.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000013 *  Math.cos((106.0 + 341337.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000013 *  Math.cos((4.0 + 401329.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000012 *  Math.cos((246.0 + 2258267.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000011 *  Math.cos((180.0 + 1908795.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000011 *  Math.cos((219.0 + 858602.0 * trop_cen)*degToRad); 
		p_moon = p_moon  + 0.000010 *  Math.cos((114.0 + 1745069.0 * trop_cen)*degToRad);  
		p_moon = p_moon * degToRad;
		return p_moon;
	}
	public double[] GetMoonData(int dt, int mo, int yr, int hr, int min, double tzone) throws ParseException{
		return moondata(Julianday(dt,mo,yr,hr,min,tzone));
	}
	public double[] GetMoonData2(double jDay){
		return moondata(jDay);
	}
	private double[] moondata(double n){
		double[] data = new double[5];
		double lms = moonlong(n) - sunlong(n);
		double mage = lms  - Math.floor (lms / twoPi) * twoPi;
		// Folds the elongation into [0, π].
		double ph = Math.acos (Math.cos (mage));
		data[0] = ph ;
		// 2π / 0.21276871 ≈ 29.53, so one full turn of elongation maps to 29.53 days.
		mage =  mage / 0.21276871038558; // elongation to age in days
		data[1] = mage;
		// A parallax of 0.950725 degrees gives 0.950725 · 0.272493 · 120 ≈ 31.09.
		double sd_moon = 0.272493  *  moondistance(n) * 120 / degToRad;
		data[2] = sd_moon;
		double el_moon = Math.acos (Math.cos (moonlat(n)) * Math.cos (lms));
		data[3] = el_moon;
		double phg = ph/degToRad;
		double ph4 = 180 - phg;
		ph4 = ph4 * ph4 * ph4 * ph4;
		// phg 180 gives -12.73. phg 90 gives -12.73 + 2.34 + 0.26 ≈ -10.13.
		double mv_moon = -12.73 + 0.026 * Math.abs(180-phg) + 4e-9 * ph4;
		data[4] = mv_moon;
		return data;
	}
}
