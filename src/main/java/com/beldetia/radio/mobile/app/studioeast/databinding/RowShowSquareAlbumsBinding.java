/*
 * Wraps row_show_square_albums and gives typed access to an image view, a text view and the root.
 * inflate creates the tree and hands it to bind. bind finds img_cover_art and then tv_title, and
 * throws on the first one that is missing.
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
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class RowShowSquareAlbumsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCoverArt;

  /**
   * Not a separate child: bind stores the root itself here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvTitle;

  private RowShowSquareAlbumsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCoverArt, @NonNull LinearLayout layout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCoverArt = imgCoverArt;
    this.layout = layout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShowSquareAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShowSquareAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_show_square_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShowSquareAlbumsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      // The root needs no lookup or null check. The cast runs before tv_title is checked, so a
      // root of the wrong type throws ClassCastException even if tv_title is also missing.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout a second time here, but that cast cannot fail because the
      // first one above succeeded.
      return new RowShowSquareAlbumsBinding((LinearLayout) rootView, imgCoverArt, layout, tvTitle);
    }
    // id is either img_cover_art or tv_title here, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
