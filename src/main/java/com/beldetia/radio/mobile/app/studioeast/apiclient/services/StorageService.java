/*
 * Uploads one multipart file into a named storage container and fetches a CookieResponse from the
 * audio path. The caller builds the MultipartBody.Part and picks the container name, which
 * Retrofit URL-encodes into the path.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.CookieResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.storage.StorageResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface StorageService {

    @Multipart
    @POST("storages/{containerName}/upload-file")
    Call<StorageResponse> uploadFile(@Path("containerName") String containerName,
                                     @Part MultipartBody.Part file);

    @GET("audio/get-cookie")
    Call<CookieResponse> getCookie();
}
