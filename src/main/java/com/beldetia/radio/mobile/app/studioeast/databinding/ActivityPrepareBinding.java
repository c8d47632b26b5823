/*
 * Binds the activity_prepare layout, a ConstraintLayout root holding three image views, svAnim,
 * svTag and svText, into one holder of final fields. inflate builds the tree and passes its root
 * to bind. bind resolves the three ids in order and fails fast when any is absent, so every holder
 * it returns carries all three views as non-null.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class ActivityPrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView svAnim;

  @NonNull
  public final ImageView svTag;

  @NonNull
  public final ImageView svText;

  private ActivityPrepareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView svAnim,
      @NonNull ImageView svTag, @NonNull ImageView svText) {
    this.rootView = rootView;
    this.svAnim = svAnim;
    this.svTag = svTag;
    this.svText = svText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss; if svAnim exists but svTag does not,
    // id still holds R.id.svTag when the block is left, so the message names svTag and svText is
    // never looked up.
    missingId: {
      id = R.id.svAnim;
      ImageView svAnim = rootView.findViewById(id);
      if (svAnim == null) {
        break missingId;
      }

      id = R.id.svTag;
      ImageView svTag = rootView.findViewById(id);
      if (svTag == null) {
        break missingId;
      }

      id = R.id.svText;
      ImageView svText = rootView.findViewById(id);
      if (svText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityPrepareBinding((ConstraintLayout) rootView, svAnim, svTag, svText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
