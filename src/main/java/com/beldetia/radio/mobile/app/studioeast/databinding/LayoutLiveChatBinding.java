/*
 * Wraps the live chat layout, whose root is a ConstraintLayout, and exposes its announcement, chat
 * and participant lists, message input, buttons, and loading, empty-state and restriction views as
 * typed final fields. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each view by its camel-case id and constructs the binding only if all are present. A
 * missing view ends binding with a NullPointerException naming the first absent id in lookup
 * order. Unlike the chat layout binding, no public field refers to the root itself.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutLiveChatBinding implements ViewBinding {
  /**
   * No public field duplicates the root, so callers reach the container only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAnnouncer;

  @NonNull
  public final ImageView btnCloseParticipants;

  @NonNull
  public final ImageView btnHideAnnouncer;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ConstraintLayout containerParticipants;

  @NonNull
  public final ConstraintLayout containerPinnedChat;

  /**
   * A mentions-capable EditText from the spyglass library. The view at etChat must be that type,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MentionsEditText etChat;

  @NonNull
  public final LinearLayout frameChatBox;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ImageView noContent;

  @NonNull
  public final RelativeLayout notifyRestriction;

  @NonNull
  public final RecyclerView rvAnn;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final TextView tvPinnedChat;

  /**
   * Stores references only. Callers cannot build an instance directly, so every instance has
   * passed bind's null checks.
   */
  private LayoutLiveChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAnnouncer,
      @NonNull ImageView btnCloseParticipants, @NonNull ImageView btnHideAnnouncer,
      @NonNull ImageButton btnSend, @NonNull ConstraintLayout containerParticipants,
      @NonNull ConstraintLayout containerPinnedChat, @NonNull MentionsEditText etChat,
      @NonNull LinearLayout frameChatBox, @NonNull FrameLayout loading, @NonNull ImageView noContent,
      @NonNull RelativeLayout notifyRestriction, @NonNull RecyclerView rvAnn,
      @NonNull RecyclerView rvChat, @NonNull RecyclerView rvParticipants,
      @NonNull TextView tvPinnedChat) {
    this.rootView = rootView;
    this.btnAnnouncer = btnAnnouncer;
    this.btnCloseParticipants = btnCloseParticipants;
    this.btnHideAnnouncer = btnHideAnnouncer;
    this.btnSend = btnSend;
    this.containerParticipants = containerParticipants;
    this.containerPinnedChat = containerPinnedChat;
    this.etChat = etChat;
    this.frameChatBox = frameChatBox;
    this.loading = loading;
    this.noContent = noContent;
    this.notifyRestriction = notifyRestriction;
    this.rvAnn = rvAnn;
    this.rvChat = rvChat;
    this.rvParticipants = rvParticipants;
    this.tvPinnedChat = tvPinnedChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get matching layout parameters, but attaches manually below. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A lookup that returns null breaks out of this block with id still set to the failing
    // resource, so the error below can name it. Lookups after a failure are skipped.
    missingId: {
      id = R.id.btnAnnouncer;
      ImageView btnAnnouncer = rootView.findViewById(id);
      if (btnAnnouncer == null) {
        break missingId;
      }

      id = R.id.btnCloseParticipants;
      ImageView btnCloseParticipants = rootView.findViewById(id);
      if (btnCloseParticipants == null) {
        break missingId;
      }

      id = R.id.btnHideAnnouncer;
      ImageView btnHideAnnouncer = rootView.findViewById(id);
      if (btnHideAnnouncer == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.containerParticipants;
      ConstraintLayout containerParticipants = rootView.findViewById(id);
      if (containerParticipants == null) {
        break missingId;
      }

      id = R.id.containerPinnedChat;
      ConstraintLayout containerPinnedChat = rootView.findViewById(id);
      if (containerPinnedChat == null) {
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

      id = R.id.rvAnn;
      RecyclerView rvAnn = rootView.findViewById(id);
      if (rvAnn == null) {
        break missingId;
      }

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

      id = R.id.tvPinnedChat;
      TextView tvPinnedChat = rootView.findViewById(id);
      if (tvPinnedChat == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException, even when every child was found.
      return new LayoutLiveChatBinding((ConstraintLayout) rootView, btnAnnouncer,
          btnCloseParticipants, btnHideAnnouncer, btnSend, containerParticipants,
          containerPinnedChat, etChat, frameChatBox, loading, noContent, notifyRestriction, rvAnn,
          rvChat, rvParticipants, tvPinnedChat);
    }
    // Example: if only rvParticipants is missing, the thirteen earlier lookups succeed and id is
    // left at R.id.rvParticipants. The message then ends with that id's resolved name, of the form
    // package:id/rvParticipants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
