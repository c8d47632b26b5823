/*
 * Retrofit endpoints for progress and activity analytics. Each takes an id in the path and a
 * filter object sent as the filter query parameter.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model.FilterOwner;
import com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model.VideoItemProgressResponse;
import com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model.VideoTotalProgress;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.analytics.AnalyticsFilter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.analytics.UserActivities;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AnalyticsService {

    /**
     * Retrofit turns the FilterOwner into the query value through a registered string converter
     * or, failing that, its toString.
     */
    @GET("video/progress/{id}")
    Call<VideoItemProgressResponse> getVideoProgressData(@Path("id")String videoId, @Query("filter")FilterOwner filterOwner);
    /**
     * The value passed here fills the {id} segment of the account path.
     */
    @GET("account/{id}/progress-stats")
    Call<VideoTotalProgress> getVideoTotalProgress(@Path("id")String videoId, @Query("filter")FilterOwner filterOwner);

    @GET("account/{id}/activity-event-logs")
    Call<UserActivities> getUserActivities(@Path("id")String accountId,@Query("offset") int offset,@Query("limit") int limit,@Query("filter") AnalyticsFilter filter);
}
