/*
 * Picks a country code: the SIM's ISO code first, then the network's, and finally the default
 * locale's country.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class LocaleHelper {
    public static String getCountryId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkCountry = tm.getNetworkCountryIso();
        String simCountry = tm.getSimCountryIso();

        // Only two-letter values are accepted, so empty or malformed codes fall through to the
        // next source.
        if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
            return simCountry;
        } else if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
            return networkCountry;
        } else
            return Locale.getDefault().getCountry();
    }
}
