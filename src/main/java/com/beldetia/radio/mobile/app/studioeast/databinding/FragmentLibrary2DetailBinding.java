/*
 * Binds the fragment_library2_detail layout, a RelativeLayout root holding a floating action
 * button, a FrameLayout called loading, a RecyclerView and a SwipeRefreshLayout. Inflation and
 * binding are split so bind also works on an existing tree. bind looks the four children up in a
 * fixed order and throws on the first missing id, so a returned instance has every field set.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentLibrary2DetailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final RecyclerView rvLibrary;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentLibrary2DetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout loading,
      @NonNull RecyclerView rvLibrary, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.fab = fab;
    this.loading = loading;
    this.rvLibrary = rvLibrary;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibrary2DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibrary2DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root. A null parent from the
    // one-argument overload leaves it without parent layout params.
    View root = inflater.inflate(R.layout.fragment_library2_detail, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibrary2DetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // For example, if the layout lacks rv_library, fab and loading are found, id is
    // R.id.rv_library at the break, and swipe_container is never looked up.
    missingId: {
      id = R.id.fab;
      // The result is cast to FloatingActionButton on assignment, so a view of another type under
      // this id throws ClassCastException.
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_library;
      RecyclerView rvLibrary = rootView.findViewById(id);
      if (rvLibrary == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentLibrary2DetailBinding((RelativeLayout) rootView, fab, loading, rvLibrary,
          swipeContainer);
    }
    // Converts the failing id to its full resource name so the exception message says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
