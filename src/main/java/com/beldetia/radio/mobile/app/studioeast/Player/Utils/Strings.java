/*
 * Formats a count of seconds, or milliseconds converted to seconds, as clock text.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Utils;

import java.util.Locale;

/**
 * Clock-style text for player positions and content lengths: "m:ss" under an hour, "h:mm:ss" from
 * an hour on.
 */
public class Strings {

    public static String millisToString(long millis) {
        return secondToTimeFormat(millis / 1000f);
    }

    public static String secondToTimeFormat(float seconds) {
        // Negative input shows as 0:00, and fractions are cut, not rounded. For 3725.9 the total
        // is 3725, giving hours 1, minutes 2 and secs 5, so "1:02:05"; 65 gives "1:05".
        long total = seconds < 0 ? 0 : (long) seconds;
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long secs = total % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }
}
