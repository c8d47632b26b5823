/*
 * Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (ad services are not
 * rebuilt): holds the process-wide request configuration.
 */
package com.google.android.gms.ads;

public class MobileAds {

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // Only stored, as nothing here reads it, whereas the real SDK applies it to later
        // requests.
        requestConfiguration = configuration;
    }
}
