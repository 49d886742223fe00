package com.zalnelin.bluebird.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times of the older screens: formatting and parsing with a pattern, the day name that
 * payment rules are keyed by ("monday"), and the display forms of a pickup time in milliseconds.
 */
public final class DateFormatter {
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private DateFormatter() {
    }

    public static SimpleDateFormat getFormatter(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String format(Date date, String pattern) {
        return getFormatter(pattern).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /** A server date ("yyyy-MM-dd HH:mm:ss") as shown in lists; other text as it is. */
    public static String format(String serverDate) {
        Date date = parseOrNull(serverDate, DEFAULT_FORMAT);
        return date == null ? serverDate : format(date, "dd MMM yyyy, HH:mm");
    }

    public static String formatNow(String pattern) {
        return format(getCurrentTimeMillis(), pattern);
    }

    /** The date of a text in the pattern; ParseException when it does not match. */
    public static Date parse(String text, String pattern) throws ParseException {
        if (text == null) throw new ParseException("no date", 0);
        return getFormatter(pattern).parse(text);
    }

    private static Date parseOrNull(String text, String pattern) {
        try {
            return parse(text, pattern);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getCurrentTimeMillis());
        return calendar;
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** The English day name of a time, lower case ("monday"). */
    public static String toDate(long millis) {
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date(millis)).toLowerCase(Locale.ENGLISH);
    }

    public static String today() {
        return toDate(getCurrentTimeMillis());
    }

    public static String getDay() {
        return today();
    }

    public static String toDisplayDate(long millis) {
        return format(millis, "dd MMM yyyy");
    }

    public static String toDisplayTime(long millis) {
        return format(millis, "HH:mm");
    }

    public static String toDisplayDate(String millis) {
        return toDisplayDate(Long.parseLong(millis));
    }

    public static String toDisplayTime(String millis) {
        return toDisplayTime(Long.parseLong(millis));
    }

    /** A "yyyyMMddHHmmss" time as milliseconds text; "0" when it does not parse. */
    public static String toMillisString(String dateTime) {
        Date date = parseOrNull(dateTime, "yyyyMMddHHmmss");
        return String.valueOf(date == null ? 0 : date.getTime());
    }
}
