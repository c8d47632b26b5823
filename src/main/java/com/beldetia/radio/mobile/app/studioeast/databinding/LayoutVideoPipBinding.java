/*
 * Gives typed references to the seven child views of the layout_video_pip layout, whose root must
 * be a ConstraintLayout. inflate loads the layout and passes its root to bind; bind resolves each
 * id in declaration order, leaves at the first null, and otherwise builds the object through the
 * private constructor. Every field is final, and getRoot returns the root for placing in a
 * hierarchy.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutVideoPipBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts the given view to
   * ConstraintLayout before storing it.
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
  public final StyledPlayerView playerView;

  /**
   * Parameters are positional and several share the ImageView type, so the order in bind's call
   * must match this signature exactly.
   */
  private LayoutVideoPipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnExit,
      @NonNull ImageView btnFullScreen, @NonNull ImageView btnPlayPause,
      @NonNull ProgressBar buffer, @NonNull ConstraintLayout controller, @NonNull View dropColor,
      @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnFullScreen = btnFullScreen;
    this.btnPlayPause = btnPlayPause;
    this.buffer = buffer;
    this.controller = controller;
    this.dropColor = dropColor;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in this call; addView below does it, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_pip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnExit;
      // The assignment casts the generic findViewById result, so a view of an unrelated class
      // under this id throws ClassCastException rather than returning null.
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

      // For example, if controller is absent, the four earlier lookups pass and the block is left
      // with id set to R.id.controller.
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

      id = R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a root of another class fails
      // with ClassCastException only when every id is present.
      return new LayoutVideoPipBinding((ConstraintLayout) rootView, btnExit, btnFullScreen,
          btnPlayPause, buffer, controller, dropColor, playerView);
    }
    // Converts the id left at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view with an exception instead of returning null, so callers can use
    // every field of a returned instance directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
