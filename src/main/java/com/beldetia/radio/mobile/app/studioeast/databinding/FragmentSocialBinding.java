/*
 * Binds the social feed layout, rooted at a CoordinatorLayout, into typed fields. These are a
 * refreshable content list, a guest container with a sign-up button, three floating action buttons
 * and six card views. Both inflate overloads funnel into bind, which checks each required view in
 * a fixed order and passes all of them to the private constructor. Because every view is checked,
 * every field of a built binding is non-null. The first view not found aborts binding with a
 * NullPointerException naming its resource.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentSocialBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields, it is not found by ID but is the view passed to
   * bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final CardView fabArticle;

  @NonNull
  public final CardView fabDocument;

  @NonNull
  public final CardView fabPlaylist;

  @NonNull
  public final CardView fabPodcast;

  @NonNull
  public final CardView fabSeries;

  @NonNull
  public final CardView fabVideo;

  @NonNull
  public final ConstraintLayout guestContainer;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private so every instance comes from bind after all thirteen lookups have succeeded.
   */
  private FragmentSocialBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSignUp,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton fab1,
      @NonNull FloatingActionButton fab2, @NonNull CardView fabArticle,
      @NonNull CardView fabDocument, @NonNull CardView fabPlaylist, @NonNull CardView fabPodcast,
      @NonNull CardView fabSeries, @NonNull CardView fabVideo,
      @NonNull ConstraintLayout guestContainer, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.fab = fab;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fabArticle = fabArticle;
    this.fabDocument = fabDocument;
    this.fabPlaylist = fabPlaylist;
    this.fabPodcast = fabPodcast;
    this.fabSeries = fabSeries;
    this.fabVideo = fabVideo;
    this.guestContainer = guestContainer;
    this.rvContent = rvContent;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false lets the parent supply layout parameters without attaching. The addView below
    // attaches only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnSignUp;
      Button btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab1;
      FloatingActionButton fab1 = rootView.findViewById(id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = rootView.findViewById(id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fabArticle;
      CardView fabArticle = rootView.findViewById(id);
      if (fabArticle == null) {
        break missingId;
      }

      id = R.id.fabDocument;
      CardView fabDocument = rootView.findViewById(id);
      if (fabDocument == null) {
        break missingId;
      }

      id = R.id.fabPlaylist;
      CardView fabPlaylist = rootView.findViewById(id);
      if (fabPlaylist == null) {
        break missingId;
      }

      id = R.id.fabPodcast;
      CardView fabPodcast = rootView.findViewById(id);
      if (fabPodcast == null) {
        break missingId;
      }

      id = R.id.fabSeries;
      CardView fabSeries = rootView.findViewById(id);
      if (fabSeries == null) {
        break missingId;
      }

      id = R.id.fabVideo;
      CardView fabVideo = rootView.findViewById(id);
      if (fabVideo == null) {
        break missingId;
      }

      id = R.id.guestContainer;
      ConstraintLayout guestContainer = rootView.findViewById(id);
      if (guestContainer == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only when all views were found. The cast throws ClassCastException if the root
      // passed to bind is not a CoordinatorLayout.
      return new FragmentSocialBinding((CoordinatorLayout) rootView, btnSignUp, fab, fab1, fab2,
          fabArticle, fabDocument, fabPlaylist, fabPodcast, fabSeries, fabVideo, guestContainer,
          rvContent, swipeContainer);
    }
    // Only reached via break; for example, a missing swipe_container yields a message ending in
    // id/swipe_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
