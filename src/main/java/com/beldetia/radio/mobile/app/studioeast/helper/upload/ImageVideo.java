/*
 * Uploads a cover image for a video, with kind choosing which cover slot is set. start checks the
 * file, then builds a lazy ProgressModel Flowable. Inside it the request body gets the emitter,
 * the file goes out as the "file" multipart part, and kind is sent along with it. On a successful
 * reply, kind also selects which cover field of the response is passed to onSuccess. Every other
 * outcome calls onFailed.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.upload;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.CoverResponseVideo;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.VideoService;
import com.beldetia.radio.mobile.app.studioeast.helper.ProgressUploadingRequest;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageVideo extends UploadHelper {
    private VideoService videoService;
    /**
     * Holds the cover slot, expected to be UPLOAD_COVER or UPLOAD_COVER_WIDE. It is used both in
     * the request and to read the response.
     */
    String kind;

    /**
     * Stores kind as given, with no check, so a null kind only fails later, when equals is called
     * on it in the success branch.
     */
    ImageVideo(Context context, String kind) {
        this.videoService = ServiceGenerator.createServiceUpload(VideoService.class, context);
        this.kind = kind;
    }

    @Override
    public void start() {
        checkFile();


        this.setDisposable(Flowable.create((FlowableEmitter<ProgressModel> emitter) -> {

            final ProgressUploadingRequest uploadingRequest = createProgressBody(emitter);

            MultipartBody.Part filePart =  MultipartBody.Part.createFormData("file", getCleanFileName(), uploadingRequest);

            // kind is passed to uploadCover together with the file part, so the server learns
            // which cover is being replaced.
            videoService.uploadCover(kind, filePart).enqueue(new Callback<CoverResponseVideo>() {
                @Override
                public void onResponse(Call<CoverResponseVideo> call, Response<CoverResponseVideo> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (uploadResult != null) {
                            // Only an exact match with UPLOAD_COVER returns getCoverArt. For
                            // example, kind "coverArt" yields the normal cover, while
                            // "coverArtWide" or any other string yields getCoverArtWide.
                            uploadResult.onSuccess(kind.equals(UPLOAD_COVER)
                                    ? response.body().getCoverArt()
                                    : response.body().getCoverArtWide());
                        }
                    } else {
                        if (uploadResult != null) {
                            uploadResult.onFailed();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CoverResponseVideo> call, Throwable t) {
                    if (uploadResult != null) {
                        uploadResult.onFailed();
                    }
                }
            });
        }, BackpressureStrategy.LATEST));
    }

    /**
     * Values for kind, sent with the request and compared in the success branch to pick the
     * response field.
     */
    public static final String UPLOAD_COVER = "coverArt";
    public static final String UPLOAD_COVER_WIDE = "coverArtWide";
}
