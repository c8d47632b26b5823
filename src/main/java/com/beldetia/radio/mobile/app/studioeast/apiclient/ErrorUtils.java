/*
 * Reads a failed Retrofit response's error body as JSON into ErrorResponse with a default Gson,
 * and returns its Error, or null when Gson yields no object.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient;

import com.google.gson.GsonBuilder;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ErrorResponse;

import retrofit2.Response;

public class ErrorUtils {
    public static com.beldetia.radio.mobile.app.studioeast.apiclient.model.Error parseError(Response<?> response) {
        ErrorResponse errorResponse =
                new GsonBuilder()
                        .create()
                        .fromJson(response.errorBody().charStream(), ErrorResponse.class);

        return errorResponse == null ? null : errorResponse.getError();
    }
}
