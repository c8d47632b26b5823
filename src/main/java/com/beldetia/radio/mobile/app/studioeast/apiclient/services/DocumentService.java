/*
 * Declares the Retrofit calls for documents, their receivers and their files. Documents are read,
 * created, updated and deleted at documents/{id}, and the caller's private documents come back in
 * pages. Receivers are listed per document, added by posting to document-receivers, and removed by
 * their mapping id. The download call takes a full address through @Url and is marked @Streaming,
 * so Retrofit does not buffer the body and the caller must read the ResponseBody and close it.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.document.CreateDocumentForm;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.document.CreateDocumentResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.document.EditReceiverModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.document.ReceiversResponseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Documents, public or private; a private document is open to the accounts named as its receivers.
 */
public interface DocumentService {

    /**
     * Returns the whole Document entity, while create and update answer with a
     * CreateDocumentResponse.
     */
    @GET("documents/{id}")
    Call<Document> getDocument(@Path("id") String id);

    @POST("documents")
    Call<CreateDocumentResponse> createDocument(@Body CreateDocumentForm form);

    /**
     * Sends the same CreateDocumentForm as create and gets the same response type, with the target
     * named only by the path id.
     */
    @PUT("documents/{id}")
    Call<CreateDocumentResponse> updateDocument(@Path("id") String id, @Body CreateDocumentForm form);

    /**
     * Void: only the response status tells whether the delete worked.
     */
    @DELETE("documents/{id}")
    Call<Void> delete(@Path("id") String id);

    /**
     * The private documents sent to the caller.
     */
    @GET("documents/private")
    Call<DataListModel> getPrivateDoc(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Returns a plain list in one response, not a paged DataListModel like the private document
     * list.
     */
    @GET("documents/{id}/receivers")
    Call<List<ReceiversResponseModel>> getReceivers(@Path("id") String id);

    /**
     * The path carries no document id, so the target document and the receiver must both be named
     * inside EditReceiverModel.
     */
    @POST("document-receivers")
    Call<ReceiversResponseModel> addReceiver(@Body EditReceiverModel editReceiverModel);

    /**
     * By the receiver mapping's id; the server answers with a short message.
     */
    @DELETE("document-receivers/{id}")
    Call<String> removeReceiver(@Path("id") String mappingId);

    /**
     * The document's file, from the address its content names.
     */
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
