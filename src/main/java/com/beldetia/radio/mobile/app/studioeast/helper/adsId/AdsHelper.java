/*
 * Fetches the advertising identifier on a background thread through Play services and stores it in
 * a static field that all instances share, then calls the callback. A caller runs execute(), waits
 * for onFinish, and only then reads getAdsId. Before that, or after a failed lookup, getAdsId
 * returns null.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.adsId;

import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;

import java.io.IOException;

public class AdsHelper extends AsyncTask<Void, Void, String> {
    /**
     * Static, so each finished task overwrites the value left by any earlier one.
     */
    private static String aId;
    private final AdsCallback adsCallback;

    public AdsHelper(AdsCallback adsCallback) {
        this.adsCallback = adsCallback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(SvaraApplication.getAppContext());
            return adInfo.getId();
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
            // On any of the three caught lookup errors the result is null, and onPostExecute still
            // stores that null and calls onFinish.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String tmpAId) {
        aId = tmpAId;
        adsCallback.onFinish();
    }

    public static String getAdsId() {
        return aId;
    }

    public interface AdsCallback {
        void onFinish();
    }
}
