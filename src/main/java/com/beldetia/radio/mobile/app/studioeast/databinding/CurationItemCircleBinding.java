/*
 * Holds typed references to the views of the curation_item_circle layout, whose root is a rounded
 * card. Both inflate overloads build the view tree and pass it to bind. bind looks up four
 * required children by ID in a fixed order, and it fails on the first one that is missing.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class CurationItemCircleBinding implements ViewBinding {
  /**
   * getRoot returns this; bind stores the same object here and in cardFrame.
   */
  @NonNull
  private final OptRoundCardView rootView;

  @NonNull
  public final OptRoundCardView cardFrame;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  private CurationItemCircleBinding(@NonNull OptRoundCardView rootView,
      @NonNull OptRoundCardView cardFrame, @NonNull RoundedImageView imgCover,
      @NonNull ConstraintLayout textContainer, @NonNull TextView tvLine1,
      @NonNull TextView tvLine2) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.imgCover = imgCover;
    this.textContainer = textContainer;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
  }

  @Override
  @NonNull
  public OptRoundCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back detached.
   */
  @NonNull
  public static CurationItemCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only lends layout parameters, then adds the root
   * itself; attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static CurationItemCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.curation_item_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurationItemCircleBinding bind(@NonNull View rootView) {
    OptRoundCardView cardFrame = (OptRoundCardView) rootView;

    // id tracks the lookup in progress, so breaking out reports the first absent view, for example
    // tvLine1 when imgCover and textContainer exist.
    int id;
    missingId: {
      id = R.id.imgCover;
      // A view found under this ID but of another type throws ClassCastException here instead.
      RoundedImageView imgCover = rootView.findViewById(R.id.imgCover);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.textContainer;
      ConstraintLayout textContainer = rootView.findViewById(R.id.textContainer);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      TextView tvLine1 = rootView.findViewById(R.id.tvLine1);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      TextView tvLine2 = rootView.findViewById(R.id.tvLine2);
      if (tvLine2 == null) {
        break missingId;
      }

      return new CurationItemCircleBinding((OptRoundCardView) rootView, cardFrame, imgCover,
          textContainer, tvLine1, tvLine2);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
