/*
 * Loads playlist comments in pages, using content type 7, so edits and deletes go to the playlist
 * endpoints. Each page replaces the trailing "more" row, appends the returned comments, and adds
 * the "more" row back if the server reports more pages. A failed fetch leaves a "more" row so the
 * user can retry, and onDestroy cancels the last call.
 */
package com.beldetia.radio.mobile.app.studioeast.comment.adapter;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.comment.CommentReplyFragment;
import com.beldetia.radio.mobile.app.studioeast.comment.holder.BaseCommentHolder;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaylistCommentAdapter extends BaseCommentAdapter {
    /**
     * Assigned during the super constructor; the field has no initializer, so that assignment is
     * kept.
     */
    private Call<DataListModel> podcastCall;

    public PlaylistCommentAdapter(Context context, String contentId, CommentFragmentListener listener) {
        super(context, 7, contentId, listener);
    }

    @Override
    int limit() {
        int limit = 10;
        // The list is empty only before the first page arrives, so the first request asks for 5
        // comments and later ones ask for 10.
        if (getItemCount() <= 0) {
            limit = 5;
        }

        return limit;
    }

    @Override
    void getComments() {
        // The offset skips the trailing "more" row: with 10 comments and the "more" row there are
        // 11 rows, so the offset is 10.
        podcastCall = commentService.getPlaylistComment(contentId, getItemCount() > 0 ? getItemCount() - 1 : 0, limit());
        podcastCall.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The "more" row is removed before appending so that new comments land after
                    // the existing comments, not after the placeholder.
                    removeMoreText();

                    if (!response.body().getDataList().isEmpty()) {
                        add(response.body().getDataList());
                    }

                    if (response.body().getHasNext()) {
                        addMoreText();
                    }

                    commentFragmentListener.onCommentsLoaded(response.body().getTotalCount());
                } else {
                    // On failure the "more" row is kept or restored, and onCommentsLoaded is not
                    // called.
                    addMoreText();
                }
            }

            @Override
            public void onFailure(Call<DataListModel> call, Throwable t) {
                addMoreText();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (podcastCall != null) {
            podcastCall.cancel();
        }
    }

    @Override
    public void onBindViewHolder(BaseCommentHolder holder, int position) {
        holder.bindView(get(position), position, true, CommentReplyFragment.CONTENT_COMMENT);
    }
}
