/*
 * Holds typed references to the views of the activities_fragment layout, whose root is a
 * SwipeRefreshLayout. inflate builds the layout and hands it to bind. bind looks up each required
 * child by id in a fixed order and wraps the included empty-state and loading layouts in their own
 * binding objects. The first id that cannot be found ends the lookup and is named in a
 * NullPointerException.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class ActivitiesFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView btnShowVideoProgress;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final LoadingItemFullPageBinding loadingContainer;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * This is the same object as rootView, because the root itself is the swipe-refresh container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivitiesFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView btnShowVideoProgress, @NonNull EmptyStateBinding emptyState,
      @NonNull LoadingItemFullPageBinding loadingContainer, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnShowVideoProgress = btnShowVideoProgress;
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
  public static ActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view and addView follows by hand, so bind always gets the
    // layout's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activities_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so breaking out of this labelled block leaves the
    // missing one in id for the message below.
    missingId: {
      id = R.id.btnShowVideoProgress;
      TextView btnShowVideoProgress = rootView.findViewById(id);
      if (btnShowVideoProgress == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found; its own bind can fail before the
      // later ids here are checked.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.loadingContainer;
      View loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }
      LoadingItemFullPageBinding binding_loadingContainer = LoadingItemFullPageBinding.bind(loadingContainer);

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // The root must itself be a SwipeRefreshLayout, or this cast throws a ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new ActivitiesFragmentBinding((SwipeRefreshLayout) rootView, btnShowVideoProgress,
          binding_emptyState, binding_loadingContainer, rvContent, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
