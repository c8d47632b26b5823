/*
 * Binds the seventeen required views of the fragment_register layout, whose root is a
 * ConstraintLayout, to typed final fields. inflate inflates the layout detached, adds it to the
 * parent when asked, and passes it to bind. bind looks up each id in field order and throws a
 * NullPointerException naming the first one absent, so an instance always has every field set.
 * btnFemale, btnMale and btnSkip are held as plain TextView, while btnGo is a Button.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.view.LetterSpacingTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * imgProfile is typed as the library's CircleImageView and lblTitle as LetterSpacingTextView, so
 * the layout must use those classes or subclasses of them, or bind fails with ClassCastException.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFemale;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final TextView btnMale;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final EditText etAbout;

  @NonNull
  public final EditText etBirthDay;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView lblAbout;

  @NonNull
  public final TextView lblBirthDay;

  @NonNull
  public final TextView lblFirstName;

  @NonNull
  public final TextView lblGender;

  @NonNull
  public final TextView lblLastName;

  @NonNull
  public final LetterSpacingTextView lblTitle;

  @NonNull
  public final TextView lblUsername;

  /**
   * Only bind calls this private constructor, and only after all seventeen lookups returned
   * non-null views.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFemale,
      @NonNull Button btnGo, @NonNull TextView btnMale, @NonNull TextView btnSkip,
      @NonNull EditText etAbout, @NonNull EditText etBirthDay, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etUsername, @NonNull CircleImageView imgProfile,
      @NonNull TextView lblAbout, @NonNull TextView lblBirthDay, @NonNull TextView lblFirstName,
      @NonNull TextView lblGender, @NonNull TextView lblLastName,
      @NonNull LetterSpacingTextView lblTitle, @NonNull TextView lblUsername) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnGo = btnGo;
    this.btnMale = btnMale;
    this.btnSkip = btnSkip;
    this.etAbout = etAbout;
    this.etBirthDay = etBirthDay;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etUsername = etUsername;
    this.imgProfile = imgProfile;
    this.lblAbout = lblAbout;
    this.lblBirthDay = lblBirthDay;
    this.lblFirstName = lblFirstName;
    this.lblGender = lblGender;
    this.lblLastName = lblLastName;
    this.lblTitle = lblTitle;
    this.lblUsername = lblUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; otherwise addView throws after the layout
   * is inflated.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the ConstraintLayout root that bind casts;
    // with true it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout holding all seventeen ids; the root cast happens
   * last, so a missing view is reported before a wrong root type.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress, so after a break it holds the id whose view was null;
    // apart from break, the only way out of the block is the return.
    missingId: {
      // Order sets the reported id: with etAbout and lblUsername both absent, the message names
      // etAbout, since the search stops at the first gap.
      id = R.id.btnFemale;
      TextView btnFemale = rootView.findViewById(id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnGo;
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btnMale;
      TextView btnMale = rootView.findViewById(id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.etAbout;
      EditText etAbout = rootView.findViewById(id);
      if (etAbout == null) {
        break missingId;
      }

      id = R.id.etBirthDay;
      EditText etBirthDay = rootView.findViewById(id);
      if (etBirthDay == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.lblAbout;
      TextView lblAbout = rootView.findViewById(id);
      if (lblAbout == null) {
        break missingId;
      }

      id = R.id.lblBirthDay;
      TextView lblBirthDay = rootView.findViewById(id);
      if (lblBirthDay == null) {
        break missingId;
      }

      id = R.id.lblFirstName;
      TextView lblFirstName = rootView.findViewById(id);
      if (lblFirstName == null) {
        break missingId;
      }

      id = R.id.lblGender;
      TextView lblGender = rootView.findViewById(id);
      if (lblGender == null) {
        break missingId;
      }

      id = R.id.lblLastName;
      TextView lblLastName = rootView.findViewById(id);
      if (lblLastName == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      // findViewById is generic, so the result is cast to LetterSpacingTextView on assignment; a
      // plain TextView under this id throws ClassCastException, not the missing-view error.
      LetterSpacingTextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lblUsername;
      TextView lblUsername = rootView.findViewById(id);
      if (lblUsername == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the root cast here throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, btnFemale, btnGo, btnMale,
          btnSkip, etAbout, etBirthDay, etFirstName, etLastName, etUsername, imgProfile, lblAbout,
          lblBirthDay, lblFirstName, lblGender, lblLastName, lblTitle, lblUsername);
    }
    // Resolves the integer id to its resource name, so the exception message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
