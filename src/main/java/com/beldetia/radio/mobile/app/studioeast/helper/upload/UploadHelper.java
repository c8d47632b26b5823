/*
 * Each static factory returns a new subclass instance for one kind of upload, so a helper is never
 * shared between uploads. Callers set the file and the result callback through chained setters
 * that return this, then call start. The protected methods give a subclass's start what it needs:
 * a check that rejects a bad file, a header-safe file name, a body that reports to an emitter, and
 * a subscriber for the finished Flowable. Progress flows from the body's listener through the
 * emitter as ProgressModel items, while the outcome goes separately to UploadResult.
 */
package com.beldetia.radio.mobile.app.studioeast.helper.upload;

import android.content.Context;
import android.util.Log;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.storage.StorageResponse;
import com.beldetia.radio.mobile.app.studioeast.helper.ProgressUploadingRequest;

import java.io.File;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Uploads one file as a multipart request, built as
 * UploadHelper.toX(context).file(f).setUploadResult(r).start(). Each subclass names its endpoint
 * and part, and reports the server's answer to the UploadResult. The request's progress is
 * emitted as ProgressModel items on the Flowable that start subscribes.
 */
public abstract class UploadHelper {

    private static final String TAG = "UploadHelper";

    /**
     * Protected so that subclasses read the values the setters stored; file and uploadResult stay
     * null until set.
     */
    protected Context context;
    protected File file;
    protected UploadResult uploadResult;
    /**
     * The subscription made by setDisposable.
     */
    private Disposable disposable;

    public static UploadHelper toImagePlaylist(Context context) {
        return new ImagePlaylist(context);
    }

    public static UploadHelper toImagePodcast(Context context) {
        return new ImagePodcast(context);
    }

    public static UploadHelper toAudioPodcast(Context context) {
        return new AudioPodcast(context);
    }

    public static UploadHelper toImageFeed(Context context) {
        return new ImageFeed(context);
    }

    public static UploadHelper toAlbum(Context context) {
        return new ImageAlbum(context);
    }

    public static UploadHelper toArtist(Context context) {
        return new ImageArtist(context);
    }

    public static UploadHelper toProfile(Context context) {
        return new ImageProfile(context);
    }

    public static UploadHelper toCover(Context context) {
        return new ImageCover(context);
    }

    public static UploadHelper toImageArticle(Context context) {
        return new ImageArticle(context);
    }

    public static UploadHelper toDocumentUploader(Context context) {
        return new DocumentFile(context);
    }

    /**
     * kind is ImageVideo.UPLOAD_COVER or ImageVideo.UPLOAD_COVER_WIDE.
     */
    public static UploadHelper toVideoCover(Context context, String kind) {
        return new ImageVideo(context, kind);
    }

    public static UploadHelper toVideoUploader(Context context) {
        return new VideoFile(context);
    }

    /**
     * Must be called before start; checkFile rejects a null file.
     */
    public UploadHelper file(File file) {
        this.file = file;
        return this;
    }

    public UploadHelper setUploadResult(UploadResult uploadResult) {
        this.uploadResult = uploadResult;
        return this;
    }

    /**
     * Sends the file; the outcome goes to the UploadResult.
     */
    public abstract void start();

    /**
     * Stops start before any request is made when no readable file was given.
     */
    protected void checkFile() {
        // Thrown before any network call; a missing file, a directory and an unreadable file all
        // fail here.
        if (file == null || !file.isFile() || !file.canRead()) {
            throw new IllegalStateException("No readable file to upload: " + file);
        }
    }

    /**
     * The file's name with every character other than letters, digits, '.', '-' and '_' replaced
     * by '_', so that it is safe in the multipart header.
     */
    protected String getCleanFileName() {
        // e.g. "my song (1).mp3" becomes "my_song__1_.mp3"; letters outside A to Z, such as é,
        // also become '_'.
        return file.getName().replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /**
     * The file as a request body whose progress goes to the emitter.
     */
    protected ProgressUploadingRequest createProgressBody(FlowableEmitter<ProgressModel> emitter) {
        // onNext runs once per chunk, on the thread writing the request.
        return new ProgressUploadingRequest(file, (uploaded, total) -> emitter.onNext(new ProgressModel(uploaded, total)));
    }

    /**
     * Subscribes the upload, which starts it. No screen shows the byte count, so progress items
     * are only taken. A transport error that the subclass passes to the stream is already
     * reported to the UploadResult, so here it is only logged.
     */
    protected void setDisposable(Flowable<ProgressModel> flowable) {
        // Giving an error consumer keeps RxJava from passing the failure to its global error
        // handler, which by default crashes the app.
        disposable = flowable.subscribe(
                progress -> { },
                throwable -> Log.w(TAG, "Upload failed", throwable));
    }

    /**
     * onSuccess(String) receives the uploaded file's URL or path; storage uploads answer with a
     * StorageResponse, whose key is passed to onSuccess(String) unless that form is overridden.
     */
    public interface UploadResult {
        void onSuccess(String result);

        default void onSuccess(StorageResponse response) {
            // A null response passes null to onSuccess(String).
            String key = response == null ? null : response.getKey();
            onSuccess(key);
        }

        /**
         * Takes no argument, so the cause does not reach the caller through this method.
         */
        void onFailed();
    }
}
