/*
 * Gives typed access to the views of the row_mention layout: two nested LinearLayout containers, a
 * circular profile image and two text views. Both inflate overloads lead into bind, which checks
 * the five children in a fixed order and stops at the first one missing. It then throws a
 * NullPointerException with that child's resource name, so a holder exists only when all five were
 * found and the root is a LinearLayout.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowMentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerChat;

  @NonNull
  public final LinearLayout frameUsername;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtChatUser;

  @NonNull
  public final TextView txtChatUsername;

  /**
   * Reachable only through bind, which passes every argument after a successful lookup, so none of
   * the public fields is ever null.
   */
  private RowMentionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerChat, @NonNull LinearLayout frameUsername,
      @NonNull CircleImageView profileImage, @NonNull TextView txtChatUser,
      @NonNull TextView txtChatUsername) {
    this.rootView = rootView;
    this.containerChat = containerChat;
    this.frameUsername = frameUsername;
    this.profileImage = profileImage;
    this.txtChatUser = txtChatUser;
    this.txtChatUsername = txtChatUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView rather than by the inflater, so
    // the view is fully inflated before it joins the parent. The parent still supplies the layout
    // params type during inflation.
    View root = inflater.inflate(R.layout.row_mention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMentionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error message: when several children are absent, the first in
    // this sequence is reported. For example, with both frame_username and txt_chat_user missing,
    // the message names frame_username.
    missingId: {
      id = R.id.container_chat;
      LinearLayout containerChat = rootView.findViewById(id);
      if (containerChat == null) {
        break missingId;
      }

      id = R.id.frame_username;
      LinearLayout frameUsername = rootView.findViewById(id);
      if (frameUsername == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.txt_chat_user;
      TextView txtChatUser = rootView.findViewById(id);
      if (txtChatUser == null) {
        break missingId;
      }

      id = R.id.txt_chat_username;
      TextView txtChatUsername = rootView.findViewById(id);
      if (txtChatUsername == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout or this line throws
      // ClassCastException after all the lookups have succeeded.
      return new RowMentionBinding((LinearLayout) rootView, containerChat, frameUsername,
          profileImage, txtChatUser, txtChatUsername);
    }
    // This is reached only through a break, and id then names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
