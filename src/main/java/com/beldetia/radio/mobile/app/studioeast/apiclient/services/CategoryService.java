/*
 * Retrofit interface with a single parameterless call that returns the playlist categories as
 * TtxModel entries.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CategoryService {

    @GET("ttx/category/playlist")
    Call<List<TtxModel>> getPlaylistCategory();
}
