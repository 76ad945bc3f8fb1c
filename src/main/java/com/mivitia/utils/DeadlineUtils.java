/*
 * Works out how long is left until a deadline timestamp and turns that into a label such as "2
 * DAYS 3 HOURS ". getTimeLeftArray splits the gap into days, hours, minutes and seconds, stored at
 * the slots named by DAY, HRS, MIN and SEC. getDeadline reads those slots and picks localized,
 * upper-cased unit words from the given Context.
 */
package com.mivitia.utils;

import android.content.Context;

import com.mivitia.R;

import java.util.Calendar;
import java.util.TimeZone;

public class DeadlineUtils {

	//TimeDifferenceConstants:
	public static final int DAY = 0;
	public static final int HRS = 1;
	public static final int MIN = 2;
	public static final int SEC = 3;

	//Returns the time left as long[]
	//Days, then Hours, then Minutes, then Seconds:
	// time2 format: yyyy-MM-dd HH:mm..., ending with the zone offset, e.g. -06:00
	public static long[] getTimeLeftArray(String time2) {

		// Stays all zeros when time2 is null or the deadline has passed, so callers get 0 in every
		// slot in both cases.
		long[] timeDifference = { 0, 0, 0, 0 };

        if (time2 != null) {
			// "GMT" plus the last six characters, e.g. "-06:00", gives the zone "GMT-06:00". This
			// calendar holds the current instant.
			Calendar calanderlocal = Calendar.getInstance(
					TimeZone.getTimeZone("GMT" + time2.substring(time2.length() - 6)));
			Calendar calanderfirst = Calendar.getInstance(
					TimeZone.getTimeZone("GMT" + time2.substring(time2.length() - 6)));
			// Fields are read from fixed positions: year 0-3, month 5-6, day 8-9, hour 11-12,
			// minute 14-15. The month has 1 subtracted because Calendar months start at zero.
			// Seconds and milliseconds are not set, so they keep the values from getInstance.
			calanderfirst.set(Integer.parseInt(time2.substring(0, 4)),
					Integer.parseInt(time2.substring(5, 7)) - 1,
					Integer.parseInt(time2.substring(8, 10)),
					Integer.parseInt(time2.substring(11, 13)),
					Integer.parseInt(time2.substring(14, 16)));

			if (calanderfirst.after(calanderlocal)) {
				long diff = calanderfirst.getTimeInMillis()
						- calanderlocal.getTimeInMillis();

				// Example: diff 90,061,000 ms gives seconds 90061 % 60 = 1, minutes 1501 % 60 = 1,
				// hours 25 % 24 = 1 and days 1.
				long seconds = diff / 1000 % 60;
				long minutes = diff / (60 * 1000) % 60;
				long hours = diff / (60 * 60 * 1000) % 24;
				// Days are not wrapped, so any number of days can come out. 86,400,000 still fits
				// in an int.
				long days = diff / (24 * 60 * 60 * 1000);

				timeDifference[DAY] = days;
				timeDifference[HRS] = hours;
				timeDifference[MIN] = minutes;
				timeDifference[SEC] = seconds;

			} else {
				System.out.println("That date has passed!");
			}
		}
		return timeDifference;
	}

	//Returns the remaining days and hours, or the minutes
	//when less than an hour is left and showMinutes is set
	public static String getDeadline(String deadline, boolean showMinutes, Context c) {

		long[] timedifference = getTimeLeftArray(deadline);
		String timeleft = "";
		
		// The Days label is used for any count above zero, and a trailing space separates it from
		// the next part.
		if (timedifference[DAY] > 0) {
			timeleft = timedifference[DAY] + " " + c.getString(R.string.Days).toUpperCase() + " ";
		}

		if (timedifference[HRS] == 1) {
			timeleft += timedifference[HRS] + " " + c.getString(R.string.Hour).toUpperCase() + " ";
		} else if (timedifference[HRS] > 0) {
			timeleft += timedifference[HRS] + " " + c.getString(R.string.Hours).toUpperCase() + " ";
		}

		// This branch runs when less than an hour is left. Without showMinutes it appends "0 HOURS
		// "; with showMinutes it appends the minutes, singular at exactly 1, e.g. 45 minutes gives
		// "45 MINUTES ".
		if (timedifference[DAY] <= 0 && timedifference[HRS] <= 0) {
			if ( ! showMinutes) {
				timeleft += timedifference[HRS] + " " + c.getString(R.string.Hours).toUpperCase() + " ";
			} else if (timedifference[MIN] == 1) {
				timeleft += timedifference[MIN] + " " + c.getString(R.string.Minute).toUpperCase() + " ";
			} else {
				timeleft += timedifference[MIN] + " " + c.getString(R.string.Minutes).toUpperCase() + " ";
			}
		}

		return timeleft;
	}
}
