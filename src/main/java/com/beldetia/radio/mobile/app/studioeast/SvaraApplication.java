/*
 * Keeps a static reference to itself, set in onCreate, so static helpers elsewhere can reach the
 * application context and resources without one passed in. The static getters rely on onCreate
 * having run; before that, instance is null and they throw NullPointerException.
 */
package com.beldetia.radio.mobile.app.studioeast;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;

import io.realm.Realm;
import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyConfig;

/**
 * The application named in the manifest. It opens the local store and starts the analytics once at
 * start, and hands out the application context and resources to code that has no context of its own.
 */
public class SvaraApplication extends Application {

    /**
     * Set once per process, before any activity, service or receiver of the app is created.
     */
    private static SvaraApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The local store must be ready before any screen or the player reads it.
        Realm.init(this);
        // Analytics (OpenPage, PlayerEvent) go to the server's Countly endpoint, keyed by the app's package.
        Countly.sharedInstance().init(new CountlyConfig(this, getPackageName(), ServiceGenerator.getServerUrl()));
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }

    public static String getVersionName() {
        // Fixed at build time from the build configuration.
        return BuildConfig.VERSION_NAME;
    }
}
