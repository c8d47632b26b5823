/*
 * Binds the item_social_comment_edit layout, a ConstraintLayout root with eleven typed children:
 * an EditText for the comment, cancel and update TextViews, the profile image, name and username
 * texts, and time and edited labels inside a LinearLayout. inflate builds the tree and passes its
 * root to bind, which finds each child by ID and throws on the first one missing. Its tvContent is
 * a plain TextView, and it has no more, reply or reply-count views, unlike the
 * ItemSocialCommentBinding layout.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSocialCommentEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both action controls are TextViews, so their layout views must be TextViews or subclasses for
   * bind's casts to pass.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUpdate;

  /**
   * The only EditText in this binding; bind fails with ClassCastException if the view under this
   * ID is not an EditText.
   */
  @NonNull
  public final EditText etComment;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEdited;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvUsername;

  private ItemSocialCommentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnUpdate, @NonNull EditText etComment,
      @NonNull CircleImageView imgProfile, @NonNull LinearLayout timeContainer,
      @NonNull TextView tvContent, @NonNull TextView tvEdited, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTimeAgo, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.etComment = etComment;
    this.imgProfile = imgProfile;
    this.timeContainer = timeContainer;
    this.tvContent = tvContent;
    this.tvEdited = tvEdited;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeAgo = tvTimeAgo;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the item root instead of parent while still
    // using parent for layout params; the add below then requires parent to be non-null when
    // attaching.
    View root = inflater.inflate(R.layout.item_social_comment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialCommentEditBinding bind(@NonNull View rootView) {
    // Look up each required child; stop at the first one that is missing.
    int id;
    // Lookups stop at the first null, leaving id set to that view's ID; if etComment and tvName
    // are both missing, etComment is reported because it is checked earlier.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      LinearLayout timeContainer = rootView.findViewById(id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // Declared as a plain TextView here; a layout that put an ExpandableTextView under this ID
      // would still pass, since the declared type only needs to be an ancestor of the actual
      // class.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEdited;
      TextView tvEdited = rootView.findViewById(id);
      if (tvEdited == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeAgo;
      TextView tvTimeAgo = rootView.findViewById(id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only once all eleven children are non-null; the root is cast to ConstraintLayout
      // last, so a root of another class throws ClassCastException here.
      return new ItemSocialCommentEditBinding((ConstraintLayout) rootView, btnCancel, btnUpdate,
          etComment, imgProfile, timeContainer, tvContent, tvEdited, tvName, tvTime, tvTimeAgo,
          tvUsername);
    }
    // Converts the ID left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
