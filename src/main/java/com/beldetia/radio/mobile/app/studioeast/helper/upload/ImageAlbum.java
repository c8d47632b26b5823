/*
 * Uploads an album image as the multipart part "picture" and passes the response's getCoverArtS
 * value to the inherited result listener. The upload runs inside a Flowable given to
 * setDisposable, and createProgressBody wraps its emitter to report progress. Neither callback
 * completes or errors the emitter, so callers learn the outcome only through uploadResult.
 * checkFile runs before the stream is built.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.upload;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ImageMusicResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AlbumService;
import com.beldetia.radio.mobile.app.studioeast.helper.ProgressUploadingRequest;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageAlbum extends UploadHelper {
    private AlbumService albumService;

    ImageAlbum(Context context) {
        this.context = context;
        // The album service is created from this same context.
        albumService = ServiceGenerator.createServiceUpload(AlbumService.class, context);
    }

    @Override
    public void start() {
        checkFile();
        setDisposable(Flowable.create(emitter -> {
            ProgressUploadingRequest requestFile = createProgressBody(emitter);
            // The server receives the file under the field name "picture", not "file".
            MultipartBody.Part body = MultipartBody.Part.createFormData("picture", getCleanFileName(), requestFile);

            albumService.uploadAlbumImage(body).enqueue(new Callback<ImageMusicResponse>() {
                @Override
                public void onResponse(Call<ImageMusicResponse> call, Response<ImageMusicResponse> response) {
                    // Success needs both a successful status and a non-null body; anything else,
                    // such as a 404 or an empty 200, calls onFailed.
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
                    // Transport or processing failures call only onFailed, and the throwable is
                    // dropped.
                    if (uploadResult != null)
                        uploadResult.onFailed();
                }
            });
        }, BackpressureStrategy.LATEST));
    }
}
