/*
 * Binds the curation_item_long_rectangle_scroll layout to typed fields: a rounded card root, a
 * cover image, a text container, two text lines and viewDim. Both inflate methods inflate the
 * layout and then call bind. bind resolves the five children by ID in a fixed sequence and fails
 * fast on the first one that is absent. The private constructor is reached only after every child
 * has been found, so all fields are non-null.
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

public final class CurationItemLongRectangleScrollBinding implements ViewBinding {
  /**
   * Shared with cardFrame, since bind passes the root for both.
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

  @NonNull
  public final RoundedImageView viewDim;

  private CurationItemLongRectangleScrollBinding(@NonNull OptRoundCardView rootView,
      @NonNull OptRoundCardView cardFrame, @NonNull RoundedImageView imgCover,
      @NonNull ConstraintLayout textContainer, @NonNull TextView tvLine1,
      @NonNull TextView tvLine2, @NonNull RoundedImageView viewDim) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.imgCover = imgCover;
    this.textContainer = textContainer;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public OptRoundCardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is not attached to anything.
   */
  @NonNull
  public static CurationItemLongRectangleScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; this method adds the root itself when asked. Passing true with a
   * null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static CurationItemLongRectangleScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.curation_item_long_rectangle_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurationItemLongRectangleScrollBinding bind(@NonNull View rootView) {
    // A root that is not an OptRoundCardView throws ClassCastException here.
    OptRoundCardView cardFrame = (OptRoundCardView) rootView;

    // Updated before each lookup so that the error after a break names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.imgCover;
      // findViewById searches the root and its descendants; a match of the wrong type throws
      // ClassCastException rather than the missing-view error.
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

      id = R.id.viewDim;
      RoundedImageView viewDim = rootView.findViewById(R.id.viewDim);
      if (viewDim == null) {
        break missingId;
      }

      return new CurationItemLongRectangleScrollBinding((OptRoundCardView) rootView, cardFrame,
          imgCover, textContainer, tvLine1, tvLine2, viewDim);
    }
    // Only reached by breaking out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
