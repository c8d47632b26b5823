/*
 * Gives typed, direct access to the CardView root and 22 descendant views of the row_social_new
 * layout. Both inflate overloads create the view tree and pass its root to bind, which looks up
 * each id once in a fixed order. It then either builds the holder or throws, naming the first id
 * it could not find. The holder keeps no other state: every field is final and set once by the
 * private constructor, so callers read views through fields instead of repeated findViewById
 * calls.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are created only by bind, because the constructor is private; each call to bind
 * returns a fresh holder, even for a root already bound.
 */
public final class RowSocialNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Every public view field is non-null by construction, since bind refuses to build the holder
   * when any lookup returns null; no field is ever reassigned.
   */
  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView dotReason;

  @NonNull
  public final RoundedImageView imgContent;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContentDescription;

  @NonNull
  public final TextView tvContentOwner;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ConstraintLayout userContainer;

  @NonNull
  public final ConstraintLayout userInfo;

  /**
   * Arguments arrive in the order bind looks them up; nothing here checks for null, so the
   * non-null promise depends entirely on bind.
   */
  private RowSocialNewBinding(@NonNull CardView rootView, @NonNull ImageView btnComment,
      @NonNull ImageView btnLike, @NonNull ImageView btnOption, @NonNull ImageView btnPlay,
      @NonNull ImageView btnShare, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView dotReason, @NonNull RoundedImageView imgContent,
      @NonNull CircleImageView imgProfile, @NonNull TextView tvCaption,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContentDescription,
      @NonNull TextView tvContentOwner, @NonNull TextView tvContentTitle, @NonNull TextView tvDate,
      @NonNull TextView tvLikeCount, @NonNull TextView tvName, @NonNull TextView tvReason,
      @NonNull TextView tvTimeAgo, @NonNull TextView tvUsername,
      @NonNull ConstraintLayout userContainer, @NonNull ConstraintLayout userInfo) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnOption = btnOption;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.contentContainer = contentContainer;
    this.dotReason = dotReason;
    this.imgContent = imgContent;
    this.imgProfile = imgProfile;
    this.tvCaption = tvCaption;
    this.tvCommentCount = tvCommentCount;
    this.tvContentDescription = tvContentDescription;
    this.tvContentOwner = tvContentOwner;
    this.tvContentTitle = tvContentTitle;
    this.tvDate = tvDate;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvTimeAgo = tvTimeAgo;
    this.tvUsername = tvUsername;
    this.userContainer = userContainer;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSocialNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes when creating its
    // LayoutParams, so a caller adding this view to a container later gets default params from
    // that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSocialNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToParent false so the inflater builds LayoutParams for the root
    // from its layout attributes without adding it; the add happens below instead, keeping one
    // code path for both cases.
    View root = inflater.inflate(R.layout.row_social_new, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The holder is bound to the inflated row itself, so getRoot returns the row and not the
    // parent it may have been added to.
    return bind(root);
  }

  @NonNull
  public static RowSocialNewBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a failed lookup it still names the view that was
    // missing.
    int id;
    // A break from this block skips the return and lands on the throw below; that code is reached
    // only when a lookup has failed.
    missingId: {
      id = R.id.btnComment;
      // findViewById searches rootView and its whole subtree; the result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException.
      ImageView btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ImageView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnOption;
      ImageView btnOption = rootView.findViewById(id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dotReason;
      ImageView dotReason = rootView.findViewById(id);
      if (dotReason == null) {
        break missingId;
      }

      id = R.id.imgContent;
      RoundedImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = rootView.findViewById(id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvContentDescription;
      TextView tvContentDescription = rootView.findViewById(id);
      if (tvContentDescription == null) {
        break missingId;
      }

      id = R.id.tvContentOwner;
      TextView tvContentOwner = rootView.findViewById(id);
      if (tvContentOwner == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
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

      id = R.id.userContainer;
      ConstraintLayout userContainer = rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.userInfo;
      ConstraintLayout userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView; binding a child of
      // the row instead of its root would already have failed the lookups for views outside that
      // child.
      return new RowSocialNewBinding((CardView) rootView, btnComment, btnLike, btnOption, btnPlay,
          btnShare, contentContainer, dotReason, imgContent, imgProfile, tvCaption, tvCommentCount,
          tvContentDescription, tvContentOwner, tvContentTitle, tvDate, tvLikeCount, tvName,
          tvReason, tvTimeAgo, tvUsername, userContainer, userInfo);
    }
    // Example: if btnComment through tvName exist but tvReason is missing, id equals R.id.tvReason
    // here and the message ends with that entry's full resource name, in the package:id/tvReason
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the missing one are never attempted, so only the first missing id in
    // declaration order is reported even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
