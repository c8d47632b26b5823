/*
 * Wraps an inflated row_grid1_hits layout as typed references: a ConstraintLayout root holding a
 * play icon, a card, a FeedImage cover and two text views. Callers either use one of the two
 * inflate overloads or pass an existing view to bind. Both paths end in bind, which looks up each
 * child once and hands the results to the private constructor. Because the fields are final, a
 * binding always refers to the view objects it was built with.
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

public final class RowGrid1HitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind fills it by casting rootView, so btn and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout btn;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CardView card1;

  @NonNull
  public final FeedImage imgCoverArt;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvUpper;

  private RowGrid1HitsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btn,
      @NonNull ImageView btnPlay, @NonNull CardView card1, @NonNull FeedImage imgCoverArt,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvBelow, @NonNull TextView tvUpper) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnPlay = btnPlay;
    this.card1 = card1;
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
  public static RowGrid1HitsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached anywhere and no container supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGrid1HitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // and still return the layout's own root. With true it would return parent, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.row_grid1_hits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGrid1HitsBinding bind(@NonNull View rootView) {
    // Binds each required child view; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of the block with id still holding that lookup's ID. For example, a
    // missing card1 skips the remaining four searches, and the message below names card1's
    // resource.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // is searched.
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

      return new RowGrid1HitsBinding((ConstraintLayout) rootView, btn, btnPlay, card1, imgCoverArt,
          linearLayout, tvBelow, tvUpper);
    }
    // Turns the numeric ID into its package:type/name form so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
