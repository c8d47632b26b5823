/*
 * Gives typed access to the views of R.layout.layout_player so callers reach each control without
 * looking it up again. Either inflate overload builds the layout and passes its root to bind,
 * which finds every required view by ID under that root and then hands them all to the private
 * constructor. If any of them is absent, bind throws a NullPointerException that names it instead
 * of returning a partial binding. All fields are final and set once, and getRoot returns the
 * RelativeLayout at the top of the tree, which is the same object exposed as layoutPlayer.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutPlayerBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; bind casts the view it is given to RelativeLayout, so a tree
   * with any other root type fails with ClassCastException instead of building a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final ImageView btnMinimize;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final ImageView btnQueue;

  @NonNull
  public final ImageView btnRepeat;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnShuffle;

  @NonNull
  public final ProgressBar buffer;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout layoutControl;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot always
   * refer to the same object.
   */
  @NonNull
  public final RelativeLayout layoutPlayer;

  @NonNull
  public final RelativeLayout notifyFree;

  @NonNull
  public final FrameLayout queueContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textTimeCurrent;

  @NonNull
  public final TextView textTimeFull;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind after every lookup has returned non-null, so each non-null
   * field really holds a view from the same tree and never changes afterwards.
   */
  private LayoutPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnComment,
      @NonNull ImageView btnMinimize, @NonNull ImageView btnNext, @NonNull ImageView btnOption,
      @NonNull ImageView btnPlayPause, @NonNull ImageView btnPrev, @NonNull ImageView btnQueue,
      @NonNull ImageView btnRepeat, @NonNull ImageView btnShare, @NonNull ImageView btnShuffle,
      @NonNull ProgressBar buffer, @NonNull ImageView imgCover, @NonNull LinearLayout layoutControl,
      @NonNull RelativeLayout layoutPlayer, @NonNull RelativeLayout notifyFree,
      @NonNull FrameLayout queueContainer, @NonNull SeekBar seekBar,
      @NonNull TextView textTimeCurrent, @NonNull TextView textTimeFull,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitle2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnMinimize = btnMinimize;
    this.btnNext = btnNext;
    this.btnOption = btnOption;
    this.btnPlayPause = btnPlayPause;
    this.btnPrev = btnPrev;
    this.btnQueue = btnQueue;
    this.btnRepeat = btnRepeat;
    this.btnShare = btnShare;
    this.btnShuffle = btnShuffle;
    this.buffer = buffer;
    this.imgCover = imgCover;
    this.layoutControl = layoutControl;
    this.layoutPlayer = layoutPlayer;
    this.notifyFree = notifyFree;
    this.queueContainer = queueContainer;
    this.seekBar = seekBar;
    this.textTimeCurrent = textTimeCurrent;
    this.textTimeFull = textTimeFull;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped and the returned view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent still supplies layout params, but
    // inflate would return the parent instead of the layout's root if asked to attach, and bind
    // must receive the root.
    View root = inflater.inflate(R.layout.layout_player, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID kept in "id" for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first in this order
    // is reported. findViewById searches rootView and all its descendants, and the assignment
    // casts the result, so a view with the right ID but another widget type fails with
    // ClassCastException rather than with the missing-view error.
    missingId: {
      id = R.id.btnComment;
      ImageView btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_minimize;
      ImageView btnMinimize = rootView.findViewById(id);
      if (btnMinimize == null) {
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

      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShuffle;
      ImageView btnShuffle = rootView.findViewById(id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.buffer;
      ProgressBar buffer = rootView.findViewById(id);
      if (buffer == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.layout_control;
      LinearLayout layoutControl = rootView.findViewById(id);
      if (layoutControl == null) {
        break missingId;
      }

      // The cast happens only after the lookups above have passed; a root that is not a
      // RelativeLayout throws ClassCastException at this point rather than the missing-view error.
      RelativeLayout layoutPlayer = (RelativeLayout) rootView;

      id = R.id.notify_free;
      RelativeLayout notifyFree = rootView.findViewById(id);
      if (notifyFree == null) {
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

      id = R.id.text_time_current;
      TextView textTimeCurrent = rootView.findViewById(id);
      if (textTimeCurrent == null) {
        break missingId;
      }

      id = R.id.text_time_full;
      TextView textTimeFull = rootView.findViewById(id);
      if (textTimeFull == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      TextView tvSubtitle2 = rootView.findViewById(id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPlayerBinding((RelativeLayout) rootView, btnComment, btnMinimize, btnNext,
          btnOption, btnPlayPause, btnPrev, btnQueue, btnRepeat, btnShare, btnShuffle, buffer,
          imgCover, layoutControl, layoutPlayer, notifyFree, queueContainer, seekBar,
          textTimeCurrent, textTimeFull, tvSubtitle, tvSubtitle2, tvTitle);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so a missing btn_minimize
    // yields a message ending in ":id/btn_minimize"; it throws Resources.NotFoundException if the
    // ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, so a caller that catches only other
    // exception types won't intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
