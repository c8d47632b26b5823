/*
 * Binds a row_likes row: a LinearLayout root with a CircleImageView profile picture and a name
 * text view. The inflate overloads build the tree and hand it to bind, which finds both children
 * before creating the binding. A layout without either ID throws instead.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowLikesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view with this ID must be that
   * class or a subclass.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView tvName;

  private RowLikesBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgProfile,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given; attachment happens only in the addView step
    // that follows.
    View root = inflater.inflate(R.layout.row_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLikesBinding bind(@NonNull View rootView) {
    // Binds each required child view; the first missing one is reported by its ID.
    int id;
    // The profile image is searched first; if it is missing, tv_name is never looked up and the
    // error names img_profile.
    missingId: {
      id = R.id.img_profile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast after both lookups, so missing children are reported before any mismatch
      // in the root's type.
      return new RowLikesBinding((LinearLayout) rootView, imgProfile, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
