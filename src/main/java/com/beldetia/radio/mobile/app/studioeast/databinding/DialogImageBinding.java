/*
 * Binds the image dialog layout: a zoomable PhotoView cover and an included loading layout. bind
 * finds the cover, then finds the loading root and wraps it in its own binding, so callers reach
 * the loader's views through the loading field.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView cover;

  @NonNull
  public final LoadingItemFullPageBinding loading;

  private DialogImageBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView cover,
      @NonNull LoadingItemFullPageBinding loading) {
    this.rootView = rootView;
    this.cover = cover;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cover;
      PhotoView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // The loading view is the root of an included layout; this null check catches its absence,
      // and the checks on its own children are left to LoadingItemFullPageBinding.bind.
      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs only after the view is known to exist, so a missing include reports
      // R.id.loading instead of failing inside the nested bind.
      LoadingItemFullPageBinding binding_loading = LoadingItemFullPageBinding.bind(loading);

      return new DialogImageBinding((ConstraintLayout) rootView, cover, binding_loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
