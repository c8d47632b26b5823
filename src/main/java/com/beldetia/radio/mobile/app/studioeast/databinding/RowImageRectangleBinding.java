/*
 * Binds a row_image_rectangle row: a RelativeLayout root with play and love icons, a cover image,
 * a button strip and two text views. inflate builds the view tree from the layout and passes it to
 * bind. bind can also be called on a view inflated elsewhere, as long as it carries the same IDs.
 * Each successful bind returns a new binding whose fields stay fixed.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class RowImageRectangleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView imgCoverArt;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * Not a separate child: bind assigns the root view here, so layoutMain and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ImageView love;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvUpper;

  private RowImageRectangleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ImageView imgCoverArt, @NonNull LinearLayout layoutButtons,
      @NonNull RelativeLayout layoutMain, @NonNull ImageView love, @NonNull TextView tvBelow,
      @NonNull TextView tvUpper) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.imgCoverArt = imgCoverArt;
    this.layoutButtons = layoutButtons;
    this.layoutMain = layoutMain;
    this.love = love;
    this.tvBelow = tvBelow;
    this.tvUpper = tvUpper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so no container supplies the row's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_image_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageRectangleBinding bind(@NonNull View rootView) {
    // Binds each required child view; the first missing one is reported by its ID.
    int id;
    // Views are searched in the order play, cover, button strip, love, then the two texts. A
    // missing layout_buttons, for instance, leaves id at R.id.layout_buttons and skips the three
    // searches after it.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-RelativeLayout root fails only after the first
      // three children were found.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.love;
      ImageView love = rootView.findViewById(id);
      if (love == null) {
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

      // rootView is cast again here and is the same object as layoutMain.
      return new RowImageRectangleBinding((RelativeLayout) rootView, btnPlay, imgCoverArt,
          layoutButtons, layoutMain, love, tvBelow, tvUpper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
