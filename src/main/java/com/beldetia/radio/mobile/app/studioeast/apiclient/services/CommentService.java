/*
 * Retrofit interface for comments, with one family of calls per parent kind. A feed comment is
 * edited and deleted through feeds/comments/{id}, while a content comment puts both the content id
 * and the comment id in the path. New feed comments, replies and all edits send CommentRequest,
 * while new content comments send ContentCommentRequest. Deletes return LikeDeleted and lists
 * return DataListModel.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.services;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.CommentRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.LikeDeleted;
import com.beldetia.radio.mobile.app.studioeast.comment.model.ContentCommentRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Comments, on a feed post or on a content (music, upload, radio content, playlist, video). Each
 * comment may hold replies. Lists are paged by offset and limit; options is the request option
 * JSON (RequestOption.getString()).
 */
public interface CommentService {

    /**
     * Needs no parent id; the comment id alone is in the path.
     */
    @GET("comments/{id}")
    Call<Comment> getCommentById(@Path("id") String commentId);

    /**
     * The feed's own comment calls: a comment is edited and deleted by its id alone.
     */
    @GET("feeds/{id}/comments")
    Call<DataListModel> getFeedComments(@Path("id") String feedId, @Query("offset") int offset, @Query("limit") int limit, @Query("options") String options);

    /**
     * Feed comments are posted with CommentRequest, unlike content comments, which use
     * ContentCommentRequest.
     */
    @POST("feeds/{id}/comments")
    Call<Comment> postComment(@Path("id") String feedId, @Body CommentRequest request);

    /**
     * options goes as a query parameter next to the body; a null value drops it.
     */
    @PUT("feeds/comments/{id}")
    Call<Comment> editComment(@Path("id") String commentId, @Body CommentRequest request, @Query("options") String options);

    /**
     * Deletes reply with a LikeDeleted body rather than Void, so the reply can be parsed.
     */
    @DELETE("feeds/comments/{id}")
    Call<LikeDeleted> deleteComment(@Path("id") String commentId);

    /**
     * Replies form their own paged list under the parent comment, so fetching them needs both the
     * feed id and the comment id.
     */
    @GET("feeds/{id}/comments/{commentId}/replies")
    Call<DataListModel> getReplyComments(@Path("id") String feedId, @Path("commentId") String commentId,
                                         @Query("offset") int offset, @Query("limit") int limit, @Query("options") String options);

    /**
     * A reply to a feed comment sends options; the content reply calls below send none.
     */
    @POST("feeds/{id}/comments/{commentId}/replies")
    Call<Comment> replyComment(@Path("id") String feedId, @Path("commentId") String commentId, @Body CommentRequest request, @Query("options") String options);

    /**
     * The five post calls differ only by path prefix: musics, uploads, radio_contents, playlists
     * and videos. The contentId must belong to the kind the prefix names.
     */
    @POST("musics/{id}/comments")
    Call<Comment> postMusicComment(@Path("id") String contentId, @Body ContentCommentRequest request);

    @POST("uploads/{id}/comments")
    Call<Comment> postUploadComment(@Path("id") String contentId, @Body ContentCommentRequest request);

    /**
     * radio_contents is written with an underscore, so the path must be kept exactly as it is.
     */
    @POST("radio_contents/{id}/comments")
    Call<Comment> postRadioContentComment(@Path("id") String contentId, @Body ContentCommentRequest request);

    @POST("playlists/{id}/comments")
    Call<Comment> postPlaylistComment(@Path("id") String contentId, @Body ContentCommentRequest request);

    @POST("videos/{id}/comments")
    Call<Comment> postVideoComment(@Path("id") String contentId, @Body ContentCommentRequest request);

    /**
     * Content comment lists take offset and limit only, except getRadioContentComment, which also
     * sends options.
     */
    @GET("musics/{id}/comments")
    Call<DataListModel> getMusicComment(@Path("id") String contentId, @Query("offset") int offset, @Query("limit") int limit);

    @GET("uploads/{id}/comments")
    Call<DataListModel> getUploadComment(@Path("id") String contentId, @Query("offset") int offset, @Query("limit") int limit);

    @GET("playlists/{id}/comments")
    Call<DataListModel> getPlaylistComment(@Path("id") String contentId, @Query("offset") int offset, @Query("limit") int limit);

    @GET("videos/{id}/comments")
    Call<DataListModel> getVideoComment(@Path("id") String contentId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * This is the only content comment list that sends options; a null options value is left out
     * of the URL.
     */
    @GET("radio_contents/{id}/comments")
    Call<DataListModel> getRadioContentComment(@Path("id") String contentId, @Query("offset") int offset, @Query("limit") int limit, @Query("options") String options);

    /**
     * Content edits put both ids in the path and send no options, unlike editComment.
     */
    @PUT("musics/{id}/comments/{commentId}")
    Call<Comment> editMusicComment(@Path("id") String contentId, @Path("commentId") String commentId, @Body CommentRequest request);

    @PUT("uploads/{id}/comments/{commentId}")
    Call<Comment> editUploadComment(@Path("id") String contentId, @Path("commentId") String commentId, @Body CommentRequest request);

    @PUT("radio_contents/{id}/comments/{commentId}")
    Call<Comment> editRadioContentComment(@Path("id") String contentId, @Path("commentId") String commentId, @Body CommentRequest request);

    @PUT("playlists/{id}/comments/{commentId}")
    Call<Comment> editPlaylistComment(@Path("id") String contentId, @Path("commentId") String commentId, @Body CommentRequest request);

    @PUT("videos/{id}/comments/{commentId}")
    Call<Comment> editVideoComment(@Path("id") String contentId, @Path("commentId") String commentId, @Body CommentRequest request);

    /**
     * Content deletes need both the content id and the comment id, whereas the feed delete needs
     * the comment id alone.
     */
    @DELETE("musics/{id}/comments/{commentId}")
    Call<LikeDeleted> deleteMusicComment(@Path("id") String contentId, @Path("commentId") String commentId);

    @DELETE("uploads/{id}/comments/{commentId}")
    Call<LikeDeleted> deleteUploadComment(@Path("id") String contentId, @Path("commentId") String commentId);

    @DELETE("radio_contents/{id}/comments/{commentId}")
    Call<LikeDeleted> deleteRadioContentComment(@Path("id") String contentId, @Path("commentId") String commentId);

    @DELETE("playlists/{id}/comments/{commentId}")
    Call<LikeDeleted> deletePlaylistComment(@Path("id") String contentId, @Path("commentId") String commentId);

    @DELETE("videos/{id}/comments/{commentId}")
    Call<LikeDeleted> deleteVideoComment(@Path("id") String contentId, @Path("commentId") String commentId);

    /**
     * Reply lists exist here for uploads, radio contents, playlists and videos, with none for
     * musics, and all of them take options.
     */
    @GET("uploads/{id}/comments/{commentId}/replies")
    Call<DataListModel> getUploadReplyComments(@Path("id") String contentId, @Path("commentId") String commentId,
                                            @Query("offset") int offset, @Query("limit") int limit, @Query("options") String options);

    @GET("radio_contents/{id}/comments/{commentId}/replies")
    Call<DataListModel> getRadioContentReplyComments(@Path("id") String contentId, @Path("commentId") String commentId,
                                            @Query("offset") int offset, @Query("limit") int limit, @Query("options") String options);

    @GET("playlists/{id}/comments/{commentId}/replies")
    Call<DataListModel> getPlaylistReplyComments(@Path("id") String contentId, @Path("commentId") String commentId,
                                            @Query("offset") int offset, @Query("limit") int limit, @Query("options") String options);

    @GET("videos/{id}/comments/{commentId}/replies")
    Call<DataListModel> getVideoReplyComments(@Path("id") String contentId, @Path("commentId") String commentId,
                                            @Query("offset") int offset, @Query("limit") int limit, @Query("options") String options);

    /**
     * Content replies send a CommentRequest without options, and there is no reply call for
     * musics.
     */
    @POST("uploads/{id}/comments/{commentId}/replies")
    Call<Comment> replyUploadComment(@Path("id") String contentId, @Path("commentId") String commentId, @Body CommentRequest request);

    @POST("radio_contents/{id}/comments/{commentId}/replies")
    Call<Comment> replyRadioContentComment(@Path("id") String contentId, @Path("commentId") String commentId, @Body CommentRequest request);

    @POST("playlists/{id}/comments/{commentId}/replies")
    Call<Comment> replyPlaylistComment(@Path("id") String contentId, @Path("commentId") String commentId, @Body CommentRequest request);

    @POST("videos/{id}/comments/{commentId}/replies")
    Call<Comment> replyVideoComment(@Path("id") String contentId, @Path("commentId") String commentId, @Body CommentRequest request);
}
