/*
 * Gives typed references to the views of the layout_toolbar layout so callers need no lookups of
 * their own. Either inflate overload loads the layout and passes its root to bind, and bind can
 * also be used on a hierarchy inflated elsewhere. bind resolves seven children by id in a fixed
 * order and builds the object only if each lookup succeeds. The root must be a Toolbar, and it is
 * exposed both through getRoot and through the toolbar field, which refer to the same object. All
 * fields are final and set once, so an instance never changes which views it points to.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.view.LetterSpacingTextView;

public final class LayoutToolbarBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind stores the view it was given
   * here, cast to Toolbar.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView badgeNotification;

  @NonNull
  public final ImageView btnDrawer;

  @NonNull
  public final RoundedImageView btnProfile;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final FrameLayout drawerContainer;

  /**
   * Same object as rootView: bind takes it from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final LetterSpacingTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every child argument
   * against null.
   */
  private LayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView badgeNotification,
      @NonNull ImageView btnDrawer, @NonNull RoundedImageView btnProfile,
      @NonNull ImageView btnSearch, @NonNull FrameLayout drawerContainer,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarLogo,
      @NonNull LetterSpacingTextView tvTitle) {
    this.rootView = rootView;
    this.badgeNotification = badgeNotification;
    this.btnDrawer = btnDrawer;
    this.btnProfile = btnProfile;
    this.btnSearch = btnSearch;
    this.drawerContainer = drawerContainer;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater builds no layout parameters for the root and leaves it
    // detached, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can derive the root's layout parameters from it, but
    // attaching is always false here; addView below attaches only when asked.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since this line dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.badgeNotification;
      // findViewById searches rootView itself and every descendant, so these ids may sit at any
      // depth of the layout.
      TextView badgeNotification = rootView.findViewById(id);
      if (badgeNotification == null) {
        break missingId;
      }

      id = R.id.btnDrawer;
      ImageView btnDrawer = rootView.findViewById(id);
      if (btnDrawer == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      RoundedImageView btnProfile = rootView.findViewById(id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.drawerContainer;
      FrameLayout drawerContainer = rootView.findViewById(id);
      if (drawerContainer == null) {
        break missingId;
      }

      // No lookup here: the cast throws ClassCastException if the root is not a Toolbar, and it
      // runs before toolbarLogo and tvTitle are checked, so a wrong root type is reported even
      // when those two ids are also absent.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbarLogo;
      ImageView toolbarLogo = rootView.findViewById(id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      LetterSpacingTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((Toolbar) rootView, badgeNotification, btnDrawer, btnProfile,
          btnSearch, drawerContainer, toolbar, toolbarLogo, tvTitle);
    }
    // Turns the integer id into its resource name for the message; for example, if btnSearch is
    // absent, the three earlier lookups pass and id holds R.id.btnSearch at this point.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers of bind and inflate rely on every public
    // field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
