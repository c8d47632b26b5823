/*
 * Holds one app-wide switch, banner ads, which stays false unless set.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.accessibility;

/**
 * Access that applies to the whole app rather than to one kind of content.
 */
public class GlobalAccess {
    private boolean hasBannerAds;

    public boolean isHasBannerAds() {
        return hasBannerAds;
    }
}
