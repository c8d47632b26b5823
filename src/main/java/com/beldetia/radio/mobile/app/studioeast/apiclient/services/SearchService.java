/*
 * Runs a text search through two overloads of the same GET. One sends only the query. The other
 * adds type, offset and limit for paged, filtered results, and a null type is left out of the URL.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.search.SearchResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchService {

    @GET("search")
    Call<List<SearchResult>> search(@Query("query") String searchText);

    @GET("search")
    Call<List<SearchResult>> search(@Query("query") String searchText,@Query("type")String type,@Query("offset")int offset,@Query("limit") int limit);


}
