/*
 * Binds the google_pay_activity layout: a ConstraintLayout with image and text views, a nested
 * ConstraintLayout and an included loading layout. bind checks each child in field order, wraps
 * the included layout in its own LoadingItemFullPageBinding, and constructs the instance only if
 * every lookup succeeds. Otherwise it throws with the name of the first absent ID.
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

public final class GooglePayActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view with ID btnBack must be a TextView or subclass.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView imgState;

  /**
   * Nested binding for the view with ID lading; its children are reached through this object
   * rather than directly.
   */
  @NonNull
  public final LoadingItemFullPageBinding lading;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ConstraintLayout viewStatus;

  private GooglePayActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull ImageView imgState, @NonNull LoadingItemFullPageBinding lading,
      @NonNull TextView tvInfo, @NonNull TextView tvStatus, @NonNull ConstraintLayout viewStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgState = imgState;
    this.lading = lading;
    this.tvInfo = tvInfo;
    this.tvStatus = tvStatus;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglePayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglePayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.google_pay_activity, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglePayActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgState;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.lading;
      View lading = rootView.findViewById(id);
      if (lading == null) {
        break missingId;
      }
      // The nested bind may throw for a view missing inside the included layout, before the
      // remaining lookups here run.
      LoadingItemFullPageBinding binding_lading = LoadingItemFullPageBinding.bind(lading);

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      ConstraintLayout viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // All six children have been found by this point; the cast needs a ConstraintLayout root.
      return new GooglePayActivityBinding((ConstraintLayout) rootView, btnBack, imgState,
          binding_lading, tvInfo, tvStatus, viewStatus);
    }
    // id names the first of the six lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
