/*
 * Gives typed access to the row_queue layout: an option button, a rounded cover image, an offline
 * marker, artist and title text, and a nested title container. Both inflate overloads end in bind.
 * bind takes layoutAll as the RelativeLayout root and finds the other six views by id, throwing a
 * NullPointerException that names the first id missing.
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

/**
 * rootView and layoutAll hold the same object, because bind sets both from the same root view.
 */
public final class RowQueueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final RoundedImageView imgCover;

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

  private RowQueueBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnOption,
      @NonNull RoundedImageView imgCover, @NonNull RelativeLayout layoutAll,
      @NonNull ImageView offline, @NonNull TextView tvArtist, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.btnOption = btnOption;
    this.imgCover = imgCover;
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

  @NonNull
  public static RowQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The manual addView after it means a true attachToParent
    // requires a parent.
    View root = inflater.inflate(R.layout.row_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQueueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and the first null exits the block with id still set to
    // that lookup's id. For instance, a layout without tvArtist reports tvArtist even if tvTitle
    // is also absent.
    missingId: {
      // These ids are camelCase while view_title below uses snake_case, so the layout must define
      // each exactly as spelled here.
      id = R.id.btnOption;
      ImageView btnOption = rootView.findViewById(id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundedImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of findViewById, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      RelativeLayout layoutAll = (RelativeLayout) rootView;

      id = R.id.offline;
      ImageView offline = rootView.findViewById(id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      TextView tvArtist = rootView.findViewById(id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Built only when all six lookups found their views, so every field of the holder is
      // non-null.
      return new RowQueueBinding((RelativeLayout) rootView, btnOption, imgCover, layoutAll,
          offline, tvArtist, tvTitle, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
