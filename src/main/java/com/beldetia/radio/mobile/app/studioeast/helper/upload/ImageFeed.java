/*
 * Uploads one image file as the "picture" part of a multipart request to the feed image endpoint
 * and hands the stored image back through uploadResult. start calls checkFile, then wraps the
 * request in a Flowable that is passed to setDisposable. The request body is built around that
 * Flowable's emitter, and the server reply ends in either onSuccess with the returned image or
 * onFailed.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.upload;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ImageResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FeedService;
import com.beldetia.radio.mobile.app.studioeast.helper.ProgressUploadingRequest;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageFeed extends UploadHelper {

    private FeedService feedService;

    /**
     * Stores the context in the inherited field and builds the feed service from it with the
     * upload variant of the service factory.
     */
    ImageFeed (Context context) {
        this.context = context;
        this.feedService = ServiceGenerator.createServiceUpload(FeedService.class, context);
    }

    @Override
    public void start() {
        checkFile();

        // Flowable.create is lazy, so the lambda and the network call run only once something
        // subscribes; LATEST keeps just the newest pending item when the subscriber lags behind.
        this.setDisposable(Flowable.create(emitter -> {

            final ProgressUploadingRequest uploadingRequest = createProgressBody(emitter);

            MultipartBody.Part filePart = MultipartBody.Part.createFormData("picture", getCleanFileName(), uploadingRequest);

            feedService.uploadFeedImage(filePart).enqueue(new Callback<ImageResponse>() {
                @Override
                public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                    // A non-2xx status and an empty body both count as failure, and the caller
                    // gets onFailed with no status or cause.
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
