/*
 * Binds the row_chat layout, a ConstraintLayout row holding image views, linear containers, a
 * progress bar, a circular profile image and several text views. inflate builds the tree and
 * passes its root to bind. bind looks up thirteen views by ID, in a fixed order, into final fields
 * and throws on the first one absent. containerChat is not looked up: it is the root itself, so it
 * and getRoot return the same object. The content view is typed as the app's ExpandableTextView,
 * so its ID must name a view of that class.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.view.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Built only by bind; all fields point into the single tree rooted at rootView, so holding a
 * binding keeps that whole tree reachable.
 */
public final class RowChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnChatChecklist;

  @NonNull
  public final ImageView btnChatReload;

  @NonNull
  public final ImageView btnMore;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout containerChat;

  @NonNull
  public final LinearLayout containerDate;

  @NonNull
  public final LinearLayout containerUsername;

  @NonNull
  public final LinearLayout frameUsername;

  @NonNull
  public final ProgressBar loadingChatSending;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ExpandableTextView txtChatContent;

  @NonNull
  public final TextView txtChatUser;

  @NonNull
  public final TextView txtChatUsername;

  @NonNull
  public final TextView txtReply;

  private RowChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnChatChecklist,
      @NonNull ImageView btnChatReload, @NonNull ImageView btnMore,
      @NonNull ConstraintLayout containerChat, @NonNull LinearLayout containerDate,
      @NonNull LinearLayout containerUsername, @NonNull LinearLayout frameUsername,
      @NonNull ProgressBar loadingChatSending, @NonNull CircleImageView profileImage,
      @NonNull TextView tvDate, @NonNull ExpandableTextView txtChatContent,
      @NonNull TextView txtChatUser, @NonNull TextView txtChatUsername, @NonNull TextView txtReply) {
    this.rootView = rootView;
    this.btnChatChecklist = btnChatChecklist;
    this.btnChatReload = btnChatReload;
    this.btnMore = btnMore;
    this.containerChat = containerChat;
    this.containerDate = containerDate;
    this.containerUsername = containerUsername;
    this.frameUsername = frameUsername;
    this.loadingChatSending = loadingChatSending;
    this.profileImage = profileImage;
    this.tvDate = tvDate;
    this.txtChatContent = txtChatContent;
    this.txtChatUser = txtChatUser;
    this.txtChatUsername = txtChatUsername;
    this.txtReply = txtReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the row root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked, so inflate returns the row root rather
    // than the parent; the parent still shapes the root's layout params. addView below then needs
    // a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.row_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here first, so after any break the variable names the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.btn_chat_checklist;
      ImageView btnChatChecklist = rootView.findViewById(id);
      if (btnChatChecklist == null) {
        break missingId;
      }

      id = R.id.btn_chat_reload;
      ImageView btnChatReload = rootView.findViewById(id);
      if (btnChatReload == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      // Reusing the root skips a lookup; the cast assumes row_chat's root is a ConstraintLayout
      // and raises ClassCastException otherwise.
      ConstraintLayout containerChat = (ConstraintLayout) rootView;

      id = R.id.container_date;
      LinearLayout containerDate = rootView.findViewById(id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.container_username;
      LinearLayout containerUsername = rootView.findViewById(id);
      if (containerUsername == null) {
        break missingId;
      }

      id = R.id.frame_username;
      LinearLayout frameUsername = rootView.findViewById(id);
      if (frameUsername == null) {
        break missingId;
      }

      id = R.id.loading_chat_sending;
      ProgressBar loadingChatSending = rootView.findViewById(id);
      if (loadingChatSending == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.txt_chat_content;
      // The assignment casts the found view to ExpandableTextView. A view of another class under
      // this ID therefore raises ClassCastException rather than the missing-view error below.
      ExpandableTextView txtChatContent = rootView.findViewById(id);
      if (txtChatContent == null) {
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

      id = R.id.txt_reply;
      TextView txtReply = rootView.findViewById(id);
      if (txtReply == null) {
        break missingId;
      }

      return new RowChatBinding((ConstraintLayout) rootView, btnChatChecklist, btnChatReload,
          btnMore, containerChat, containerDate, containerUsername, frameUsername,
          loadingChatSending, profileImage, tvDate, txtChatContent, txtChatUser, txtChatUsername,
          txtReply);
    }
    // Converts the numeric ID to its full package:id/name resource name; throwing here means no
    // half-bound instance is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
