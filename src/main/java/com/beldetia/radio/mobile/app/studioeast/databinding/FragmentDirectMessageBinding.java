/*
 * Binds the fragment_direct_message layout, giving typed access to its send button, text field,
 * chat box container and message list. The one-argument inflate defers to the three-argument one,
 * which inflates, optionally attaches, then calls bind. bind checks all four ids before
 * constructing the object, so callers receive either a fully populated binding or an exception.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentDirectMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSendChat;

  @NonNull
  public final EditText etFieldChat;

  @NonNull
  public final LinearLayout frameChatBox;

  @NonNull
  public final RecyclerView rvChat;

  private FragmentDirectMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSendChat, @NonNull EditText etFieldChat,
      @NonNull LinearLayout frameChatBox, @NonNull RecyclerView rvChat) {
    this.rootView = rootView;
    this.btnSendChat = btnSendChat;
    this.etFieldChat = etFieldChat;
    this.frameChatBox = frameChatBox;
    this.rvChat = rvChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_direct_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_send_chat;
      ImageButton btnSendChat = rootView.findViewById(id);
      if (btnSendChat == null) {
        break missingId;
      }

      id = R.id.et_field_chat;
      EditText etFieldChat = rootView.findViewById(id);
      if (etFieldChat == null) {
        break missingId;
      }

      id = R.id.frame_chat_box;
      LinearLayout frameChatBox = rootView.findViewById(id);
      if (frameChatBox == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = rootView.findViewById(id);
      if (rvChat == null) {
        break missingId;
      }

      return new FragmentDirectMessageBinding((ConstraintLayout) rootView, btnSendChat, etFieldChat,
          frameChatBox, rvChat);
    }
    // Resolves the failing id to its resource name so the message shows a readable name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
