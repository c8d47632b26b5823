/*
 * Inline edit row for one comment that first runs the full SocialCommentHolder binding and then
 * swaps the static message for an EditText. Update writes the edited text into the bound Comment
 * and calls updateComment. Cancel hands the same position back through editComment.
 */
package com.beldetia.radio.mobile.app.studioeast.social.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.social.adapter.SocialCommentAdapter;

public class SocialCommentEditHolder extends SocialCommentHolder {
    private View btnCancel;
    private View btnUpdate;

    private EditText etComment;

    private SocialCommentEditHolder(View itemView, SocialCommentAdapter.SocialCommentAdapterListener socialCommentAdapterListener) {
        super(itemView, socialCommentAdapterListener);

        etComment = itemView.findViewById(R.id.etComment);
        btnUpdate = itemView.findViewById(R.id.btnUpdate);
        btnCancel = itemView.findViewById(R.id.btnCancel);

        // The EditText takes the message's place; the parent bindView only sets tvContent's text
        // and never its visibility, so it stays hidden.
        tvContent.setVisibility(View.GONE);
    }

    @Override
    public void bindView(final Comment object, final int position, boolean isLastElement) {
        super.bindView(object, position, isLastElement);

        etComment.setText(object.getMessage());
        etComment.requestFocus();

        // The parent bind may attach the edit/delete long press for the user's own comment; it is
        // cleared so a row being edited cannot open that dialog again.
        itemView.setOnLongClickListener(null);

        btnUpdate.setOnClickListener(view -> {
            // The bound Comment is changed in place before the callback, so updateComment receives
            // the edited message on the same object.
            object.setMessage(etComment.getText().toString());
            socialCommentAdapterListener.updateComment(object, position);
        });

        btnCancel.setOnClickListener(view -> socialCommentAdapterListener.editComment(position));

    }

    /**
     * Inflates item_social_comment_edit, which must hold the ids looked up here and by
     * SocialCommentHolder.
     */
    public SocialCommentEditHolder(ViewGroup parent, SocialCommentAdapter.SocialCommentAdapterListener socialCommentAdapterListener) {
        this(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_comment_edit, parent, false),
                socialCommentAdapterListener
        );
    }
}
