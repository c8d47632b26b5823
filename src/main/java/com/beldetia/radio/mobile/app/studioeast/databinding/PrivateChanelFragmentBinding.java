/*
 * Binds the private_chanel_fragment layout: a SwipeRefreshLayout root holding a RecyclerView and
 * two included sub-layouts. The included sub-layouts are exposed as their own binding objects,
 * built by passing each found view to that class's bind. Inflation always goes through bind, which
 * checks the views in a fixed order and throws with the first missing id. The root doubles as the
 * swipeRefresh field.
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

public final class PrivateChanelFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyLayout;

  @NonNull
  public final LoadingItemFullPageBinding loadingLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private PrivateChanelFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateBinding emptyLayout, @NonNull LoadingItemFullPageBinding loadingLayout,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateChanelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateChanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that the inflater returns the layout root rather than the parent;
    // attachToParent then adds it separately.
    View root = inflater.inflate(R.layout.private_chanel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateChanelFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested binding is built right away, so any view missing inside the included layout
      // makes that class's bind throw before loadingLayout is checked.
      EmptyStateBinding binding_emptyLayout = EmptyStateBinding.bind(emptyLayout);

      id = R.id.loadingLayout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingItemFullPageBinding binding_loadingLayout = LoadingItemFullPageBinding.bind(loadingLayout);

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // The refresh container is the root itself, so no lookup is needed and swipeRefresh and
      // getRoot() return the same object.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new PrivateChanelFragmentBinding((SwipeRefreshLayout) rootView, binding_emptyLayout,
          binding_loadingLayout, rvContent, swipeRefresh);
    }
    // Reached only by a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
