/*
 * Gives screen code typed references to 35 views of the podcast fragment layout, covering like,
 * share, comment, play, description and comment-input widgets, so it never looks them up itself.
 * Control runs from either inflate overload, which inflates R.layout.fragment_podcast and may
 * attach it to a parent, into bind. bind finds each view by id under the given root and passes all
 * of them to the private constructor. If any lookup finds nothing, bind throws instead of
 * returning a partly filled object, so every field of a returned instance is set. An instance
 * holds no state beyond these final references.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.google.android.material.appbar.AppBarLayout;
import com.beldetia.radio.mobile.app.studioeast.Custom.ButtonRightIcon;
import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

import id.styatmoko.readmore.ReadMore;

/**
 * Implements ViewBinding so owners can use it generically through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class FragmentPodcastBinding implements ViewBinding {
  /**
   * The bound layout's top view, kept private and reached only through getRoot; bind gets it by
   * casting the view it was given, so that view must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and assigned exactly once in the constructor; built through
   * bind, none of them can be null, which is what the NonNull annotations rely on.
   */
  @NonNull
  public final AppBarLayout appBarPodcast;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field and must cast if
   * they need any.
   */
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
  public final OptRoundCardView contentContainer;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView imgBgBlur;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextView lblComments;

  @NonNull
  public final ProgressBar loadingSend;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final View titleContainer;

  @NonNull
  public final TextView tvCommentCount;

  /**
   * Typed as ReadMore rather than TextView, so the view declared under this id in the layout must
   * be that class for the lookup in bind to succeed.
   */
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
  public final TextView tvUser;

  @NonNull
  public final LinearLayout userContainer;

  /**
   * Its only caller is bind, which passes arguments already checked for null, in the same order as
   * the parameters; adding a view means changing the field list, this parameter list, the
   * assignments and the call in bind together.
   */
  private FragmentPodcastBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarPodcast, @NonNull View bgStatusBar, @NonNull ImageView btnBack,
      @NonNull ImageView btnComment, @NonNull ImageView btnDelete, @NonNull ImageView btnDisLike,
      @NonNull ImageView btnEdit, @NonNull ImageView btnLike, @NonNull ImageView btnOption,
      @NonNull ButtonRightIcon btnPlay, @NonNull ImageButton btnSend, @NonNull ImageView btnShare,
      @NonNull FrameLayout containerShufflePlay, @NonNull OptRoundCardView contentContainer,
      @NonNull EditText etComment, @NonNull ImageView imgBgBlur, @NonNull ImageView imgCover,
      @NonNull CircleImageView imgUser, @NonNull LinearLayout inputContainer,
      @NonNull TextView lblComments, @NonNull ProgressBar loadingSend,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvComment,
      @NonNull LinearLayout timeContainer, @NonNull View titleContainer,
      @NonNull TextView tvCommentCount, @NonNull ReadMore tvDescription,
      @NonNull TextView tvDisLikeCount, @NonNull TextView tvLikeCount, @NonNull TextView tvName,
      @NonNull TextView tvShareCount, @NonNull TextView tvTime, @NonNull TextView tvTimeAgo,
      @NonNull TextView tvUser, @NonNull LinearLayout userContainer) {
    this.rootView = rootView;
    this.appBarPodcast = appBarPodcast;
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
    this.imgBgBlur = imgBgBlur;
    this.imgCover = imgCover;
    this.imgUser = imgUser;
    this.inputContainer = inputContainer;
    this.lblComments = lblComments;
    this.loadingSend = loadingSend;
    this.nestedScrollView = nestedScrollView;
    this.rvComment = rvComment;
    this.timeContainer = timeContainer;
    this.titleContainer = titleContainer;
    this.tvCommentCount = tvCommentCount;
    this.tvDescription = tvDescription;
    this.tvDisLikeCount = tvDisLikeCount;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvShareCount = tvShareCount;
    this.tvTime = tvTime;
    this.tvTimeAgo = tvTimeAgo;
    this.tvUser = tvUser;
    this.userContainer = userContainer;
  }

  /**
   * Returns the same CoordinatorLayout on every call, namely the view that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, so the inflater returns
    // the layout's own root rather than the parent; passing parent still lets the inflater build
    // layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_podcast, parent, false);
    // Attaching is done here by hand, which needs a non-null parent whenever attachToParent is
    // true; with a null parent this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up views with findViewById on rootView, which searches rootView and its descendants;
   * rootView may come from inflate or from a layout inflated elsewhere.
   */
  @NonNull
  public static FragmentPodcastBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return, so control
    // reaches the throw with id still holding the id that failed; only the first missing view, in
    // the order below, is reported.
    missingId: {
      id = R.id.appBarPodcast;
      // findViewById is generic, so its result is cast to the variable's type at this assignment;
      // a view of the wrong class under this id throws ClassCastException rather than breaking
      // out.
      AppBarLayout appBarPodcast = rootView.findViewById(id);
      if (appBarPodcast == null) {
        break missingId;
      }

      id = R.id.bgStatusBar;
      View bgStatusBar = rootView.findViewById(id);
      if (bgStatusBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnComment;
      ImageView btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDisLike;
      ImageView btnDisLike = rootView.findViewById(id);
      if (btnDisLike == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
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
      ButtonRightIcon btnPlay = rootView.findViewById(id);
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

      id = R.id.containerShufflePlay;
      FrameLayout containerShufflePlay = rootView.findViewById(id);
      if (containerShufflePlay == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      OptRoundCardView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.imgBgBlur;
      ImageView imgBgBlur = rootView.findViewById(id);
      if (imgBgBlur == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.lblComments;
      TextView lblComments = rootView.findViewById(id);
      if (lblComments == null) {
        break missingId;
      }

      id = R.id.loadingSend;
      ProgressBar loadingSend = rootView.findViewById(id);
      if (loadingSend == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      LinearLayout timeContainer = rootView.findViewById(id);
      if (timeContainer == null) {
        break missingId;
      }

      // Like bgStatusBar, this lookup only needs some view under the id; any View subclass
      // satisfies it.
      id = R.id.titleContainer;
      View titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      ReadMore tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDisLikeCount;
      TextView tvDisLikeCount = rootView.findViewById(id);
      if (tvDisLikeCount == null) {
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

      id = R.id.tvShareCount;
      TextView tvShareCount = rootView.findViewById(id);
      if (tvShareCount == null) {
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

      id = R.id.tvUser;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.userContainer;
      LinearLayout userContainer = rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      // Reached only when all 35 lookups found a view; rootView's class is first checked by this
      // cast, so a root that is not a CoordinatorLayout fails with ClassCastException rather than
      // the missing-view message.
      return new FragmentPodcastBinding((CoordinatorLayout) rootView, appBarPodcast, bgStatusBar,
          btnBack, btnComment, btnDelete, btnDisLike, btnEdit, btnLike, btnOption, btnPlay, btnSend,
          btnShare, containerShufflePlay, contentContainer, etComment, imgBgBlur, imgCover, imgUser,
          inputContainer, lblComments, loadingSend, nestedScrollView, rvComment, timeContainer,
          titleContainer, tvCommentCount, tvDescription, tvDisLikeCount, tvLikeCount, tvName,
          tvShareCount, tvTime, tvTimeAgo, tvUser, userContainer);
    }
    // Worked case: if btnEdit is absent but the six views looked up before it exist, id equals
    // R.id.btnEdit here and getResourceName returns the full name in package:id/btnEdit form,
    // which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the NonNull return; no binding is produced for
    // a layout missing any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
