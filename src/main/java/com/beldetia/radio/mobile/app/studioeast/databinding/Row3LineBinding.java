/*
 * Binds the row_3_line layout to an OptRoundCardView root and nineteen typed children. inflate
 * creates the hierarchy without attaching it, attaches it if asked, and hands it to bind. bind
 * checks each child in a fixed order and throws a NullPointerException naming the first missing
 * id. cardFrame is the root itself rather than a looked-up child. layout_all, in contrast, is a
 * real lookup that can fail.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class Row3LineBinding implements ViewBinding {
  @NonNull
  private final OptRoundCardView rootView;

  @NonNull
  public final OptRoundCardView cardFrame;

  @NonNull
  public final LinearLayout chartContainer;

  @NonNull
  public final ImageView icnAlbum;

  @NonNull
  public final ImageView icnArtist;

  @NonNull
  public final ImageView imgChartPositionChange;

  @NonNull
  public final RoundedImageView imgCoverArt;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSelected;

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
  public final TextView tvChartPosition;

  @NonNull
  public final TextView tvChartPositionChange;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewLine2;

  @NonNull
  public final ConstraintLayout viewText;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Takes the root twice, once as rootView and once as cardFrame. bind passes the same object for
   * both.
   */
  private Row3LineBinding(@NonNull OptRoundCardView rootView, @NonNull OptRoundCardView cardFrame,
      @NonNull LinearLayout chartContainer, @NonNull ImageView icnAlbum,
      @NonNull ImageView icnArtist, @NonNull ImageView imgChartPositionChange,
      @NonNull RoundedImageView imgCoverArt, @NonNull ImageView imgMore,
      @NonNull ImageView imgSelected, @NonNull RelativeLayout layoutAll,
      @NonNull ImageView offline, @NonNull RelativeLayout pAlbum, @NonNull TextView tvAlbum,
      @NonNull TextView tvArtist, @NonNull TextView tvChartPosition,
      @NonNull TextView tvChartPositionChange, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewLine2, @NonNull ConstraintLayout viewText,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.chartContainer = chartContainer;
    this.icnAlbum = icnAlbum;
    this.icnArtist = icnArtist;
    this.imgChartPositionChange = imgChartPositionChange;
    this.imgCoverArt = imgCoverArt;
    this.imgMore = imgMore;
    this.imgSelected = imgSelected;
    this.layoutAll = layoutAll;
    this.offline = offline;
    this.pAlbum = pAlbum;
    this.tvAlbum = tvAlbum;
    this.tvArtist = tvArtist;
    this.tvChartPosition = tvChartPosition;
    this.tvChartPositionChange = tvChartPositionChange;
    this.tvTitle = tvTitle;
    this.viewLine2 = viewLine2;
    this.viewText = viewText;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public OptRoundCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Row3LineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true with a null parent, addView throws a NullPointerException after
   * inflation has already run.
   */
  @NonNull
  public static Row3LineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_3_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Row3LineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup and does not set id. A root of another class throws
      // ClassCastException before any missing-view check runs.
      OptRoundCardView cardFrame = (OptRoundCardView) rootView;

      // Every following step sets id first. A break then leaves the failing id for the error
      // message, for example icn_album if chart_container exists but icn_album does not.
      id = R.id.chart_container;
      LinearLayout chartContainer = (LinearLayout) rootView.findViewById(id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.icn_album;
      ImageView icnAlbum = (ImageView) rootView.findViewById(id);
      if (icnAlbum == null) {
        break missingId;
      }

      id = R.id.icn_artist;
      ImageView icnArtist = (ImageView) rootView.findViewById(id);
      if (icnArtist == null) {
        break missingId;
      }

      id = R.id.img_chart_position_change;
      ImageView imgChartPositionChange = (ImageView) rootView.findViewById(id);
      if (imgChartPositionChange == null) {
        break missingId;
      }

      // findViewById searches only this row's hierarchy. Sharing the id img_cover_art with the
      // two-line row causes no conflict between the two bindings.
      id = R.id.img_cover_art;
      RoundedImageView imgCoverArt = (RoundedImageView) rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = (ImageView) rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = (ImageView) rootView.findViewById(id);
      if (imgSelected == null) {
        break missingId;
      }

      // Here layout_all is a descendant looked up by id, so it can be missing and it is not the
      // root. This differs from the two-line row, where layoutAll is the root itself.
      id = R.id.layout_all;
      RelativeLayout layoutAll = (RelativeLayout) rootView.findViewById(id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.offline;
      ImageView offline = (ImageView) rootView.findViewById(id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.p_album;
      RelativeLayout pAlbum = (RelativeLayout) rootView.findViewById(id);
      if (pAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = (TextView) rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = (TextView) rootView.findViewById(id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_chart_position;
      TextView tvChartPosition = (TextView) rootView.findViewById(id);
      if (tvChartPosition == null) {
        break missingId;
      }

      id = R.id.tv_chart_position_change;
      TextView tvChartPositionChange = (TextView) rootView.findViewById(id);
      if (tvChartPositionChange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line2;
      RelativeLayout viewLine2 = (RelativeLayout) rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_text;
      ConstraintLayout viewText = (ConstraintLayout) rootView.findViewById(id);
      if (viewText == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = (RelativeLayout) rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The constructor runs only after all eighteen lookups have succeeded, so none of the
      // arguments is null.
      return new Row3LineBinding((OptRoundCardView) rootView, cardFrame, chartContainer, icnAlbum,
          icnArtist, imgChartPositionChange, imgCoverArt, imgMore, imgSelected, layoutAll, offline,
          pAlbum, tvAlbum, tvArtist, tvChartPosition, tvChartPositionChange, tvTitle, viewLine2,
          viewText, viewTitle);
    }
    // The name comes from the root's Resources. It reports the entry name of whichever id was
    // being searched when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
