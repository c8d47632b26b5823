/*
 * Wraps row_shows_chat, whose root is a ConstraintLayout, and exposes an image view, two text
 * views and the root. inflate creates the tree and hands it to bind. bind finds img_cover_art,
 * tv_time and tv_title in that order and throws on the first one that is absent. Fields are set
 * once in the private constructor.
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

import com.beldetia.radio.mobile.app.studioeast.R;

public final class RowShowsChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCoverArt;

  /**
   * Refers to the root itself, so it is the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private RowShowsChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCoverArt,
      @NonNull ConstraintLayout layout, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCoverArt = imgCoverArt;
    this.layout = layout;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShowsChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters built for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShowsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_shows_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShowsChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      // The cast runs before the tv_time and tv_title checks, so a root that is not a
      // ConstraintLayout throws ClassCastException even if those views are also missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which matches the NonNull annotations on the
      // fields.
      return new RowShowsChatBinding((ConstraintLayout) rootView, imgCoverArt, layout, tvTime,
          tvTitle);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
