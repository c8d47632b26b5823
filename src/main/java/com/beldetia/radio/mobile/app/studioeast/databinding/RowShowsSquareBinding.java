/*
 * Wraps row_shows_square, which needs only one lookup: bind finds img_cover_art and stores the
 * root both as the root and in the layout field. inflate creates the tree from the layout,
 * attaches it to the parent by hand when asked, and then calls bind.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class RowShowsSquareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCoverArt;

  /**
   * The same object as the root, so this field and getRoot both refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout;

  private RowShowsSquareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCoverArt,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.imgCoverArt = imgCoverArt;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShowsSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShowsSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_shows_square, parent, false);
    // If the flag is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShowsSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      // No lookup here, so bind reports a missing view only when img_cover_art is absent; a root
      // that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new RowShowsSquareBinding((RelativeLayout) rootView, imgCoverArt, layout);
    }
    // id can only be img_cover_art when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
