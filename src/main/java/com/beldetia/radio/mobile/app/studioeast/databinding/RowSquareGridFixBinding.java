/*
 * Wraps the row_square_grid_fix layout, whose root is a ConstraintLayout, in a holder with eight
 * typed view fields, two of them Guideline views. inflate creates the tree and passes it to bind,
 * which looks up each id in turn. bind constructs the holder only when all eight are found,
 * otherwise it throws for the first missing one.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class RowSquareGridFixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btn;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final LinearLayout containerTv;

  /**
   * Both Guideline fields are part of the required set, so deleting either guideline from the
   * layout makes bind throw even if nothing reads these fields.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgCoverArt;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvUpper;

  private RowSquareGridFixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btn, @NonNull ImageView btnPlay,
      @NonNull LinearLayout containerTv, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView imgCoverArt, @NonNull TextView tvBelow,
      @NonNull TextView tvUpper) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnPlay = btnPlay;
    this.containerTv = containerTv;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imgCoverArt = imgCoverArt;
    this.tvBelow = tvBelow;
    this.tvUpper = tvUpper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSquareGridFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSquareGridFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams for the root without attaching it; addView below does the
    // attaching when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.row_square_grid_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSquareGridFixBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, which the failure path turns into a resource name.
    int id;
    // Ids mix snake_case resources with camelCase fields, so the R.id names differ from the
    // field names they fill.
    missingId: {
      id = R.id.btn;
      ConstraintLayout btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.container_tv;
      LinearLayout containerTv = rootView.findViewById(id);
      if (containerTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.tv_below;
      TextView tvBelow = rootView.findViewById(id);
      if (tvBelow == null) {
        break missingId;
      }

      id = R.id.tv_upper;
      TextView tvUpper = rootView.findViewById(id);
      if (tvUpper == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all eight
      // lookups have passed.
      return new RowSquareGridFixBinding((ConstraintLayout) rootView, btn, btnPlay, containerTv,
          guideline, guideline2, imgCoverArt, tvBelow, tvUpper);
    }
    // Example: if tv_upper alone is missing, the seven earlier checks pass, id is R.id.tv_upper,
    // and the message carries that resource name rather than the field name tvUpper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
