/*
 * Holds typed references to the views of the fragment_video_player_content_fullscreen layout, so
 * callers can reach its player view, image buttons, seek bar, progress bar, nested layouts and
 * text views without repeated lookups. Both inflate overloads inflate the layout and pass the tree
 * to bind. bind resolves each required child by ID and constructs the instance only when every one
 * is found; otherwise it throws, naming the first missing ID. The fields are final and set once in
 * the private constructor, so an instance stays tied to the single view tree it was bound from.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.beldetia.radio.mobile.app.studioeast.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null by construction.
 */
public final class FragmentVideoPlayerContentFullscreenBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the supplied view to ConstraintLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ProgressBar buffer;

  @NonNull
  public final ConstraintLayout controller;

  @NonNull
  public final View dropColor;

  @NonNull
  public final ConstraintLayout layoutWatermark;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only stores references; all null checks happen in bind before this is called.
   */
  private FragmentVideoPlayerContentFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnExit, @NonNull ImageView btnFullScreen, @NonNull ImageView btnPlayPause,
      @NonNull ProgressBar buffer, @NonNull ConstraintLayout controller, @NonNull View dropColor,
      @NonNull ConstraintLayout layoutWatermark, @NonNull StyledPlayerView playerView,
      @NonNull SeekBar seekBar, @NonNull TextView tvSubTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnFullScreen = btnFullScreen;
    this.btnPlayPause = btnPlayPause;
    this.buffer = buffer;
    this.controller = controller;
    this.dropColor = dropColor;
    this.layoutWatermark = layoutWatermark;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerContentFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerContentFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from the parent while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_video_player_content_fullscreen, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerContentFullscreenBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break out of the block, it still holds
    // the ID of the view that was not found.
    int id;
    // Labeled block used as an early exit: any missing view jumps past the return to the exception
    // code below.
    missingId: {
      // findViewById matches the root itself as well as its descendants.
      id = R.id.btnExit;
      ImageView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnFullScreen;
      ImageView btnFullScreen = rootView.findViewById(id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageView btnPlayPause = rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.buffer;
      ProgressBar buffer = rootView.findViewById(id);
      if (buffer == null) {
        break missingId;
      }

      id = R.id.controller;
      ConstraintLayout controller = rootView.findViewById(id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.dropColor;
      View dropColor = rootView.findViewById(id);
      if (dropColor == null) {
        break missingId;
      }

      id = R.id.layoutWatermark;
      ConstraintLayout layoutWatermark = rootView.findViewById(id);
      if (layoutWatermark == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new FragmentVideoPlayerContentFullscreenBinding((ConstraintLayout) rootView, btnExit,
          btnFullScreen, btnPlayPause, buffer, controller, dropColor, layoutWatermark, playerView,
          seekBar, tvSubTitle, tvTime, tvTitle, tvTotalTime, tvUsername);
    }
    // Turns the numeric ID into its resource name in package:type/entry form; lookups run in field
    // order, so if seekBar and tvTime were both absent only seekBar would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
