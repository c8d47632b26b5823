/*
 * Groups the Retrofit calls for playlists: creating, reading, editing and deleting a playlist,
 * managing its contents, its like and dislike state and stats, uploading its image, and listing an
 * account's programs, series and playlists. Each method only builds a Call, and nothing is sent
 * until the caller executes or enqueues it. Retrofit URL-encodes ids into {id}, and int paging
 * values become query parameters.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ImageResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.NewPlaylistContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistRwquest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistsContentsResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.UpsertPlaylist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;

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

public interface PlaylistService {

    @POST("playlists/")
    Call<Playlist> createPlaylist(@Body PlaylistRwquest playlistRwquest);

    /**
     * Pages with offset and take rather than the offset and limit used by the account listings
     * below; for example, offset 20 with take 10 asks for the third page of ten.
     */
    @GET("playlists/{id}/contents")
    Call<List<PlaylistsContentsResponse>> getPlaylistContents(@Path("id") String playlistID, @Query("offset") int offset, @Query("take") int take);

    @POST("playlists/{id}/contents")
    Call<Playlist> postPlaylistContents(@Path("id") String playlistID, @Body NewPlaylistContent newPlaylistContent);

    @GET("playlists/{id}")
    Call<Playlist> getPlaylistInfo(@Path("id") String playlistID);

    @GET("playlists/{id}/stats")
    Call<Stats> getStats(@Path("id") String playlistID);

    /**
     * Like and dislike are separate resources. Each is set with POST and cleared with DELETE on
     * its own path, and checkLike reads the state back.
     */
    @POST("playlists/{id}/like")
    Call<LikeResponse> like(@Path("id") String playlistID);

    @DELETE("playlists/{id}/like")
    Call<Void> unLike(@Path("id") String playlistID);

    @POST("playlists/{id}/dislike")
    Call<LikeResponse> dislike(@Path("id") String playlistID);

    @DELETE("playlists/{id}/dislike")
    Call<Void> unDislike(@Path("id") String playlistID);

    @GET("playlists/{id}/like")
    Call<LikeResponse> checkLike(@Path("id") String playlistID);

    @PUT("playlists/{id}")
    Call<Playlist> edit(@Path("id") String playlistId, @Body PlaylistRwquest playlistRwquest);

    @DELETE("playlists/{id}")
    Call<Void> delete(@Path("id") String playlistId);

    /**
     * Targets the playlist_contents resource, so it needs the id of the content entry itself, not
     * the playlist id.
     */
    @DELETE("playlist_contents/{id}")
    Call<Void> deleteContent(@Path("id") String playlistContentId);

    @GET("accounts/{id}/programs")
    Call<DataListModel> getUserProram(@Path("id") String id, @Query("offset") int offset, @Query("limit") int limit);


    @GET("accounts/{id}/user-series")
    Call<DataListModel> getUserSeries(@Path("id") String id, @Query("offset") int offset, @Query("limit") int limit);

    @GET("accounts/{id}/playlists")
    Call<DataListModel> getUserPlaylist(@Path("id") String id, @Query("offset") int offset, @Query("limit") int limit);


    /**
     * Shares the contents path with the POST above but uses PUT with an UpsertPlaylist body; its
     * Void result leaves only the status code to show success.
     */
    @PUT("playlists/{id}/contents")
    Call<Void> upsertPlaylist(@Path("id") String playlistId, @Body UpsertPlaylist upsertPlaylist);

    @Multipart
    @POST("playlists/upload/image")
    Call<ImageResponse> uploadPlaylistImage(@Part MultipartBody.Part file);





}
