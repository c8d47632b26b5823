/*
 * Writes page-view reports to the debug log through one lazily created shared instance.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.util.Log;

/**
 * Page reports for install attribution (AppsFlyer). The attribution SDK is an ad service that this
 * build does not include, so this helper stands in for it: each report is written to the log
 * only.
 */
public class AppFlyerHelper {

    private static final String TAG = "AppFlyerHelper";
    private static AppFlyerHelper instance;

    private AppFlyerHelper() {
    }

    /**
     * Synchronized so that threads making the first call together still get one instance.
     */
    public static synchronized AppFlyerHelper getInstance() {
        if (instance == null) {
            instance = new AppFlyerHelper();
        }
        return instance;
    }

    /**
     * Reports that a page was opened: its type or id, and its title.
     */
    public void sendPageReport(String page, String title) {
        // e.g. ("podcast", "Intro") logs "page view: podcast (Intro)"; a null part is written as
        // "null".
        Log.d(TAG, "page view: " + page + " (" + title + ")");
    }
}
