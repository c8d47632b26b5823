/*
 * Binds the row_new_playlist_more_content layout, the widest of these rows, with thirteen public
 * view fields. Control flows from either inflate overload into bind, which resolves eleven
 * children by id in a fixed order. bind sets layoutAll to the root itself and builds the holder
 * only when every lookup succeeds. The first null result ends the search and is reported by
 * resource name in a NullPointerException, and the root must be a RelativeLayout.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

/**
 * Both rootView and layoutAll point at the same RelativeLayout, so getRoot() and layoutAll can be
 * used interchangeably.
 */
public final class RowNewPlaylistMoreContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icnAlbum;

  @NonNull
  public final ImageView icnArtist;

  @NonNull
  public final ImageView imgAddSong;

  @NonNull
  public final ImageView imgAdded;

  @NonNull
  public final ImageView imgCoverArt;

  @NonNull
  public final RelativeLayout layoutAll;

  @NonNull
  public final ImageView offline;

  @NonNull
  public final RelativeLayout pAlbum;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewText;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * The argument order matches the order bind finds the views, with rootView first and layoutAll
   * after imgCoverArt.
   */
  private RowNewPlaylistMoreContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icnAlbum, @NonNull ImageView icnArtist, @NonNull ImageView imgAddSong,
      @NonNull ImageView imgAdded, @NonNull ImageView imgCoverArt,
      @NonNull RelativeLayout layoutAll, @NonNull ImageView offline,
      @NonNull RelativeLayout pAlbum, @NonNull TextView tvAlbum, @NonNull TextView tvArtist,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewText,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.icnAlbum = icnAlbum;
    this.icnArtist = icnArtist;
    this.imgAddSong = imgAddSong;
    this.imgAdded = imgAdded;
    this.imgCoverArt = imgCoverArt;
    this.layoutAll = layoutAll;
    this.offline = offline;
    this.pAlbum = pAlbum;
    this.tvAlbum = tvAlbum;
    this.tvArtist = tvArtist;
    this.tvTitle = tvTitle;
    this.viewText = viewText;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewPlaylistMoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewPlaylistMoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only when attachToParent is false. Otherwise the addView call below
    // dereferences it.
    View root = inflater.inflate(R.layout.row_new_playlist_more_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewPlaylistMoreContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With eleven lookups, the labelled block lets any failure jump straight to the error path
    // while id still holds the failing id. For example, if everything through tv_album resolves
    // but tv_artist does not, the message names tv_artist and tv_title, view_text and view_title
    // are never searched.
    missingId: {
      id = R.id.icn_album;
      ImageView icnAlbum = rootView.findViewById(id);
      if (icnAlbum == null) {
        break missingId;
      }

      id = R.id.icn_artist;
      ImageView icnArtist = rootView.findViewById(id);
      if (icnArtist == null) {
        break missingId;
      }

      id = R.id.img_add_song;
      ImageView imgAddSong = rootView.findViewById(id);
      if (imgAddSong == null) {
        break missingId;
      }

      id = R.id.img_added;
      ImageView imgAdded = rootView.findViewById(id);
      if (imgAdded == null) {
        break missingId;
      }

      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      // layoutAll is not searched for but taken as the root, so it needs no null check. A root
      // that is not a RelativeLayout throws ClassCastException at this point, before offline is
      // looked up.
      RelativeLayout layoutAll = (RelativeLayout) rootView;

      id = R.id.offline;
      ImageView offline = rootView.findViewById(id);
      if (offline == null) {
        break missingId;
      }

      // p_album and view_title are nested RelativeLayouts found by id, separate from the root.
      id = R.id.p_album;
      RelativeLayout pAlbum = rootView.findViewById(id);
      if (pAlbum == null) {
        break missingId;
      }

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

      id = R.id.view_text;
      LinearLayout viewText = rootView.findViewById(id);
      if (viewText == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field. This succeeds whenever the
      // cast for layoutAll above did.
      return new RowNewPlaylistMoreContentBinding((RelativeLayout) rootView, icnAlbum, icnArtist,
          imgAddSong, imgAdded, imgCoverArt, layoutAll, offline, pAlbum, tvAlbum, tvArtist, tvTitle,
          viewText, viewTitle);
    }
    // Reached only after a break, so id here is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
