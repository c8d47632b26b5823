/*
 * Uploads one image file as the "picture" multipart part to the playlist image endpoint and
 * reports the returned image through uploadResult. start runs checkFile, then builds a lazy
 * Flowable that is handed to setDisposable. Inside it, createProgressBody receives the emitter,
 * the file part wraps that body, and the asynchronous Retrofit callback maps the outcome to
 * onSuccess or onFailed.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.upload;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ImageResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.helper.ProgressUploadingRequest;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImagePlaylist extends UploadHelper {

    private PlaylistService playlistService;

    /**
     * Builds the playlist service with the upload variant of the service factory, using the given
     * context.
     */
    ImagePlaylist(Context context) {
        this.playlistService = ServiceGenerator.createServiceUpload(PlaylistService.class, context);
    }

    @Override
    public void start() {
        checkFile();

        // Nothing is sent until this Flowable is subscribed to, because the request is created
        // inside the create lambda.
        this.setDisposable(Flowable.create(emitter -> {

            final ProgressUploadingRequest uploadingRequest = createProgressBody(emitter);

            MultipartBody.Part filePart = MultipartBody.Part.createFormData("picture", getCleanFileName(), uploadingRequest);

            playlistService.uploadPlaylistImage(filePart).enqueue(new Callback<ImageResponse>() {
                @Override
                public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                    // Success needs both a 2xx status and a parsed body; any other reply is
                    // reported only as onFailed.
                    if (response.isSuccessful() && response.body() != null) {
                        if (uploadResult != null) {
                            uploadResult.onSuccess(response.body().getImage());
                        }
                    } else {
                        if (uploadResult != null) {
                            uploadResult.onFailed();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ImageResponse> call, Throwable t) {
                    if (uploadResult != null) {
                        uploadResult.onFailed();
                    }
                }
            });

        }, BackpressureStrategy.LATEST));
    }
}
