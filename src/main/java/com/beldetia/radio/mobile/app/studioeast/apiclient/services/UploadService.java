/*
 * Covers a user upload. The multipart calls send the audio file and cover art, postUpload creates
 * the record from an Upload body, and editUpload, getuploadById and delete act on an existing id.
 * The stats and like/dislike calls follow the same pattern as for playlists and radio contents,
 * and each method only builds a Call.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.LikeResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.stats.Stats;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.upload.UploadAudioResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.upload.UploadCoverArtResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface UploadService {

    @GET("uploads/{id}/stats")
    Call<Stats> getStats(@Path("id") String uploadId);

    @POST("uploads/{id}/like")
    Call<LikeResponse> like(@Path("id") String uploadId);

    @DELETE("uploads/{id}/like")
    Call<Void> unLike(@Path("id") String uploadId);

    @POST("uploads/{id}/dislike")
    Call<LikeResponse> dislike(@Path("id") String uploadId);

    @DELETE("uploads/{id}/dislike")
    Call<Void> unDislike(@Path("id") String uploadId);

    @GET("uploads/{id}/like")
    Call<LikeResponse> checkLike(@Path("id") String uploadId);

    /**
     * Each upload sends one caller-built part; audio and cover art go to separate endpoints and
     * return different response types.
     */
    @Multipart
    @POST("uploads/upload/audio")
    Call<UploadAudioResponse> uploadAudio(@Part MultipartBody.Part file);

    @Multipart
    @POST("uploads/upload/coverArt")
    Call<UploadCoverArtResponse> uploadCoverArt(@Part MultipartBody.Part file);

    /**
     * Creates with POST on the collection path, while editUpload below replaces a record with PUT
     * on uploads/{id}; both decode the saved Upload.
     */
    @POST("uploads")
    Call<Upload> postUpload(@Body Upload upload);

    @PUT("uploads/{id}")
    Call<Upload> editUpload(@Path("id") String id, @Body Upload upload);

    @GET("uploads/{id}")
    Call<Upload> getuploadById(@Path("id") String id);

    @DELETE("uploads/{id}")
    Call<Void> delete(@Path("id") String id);
}
