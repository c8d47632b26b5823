/*
 * Holds the views of the row_flat_square_grid layout: a ConstraintLayout root also exposed as btn,
 * a play ImageView, a CardView card1, a FeedImage cover, a selection ImageView, a foreground View,
 * a LinearLayout and two TextViews. Both inflate overloads inflate row_flat_square_grid and pass
 * the root to bind, which can also be used on a view inflated elsewhere. bind takes btn by casting
 * the root, then looks up seven children in a fixed order and throws a NullPointerException with
 * the resource name of the first missing id.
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

import com.beldetia.radio.mobile.app.studioeast.Custom.FeedImage;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class RowFlatSquareGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btn;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CardView card1;

  /**
   * Typed as FeedImage, so the view with R.id.img_cover_art must be that class or a subclass. A
   * plain ImageView there would fail with ClassCastException in bind.
   */
  @NonNull
  public final FeedImage imgCoverArt;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvUpper;

  /**
   * Typed only as View, so any view type under R.id.view_foreground is accepted, unlike the
   * CircleImageView field of the same name in RowFlatCircleGridBinding.
   */
  @NonNull
  public final View viewForeground;

  private RowFlatSquareGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btn, @NonNull ImageView btnPlay, @NonNull CardView card1,
      @NonNull FeedImage imgCoverArt, @NonNull ImageView imgSelected,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvBelow, @NonNull TextView tvUpper,
      @NonNull View viewForeground) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnPlay = btnPlay;
    this.card1 = card1;
    this.imgCoverArt = imgCoverArt;
    this.imgSelected = imgSelected;
    this.linearLayout = linearLayout;
    this.tvBelow = tvBelow;
    this.tvUpper = tvUpper;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFlatSquareGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFlatSquareGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. The separate addView below makes attaching explicit and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_flat_square_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFlatSquareGridBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      ConstraintLayout btn = (ConstraintLayout) rootView;

      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.img_cover_art;
      FeedImage imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = rootView.findViewById(id);
      if (imgSelected == null) {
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

      // Last lookup: reaching the constructor means all seven searched ids resolved. A layout
      // lacking only view_foreground still fails here, after the other six lookups succeed.
      id = R.id.view_foreground;
      View viewForeground = rootView.findViewById(id);
      if (viewForeground == null) {
        break missingId;
      }

      return new RowFlatSquareGridBinding((ConstraintLayout) rootView, btn, btnPlay, card1,
          imgCoverArt, imgSelected, linearLayout, tvBelow, tvUpper, viewForeground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
