/*
 * Binds the sliding chat panel's layout to twelve typed fields: send and program buttons, the chat
 * input with mention support, containers for participants and the pinned message, and three lists.
 * The inflate methods create the tree and pass its root to bind. bind looks up eleven children by
 * ID, and it takes the chat background from the root itself instead of searching for it. A binding
 * is returned only when every lookup succeeds, and otherwise an exception names the first missing
 * ID.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutSlideChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSendChat;

  @NonNull
  public final ImageButton btnSliderProgram;

  /**
   * Holds the same object as the private root, so changes made through this field affect getRoot's
   * view as well.
   */
  @NonNull
  public final RelativeLayout chatBackground;

  @NonNull
  public final ConstraintLayout containerParticipants;

  @NonNull
  public final LinearLayout containerPinnedChat;

  @NonNull
  public final MentionsEditText etFieldChat;

  @NonNull
  public final LinearLayout frameChatBox;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final RecyclerView rvAnn;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final TextView tvPinnedChat;

  /**
   * Private, so every instance comes from bind. chatBackground and rootView arrive as the same
   * reference, and all fields are final.
   */
  private LayoutSlideChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSendChat, @NonNull ImageButton btnSliderProgram,
      @NonNull RelativeLayout chatBackground,
      @NonNull ConstraintLayout containerParticipants,
      @NonNull LinearLayout containerPinnedChat, @NonNull MentionsEditText etFieldChat,
      @NonNull LinearLayout frameChatBox, @NonNull ImageView icClose,
      @NonNull RecyclerView rvAnn, @NonNull RecyclerView rvChat,
      @NonNull RecyclerView rvParticipants, @NonNull TextView tvPinnedChat) {
    this.rootView = rootView;
    this.btnSendChat = btnSendChat;
    this.btnSliderProgram = btnSliderProgram;
    this.chatBackground = chatBackground;
    this.containerParticipants = containerParticipants;
    this.containerPinnedChat = containerPinnedChat;
    this.etFieldChat = etFieldChat;
    this.frameChatBox = frameChatBox;
    this.icClose = icClose;
    this.rvAnn = rvAnn;
    this.rvChat = rvChat;
    this.rvParticipants = rvParticipants;
    this.tvPinnedChat = tvPinnedChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlideChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params, so the caller adds
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params. The explicit addView attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_slide_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideChatBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // These IDs use underscore-separated resource names, while the fields are camel case. A null
    // lookup breaks to the error path, with id holding the ID that was not found.
    missingId: {
      id = R.id.btn_send_chat;
      ImageButton btnSendChat = rootView.findViewById(id);
      if (btnSendChat == null) {
        break missingId;
      }

      id = R.id.btn_slider_program;
      ImageButton btnSliderProgram = rootView.findViewById(id);
      if (btnSliderProgram == null) {
        break missingId;
      }

      // The chat background is the root view itself.
      RelativeLayout chatBackground = (RelativeLayout) rootView;

      // id is not updated for chatBackground, so a missing view reported from here on is never
      // confused with the root. For example, if rv_ann is missing, id holds rv_ann's ID, and
      // rv_chat and the later views are never searched.
      id = R.id.container_participants;
      ConstraintLayout containerParticipants = rootView.findViewById(id);
      if (containerParticipants == null) {
        break missingId;
      }

      id = R.id.container_pinned_chat;
      LinearLayout containerPinnedChat = rootView.findViewById(id);
      if (containerPinnedChat == null) {
        break missingId;
      }

      id = R.id.et_field_chat;
      MentionsEditText etFieldChat = rootView.findViewById(id);
      if (etFieldChat == null) {
        break missingId;
      }

      id = R.id.frame_chat_box;
      LinearLayout frameChatBox = rootView.findViewById(id);
      if (frameChatBox == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.rv_ann;
      RecyclerView rvAnn = rootView.findViewById(id);
      if (rvAnn == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = rootView.findViewById(id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rv_participants;
      RecyclerView rvParticipants = rootView.findViewById(id);
      if (rvParticipants == null) {
        break missingId;
      }

      id = R.id.tv_pinned_chat;
      TextView tvPinnedChat = rootView.findViewById(id);
      if (tvPinnedChat == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout for the second time here. A non-RelativeLayout root
      // would already have thrown ClassCastException at the chatBackground cast, before
      // container_participants was searched.
      return new LayoutSlideChatBinding((RelativeLayout) rootView, btnSendChat, btnSliderProgram,
          chatBackground, containerParticipants, containerPinnedChat, etFieldChat, frameChatBox,
          icClose, rvAnn, rvChat, rvParticipants, tvPinnedChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
