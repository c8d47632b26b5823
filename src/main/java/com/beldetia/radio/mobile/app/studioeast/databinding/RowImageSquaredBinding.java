/*
 * Maps a row_image_squared row to typed view fields. These are the RelativeLayout root, follow,
 * unfollow and view buttons, a play icon, a cover ImageView, a scrim layout and two text views.
 * Instances come only from inflate or bind: inflate builds the tree from the layout resource, and
 * bind does every lookup and either returns a complete binding or throws. The fields are final and
 * public, so callers reach the views directly.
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

import com.beldetia.radio.mobile.app.studioeast.R;

public final class RowImageSquaredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself; bind assigns rootView to both this field and rootView.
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
  public final ImageView imgCoverArt;

  @NonNull
  public final RelativeLayout layoutScrim;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvUpper;

  private RowImageSquaredBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btn,
      @NonNull Button btnFollow, @NonNull ImageView btnPlay, @NonNull Button btnUnfollow,
      @NonNull Button btnView, @NonNull ImageView imgCoverArt, @NonNull RelativeLayout layoutScrim,
      @NonNull TextView tvBelow, @NonNull TextView tvUpper) {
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
  public static RowImageSquaredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageSquaredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent. Attachment is therefore done
    // separately with addView, so bind always receives the row's own root.
    View root = inflater.inflate(R.layout.row_image_squared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageSquaredBinding bind(@NonNull View rootView) {
    // Binds each required child view; the first missing one is reported by its ID.
    int id;
    // The first null among the eight lookups jumps past the constructor call. For example, if only
    // tv_upper is absent, seven searches succeed and the error names tv_upper.
    missingId: {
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
      ImageView imgCoverArt = rootView.findViewById(id);
      // Typed as a plain ImageView, so any ImageView or subclass with this ID is accepted.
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

      return new RowImageSquaredBinding((RelativeLayout) rootView, btn, btnFollow, btnPlay,
          btnUnfollow, btnView, imgCoverArt, layoutScrim, tvBelow, tvUpper);
    }
    // getResourceName converts the int ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
