/*
 * Retrofit endpoints for albums. They upload a cover image as a multipart part, read an album's
 * details, page through its music, list similar albums and replace an album's data with a PUT of
 * an AlbumRequest. Each method returns an unexecuted Call that the caller must enqueue or execute.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.album.model.AlbumRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ImageMusicResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;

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

public interface AlbumService {


    @POST("albums/upload/coverArt")
    @Multipart
    Call<ImageMusicResponse> uploadAlbumImage(@Part MultipartBody.Part file);

    /**
     * offset and limit page the results and are sent as query parameters, alongside the album id
     * in the path.
     */
    @GET("albums/{id}/musics")
    Call<DataListModel> getMusics(@Path("id")String albumId,@Query("offset")int offset,@Query("limit") int limit);

    @GET("albums/{id}/similar")
    Call<DataListModel> getSimilarAlbum(@Path("id")String albumId);

    @GET("albums/{id}")
    Call<Album> getAlbumInfo(@Path("id")String albumId);



    @PUT("albums/{id}")
    Call<Album> editAlbum(@Path("id")String albumId, @Body AlbumRequest albumRequest);

}
