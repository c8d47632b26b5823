/*
 * Wraps the layout_blue_green_separator layout, which has no child views referenced by id, so the
 * binding holds only its root View and bind does no lookups.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutBlueGreenSeparatorBinding implements ViewBinding {
  /**
   * Typed as plain View, so any root type is accepted and no cast can fail.
   */
  @NonNull
  private final View rootView;

  private LayoutBlueGreenSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlueGreenSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlueGreenSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_blue_green_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlueGreenSeparatorBinding bind(@NonNull View rootView) {
    // With no ids to resolve, a null root is the only failure bind can report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBlueGreenSeparatorBinding(rootView);
  }
}
