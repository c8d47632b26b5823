/*
 * Binds the item_video_full_text layout: a ConstraintLayout root with a play button image, a
 * rounded cover image and title, subtitle and duration texts. Unlike the item_video_full binding
 * it has no image container field, so bind performs five lookups instead of six. It otherwise
 * follows the same inflate-then-bind flow and fails with a NullPointerException that names the
 * first missing id.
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

public final class ItemVideoFullTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking every argument for null, so the fields can carry NonNull
   * without further checks.
   */
  private ItemVideoFullTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull RoundedImageView imgCover, @NonNull TextView tvDuration,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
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
  public static ItemVideoFullTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFullTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_full_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFullTextBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported when several are missing: with both tvSubTitle
    // and tvTitle absent, the sequence stops at tvSubTitle and only that name appears in the
    // message.
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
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

      return new ItemVideoFullTextBinding((ConstraintLayout) rootView, btnPlay, imgCover,
          tvDuration, tvSubTitle, tvTitle);
    }
    // Reached only through a break, never by falling through, because the block's last statement
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
