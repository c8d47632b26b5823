/*
 * Posts an RssPostBody to playlists/from-rss and decodes the reply as a Playlist.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.rss.RssPostBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RssService {
    @POST("playlists/from-rss")
    Call<Playlist> postRss(@Body RssPostBody body);
}
