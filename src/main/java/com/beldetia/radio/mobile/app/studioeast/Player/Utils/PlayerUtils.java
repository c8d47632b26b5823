/*
 * Keeps the shuffle flag and repeat mode in a private preferences file, which is fetched anew from
 * the given context on every call. With nothing saved, shuffle reads false and repeat reads 0.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's saved shuffle and repeat choices. Repeat uses the player's modes: 0 none, 1 one,
 * 2 all.
 */
public class PlayerUtils {
    private static final String PREF_NAME = "svara.player";
    private static final String KEY_SHUFFLE = "shuffle";
    private static final String KEY_REPEAT = "repeat";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isShuffling(Context context) {
        return prefs(context).getBoolean(KEY_SHUFFLE, false);
    }

    public static void setShuffling(Context context, boolean shuffle) {
        // apply writes to disk in the background but updates the in-memory copy at once, so a read
        // right after this sees the new value.
        prefs(context).edit().putBoolean(KEY_SHUFFLE, shuffle).apply();
    }

    public static int getRepeat(Context context) {
        return prefs(context).getInt(KEY_REPEAT, 0);
    }

    /**
     * Stored as given; nothing here limits it to the three modes.
     */
    public static void setRepeat(Context context, int repeat) {
        prefs(context).edit().putInt(KEY_REPEAT, repeat).apply();
    }
}
