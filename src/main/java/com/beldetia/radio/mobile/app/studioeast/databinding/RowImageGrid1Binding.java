/*
 * Holds typed references to the views of a row_image_grid_1 row. These are a RelativeLayout root,
 * follow, unfollow and view buttons, a play icon, a SquareImageView cover, a scrim layout and two
 * text views. All lookups happen in bind; the inflate overloads only create the view tree and pass
 * it on. Every field is set once in the private constructor, so later access reaches the views
 * found at bind time without searching again.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.Custom.SquareImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class RowImageGrid1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot(); bind fills both from rootView.
   */
  @NonNull
  public final RelativeLayout btn;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final Button btnUnfollow;

  @NonNull
  public final Button btnView;

  @NonNull
  public final SquareImageView imgCoverArt;

  @NonNull
  public final RelativeLayout layoutScrim;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvUpper;

  private RowImageGrid1Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btn,
      @NonNull Button btnFollow, @NonNull ImageView btnPlay, @NonNull Button btnUnfollow,
      @NonNull Button btnView, @NonNull SquareImageView imgCoverArt,
      @NonNull RelativeLayout layoutScrim, @NonNull TextView tvBelow, @NonNull TextView tvUpper) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnFollow = btnFollow;
    this.btnPlay = btnPlay;
    this.btnUnfollow = btnUnfollow;
    this.btnView = btnView;
    this.imgCoverArt = imgCoverArt;
    this.layoutScrim = layoutScrim;
    this.tvBelow = tvBelow;
    this.tvUpper = tvUpper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageGrid1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageGrid1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attachment, if wanted, is done by addView, so
    // the returned root is the row and not the parent.
    View root = inflater.inflate(R.layout.row_image_grid_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageGrid1Binding bind(@NonNull View rootView) {
    // Binds each required child view; the first missing one is reported by its ID.
    int id;
    // Eight lookups follow in this order, and the first null leaves the block with id set to that
    // view's ID. For example, a layout without btn_view passes follow, play and unfollow, then
    // breaks with id equal to R.id.btn_view and never searches the last four.
    missingId: {
      // The cast runs before any search, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      RelativeLayout btn = (RelativeLayout) rootView;

      id = R.id.btn_follow;
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_unfollow;
      Button btnUnfollow = rootView.findViewById(id);
      if (btnUnfollow == null) {
        break missingId;
      }

      id = R.id.btn_view;
      Button btnView = rootView.findViewById(id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.img_cover_art;
      // findViewById takes its type from the variable, so a view with this ID but a class other
      // than SquareImageView fails with ClassCastException at this assignment.
      SquareImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.layout_scrim;
      RelativeLayout layoutScrim = rootView.findViewById(id);
      if (layoutScrim == null) {
        break missingId;
      }

      id = R.id.tv_below;
      TextView tvBelow = rootView.findViewById(id);
      if (tvBelow == null) {
        break missingId;
      }

      id = R.id.tv_upper;
      TextView tvUpper = rootView.findViewById(id);
      if (tvUpper == null) {
        break missingId;
      }

      return new RowImageGrid1Binding((RelativeLayout) rootView, btn, btnFollow, btnPlay,
          btnUnfollow, btnView, imgCoverArt, layoutScrim, tvBelow, tvUpper);
    }
    // Reached only on the failure path, after break has left the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
