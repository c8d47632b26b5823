/*
 * Binds the fragment_video_progress layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView and two included sub-layouts. inflate hands the tree to bind, which looks up each
 * child and wraps the included ones in their own bindings before constructing the instance.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentVideoProgressBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Nested binding over the included layout; its own views are resolved by EmptyStateBinding.bind.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final LoadingItemFullPageBinding loadingContainer;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Same object as rootView, taken from a cast rather than an ID lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentVideoProgressBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateBinding emptyState, @NonNull LoadingItemFullPageBinding loadingContainer,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.loadingContainer = loadingContainer;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_progress, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyState;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, so a view missing inside the
      // included layout throws from that bind before rvContent is checked.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.loadingContainer;
      View loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }
      // Same pattern as emptyState: failures inside the loading layout surface here, ahead of the
      // rvContent lookup.
      LoadingItemFullPageBinding binding_loadingContainer = LoadingItemFullPageBinding.bind(loadingContainer);

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // The root view itself is the swipe-refresh layout
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // Both the root argument and swipeRefresh are the cast rootView, so a root that is not a
      // SwipeRefreshLayout throws ClassCastException, after the three lookups have passed.
      return new FragmentVideoProgressBinding((SwipeRefreshLayout) rootView, binding_emptyState,
          binding_loadingContainer, rvContent, swipeRefresh);
    }
    // id holds whichever of emptyState, loadingContainer or rvContent was absent; swipeRefresh has
    // no lookup and never appears here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
