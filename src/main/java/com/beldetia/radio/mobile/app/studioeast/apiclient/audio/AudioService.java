/*
 * Retrofit interface that downloads audio from a caller-supplied absolute URL, streaming the body
 * rather than buffering it.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.audio;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AudioService {

    @Streaming
    @GET
    Call<ResponseBody> getAudio(@Url String url);

}
