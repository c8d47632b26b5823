/*
 * Holds typed references into the menu_drawer layout: a ConstraintLayout root with a
 * CircleImageView, an ImageView and two TextViews. bind checks the four IDs in the order bgBadge,
 * imgIcon, tvBadge, tvName and stops at the first one it cannot find. A binding therefore exists
 * only when all four fields are non-null.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MenuDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView bgBadge;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private MenuDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView bgBadge,
      @NonNull ImageView imgIcon, @NonNull TextView tvBadge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgBadge = bgBadge;
    this.imgIcon = imgIcon;
    this.tvBadge = tvBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgBadge;
      // Each cast assumes the view under that ID has the declared type; a mismatch throws
      // ClassCastException instead of the missing-view exception.
      CircleImageView bgBadge = (CircleImageView) rootView.findViewById(id);
      if (bgBadge == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = (ImageView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = (TextView) rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new MenuDrawerBinding((ConstraintLayout) rootView, bgBadge, imgIcon, tvBadge, tvName);
    }
    // Example: with bgBadge and imgIcon present but tvBadge absent, id is R.id.tvBadge here and
    // the message reports that name; tvName is never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
