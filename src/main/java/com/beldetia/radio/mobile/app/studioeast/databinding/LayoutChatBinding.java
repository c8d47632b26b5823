/*
 * Wraps the inflated chat layout, whose root is a RelativeLayout, and exposes its player controls,
 * chat input, lists, header and video views as typed final fields. Callers either inflate the
 * layout through one of the inflate overloads or hand an already inflated root to bind. Both paths
 * end in bind, which looks each view up by id and calls the private constructor only after every
 * lookup has succeeded. A missing view stops binding with a NullPointerException naming the first
 * absent id, so a returned binding always has every field set. The root itself is also published
 * as viewColorPlayer.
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

import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutChatBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. The same object is also published as
   * viewColorPlayer, because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout actionbarChat;

  @NonNull
  public final ImageView bgChat;

  @NonNull
  public final ImageView btnMinimizeChat;

  @NonNull
  public final ImageButton btnNextChat;

  @NonNull
  public final ImageButton btnPlayChat;

  @NonNull
  public final ImageButton btnPrevChat;

  @NonNull
  public final ImageButton btnRundownChat;

  @NonNull
  public final ImageButton btnSendChat;

  @NonNull
  public final ImageButton btnShareChat;

  @NonNull
  public final ImageButton btnVideo;

  @NonNull
  public final ConstraintLayout containerParticipants;

  @NonNull
  public final LinearLayout containerPinnedChat;

  @NonNull
  public final LinearLayout containerPlay;

  @NonNull
  public final LinearLayout containerRadioName;

  /**
   * The input is the spyglass mentions widget rather than a plain EditText. The view at
   * et_field_chat must be that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MentionsEditText etFieldChat;

  @NonNull
  public final LinearLayout frameChatBox;

  @NonNull
  public final LinearLayout headerChat;

  @NonNull
  public final View headerEmpty;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgChatVertical;

  @NonNull
  public final ImageView imgCoverChat;

  @NonNull
  public final ProgressBar loadingChatPlayer;

  @NonNull
  public final RecyclerView rvAnn;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final View separatorActionbar;

  @NonNull
  public final TextView tvPinnedChat;

  @NonNull
  public final TextView txtChatOnline;

  @NonNull
  public final TextView txtChatSubtitle;

  @NonNull
  public final TextView txtChatTitle;

  @NonNull
  public final TextView txtViewOpenApp;

  @NonNull
  public final TextView txtViewWebChat;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final FrameLayout videoView;

  /**
   * This view is not found by id. bind assigns the root RelativeLayout here, so changing this
   * view's background or visibility changes the whole layout.
   */
  @NonNull
  public final RelativeLayout viewColorPlayer;

  @NonNull
  public final LinearLayout viewOptionalChat;

  /**
   * Private, so instances come only from bind once every lookup has succeeded. The constructor
   * only stores references and does no checking of its own.
   */
  private LayoutChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout actionbarChat, @NonNull ImageView bgChat,
      @NonNull ImageView btnMinimizeChat, @NonNull ImageButton btnNextChat,
      @NonNull ImageButton btnPlayChat, @NonNull ImageButton btnPrevChat,
      @NonNull ImageButton btnRundownChat, @NonNull ImageButton btnSendChat,
      @NonNull ImageButton btnShareChat, @NonNull ImageButton btnVideo,
      @NonNull ConstraintLayout containerParticipants, @NonNull LinearLayout containerPinnedChat,
      @NonNull LinearLayout containerPlay, @NonNull LinearLayout containerRadioName,
      @NonNull MentionsEditText etFieldChat, @NonNull LinearLayout frameChatBox,
      @NonNull LinearLayout headerChat, @NonNull View headerEmpty, @NonNull ImageView icClose,
      @NonNull ImageView imgChatVertical, @NonNull ImageView imgCoverChat,
      @NonNull ProgressBar loadingChatPlayer, @NonNull RecyclerView rvAnn,
      @NonNull RecyclerView rvChat, @NonNull RecyclerView rvParticipants,
      @NonNull View separatorActionbar, @NonNull TextView tvPinnedChat,
      @NonNull TextView txtChatOnline, @NonNull TextView txtChatSubtitle,
      @NonNull TextView txtChatTitle, @NonNull TextView txtViewOpenApp,
      @NonNull TextView txtViewWebChat, @NonNull ConstraintLayout videoContainer,
      @NonNull FrameLayout videoView, @NonNull RelativeLayout viewColorPlayer,
      @NonNull LinearLayout viewOptionalChat) {
    this.rootView = rootView;
    this.actionbarChat = actionbarChat;
    this.bgChat = bgChat;
    this.btnMinimizeChat = btnMinimizeChat;
    this.btnNextChat = btnNextChat;
    this.btnPlayChat = btnPlayChat;
    this.btnPrevChat = btnPrevChat;
    this.btnRundownChat = btnRundownChat;
    this.btnSendChat = btnSendChat;
    this.btnShareChat = btnShareChat;
    this.btnVideo = btnVideo;
    this.containerParticipants = containerParticipants;
    this.containerPinnedChat = containerPinnedChat;
    this.containerPlay = containerPlay;
    this.containerRadioName = containerRadioName;
    this.etFieldChat = etFieldChat;
    this.frameChatBox = frameChatBox;
    this.headerChat = headerChat;
    this.headerEmpty = headerEmpty;
    this.icClose = icClose;
    this.imgChatVertical = imgChatVertical;
    this.imgCoverChat = imgCoverChat;
    this.loadingChatPlayer = loadingChatPlayer;
    this.rvAnn = rvAnn;
    this.rvChat = rvChat;
    this.rvParticipants = rvParticipants;
    this.separatorActionbar = separatorActionbar;
    this.tvPinnedChat = tvPinnedChat;
    this.txtChatOnline = txtChatOnline;
    this.txtChatSubtitle = txtChatSubtitle;
    this.txtChatTitle = txtChatTitle;
    this.txtViewOpenApp = txtViewOpenApp;
    this.txtViewWebChat = txtViewWebChat;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.viewColorPlayer = viewColorPlayer;
    this.viewOptionalChat = viewOptionalChat;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast. This is the view to pass to setContentView or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached. The caller must add getRoot() somewhere for it to be shown.
   */
  @NonNull
  public static LayoutChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // for the parent's type without attaching. It also makes inflate return the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_chat, parent, false);
    // Attaching is done by hand afterwards. parent must be non-null whenever attachToParent is
    // true, or addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, including one inflated elsewhere. findViewById
   * searches the root and its descendants, so ids nested at any depth are found. The root must be
   * a RelativeLayout, or the casts near the end throw ClassCastException.
   */
  @NonNull
  public static LayoutChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block lets a failed lookup jump straight to the error path below, with id still
    // holding the failing resource, without a flag or nested ifs. Lookups run in a fixed order, so
    // when several views are missing only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.actionbar_chat;
      ConstraintLayout actionbarChat = rootView.findViewById(id);
      if (actionbarChat == null) {
        break missingId;
      }

      id = R.id.bg_chat;
      ImageView bgChat = rootView.findViewById(id);
      if (bgChat == null) {
        break missingId;
      }

      id = R.id.btn_minimize_chat;
      ImageView btnMinimizeChat = rootView.findViewById(id);
      if (btnMinimizeChat == null) {
        break missingId;
      }

      id = R.id.btn_next_chat;
      ImageButton btnNextChat = rootView.findViewById(id);
      if (btnNextChat == null) {
        break missingId;
      }

      id = R.id.btn_play_chat;
      ImageButton btnPlayChat = rootView.findViewById(id);
      if (btnPlayChat == null) {
        break missingId;
      }

      id = R.id.btn_prev_chat;
      ImageButton btnPrevChat = rootView.findViewById(id);
      if (btnPrevChat == null) {
        break missingId;
      }

      id = R.id.btn_rundown_chat;
      ImageButton btnRundownChat = rootView.findViewById(id);
      if (btnRundownChat == null) {
        break missingId;
      }

      id = R.id.btn_send_chat;
      ImageButton btnSendChat = rootView.findViewById(id);
      if (btnSendChat == null) {
        break missingId;
      }

      id = R.id.btn_share_chat;
      ImageButton btnShareChat = rootView.findViewById(id);
      if (btnShareChat == null) {
        break missingId;
      }

      id = R.id.btn_video;
      ImageButton btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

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

      id = R.id.container_play;
      LinearLayout containerPlay = rootView.findViewById(id);
      if (containerPlay == null) {
        break missingId;
      }

      id = R.id.container_radio_name;
      LinearLayout containerRadioName = rootView.findViewById(id);
      if (containerRadioName == null) {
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

      id = R.id.header_chat;
      LinearLayout headerChat = rootView.findViewById(id);
      if (headerChat == null) {
        break missingId;
      }

      id = R.id.header_empty;
      View headerEmpty = rootView.findViewById(id);
      if (headerEmpty == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img_chat_vertical;
      ImageView imgChatVertical = rootView.findViewById(id);
      if (imgChatVertical == null) {
        break missingId;
      }

      id = R.id.img_cover_chat;
      ImageView imgCoverChat = rootView.findViewById(id);
      if (imgCoverChat == null) {
        break missingId;
      }

      id = R.id.loading_chat_player;
      ProgressBar loadingChatPlayer = rootView.findViewById(id);
      if (loadingChatPlayer == null) {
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

      id = R.id.separator_actionbar;
      View separatorActionbar = rootView.findViewById(id);
      if (separatorActionbar == null) {
        break missingId;
      }

      id = R.id.tv_pinned_chat;
      TextView tvPinnedChat = rootView.findViewById(id);
      if (tvPinnedChat == null) {
        break missingId;
      }

      id = R.id.txt_chat_online;
      TextView txtChatOnline = rootView.findViewById(id);
      if (txtChatOnline == null) {
        break missingId;
      }

      id = R.id.txt_chat_subtitle;
      TextView txtChatSubtitle = rootView.findViewById(id);
      if (txtChatSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_chat_title;
      TextView txtChatTitle = rootView.findViewById(id);
      if (txtChatTitle == null) {
        break missingId;
      }

      id = R.id.txt_view_open_app;
      TextView txtViewOpenApp = rootView.findViewById(id);
      if (txtViewOpenApp == null) {
        break missingId;
      }

      id = R.id.txt_view_web_chat;
      TextView txtViewWebChat = rootView.findViewById(id);
      if (txtViewWebChat == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      FrameLayout videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so no null check is needed here. The same cast
      // is repeated for the constructor's first argument.
      RelativeLayout viewColorPlayer = (RelativeLayout) rootView;

      id = R.id.viewOptionalChat;
      LinearLayout viewOptionalChat = rootView.findViewById(id);
      if (viewOptionalChat == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, which is what lets every field carry
      // @NonNull.
      return new LayoutChatBinding((RelativeLayout) rootView, actionbarChat, bgChat, btnMinimizeChat,
          btnNextChat, btnPlayChat, btnPrevChat, btnRundownChat, btnSendChat, btnShareChat,
          btnVideo, containerParticipants, containerPinnedChat, containerPlay, containerRadioName,
          etFieldChat, frameChatBox, headerChat, headerEmpty, icClose, imgChatVertical,
          imgCoverChat, loadingChatPlayer, rvAnn, rvChat, rvParticipants, separatorActionbar,
          tvPinnedChat, txtChatOnline, txtChatSubtitle, txtChatTitle, txtViewOpenApp,
          txtViewWebChat, videoContainer, videoView, viewColorPlayer, viewOptionalChat);
    }
    // Reached only after a break. For example, if bg_chat is absent, actionbar_chat is found, id
    // is set to R.id.bg_chat, the lookup returns null and control lands here. getResourceName
    // turns that int into a name of the form package:id/bg_chat, which is appended to the message.
    // getResourceName throws Resources.NotFoundException if the id is unknown to the view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
