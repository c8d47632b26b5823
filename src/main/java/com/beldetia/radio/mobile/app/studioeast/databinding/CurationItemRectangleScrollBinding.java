/*
 * Holds typed references to the views of the curation_item_rectangle_scroll layout: a rounded card
 * root, a cover image, a text container, two text lines, tvStatStream and viewDim. inflate creates
 * the tree without attaching it, optionally adds it to a parent, and calls bind. bind resolves the
 * six children by ID, one at a time. A missing child stops the sequence with a
 * NullPointerException naming that ID; otherwise the constructor stores all six children along
 * with the root.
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

public final class CurationItemRectangleScrollBinding implements ViewBinding {
  /**
   * Backs getRoot; bind also stores this view as cardFrame.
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
  public final TextView tvStatStream;

  @NonNull
  public final RoundedImageView viewDim;

  private CurationItemRectangleScrollBinding(@NonNull OptRoundCardView rootView,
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

  /**
   * Shortcut with a null parent, returning a detached root.
   */
  @NonNull
  public static CurationItemRectangleScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false and added only if attachToParent is true; that
   * case throws a NullPointerException at addView when parent is null.
   */
  @NonNull
  public static CurationItemRectangleScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.curation_item_rectangle_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurationItemRectangleScrollBinding bind(@NonNull View rootView) {
    // A root of any other type fails with ClassCastException before the lookups run.
    OptRoundCardView cardFrame = (OptRoundCardView) rootView;

    // Each step assigns id before searching, so the value after a break is the ID that was just
    // missed.
    int id;
    missingId: {
      id = R.id.imgCover;
      // findViewById searches the root and its descendants; a match of the wrong type throws
      // ClassCastException.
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

      // Required in this layout as well; its absence makes bind throw even if the remaining views
      // exist.
      id = R.id.tvStatStream;
      TextView tvStatStream = rootView.findViewById(R.id.tvStatStream);
      if (tvStatStream == null) {
        break missingId;
      }

      id = R.id.viewDim;
      RoundedImageView viewDim = rootView.findViewById(R.id.viewDim);
      if (viewDim == null) {
        break missingId;
      }

      return new CurationItemRectangleScrollBinding((OptRoundCardView) rootView, cardFrame, imgCover,
          textContainer, tvLine1, tvLine2, tvStatStream, viewDim);
    }
    // Reached only when a lookup broke out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
