/*
 * Binds the fragment_userprofile_detail layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView and an included empty-state view. inflate creates the tree and defers to bind,
 * which resolves both children by ID, wraps the empty-state view in its own binding, and throws
 * naming the first ID that cannot be found.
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

public final class FragmentUserprofileDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentUserprofileDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateBinding emptyState, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserprofileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserprofileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_userprofile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserprofileDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyState;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // The included view is handed to EmptyStateBinding.bind, so its inner views are reached
      // through the emptyState field rather than through fields of this class.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      // The resource ID uses the underscore form rv_content although the field is rvContent, so
      // renaming the ID in the layout means changing this line.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // No lookup is done for swipeRefresh because it is the root itself. swipeRefresh and getRoot
      // therefore return the same object, and this reference can never be reported missing.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentUserprofileDetailBinding((SwipeRefreshLayout) rootView, binding_emptyState,
          rvContent, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
