/*
 * Sends raw video bytes by PUT or POST to a URL given on each call, ignoring any reply body; an
 * absolute URL replaces the Retrofit base URL.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface VideoUploadService {
    @PUT()
    Call<Void> putVideoFile(@Url String url, @Body RequestBody data);

    @POST()
    Call<Void> postVideoFile(@Url String url, @Body RequestBody data);
}
