/*
 * Retrofit interface with two calls: a GET at the service root that returns a KeyModel, and a POST
 * that sends a GooglePayValidateModel as the request body to the Google Pay payment path and
 * returns a PaymentResponse.
 */
package com.beldetia.radio.mobile.app.studioeast.membership;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PaymentService {

        @GET("/")
        Call<KeyModel> getKey();

        @POST("payments/pay/googlePay")
        Call<PaymentResponse> validate(@Body GooglePayValidateModel googlePayValidateModel);
}
