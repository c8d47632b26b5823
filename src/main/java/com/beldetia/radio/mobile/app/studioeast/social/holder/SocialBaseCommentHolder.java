/*
 * Base for every comment list row, which keeps the adapter listener that subclasses call to edit,
 * delete, update or load comments and to reach the activity. Its bindView also receives whether
 * the row is the last element.
 */
package com.beldetia.radio.mobile.app.studioeast.social.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.social.adapter.SocialCommentAdapter;

public abstract class SocialBaseCommentHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so the holders in this package can read it directly.
     */
    SocialCommentAdapter.SocialCommentAdapterListener socialCommentAdapterListener;

    SocialBaseCommentHolder(View itemView, SocialCommentAdapter.SocialCommentAdapterListener socialCommentAdapterListener) {
        super(itemView);
        this.socialCommentAdapterListener = socialCommentAdapterListener;
    }

    public abstract void bindView(Comment object, final int position, boolean isLastElement);
}
