/*
 * Gives typed access to the CarouselView in the item_layout_carousel layout, whose root is a
 * ConstraintLayout. inflate inflates the layout and calls bind. bind finds the carousel by ID and
 * throws if it is absent, so every binding it returns holds a non-null carousel.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synnapps.carouselview.CarouselView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class ItemLayoutCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselView carouselView;

  private ItemLayoutCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselView carouselView) {
    this.rootView = rootView;
    this.carouselView = carouselView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCarouselBinding bind(@NonNull View rootView) {
    // With a single required child, the lookup and its error are handled inline. getResourceName
    // converts the ID into its name for the message.
    CarouselView carouselView = (CarouselView) rootView.findViewById(R.id.carouselView);
    if (carouselView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.carouselView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout, even though the
    // carousel was found.
    return new ItemLayoutCarouselBinding((ConstraintLayout) rootView, carouselView);
  }
}
