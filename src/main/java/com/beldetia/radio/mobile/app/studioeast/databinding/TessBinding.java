/*
 * Binds the tess layout, a RelativeLayout root holding one CarouselView under id carousel. inflate
 * creates the tree and bind finds carousel, returning the binding when it exists. If carousel is
 * absent, bind throws a NullPointerException naming that id.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gtomato.android.ui.widget.CarouselView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class TessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CarouselView carousel;

  private TessBinding(@NonNull RelativeLayout rootView, @NonNull CarouselView carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root takes parent's layout parameters without being added; the next line adds it when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.carousel;
      CarouselView carousel = rootView.findViewById(id);
      if (carousel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout, even after
      // carousel was found.
      return new TessBinding((RelativeLayout) rootView, carousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
