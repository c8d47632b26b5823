/*
 * Binds the phone verification popup's action button, never-show checkbox, message text and title
 * text to typed fields. Both inflate overloads end in bind, which looks up the four views in a
 * fixed order and creates the binding only when all of them are present. The first lookup that
 * returns null ends the search, and an exception names that view's id.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentPopupPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final CheckBox checkNeverShow;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private FragmentPopupPhoneVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull CheckBox checkNeverShow, @NonNull TextView txtMsg,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.checkNeverShow = checkNeverShow;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopupPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root; the parent, if any, only supplies layout params until
    // it is attached below.
    View root = inflater.inflate(R.layout.fragment_popup_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopupPhoneVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_action;
      Button btnAction = (Button) rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.check_never_show;
      // The view with this id must be a CheckBox, or this cast throws ClassCastException before
      // any null check.
      CheckBox checkNeverShow = (CheckBox) rootView.findViewById(id);
      if (checkNeverShow == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = (TextView) rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new FragmentPopupPhoneVerificationBinding((ConstraintLayout) rootView, btnAction,
          checkNeverShow, txtMsg, txtTitle);
    }
    // For example, if txt_msg is missing, the two lookups before it pass, the break leaves id at
    // R.id.txt_msg, and txt_title is not checked, so the message names only txt_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
