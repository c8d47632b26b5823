/*
 * Looks up tags by a search key and by name, with the key URL-encoded as a path segment in both.
 * The by-name lookup is a GET that returns a TagCreate.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Tag;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TagCreate;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TagService {
    @GET("ttx/tag/search/{key}")
    Call<List<Tag>> searchTag(@Path("key") String key);


    @GET("ttx/tag/by-name/{key}")
    Call<TagCreate> createTag(@Path("key") String key);
}
