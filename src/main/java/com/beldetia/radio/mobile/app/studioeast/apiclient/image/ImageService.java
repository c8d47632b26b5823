/*
 * Retrofit interface that fetches an image from a full URL, streaming the body instead of
 * buffering it in memory.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.image;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ImageService {
    @Streaming
    @GET
    Call<ResponseBody> getImage(@Url String imageUrl);
}
