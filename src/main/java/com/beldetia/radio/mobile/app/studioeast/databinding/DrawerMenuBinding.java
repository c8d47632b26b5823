/*
 * Wraps the drawer_menu layout in a holder with seventeen typed, non-null fields for its child
 * views, several of them nested ConstraintLayouts and two CircleImageViews from the
 * circleimageview library. An inflate overload inflates the layout and passes the root to bind, or
 * bind is called on a root inflated elsewhere. bind looks up each child by ID in declaration order
 * and calls the private constructor only when all seventeen are present. A layout that omits any
 * one of them makes bind throw, naming the first missing ID.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DrawerMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to ConstraintLayout, so the layout's root
   * must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomHeader;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final ImageView btnUserSetting;

  @NonNull
  public final TextView copyright;

  /**
   * Typed as CircleImageView, so bind throws ClassCastException if the view under this ID is of
   * another class.
   */
  @NonNull
  public final CircleImageView dot;

  /**
   * guestContainer, navContainer and profileContainer are nested layouts held alongside rootView;
   * bind requires all three to exist.
   */
  @NonNull
  public final ConstraintLayout guestContainer;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ConstraintLayout navContainer;

  @NonNull
  public final TextView patch;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final RecyclerView rvDrawer;

  @NonNull
  public final TextView tvBeta;

  @NonNull
  public final TextView tvFollower;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so every holder comes from bind with all seventeen views already checked; each is
   * stored once in a final field.
   */
  private DrawerMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomHeader,
      @NonNull Button btnSignUp, @NonNull ImageView btnUserSetting, @NonNull TextView copyright,
      @NonNull CircleImageView dot, @NonNull ConstraintLayout guestContainer,
      @NonNull ImageView imgCover, @NonNull CircleImageView imgProfile,
      @NonNull ConstraintLayout navContainer, @NonNull TextView patch,
      @NonNull ConstraintLayout profileContainer, @NonNull RecyclerView rvDrawer,
      @NonNull TextView tvBeta, @NonNull TextView tvFollower, @NonNull TextView tvFollowing,
      @NonNull TextView tvName, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.bottomHeader = bottomHeader;
    this.btnSignUp = btnSignUp;
    this.btnUserSetting = btnUserSetting;
    this.copyright = copyright;
    this.dot = dot;
    this.guestContainer = guestContainer;
    this.imgCover = imgCover;
    this.imgProfile = imgProfile;
    this.navContainer = navContainer;
    this.patch = patch;
    this.profileContainer = profileContainer;
    this.rvDrawer = rvDrawer;
    this.tvBeta = tvBeta;
    this.tvFollower = tvFollower;
    this.tvFollowing = tvFollowing;
    this.tvName = tvName;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root is detached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, and attaching is done separately with addView; a
   * non-null parent still lets the inflater create the root's layout params. With attachToParent
   * true the parent must be non-null.
   */
  @NonNull
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup searches the root and its descendants; visibility does not affect findViewById,
    // so a hidden view still counts as present.
    missingId: {
      // bottomHeader is typed as a plain View, so any view class under this ID is accepted.
      id = R.id.bottomHeader;
      View bottomHeader = rootView.findViewById(id);
      if (bottomHeader == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnUserSetting;
      ImageView btnUserSetting = rootView.findViewById(id);
      if (btnUserSetting == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = rootView.findViewById(id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.dot;
      CircleImageView dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.guestContainer;
      ConstraintLayout guestContainer = rootView.findViewById(id);
      if (guestContainer == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // Like dot, this lookup is a typed CircleImageView, so a different view class here fails
      // with ClassCastException instead of a break.
      id = R.id.imgProfile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.navContainer;
      ConstraintLayout navContainer = rootView.findViewById(id);
      if (navContainer == null) {
        break missingId;
      }

      id = R.id.patch;
      TextView patch = rootView.findViewById(id);
      if (patch == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      ConstraintLayout profileContainer = rootView.findViewById(id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.rvDrawer;
      RecyclerView rvDrawer = rootView.findViewById(id);
      if (rvDrawer == null) {
        break missingId;
      }

      id = R.id.tvBeta;
      TextView tvBeta = rootView.findViewById(id);
      if (tvBeta == null) {
        break missingId;
      }

      id = R.id.tvFollower;
      TextView tvFollower = rootView.findViewById(id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tvFollowing;
      TextView tvFollowing = rootView.findViewById(id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups broke out of the block.
      return new DrawerMenuBinding((ConstraintLayout) rootView, bottomHeader, btnSignUp,
          btnUserSetting, copyright, dot, guestContainer, imgCover, imgProfile, navContainer, patch,
          profileContainer, rvDrawer, tvBeta, tvFollower, tvFollowing, tvName, tvUsername);
    }
    // id holds the first ID whose lookup returned null; getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
