/*
 * Binds a row_library row, a RelativeLayout root with a cover image and title, artist and album
 * text views, into one object. inflate builds the view tree, and bind finds each child by ID and
 * constructs the binding. bind throws if any child is absent.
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

public final class RowLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCoverArt;

  /**
   * The root view itself, set by casting rootView in bind.
   */
  @NonNull
  public final RelativeLayout layoutAll;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTitle;

  private RowLibraryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCoverArt,
      @NonNull RelativeLayout layoutAll, @NonNull TextView tvAlbum, @NonNull TextView tvArtist,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCoverArt = imgCoverArt;
    this.layoutAll = layoutAll;
    this.tvAlbum = tvAlbum;
    this.tvArtist = tvArtist;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the method returns the row's root so bind can search
    // it.
    View root = inflater.inflate(R.layout.row_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLibraryBinding bind(@NonNull View rootView) {
    // Binds each required child view; the first missing one is reported by its ID.
    int id;
    // Four children are searched, cover first and title last. A missing tv_artist leaves id at
    // R.id.tv_artist, and tv_title is not searched.
    missingId: {
      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the cover image has been
      // found.
      RelativeLayout layoutAll = (RelativeLayout) rootView;

      id = R.id.tv_album;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = rootView.findViewById(id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowLibraryBinding((RelativeLayout) rootView, imgCoverArt, layoutAll, tvAlbum,
          tvArtist, tvTitle);
    }
    // Reached only through break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
