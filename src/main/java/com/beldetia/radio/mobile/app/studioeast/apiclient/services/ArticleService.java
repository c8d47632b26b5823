/*
 * Retrofit endpoints that create, read, update and delete articles. The list call pages an
 * account's own articles by offset and limit, while create and update both send an ArticleRequest
 * body.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Article;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.ArticleRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ArticleService {


    @GET("accounts/{id}/articles/me")
    Call<DataListModel> getArticles(@Path("id")String accountId,@Query("offset") int offset,@Query("limit") int limit);



    @GET("articles/{id}")
    Call<Article> getArticleById(@Path("id")String articleId);


    @POST("articles")
    Call<Article> uploadArticle(@Body ArticleRequest articleRequest);




    /**
     * Targets the article by its path id and sends the whole request body with PUT.
     */
    @PUT("articles/{id}")
    Call<Article> updateArticle(@Path("id")String id,@Body ArticleRequest articleRequest);

    /**
     * Call<Void> ignores any response body, so success must be judged from the response status.
     */
    @DELETE("articles/{id}")
    Call<Void> deleteArticle(@Path("id")String articleId);
}
