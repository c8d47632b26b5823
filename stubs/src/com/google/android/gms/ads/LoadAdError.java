/*
 * Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (ad services are not
 * rebuilt): why no ad loaded.
 */
package com.google.android.gms.ads;

public class LoadAdError {

    /** The code for "the request succeeded but no ad was there to show". */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    /**
     * No domain, cause or response info, which the real error also carries.
     */
    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError " + code + ": " + message;
    }

    /** The answer of every stand-in ad request. */
    static LoadAdError noAd() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad: this build has no ad service.");
    }
}
