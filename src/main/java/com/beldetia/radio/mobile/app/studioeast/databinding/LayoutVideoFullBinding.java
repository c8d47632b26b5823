/*
 * Gives typed references to the twelve child views of the layout_video_full layout, whose root
 * must be a ConstraintLayout. inflate loads that layout and passes its root to bind, which
 * resolves each child by id in declaration order and stops at the first absent one. Only when all
 * twelve are found does the private constructor store them, with the root, in final fields. The
 * other inflate overload passes no parent and leaves the root detached, so attaching is then up to
 * the caller.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutVideoFullBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot and cast by bind to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ProgressBar buffer;

  @NonNull
  public final ConstraintLayout controller;

  /**
   * Declared as plain View, so any view class under this id is accepted and callers see only View
   * methods.
   */
  @NonNull
  public final View dropColor;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgRadio;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters are positional and several share a type, such as the five ImageView arguments, so
   * bind's constructor call must keep the same order as this signature or views would be bound to
   * the wrong fields without a compile error.
   */
  private LayoutVideoFullBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnFullScreen, @NonNull ImageView btnPlayPause,
      @NonNull ProgressBar buffer, @NonNull ConstraintLayout controller, @NonNull View dropColor,
      @NonNull ImageView imgCover, @NonNull ImageView imgRadio, @NonNull StyledPlayerView playerView,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView tvCity, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFullScreen = btnFullScreen;
    this.btnPlayPause = btnPlayPause;
    this.buffer = buffer;
    this.controller = controller;
    this.dropColor = dropColor;
    this.imgCover = imgCover;
    this.imgRadio = imgRadio;
    this.playerView = playerView;
    this.titleContainer = titleContainer;
    this.tvCity = tvCity;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout parameters for the root, and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in the inflater call; the parent only supplies layout parameters,
    // and addView below attaches when asked.
    View root = inflater.inflate(R.layout.layout_video_full, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      // The generic findViewById result is cast on assignment, so a view of an unrelated class
      // under this id throws ClassCastException instead of reaching the null check.
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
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

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgRadio;
      ImageView imgRadio = rootView.findViewById(id);
      if (imgRadio == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // For example, if tvCity is absent, the ten earlier lookups succeed and the block is left
      // with id set to R.id.tvCity.
      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every id is present.
      return new LayoutVideoFullBinding((ConstraintLayout) rootView, btnClose, btnFullScreen,
          btnPlayPause, buffer, controller, dropColor, imgCover, imgRadio, playerView,
          titleContainer, tvCity, tvName);
    }
    // Uses the id held at the break, which is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, so no half-filled instance is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
