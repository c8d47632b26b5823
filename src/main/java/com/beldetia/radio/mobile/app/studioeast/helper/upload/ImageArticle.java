/*
 * Uploads an article image to the storage service as the multipart part "image" and passes the
 * whole StorageResponse to the inherited result listener. The first argument of uploadFile is the
 * fixed value "svara-article-content-image" rather than anything taken from the file. Progress
 * flows through the emitter wrapped by createProgressBody inside the Flowable given to
 * setDisposable. The emitter completes on a successful status and errors otherwise. checkFile runs
 * before the stream is built.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.upload;

import android.content.Context;

import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.storage.StorageResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.StorageService;
import com.beldetia.radio.mobile.app.studioeast.helper.ProgressUploadingRequest;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageArticle extends UploadHelper {
    StorageService storageService;

    ImageArticle(Context context) {
        this.context = context;
        storageService = ServiceGenerator.createServiceUpload(StorageService.class, context);
    }

    @Override
    public void start() {
        checkFile();
        setDisposable(Flowable.create(emitter -> {
            ProgressUploadingRequest requestFile = createProgressBody(emitter);
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", getCleanFileName(), requestFile);
            // This call differs from the document upload only in this fixed first argument and in
            // the part name.
            storageService.uploadFile("svara-article-content-image", body).enqueue(new Callback<StorageResponse>() {
                @Override
                public void onResponse(Call<StorageResponse> call, Response<StorageResponse> response) {
                    // The body is printed before the status is checked, so an error response
                    // prints its body too, which is null when the status is not successful.
                    System.out.println(new Gson().toJson(response.body()));
                    // An HTTP error status is reported as a failure and errors the stream.
                    if (!response.isSuccessful()) {
                        if (uploadResult != null)
                            uploadResult.onFailed();
                        // For example, a 403 response errors the stream with "HTTP 403" after
                        // onFailed has run.
                        emitter.onError(new Exception("HTTP " + response.code()));
                        return;
                    }
                    // A successful status with a null body still reaches onSuccess with null.
                    if (uploadResult != null)
                        uploadResult.onSuccess(response.body());
                    // The stream completes on a successful status.
                    emitter.onComplete();
                }

                @Override
                public void onFailure(Call<StorageResponse> call, Throwable t) {
                    if (uploadResult != null)
                        uploadResult.onFailed();
                    // The listener is notified before the stream errors with the call's throwable.
                    emitter.onError(t);
                }
            });
        }, BackpressureStrategy.LATEST));
    }
}
