/*
 * Gives radios and categories one shape so a single list can show both: title, image and color for
 * display, children and showMore for going deeper, and onItemClick for adding or removing the
 * entry.
 */
package com.beldetia.radio.mobile.app.studioeast.preference.model;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.preference.PreferenceCallback;

import java.util.List;

/**
 * An entry of a preference list (a radio or a category) that the user can pick or drop.
 */
public abstract class BasePreferenceModel {

    public abstract String getTitle();

    public abstract String getImage();

    public abstract List<? extends BasePreferenceModel> getChildren();

    /**
     * The entries shown when the user asks for more of this one.
     */
    public abstract List<? extends BasePreferenceModel> showMore();

    /**
     * Adds or removes this entry from the user's preferences and reports the resulting selected
     * state through the callback.
     */
    public abstract void onItemClick(Context context, PreferenceCallback preferenceCallback);

    public abstract boolean hasMore();

    public abstract String getColor();
}
