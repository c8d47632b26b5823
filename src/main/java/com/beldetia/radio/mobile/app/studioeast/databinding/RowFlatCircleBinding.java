/*
 * Holds the views of the row_flat_circle layout: a ConstraintLayout root that also serves as btn,
 * a circular cover image, a play ImageView, a LinearLayout and two TextViews, tvUpper and tvBelow.
 * The inflate overloads inflate row_flat_circle and hand the result to bind, and bind may also be
 * called directly on a view from that layout. bind resolves the five child views by id in a fixed
 * order and stops with a NullPointerException naming the first one not found.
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
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowFlatCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView rather than to a separate child, so anything
   * set on btn affects the whole row.
   */
  @NonNull
  public final ConstraintLayout btn;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CircleImageView imgCoverArt;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvUpper;

  private RowFlatCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btn, @NonNull ImageView btnPlay, @NonNull CircleImageView imgCoverArt,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvBelow, @NonNull TextView tvUpper) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnPlay = btnPlay;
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
  public static RowFlatCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFlatCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. Attaching, if asked for, is done by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_flat_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFlatCircleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The root is taken as btn by a cast alone, so no id lookup for it can fail. A root of
      // another type fails here with ClassCastException before any child is searched.
      ConstraintLayout btn = (ConstraintLayout) rootView;

      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.img_cover_art;
      CircleImageView imgCoverArt = rootView.findViewById(id);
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

      return new RowFlatCircleBinding((ConstraintLayout) rootView, btn, btnPlay, imgCoverArt,
          linearLayout, tvBelow, tvUpper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
