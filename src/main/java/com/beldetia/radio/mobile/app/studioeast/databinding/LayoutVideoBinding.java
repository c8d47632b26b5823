/*
 * Gives typed references to the twenty-six child views of the layout_video layout, whose root must
 * be a ConstraintLayout. The inflate overloads load that layout and pass its root to bind, and
 * bind can also take a root inflated elsewhere. bind looks up each child by id in declaration
 * order and stops at the first one it cannot find, so one instance exists only when all twenty-six
 * were found. The private constructor then stores them in final public fields, and getRoot returns
 * the root for use as content or for adding to a parent.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts the given view to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCloseParticipants;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ProgressBar buffer;

  @NonNull
  public final ConstraintLayout containerParticipants;

  @NonNull
  public final LinearLayout containerPinnedChat;

  @NonNull
  public final ConstraintLayout controller;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id and callers get only
   * View methods.
   */
  @NonNull
  public final View dropColor;

  @NonNull
  public final MentionsEditText etChat;

  @NonNull
  public final LinearLayout frameChatBox;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgRadio;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ImageView noContent;

  @NonNull
  public final RelativeLayout notifyRestriction;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final RecyclerView rvAnn;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPinnedChat;

  /**
   * Parameters follow the field order, and many share a type, such as the five ImageView buttons,
   * so swapping two arguments in bind's call would still compile but bind the wrong views; the
   * signature and that call must change together.
   */
  private LayoutVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClose, @NonNull ImageView btnCloseParticipants,
      @NonNull ImageView btnFullScreen, @NonNull ImageView btnPlayPause,
      @NonNull ImageButton btnSend, @NonNull ProgressBar buffer,
      @NonNull ConstraintLayout containerParticipants, @NonNull LinearLayout containerPinnedChat,
      @NonNull ConstraintLayout controller, @NonNull View dropColor, @NonNull MentionsEditText etChat,
      @NonNull LinearLayout frameChatBox, @NonNull ImageView imgCover, @NonNull ImageView imgRadio,
      @NonNull FrameLayout loading, @NonNull ImageView noContent,
      @NonNull RelativeLayout notifyRestriction, @NonNull StyledPlayerView playerView,
      @NonNull RecyclerView rvAnn, @NonNull RecyclerView rvChat,
      @NonNull RecyclerView rvParticipants, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView tvCity, @NonNull TextView tvName, @NonNull TextView tvPinnedChat) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnCloseParticipants = btnCloseParticipants;
    this.btnFullScreen = btnFullScreen;
    this.btnPlayPause = btnPlayPause;
    this.btnSend = btnSend;
    this.buffer = buffer;
    this.containerParticipants = containerParticipants;
    this.containerPinnedChat = containerPinnedChat;
    this.controller = controller;
    this.dropColor = dropColor;
    this.etChat = etChat;
    this.frameChatBox = frameChatBox;
    this.imgCover = imgCover;
    this.imgRadio = imgRadio;
    this.loading = loading;
    this.noContent = noContent;
    this.notifyRestriction = notifyRestriction;
    this.playerView = playerView;
    this.rvAnn = rvAnn;
    this.rvChat = rvChat;
    this.rvParticipants = rvParticipants;
    this.titleContainer = titleContainer;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvPinnedChat = tvPinnedChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off even when a parent is given, so the inflater only uses the
    // parent for layout parameters; addView below does any attaching.
    View root = inflater.inflate(R.layout.layout_video, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findViewById returns its generic type, so the assignment casts the result; a view of an
      // unrelated class under this id throws ClassCastException rather than reaching the null
      // check.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCloseParticipants;
      ImageView btnCloseParticipants = rootView.findViewById(id);
      if (btnCloseParticipants == null) {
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

      id = R.id.btnSend;
      ImageButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.buffer;
      ProgressBar buffer = rootView.findViewById(id);
      if (buffer == null) {
        break missingId;
      }

      id = R.id.containerParticipants;
      ConstraintLayout containerParticipants = rootView.findViewById(id);
      if (containerParticipants == null) {
        break missingId;
      }

      id = R.id.containerPinnedChat;
      LinearLayout containerPinnedChat = rootView.findViewById(id);
      if (containerPinnedChat == null) {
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

      id = R.id.etChat;
      MentionsEditText etChat = rootView.findViewById(id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.frameChatBox;
      LinearLayout frameChatBox = rootView.findViewById(id);
      if (frameChatBox == null) {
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

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noContent;
      ImageView noContent = rootView.findViewById(id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.notifyRestriction;
      RelativeLayout notifyRestriction = rootView.findViewById(id);
      if (notifyRestriction == null) {
        break missingId;
      }

      // If several views in the hierarchy share one id, findViewById returns the first match of
      // its depth-first search, starting with rootView itself, and that view is the one bound.
      id = R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rvAnn;
      RecyclerView rvAnn = rootView.findViewById(id);
      if (rvAnn == null) {
        break missingId;
      }

      // For example, if only rvChat is absent, the twenty earlier lookups succeed and the block is
      // left here with id set to R.id.rvChat.
      id = R.id.rvChat;
      RecyclerView rvChat = rootView.findViewById(id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rvParticipants;
      RecyclerView rvParticipants = rootView.findViewById(id);
      if (rvParticipants == null) {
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

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPinnedChat;
      TextView tvPinnedChat = rootView.findViewById(id);
      if (tvPinnedChat == null) {
        break missingId;
      }

      // The root is cast only after all twenty-six lookups have passed, so a root that is not a
      // ConstraintLayout fails with ClassCastException, and only when every id is present.
      return new LayoutVideoBinding((ConstraintLayout) rootView, btnBack, btnClose,
          btnCloseParticipants, btnFullScreen, btnPlayPause, btnSend, buffer, containerParticipants,
          containerPinnedChat, controller, dropColor, etChat, frameChatBox, imgCover, imgRadio,
          loading, noContent, notifyRestriction, playerView, rvAnn, rvChat, rvParticipants,
          titleContainer, tvCity, tvName, tvPinnedChat);
    }
    // Reads the id left by the last assignment before the break, so the name always matches the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the resource name, so an absent id in layout_video
    // fails at bind time rather than at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
