/*
 * The offered languages are rebuilt on each call. saveLanguage stores a code and reapplies it to
 * the application context. getSvaraLanguage resolves the stored or device code against that list,
 * and changeLanguage puts the result into Locale's default and a context's resource configuration.
 */
package com.beldetia.radio.mobile.app.studioeast.setting.localization;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the language the user chose and applies it to a context's resources. Until a choice is
 * saved, the device language is used when the app offers it, else the first offered language.
 */
public class LanguageHelper {
    private static final String PREF_NAME = "svara.language";
    private static final String KEY_CODE = "code";

    public static List<SvaraLanguage> getLanguages() {
        // Order matters: the first entry is the fallback for an unknown code.
        List<SvaraLanguage> languages = new ArrayList<>();
        languages.add(new SvaraLanguage("English", "en"));
        languages.add(new SvaraLanguage("Bahasa Indonesia", "id"));
        return languages;
    }

    public static void saveLanguage(SvaraLanguage language) {
        SvaraApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putString(KEY_CODE, language.getCode()).apply();
        // Applies the new choice to the application context at once; other contexts take it only
        // when changeLanguage is called on them.
        changeLanguage(SvaraApplication.getAppContext());
    }

    public static SvaraLanguage getSvaraLanguage(Context context) {
        // With no stored code the device language is used; a device code such as "fr" is not found
        // by the loop below, so English is returned.
        String code = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(KEY_CODE, Locale.getDefault().getLanguage());
        // Android reports Indonesian under its old code "in".
        if ("in".equals(code)) code = "id";
        for (SvaraLanguage language : getLanguages()) {
            if (language.getCode().equals(code)) return language;
        }
        return getLanguages().get(0);
    }

    public static String getCode(Context context) {
        return getSvaraLanguage(context).getCode();
    }

    /**
     * Sets the chosen language on the context's resources, so strings loaded from it afterwards
     * come in that language.
     */
    @SuppressWarnings("deprecation")
    public static void changeLanguage(Context context) {
        Locale locale = new Locale(getCode(context));
        // Also sets the JVM default locale, which formatting that uses Locale.getDefault then
        // follows.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Works on a copy, so the context's current configuration object is not edited in place.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // This changes only this Resources object, so text already shown keeps its language until
        // it is loaded again.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
