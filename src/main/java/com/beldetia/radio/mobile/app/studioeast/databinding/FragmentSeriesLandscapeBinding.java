/*
 * Holds typed references to the 24 required views of the fragment_series_landscape layout, under a
 * ConstraintLayout root. The inflate overloads inflate that layout and pass it to bind. bind
 * checks the ids in a fixed order, throws for the first absent one, and otherwise calls the
 * private constructor, which only stores the views. Compared with FragmentSeriesBinding, it has no
 * appBarSeries, containerShufflePlay, contentContainer, titleContainer or tvName, and it adds
 * tvTimeDot and tvTitle. Several shared names also have other types, so code written against one
 * class does not compile against the other unchanged.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSeriesLandscapeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the ConstraintLayout that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * A FrameLayout here, whereas FragmentSeriesBinding declares btnPlay as a ButtonRightIcon. Any
   * calls specific to ButtonRightIcon are unavailable on this field.
   */
  @NonNull
  public final FrameLayout btnPlay;

  @NonNull
  public final ImageView btnShare;

  /**
   * A RoundedImageView here rather than the plain ImageView used in FragmentSeriesBinding. It is
   * still usable wherever an ImageView is expected.
   */
  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final CircleImageView imgUser;

  /**
   * A RelativeLayout here but a LinearLayout in FragmentSeriesBinding, as is userContainer. Layout
   * params set on their children differ accordingly.
   */
  @NonNull
  public final RelativeLayout timeContainer;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDisLikeCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAgo;

  /**
   * Declared and looked up as an ImageView despite the tv prefix. If the view with this id is not
   * an ImageView, bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvTimeDot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final RelativeLayout userContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private and only called from bind after all 24 lookups succeed. It assigns each argument to
   * its same-named field.
   */
  private FragmentSeriesLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgStatusBar, @NonNull ImageView btnBack, @NonNull ImageView btnComment,
      @NonNull ImageView btnDelete, @NonNull ImageView btnDisLike, @NonNull ImageView btnEdit,
      @NonNull ImageView btnLike, @NonNull ImageView btnOption, @NonNull FrameLayout btnPlay,
      @NonNull ImageView btnShare, @NonNull RoundedImageView imgCover,
      @NonNull CircleImageView imgUser, @NonNull RelativeLayout timeContainer,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDisLikeCount,
      @NonNull TextView tvLikeCount, @NonNull TextView tvShareCount, @NonNull TextView tvTime,
      @NonNull TextView tvTimeAgo, @NonNull ImageView tvTimeDot, @NonNull TextView tvTitle,
      @NonNull TextView tvUser, @NonNull RelativeLayout userContainer,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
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
    this.imgCover = imgCover;
    this.imgUser = imgUser;
    this.timeContainer = timeContainer;
    this.tvCommentCount = tvCommentCount;
    this.tvDisLikeCount = tvDisLikeCount;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvTime = tvTime;
    this.tvTimeAgo = tvTimeAgo;
    this.tvTimeDot = tvTimeDot;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.userContainer = userContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes get no layout params, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional attach happens once, below, after the
    // inflater has used parent to build layout params.
    View root = inflater.inflate(R.layout.fragment_series_landscape, parent, false);
    // Requires a non-null parent whenever attachToParent is true. Otherwise addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached by this point, so a bind failure leaves it inside parent when
    // the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any view whose own id or descendants supply all 24 ids. The final cast still requires
   * rootView itself to be a ConstraintLayout.
   */
  @NonNull
  public static FragmentSeriesLandscapeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Example: if bgStatusBar through btnOption are all found but btnPlay is absent, the break
    // leaves id at R.id.btnPlay, and none of the later 15 ids are looked up.
    missingId: {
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
      FrameLayout btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundedImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      RelativeLayout timeContainer = rootView.findViewById(id);
      if (timeContainer == null) {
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

      id = R.id.tvTimeDot;
      ImageView tvTimeDot = rootView.findViewById(id);
      if (tvTimeDot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.userContainer;
      RelativeLayout userContainer = rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view of the declared type. rootView must itself
      // be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSeriesLandscapeBinding((ConstraintLayout) rootView, bgStatusBar, btnBack,
          btnComment, btnDelete, btnDisLike, btnEdit, btnLike, btnOption, btnPlay, btnShare,
          imgCover, imgUser, timeContainer, tvCommentCount, tvDisLikeCount, tvLikeCount,
          tvShareCount, tvTime, tvTimeAgo, tvTimeDot, tvTitle, tvUser, userContainer, viewPager);
    }
    // getResourceName converts the failing numeric id into its full resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Always thrown when the block is left by a break. The result is an unchecked
    // NullPointerException that carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
