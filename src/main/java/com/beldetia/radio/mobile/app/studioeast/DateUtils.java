/*
 * Every parse goes through parse, which tries a fixed list of patterns, each with a fresh, strict
 * UTC formatter. The display helpers format the result in the device's zone and locale, except
 * toDateDMY, which stays in UTC. Unparseable text is handed back unchanged rather than failing.
 * Formatters are created per call because SimpleDateFormat is not thread-safe, so no formatter is
 * shared between threads.
 */
package com.beldetia.radio.mobile.app.studioeast;

import org.ocpsoft.prettytime.PrettyTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats and parses the dates that the API and the chat sockets carry: ISO 8601 timestamps in
 * UTC ("2021-03-04T05:06:07.890Z"), and plain dates ("2021-3-4") for birthdays.
 */
public class DateUtils {

    /**
     * The Z is a quoted literal, so it is not read as a zone; the UTC setting in utcFormat is what
     * makes the time UTC.
     */
    private static final String ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Order matters because SimpleDateFormat.parse(String) stops at the end of what it matched and
     * ignores the rest. A lax pattern listed earlier could therefore accept just a prefix:
     * "yyyy-MM-dd" alone would read "2021-03-04T05:06:07Z" as midnight. The most specific forms
     * come first for that reason.
     */
    private static final String[] PARSE_PATTERNS = {
            ISO_8601,
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
    };
    private static final String NORMAL_DATE = "dd MMM yyyy";

    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Strict mode rejects out-of-range fields, such as month 13, instead of rolling them into
        // the next year, which lets the loop move on to the next pattern.
        format.setLenient(false);
        return format;
    }

    /**
     * Parses any of the accepted forms, reading a form without a zone as UTC; null when the text
     * matches none.
     */
    public static Date parse(String date) {
        if (date == null) {
            return null;
        }
        // Trimmed so that whitespace around the value from the API does not make every pattern
        // fail.
        String text = date.trim();
        for (String pattern : PARSE_PATTERNS) {
            try {
                return utcFormat(pattern).parse(text);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /**
     * The date as an ISO 8601 UTC timestamp with milliseconds; null for a null date.
     */
    public static String dateToStringISO8601(Date date) {
        return date == null ? null : utcFormat(ISO_8601).format(date);
    }

    public static String getCurrentIsoDate() {
        return dateToStringISO8601(new Date());
    }

    /**
     * How long ago the moment in epoch milliseconds was, in words ("5 minutes ago").
     */
    public static String getTimeAgo(long time) {
        // PrettyTime measures against the current time, so a future moment reads as "from now".
        return new PrettyTime(Locale.getDefault()).format(new Date(time));
    }

    /**
     * The date in the device's zone as "04 Mar 2021".
     */
    public static String normalize(Date date) {
        if (date == null) {
            return "";
        }
        // Uses the device's default zone, so a UTC timestamp late in the day can show as the next
        // date.
        return new SimpleDateFormat(NORMAL_DATE, Locale.getDefault()).format(date);
    }

    /**
     * A timestamp from the API as "04 Mar 2021"; text that cannot be parsed is shown as given.
     */
    public static String normalize(String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return date == null ? "" : date;
        }
        return normalize(parsed);
    }

    /**
     * True when the date has passed; an unparseable or missing date never has.
     */
    public static boolean isBeforeNow(Date date) {
        return date != null && date.before(new Date());
    }

    public static boolean isBeforeNow(String date) {
        return isBeforeNow(parse(date));
    }

    /**
     * A UTC timestamp shown as the hour of the day in the device's zone, "HH:mm".
     */
    public static String toNormalHourGMT(String timestamp) {
        Date parsed = parse(timestamp);
        if (parsed == null) {
            return timestamp == null ? "" : timestamp;
        }
        // The formatter has the device's default zone, which converts the UTC instant;
        // "2021-03-04T05:06:07.890Z" shows as 12:06 on a device at UTC+7.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(parsed);
    }

    /**
     * A date ("2021-3-4" or a full timestamp) as day-month-year, "04-03-2021"; empty for none.
     */
    public static String toDateDMY(String date) {
        // Blank text is checked first, so it returns empty rather than the blank text itself.
        if (date == null || date.trim().isEmpty()) {
            return "";
        }
        Date parsed = parse(date);
        if (parsed == null) {
            return date;
        }
        // Formatted in UTC, the zone it was parsed in. "2021-3-4" is read as midnight UTC and
        // stays 04-03-2021 on every device, where the device's zone could shift it to the day
        // before.
        return utcFormat("dd-MM-yyyy").format(parsed);
    }
}
