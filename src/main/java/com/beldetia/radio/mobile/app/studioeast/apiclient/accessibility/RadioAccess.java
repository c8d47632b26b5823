/*
 * Two live-radio switches, both false until set. It carries none of ContentAccess's player
 * controls or repeat modes.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.accessibility;

/**
 * Access to live radio streams (and live video): whether they play, and with audio ads.
 */
public class RadioAccess {
    private boolean canPlay;
    private boolean hasAudioAds;

    public boolean isCanPlay() {
        return canPlay;
    }

    public boolean isHasAudioAds() {
        return hasAudioAds;
    }
}
