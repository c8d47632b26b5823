/*
 * Declares the Retrofit calls for curation pages. The three GET calls return a page as a list of
 * section metadata, and the POST call fetches one section's items by sending its DataFilter as the
 * JSON body. Each method returns an unsent Call that the caller must enqueue or execute.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.DataFilter;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Curation pages: a page is a list of sections (CurationPagesMetadata), and each section's items
 * are asked for with its data filter. options is the request option JSON.
 */
public interface CurationService {

    /**
     * Retrofit leaves options out of the URL when it is null, so the page comes back with no
     * options applied.
     */
    @GET("curation-pages/{id}/page-content")
    Call<List<CurationPagesMetadata>> getCurationPages(@Path("id") String pageId, @Query("options") String options);

    /**
     * A dynamic page is built per app (its app user id).
     */
    @GET("apps/{appId}/curation-pages/{id}/page-content")
    Call<List<CurationPagesMetadata>> getDynamicCurationPages(@Path("appId") String appId, @Path("id") String pageId, @Query("options") String options);

    /**
     * Unlike the two curation page calls, this one takes no options.
     */
    @GET("ttx/{id}/page-content")
    Call<List<CurationPagesMetadata>> getTtxPage(@Path("id") String ttxId);

    /**
     * The filter travels as the JSON body rather than in the URL, so a section's whole query is
     * built on the client and posted.
     */
    @POST("curation-pages/contents")
    Call<DataListModel> getCurationPagesContents(@Body DataFilter dataFilter);
}
