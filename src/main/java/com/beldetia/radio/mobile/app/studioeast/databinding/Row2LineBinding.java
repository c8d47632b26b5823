/*
 * Binds the row_2_line layout to a RelativeLayout root and six named children. The first inflate
 * overload delegates to the second, which delegates to bind. bind resolves the children in order
 * and throws a NullPointerException that names the first id it cannot find. layoutAll is not
 * looked up at all: it is the root view itself, so layoutAll and getRoot return the same object.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class Row2LineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final RoundedImageView imgCoverArt;

  @NonNull
  public final RelativeLayout layoutAll;

  @NonNull
  public final ImageView offline;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewTitle;

  private Row2LineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnMore,
      @NonNull RoundedImageView imgCoverArt, @NonNull RelativeLayout layoutAll,
      @NonNull ImageView offline, @NonNull TextView tvArtist, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.imgCoverArt = imgCoverArt;
    this.layoutAll = layoutAll;
    this.offline = offline;
    this.tvArtist = tvArtist;
    this.tvTitle = tvTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as calling the three-argument form with a null parent and attachToParent
   * false, so the returned root is detached.
   */
  @NonNull
  public static Row2LineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Row2LineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the value returned is the row's own root. That is the
    // value bind needs before it casts it to RelativeLayout.
    View root = inflater.inflate(R.layout.row_2_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btnMore, img_cover_art, offline, tv_artist, tv_title, view_title.
   * Only the first missing id is reported.
   */
  @NonNull
  public static Row2LineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnMore;
      ImageView btnMore = (ImageView) rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.img_cover_art;
      RoundedImageView imgCoverArt = (RoundedImageView) rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      // The root is used directly instead of being found by id. This step can never break out of
      // the block and leaves id unchanged, but the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout layoutAll = (RelativeLayout) rootView;

      id = R.id.offline;
      ImageView offline = (ImageView) rootView.findViewById(id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = (TextView) rootView.findViewById(id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = (RelativeLayout) rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // rootView and layoutAll are passed the same reference, so a change made through either
      // field affects the row root.
      return new Row2LineBinding((RelativeLayout) rootView, btnMore, imgCoverArt, layoutAll, offline,
          tvArtist, tvTitle, viewTitle);
    }
    // id is still the value from the last failed lookup. The successful root cast at layoutAll
    // never overwrote it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
