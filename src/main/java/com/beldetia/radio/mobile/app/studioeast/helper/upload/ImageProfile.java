/*
 * Uploads the user's profile picture as the "picture" multipart part and returns the new profile
 * picture from the response. start calls checkFile, then builds a lazy Flowable, stored with
 * setDisposable. When that Flowable is subscribed to, the emitter goes into createProgressBody and
 * the multipart request is enqueued. The callback turns the reply into onSuccess or onFailed on
 * uploadResult.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.upload;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.ProfilePictureResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.helper.ProgressUploadingRequest;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageProfile extends UploadHelper {

    private AccountsService accountsService;

    /**
     * Unlike the other uploaders here, this one gets its service from createServiceWithAuth rather
     * than createServiceUpload, and it also keeps the context.
     */
    ImageProfile(Context context) {
        this.context = context;
        this.accountsService = ServiceGenerator.createServiceWithAuth(AccountsService.class, context);
    }

    @Override
    public void start() {
        checkFile();

        // The request is created only when the Flowable is subscribed to, so each subscription
        // would send its own upload.
        this.setDisposable(Flowable.create(emitter -> {

            final ProgressUploadingRequest uploadingRequest = createProgressBody(emitter);

            MultipartBody.Part filePart = MultipartBody.Part.createFormData("picture", getCleanFileName(), uploadingRequest);

            accountsService.uploadProfilePicture(filePart).enqueue(new Callback<ProfilePictureResponse>() {
                @Override
                public void onResponse(Call<ProfilePictureResponse> call, Response<ProfilePictureResponse> response) {
                    // The profile picture is read from the body only after the body is checked for
                    // null; an HTTP error body is never parsed.
                    if (response.isSuccessful() && response.body() != null) {
                        if (uploadResult != null) {
                            uploadResult.onSuccess(response.body().getProfilePicture());
                        }
                    } else {
                        if (uploadResult != null) {
                            uploadResult.onFailed();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProfilePictureResponse> call, Throwable t) {
                    if (uploadResult != null) {
                        uploadResult.onFailed();
                    }
                }
            });

        }, BackpressureStrategy.LATEST));
    }
}
