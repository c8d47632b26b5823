/*
 * Shows a comment as an inline editing row. It reuses CommentHolder's header binding on a separate
 * layout and puts the message into an editable field. Update writes the edited text into the same
 * Comment object and then calls updateComment. Cancel calls editComment with the row position.
 */
package com.beldetia.radio.mobile.app.studioeast.comment.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.comment.CommentAdapterListener;

public class CommentEditHolder extends CommentHolder {
    private View btnUpdate, btnCancel;
    private EditText etComment;

    public CommentEditHolder(final ViewGroup parent, CommentAdapterListener commentAdapterListener) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_comment_edit, parent, false),  commentAdapterListener);
    }

    private CommentEditHolder(View itemView, CommentAdapterListener commentAdapterListener) {
        super(itemView, commentAdapterListener);
        etComment = itemView.findViewById(R.id.etComment);
        btnUpdate = itemView.findViewById(R.id.btnUpdate);
        btnCancel = itemView.findViewById(R.id.btnCancel);
        // The superclass finds tvContent in this layout, so it must exist here; hiding it leaves
        // the message only in the editable field.
        tvContent.setVisibility(View.GONE);
    }

    @Override
    public void bindView(@NonNull Comment comment, int position, boolean showReplyButton, int type) {
        // Passing false hides the reply controls while editing, whatever the caller asked.
        super.bindView(comment, position, false, type);
        etComment.setText(comment.getMessage());
        etComment.requestFocus();
        // This runs after super.bindView, which may have set the author's long-click listener, so
        // the options dialog stays off on a row being edited.
        itemView.setLongClickable(false);
        btnUpdate.setOnClickListener(view -> {
            comment.setMessage(etComment.getText().toString());
            commentAdapterListener.updateComment(comment, position);
        });

        btnCancel.setOnClickListener(view -> {
            commentAdapterListener.editComment(position);
        });
    }
}
