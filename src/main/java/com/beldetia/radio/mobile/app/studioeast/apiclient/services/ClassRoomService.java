/*
 * Retrofit interface that uses three kinds of id: isRadioClassRoom takes a radio id, isMyRoom and
 * leavePrivateRoom take a class room id, and getMyClassRoom takes an account id.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.CheckMyRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.CheckRadioClassRoom;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Private channels: a radio may run a class room that only its members open.
 */
public interface ClassRoomService {

    @GET("radios/{id}/classroom")
    Call<CheckRadioClassRoom> isRadioClassRoom(@Path("id") String radioId);

    /**
     * Whether the caller is a member of the class room.
     */
    @GET("classrooms/{id}/me")
    Call<CheckMyRoom> isMyRoom(@Path("id") String classRoomId);

    /**
     * Uses the same me path as isMyRoom but with DELETE, acting for the caller; the result is read
     * from the status code.
     */
    @DELETE("classrooms/{id}/me")
    Call<Void> leavePrivateRoom(@Path("id") String classRoomId);

    /**
     * Unpaged: no offset or limit is sent.
     */
    @GET("accounts/{id}/classrooms")
    Call<DataListModel> getMyClassRoom(@Path("id") String accountId);
}
