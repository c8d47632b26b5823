/*
 * Caches the views of one comment row so an adapter can bind the text, the profile image and the
 * edit, cancel and delete controls without repeated lookups; the ViewGroup constructor inflates
 * row_comment and passes it to the View constructor.
 */
package com.beldetia.radio.mobile.app.studioeast.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    public ImageView mImgProfile;
    public TextView tvName;
    public TextView tvComment;
    public View editCommentLayout;
    public EditText editComment;
    public ImageView imgEditComment;
    public ImageView imgCancelComment;
    public ImageView imgDeleteComment;
    public TextView tvTime;
    public TextView tvEdited;
    public TextView tvUsername;

    public CommentViewHolder(View itemView) {
        super(itemView);
        mImgProfile = (ImageView) itemView.findViewById(R.id.img_profile);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
        // The edit layout and its EditText are looked up alongside the read-only tvComment, so a
        // binder can switch one row between showing a comment and editing it.
        editCommentLayout = itemView.findViewById(R.id.edit_comment_layout);
        editComment = (EditText) itemView.findViewById(R.id.edit_comment);
        imgEditComment = (ImageView) itemView.findViewById(R.id.img_edit_comment);
        imgCancelComment = (ImageView) itemView.findViewById(R.id.img_cancel_comment);
        imgDeleteComment = (ImageView) itemView.findViewById(R.id.img_delete_comment);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        tvEdited = (TextView) itemView.findViewById(R.id.tv_edited);
        tvUsername = (TextView) itemView.findViewById(R.id.tv_username);
    }

    public CommentViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself, while the
        // parent still supplies layout params for the inflated root.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment, parent, false));
    }
}
