/*
 * Binds the row_comment layout, a LinearLayout row. Its views are an EditText, a ConstraintLayout,
 * a LinearLayout, three image views, a circular profile image and five text views. inflate builds
 * the tree and hands its root to bind, which finds twelve children by ID and stores them in final
 * fields. The constructor is private, so bind is the only way to get an instance. Every lookup
 * must succeed, so each bound row holds all twelve views at once.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All thirteen fields point into one tree, and each bound child was found under the LinearLayout
 * that getRoot returns.
 */
public final class RowCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final ConstraintLayout editCommentLayout;

  @NonNull
  public final ImageView imgCancelComment;

  @NonNull
  public final ImageView imgDeleteComment;

  @NonNull
  public final ImageView imgEditComment;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvEdited;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  private RowCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancelLayout,
      @NonNull EditText editComment, @NonNull ConstraintLayout editCommentLayout,
      @NonNull ImageView imgCancelComment, @NonNull ImageView imgDeleteComment,
      @NonNull ImageView imgEditComment, @NonNull CircleImageView imgProfile,
      @NonNull TextView tvComment, @NonNull TextView tvEdited, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.editComment = editComment;
    this.editCommentLayout = editCommentLayout;
    this.imgCancelComment = imgCancelComment;
    this.imgDeleteComment = imgDeleteComment;
    this.imgEditComment = imgEditComment;
    this.imgProfile = imgProfile;
    this.tvComment = tvComment;
    this.tvEdited = tvEdited;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call so the result is the row root, not the parent.
    // Attaching happens by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress; when one returns null, the break leaves this set to
    // that ID.
    int id;
    missingId: {
      id = R.id.cancel_layout;
      LinearLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_comment_layout;
      // Assigning to a ConstraintLayout casts the found view. A view of another class under
      // edit_comment_layout therefore throws ClassCastException instead of the missing-view error.
      ConstraintLayout editCommentLayout = rootView.findViewById(id);
      if (editCommentLayout == null) {
        break missingId;
      }

      id = R.id.img_cancel_comment;
      ImageView imgCancelComment = rootView.findViewById(id);
      if (imgCancelComment == null) {
        break missingId;
      }

      id = R.id.img_delete_comment;
      ImageView imgDeleteComment = rootView.findViewById(id);
      if (imgDeleteComment == null) {
        break missingId;
      }

      id = R.id.img_edit_comment;
      ImageView imgEditComment = rootView.findViewById(id);
      if (imgEditComment == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_edited;
      TextView tvEdited = rootView.findViewById(id);
      if (tvEdited == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast assumes row_comment's root is a LinearLayout; any other root raises
      // ClassCastException.
      return new RowCommentBinding((LinearLayout) rootView, cancelLayout, editComment,
          editCommentLayout, imgCancelComment, imgDeleteComment, imgEditComment, imgProfile,
          tvComment, tvEdited, tvName, tvTime, tvUsername);
    }
    // The message carries the full resource name of the first absent ID, in lookup order. For
    // example, if cancel_layout is missing it is reported, since it is checked first, even when
    // later IDs are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
