package com.beldetia.radio.mobile.app.studioeast;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import io.realm.Realm;

/**
 * The application named in the manifest. It opens the local store once at start and hands out
 * the application context and resources to code that has no context of its own.
 */
public class SvaraApplication extends Application {

    private static SvaraApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The local store must be ready before any screen or the player reads it.
        Realm.init(this);
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }
}
