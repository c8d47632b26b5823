/*
 * Wraps the row_search_result_title layout so callers reach its child views through typed final
 * fields instead of repeated lookups. Callers either call inflate, which builds the view tree from
 * the layout and hands it to bind, or call bind on a tree they already have. bind looks up
 * eighteen child IDs in a fixed order and stops at the first one that is absent, so any instance
 * it returns holds a non-null reference in every field. The instance keeps no other state, and the
 * private constructor sets every field once.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class RowSearchResultTitleBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView icnAlbum;

  @NonNull
  public final ImageView icnArtist;

  @NonNull
  public final ImageView imgAddSong;

  @NonNull
  public final ImageView imgAdded;

  /**
   * Typed as RoundedImageView, so the view with ID img_cover_art must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgCoverArt;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ImageView offline;

  @NonNull
  public final RelativeLayout pAlbum;

  @NonNull
  public final ImageView titleMore;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewAddRemove;

  @NonNull
  public final LinearLayout viewText;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor does no null checks of its own.
   */
  private RowSearchResultTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMore,
      @NonNull ImageView icnAlbum, @NonNull ImageView icnArtist, @NonNull ImageView imgAddSong,
      @NonNull ImageView imgAdded, @NonNull RoundedImageView imgCoverArt,
      @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout layoutTitle,
      @NonNull ImageView offline, @NonNull RelativeLayout pAlbum, @NonNull ImageView titleMore,
      @NonNull TextView tvSectionTitle, @NonNull TextView tvSubtitle1, @NonNull TextView tvSubtitle2,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewAddRemove,
      @NonNull LinearLayout viewText, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.icnAlbum = icnAlbum;
    this.icnArtist = icnArtist;
    this.imgAddSong = imgAddSong;
    this.imgAdded = imgAdded;
    this.imgCoverArt = imgCoverArt;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.offline = offline;
    this.pAlbum = pAlbum;
    this.titleMore = titleMore;
    this.tvSectionTitle = tvSectionTitle;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle = tvTitle;
    this.viewAddRemove = viewAddRemove;
    this.viewText = viewText;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchResultTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchResultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is always left to the code below, so the returned binding is the same either way.
    View root = inflater.inflate(R.layout.row_search_result_title, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchResultTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before calling findViewById, so a break leaves id holding the
    // first missing ID in the order listed; if tv_subtitle_1 and view_text were both absent, the
    // error would name tv_subtitle_1.
    missingId: {
      // findViewById searches the whole subtree under rootView, so a matching ID nested at any
      // depth passes this check.
      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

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
      RoundedImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.offline;
      ImageView offline = rootView.findViewById(id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.p_album;
      RelativeLayout pAlbum = rootView.findViewById(id);
      if (pAlbum == null) {
        break missingId;
      }

      id = R.id.title_more;
      ImageView titleMore = rootView.findViewById(id);
      if (titleMore == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = rootView.findViewById(id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_1;
      TextView tvSubtitle1 = rootView.findViewById(id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_2;
      TextView tvSubtitle2 = rootView.findViewById(id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_add_remove;
      RelativeLayout viewAddRemove = rootView.findViewById(id);
      if (viewAddRemove == null) {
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

      // Runs only when all eighteen lookups succeed; the cast still throws ClassCastException if
      // rootView is not a LinearLayout.
      return new RowSearchResultTitleBinding((LinearLayout) rootView, btnMore, icnAlbum, icnArtist,
          imgAddSong, imgAdded, imgCoverArt, layoutContent, layoutTitle, offline, pAlbum, titleMore,
          tvSectionTitle, tvSubtitle1, tvSubtitle2, tvTitle, viewAddRemove, viewText, viewTitle);
    }
    // Turns the numeric ID into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so callers never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
