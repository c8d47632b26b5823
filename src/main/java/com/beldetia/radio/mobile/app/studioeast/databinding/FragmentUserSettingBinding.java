/*
 * Holds typed references to the views of the fragment_user_setting layout, so callers can reach
 * them without repeated lookups. Callers either call inflate, which inflates the layout and passes
 * the new root to bind, or call bind directly on a view tree that already holds that layout. bind
 * finds each of the 20 child views by ID under the root, stops at the first one that is absent and
 * throws, and otherwise hands all of them with the root to the private constructor. Every
 * reference is final, so a binding describes one view tree for its whole life and must be rebuilt
 * when that tree is inflated again.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.view.EditTextTopLabel;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentUserSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the same object that
   * was passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final TextView deleteStatus;

  /**
   * The birth day and password fields are typed AppCompatEditText, while the other et fields are
   * EditTextTopLabel. The layout must declare each with a matching class, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etBirthDay;

  @NonNull
  public final EditTextTopLabel etDescription;

  @NonNull
  public final EditTextTopLabel etEmail;

  @NonNull
  public final EditTextTopLabel etFirstName;

  @NonNull
  public final EditTextTopLabel etLastName;

  @NonNull
  public final EditTextTopLabel etLinkShop;

  @NonNull
  public final EditTextTopLabel etLinkWhatsapp;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final EditTextTopLabel etUsername;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView loginStatus;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtOther;

  @NonNull
  public final TextView txtPrivate;

  /**
   * Private, so the only way to obtain an instance is through bind, either directly or via
   * inflate, which has already checked that every argument was found and is non-null.
   */
  private FragmentUserSettingBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btnDelete,
      @NonNull LinearLayout btnLogout, @NonNull TextView deleteStatus,
      @NonNull AppCompatEditText etBirthDay, @NonNull EditTextTopLabel etDescription,
      @NonNull EditTextTopLabel etEmail, @NonNull EditTextTopLabel etFirstName,
      @NonNull EditTextTopLabel etLastName, @NonNull EditTextTopLabel etLinkShop,
      @NonNull EditTextTopLabel etLinkWhatsapp, @NonNull AppCompatEditText etPassword,
      @NonNull EditTextTopLabel etUsername, @NonNull ConstraintLayout headerContainer,
      @NonNull ImageView imgCover, @NonNull CircleImageView imgProfile,
      @NonNull TextView loginStatus, @NonNull Spinner spinner, @NonNull TextView txtAccount,
      @NonNull TextView txtOther, @NonNull TextView txtPrivate) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnLogout = btnLogout;
    this.deleteStatus = deleteStatus;
    this.etBirthDay = etBirthDay;
    this.etDescription = etDescription;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etLinkShop = etLinkShop;
    this.etLinkWhatsapp = etLinkWhatsapp;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.headerContainer = headerContainer;
    this.imgCover = imgCover;
    this.imgProfile = imgProfile;
    this.loginStatus = loginStatus;
    this.spinner = spinner;
    this.txtAccount = txtAccount;
    this.txtOther = txtOther;
    this.txtPrivate = txtPrivate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is false so the inflater can build layout params for the
    // root from it; attaching is then done explicitly below. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still holding the ID that was not found. The return inside the block is reached only when
    // all 20 lookups succeed.
    missingId: {
      id = R.id.btnDelete;
      // findViewById searches the root and its descendants and casts the result to the declared
      // type. A view found under this ID but of another class therefore raises a
      // ClassCastException here, not the missing-view error.
      LinearLayout btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      LinearLayout btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.deleteStatus;
      TextView deleteStatus = rootView.findViewById(id);
      if (deleteStatus == null) {
        break missingId;
      }

      id = R.id.etBirthDay;
      AppCompatEditText etBirthDay = rootView.findViewById(id);
      if (etBirthDay == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditTextTopLabel etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditTextTopLabel etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditTextTopLabel etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditTextTopLabel etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etLinkShop;
      EditTextTopLabel etLinkShop = rootView.findViewById(id);
      if (etLinkShop == null) {
        break missingId;
      }

      id = R.id.etLinkWhatsapp;
      EditTextTopLabel etLinkWhatsapp = rootView.findViewById(id);
      if (etLinkWhatsapp == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditTextTopLabel etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.loginStatus;
      TextView loginStatus = rootView.findViewById(id);
      if (loginStatus == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.txtAccount;
      TextView txtAccount = rootView.findViewById(id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txtOther;
      TextView txtOther = rootView.findViewById(id);
      if (txtOther == null) {
        break missingId;
      }

      id = R.id.txtPrivate;
      TextView txtPrivate = rootView.findViewById(id);
      if (txtPrivate == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ScrollView; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentUserSettingBinding((ScrollView) rootView, btnDelete, btnLogout,
          deleteStatus, etBirthDay, etDescription, etEmail, etFirstName, etLastName, etLinkShop,
          etLinkWhatsapp, etPassword, etUsername, headerContainer, imgCover, imgProfile,
          loginStatus, spinner, txtAccount, txtOther, txtPrivate);
    }
    // Worked case: if btnDelete is found but btnLogout is not, id still equals R.id.btnLogout, so
    // getResourceName yields a name of the form package:id/btnLogout. Only that first missing view
    // is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
