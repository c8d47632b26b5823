/*
 * Retrofit calls for an ad zone: one fetches a list of audio ads for a zone id and device id, the
 * other reports an impression.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ads.Ads;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AdsService {


    @GET("zones/{id}/serve/audio")
    Call<List<Ads>> getAds(@Path("id") String adId, @Query("d") String deviceId);

    /**
     * The boolean is placed in the path, so it becomes the segment true or false.
     */
    @GET("zones/{id}/impression/{banner}")
    Call<Void> sendReport(@Path("id") String adId, @Path("banner") boolean isBanner, @Query("d") String deviceId);
}
