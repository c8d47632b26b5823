/*
 * Binds the navigation header layout to eleven typed view fields: ten found by id under a
 * RelativeLayout root, and layoutHeader, which is the root itself. inflate builds the view tree
 * from the layout resource and hands it to bind. bind resolves the ids in a fixed order and either
 * constructs the binding or throws, naming the first id it could not find. The references are
 * final and fixed once bind returns.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutNavigationHeaderBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. It is the same object as
   * layoutHeader.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every lookup in this file, the field is camelCase while its layout id is snake case (here
   * R.id.btn_user_setting). Renaming one does not rename the other.
   */
  @NonNull
  public final ImageView btnUserSetting;

  @NonNull
  public final ImageView imgHeader;

  /**
   * The view under R.id.img_profile must be a CircleImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final RelativeLayout itemsNavHeader;

  @NonNull
  public final LinearLayout layoutFollower;

  /**
   * Typed as plain View, so any view kind with R.id.layout_gradient satisfies the lookup.
   */
  @NonNull
  public final View layoutGradient;

  /**
   * Not looked up by id. bind sets it to the root view, so it duplicates getRoot under a public
   * field.
   */
  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final TextView tvFollower;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsername;

  /**
   * bind is the only caller, and only after all ten lookups returned non-null.
   */
  private LayoutNavigationHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnUserSetting, @NonNull ImageView imgHeader,
      @NonNull CircleImageView imgProfile, @NonNull RelativeLayout itemsNavHeader,
      @NonNull LinearLayout layoutFollower, @NonNull View layoutGradient,
      @NonNull RelativeLayout layoutHeader, @NonNull TextView tvFollower,
      @NonNull TextView tvFollowing, @NonNull TextView tvName, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnUserSetting = btnUserSetting;
    this.imgHeader = imgHeader;
    this.imgProfile = imgProfile;
    this.itemsNavHeader = itemsNavHeader;
    this.layoutFollower = layoutFollower;
    this.layoutGradient = layoutGradient;
    this.layoutHeader = layoutHeader;
    this.tvFollower = tvFollower;
    this.tvFollowing = tvFollowing;
    this.tvName = tvName;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, which bind needs. The parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_navigation_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException. The view is
      // added before bind, so a failing bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_user_setting;
      ImageView btnUserSetting = rootView.findViewById(id);
      if (btnUserSetting == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.items_nav_header;
      RelativeLayout itemsNavHeader = rootView.findViewById(id);
      if (itemsNavHeader == null) {
        break missingId;
      }

      id = R.id.layout_follower;
      LinearLayout layoutFollower = rootView.findViewById(id);
      if (layoutFollower == null) {
        break missingId;
      }

      id = R.id.layout_gradient;
      View layoutGradient = rootView.findViewById(id);
      if (layoutGradient == null) {
        break missingId;
      }

      // The root is cast between the layout_gradient and tv_follower lookups. A root that is not a
      // RelativeLayout fails here with ClassCastException, and the four tv_ ids are never checked.
      RelativeLayout layoutHeader = (RelativeLayout) rootView;

      id = R.id.tv_follower;
      TextView tvFollower = rootView.findViewById(id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tv_following;
      TextView tvFollowing = rootView.findViewById(id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      return new LayoutNavigationHeaderBinding((RelativeLayout) rootView, btnUserSetting, imgHeader,
          imgProfile, itemsNavHeader, layoutFollower, layoutGradient, layoutHeader, tvFollower,
          tvFollowing, tvName, tvUsername);
    }
    // For example, if everything through tv_following is found but tv_name is missing, the message
    // carries the full package:id/tv_name name. That is the resource name, not the field name
    // tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
