/*
 * Binds the queue screen's layout to typed view references. The inflate methods build the view
 * tree from the layout resource and pass its root to bind. bind finds seven required child views
 * by ID and stores them, with the root, in one holder whose fields are final. A root that is not a
 * CoordinatorLayout, or a tree that lacks any of the seven IDs, makes bind throw instead of
 * returning a partial binding.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutQueueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout itemNowPlaying;

  @NonNull
  public final RecyclerView rvQueue;

  @NonNull
  public final TextView tvNextTrack;

  @NonNull
  public final TextView tvNowPlaying;

  @NonNull
  public final TextView txtQueque;

  /**
   * Private, so instances come only from bind, after every view has been found. Each field is
   * assigned once here and never changes.
   */
  private LayoutQueueBinding(@NonNull CoordinatorLayout rootView, @NonNull AdView adView,
      @NonNull ImageView btnBack, @NonNull FrameLayout itemNowPlaying,
      @NonNull RecyclerView rvQueue, @NonNull TextView tvNextTrack, @NonNull TextView tvNowPlaying,
      @NonNull TextView txtQueque) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnBack = btnBack;
    this.itemNowPlaying = itemNowPlaying;
    this.rvQueue = rvQueue;
    this.tvNextTrack = tvNextTrack;
    this.tvNowPlaying = tvNowPlaying;
    this.txtQueque = txtQueque;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a root that has no parent, so layout params come only from
    // the root's own attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, so the parent only supplies
    // layout params for the root and the adding happens below. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQueueBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the return, so the code after the block
    // runs only for a missing view. For example, if adView is found but btnBack is not, id still
    // holds btnBack's ID, rvQueue and the later views are never searched, and the message names
    // btnBack's resource.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.itemNowPlaying;
      FrameLayout itemNowPlaying = rootView.findViewById(id);
      if (itemNowPlaying == null) {
        break missingId;
      }

      id = R.id.rvQueue;
      RecyclerView rvQueue = rootView.findViewById(id);
      if (rvQueue == null) {
        break missingId;
      }

      id = R.id.tvNextTrack;
      TextView tvNextTrack = rootView.findViewById(id);
      if (tvNextTrack == null) {
        break missingId;
      }

      id = R.id.tvNowPlaying;
      TextView tvNowPlaying = rootView.findViewById(id);
      if (tvNowPlaying == null) {
        break missingId;
      }

      id = R.id.txtQueque;
      TextView txtQueque = rootView.findViewById(id);
      if (txtQueque == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new LayoutQueueBinding((CoordinatorLayout) rootView, adView, btnBack, itemNowPlaying,
          rvQueue, tvNextTrack, tvNowPlaying, txtQueque);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
