/*
 * Gives typed access to the video_player layout inside a FrameLayout root. The layout holds an
 * ExoPlayer StyledPlayerView, a loading ProgressBar, a duration label, and a controller
 * RelativeLayout with its own background view. It also holds fullscreen, play/pause and close
 * image views and a chat container. Callers either inflate the layout through an inflate overload
 * or pass an existing tree to bind. On either path, bind checks every child ID before the private
 * constructor stores the references. The root FrameLayout is held twice, as rootView behind
 * getRoot and as the public root field.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnFullscreen;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final ImageView closeVideo;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View controllerBackground;

  @NonNull
  public final ProgressBar loadingVideo;

  @NonNull
  public final StyledPlayerView playerView;

  /**
   * This is the same object as rootView: bind fills it by casting the root itself, not by an ID
   * lookup, so it skips the null check the other views get.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RelativeLayout videoController;

  @NonNull
  public final TextView videoDuration;

  private VideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnFullscreen,
      @NonNull ImageView btnPlayPause, @NonNull FrameLayout chatContainer,
      @NonNull ImageView closeVideo, @NonNull View controllerBackground,
      @NonNull ProgressBar loadingVideo, @NonNull StyledPlayerView playerView,
      @NonNull FrameLayout root, @NonNull RelativeLayout videoController,
      @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.btnFullscreen = btnFullscreen;
    this.btnPlayPause = btnPlayPause;
    this.chatContainer = chatContainer;
    this.closeVideo = closeVideo;
    this.controllerBackground = controllerBackground;
    this.loadingVideo = loadingVideo;
    this.playerView = playerView;
    this.root = root;
    this.videoController = videoController;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params, and the
    // returned view is still the layout root that bind needs.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Lookups run in field order, and the first absent view ends the search, so only that view's
    // ID is reported even if later ones are also absent.
    missingId: {
      id = R.id.btn_fullscreen;
      ImageView btnFullscreen = rootView.findViewById(id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageView btnPlayPause = rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.chatContainer;
      FrameLayout chatContainer = rootView.findViewById(id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.closeVideo;
      ImageView closeVideo = rootView.findViewById(id);
      if (closeVideo == null) {
        break missingId;
      }

      id = R.id.controllerBackground;
      View controllerBackground = rootView.findViewById(id);
      if (controllerBackground == null) {
        break missingId;
      }

      id = R.id.loading_video;
      ProgressBar loadingVideo = rootView.findViewById(id);
      if (loadingVideo == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // The root needs no search. This cast and the one in the constructor call throw
      // ClassCastException if rootView is not a FrameLayout, before any later lookup runs.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.video_controller;
      RelativeLayout videoController = rootView.findViewById(id);
      if (videoController == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      return new VideoPlayerBinding((FrameLayout) rootView, btnFullscreen, btnPlayPause,
          chatContainer, closeVideo, controllerBackground, loadingVideo, playerView, root,
          videoController, videoDuration);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
