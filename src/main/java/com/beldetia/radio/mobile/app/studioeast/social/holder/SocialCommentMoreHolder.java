/*
 * Shows a "load more" row whose tap swaps the text for a spinner and asks the adapter listener to
 * load comments. The comment and position passed to bindView are not used. Each bind resets the
 * row to show the text, so the spinner stays until the adapter binds the row again.
 */
package com.beldetia.radio.mobile.app.studioeast.social.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.social.adapter.SocialCommentAdapter;

public class SocialCommentMoreHolder extends SocialBaseCommentHolder {
    private View text;
    private View spinKit;

    private SocialCommentMoreHolder(View itemView, SocialCommentAdapter.SocialCommentAdapterListener socialCommentAdapterListener) {
        super(itemView, socialCommentAdapterListener);

        text = itemView.findViewById(R.id.text);
        spinKit = itemView.findViewById(R.id.spinKit);
    }

    @Override
    public void bindView(Comment object, final int position, boolean isLastElement) {
        text.setVisibility(View.VISIBLE);
        spinKit.setVisibility(View.GONE);

        itemView.setOnClickListener(view -> {
            // With the spinner showing a load is already requested, so repeated taps are ignored
            // until the next bind.
            if (text.getVisibility() == View.GONE) return;

            text.setVisibility(View.GONE);
            spinKit.setVisibility(View.VISIBLE);
            socialCommentAdapterListener.loadComment();
        });
    }

    /**
     * Inflates item_social_comment_load_more, which must contain the text and spinKit ids.
     */
    public SocialCommentMoreHolder(ViewGroup parent, SocialCommentAdapter.SocialCommentAdapterListener socialCommentAdapterListener) {
        this(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_social_comment_load_more, parent, false),
                socialCommentAdapterListener
        );
    }
}
