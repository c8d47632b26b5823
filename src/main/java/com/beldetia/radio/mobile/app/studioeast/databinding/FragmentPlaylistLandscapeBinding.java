/*
 * Binds the fragment_playlist_landscape layout to typed references for its sixteen required child
 * views under a ConstraintLayout root. Either inflate overload produces the root and passes it to
 * bind. bind looks up each child by id in a fixed order, throws on the first one absent, and
 * otherwise passes every child to the private constructor. Several ids match those bound for
 * fragment_playlist2, but here imgPlaylist is a RoundedImageView and userContainer is a
 * RelativeLayout. Code that handles both bindings must not rely on one type for those two fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.Custom.ButtonRightIcon;
import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

import id.styatmoko.readmore.ReadMore;

public final class FragmentPlaylistLandscapeBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot. Its type is the layout's root class, so
   * callers get a ConstraintLayout without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * The view with this id in this layout must be a RoundedImageView or a subclass of it. Otherwise
   * its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgPlaylist;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvTracks;

  @NonNull
  public final ReadMore tvCaption;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final RelativeLayout userContainer;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind supplies a
   * non-null value for every parameter. The argument order here must match the call at the end of
   * bind.
   */
  private FragmentPlaylistLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgStatusBar, @NonNull ImageView btnBack, @NonNull ImageView btnDelete,
      @NonNull ImageView btnEdit, @NonNull ImageView btnFollow, @NonNull ImageView btnOption,
      @NonNull ButtonRightIcon btnShufflePlay, @NonNull FrameLayout containerShufflePlay,
      @NonNull RoundedImageView imgPlaylist, @NonNull CircleImageView imgUser,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvTracks,
      @NonNull ReadMore tvCaption, @NonNull TextView tvName, @NonNull TextView tvUser,
      @NonNull RelativeLayout userContainer) {
    this.rootView = rootView;
    this.bgStatusBar = bgStatusBar;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnFollow = btnFollow;
    this.btnOption = btnOption;
    this.btnShufflePlay = btnShufflePlay;
    this.containerShufflePlay = containerShufflePlay;
    this.imgPlaylist = imgPlaylist;
    this.imgUser = imgUser;
    this.nestedScrollView = nestedScrollView;
    this.rvTracks = rvTracks;
    this.tvCaption = tvCaption;
    this.tvName = tvName;
    this.tvUser = tvUser;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so bind always receives the layout's own root. The
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.fragment_playlist_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistLandscapeBinding bind(@NonNull View rootView) {
    // missingId is set only on the paths that break out of the labeled block. The success path
    // returns from inside it, so the throw is reached only after a null lookup.
    String missingId;
    missingId: {
      // Lookups stop at the first absent id, so only the earliest one is reported. For example, if
      // nestedScrollView is missing, the ten lookups before it succeed, its check breaks out with
      // a name in package:id/nestedScrollView form, and the lookups for rvTracks through
      // userContainer never run.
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
      RoundedImageView imgPlaylist = rootView.findViewById(R.id.imgPlaylist);
      if (imgPlaylist == null) {
        missingId = rootView.getResources().getResourceName(R.id.imgPlaylist);
        break missingId;
      }
      CircleImageView imgUser = rootView.findViewById(R.id.imgUser);
      if (imgUser == null) {
        missingId = rootView.getResources().getResourceName(R.id.imgUser);
        break missingId;
      }
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
      if (nestedScrollView == null) {
        missingId = rootView.getResources().getResourceName(R.id.nestedScrollView);
        break missingId;
      }
      RecyclerView rvTracks = rootView.findViewById(R.id.rvTracks);
      if (rvTracks == null) {
        missingId = rootView.getResources().getResourceName(R.id.rvTracks);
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
      RelativeLayout userContainer = rootView.findViewById(R.id.userContainer);
      if (userContainer == null) {
        missingId = rootView.getResources().getResourceName(R.id.userContainer);
        break missingId;
      }
      // This cast assumes the root passed in is a ConstraintLayout. Any other view type throws
      // ClassCastException here, even when every child lookup succeeded.
      return new FragmentPlaylistLandscapeBinding((ConstraintLayout) rootView, bgStatusBar, btnBack,
          btnDelete, btnEdit, btnFollow, btnOption, btnShufflePlay, containerShufflePlay,
          imgPlaylist, imgUser, nestedScrollView, rvTracks, tvCaption, tvName, tvUser,
          userContainer);
    }
    // The exception is raised as a NullPointerException carrying the readable resource name, not
    // the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
