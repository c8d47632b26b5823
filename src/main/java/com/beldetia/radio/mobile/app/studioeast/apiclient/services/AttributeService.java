/*
 * Retrofit interface with two reads that share the AttributesTtx reply type, one by playlist id
 * and one by upload id; Retrofit URL-encodes the id into the path.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.Attributes.AttributesTtx;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The taxonomy attributes (categories, tags) set on a series or an upload.
 */
public interface AttributeService {

    @GET("playlists/{id}/attributes")
    Call<AttributesTtx> getPlaylistAttributes(@Path("id") String playlistId);

    @GET("uploads/{id}/attributes")
    Call<AttributesTtx> getUploadAttributes(@Path("id") String uploadId);
}
