/*
 * Holds the views of the row_follower layout: a LinearLayout root also exposed as container, a
 * circular profile image, name and caption TextViews, and separate follow and unfollow Buttons.
 * The inflate overloads inflate row_follower and hand the root to bind. bind looks up five
 * children by id and throws a NullPointerException naming the first missing one, so callers never
 * get a binding with a null field.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowFollowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnFollow and btnUnfollow are two distinct Buttons, each found by its own id, so each can be
   * shown, hidden or wired on its own.
   */
  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnUnfollow;

  /**
   * Same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvName;

  private RowFollowerBinding(@NonNull LinearLayout rootView, @NonNull Button btnFollow,
      @NonNull Button btnUnfollow, @NonNull LinearLayout container,
      @NonNull CircleImageView imgProfile, @NonNull TextView tvCaption, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnUnfollow = btnUnfollow;
    this.container = container;
    this.imgProfile = imgProfile;
    this.tvCaption = tvCaption;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params for that parent.
    // addView then attaches it only when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFollowerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_follow;
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_unfollow;
      Button btnUnfollow = rootView.findViewById(id);
      if (btnUnfollow == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of the wrong type throws ClassCastException
      // only after btn_follow and btn_unfollow have been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img_profile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = rootView.findViewById(id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new RowFollowerBinding((LinearLayout) rootView, btnFollow, btnUnfollow, container,
          imgProfile, tvCaption, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
