/*
 * Holds the views of the row_flat_circle_grid layout. Its FrameLayout root contains a
 * ConstraintLayout btn, a play ImageView, two CircleImageViews for cover art and foreground, a
 * selection ImageView, a LinearLayout and two TextViews. Both inflate overloads inflate
 * row_flat_circle_grid and pass the root to bind. bind searches eight ids in sequence and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding always has every
 * field set.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowFlatCircleGridBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, separate from btn. bind casts the given view to it only after
   * all eight lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by R.id.btn, not the root itself, so it is a distinct view from rootView.
   */
  @NonNull
  public final ConstraintLayout btn;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CircleImageView imgCoverArt;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvUpper;

  @NonNull
  public final CircleImageView viewForeground;

  private RowFlatCircleGridBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout btn, @NonNull ImageView btnPlay, @NonNull CircleImageView imgCoverArt,
      @NonNull ImageView imgSelected, @NonNull LinearLayout linearLayout, @NonNull TextView tvBelow,
      @NonNull TextView tvUpper, @NonNull CircleImageView viewForeground) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnPlay = btnPlay;
    this.imgCoverArt = imgCoverArt;
    this.imgSelected = imgSelected;
    this.linearLayout = linearLayout;
    this.tvBelow = tvBelow;
    this.tvUpper = tvUpper;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFlatCircleGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFlatCircleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The view is added to
    // it separately when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_flat_circle_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFlatCircleGridBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If, say, btn_play and img_selected are both
      // absent, the message names btn_play, since the break comes before img_selected is searched.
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

      id = R.id.img_cover_art;
      CircleImageView imgCoverArt = rootView.findViewById(id);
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

      id = R.id.view_foreground;
      CircleImageView viewForeground = rootView.findViewById(id);
      if (viewForeground == null) {
        break missingId;
      }

      return new RowFlatCircleGridBinding((FrameLayout) rootView, btn, btnPlay, imgCoverArt,
          imgSelected, linearLayout, tvBelow, tvUpper, viewForeground);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
