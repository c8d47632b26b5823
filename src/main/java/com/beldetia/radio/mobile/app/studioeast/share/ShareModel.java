/*
 * Plain holder for one share target's fields, each set separately; nothing is derived.
 */
package com.beldetia.radio.mobile.app.studioeast.share;

import android.graphics.drawable.Drawable;

/**
 * One share target: its label, the package (or the "feed"/"more" marker) it shares to, and an
 * icon resource that the installed app's own icon overrides when set.
 */
public class ShareModel {

    private String name;
    private String appPackage;
    /**
     * Drawable resource id, 0 until set.
     */
    private int icon;
    /**
     * Null unless the target app's own icon was set.
     */
    private Drawable drawable;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
