/*
 * Binds the item_video_full layout: a ConstraintLayout root containing an inner image container, a
 * rounded cover image, a play button image and title, subtitle and duration texts. inflate builds
 * the tree from the layout resource. bind then resolves the six children by id in field order and
 * stops at the first absent one. The resulting object only stores these final references and holds
 * no other state.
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

public final class ItemVideoFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ConstraintLayout imgContainer;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoFullBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ConstraintLayout imgContainer, @NonNull RoundedImageView imgCover,
      @NonNull TextView tvDuration, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.imgContainer = imgContainer;
    this.imgCover = imgCover;
    this.tvDuration = tvDuration;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.imgContainer;
      // findViewById is generic, so the assignment casts to ConstraintLayout; a view with this id
      // but of another type throws ClassCastException rather than reaching the missing-id path.
      ConstraintLayout imgContainer = rootView.findViewById(id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundedImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVideoFullBinding((ConstraintLayout) rootView, btnPlay, imgContainer, imgCover,
          tvDuration, tvSubTitle, tvTitle);
    }
    // Turns the int id into its full resource name, in the package:type/entry form, so the
    // exception identifies which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
