/*
 * Captures the CardView root of the row_social_video layout and 19 views inside it, among them
 * imgCover, titleVideo and subTitleVideo, into one holder. inflate builds the tree and hands it to
 * bind, which resolves the ids in declaration order. bind returns the holder only when all of them
 * resolve, otherwise it throws for the first absent id. Each holder is independent and shares
 * nothing with other instances.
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
 * Only bind can construct it; fields are final, so a holder stays tied to the tree it was made
 * from.
 */
public final class RowSocialVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * None of the 19 public view fields can be null once a holder exists, because bind throws before
   * construction if any is absent.
   */
  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView dotReason;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView subTitleVideo;

  @NonNull
  public final TextView titleVideo;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCommentCount;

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
   * Takes the views in bind's lookup order and stores them unchanged.
   */
  private RowSocialVideoBinding(@NonNull CardView rootView, @NonNull ImageView btnComment,
      @NonNull ImageView btnLike, @NonNull ImageView btnOption, @NonNull ImageView btnShare,
      @NonNull ImageView dotReason, @NonNull RoundedImageView imgCover,
      @NonNull CircleImageView imgProfile, @NonNull TextView subTitleVideo,
      @NonNull TextView titleVideo, @NonNull TextView tvCaption, @NonNull TextView tvCommentCount,
      @NonNull TextView tvDate, @NonNull TextView tvLikeCount, @NonNull TextView tvName,
      @NonNull TextView tvReason, @NonNull TextView tvTimeAgo, @NonNull TextView tvUsername,
      @NonNull ConstraintLayout userContainer, @NonNull ConstraintLayout userInfo) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnOption = btnOption;
    this.btnShare = btnShare;
    this.dotReason = dotReason;
    this.imgCover = imgCover;
    this.imgProfile = imgProfile;
    this.subTitleVideo = subTitleVideo;
    this.titleVideo = titleVideo;
    this.tvCaption = tvCaption;
    this.tvCommentCount = tvCommentCount;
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
  public static RowSocialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached row: no parent is consulted, so the root's layout_
    // attributes do not shape its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSocialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is handled by the explicit addView, so that bind
    // always receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.row_social_video, parent, false);
    // A null parent together with attachToParent true fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSocialVideoBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the failure path can name exactly which view was missing.
    int id;
    // Every failed check breaks out to the shared error path after the block, avoiding a separate
    // throw per view.
    missingId: {
      id = R.id.btnComment;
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

      id = R.id.btnShare;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.dotReason;
      ImageView dotReason = rootView.findViewById(id);
      if (dotReason == null) {
        break missingId;
      }

      id = R.id.imgCover;
      // imgCover must be a RoundedImageView and imgProfile a CircleImageView in the layout; a
      // plain ImageView under either id fails the cast on assignment before the null check is
      // reached.
      RoundedImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.subTitleVideo;
      TextView subTitleVideo = rootView.findViewById(id);
      if (subTitleVideo == null) {
        break missingId;
      }

      id = R.id.titleVideo;
      TextView titleVideo = rootView.findViewById(id);
      if (titleVideo == null) {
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

      // Casting the root to CardView here means a root of any other type throws ClassCastException
      // even after every lookup has succeeded.
      return new RowSocialVideoBinding((CardView) rootView, btnComment, btnLike, btnOption, btnShare,
          dotReason, imgCover, imgProfile, subTitleVideo, titleVideo, tvCaption, tvCommentCount,
          tvDate, tvLikeCount, tvName, tvReason, tvTimeAgo, tvUsername, userContainer, userInfo);
    }
    // Example: with every view present except userInfo, all 18 earlier checks pass, id ends as
    // R.id.userInfo, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException keeps callers from ever receiving a partially filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
