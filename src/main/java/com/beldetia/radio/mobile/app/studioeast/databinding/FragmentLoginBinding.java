/*
 * Binds the fragment_login layout to fifteen views: two EditTexts, two ImageViews, two
 * LinearLayouts, five TextViews, a Button and three ConstraintLayouts. bind looks up the children
 * by ID in declaration order. Thirteen are required and stop the binding with a
 * NullPointerException naming the missing ID, while constraintLayoutPhoneNum and header are
 * fetched without a check and may be stored as null. inflate builds the tree from the resource and
 * passes its root to bind, and callers read the views from public final fields.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEye;

  @NonNull
  public final LinearLayout btnFacebook;

  @NonNull
  public final LinearLayout btnGoogle;

  @NonNull
  public final TextView btnPhone;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final TextView btnSkip;

  @Nullable
  public final ConstraintLayout constraintLayoutPhoneNum;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView forgotPassword;

  /**
   * Same rule as constraintLayoutPhoneNum: null when the layout has no header view.
   */
  @Nullable
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView lblSignInWith;

  @NonNull
  public final ConstraintLayout otherLogin;

  /**
   * Private; only bind calls it, and null can arrive only for constraintLayoutPhoneNum and header.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnEye,
      @NonNull LinearLayout btnFacebook, @NonNull LinearLayout btnGoogle,
      @NonNull TextView btnPhone, @NonNull TextView btnRegister, @NonNull Button btnSignUp,
      @NonNull TextView btnSkip, @Nullable ConstraintLayout constraintLayoutPhoneNum,
      @NonNull EditText etPassword, @NonNull EditText etUsername, @NonNull TextView forgotPassword,
      @Nullable ConstraintLayout header, @NonNull ImageView imgLogo, @NonNull TextView lblSignInWith,
      @NonNull ConstraintLayout otherLogin) {
    this.rootView = rootView;
    this.btnEye = btnEye;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnPhone = btnPhone;
    this.btnRegister = btnRegister;
    this.btnSignUp = btnSignUp;
    this.btnSkip = btnSkip;
    this.constraintLayoutPhoneNum = constraintLayoutPhoneNum;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.forgotPassword = forgotPassword;
    this.header = header;
    this.imgLogo = imgLogo;
    this.lblSignInWith = lblSignInWith;
    this.otherLogin = otherLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout itself and not the parent; a
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id records the last required lookup; the optional lookups leave it untouched, because they
    // never break out and so never need to be reported.
    int id;
    missingId: {
      id = R.id.btnEye;
      ImageView btnEye = rootView.findViewById(id);
      if (btnEye == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      LinearLayout btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      LinearLayout btnGoogle = rootView.findViewById(id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnPhone;
      TextView btnPhone = rootView.findViewById(id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      ConstraintLayout constraintLayoutPhoneNum = rootView.findViewById(R.id.constraintLayoutPhoneNum);

      // Example: if the layout has no etPassword, id moves from R.id.btnSkip to R.id.etPassword
      // here and the break follows, so the message names etPassword whether or not
      // constraintLayoutPhoneNum was found.
      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      ConstraintLayout header = rootView.findViewById(R.id.header);

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lblSignInWith;
      TextView lblSignInWith = rootView.findViewById(id);
      if (lblSignInWith == null) {
        break missingId;
      }

      id = R.id.otherLogin;
      ConstraintLayout otherLogin = rootView.findViewById(id);
      if (otherLogin == null) {
        break missingId;
      }

      // A null constraintLayoutPhoneNum or header passes straight into the constructor; a root
      // that is not a ConstraintLayout fails the cast with ClassCastException.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnEye, btnFacebook, btnGoogle,
          btnPhone, btnRegister, btnSignUp, btnSkip, constraintLayoutPhoneNum, etPassword,
          etUsername, forgotPassword, header, imgLogo, lblSignInWith, otherLogin);
    }
    // getResourceName turns the int ID into its full resource name for the message; this line is
    // reached only through a break, since the successful path returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
