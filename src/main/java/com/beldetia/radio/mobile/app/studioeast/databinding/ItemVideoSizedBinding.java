/*
 * Binds the item_video_sized layout to seven view references: the ConstraintLayout root, an image
 * container, a rounded cover, a play button and title, subtitle and duration texts. Its fields and
 * lookup order match the item_video_full binding, but it inflates a different layout resource.
 * That layout must therefore declare all six child ids itself for bind to succeed.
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

public final class ItemVideoSizedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout; the two are distinct objects,
   * since this one comes from an id lookup and the root does not.
   */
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

  private ItemVideoSizedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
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
  public static ItemVideoSizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and the parent only used for layout params; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_video_sized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSizedBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order btnPlay, imgContainer, imgCover, tvDuration, tvSubTitle,
    // tvTitle; the first one that returns null ends the block with id still set to that view's id.
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.imgContainer;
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

      // The root is cast only after every child is found, so a non-ConstraintLayout root gives
      // ClassCastException here rather than the missing-id message.
      return new ItemVideoSizedBinding((ConstraintLayout) rootView, btnPlay, imgContainer, imgCover,
          tvDuration, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
