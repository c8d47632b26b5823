/*
 * Declares the Retrofit calls for the caller's library. Most kinds share one pattern: GET, POST
 * and DELETE on favorites/<kind>/{id} check, add and remove one item, and GET on favorites/<kind>
 * pages the list. Radios also have a subscription, set by a PUT on /subscribe and cleared by a PUT
 * on the item path. Check calls return Call<Void>, so the caller reads membership from
 * response.isSuccessful() and never from a body.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.favorites.RadioFavorite;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The caller's library. For each kind, one path per item: GET answers 2xx only while the item is
 * in the library (any other status means it is not), POST adds it, DELETE removes it. Lists are
 * paged by offset and limit. A radio in the library may also be subscribed to.
 */
public interface FavoritesService {

    /**
     * Uses the same path as isRadioFavoredVoid, but Retrofit parses the body into a RadioFavorite.
     * Use it when the favorite's own fields, such as its subscribed flag, are needed.
     */
    @GET("favorites/radios/{id}")
    Call<RadioFavorite> isRadioFavored(@Path("id") String id);

    /**
     * Uses the same request as isRadioFavored but drops the body, for callers that only need the
     * status.
     */
    @GET("favorites/radios/{id}")
    Call<Void> isRadioFavoredVoid(@Path("id") String id);

    /**
     * Returns Void, so the caller learns nothing back except whether the status was a success.
     */
    @POST("favorites/radios/{id}")
    Call<Void> addRadioToFavorite(@Path("id") String id);

    @DELETE("favorites/radios/{id}")
    Call<Void> removeRadioFromFavorite(@Path("id") String id);

    /**
     * Subscribing also adds the radio to the library; unsubscribe keeps it there with subscribed
     * set as given.
     */
    @PUT("favorites/radios/{id}/subscribe")
    Call<Void> subscribe(@Path("id") String id);

    /**
     * This PUT goes to the item path itself, not to /subscribe. subscribed is sent as a query
     * value of true or false, so passing false is what clears the subscription.
     */
    @PUT("favorites/radios/{id}")
    Call<Void> unsubscribe(@Path("id") String id, @Query("subscribed") boolean subscribed);

    /**
     * filter is JSON, e.g. {"subscribed": true}.
     */
    @GET("favorites/radios")
    Call<DataListModel> getFavoritesRadio(@Query("offset") int offset, @Query("limit") int limit, @Query("filter") String filter);

    /**
     * Sends only the filter, with no offset or limit, unlike getFavoritesRadio on the same path.
     */
    @GET("favorites/radios")
    Call<DataListModel> getSubscribedRadio(@Query("filter") String filter);

    /**
     * Every check, add and remove call for the other kinds follows the same pattern as the radio
     * calls above, and each takes the item's id in the path.
     */
    @GET("favorites/musics/{id}")
    Call<Void> isMusicFavorited(@Path("id") String id);

    @POST("favorites/musics/{id}")
    Call<Void> addMusicToFavorite(@Path("id") String id);

    @DELETE("favorites/musics/{id}")
    Call<Void> removeMusicFromFavorite(@Path("id") String id);

    @GET("favorites/uploads/{id}")
    Call<Void> isUploadFavorited(@Path("id") String id);

    @POST("favorites/uploads/{id}")
    Call<Void> addUploadToFavorite(@Path("id") String id);

    @DELETE("favorites/uploads/{id}")
    Call<Void> removeUploadFromFavorite(@Path("id") String id);

    @GET("favorites/radio_contents/{id}")
    Call<Void> isRadioContentFavorited(@Path("id") String id);

    @POST("favorites/radio_contents/{id}")
    Call<Void> addRadioContentToFavorite(@Path("id") String id);

    @DELETE("favorites/radio_contents/{id}")
    Call<Void> removeRadioContentFromFavorite(@Path("id") String id);

    @GET("favorites/albums/{id}")
    Call<Void> isAlbumFavorited(@Path("id") String id);

    @POST("favorites/albums/{id}")
    Call<Void> addAlbumToFavorite(@Path("id") String id);

    @DELETE("favorites/albums/{id}")
    Call<Void> removeAlbumFromFavorite(@Path("id") String id);

    @GET("favorites/artists/{id}")
    Call<Void> isArtistFavorited(@Path("id") String id);

    @POST("favorites/artists/{id}")
    Call<Void> addArtistToFavorite(@Path("id") String id);

    @DELETE("favorites/artists/{id}")
    Call<Void> removeArtistFromFavorite(@Path("id") String id);

    @GET("favorites/playlists/{id}")
    Call<Void> isPlaylistFavorited(@Path("id") String id);

    @POST("favorites/playlists/{id}")
    Call<Void> addPlaylistToFavorite(@Path("id") String id);

    @DELETE("favorites/playlists/{id}")
    Call<Void> removePlaylistFromFavorite(@Path("id") String id);

    @GET("favorites/videos/{id}")
    Call<Void> isVideoFavorited(@Path("id") String id);

    @POST("favorites/videos/{id}")
    Call<Void> addVideoToFavorite(@Path("id") String id);

    @DELETE("favorites/videos/{id}")
    Call<Void> removeVideoFromFavorite(@Path("id") String id);

    /**
     * Unlike getFavoritesRadio, these list calls take no filter, only offset and limit.
     */
    @GET("favorites/musics")
    Call<DataListModel> getFavoritesMusic(@Query("offset") int offset, @Query("limit") int limit);

    @GET("favorites/uploads")
    Call<DataListModel> getFavoritesUpload(@Query("offset") int offset, @Query("limit") int limit);

    @GET("favorites/radio_contents")
    Call<DataListModel> getFavoritesRadioContents(@Query("offset") int offset, @Query("limit") int limit);

    @GET("favorites/albums")
    Call<DataListModel> getFavoritesAlbum(@Query("offset") int offset, @Query("limit") int limit);

    @GET("favorites/artists")
    Call<DataListModel> getFavoritesArtist(@Query("offset") int offset, @Query("limit") int limit);

    @GET("favorites/playlists")
    Call<DataListModel> getFavoritesPlaylist(@Query("offset") int offset, @Query("limit") int limit);

    @GET("favorites/videos")
    Call<DataListModel> getFavoritesVideo(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Series appear only in this list call: this interface has no check, add or remove path for
     * them.
     */
    @GET("favorites/series")
    Call<DataListModel> getFavoritesSeries(@Query("offset") int offset, @Query("limit") int limit);
}
