/*
 * Gives typed access to the single ImageView in the item_channel_action layout, whose root is a
 * FrameLayout. inflate inflates the layout and hands the root to bind. bind resolves the button by
 * ID and throws if it is absent, so a returned binding always has both fields set.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class ItemChannelActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView button;

  private ItemChannelActionBinding(@NonNull FrameLayout rootView, @NonNull ImageView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelActionBinding bind(@NonNull View rootView) {
    // With only one required child, the lookup and its error are written inline instead of through
    // a labeled block. The error message carries the button's resource name.
    ImageView button = (ImageView) rootView.findViewById(R.id.button);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout, after the button has already
    // been found.
    return new ItemChannelActionBinding((FrameLayout) rootView, button);
  }
}
