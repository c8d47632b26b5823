/*
 * Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (the registry doesn't serve
 * the API version the app calls; ad services are not rebuilt): an ad request, which the stand-in
 * ad views and loaders answer with "no ad".
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * Carries no keywords or content URL, unlike the real builder.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
