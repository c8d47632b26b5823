/*
 * Gives typed access to the views of R.layout.layout_player_radio_chat so callers reach each
 * control without looking it up again. Either inflate overload builds the layout and passes its
 * root to bind, which finds every view by ID and builds the binding only if all of them are
 * present. Otherwise bind throws a NullPointerException naming the first absent view. All fields
 * are final, and getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutPlayerRadioChatBinding implements ViewBinding {
  /**
   * Top view of the tree; bind casts its argument to ConstraintLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnLiveVisual;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnTimer;

  @NonNull
  public final ProgressBar buffer;

  @NonNull
  public final FrameLayout frameLiveChat;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final FrameLayout queueContainer;

  /**
   * Found by ID inside the tree, so it is a different view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLiveChat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnAir;

  @NonNull
  public final TextView tvOnAirLabel;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private and called only from bind after every lookup returned non-null, so no field here is
   * ever null.
   */
  private LayoutPlayerRadioChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnLiveVisual, @NonNull ImageView btnPlay,
      @NonNull LinearLayout btnShare, @NonNull LinearLayout btnTimer, @NonNull ProgressBar buffer,
      @NonNull FrameLayout frameLiveChat, @NonNull ImageView imgCover,
      @NonNull FrameLayout queueContainer, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView tvCity, @NonNull TextView tvLiveChat, @NonNull TextView tvName,
      @NonNull TextView tvOnAir, @NonNull TextView tvOnAirLabel, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLiveVisual = btnLiveVisual;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.btnTimer = btnTimer;
    this.buffer = buffer;
    this.frameLiveChat = frameLiveChat;
    this.imgCover = imgCover;
    this.queueContainer = queueContainer;
    this.titleContainer = titleContainer;
    this.tvCity = tvCity;
    this.tvLiveChat = tvLiveChat;
    this.tvName = tvName;
    this.tvOnAir = tvOnAir;
    this.tvOnAirLabel = tvOnAirLabel;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerRadioChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes cannot be turned into layout params and are
    // dropped; the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerRadioChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root for bind; attaching, when asked
    // for, is done by hand below.
    View root = inflater.inflate(R.layout.layout_player_radio_chat, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerRadioChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID kept in "id" for the error message.
    int id;
    // Lookups follow a fixed order, so only the first absent view in this order is reported. The
    // assignment casts findViewById's result, so a view with a matching ID but a different widget
    // type throws ClassCastException instead.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLiveVisual;
      LinearLayout btnLiveVisual = rootView.findViewById(id);
      if (btnLiveVisual == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnTimer;
      LinearLayout btnTimer = rootView.findViewById(id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.buffer;
      ProgressBar buffer = rootView.findViewById(id);
      if (buffer == null) {
        break missingId;
      }

      id = R.id.frameLiveChat;
      FrameLayout frameLiveChat = rootView.findViewById(id);
      if (frameLiveChat == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.queueContainer;
      FrameLayout queueContainer = rootView.findViewById(id);
      if (queueContainer == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvLiveChat;
      TextView tvLiveChat = rootView.findViewById(id);
      if (tvLiveChat == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnAir;
      TextView tvOnAir = rootView.findViewById(id);
      if (tvOnAir == null) {
        break missingId;
      }

      id = R.id.tvOnAirLabel;
      TextView tvOnAirLabel = rootView.findViewById(id);
      if (tvOnAirLabel == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has passed, so a root that is not a
      // ConstraintLayout fails here rather than with the missing-view error.
      return new LayoutPlayerRadioChatBinding((ConstraintLayout) rootView, btnBack, btnLiveVisual,
          btnPlay, btnShare, btnTimer, buffer, frameLiveChat, imgCover, queueContainer,
          titleContainer, tvCity, tvLiveChat, tvName, tvOnAir, tvOnAirLabel, tvTimer);
    }
    // getResourceName gives the package:type/entry form, so a missing tvOnAir yields a message
    // ending in ":id/tvOnAir"; it throws Resources.NotFoundException if the ID has no resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
