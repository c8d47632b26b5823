/*
 * Loads video comments in pages, using content type 23, so edits and deletes go to the video
 * endpoints. On success the trailing "more" row is replaced by the returned comments, the host is
 * told to scroll to the first new one when older rows exist, and the "more" row returns if the
 * server reports another page. Failed fetches add a "more" row for retrying, and onDestroy cancels
 * the last call.
 */
package com.beldetia.radio.mobile.app.studioeast.comment.adapter;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.comment.CommentReplyFragment;
import com.beldetia.radio.mobile.app.studioeast.comment.holder.BaseCommentHolder;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoCommentAdapter extends BaseCommentAdapter {
    /**
     * Holds the call made during the super constructor as well as later ones; having no
     * initializer, it is not cleared after super returns.
     */
    private Call<DataListModel> commentCall;

    public VideoCommentAdapter(Context context, String contentId, CommentFragmentListener listener) {
        super(context, 23, contentId, listener);
    }

    @Override
    int limit() {
        int limit = 10;
        // Only the initial fetch sees an empty list, so it requests 5 comments; later fetches
        // request 10.
        if (getItemCount() <= 0) {
            limit = 5;
        }

        return limit;
    }

    @Override
    void getComments() {
        // The offset leaves out the trailing "more" row: 10 comments plus that row give offset 10,
        // and an empty list gives 0.
        commentCall = commentService.getVideoComment(contentId, getItemCount() > 0 ? getItemCount() - 1 : 0,
                limit());
        commentCall.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    removeMoreText();

                    if (!response.body().getDataList().isEmpty()) {
                        add(response.body().getDataList());

                        // The scroll target is the index of the first appended comment, for
                        // example 10 old plus 10 new give index 10; it is skipped on the first
                        // page, when the count equals the page size.
                        if (getItemCount() > response.body().getDataList().size()) {
                            commentFragmentListener.scrollTo(getItemCount() - response.body().getDataList().size());
                        }
                    }

                    if (response.body().getHasNext()) {
                        addMoreText();
                    }

                    commentFragmentListener.onCommentsLoaded(response.body().getTotalCount());
                } else {
                    // Non-successful responses and null bodies are handled like network failures:
                    // a "more" row is left and no total is reported.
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
    void onDestroy() {
        // The field is null only if no fetch has started, which is checked before cancelling.
        if (commentCall != null) {
            commentCall.cancel();
        }
    }

    @Override
    public void onBindViewHolder(BaseCommentHolder holder, int position) {
        holder.bindView(get(position), position, true, CommentReplyFragment.CONTENT_COMMENT);
    }
}
