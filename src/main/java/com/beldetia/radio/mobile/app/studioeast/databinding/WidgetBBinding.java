/*
 * Gives typed access to the widget_b layout, a LinearLayout root holding several parts. These are
 * a cover image, song name and artist labels, backward, play/pause, forward and stop image
 * buttons, and a timeline ProgressBar with its own LinearLayout parent. Callers inflate through an
 * inflate overload or pass an existing tree to bind. bind resolves all nine children by ID and
 * throws on the first one absent before the private constructor stores them. The fields and IDs
 * match WidgetWBinding; only the inflated layout resource differs.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class WidgetBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageButton backward;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageButton forward;

  @NonNull
  public final ImageButton playPause;

  @NonNull
  public final TextView songName;

  @NonNull
  public final ImageButton stop;

  /**
   * A ProgressBar, so any position shown comes from the caller setting its progress.
   */
  @NonNull
  public final ProgressBar timeline;

  /**
   * Held apart from timeline, so the container and the bar can be reached separately.
   */
  @NonNull
  public final LinearLayout timelineParent;

  private WidgetBBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
      @NonNull ImageButton backward, @NonNull ImageView cover, @NonNull ImageButton forward,
      @NonNull ImageButton playPause, @NonNull TextView songName, @NonNull ImageButton stop,
      @NonNull ProgressBar timeline, @NonNull LinearLayout timelineParent) {
    this.rootView = rootView;
    this.artist = artist;
    this.backward = backward;
    this.cover = cover;
    this.forward = forward;
    this.playPause = playPause;
    this.songName = songName;
    this.stop = stop;
    this.timeline = timeline;
    this.timelineParent = timelineParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only to supply layout params. Attaching is done by addView below, so
    // inflate returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.widget_b, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // The nine lookups run in field order. For example, if both cover and stop were absent, only
    // cover would be named, because the search stops there.
    missingId: {
      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.backward;
      ImageButton backward = rootView.findViewById(id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageButton forward = rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageButton playPause = rootView.findViewById(id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.songName;
      TextView songName = rootView.findViewById(id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageButton stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.timeline;
      ProgressBar timeline = rootView.findViewById(id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.timeline_parent;
      LinearLayout timelineParent = rootView.findViewById(id);
      if (timelineParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new WidgetBBinding((LinearLayout) rootView, artist, backward, cover, forward, playPause,
          songName, stop, timeline, timelineParent);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
