/*
 * Drives the load-more row at the end of the comment list. Binding resets it to its idle text. A
 * tap swaps the text for a spinner and asks the adapter listener to load more comments.
 */
package com.beldetia.radio.mobile.app.studioeast.comment.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.comment.CommentAdapterListener;

public class CommentMoreHolder extends BaseCommentHolder {

    private View text, spinKit;

    public CommentMoreHolder(final ViewGroup parent, CommentAdapterListener commentAdapterListener) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_comment_load_more, parent, false), commentAdapterListener);
    }

    private CommentMoreHolder(View itemView, CommentAdapterListener commentAdapterListener) {
        super(itemView, commentAdapterListener);
        text = itemView.findViewById(R.id.text);
        spinKit = itemView.findViewById(R.id.spinKit);
    }

    @Override
    public void bindView(@NonNull Comment comment, int position, boolean showReplyButton, int type) {
        // Each bind restores the idle state, so a recycled row never stays stuck on the spinner.
        text.setVisibility(View.VISIBLE);
        spinKit.setVisibility(View.GONE);
        itemView.setOnClickListener(view -> {
            // While the text is hidden a load is in progress, so further taps are ignored until
            // the row is bound again.
            if (text.getVisibility() == View.GONE) return;

            text.setVisibility(View.GONE);
            spinKit.setVisibility(View.VISIBLE);
            commentAdapterListener.loadComment();
        });
    }

}
