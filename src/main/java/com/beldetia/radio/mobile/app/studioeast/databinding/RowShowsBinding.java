/*
 * Wraps row_shows and exposes an image view, two text views and the root as final fields. inflate
 * builds the tree from the layout and hands it to bind. bind looks up img_cover_art, tv_time and
 * tv_title in that order and throws a NullPointerException that names the first one absent.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class RowShowsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCoverArt;

  /**
   * Holds the root view itself, so it is the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private RowShowsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCoverArt,
      @NonNull RelativeLayout layout, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCoverArt = imgCoverArt;
    this.layout = layout;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater build the root's layout parameters for
    // that parent; attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      // The root is cast between two lookups, so a root of the wrong type throws
      // ClassCastException before tv_time or tv_title is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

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

      return new RowShowsBinding((RelativeLayout) rootView, imgCoverArt, layout, tvTime, tvTitle);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
