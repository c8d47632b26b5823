package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Same like, dislike and stats layout as the playlist and upload services, under radio_contents.
 */
public interface RadioContentService {
    @GET("radio_contents/{id}")
    Call<RadioContent> getRadioContentById(@Path("id") String id);

    @GET("radio_contents/{id}/stats")
    Call<Stats> getStats(@Path("id") String id);

    @POST("radio_contents/{id}/like")
    Call<LikeResponse> like(@Path("id") String id);

    /**
     * Removing a like does not touch a dislike, which has its own DELETE.
     */
    @DELETE("radio_contents/{id}/like")
    Call<Void> unLike(@Path("id") String id);

    @POST("radio_contents/{id}/dislike")
    Call<LikeResponse> dislike(@Path("id") String id);

    @DELETE("radio_contents/{id}/dislike")
    Call<Void> unDislike(@Path("id") String id);

    @GET("radio_contents/{id}/like")
    Call<LikeResponse> checkLike(@Path("id") String id);
}
