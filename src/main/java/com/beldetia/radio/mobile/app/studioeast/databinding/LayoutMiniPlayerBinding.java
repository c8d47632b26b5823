/*
 * Binds the mini-player layout, whose root is a RelativeLayout, to ten typed view fields. Nine are
 * found by id, and one, miniPlayer, is the root itself. inflate builds the view tree from the
 * layout resource and passes it to bind. bind resolves each id in a fixed order and either builds
 * the binding or throws, naming the first id it could not find.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutMiniPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named like a button but typed ConstraintLayout. bind reads it from R.id.btn_mini_atc, so its
   * id and field name differ in form.
   */
  @NonNull
  public final ConstraintLayout btnMiniAtc;

  @NonNull
  public final ImageView btnMoreMiniPlayer;

  @NonNull
  public final ImageView btnPlayMiniPlayer;

  @NonNull
  public final ProgressBar loadingMiniPlayer;

  /**
   * The same object as rootView, exposed publicly under this name while rootView stays private.
   */
  @NonNull
  public final RelativeLayout miniPlayer;

  /**
   * The view under R.id.playerViewMini must be an ExoPlayer StyledPlayerView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final StyledPlayerView playerViewMini;

  @NonNull
  public final SeekBar seekBarMiniPlayer;

  @NonNull
  public final TextView tvTitleMiniPlayer;

  /**
   * Typed as plain View, so any view kind carrying R.id.videoOverly satisfies the lookup.
   */
  @NonNull
  public final View videoOverly;

  @NonNull
  public final FrameLayout videoViewMini;

  private LayoutMiniPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout btnMiniAtc, @NonNull ImageView btnMoreMiniPlayer,
      @NonNull ImageView btnPlayMiniPlayer, @NonNull ProgressBar loadingMiniPlayer,
      @NonNull RelativeLayout miniPlayer, @NonNull StyledPlayerView playerViewMini,
      @NonNull SeekBar seekBarMiniPlayer, @NonNull TextView tvTitleMiniPlayer,
      @NonNull View videoOverly, @NonNull FrameLayout videoViewMini) {
    this.rootView = rootView;
    this.btnMiniAtc = btnMiniAtc;
    this.btnMoreMiniPlayer = btnMoreMiniPlayer;
    this.btnPlayMiniPlayer = btnPlayMiniPlayer;
    this.loadingMiniPlayer = loadingMiniPlayer;
    this.miniPlayer = miniPlayer;
    this.playerViewMini = playerViewMini;
    this.seekBarMiniPlayer = seekBarMiniPlayer;
    this.tvTitleMiniPlayer = tvTitleMiniPlayer;
    this.videoOverly = videoOverly;
    this.videoViewMini = videoViewMini;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false keeps the return value the
    // inflated root, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.layout_mini_player, parent, false);
    if (attachToParent) {
      // Runs before bind, so a view that then fails binding is already attached. A null parent
      // with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_mini_atc;
      ConstraintLayout btnMiniAtc = rootView.findViewById(id);
      if (btnMiniAtc == null) {
        break missingId;
      }

      id = R.id.btnMoreMiniPlayer;
      ImageView btnMoreMiniPlayer = rootView.findViewById(id);
      if (btnMoreMiniPlayer == null) {
        break missingId;
      }

      id = R.id.btnPlayMiniPlayer;
      ImageView btnPlayMiniPlayer = rootView.findViewById(id);
      if (btnPlayMiniPlayer == null) {
        break missingId;
      }

      id = R.id.loadingMiniPlayer;
      ProgressBar loadingMiniPlayer = rootView.findViewById(id);
      if (loadingMiniPlayer == null) {
        break missingId;
      }

      // Taken from the root with no id lookup and no null check. The layout's root must be a
      // RelativeLayout, or this cast throws ClassCastException, and the lookups after it never
      // run.
      RelativeLayout miniPlayer = (RelativeLayout) rootView;

      id = R.id.playerViewMini;
      StyledPlayerView playerViewMini = rootView.findViewById(id);
      if (playerViewMini == null) {
        break missingId;
      }

      id = R.id.seekBarMiniPlayer;
      SeekBar seekBarMiniPlayer = rootView.findViewById(id);
      if (seekBarMiniPlayer == null) {
        break missingId;
      }

      id = R.id.tvTitleMiniPlayer;
      TextView tvTitleMiniPlayer = rootView.findViewById(id);
      if (tvTitleMiniPlayer == null) {
        break missingId;
      }

      id = R.id.videoOverly;
      View videoOverly = rootView.findViewById(id);
      if (videoOverly == null) {
        break missingId;
      }

      id = R.id.videoViewMini;
      FrameLayout videoViewMini = rootView.findViewById(id);
      if (videoViewMini == null) {
        break missingId;
      }

      // The root reaches the constructor twice, as rootView and as miniPlayer, both the same
      // object.
      return new LayoutMiniPlayerBinding((RelativeLayout) rootView, btnMiniAtc, btnMoreMiniPlayer,
          btnPlayMiniPlayer, loadingMiniPlayer, miniPlayer, playerViewMini, seekBarMiniPlayer,
          tvTitleMiniPlayer, videoOverly, videoViewMini);
    }
    // For example, if every view up to loadingMiniPlayer is found but playerViewMini is missing,
    // id holds R.id.playerViewMini. The message names it, and seekBarMiniPlayer and later ids go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
