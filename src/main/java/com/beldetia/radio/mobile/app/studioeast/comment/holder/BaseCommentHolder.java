/*
 * Provides the shared base for comment list rows. Each holder keeps the adapter listener it was
 * built with and must fill its row from a Comment in bindView.
 */
package com.beldetia.radio.mobile.app.studioeast.comment.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.comment.CommentAdapterListener;

public abstract class BaseCommentHolder extends RecyclerView.ViewHolder {

    CommentAdapterListener commentAdapterListener;

    public BaseCommentHolder(@NonNull View itemView, CommentAdapterListener commentAdapterListener) {
        super(itemView);
        this.commentAdapterListener = commentAdapterListener;
    }

    /**
     * position and type are passed through so that rows can report their index and open replies
     * for that type.
     */
    public abstract void bindView(Comment comment, int position, boolean showReplyButton, int type);
}
