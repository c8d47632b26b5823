/*
 * Holds references to the row_new_playlist_content layout: three image views for remove, reorder
 * and cover art, plus name and subtitle text. Views come from inflate, which inflates the layout
 * and then calls bind, or from bind on an existing view. bind resolves all five children by id. It
 * throws a NullPointerException naming the first that is missing, and it casts the root to
 * RelativeLayout.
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

public final class RowNewPlaylistContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView btnReorder;

  @NonNull
  public final ImageView imgCoverArt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Takes the root separately from the children because bind hands it over cast rather than found
   * by id.
   */
  private RowNewPlaylistContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRemove,
      @NonNull ImageView btnReorder, @NonNull ImageView imgCoverArt, @NonNull TextView tvName,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnReorder = btnReorder;
    this.imgCoverArt = imgCoverArt;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewPlaylistContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewPlaylistContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. If attachToParent is set, it is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_new_playlist_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewPlaylistContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each findViewById, so after a break it still names the view that
    // came back null. If btn_remove and tv_name were both missing, only btn_remove would be
    // reported, because the block exits at the first failure.
    missingId: {
      id = R.id.btn_remove;
      ImageView btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_reorder;
      ImageView btnReorder = rootView.findViewById(id);
      if (btnReorder == null) {
        break missingId;
      }

      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups pass, so a wrong root type surfaces as
      // ClassCastException here, not as the missing-view error.
      return new RowNewPlaylistContentBinding((RelativeLayout) rootView, btnRemove, btnReorder,
          imgCoverArt, tvName, tvSubtitle);
    }
    // The resource name gives a readable id in the exception instead of the raw integer held in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
