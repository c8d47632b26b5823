/*
 * Binds the login navigation header layout to five view fields: four found by id and layoutHeader,
 * which is the root RelativeLayout itself. inflate builds the tree from
 * layout_navigation_header_login and passes it to bind. bind either returns a complete binding or
 * throws, naming the first missing id.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutNavigationHeaderLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgLogin;

  @NonNull
  public final RelativeLayout itemsNavHeader;

  @NonNull
  public final View layoutGradient;

  /**
   * The same object as the private rootView, reached without any id lookup.
   */
  @NonNull
  public final RelativeLayout layoutHeader;

  private LayoutNavigationHeaderLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHeader, @NonNull ImageView imgLogin,
      @NonNull RelativeLayout itemsNavHeader, @NonNull View layoutGradient,
      @NonNull RelativeLayout layoutHeader) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgLogin = imgLogin;
    this.itemsNavHeader = itemsNavHeader;
    this.layoutGradient = layoutGradient;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationHeaderLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationHeaderLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root that bind must cast. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_navigation_header_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. Attaching happens
      // before bind, so a failing bind leaves the view in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationHeaderLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_login;
      ImageView imgLogin = rootView.findViewById(id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.items_nav_header;
      RelativeLayout itemsNavHeader = rootView.findViewById(id);
      if (itemsNavHeader == null) {
        break missingId;
      }

      id = R.id.layout_gradient;
      View layoutGradient = rootView.findViewById(id);
      if (layoutGradient == null) {
        break missingId;
      }

      // The root type is checked only here, after all four lookups. A root that is not a
      // RelativeLayout gives ClassCastException, not the missing-view message.
      RelativeLayout layoutHeader = (RelativeLayout) rootView;

      return new LayoutNavigationHeaderLoginBinding((RelativeLayout) rootView, imgHeader, imgLogin,
          itemsNavHeader, layoutGradient, layoutHeader);
    }
    // For example, if img_header is found but img_login is not, id holds R.id.img_login and the
    // message names it. items_nav_header and layout_gradient are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
