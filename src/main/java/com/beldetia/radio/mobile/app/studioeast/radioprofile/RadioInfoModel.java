/*
 * Holds one contact row as plain values, set once in the constructor and never changed, since
 * there are no setters.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile;

/**
 * One contact row of a radio profile: the text shown, the link it opens (null for none) and its
 * icon.
 */
public class RadioInfoModel {

    String name;
    String url;
    int icon;

    public RadioInfoModel(String name, String url, int icon) {
        this.name = name;
        this.url = url;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getIcon() {
        return icon;
    }
}
