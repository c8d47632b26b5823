/*
 * Gives typed access to the three views of the item_carousel layout under a FrameLayout root. The
 * inflate overloads inflate the layout and delegate to bind. bind finds cardFrame, cardShadow and
 * imgCover by ID in that order and throws on the first missing one. Otherwise it returns a binding
 * holding all of them.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class ItemCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardFrame;

  @NonNull
  public final OptRoundCardView cardShadow;

  @NonNull
  public final RoundedImageView imgCover;

  private ItemCarouselBinding(@NonNull FrameLayout rootView, @NonNull CardView cardFrame,
      @NonNull OptRoundCardView cardShadow, @NonNull RoundedImageView imgCover) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.cardShadow = cardShadow;
    this.imgCover = imgCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. Attachment is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null jumps to the single error path after this block. Because id
    // is set just before each lookup, a layout lacking only cardShadow reports cardShadow, not
    // cardFrame.
    missingId: {
      id = R.id.cardFrame;
      CardView cardFrame = (CardView) rootView.findViewById(id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.cardShadow;
      OptRoundCardView cardShadow = (OptRoundCardView) rootView.findViewById(id);
      if (cardShadow == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundedImageView imgCover = (RoundedImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemCarouselBinding((FrameLayout) rootView, cardFrame, cardShadow, imgCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
