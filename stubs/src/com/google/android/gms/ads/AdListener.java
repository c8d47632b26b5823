/*
 * Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (ad services are not
 * rebuilt): told whether an ad loaded; with the stand-in it never does.
 */
package com.google.android.gms.ads;

/**
 * Lacks the real class's click, open, close and impression callbacks.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
