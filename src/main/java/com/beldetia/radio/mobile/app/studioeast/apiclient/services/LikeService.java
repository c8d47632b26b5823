/*
 * Declares Retrofit calls for a feed item's likes, all on the same feeds/likes/{id} path: POST
 * adds a like, DELETE removes it, and GET reads the existing likes one page at a time. Each method
 * returns an unsent Call that the caller must execute or enqueue.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Like;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.LikeDeleted;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.LikePosted;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LikeService {

    @POST("feeds/likes/{id}")
    Call<LikePosted> likeFeed(@Path("id") String likeId);

    @DELETE("feeds/likes/{id}")
    Call<LikeDeleted> unlikeFeed(@Path("id") String likeId);

    @GET("feeds/likes/{id}")
    Call<List<Like>> getFeedLikes(@Path("id") String id, @Query("offset") int offset, @Query("limit") int limit);




}
