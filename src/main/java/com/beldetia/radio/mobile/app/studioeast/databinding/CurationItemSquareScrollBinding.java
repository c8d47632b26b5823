/*
 * Holds typed references to the card item of the square scroll layout: the card, cover and dim
 * images, a text container, tvLine1, tvLine2 and tvStatStream. Its fields and lookup order match
 * the square item binding, but inflate loads its own layout, so the two bindings stay separate
 * even where the views are alike. bind returns only after all six child lookups succeed.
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

public final class CurationItemSquareScrollBinding implements ViewBinding {
  @NonNull
  private final OptRoundCardView rootView;

  /**
   * Set to the root itself, not looked up by id.
   */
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

  @NonNull
  public final TextView tvStatStream;

  @NonNull
  public final RoundedImageView viewDim;

  private CurationItemSquareScrollBinding(@NonNull OptRoundCardView rootView,
      @NonNull OptRoundCardView cardFrame, @NonNull RoundedImageView imgCover,
      @NonNull ConstraintLayout textContainer, @NonNull TextView tvLine1,
      @NonNull TextView tvLine2, @NonNull TextView tvStatStream,
      @NonNull RoundedImageView viewDim) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.imgCover = imgCover;
    this.textContainer = textContainer;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvStatStream = tvStatStream;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public OptRoundCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurationItemSquareScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only for layout params, then adds the root to the parent itself when
   * attachToParent is true; that branch needs a non-null parent.
   */
  @NonNull
  public static CurationItemSquareScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.curation_item_square_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of the root to the card type comes before the lookups, so a wrong root type fails
   * with ClassCastException instead of naming a missing view.
   */
  @NonNull
  public static CurationItemSquareScrollBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    OptRoundCardView cardFrame = (OptRoundCardView) rootView;

    // Holds the id of the most recent lookup, which after a break is the view that was missing.
    int id;
    missingId: {
      id = R.id.imgCover;
      RoundedImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.textContainer;
      ConstraintLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      TextView tvLine1 = rootView.findViewById(id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      TextView tvLine2 = rootView.findViewById(id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tvStatStream;
      TextView tvStatStream = rootView.findViewById(id);
      if (tvStatStream == null) {
        break missingId;
      }

      id = R.id.viewDim;
      RoundedImageView viewDim = rootView.findViewById(id);
      if (viewDim == null) {
        break missingId;
      }

      return new CurationItemSquareScrollBinding((OptRoundCardView) rootView, cardFrame, imgCover,
          textContainer, tvLine1, tvLine2, tvStatStream, viewDim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown, so no binding with a null field
    // can be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
