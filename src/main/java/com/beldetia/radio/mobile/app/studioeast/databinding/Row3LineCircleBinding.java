/*
 * Binds the row_3_line_circle layout to a ConstraintLayout root and five required children: one
 * option image, one rounded cover image, and three text views. Callers go through inflate or pass
 * an inflated view to bind. bind returns a complete binding or throws a NullPointerException that
 * names the first id it could not find.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class Row3LineCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitle2;

  private Row3LineCircleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnOption,
      @NonNull RoundedImageView imgCover, @NonNull TextView tvName, @NonNull TextView tvSubtitle,
      @NonNull TextView tvSubtitle2) {
    this.rootView = rootView;
    this.btnOption = btnOption;
    this.imgCover = imgCover;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle2 = tvSubtitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so any layout parameters the row needs come from
   * whatever container it is later added to.
   */
  @NonNull
  public static Row3LineCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Row3LineCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets its layout parameters apply to the root, while false keeps the
    // returned view as the row root for bind.
    View root = inflater.inflate(R.layout.row_3_line_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Row3LineCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // Lookups run btnOption, imgCover, tvName, tvSubtitle, tvSubtitle2. If both subtitle views
    // were missing, only tvSubtitle would be named.
    missingId: {
      id = R.id.btnOption;
      ImageView btnOption = (ImageView) rootView.findViewById(id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundedImageView imgCover = (RoundedImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      TextView tvSubtitle2 = (TextView) rootView.findViewById(id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, so a wrong root type is reported only when
      // all five children exist.
      return new Row3LineCircleBinding((ConstraintLayout) rootView, btnOption, imgCover, tvName,
          tvSubtitle, tvSubtitle2);
    }
    // Reached only through a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
