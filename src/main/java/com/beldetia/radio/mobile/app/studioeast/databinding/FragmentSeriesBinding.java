/*
 * Holds typed references to the views of the fragment_series layout, so callers reach them as
 * fields instead of looking each one up by id. Either inflate overload inflates that layout and
 * passes its root to bind. bind checks every required id, and only then does the private
 * constructor store the views. All public fields are final and set once, so none is null after a
 * successful bind. getRoot returns the top view, cast to CoordinatorLayout, which a caller would
 * typically hand to its host as the content view.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.google.android.material.appbar.AppBarLayout;
import com.beldetia.radio.mobile.app.studioeast.Custom.ButtonRightIcon;
import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, whose one contract is getRoot. Instances can only be obtained through
 * the static bind, or through inflate, which ends in bind.
 */
public final class FragmentSeriesBinding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and exposed through getRoot with its
   * CoordinatorLayout type, so callers need no cast of their own.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarSeries;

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

  /**
   * Typed as the app's ButtonRightIcon. The field of the same name in
   * FragmentSeriesLandscapeBinding is a FrameLayout, so code using btnPlay is tied to one of the
   * two bindings.
   */
  @NonNull
  public final ButtonRightIcon btnPlay;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final FrameLayout containerShufflePlay;

  @NonNull
  public final OptRoundCardView contentContainer;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearLayout timeContainer;

  /**
   * Declared as a plain View, so bind only requires that some view with this id exists, whatever
   * its subclass.
   */
  @NonNull
  public final View titleContainer;

  @NonNull
  public final TextView tvCommentCount;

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

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so only bind creates instances, and only after every argument has been found
   * non-null. It stores each argument in its same-named field and does nothing else.
   */
  private FragmentSeriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarSeries, @NonNull View bgStatusBar, @NonNull ImageView btnBack,
      @NonNull ImageView btnComment, @NonNull ImageView btnDelete, @NonNull ImageView btnDisLike,
      @NonNull ImageView btnEdit, @NonNull ImageView btnLike, @NonNull ImageView btnOption,
      @NonNull ButtonRightIcon btnPlay, @NonNull ImageView btnShare,
      @NonNull FrameLayout containerShufflePlay, @NonNull OptRoundCardView contentContainer,
      @NonNull ImageView imgCover, @NonNull CircleImageView imgUser,
      @NonNull LinearLayout timeContainer, @NonNull View titleContainer,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDisLikeCount,
      @NonNull TextView tvLikeCount, @NonNull TextView tvName, @NonNull TextView tvShareCount,
      @NonNull TextView tvTime, @NonNull TextView tvTimeAgo, @NonNull TextView tvUser,
      @NonNull LinearLayout userContainer, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarSeries = appBarSeries;
    this.bgStatusBar = bgStatusBar;
    this.btnBack = btnBack;
    this.btnComment = btnComment;
    this.btnDelete = btnDelete;
    this.btnDisLike = btnDisLike;
    this.btnEdit = btnEdit;
    this.btnLike = btnLike;
    this.btnOption = btnOption;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.containerShufflePlay = containerShufflePlay;
    this.contentContainer = contentContainer;
    this.imgCover = imgCover;
    this.imgUser = imgUser;
    this.timeContainer = timeContainer;
    this.titleContainer = titleContainer;
    this.tvCommentCount = tvCommentCount;
    this.tvDisLikeCount = tvDisLikeCount;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvShareCount = tvShareCount;
    this.tvTime = tvTime;
    this.tvTimeAgo = tvTimeAgo;
    this.tvUser = tvUser;
    this.userContainer = userContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same stored instance on every call. Nothing here re-inflates or re-finds views.
    return rootView;
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing from which to build layout params for the root
    // element, so its layout_ attributes are not applied. The caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using attachToRoot false lets the inflater build the root's
    // layout params from parent, but leaves attaching to the explicit addView below. This way the
    // root is added at most once.
    View root = inflater.inflate(R.layout.fragment_series, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. With a null parent this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a required view is missing, the exception is thrown even
    // though root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids, not only on a root made by inflate.
   * findViewById searches rootView itself as well as its descendants.
   */
  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed. The code after the block can only be reached by a break, because
    // the block ends in a return.
    missingId: {
      id = R.id.appBarSeries;
      // The generic findViewById casts to the declared type. If a view with this id exists but is
      // not an AppBarLayout, this throws ClassCastException instead of the missing-view exception
      // below.
      AppBarLayout appBarSeries = rootView.findViewById(id);
      if (appBarSeries == null) {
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

      id = R.id.timeContainer;
      LinearLayout timeContainer = rootView.findViewById(id);
      if (timeContainer == null) {
        break missingId;
      }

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

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. rootView itself must still be a
      // CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentSeriesBinding((CoordinatorLayout) rootView, appBarSeries, bgStatusBar,
          btnBack, btnComment, btnDelete, btnDisLike, btnEdit, btnLike, btnOption, btnPlay,
          btnShare, containerShufflePlay, contentContainer, imgCover, imgUser, timeContainer,
          titleContainer, tvCommentCount, tvDisLikeCount, tvLikeCount, tvName, tvShareCount, tvTime,
          tvTimeAgo, tvUser, userContainer, viewPager);
    }
    // Example: if appBarSeries and bgStatusBar are found but btnBack is not, id was last set to
    // R.id.btnBack, so that id's full resource name is what gets reported. Later ids such as
    // btnComment are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it. The message is the fixed
    // prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
