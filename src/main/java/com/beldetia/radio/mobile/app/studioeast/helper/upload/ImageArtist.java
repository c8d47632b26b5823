/*
 * Uploads an artist image as the multipart part "picture" and passes the response's getCoverArtS
 * value to the inherited result listener. The upload runs inside a Flowable given to
 * setDisposable, and createProgressBody wraps its emitter to report progress. Neither callback
 * completes or errors the emitter, so the outcome reaches callers only through uploadResult.
 * checkFile runs before the stream is built.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.upload;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ImageMusicResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArtistService;
import com.beldetia.radio.mobile.app.studioeast.helper.ProgressUploadingRequest;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageArtist extends UploadHelper {
    private ArtistService artistService;

    ImageArtist(Context context) {
        this.context = context;
        // The artist service comes from createServiceUpload with this context.
        artistService = ServiceGenerator.createServiceUpload(ArtistService.class, context);
    }

    @Override
    public void start() {
        checkFile();
        setDisposable(Flowable.create(emitter -> {
            ProgressUploadingRequest requestFile = createProgressBody(emitter);
            MultipartBody.Part body = MultipartBody.Part.createFormData("picture", getCleanFileName(), requestFile);

            // The callbacks run after the call finishes, outside this lambda.
            artistService.uploadArtistImage(body).enqueue(new Callback<ImageMusicResponse>() {
                @Override
                public void onResponse(Call<ImageMusicResponse> call, Response<ImageMusicResponse> response) {
                    // Only a successful status with a non-null body counts as success; an empty
                    // 200 or any error status calls onFailed.
                    if (response.isSuccessful() && response.body() != null){
                        if (uploadResult != null)
                            uploadResult.onSuccess(response.body().getCoverArtS());
                    } else {
                        if (uploadResult != null)
                            uploadResult.onFailed();
                    }
                }

                @Override
                public void onFailure(Call<ImageMusicResponse> call, Throwable t) {
                    // A transport or processing failure calls onFailed and drops the throwable.
                    if (uploadResult != null)
                        uploadResult.onFailed();
                }
            });
        }, BackpressureStrategy.LATEST));
    }
}
