/*
 * Binds the views of the podcast landscape layout to typed fields, so callers can reach them
 * without doing their own lookups. Each inflate overload ends in bind. bind finds every view by id
 * under the given root and checks that it is present, and only then calls the private constructor,
 * so a built binding holds a non-null reference to each view. The binding keeps no other state,
 * and its fields are final and set once at construction. When a required view is absent, bind
 * stops at the first missing one and throws rather than returning a partial binding.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.Custom.ButtonRightIcon;
import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

import id.styatmoko.readmore.ReadMore;

public final class FragmentPodcastLandscapeBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; every other field points at a view found by
   * searching from it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final View bgStatusBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnDisLike;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final ButtonRightIcon btnPlay;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final FrameLayout containerShufflePlay;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextView lblComments;

  @NonNull
  public final ProgressBar loadingSend;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RelativeLayout timeContainer;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final ReadMore tvDescription;

  @NonNull
  public final TextView tvDisLikeCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final ImageView tvTimeDot;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final RelativeLayout userContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already known to
   * be non-null; the constructor just stores the references.
   */
  private FragmentPodcastLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionContainer, @NonNull View bgStatusBar,
      @NonNull ImageView btnBack, @NonNull ImageView btnComment, @NonNull ImageView btnDelete,
      @NonNull ImageView btnDisLike, @NonNull ImageView btnEdit, @NonNull ImageView btnLike,
      @NonNull ImageView btnOption, @NonNull ButtonRightIcon btnPlay, @NonNull ImageButton btnSend,
      @NonNull ImageView btnShare, @NonNull FrameLayout containerShufflePlay,
      @NonNull ConstraintLayout contentContainer, @NonNull EditText etComment,
      @NonNull RoundedImageView imgCover, @NonNull CircleImageView imgUser,
      @NonNull LinearLayout inputContainer, @NonNull TextView lblComments,
      @NonNull ProgressBar loadingSend, @NonNull RecyclerView rvComment,
      @NonNull RelativeLayout timeContainer, @NonNull TextView tvCommentCount,
      @NonNull ReadMore tvDescription, @NonNull TextView tvDisLikeCount,
      @NonNull TextView tvLikeCount, @NonNull TextView tvName, @NonNull TextView tvShareCount,
      @NonNull TextView tvTime, @NonNull TextView tvTimeAgo, @NonNull ImageView tvTimeDot,
      @NonNull TextView tvUser, @NonNull RelativeLayout userContainer) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.bgStatusBar = bgStatusBar;
    this.btnBack = btnBack;
    this.btnComment = btnComment;
    this.btnDelete = btnDelete;
    this.btnDisLike = btnDisLike;
    this.btnEdit = btnEdit;
    this.btnLike = btnLike;
    this.btnOption = btnOption;
    this.btnPlay = btnPlay;
    this.btnSend = btnSend;
    this.btnShare = btnShare;
    this.containerShufflePlay = containerShufflePlay;
    this.contentContainer = contentContainer;
    this.etComment = etComment;
    this.imgCover = imgCover;
    this.imgUser = imgUser;
    this.inputContainer = inputContainer;
    this.lblComments = lblComments;
    this.loadingSend = loadingSend;
    this.rvComment = rvComment;
    this.timeContainer = timeContainer;
    this.tvCommentCount = tvCommentCount;
    this.tvDescription = tvDescription;
    this.tvDisLikeCount = tvDisLikeCount;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvShareCount = tvShareCount;
    this.tvTime = tvTime;
    this.tvTimeAgo = tvTimeAgo;
    this.tvTimeDot = tvTimeDot;
    this.tvUser = tvUser;
    this.userContainer = userContainer;
  }

  /**
   * Returns the same root view the binding was built from, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the new root gets no layout params from a parent
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentPodcastLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout params for the inflated root; attachToParent
   * decides whether the root is also added to that parent before binding.
   */
  @NonNull
  public static FragmentPodcastLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // always receives the inflated root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_podcast_landscape, parent, false);
    // A true flag needs a non-null parent, because the root is added to it directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the ids below, not only one that came from inflate. The
   * root itself must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentPodcastLandscapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labelled block: each failed lookup breaks out of it, and the only normal way to leave it
    // is the return at its end. Code after the block therefore runs only when a view is missing,
    // and id still holds that view's id.
    missingId: {
      id = R.id.actionContainer;
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the view with this id is of another class, which differs from the null case handled next.
      ConstraintLayout actionContainer = (ConstraintLayout) rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.bgStatusBar;
      // There is no cast here because the field is a plain View, so a view of any type with this
      // id is accepted.
      View bgStatusBar = rootView.findViewById(id);
      if (bgStatusBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnComment;
      ImageView btnComment = (ImageView) rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = (ImageView) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDisLike;
      ImageView btnDisLike = (ImageView) rootView.findViewById(id);
      if (btnDisLike == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = (ImageView) rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ImageView btnLike = (ImageView) rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnOption;
      ImageView btnOption = (ImageView) rootView.findViewById(id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      // The id must resolve to the app's ButtonRightIcon view; an ordinary button with the same id
      // would fail this cast.
      ButtonRightIcon btnPlay = (ButtonRightIcon) rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageButton btnSend = (ImageButton) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = (ImageView) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.containerShufflePlay;
      FrameLayout containerShufflePlay = (FrameLayout) rootView.findViewById(id);
      if (containerShufflePlay == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = (ConstraintLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = (EditText) rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundedImageView imgCover = (RoundedImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = (CircleImageView) rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = (LinearLayout) rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.lblComments;
      TextView lblComments = (TextView) rootView.findViewById(id);
      if (lblComments == null) {
        break missingId;
      }

      id = R.id.loadingSend;
      ProgressBar loadingSend = (ProgressBar) rootView.findViewById(id);
      if (loadingSend == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = (RecyclerView) rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      RelativeLayout timeContainer = (RelativeLayout) rootView.findViewById(id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = (TextView) rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      // Likewise, the description must be a ReadMore view for this cast to pass.
      ReadMore tvDescription = (ReadMore) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDisLikeCount;
      TextView tvDisLikeCount = (TextView) rootView.findViewById(id);
      if (tvDisLikeCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = (TextView) rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShareCount;
      TextView tvShareCount = (TextView) rootView.findViewById(id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeAgo;
      TextView tvTimeAgo = (TextView) rootView.findViewById(id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.tvTimeDot;
      ImageView tvTimeDot = (ImageView) rootView.findViewById(id);
      if (tvTimeDot == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = (TextView) rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.userContainer;
      RelativeLayout userContainer = (RelativeLayout) rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      // Reached only when all 33 lookups found a view; the cast of the root to ConstraintLayout
      // happens here, after the lookups.
      return new FragmentPodcastLandscapeBinding((ConstraintLayout) rootView, actionContainer,
          bgStatusBar, btnBack, btnComment, btnDelete, btnDisLike, btnEdit, btnLike, btnOption,
          btnPlay, btnSend, btnShare, containerShufflePlay, contentContainer, etComment, imgCover,
          imgUser, inputContainer, lblComments, loadingSend, rvComment, timeContainer,
          tvCommentCount, tvDescription, tvDisLikeCount, tvLikeCount, tvName, tvShareCount, tvTime,
          tvTimeAgo, tvTimeDot, tvUser, userContainer);
    }
    // Turns the integer id of the first missing view into its full resource name. For example, if
    // etComment is absent, every lookup before it passes, the break leaves id at R.id.etComment,
    // and the name ends in id/etComment.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to a fixed message and thrown as NullPointerException, so only the
    // first missing view in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
