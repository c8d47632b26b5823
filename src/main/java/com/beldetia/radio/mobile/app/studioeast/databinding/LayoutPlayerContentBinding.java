/*
 * Gives typed access to the views of R.layout.layout_player_content, including an AdView, so
 * callers reach each control without looking it up again. Either inflate overload builds the
 * layout and passes its root to bind, which finds every view by ID and constructs the binding only
 * once all required ones are present. One view, btnQuality, is looked up without being required,
 * so it is the only field that may be null. If any required view is absent, bind throws a
 * NullPointerException naming it, and getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutPlayerContentBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; bind casts its argument to ConstraintLayout, so a tree with a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final ImageView btnDislike;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnPrev;

  /**
   * The only nullable field: bind stores whatever findViewById returns for it without checking, so
   * every use must test for null first.
   */
  @Nullable
  public final TextView btnQuality;

  @NonNull
  public final ImageView btnQueue;

  @NonNull
  public final ImageView btnRepeat;

  @NonNull
  public final ImageView btnShuffle;

  @NonNull
  public final LinearLayout btnTimer;

  @NonNull
  public final ProgressBar buffer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closeAd;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final FrameLayout popupContainer;

  @NonNull
  public final FrameLayout queueContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurPos;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind; every parameter except btnQuality has already been checked
   * non-null by then, and all fields keep these views for the binding's lifetime.
   */
  private LayoutPlayerContentBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ImageView btnBack, @NonNull ImageView btnComment, @NonNull ImageView btnDislike,
      @NonNull ImageView btnLike, @NonNull ImageView btnNext, @NonNull ImageView btnOption,
      @NonNull ImageView btnPlayPause, @NonNull ImageView btnPrev, @Nullable TextView btnQuality,
      @NonNull ImageView btnQueue, @NonNull ImageView btnRepeat, @NonNull ImageView btnShuffle,
      @NonNull LinearLayout btnTimer, @NonNull ProgressBar buffer, @NonNull CardView cardView,
      @NonNull ImageView closeAd, @NonNull ImageView imgCover,
      @NonNull FrameLayout popupContainer, @NonNull FrameLayout queueContainer,
      @NonNull SeekBar seekBar, @NonNull TextView tvCurPos, @NonNull TextView tvDuration,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnBack = btnBack;
    this.btnComment = btnComment;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.btnNext = btnNext;
    this.btnOption = btnOption;
    this.btnPlayPause = btnPlayPause;
    this.btnPrev = btnPrev;
    this.btnQuality = btnQuality;
    this.btnQueue = btnQueue;
    this.btnRepeat = btnRepeat;
    this.btnShuffle = btnShuffle;
    this.btnTimer = btnTimer;
    this.buffer = buffer;
    this.cardView = cardView;
    this.closeAd = closeAd;
    this.imgCover = imgCover;
    this.popupContainer = popupContainer;
    this.queueContainer = queueContainer;
    this.seekBar = seekBar;
    this.tvCurPos = tvCurPos;
    this.tvDuration = tvDuration;
    this.tvSubtitle = tvSubtitle;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params, so the root's layout_ attributes
    // are dropped and the returned view is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root, which bind needs; the
    // parent is used only to resolve layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_player_content, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID kept in "id" for the error message.
    int id;
    // Lookups follow a fixed order, so when several views are missing only the first in this order
    // is reported. findViewById searches rootView and its descendants, and the assignment casts
    // the result, so a view with the right ID but a different widget type throws
    // ClassCastException rather than reaching the missing-view error.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnComment;
      ImageView btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnDislike;
      ImageView btnDislike = rootView.findViewById(id);
      if (btnDislike == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ImageView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOption;
      ImageView btnOption = rootView.findViewById(id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageView btnPlayPause = rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageView btnPrev = rootView.findViewById(id);
      if (btnPrev == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      TextView btnQuality = rootView.findViewById(R.id.btnQuality);

      // id is set again here because the btnQuality lookup above never assigns it, so an absent
      // btnQuality can never reach the throw, and any failure from here on reports the ID of the
      // view that is really missing.
      id = R.id.btnQueue;
      ImageView btnQueue = rootView.findViewById(id);
      if (btnQueue == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      ImageView btnRepeat = rootView.findViewById(id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btnShuffle;
      ImageView btnShuffle = rootView.findViewById(id);
      if (btnShuffle == null) {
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

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.closeAd;
      ImageView closeAd = rootView.findViewById(id);
      if (closeAd == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.popupContainer;
      FrameLayout popupContainer = rootView.findViewById(id);
      if (popupContainer == null) {
        break missingId;
      }

      id = R.id.queueContainer;
      FrameLayout queueContainer = rootView.findViewById(id);
      if (queueContainer == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvCurPos;
      TextView tvCurPos = rootView.findViewById(id);
      if (tvCurPos == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every required lookup has passed; a
      // root of another type throws ClassCastException at this point.
      return new LayoutPlayerContentBinding((ConstraintLayout) rootView, adView, btnBack, btnComment,
          btnDislike, btnLike, btnNext, btnOption, btnPlayPause, btnPrev, btnQuality, btnQueue,
          btnRepeat, btnShuffle, btnTimer, buffer, cardView, closeAd, imgCover, popupContainer,
          queueContainer, seekBar, tvCurPos, tvDuration, tvSubtitle, tvTimer, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the ID, so a missing closeAd yields a
    // message ending in ":id/closeAd"; an ID with no resource name makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException, so only handlers for that type or its supertypes catch
    // a layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
