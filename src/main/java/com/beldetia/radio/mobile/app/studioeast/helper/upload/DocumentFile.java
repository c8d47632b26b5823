/*
 * Uploads one file to the storage service as the multipart part "file" and passes the whole
 * StorageResponse to the inherited result listener. The file's extension goes as the first
 * argument of uploadFile. Progress flows through the emitter wrapped by createProgressBody inside
 * the Flowable given to setDisposable. An HTTP error status errors the stream with an exception
 * naming the code, while a transport failure errors it with the original throwable. checkFile runs
 * before the stream is built.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.upload;

import android.content.Context;

import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.storage.StorageResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.StorageService;
import com.beldetia.radio.mobile.app.studioeast.helper.FileHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ProgressUploadingRequest;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumentFile extends UploadHelper {
    /**
     * Package-visible and set once in the constructor.
     */
    StorageService storageService;

    DocumentFile(Context context) {
        this.context = context;
        storageService = ServiceGenerator.createServiceUpload(StorageService.class, context);
    }

    @Override
    public void start() {
        checkFile();
        setDisposable(Flowable.create(emitter -> {
            ProgressUploadingRequest requestFile = createProgressBody(emitter);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", getCleanFileName(), requestFile);
            // The extension is taken from the inherited file field.
            storageService.uploadFile(FileHelper.getExtension(file), body).enqueue(new Callback<StorageResponse>() {
                @Override
                public void onResponse(Call<StorageResponse> call, Response<StorageResponse> response) {
                    if (!response.isSuccessful()) {
                        if (uploadResult != null)
                            uploadResult.onFailed();
                        // For example, a 500 response calls onFailed and errors the stream with
                        // "Upload failed with HTTP status 500". The return keeps the success path
                        // from running.
                        emitter.onError(new Exception("Upload failed with HTTP status " + response.code()));
                        return;
                    }
                    // The body is logged and passed on once the status is successful.
                    System.out.println(new Gson().toJson(response.body()));
                    // The body is not checked for null here, so a successful status with an empty
                    // body is passed on as null.
                    if (uploadResult != null)
                        uploadResult.onSuccess(response.body());
                    // The stream completes after a successful upload.
                    emitter.onComplete();
                }

                @Override
                public void onFailure(Call<StorageResponse> call, Throwable t) {
                    if (uploadResult != null)
                        uploadResult.onFailed();
                    // Both the listener and the stream see a transport or processing failure, in
                    // that order.
                    emitter.onError(t);
                }
            });
        }, BackpressureStrategy.LATEST));
    }
}
