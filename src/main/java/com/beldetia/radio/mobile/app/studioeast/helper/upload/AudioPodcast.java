/*
 * Uploads one audio file as the multipart part "file" and passes the body's audio value to the
 * inherited result listener on success. The upload runs inside a Flowable handed to setDisposable.
 * createProgressBody wraps that Flowable's emitter so the request body can feed it progress. The
 * emitter is completed or errored when the call ends. checkFile runs before the stream is built.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.upload;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.upload.UploadAudioResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.UploadService;
import com.beldetia.radio.mobile.app.studioeast.helper.ProgressUploadingRequest;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioPodcast extends UploadHelper {
    private UploadService uploadService;

    AudioPodcast(Context context) {
        this.context = context;
        // The upload service is created from this same context.
        uploadService = ServiceGenerator.createServiceUpload(UploadService.class, context);
    }

    @Override
    public void start() {
        checkFile();
        // LATEST keeps only the newest undelivered item when the subscriber lags, so some progress
        // items may be dropped but the most recent survives.
        setDisposable(Flowable.create(emitter -> {
            ProgressUploadingRequest requestFile = createProgressBody(emitter);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", getCleanFileName(), requestFile);

            // enqueue runs the call asynchronously, and its callbacks fire after this lambda has
            // returned.
            uploadService.uploadAudio(body).enqueue(new Callback<UploadAudioResponse>() {
                @Override
                public void onResponse(Call<UploadAudioResponse> call, Response<UploadAudioResponse> response) {
                    // A successful status with a null body is reported as a failure, but the
                    // stream still completes normally rather than erroring.
                    if (response.isSuccessful() && response.body() != null){
                        if (uploadResult != null)
                            uploadResult.onSuccess(response.body().getAudio());
                    } else {
                        if (uploadResult != null)
                            uploadResult.onFailed();
                    }
                    emitter.onComplete();
                }

                @Override
                public void onFailure(Call<UploadAudioResponse> call, Throwable t) {
                    if (uploadResult != null)
                        uploadResult.onFailed();
                    // A network or processing failure both notifies the listener and errors the
                    // stream with the same throwable.
                    emitter.onError(t);
                }
            });
        }, BackpressureStrategy.LATEST));
    }
}
