/*
 * Binds the sign-up layout, rooted at a ConstraintLayout, into typed fields for its text inputs,
 * its sign-up and social buttons, and its labels. Both inflate overloads end in bind, which
 * resolves each required view in order and hands the full set to the private constructor. Four
 * views are looked up without a null check: the terms checkbox, the phone and social containers,
 * and a child frame. Their fields may therefore hold null, and callers must test them before use.
 * A missing required view stops binding with a NullPointerException that names its resource.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentSignupBinding implements ViewBinding {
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

  /**
   * Nullable because bind accepts a layout without this checkbox; code that reads it must handle
   * null.
   */
  @Nullable
  public final CheckBox checkTerm;

  @Nullable
  public final ConstraintLayout constraintLayoutPhoneNum;

  @Nullable
  public final ConstraintLayout constraintLayoutSocial;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  /**
   * May be null for the same reason as checkTerm, so test it before use.
   */
  @Nullable
  public final FrameLayout fragmentChild;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView lblSignUp;

  @NonNull
  public final TextView lblSignUpWith;

  @NonNull
  public final TextView term;

  /**
   * Receives views already resolved by bind. The four nullable parameters may arrive as null and
   * are stored as they are.
   */
  private FragmentSignupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnEye,
      @NonNull LinearLayout btnFacebook, @NonNull LinearLayout btnGoogle,
      @NonNull TextView btnPhone, @NonNull TextView btnRegister, @NonNull Button btnSignUp,
      @NonNull TextView btnSkip, @Nullable CheckBox checkTerm,
      @Nullable ConstraintLayout constraintLayoutPhoneNum,
      @Nullable ConstraintLayout constraintLayoutSocial, @NonNull EditText etEmail,
      @NonNull EditText etName, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @Nullable FrameLayout fragmentChild, @NonNull ImageView imgLogo, @NonNull TextView lblSignUp,
      @NonNull TextView lblSignUpWith, @NonNull TextView term) {
    this.rootView = rootView;
    this.btnEye = btnEye;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnPhone = btnPhone;
    this.btnRegister = btnRegister;
    this.btnSignUp = btnSignUp;
    this.btnSkip = btnSkip;
    this.checkTerm = checkTerm;
    this.constraintLayoutPhoneNum = constraintLayoutPhoneNum;
    this.constraintLayoutSocial = constraintLayoutSocial;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.fragmentChild = fragmentChild;
    this.imgLogo = imgLogo;
    this.lblSignUp = lblSignUp;
    this.lblSignUpWith = lblSignUpWith;
    this.term = term;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attachment happens in the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // Tracks the ID of the latest required lookup, so the error after a break reports the first
    // required view found missing.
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

      // Optional views: only present in some layout variants
      CheckBox checkTerm = rootView.findViewById(R.id.checkTerm);

      // Looked up directly by resource ID instead of through id. A null result therefore leaves id
      // at the last required view and never triggers the missing-view error.
      ConstraintLayout constraintLayoutPhoneNum = rootView.findViewById(R.id.constraintLayoutPhoneNum);

      ConstraintLayout constraintLayoutSocial = rootView.findViewById(R.id.constraintLayoutSocial);

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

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

      // Also optional: a null here is passed through to the nullable field rather than ending the
      // bind.
      FrameLayout fragmentChild = rootView.findViewById(R.id.fragmentChild);

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lblSignUp;
      TextView lblSignUp = rootView.findViewById(id);
      if (lblSignUp == null) {
        break missingId;
      }

      id = R.id.lblSignUpWith;
      TextView lblSignUpWith = rootView.findViewById(id);
      if (lblSignUpWith == null) {
        break missingId;
      }

      id = R.id.term;
      TextView term = rootView.findViewById(id);
      if (term == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentSignupBinding((ConstraintLayout) rootView, btnEye, btnFacebook, btnGoogle,
          btnPhone, btnRegister, btnSignUp, btnSkip, checkTerm, constraintLayoutPhoneNum,
          constraintLayoutSocial, etEmail, etName, etPassword, etUsername, fragmentChild, imgLogo,
          lblSignUp, lblSignUpWith, term);
    }
    // Runs only after a break. getResourceName maps the stored ID to its full resource name, so a
    // missing etPassword yields a message ending in id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
