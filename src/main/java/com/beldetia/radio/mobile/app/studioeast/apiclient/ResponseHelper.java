/*
 * Turns Retrofit's two callbacks into one success path and one error path with a readable message.
 * onResponse splits on the status code, onFailure covers transport failures, and both error
 * branches end in onError. Subclasses must implement onSuccess and may override onError.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.Error;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A callback that hands a 2xx body to onSuccess, and anything else to onError: the server's error
 * message for a non-2xx response (or its status line when the body holds none), the throwable's
 * message for a network failure.
 */
public abstract class ResponseHelper<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // A 2xx with no body, such as 204, passes null here, so onSuccess must accept null.
            onSuccess(response.body());
        } else {
            onError(getErrorMessage(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Throwable.getMessage() may be null, so onError can receive null from this path.
        onError(t.getMessage());
    }

    public abstract void onSuccess(T body);

    /**
     * Empty by default, so an error is silently dropped unless a subclass overrides this.
     */
    public void onError(String message) {
    }

    static String getErrorMessage(Response<?> response) {
        try {
            Error error = ErrorUtils.parseError(response);
            if (error != null && error.getMessage() != null) {
                return error.getMessage();
            }
        } catch (Exception e) {
            // A body that is not the API's error JSON falls back to the status line.
        }
        // For example, a 404 whose body has no message gives "404 Not Found".
        return response.code() + " " + response.message();
    }
}
