/*
 * Retrofit call to a public service that returns the client's public IP as JSON.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.ipAddress;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IpService {
    @GET("https://api.ipify.org/?format=json")
    Call<IpResponse> getIp();
}
