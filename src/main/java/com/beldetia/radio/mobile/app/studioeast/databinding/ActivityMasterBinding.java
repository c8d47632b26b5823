/*
 * Binds the activity_master layout, whose LinearLayout root holds the drawer, navigation view,
 * bottom navigation, toolbar container, and the frames for main content, player, mini player,
 * picture-in-picture video player and empty state. bind looks up each of the eleven required views
 * by id in declaration order, and inflate only creates the view and defers to it. A missing view
 * stops the lookup at once and is reported by its resource name in a NullPointerException.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class ActivityMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * This field and toolbarShadow are typed as plain View, so any view type with those ids
   * satisfies bind.
   */
  @NonNull
  public final View mainBottomHelper;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final FrameLayout mainPlayer;

  @NonNull
  public final NavigationView navView;

  /**
   * The drawer is looked up below the root rather than being the root, which stays a LinearLayout.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final FrameLayout parentEmpty;

  @NonNull
  public final FrameLayout parentMiniPlayer;

  @NonNull
  public final FrameLayout parentPipVideoPlayer;

  @NonNull
  public final LinearLayout parentToolbar;

  @NonNull
  public final View toolbarShadow;

  private ActivityMasterBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull View mainBottomHelper,
      @NonNull FrameLayout mainFrame, @NonNull FrameLayout mainPlayer,
      @NonNull NavigationView navView, @NonNull DrawerLayout navigationDrawer,
      @NonNull FrameLayout parentEmpty, @NonNull FrameLayout parentMiniPlayer,
      @NonNull FrameLayout parentPipVideoPlayer, @NonNull LinearLayout parentToolbar,
      @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainBottomHelper = mainBottomHelper;
    this.mainFrame = mainFrame;
    this.mainPlayer = mainPlayer;
    this.navView = navView;
    this.navigationDrawer = navigationDrawer;
    this.parentEmpty = parentEmpty;
    this.parentMiniPlayer = parentMiniPlayer;
    this.parentPipVideoPlayer = parentPipVideoPlayer;
    this.parentToolbar = parentToolbar;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand when attachToParent is true, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this block leaves the failing id in
    // place for the error message.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.mainBottomHelper;
      View mainBottomHelper = rootView.findViewById(id);
      if (mainBottomHelper == null) {
        break missingId;
      }

      // From here on the ids use underscores (main_frame, main_player, nav_view,
      // navigation_drawer) while the fields use camel case, so edit the layout by id name.
      id = R.id.main_frame;
      FrameLayout mainFrame = rootView.findViewById(id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.main_player;
      FrameLayout mainPlayer = rootView.findViewById(id);
      if (mainPlayer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation_drawer;
      DrawerLayout navigationDrawer = rootView.findViewById(id);
      if (navigationDrawer == null) {
        break missingId;
      }

      id = R.id.parentEmpty;
      FrameLayout parentEmpty = rootView.findViewById(id);
      if (parentEmpty == null) {
        break missingId;
      }

      id = R.id.parentMiniPlayer;
      FrameLayout parentMiniPlayer = rootView.findViewById(id);
      if (parentMiniPlayer == null) {
        break missingId;
      }

      id = R.id.parentPipVideoPlayer;
      FrameLayout parentPipVideoPlayer = rootView.findViewById(id);
      if (parentPipVideoPlayer == null) {
        break missingId;
      }

      id = R.id.parentToolbar;
      LinearLayout parentToolbar = rootView.findViewById(id);
      if (parentToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarShadow;
      View toolbarShadow = rootView.findViewById(id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast only after all eleven
      // lookups have succeeded.
      return new ActivityMasterBinding((LinearLayout) rootView, bottomNavigation, mainBottomHelper,
          mainFrame, mainPlayer, navView, navigationDrawer, parentEmpty, parentMiniPlayer,
          parentPipVideoPlayer, parentToolbar, toolbarShadow);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
