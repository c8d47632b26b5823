/*
 * Binds the activity_login2 layout, a ConstraintLayout root holding a FrameLayout container and a
 * Facebook LoginButton. inflate creates the view detached, adds it to the given parent when asked,
 * and passes it to bind. bind finds both children by id and fails with a NullPointerException
 * naming the first one missing.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.login.widget.LoginButton;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class ActivityLogin2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LoginButton fbLogin;

  private ActivityLogin2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull LoginButton fbLogin) {
    this.rootView = rootView;
    this.container = container;
    this.fbLogin = fbLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is the layout's own root and not the parent. A
    // manual addView follows when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is checked first, so a layout missing both children reports container.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fbLogin;
      LoginButton fbLogin = rootView.findViewById(id);
      if (fbLogin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityLogin2Binding((ConstraintLayout) rootView, container, fbLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
