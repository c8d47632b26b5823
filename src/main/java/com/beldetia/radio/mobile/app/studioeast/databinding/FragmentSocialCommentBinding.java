/*
 * Keeps typed references to the views of the fragment_social_comment layout, so callers reach each
 * widget through a field instead of searching the tree again. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind finds each of the 26 required child
 * views by ID, stops at the first one that is absent and throws with its name, and otherwise hands
 * them all to the private constructor. getRoot then returns the root that bind was given, which
 * must be a CoordinatorLayout.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

import id.styatmoko.readmore.ReadMore;

/**
 * Only bind can create an instance, because the constructor is private, so a binding that exists
 * has all 26 views present; each field is final and keeps pointing at the same view for the life
 * of the object.
 */
public final class FragmentSocialCommentBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnPlay;

  /**
   * Typed as ImageButton, unlike the ImageView buttons around it; if the view with this ID is of
   * another type, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout commentInputContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView dotReason;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView imgContent;

  /**
   * bind requires the view with this ID to be a CircleImageView; any other type fails at the
   * lookup with a ClassCastException.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ProgressBar loadingSend;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * Named like the TextView fields but typed as ReadMore, which is the type bind demands for this
   * ID.
   */
  @NonNull
  public final ReadMore tvCaption;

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
   * Stores each reference as given without checking it; bind is the only caller and has already
   * rejected every null, which is what the NonNull annotations rely on.
   */
  private FragmentSocialCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnLike, @NonNull ImageView btnPlay,
      @NonNull ImageButton btnSend, @NonNull ImageView btnShare,
      @NonNull LinearLayout commentInputContainer, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView dotReason, @NonNull EditText etComment, @NonNull ImageView imgContent,
      @NonNull CircleImageView imgProfile, @NonNull ProgressBar loadingSend,
      @NonNull RecyclerView rvComment, @NonNull ReadMore tvCaption,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContentDescription,
      @NonNull TextView tvContentOwner, @NonNull TextView tvContentTitle, @NonNull TextView tvDate,
      @NonNull TextView tvLikeCount, @NonNull TextView tvName, @NonNull TextView tvReason,
      @NonNull TextView tvTimeAgo, @NonNull TextView tvUsername,
      @NonNull ConstraintLayout userContainer, @NonNull ConstraintLayout userInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLike = btnLike;
    this.btnPlay = btnPlay;
    this.btnSend = btnSend;
    this.btnShare = btnShare;
    this.commentInputContainer = commentInputContainer;
    this.contentContainer = contentContainer;
    this.dotReason = dotReason;
    this.etComment = etComment;
    this.imgContent = imgContent;
    this.imgProfile = imgProfile;
    this.loadingSend = loadingSend;
    this.rvComment = rvComment;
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

  /**
   * Returns the same CoordinatorLayout on every call, narrowed from the interface's View return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater drops the root's layout_ attributes and attaches the view
   * nowhere, so the caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentSocialCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent without adding it, so attaching is left to the caller's flag below.
    View root = inflater.inflate(R.layout.fragment_social_comment, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException before any binding takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a layout that lacks a required ID still throws, but only
    // after the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSocialCommentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step sets it before searching, so when a break
    // leaves the labelled block, it names exactly the view that was not found.
    int id;
    // Breaking out of this block is the single failure path: a missing view jumps straight to the
    // exception below and the later lookups are skipped. For example, if tvDate is absent, id
    // equals R.id.tvDate when the break runs, and tvLikeCount through userInfo are never searched.
    missingId: {
      id = R.id.btnBack;
      // findViewById searches rootView and its descendants, so a duplicate ID elsewhere in the
      // tree can make this reference point at the other view.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ImageView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.commentInputContainer;
      LinearLayout commentInputContainer = rootView.findViewById(id);
      if (commentInputContainer == null) {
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

      id = R.id.etComment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.imgContent;
      ImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.loadingSend;
      ProgressBar loadingSend = rootView.findViewById(id);
      if (loadingSend == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      ReadMore tvCaption = rootView.findViewById(id);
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

      // The cast throws a ClassCastException if the layout's top view is not a CoordinatorLayout,
      // even when every child lookup succeeded.
      return new FragmentSocialCommentBinding((CoordinatorLayout) rootView, btnBack, btnLike,
          btnPlay, btnSend, btnShare, commentInputContainer, contentContainer, dotReason, etComment,
          imgContent, imgProfile, loadingSend, rvComment, tvCaption, tvCommentCount,
          tvContentDescription, tvContentOwner, tvContentTitle, tvDate, tvLikeCount, tvName,
          tvReason, tvTimeAgo, tvUsername, userContainer, userInfo);
    }
    // Turns the numeric ID of the failed lookup into its resource name, so the message shows the
    // name used in the layout instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by throwing instead of returning null, so a caller never gets a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
