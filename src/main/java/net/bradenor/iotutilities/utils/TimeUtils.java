package net.bradenor.iotutilities.utils;

import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Unit constants in milliseconds, each built from the previous one: one day is 1000 * 60 * 60
     * * 24 = 86,400,000.
     */
    public static final long SecondsInMilliseconds = 1000;
    public static final long MinutesInMilliseconds = SecondsInMilliseconds * 60;
    public static final long HoursInMilliseconds = MinutesInMilliseconds * 60;
    public static final long DaysInMilliseconds = HoursInMilliseconds * 24;

    public static final String TIMEFORMAT_DEFAULT = "dd/MM/yyyy HH:mm";
    public static final String TIMEFORMAT_COMPLETE = "dd/MM/yyyy HH:mm:ss";
    public static final String TIMEFORMAT_SHORT = "HH:mm:ss";
    public static final String TIMEFORMAT_DETAILED = "ss.SSS";
    /**
     * Quoted letters are literal text, so this prints values such as "02d 05h 07m 09s".
     */
    public static final String TIMEFORMAT_DURATION = "dd'd' HH'h' mm'm' ss's'";
    public static final String TIMEFORMAT_LICENSE = "MM/dd/yyyy";
    public static final String TIMEFORMAT_CRASHLOG = "EEE MMM dd HH:mm:ss z yyyy";

    /**
     * Parses input with the given pattern and locale and returns epoch milliseconds; any failure,
     * including a null input or a bad pattern, returns fallbackValue instead of throwing.
     */
    public static long TimeFromString(String input, String format, Locale locale, long fallbackValue) {

        try {
            SimpleDateFormat parser = new SimpleDateFormat(format, locale);
            Date parsed = parser.parse(input);
            return parsed.getTime();
        } catch (Exception exception) {
            return fallbackValue;
        }
    }

    public static long TimeFromString(String input, String format, long fallbackValue) {
        return TimeFromString(input, format, Locale.getDefault(), fallbackValue);
    }

    /**
     * Only -1 is treated as "no time"; zero and other negatives are still formatted as dates.
     */
    public static String TimeFromLong(long input, String format, String fallbackValue) {
        if (input == -1) return fallbackValue;

        try {
            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(format, Locale.getDefault());
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(input);
            return formatter.format(date.getTime());
        } catch (Exception exception) {
            return fallbackValue;
        }
    }

    /**
     * Unlike TimeFromLong, any value of zero or below counts as "no time" and returns
     * fallbackValue.
     */
    public static String TimeFromLongWithoutZero(long input, String format, String fallbackValue) {
        if (input <= 0) return fallbackValue;

        try {
            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(format, Locale.getDefault());
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(input);
            return formatter.format(date.getTime());
        } catch (Exception exception) {
            return fallbackValue;
        }
    }

    /**
     * Splits a positive duration into days, hours, minutes and seconds, leaving out zero parts and
     * milliseconds. Example: 90,061,000 ms gives "1 d 1 h 1 m 1 s " with a trailing space. A
     * duration under one second returns an empty string, not fallbackValue.
     */
    public static String TimeSpanFromLong(final long difference, boolean longText, String fallbackValue) {
        if (difference <= 0) return fallbackValue;

        try {
            long d = difference / DaysInMilliseconds;
            // The remainder by the next larger unit keeps each part within range, such as hours 0
            // to 23.
            long h = (difference % DaysInMilliseconds) / HoursInMilliseconds;
            long m = (difference % HoursInMilliseconds) / MinutesInMilliseconds;
            long s = (difference % MinutesInMilliseconds) / SecondsInMilliseconds;

            StringBuilder duration = new StringBuilder();


            if (d > 0) duration.append(d + (longText ? " days " : " d "));
            if (h > 0) duration.append(h + (longText ? " hours " : " h "));
            if (m > 0) duration.append(m + (longText ? " minutes " : " m "));
            if (s > 0) duration.append(s + (longText ? " seconds " : " s "));

            return duration.toString();
        } catch (Exception exception) {
            return fallbackValue;
        }
    }

    /**
     * Result is negative when input lies in the future; non-positive input returns fallbackValue.
     */
    public static long DifferenceToNow(long input, long fallbackValue) {
        if (input <= 0) return fallbackValue;

        try {
            return Calendar.getInstance().getTimeInMillis() - input;
        } catch (Exception exception) {
            return fallbackValue;
        }
    }

    /**
     * Copies each listed field from sourceCalendar into destinationCalendar and returns the modified
     * destination, not a copy.
     */
    public static Calendar mergeCalendars(Calendar sourceCalendar, Calendar destinationCalendar,
                                          ArrayList<Integer> calendarFields) {
        calendarFields.forEach(field -> {
            destinationCalendar.set(field.intValue(), sourceCalendar.get(field.intValue()));
        });

        return destinationCalendar;
    }

}
