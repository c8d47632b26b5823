/*
 * Holds the views of the row_flat_square layout: a ConstraintLayout root also exposed as btn, a
 * play ImageView, a CardView container, the cover ImageView, a LinearLayout and two TextViews.
 * Callers inflate the layout through either inflate overload, which ends in bind, or call bind on
 * an existing view of that layout. bind finds the five children by id and either returns a binding
 * with every field set or throws, so no field is ever null.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class RowFlatSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout btn;

  @NonNull
  public final ImageView btnPlay;

  /**
   * Typed as CardView, so the view under R.id.container_img must be a CardView or a subclass.
   * Because findViewById's return type is generic, a view of the wrong type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CardView containerImg;

  @NonNull
  public final ImageView imgCoverArt;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvUpper;

  private RowFlatSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btn, @NonNull ImageView btnPlay, @NonNull CardView containerImg,
      @NonNull ImageView imgCoverArt, @NonNull LinearLayout linearLayout, @NonNull TextView tvBelow,
      @NonNull TextView tvUpper) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnPlay = btnPlay;
    this.containerImg = containerImg;
    this.imgCoverArt = imgCoverArt;
    this.linearLayout = linearLayout;
    this.tvBelow = tvBelow;
    this.tvUpper = tvUpper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFlatSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFlatSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_flat_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFlatSquareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is searched.
      ConstraintLayout btn = (ConstraintLayout) rootView;

      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.container_img;
      CardView containerImg = rootView.findViewById(id);
      if (containerImg == null) {
        break missingId;
      }

      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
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

      return new RowFlatSquareBinding((ConstraintLayout) rootView, btn, btnPlay, containerImg,
          imgCoverArt, linearLayout, tvBelow, tvUpper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
