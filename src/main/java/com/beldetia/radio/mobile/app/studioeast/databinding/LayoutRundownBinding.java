/*
 * Binds the rundown layout, a CoordinatorLayout root with four required children, to typed fields.
 * The inflate methods create the tree and call bind, which either returns a complete binding or
 * throws naming the first missing view.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutRundownBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView emptyState;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final RecyclerView rvRundown;

  /**
   * Reached only from bind once all four views are non-null, so the public fields never hold null.
   */
  private LayoutRundownBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView emptyState, @NonNull FrameLayout loading,
      @NonNull RecyclerView rvRundown) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emptyState = emptyState;
    this.loading = loading;
    this.rvRundown = rvRundown;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRundownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRundownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Adding happens through addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rundown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRundownBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // The views are searched in field order, and the first null jumps past the return. If
    // emptyState is missing, for instance, btnBack is found, loading and rvRundown are never
    // searched, and the error names emptyState's resource.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.emptyState;
      ImageView emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvRundown;
      RecyclerView rvRundown = rootView.findViewById(id);
      if (rvRundown == null) {
        break missingId;
      }

      // The cast expects a CoordinatorLayout root, and any other root type throws
      // ClassCastException here.
      return new LayoutRundownBinding((CoordinatorLayout) rootView, btnBack, emptyState, loading,
          rvRundown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
