/*
 * Single callback through which a preference change reports the item's resulting selected state.
 */
package com.beldetia.radio.mobile.app.studioeast.preference;

public interface PreferenceCallback {
    void onComplate(boolean isComplete);
}
