/*
 * Fetches a music item's mix contents as a list, with the music id in the path; unlike the
 * playlist contents call, it takes no paging values.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistsContentsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MixService {
    @GET("musics/{id}/mix/contents")
    Call<List<PlaylistsContentsResponse>> getPlaylistContents(@Path("id") String playlistID);
}
