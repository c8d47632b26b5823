/*
 * Both checks read the active network from the ConnectivityManager of SvaraApplication's context,
 * and treat a missing context, service or network as offline.
 */
package com.beldetia.radio.mobile.app.studioeast;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Connection checks on the application context.
 */
public class NetworkUtil {

    private static NetworkInfo getActiveNetwork() {
        Context context = SvaraApplication.getAppContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * True when a network is connected, or connecting.
     */
    public static boolean isOnline() {
        NetworkInfo info = getActiveNetwork();
        // A network that is still connecting counts as online, so this can be true before any data
        // flows.
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * True when a network is connected and fast enough to stream: any connection except a 2G
     * mobile one (GPRS, EDGE, CDMA, 1xRTT, iDEN).
     */
    public static boolean isNetworkSupport() {
        NetworkInfo info = getActiveNetwork();
        // Requires a full connection, unlike isOnline, so a network that is still connecting is
        // not enough.
        if (info == null || !info.isConnected()) {
            return false;
        }
        // Wi-Fi, ethernet and other non-mobile types pass without a speed check.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            // Any other subtype, including unknown ones and 3G or faster, counts as fast enough.
            default:
                return true;
        }
    }
}
