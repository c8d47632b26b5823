/*
 * Retrofit interface for artist endpoints: reading and editing a profile, paged albums, musics and
 * similar artists, and an image upload. Each Call runs only when it is executed or enqueued.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ImageMusicResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.artist.model.ArtistRequest;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ArtistService {

    @GET("artists/{id}")
    Call<Artist> getArtistProfile(@Path("id") String artistId);

    /**
     * PUT sends the whole ArtistRequest as Gson JSON, and the reply parses as an Artist.
     */
    @PUT("artists/{id}")
    Call<Artist> editArtist(@Path("id") String artistId, @Body ArtistRequest artistRequest);

    @GET("artists/{id}/albums")
    Call<DataListModel> getAlbums(@Path("id") String artistId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Reads the artists/{id}/musics path, paged by offset and limit like the other lists.
     */
    @GET("artists/{id}/musics")
    Call<DataListModel> getTopMusics(@Path("id") String artistId, @Query("offset") int offset, @Query("limit") int limit);

    @GET("artists/{id}/similar")
    Call<DataListModel> getSimilarArtist(@Path("id") String artistId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * The part must carry its own form name, and the reply parses as an ImageMusicResponse.
     */
    @Multipart
    @POST("artists/upload/image")
    Call<ImageMusicResponse> uploadArtistImage(@Part MultipartBody.Part file);
}
