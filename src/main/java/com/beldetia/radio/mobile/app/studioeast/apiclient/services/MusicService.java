/*
 * Reads one music entity by id and replaces it with PUT, sending the MusicRequest as a body
 * serialized by the Retrofit converter; both calls decode the reply as a Music.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.music.model.MusicRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface MusicService {
    @GET("musics/{id}")
    Call<Music> getMusicById(@Path("id") String id);

    @PUT("musics/{id}")
    Call<Music> editMusic(@Path("id") String id, @Body MusicRequest musicRequest);
}
