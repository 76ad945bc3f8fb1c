/*
 * Turns a timestamp string in the yyyy-MM-dd'T'HH:mm:ssZ pattern into display text. The
 * getDateString overloads funnel into the four-argument one. It parses the string, shifts it by
 * addDays, and picks a form: slash date, today plus time, weekday plus time, days ago, or a
 * countdown built by getCountDown or getDaysAgo. All formatters are static, shared, and built with
 * the locale from MainActivity.getLoacale().
 */
package com.mivitia.utils;

import android.content.Context;

import com.mivitia.MainActivity;
import com.mivitia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UnknownFormatConversionException;

public class DateStringBuilder {
    /**
     * The input pattern for every parse here; Z expects a numeric zone offset such as +0100.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", MainActivity.getLoacale());
    private static SimpleDateFormat time = new SimpleDateFormat("HH:mm", MainActivity.getLoacale());
    private static SimpleDateFormat dateShort = new SimpleDateFormat("EEEE' 'HH:mm", MainActivity.getLoacale());
    private static SimpleDateFormat nDate = new SimpleDateFormat("yyyy-MM-dd", MainActivity.getLoacale());
    private static SimpleDateFormat slashDate = new SimpleDateFormat("dd-MM-yy", MainActivity.getLoacale());
    private static SimpleDateFormat slashDateTime = new SimpleDateFormat("dd-MM-yy' 'HH:mm", MainActivity.getLoacale());

    /**
     * Override codes. NO_OVERRIDE, and any value not listed, goes through the standard choice.
     */
    public static final int NO_OVERRIDE = 0;
    public static final int SLASH = 500;
    public static final int SLASH_TIME = 501;
    public static final int DAYS_AGO = 502;
    public static final int DAYS_AGO_TIME = 503;
    public static final int DAYS_AGO_SLASH_TIME = 504;
    public static final int COUNTDOWN_PLUSE_TIME = 505;

    public static String getDateString(String dateString, Context context) {
        return getDateString(dateString, NO_OVERRIDE, context);
    }

    public static String getDateString(String dateString, int override_type, Context context) {
        return getDateString(dateString, override_type, context, 0);
    }

    public static String getDateString(String dateString, int override_type, Context context, Integer addDays) {
        // Returned as is when the input cannot be parsed.
        String s = " NOW ";
        try {

            Date now = new Date();
            Date date = simpleDateFormat.parse(dateString);

            Calendar cNow = Calendar.getInstance();
            cNow.setTime(now);
            Calendar cDate = Calendar.getInstance();
            cDate.setTime(date);
            // addDays moves only cDate, which drives the day, week, past and countdown tests. The
            // slash outputs and the appended time format the unshifted date.
            cDate.add(Calendar.DAY_OF_MONTH, addDays);


            // If override, return old school.
            switch (override_type) {
                // SLASH and SLASH_TIME return before any comparison with now, so the current time
                // and addDays do not affect them. dd-MM-yy becomes dd/MM/yy.
                case SLASH: {
                    s = slashDate.format(date).replace("-", "/") + " ";
                    return s;
                }
                case SLASH_TIME: {
                    s = slashDateTime.format(date).replace("-", "/") + " ";
                    return s;
                }
            }


            // Standard
            boolean sameDay = cNow.get(Calendar.YEAR) == cDate.get(Calendar.YEAR) && cNow.get(Calendar.DAY_OF_YEAR) == cDate.get(Calendar.DAY_OF_YEAR);
            // Both tests require the same calendar year, and week numbering follows the default
            // Calendar's locale.
            boolean sameWeek = cNow.get(Calendar.YEAR) == cDate.get(Calendar.YEAR) && cNow.get(Calendar.WEEK_OF_YEAR) == cDate.get(Calendar.WEEK_OF_YEAR);

            // Same day and same week are checked first, so the DAYS_AGO codes and countdowns only
            // apply once both tests fail.
            if (sameDay) return (context.getString(R.string.Today) + " " + time.format(cDate.getTime())).toUpperCase() + " ";
            if (sameWeek) return dateShort.format(cDate.getTime()).toUpperCase();


            // Past event (dateString)
            if (cDate.before(cNow)) {
                switch (override_type) {
                    case DAYS_AGO_TIME:
                    case DAYS_AGO_SLASH_TIME:
                        // Both codes give the day count followed by the slash date and time in
                        // parentheses.
                        s = getDaysAgo(context, cNow, cDate) + " (" + slashDateTime.format(date).replace("-", "/") + ") ";
                        return s;
                    case DAYS_AGO:
                        s = getDaysAgo(context, cNow, cDate) + " ";
                        return s;
                }
                // A past date with no days-ago code falls back to slash date and time.
                s = slashDateTime.format(date).replace("-", "/") + " ";
                return s;
            }

            // Future event (dateString)
            s = getCountDown(context, cDate, cNow);

            // Only COUNTDOWN_PLUSE_TIME appends the HH:mm time.
            if (override_type == COUNTDOWN_PLUSE_TIME) {
                s += " (" + time.format(date) + ") ";
            }


        } catch (ParseException e) {
            return s;
        }
        return s;
    }

    /**
     * Counts calendar days by day of year. When the years differ, it adds the days left in cNow's
     * year to cDate's day number: day 360 of a 365-day year to day 3 gives 5 + 3 = 8.
     */
    private static String getCountDown(Context context, Calendar cDate, Calendar cNow){
        String s;
        int days;
        if (cDate.get(Calendar.YEAR) == cNow.get(Calendar.YEAR))
            days = cDate.get(Calendar.DAY_OF_YEAR) - cNow.get(Calendar.DAY_OF_YEAR);
        else {
            days = cNow.getActualMaximum(Calendar.DAY_OF_YEAR) - cNow.get(Calendar.DAY_OF_YEAR);
            days = cDate.get(Calendar.DAY_OF_YEAR) + days;
        }
        try {
            // One day uses the singular Day string, more than one uses d_days_left, and zero or
            // less uses Today. A format the translation cannot convert falls back to the bare
            // number.
            if (days == 1) s = days + " " + context.getString(R.string.Day) + " ";
            else if (days > 1) s = String.format(context.getString(R.string.d_days_left), days) + " ";
            else
                s = context.getString(R.string.Today);
        } catch (UnknownFormatConversionException e) {
            s = String.valueOf(days);
        }
        return s;
    }

    /**
     * The backward counterpart of getCountDown: when the years differ, it adds the days left in
     * cDate's year to cNow's day number.
     */
    private static String getDaysAgo(Context context, Calendar cNow, Calendar cDate) {
        String s;
        int days;
        if (cDate.get(Calendar.YEAR) == cNow.get(Calendar.YEAR))
            days = cNow.get(Calendar.DAY_OF_YEAR) - cDate.get(Calendar.DAY_OF_YEAR);
        else {
            days = cDate.getActualMaximum(Calendar.DAY_OF_YEAR) - cDate.get(Calendar.DAY_OF_YEAR);
            days = cNow.get(Calendar.DAY_OF_YEAR) + days;
        }

        try {
            s = String.format(context.getString(R.string.d_Days), days) + " ";
        } catch (UnknownFormatConversionException e) {
            s = String.valueOf(days);
        }
        return s;
    }

    /**
     * Returns true when the parsed date is now or later. A parse failure prints the stack trace
     * and returns false.
     */
    public static boolean deadlineNotPassed(String dateString) {
        try {
            Date now = new Date();
            Date date = simpleDateFormat.parse(dateString);

            Calendar cNow = Calendar.getInstance();
            cNow.setTime(now);
            Calendar cDate = Calendar.getInstance();
            cDate.setTime(date);

            return !cDate.before(cNow);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

}
