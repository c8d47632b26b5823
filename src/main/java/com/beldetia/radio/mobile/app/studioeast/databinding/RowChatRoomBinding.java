/*
 * Binds the row_chat_room layout. inflate builds the ConstraintLayout-rooted tree, and bind looks
 * up six children by ID into final fields: two circular images, three text views and a plain View.
 * The lookups run in field order and stop at the first ID not found. That ID is reported by name
 * in a NullPointerException.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so bind is the only way to get an instance, and it never passes a
 * null view.
 */
public final class RowChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgProfile;

  /**
   * Typed only as View, so any view class under layout_separator passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View layoutSeparator;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CircleImageView viewUnread;

  private RowChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgProfile, @NonNull View layoutSeparator, @NonNull TextView tvDate,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull CircleImageView viewUnread) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.layoutSeparator = layoutSeparator;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params reach the root and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the row root; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatRoomBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.img_profile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_separator;
      View layoutSeparator = rootView.findViewById(id);
      if (layoutSeparator == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Looked up as R.id.viewUnread, unlike the snake_case IDs above, so the layout must use that
      // exact name.
      id = R.id.viewUnread;
      CircleImageView viewUnread = rootView.findViewById(id);
      if (viewUnread == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type raises
      // ClassCastException.
      return new RowChatRoomBinding((ConstraintLayout) rootView, imgProfile, layoutSeparator, tvDate,
          tvMessage, tvName, viewUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
