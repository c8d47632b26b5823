/*
 * Adapts Retrofit callbacks. onVoid runs first on every outcome, with the Throwable or null; then
 * onSuccess handles 2xx responses, while onError handles network failures and non-2xx replies.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onVoid(t);
        onError();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onVoid(null);
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            onError();
        }
    }

    public void onError(){}
    public void onVoid(Throwable t){}
    public abstract void onSuccess(Call<T> call, Response<T> response);
}
