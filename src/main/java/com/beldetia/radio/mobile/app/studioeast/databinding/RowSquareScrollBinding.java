/*
 * Wraps the row_square_scroll layout in a holder whose ConstraintLayout root is also exposed as
 * btn, next to six views found by id, among them cardView2 and the cover image. inflate builds the
 * tree and passes its root to bind, which needs all six ids to resolve before constructing the
 * holder.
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

public final class RowSquareScrollBinding implements ViewBinding {
  /**
   * After bind, rootView and btn point at the same ConstraintLayout, so the holder stores one view
   * under two names.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btn;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final LinearLayout containerTv;

  @NonNull
  public final ImageView imgCoverArt;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvUpper;

  private RowSquareScrollBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btn,
      @NonNull ImageView btnPlay, @NonNull CardView cardView2,
      @NonNull LinearLayout containerTv, @NonNull ImageView imgCoverArt, @NonNull TextView tvBelow,
      @NonNull TextView tvUpper) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnPlay = btnPlay;
    this.cardView2 = cardView2;
    this.containerTv = containerTv;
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
  public static RowSquareScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSquareScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the row root, which bind
    // needs; parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.row_square_scroll, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSquareScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the "btn" layout.
      ConstraintLayout btn = (ConstraintLayout) rootView;

      // The root was cast to ConstraintLayout before this first lookup, so a root of another type
      // fails with ClassCastException rather than with the missing-view exception.
      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.container_tv;
      LinearLayout containerTv = rootView.findViewById(id);
      if (containerTv == null) {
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

      // This cast repeats the earlier one on the same object and cannot fail once the lookups have
      // passed.
      return new RowSquareScrollBinding((ConstraintLayout) rootView, btn, btnPlay, cardView2,
          containerTv, imgCoverArt, tvBelow, tvUpper);
    }
    // Example: with cardView2 missing, the btn_play check passes, id holds R.id.cardView2, and
    // that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
