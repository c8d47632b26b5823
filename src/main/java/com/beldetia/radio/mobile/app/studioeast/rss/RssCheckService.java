/*
 * Retrofit interface that GETs any full URL and parses it as RssModel.
 */
package com.beldetia.radio.mobile.app.studioeast.rss;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RssCheckService {
    @GET
    Call<RssModel> check(@Url String url);
}
