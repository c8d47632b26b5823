/*
 * Uploads a video file as the "video" multipart part and returns the created video from the
 * response. start checks the file, then builds a lazy Flowable. Its emitter feeds
 * createProgressBody and is also ended by the Retrofit callback: onComplete after any HTTP reply,
 * onError after a transport failure. uploadResult is notified before the stream is ended, so
 * listeners see the result first.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.upload;

import android.content.Context;

import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.CreateVideoResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.VideoService;
import com.beldetia.radio.mobile.app.studioeast.helper.ProgressUploadingRequest;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFile extends UploadHelper {
    private VideoService videoService;

    /**
     * Keeps the context and creates the video service through the upload variant of the service
     * factory.
     */
    VideoFile(Context context) {
        this.context = context;
        this.videoService = ServiceGenerator.createServiceUpload(VideoService.class, context);
    }

    @Override
    public void start() {
        checkFile();
        this.setDisposable(Flowable.create(emitter -> {

            final ProgressUploadingRequest uploadingRequest = createProgressBody(emitter);

            MultipartBody.Part filePart = MultipartBody.Part.createFormData("video", getCleanFileName(), uploadingRequest);

            videoService.uploadVideo(filePart).enqueue(new Callback<CreateVideoResponse>() {
                @Override
                public void onResponse(Call<CreateVideoResponse> call, Response<CreateVideoResponse> response) {
                    // Writes the body as JSON to standard output before any checks; when the body
                    // is absent, Gson prints "null".
                    System.out.println(new Gson().toJson(response.body()));

                    // Both success and an HTTP error fall through to onComplete, so only
                    // uploadResult can tell them apart.
                    if (response.isSuccessful() && response.body() != null) {
                        if (uploadResult != null) {
                            uploadResult.onSuccess(response.body().getVideo());
                        }
                    } else if (uploadResult != null) {
                        uploadResult.onFailed();
                    }

                    // Ends the stream after every HTTP reply, whatever its status.
                    emitter.onComplete();
                }

                @Override
                public void onFailure(Call<CreateVideoResponse> call, Throwable t) {
                    if (uploadResult != null) {
                        uploadResult.onFailed();
                    }

                    // Passes the transport failure on to the subscriber as a stream error, after
                    // the listener has already been told.
                    emitter.onError(t);
                }
            });
        }, BackpressureStrategy.LATEST));
    }
}
