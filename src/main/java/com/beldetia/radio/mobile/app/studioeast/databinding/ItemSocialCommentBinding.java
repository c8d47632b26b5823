/*
 * Binds the item_social_comment layout, exposing eleven typed children of its ConstraintLayout
 * root: profile image, name and username texts, an ExpandableTextView for the content, time and
 * edited labels inside a LinearLayout, a reply count, and more and reply controls. Both inflate
 * overloads create the tree and hand its root to bind. bind looks each child up by ID in the order
 * written, returning a binding only when all are found and otherwise throwing NullPointerException
 * with the first missing ID's resource name. Every field is final and assigned once in the private
 * constructor.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.view.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSocialCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMore;

  /**
   * A TextView, not an ImageView, so the layout's view with this ID must be a TextView or a
   * subclass for the lookup cast to succeed.
   */
  @NonNull
  public final TextView btnReply;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout timeContainer;

  /**
   * Typed as ExpandableTextView, unlike the plain TextView bound under the same ID in the edit
   * layout's binding.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvEdited;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvUsername;

  private ItemSocialCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMore,
      @NonNull TextView btnReply, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout timeContainer, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvEdited, @NonNull TextView tvName, @NonNull TextView tvReplyCount,
      @NonNull TextView tvTime, @NonNull TextView tvTimeAgo, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnReply = btnReply;
    this.imgProfile = imgProfile;
    this.timeContainer = timeContainer;
    this.tvContent = tvContent;
    this.tvEdited = tvEdited;
    this.tvName = tvName;
    this.tvReplyCount = tvReplyCount;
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
  public static ItemSocialCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater still reads parent's layout params but returns the
    // item root; adding it by hand then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_social_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialCommentBinding bind(@NonNull View rootView) {
    // Look up each required child; stop at the first one that is missing.
    int id;
    // Eleven lookups run in sequence and a break ends them at the first null; with only tvUsername
    // absent, the ten earlier lookups succeed and the message names tvUsername.
    missingId: {
      id = R.id.btnMore;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnReply;
      TextView btnReply = rootView.findViewById(id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      // The lookup result is cast to CircleImageView on assignment, so a view with this ID of
      // another class throws ClassCastException before the null check.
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
      ExpandableTextView tvContent = rootView.findViewById(id);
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

      id = R.id.tvReplyCount;
      TextView tvReplyCount = rootView.findViewById(id);
      if (tvReplyCount == null) {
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

      // Runs only after all eleven children are non-null; the root's cast to ConstraintLayout
      // comes last and throws ClassCastException if the layout root has another class.
      return new ItemSocialCommentBinding((ConstraintLayout) rootView, btnMore, btnReply, imgProfile,
          timeContainer, tvContent, tvEdited, tvName, tvReplyCount, tvTime, tvTimeAgo, tvUsername);
    }
    // id still holds the ID whose lookup returned null; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
