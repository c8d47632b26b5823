/*
 * Declares the Retrofit endpoints for videos: creating, fetching, listing an account's videos,
 * deleting, uploading media and covers, and liking or disliking. Each method returns an unexecuted
 * Call that the caller must enqueue or execute. Paths are relative to the base URL of the Retrofit
 * instance that builds the service. The {id} and {kind} segments are filled from the annotated
 * arguments.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.CoverResponseVideo;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.CreateVideo;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.CreateVideoResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VideoService {
    /**
     * The metadata body is serialized by the converter configured on the Retrofit instance, and
     * the reply is decoded as the created video.
     */
    @POST("videos")
    Call<CreateVideoResponse> createVideo(@Body CreateVideo m);

    @GET("videos/{id}/stats")
    Call<Stats> getStats(@Path("id") String id);

    /**
     * Pages through one account's videos, with offset and limit sent as query parameters; for
     * example, offset=20&limit=10 asks for ten items after the first twenty.
     */
    @GET("accounts/{id}/videos")
    Call<DataListModel> getUserVideos(@Path("id") String id, @Query("offset") int offset, @Query("limit") int limit);

    @DELETE("videos/{id}")
    Call<Video> deleteVideo(@Path("id") String videoId);

    @GET("videos/{id}")
    Call<Video> getVideo(@Path("id") String id);

    @Multipart
    @POST("videos/upload/video")
    Call<CreateVideoResponse> uploadVideo(@Part MultipartBody.Part file);

    /**
     * The kind argument picks the last path segment, so a kind of "video" reaches the same path as
     * uploadVideo but decodes the reply as a cover response.
     */
    @Multipart
    @POST("videos/upload/{kind}")
    Call<CoverResponseVideo> uploadCover(@Path("kind") String kind, @Part MultipartBody.Part file);

    @POST("videos/{id}/like")
    Call<LikeResponse> like(@Path("id") String id);

    @POST("videos/{id}/dislike")
    Call<LikeResponse> dislike(@Path("id") String id);

    /**
     * This is a GET on the path that like POSTs to, so it reads the like rather than setting it;
     * unLike sends DELETE to the same path and expects no body.
     */
    @GET("videos/{id}/like")
    Call<LikeResponse> checkLike(@Path("id") String id);

    @DELETE("videos/{id}/like")
    Call<Void> unLike(@Path("id") String id);
}
