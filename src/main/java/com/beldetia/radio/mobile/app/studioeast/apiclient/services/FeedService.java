/*
 * Declares the Retrofit calls for the social feed: timelines for everyone or one account, single
 * posts, create, edit, delete, likes, and image upload. Each timeline call has a form without
 * before, for the first page, and a form with before, for later pages.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ImageResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.LikeDeleted;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.LikePosted;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The social feed. Lists are newest first and paged by date: before is the ISO 8601 createdAt of
 * the last post held, and without it the newest posts come.
 */
public interface FeedService {

    /**
     * Sends the same request as getFeeds(before) with before null, because Retrofit drops null
     * query values.
     */
    @GET("feeds")
    Call<List<Feed>> getFeeds();

    @GET("feeds")
    Call<List<Feed>> getFeeds(@Query("before") String before);

    @GET("accounts/{id}/feeds")
    Call<List<Feed>> getUserFeeds(@Path("id") String accountId);

    /**
     * Pages back through one account's posts with the same before rule as the main feed.
     */
    @GET("accounts/{id}/feeds")
    Call<List<Feed>> getUserFeeds(@Path("id") String accountId, @Query("before") String before);

    @GET("feeds/{id}")
    Call<Feed> getFeed(@Path("id") String id);

    /**
     * Returns the post as the server stored it, which carries the id that edit, delete and like
     * need.
     */
    @POST("feeds")
    Call<Feed> postToTimeline(@Body Feed feed);

    /**
     * Sends only the fields set on the feed (caption, image).
     */
    @PUT("feeds/{id}")
    Call<Feed> editFeed(@Path("id") String id, @Body Feed feed);

    @DELETE("feeds/{id}")
    Call<Void> deleteFeed(@Path("id") String id);

    /**
     * The same like calls as LikeService.
     */
    @POST("feeds/likes/{id}")
    Call<LikePosted> likeFeed(@Path("id") String id);

    /**
     * Answers with a LikeDeleted rather than the LikePosted that a like returns, so the two
     * responses are parsed differently.
     */
    @DELETE("feeds/likes/{id}")
    Call<LikeDeleted> unlikeFeed(@Path("id") String id);

    /**
     * Sends the image as a single multipart part; the caller builds the part with its own field
     * name and media type.
     */
    @Multipart
    @POST("feeds/upload/image")
    Call<ImageResponse> uploadFeedImage(@Part MultipartBody.Part file);
}
