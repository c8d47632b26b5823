/*
 * Loads music comments in pages into the shared comment list, using content type 1, so edits and
 * deletes fall to the music endpoints. A fetch appends the returned comments and adds a trailing
 * "more" row when the server reports more pages or when the fetch fails. The pending call is kept
 * so that onDestroy can cancel it.
 */
package com.beldetia.radio.mobile.app.studioeast.comment.adapter;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.comment.CommentReplyFragment;
import com.beldetia.radio.mobile.app.studioeast.comment.holder.BaseCommentHolder;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MusicCommentAdapter extends BaseCommentAdapter {
    /**
     * This field has no initializer, so the call stored by getComments while the super constructor
     * runs is not reset afterwards.
     */
    private Call<DataListModel> musicCall;

    public MusicCommentAdapter(Context context, String contentId, CommentFragmentListener listener) {
        super(context, 1, contentId, listener);
    }

    @Override
    int limit() {
        int limit = 10;
        // The first page, fetched while the list is empty, asks for 5 comments; each later page
        // asks for 10.
        if (getItemCount() <= 0) {
            limit = 5;
        }

        return limit;
    }

    @Override
    void getComments() {
        // When the last row is the "more" row, the count minus one is the number of comments
        // already loaded; for example, 10 comments plus the "more" row give offset 10. On an empty
        // list the offset is 0.
        musicCall = commentService.getMusicComment(contentId, getItemCount() > 0 ? getItemCount() - 1 : 0, limit());
        musicCall.enqueue(new Callback<DataListModel>() {
            @Override
            public void onResponse(Call<DataListModel> call, Response<DataListModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    removeMoreText();

                    if (!response.body().getDataList().isEmpty()) {
                        add(response.body().getDataList());
                    }

                    if (response.body().getHasNext()) {
                        addMoreText();
                    }

                    commentFragmentListener.onCommentsLoaded(response.body().getTotalCount());
                } else {
                    // A rejected or empty response still adds a "more" row, which lets the user
                    // try again.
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
        if (musicCall != null) {
            musicCall.cancel();
        }
    }

    @Override
    public void onBindViewHolder(BaseCommentHolder holder, int position) {
        // Passes false for the third argument, where the other comment adapters pass true.
        holder.bindView(get(position), position, false, CommentReplyFragment.CONTENT_COMMENT);
    }
}
