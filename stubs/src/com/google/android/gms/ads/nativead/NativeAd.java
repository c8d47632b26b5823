/*
 * Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd (ad services are
 * not rebuilt): a native ad; the stand-in AdLoader never delivers one.
 */
package com.google.android.gms.ads.nativead;

/**
 * No getters or destroy(), unlike the real native ad.
 */
public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
