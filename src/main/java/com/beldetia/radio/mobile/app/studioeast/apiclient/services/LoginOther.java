/*
 * Exchanges a phone number, Google ID token or Facebook access token for a LoginResponse. Each GET
 * sends the credential and app_id as URL query parameters, so they travel in the request line
 * rather than in a body.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoginOther {
    @GET("auth/phone/callback")
    Call<LoginResponse> LOGIN_PHONE(@Query("phone") String phone, @Query("app_id") String app_id);


    @GET("auth/google-token/callback")
    Call<LoginResponse> LOGIN_GOOGLE(@Query("id_token") String id_token, @Query("app_id") String app_id);


    @GET("auth/facebook-token/callback")
    Call<LoginResponse> LOGIN_FACEBOOK(@Query("access_token") String access_token, @Query("app_id") String app_id);

}
