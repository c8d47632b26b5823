/*
 * Retrofit interface for chat history. Rooms page by offset and limit like other lists. The two
 * message calls use the ts cursor instead and differ only in whether the path holds a room id or
 * an account id.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.ChatList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Direct messages. Messages page backwards: ts is the date of the oldest message held, and the
 * server answers up to limit messages older than it.
 */
public interface ChatService {

    @GET("chat-socket/rooms")
    Call<DataListModel> getRooms(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Passing null as ts makes Retrofit drop the parameter from the URL.
     */
    @GET("chat-socket/rooms/{id}/messages")
    Call<ChatList> getRoomMessage(@Path("id") String roomId, @Query("limit") int limit, @Query("ts") String ts);

    /**
     * The messages between the caller and one account, by that account's id.
     */
    @GET("chat-socket/direct/{id}/messages")
    Call<ChatList> getTargetMessage(@Path("id") String accountId, @Query("limit") int limit, @Query("ts") String ts);
}
