/*
 * Keeps a boolean per popup id in a private SharedPreferences file, where true means the popup is
 * suppressed. isShow is the negation of that flag, and an id that was never written reads as
 * shown. A null context makes writes do nothing and makes isShow return true.
 */
package com.beldetia.radio.mobile.app.studioeast.startupPopup;

import android.content.Context;
import android.content.SharedPreferences;

public class StartupPreference {

    /**
     * Name of the SharedPreferences file shared by every method here.
     */
    private static final String STARTUP = "svara.startup.showing";

    public static void clear(Context context) {
        if (context == null)
            return;

        // clear wipes all flags, so every popup becomes eligible again.
        SharedPreferences prf = context.getSharedPreferences(STARTUP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prf.edit();
        editor.clear();
        // apply commits to memory at once and writes to disk in the background, so a read right
        // after sees the cleared state.
        editor.apply();
    }

    public static void setNeverShow(Context context, String id) {
        // The single-argument form always suppresses the popup.
        setNeverShow(context, id, true);
    }

    public static void setNeverShow(Context context, String id, boolean isNever) {
        if (context == null)
            return;

        SharedPreferences prf = context.getSharedPreferences(STARTUP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prf.edit();
        // False is stored as an explicit entry, and it reads the same as a missing one.
        editor.putBoolean(id, isNever);
        editor.apply();
    }

    public static boolean isShow(Context context, String id) {
        if (context == null)
            return true;

        return !isSaved(context, id);
    }

    private static boolean isSaved(Context context, String id) {
        SharedPreferences prf = context.getSharedPreferences(STARTUP, Context.MODE_PRIVATE);
        // Missing ids default to false, so new popups are shown.
        return prf.getBoolean(id, false);
    }
}
