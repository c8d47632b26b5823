/*
 * Binds the frgment_signup layout, a RelativeLayout containing text inputs, buttons, an image
 * button, an image view, a TextInputLayout and an error TextView. The single-argument inflate
 * delegates to the three-argument one, which inflates, optionally attaches and calls bind. bind
 * resolves all thirteen children in field order and builds the instance only when all exist;
 * otherwise it throws naming the first missing resource.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FrgmentSignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageButton, so the view with ID btn_back must be an ImageButton or subclass, or the
   * assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnFemale;

  @NonNull
  public final Button btnMale;

  @NonNull
  public final Button btnSignup;

  /**
   * Typed as ImageView although named as a button; any view class extending ImageView in the
   * layout satisfies the lookup.
   */
  @NonNull
  public final ImageView btnVisibility;

  /**
   * formDate and inputLayoutDate are looked up separately, so each needs its own ID even if one
   * sits inside the other.
   */
  @NonNull
  public final EditText formDate;

  @NonNull
  public final TextInputLayout inputLayoutDate;

  @NonNull
  public final TextView tvErrorUsername;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtFirstname;

  @NonNull
  public final EditText txtLastname;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtUsername;

  /**
   * Receives views already checked non-null by bind; it performs no checks of its own.
   */
  private FrgmentSignupBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnFemale, @NonNull Button btnMale, @NonNull Button btnSignup,
      @NonNull ImageView btnVisibility, @NonNull EditText formDate,
      @NonNull TextInputLayout inputLayoutDate, @NonNull TextView tvErrorUsername,
      @NonNull EditText txtEmail, @NonNull EditText txtFirstname, @NonNull EditText txtLastname,
      @NonNull EditText txtPassword, @NonNull EditText txtUsername) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnSignup = btnSignup;
    this.btnVisibility = btnVisibility;
    this.formDate = formDate;
    this.inputLayoutDate = inputLayoutDate;
    this.tvErrorUsername = tvErrorUsername;
    this.txtEmail = txtEmail;
    this.txtFirstname = txtFirstname;
    this.txtLastname = txtLastname;
    this.txtPassword = txtPassword;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no addView happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when one is given, while attachToRoot stays
    // false so attachment happens only through addView.
    View root = inflater.inflate(R.layout.frgment_signup, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgmentSignupBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it identifies the missing view for the
    // message.
    int id;
    missingId: {
      // IDs here use underscores while fields use camel case, so btn_back is stored as btnBack.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_female;
      Button btnFemale = rootView.findViewById(id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btn_male;
      Button btnMale = rootView.findViewById(id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      Button btnSignup = rootView.findViewById(id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.btn_visibility;
      ImageView btnVisibility = rootView.findViewById(id);
      if (btnVisibility == null) {
        break missingId;
      }

      id = R.id.form_date;
      EditText formDate = rootView.findViewById(id);
      if (formDate == null) {
        break missingId;
      }

      id = R.id.input_layout_date;
      TextInputLayout inputLayoutDate = rootView.findViewById(id);
      if (inputLayoutDate == null) {
        break missingId;
      }

      id = R.id.tv_error_username;
      TextView tvErrorUsername = rootView.findViewById(id);
      if (tvErrorUsername == null) {
        break missingId;
      }

      id = R.id.txt_email;
      EditText txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_firstname;
      EditText txtFirstname = rootView.findViewById(id);
      if (txtFirstname == null) {
        break missingId;
      }

      id = R.id.txt_lastname;
      EditText txtLastname = rootView.findViewById(id);
      if (txtLastname == null) {
        break missingId;
      }

      id = R.id.txt_password;
      EditText txtPassword = rootView.findViewById(id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_username;
      EditText txtUsername = rootView.findViewById(id);
      if (txtUsername == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a RelativeLayout for the
      // cast to succeed.
      return new FrgmentSignupBinding((RelativeLayout) rootView, btnBack, btnFemale, btnMale,
          btnSignup, btnVisibility, formDate, inputLayoutDate, tvErrorUsername, txtEmail, txtFirstname,
          txtLastname, txtPassword, txtUsername);
    }
    // Example: if txt_email is absent, id equals R.id.txt_email here and its resource name goes
    // into the message, while later IDs such as txt_password are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
