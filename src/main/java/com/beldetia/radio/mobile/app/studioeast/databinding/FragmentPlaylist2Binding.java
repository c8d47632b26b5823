/*
 * Binds the fragment_playlist2 layout to typed references for its nineteen required child views
 * under a CoordinatorLayout root. Either inflate overload produces the root and passes it to bind.
 * bind looks up each child by id in a fixed order. It stops at the first child that is absent and
 * throws with that id's resource name; otherwise it passes every child to the private constructor.
 * All fields are final, so each reference stays tied to the view found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.google.android.material.appbar.AppBarLayout;
import com.beldetia.radio.mobile.app.studioeast.Custom.ButtonRightIcon;
import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

import id.styatmoko.readmore.ReadMore;

public final class FragmentPlaylist2Binding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot. Its type is the layout's root class, so
   * callers get a CoordinatorLayout without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarPlaylist;

  /**
   * bgStatusBar and titleContainer are declared as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View bgStatusBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final ButtonRightIcon btnShufflePlay;

  @NonNull
  public final FrameLayout containerShufflePlay;

  @NonNull
  public final OptRoundCardView contentContainer;

  @NonNull
  public final FrameLayout frameTitle;

  @NonNull
  public final ImageView imgPlaylist;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final RecyclerView rvTracks;

  @NonNull
  public final View titleContainer;

  @NonNull
  public final ReadMore tvCaption;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final LinearLayout userContainer;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes a
   * non-null value for every parameter. The argument order here must match the call at the end of
   * bind.
   */
  private FragmentPlaylist2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarPlaylist, @NonNull View bgStatusBar, @NonNull ImageView btnBack,
      @NonNull ImageView btnDelete, @NonNull ImageView btnEdit, @NonNull ImageView btnFollow,
      @NonNull ImageView btnOption, @NonNull ButtonRightIcon btnShufflePlay,
      @NonNull FrameLayout containerShufflePlay, @NonNull OptRoundCardView contentContainer,
      @NonNull FrameLayout frameTitle, @NonNull ImageView imgPlaylist,
      @NonNull CircleImageView imgUser, @NonNull RecyclerView rvTracks,
      @NonNull View titleContainer, @NonNull ReadMore tvCaption, @NonNull TextView tvName,
      @NonNull TextView tvUser, @NonNull LinearLayout userContainer) {
    this.rootView = rootView;
    this.appBarPlaylist = appBarPlaylist;
    this.bgStatusBar = bgStatusBar;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnFollow = btnFollow;
    this.btnOption = btnOption;
    this.btnShufflePlay = btnShufflePlay;
    this.containerShufflePlay = containerShufflePlay;
    this.contentContainer = contentContainer;
    this.frameTitle = frameTitle;
    this.imgPlaylist = imgPlaylist;
    this.imgUser = imgUser;
    this.rvTracks = rvTracks;
    this.titleContainer = titleContainer;
    this.tvCaption = tvCaption;
    this.tvName = tvName;
    this.tvUser = tvUser;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylist2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so the returned value is always the layout's own
    // root, not the parent. The parent may be null only when attachToParent is false, since
    // addView is called on it otherwise.
    View root = inflater.inflate(R.layout.fragment_playlist2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylist2Binding bind(@NonNull View rootView) {
    // missingId is assigned only on the paths that break out of the labeled block. The success
    // path returns from inside the block, so the throw below is reached only after a lookup
    // returned null.
    String missingId;
    missingId: {
      // Lookups run in this order and stop at the first one that is absent, so the exception names
      // only the earliest missing id. For example, if btnEdit is absent, appBarPlaylist through
      // btnDelete are found, the check on btnEdit breaks out, and the message ends with the
      // resource name in package:id/btnEdit form. The ids after it are never searched.
      AppBarLayout appBarPlaylist = rootView.findViewById(R.id.appBarPlaylist);
      if (appBarPlaylist == null) {
        missingId = rootView.getResources().getResourceName(R.id.appBarPlaylist);
        break missingId;
      }
      View bgStatusBar = rootView.findViewById(R.id.bgStatusBar);
      if (bgStatusBar == null) {
        missingId = rootView.getResources().getResourceName(R.id.bgStatusBar);
        break missingId;
      }
      ImageView btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        missingId = rootView.getResources().getResourceName(R.id.btnBack);
        break missingId;
      }
      ImageView btnDelete = rootView.findViewById(R.id.btnDelete);
      if (btnDelete == null) {
        missingId = rootView.getResources().getResourceName(R.id.btnDelete);
        break missingId;
      }
      ImageView btnEdit = rootView.findViewById(R.id.btnEdit);
      if (btnEdit == null) {
        missingId = rootView.getResources().getResourceName(R.id.btnEdit);
        break missingId;
      }
      ImageView btnFollow = rootView.findViewById(R.id.btnFollow);
      if (btnFollow == null) {
        missingId = rootView.getResources().getResourceName(R.id.btnFollow);
        break missingId;
      }
      ImageView btnOption = rootView.findViewById(R.id.btnOption);
      if (btnOption == null) {
        missingId = rootView.getResources().getResourceName(R.id.btnOption);
        break missingId;
      }
      // findViewById returns the declared type through an unchecked generic cast. If the view with
      // this id is of another class, this assignment throws ClassCastException instead of yielding
      // null.
      ButtonRightIcon btnShufflePlay = rootView.findViewById(R.id.btnShufflePlay);
      if (btnShufflePlay == null) {
        missingId = rootView.getResources().getResourceName(R.id.btnShufflePlay);
        break missingId;
      }
      FrameLayout containerShufflePlay = rootView.findViewById(R.id.containerShufflePlay);
      if (containerShufflePlay == null) {
        missingId = rootView.getResources().getResourceName(R.id.containerShufflePlay);
        break missingId;
      }
      OptRoundCardView contentContainer = rootView.findViewById(R.id.contentContainer);
      if (contentContainer == null) {
        missingId = rootView.getResources().getResourceName(R.id.contentContainer);
        break missingId;
      }
      FrameLayout frameTitle = rootView.findViewById(R.id.frameTitle);
      if (frameTitle == null) {
        missingId = rootView.getResources().getResourceName(R.id.frameTitle);
        break missingId;
      }
      ImageView imgPlaylist = rootView.findViewById(R.id.imgPlaylist);
      if (imgPlaylist == null) {
        missingId = rootView.getResources().getResourceName(R.id.imgPlaylist);
        break missingId;
      }
      CircleImageView imgUser = rootView.findViewById(R.id.imgUser);
      if (imgUser == null) {
        missingId = rootView.getResources().getResourceName(R.id.imgUser);
        break missingId;
      }
      RecyclerView rvTracks = rootView.findViewById(R.id.rvTracks);
      if (rvTracks == null) {
        missingId = rootView.getResources().getResourceName(R.id.rvTracks);
        break missingId;
      }
      View titleContainer = rootView.findViewById(R.id.titleContainer);
      if (titleContainer == null) {
        missingId = rootView.getResources().getResourceName(R.id.titleContainer);
        break missingId;
      }
      ReadMore tvCaption = rootView.findViewById(R.id.tvCaption);
      if (tvCaption == null) {
        missingId = rootView.getResources().getResourceName(R.id.tvCaption);
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        missingId = rootView.getResources().getResourceName(R.id.tvName);
        break missingId;
      }
      TextView tvUser = rootView.findViewById(R.id.tvUser);
      if (tvUser == null) {
        missingId = rootView.getResources().getResourceName(R.id.tvUser);
        break missingId;
      }
      LinearLayout userContainer = rootView.findViewById(R.id.userContainer);
      if (userContainer == null) {
        missingId = rootView.getResources().getResourceName(R.id.userContainer);
        break missingId;
      }
      // This cast assumes the root passed in is a CoordinatorLayout. Any other view whose subtree
      // holds all these ids makes it throw ClassCastException here.
      return new FragmentPlaylist2Binding((CoordinatorLayout) rootView, appBarPlaylist, bgStatusBar,
          btnBack, btnDelete, btnEdit, btnFollow, btnOption, btnShufflePlay, containerShufflePlay,
          contentContainer, frameTitle, imgPlaylist, imgUser, rvTracks, titleContainer, tvCaption,
          tvName, tvUser, userContainer);
    }
    // The exception is raised as a NullPointerException carrying the readable resource name, not
    // the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
