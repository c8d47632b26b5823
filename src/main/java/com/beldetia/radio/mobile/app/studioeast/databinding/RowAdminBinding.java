/*
 * Binds the row_admin layout, whose LinearLayout root holds two image views, a circular profile
 * image and two text views. inflate builds the tree and bind looks up each child by ID into final
 * fields. The container field is the root itself rather than a looked-up child, so container and
 * getRoot return the same object. Any missing ID makes bind throw before an instance is built.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView check;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvName;

  private RowAdminBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView check, @NonNull LinearLayout container, @NonNull CircleImageView imgProfile,
      @NonNull TextView tvCaption, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.check = check;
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
  public static RowAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the returned view is the row root; the parent only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAdminBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break out of the block leaves the missing one for the
    // error message.
    int id;
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      // No lookup is needed here: the container is the root view, cast on the assumption that the
      // layout's root is a LinearLayout.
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

      return new RowAdminBinding((LinearLayout) rootView, btnDelete, check, container, imgProfile,
          tvCaption, tvName);
    }
    // Reports the full resource name of the first ID not found, in the order the lookups run;
    // btn_delete's ID is checked first, so it is reported before any other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
