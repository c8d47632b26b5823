/*
 * Uploads a cover art image for a podcast as the "picture" multipart part and hands back the cover
 * art from the response. start checks the file, then creates a Flowable of ProgressModel items
 * whose emitter is given to createProgressBody, so the request body is built with the emitter as
 * its progress sink. The upload is enqueued inside that Flowable, and its callback calls onSuccess
 * with getCoverArt or onFailed.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.upload;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.upload.UploadCoverArtResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.UploadService;
import com.beldetia.radio.mobile.app.studioeast.helper.ProgressUploadingRequest;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImagePodcast extends UploadHelper {
    private UploadService uploadService;

    /**
     * Uses the upload variant of the service factory for the upload service; only the service is
     * built from the context here.
     */
    ImagePodcast(Context context) {
        this.uploadService = ServiceGenerator.createServiceUpload(UploadService.class, context);
    }

    @Override
    public void start() {
        // checkFile runs as soon as start is called, outside the lazy Flowable, so it takes effect
        // even if nobody ever subscribes.
        checkFile();
        // The explicit emitter type fixes the Flowable's item type to ProgressModel.
        this.setDisposable(Flowable.create((FlowableEmitter<ProgressModel> emitter) -> {

            final ProgressUploadingRequest uploadingRequest = createProgressBody(emitter);

            MultipartBody.Part filePart =  MultipartBody.Part.createFormData("picture", getCleanFileName(), uploadingRequest);

            uploadService.uploadCoverArt(filePart).enqueue(new Callback<UploadCoverArtResponse>() {
                @Override
                public void onResponse(Call<UploadCoverArtResponse> call, Response<UploadCoverArtResponse> response) {
                    // When uploadResult is null, the result of the upload is dropped without
                    // notice.
                    if (response.isSuccessful() && response.body() != null) {
                        if (uploadResult != null) {
                            uploadResult.onSuccess(response.body().getCoverArt());
                        }
                    } else {
                        if (uploadResult != null) {
                            uploadResult.onFailed();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UploadCoverArtResponse> call, Throwable t) {
                    if (uploadResult != null) {
                        uploadResult.onFailed();
                    }
                }
            });
        }, BackpressureStrategy.LATEST));
    }
}
