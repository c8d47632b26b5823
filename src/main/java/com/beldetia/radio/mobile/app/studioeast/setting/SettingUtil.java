/*
 * Reads and writes every setting in one private SharedPreferences file. Server objects are stored
 * as Gson JSON strings and user choices as plain values, and each getter returns a fixed default
 * while its key is unset. AppSettings is also cached in a static field, filled from storage on the
 * first getAppSettings and replaced on each save, so feature flags such as compressed audio and
 * the tutor menu are read from memory. Some methods take a Context and others use
 * SvaraApplication's, but all reach the same file through the application context.
 */
package com.beldetia.radio.mobile.app.studioeast.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.AppSettings;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored settings: the server's app settings and menus (saved by PrepareActivity), and
 * the user's own choices (theme, home tab, auto play, player popup, stream quality).
 */
public class SettingUtil {
    private static final String PREF_NAME = "svara.setting";
    private static final String KEY_APP_SETTINGS = "appSettings";
    private static final String KEY_MENU = "menu";
    private static final String KEY_THEME = "theme";
    private static final String KEY_AUTO_PLAY = "autoPlayOpen";
    private static final String KEY_NOTIF_PLAYER = "notifPlayer";
    private static final String KEY_STREAM_QUALITY = "streamAudioQuality";
    private static final String KEY_HOME_TAB = "homeTabPosition";

    /**
     * Process-wide cache of the stored AppSettings; null until it is first read or saved.
     */
    private static AppSettings appSettings;

    /**
     * Always uses the application context, so an activity passed in is not held and every caller
     * sees the same file.
     */
    private static SharedPreferences getPref(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The settings last saved from the server; before the first save, a fresh AppSettings with its
     * defaults.
     */
    public static AppSettings getAppSettings() {
        if (appSettings == null) {
            String json = getPref(SvaraApplication.getAppContext()).getString(KEY_APP_SETTINGS, null);
            // No stored JSON, or JSON that Gson reads as null, falls through to the default on the
            // next line.
            appSettings = json == null ? null : new Gson().fromJson(json, AppSettings.class);
            if (appSettings == null) appSettings = new AppSettings();
        }
        return appSettings;
    }

    public static void saveAppSettings(Context context, AppSettings settings) {
        // The cache is set before the write, so reads right after see the new settings even while
        // apply is still writing to disk.
        appSettings = settings;
        getPref(context).edit().putString(KEY_APP_SETTINGS, new Gson().toJson(settings)).apply();
    }

    public static List<Menu> getMenu(Context context) {
        String json = getPref(context).getString(KEY_MENU, null);
        // TypeToken carries the generic List<Menu> type, which a plain class literal loses to
        // erasure.
        List<Menu> menus = json == null ? null : new Gson().fromJson(json, new TypeToken<List<Menu>>() {
        }.getType());
        // Returns an empty list, never null, when nothing has been saved.
        return menus == null ? new ArrayList<>() : menus;
    }

    public static void saveMenu(Context context, List<Menu> menus) {
        getPref(context).edit().putString(KEY_MENU, new Gson().toJson(menus)).apply();
    }

    public static String getTheme(Context context) {
        // Light theme until the user picks one.
        return getPref(context).getString(KEY_THEME, CustomProject.LIGHT_THEME);
    }

    public static void saveTheme(Context context, String theme) {
        getPref(context).edit().putString(KEY_THEME, theme).apply();
    }

    public static boolean getAutoPlayOpen(Context context) {
        return getPref(context).getBoolean(KEY_AUTO_PLAY, false);
    }

    public static void setAutoPlayOpen(Context context, boolean autoPlay) {
        getPref(context).edit().putBoolean(KEY_AUTO_PLAY, autoPlay).apply();
    }

    public static boolean getNotifPlayer(Context context) {
        return getPref(context).getBoolean(KEY_NOTIF_PLAYER, false);
    }

    public static void setNotifPlayer(Context context, boolean notif) {
        getPref(context).edit().putBoolean(KEY_NOTIF_PLAYER, notif).apply();
    }

    public static boolean isUseCompressAudio() {
        // Reads through getAppSettings, so before the first save this is the flag of a default
        // AppSettings.
        return getAppSettings().getFeatures().isUseCompressAudio();
    }

    /**
     * One of "original", "excellent", "best", "normal", "low" and "extraLow".
     */
    public static String getStreamAudioQuality() {
        // Default is "original"; the setter stores whatever string it is given.
        return getPref(SvaraApplication.getAppContext()).getString(KEY_STREAM_QUALITY, "original");
    }

    public static void setStreamAudioQuality(String quality) {
        getPref(SvaraApplication.getAppContext()).edit().putString(KEY_STREAM_QUALITY, quality).apply();
    }

    public static int getHomeTabPosition(Context context) {
        // Tab 0 until a ModelLayout row stores another.
        return getPref(context).getInt(KEY_HOME_TAB, 0);
    }

    public static void setHomeTabPosition(Context context, int position) {
        getPref(context).edit().putInt(KEY_HOME_TAB, position).apply();
    }

    public static boolean isEnableTutorMenu() {
        return getAppSettings().getFeatures().isEnableTutorMenu();
    }

    public static String getTutorUrl() {
        return getAppSettings().getFeatures().getTutorUrl();
    }

    public static Account getAccountDetail(Context context) {
        // The context is not used; the account comes from AuthenticationUtils.
        return AuthenticationUtils.getCurrentAccount();
    }
}
