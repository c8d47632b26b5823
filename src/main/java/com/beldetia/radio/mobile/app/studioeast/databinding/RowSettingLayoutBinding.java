/*
 * Wraps the row_setting_layout layout and exposes three child views through final fields. inflate
 * builds the tree and passes it to bind. bind looks up img_added, img_icon and txt_name in that
 * order and throws on the first one that is absent, so every instance it returns has all three
 * fields set.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class RowSettingLayoutBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdded;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtName;

  private RowSettingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdded,
      @NonNull ImageView imgIcon, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgAdded = imgAdded;
    this.imgIcon = imgIcon;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This code attaches the row itself below, not the inflater; if attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break here reports exactly the view
    // that was not found.
    missingId: {
      id = R.id.img_added;
      ImageView imgAdded = rootView.findViewById(id);
      if (imgAdded == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new RowSettingLayoutBinding((RelativeLayout) rootView, imgAdded, imgIcon, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
