/*
 * Binds the view_edit_text_password_setting layout, a LinearLayout root with a title, an EditText
 * value field inside a RelativeLayout, and OK and cancel image views. Both inflate overloads send
 * the new tree to bind, which resolves each child by ID before the private constructor stores it.
 * The IDs btn_cancel, btn_ok, et_value and tv_title are also used by ViewEditTextSettingBinding.
 * Each bind searches only the tree it is given, so the shared names do not collide.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class ViewEditTextPasswordSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final TextView tvTitle;

  private ViewEditTextPasswordSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView btnOk, @NonNull EditText etValue,
      @NonNull RelativeLayout layoutPassword, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etValue = etValue;
    this.layoutPassword = layoutPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTextPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTextPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is left to the
    // addView below, so inflate returns the layout root.
    View root = inflater.inflate(R.layout.view_edit_text_password_setting, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTextPasswordSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // The checks follow field order, so of several absent views only the first is reported.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.layout_password;
      RelativeLayout layoutPassword = rootView.findViewById(id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ViewEditTextPasswordSettingBinding((LinearLayout) rootView, btnCancel, btnOk,
          etValue, layoutPassword, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
