/*
 * Uploads the account's cover picture as the multipart part "picture" and passes the response's
 * getCoverPicture value to the inherited result listener. Unlike the other uploads here, the
 * service is built with createServiceWithAuth. Progress flows through the emitter wrapped by
 * createProgressBody inside the Flowable given to setDisposable. Neither callback signals the
 * emitter, so results arrive only through uploadResult. checkFile runs before the stream is built.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.upload;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.CoverPictureResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.helper.ProgressUploadingRequest;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageCover extends UploadHelper {
    private AccountsService accountsService;

    ImageCover(Context context) {
        this.context = context;
        // The accounts service comes from createServiceWithAuth, so the upload goes through the
        // authenticated service rather than createServiceUpload.
        accountsService = ServiceGenerator.createServiceWithAuth(AccountsService.class, context);
    }

    @Override
    public void start() {
        checkFile();
        setDisposable(Flowable.create(emitter -> {
            ProgressUploadingRequest requestFile = createProgressBody(emitter);
            MultipartBody.Part body = MultipartBody.Part.createFormData("picture", getCleanFileName(), requestFile);

            accountsService.uploadCoverPicture(body).enqueue(new Callback<CoverPictureResponse>() {
                @Override
                public void onResponse(Call<CoverPictureResponse> call, Response<CoverPictureResponse> response) {
                    // Success needs a successful status and a non-null body; otherwise, for
                    // example on a 401, onFailed runs.
                    if (response.isSuccessful() && response.body() != null){
                        if (uploadResult != null)
                            uploadResult.onSuccess(response.body().getCoverPicture());
                    } else {
                        if (uploadResult != null)
                            uploadResult.onFailed();
                    }
                }

                @Override
                public void onFailure(Call<CoverPictureResponse> call, Throwable t) {
                    // The throwable from a transport or processing failure is not passed on; only
                    // onFailed is called.
                    if (uploadResult != null)
                        uploadResult.onFailed();
                }
            });
        }, BackpressureStrategy.LATEST));
    }
}
