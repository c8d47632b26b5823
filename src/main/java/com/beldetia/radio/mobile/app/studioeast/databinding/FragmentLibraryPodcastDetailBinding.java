/*
 * Binds the fragment_library_podcast_detail layout: inflate builds the view tree from the
 * resource, and bind finds its RecyclerView and SwipeRefreshLayout by ID. bind returns a binding
 * only if both exist; otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentLibraryPodcastDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPodcast;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentLibraryPodcastDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPodcast, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvPodcast = rvPodcast;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryPodcastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryPodcastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always the layout root that
    // bind expects; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library_podcast_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryPodcastDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rvPodcast, then swipeRefresh; id is set before each one, so a break
    // leaves it on the view that was absent.
    missingId: {
      id = R.id.rvPodcast;
      RecyclerView rvPodcast = rootView.findViewById(id);
      if (rvPodcast == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a ConstraintLayout, even if both
      // children were found.
      return new FragmentLibraryPodcastDetailBinding((ConstraintLayout) rootView, rvPodcast,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
