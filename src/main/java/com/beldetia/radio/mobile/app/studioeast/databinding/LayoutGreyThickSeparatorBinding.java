/*
 * Binds a layout with no child views looked up by id, so the binding holds only its root View.
 * Both inflate overloads pass the inflated root to bind, which rejects a null root before wrapping
 * it.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import java.util.Objects;

public final class LayoutGreyThickSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutGreyThickSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreyThickSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreyThickSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_grey_thick_separator, parent, false);
    // parent must be non-null when attachToParent is true, since the view is added by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreyThickSeparatorBinding bind(@NonNull View rootView) {
    // This is bind's only check: a null root throws a NullPointerException with the message
    // rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new LayoutGreyThickSeparatorBinding(rootView);
  }
}
