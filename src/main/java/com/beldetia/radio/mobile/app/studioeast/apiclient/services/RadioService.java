/*
 * Collects the Retrofit calls for one radio: its profile and app settings, content pages, daily
 * programs, shows, hosts, crawled requests and rundowns, curation pages, and its chat room's
 * messages, pinned message and participants. Each method builds an unsent Call keyed by the radio
 * id in {id*}. The chat calls sit under chat-socket/radio rather than radios. Methods returning
 * Call<Void> keep no body, so callers can only read the HTTP status.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.Player.Model.MessageChatObject;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.Radio.RadioQuery;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.Radio.SendRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.ChatList;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.CurrentDayPrograms;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Host;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioApp;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Request;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Rundown;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Show;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RadioService {

    /**
     * Uses the same path as getRadioApp below, but adds a filter query and decodes into Radio.
     * Retrofit's string conversion, by default toString(), turns RadioQuery into the filter value,
     * and a null radioQuery drops the parameter entirely.
     */
    @GET("radios/{id}")
    Call<Radio> getRadioProfile(@Path("id") String id, @Query("filter") RadioQuery radioQuery);

    @GET("radios/{id}/contents")
    Call<DataListModel> getRadioContents(@Path("id") String id,
                                         @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Calls the same radios/{id} path without a filter and maps the JSON onto RadioApp instead of
     * Radio.
     */
    @GET("radios/{id}")
    Call<RadioApp> getRadioApp(@Path("id") String id);

    @GET("radios/{id}/currentdayprograms")
    Call<CurrentDayPrograms> getCurrentDayPrograms(@Path("id") String id);


    @GET("radios/{id}/programs")
    Call<List<Show>> getRadioShows(@Path("id") String id);

    @GET("radios/{id}/djs")
    Call<List<Host>> getRadioHosts(@Path("id") String id);

    @GET("radios/{id}/crawlrequests")
    Call<List<Request>> getRequest(@Path("id") String id);

    @GET("radios/{id}/crawlrundowns")
    Call<List<Rundown>> getRundown(@Path("id") String id);

    @POST("radios/{id}/sendmessage")
    Call<Void> sendRequest(@Path("id") String id, @Body SendRequest sendRequest);

    /**
     * Requests limit chat messages, with ts passed as a string; Retrofit leaves a null ts out of
     * the URL.
     */
    @GET("chat-socket/radio/{id}/messages")
    Call<ChatList> getLastChat(@Path("id") String id, @Query("limit") int limit,@Query("ts") String ts);

    @GET("chat-socket/radio/{id}/pinned")
    Call<MessageChatObject> getPinnedChat(@Path("id") String id);


    /**
     * Pins a message with a PUT on that message's pin path. Clearing uses the DELETE on the
     * radio's pinned path below, which needs no message id.
     */
    @PUT("chat-socket/radio/{id}/messages/{messageId}/pin")
    Call<MessageChatObject> putPinnedChat(@Path("id") String id,@Path("messageId") String messageId);

    @DELETE("chat-socket/radio/{id}/pinned")
    Call<Void> deletePinnedMessage(@Path("id") String id);

    @DELETE("chat-socket/radio/{id}/messages/{messageId}")
    Call<Void> deleteChatMessage(@Path("id") String id,@Path("messageId") String messageId);

    @GET("radios/{id}/page-content")
    Call<List<CurationPagesMetadata>> getCurationPages(@Path("id") String id,@Query("options") String options);

    @GET("chat-socket/radio/{id}/participants")
    Call<List<Account>> getRoomParticipants(@Path("id") String id,@Query("q") String query);




}
