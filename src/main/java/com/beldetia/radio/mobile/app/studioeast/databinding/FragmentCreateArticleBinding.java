/*
 * Gives typed access to the fourteen views of the create article form, rooted at a ScrollView.
 * inflate builds the tree from R.layout.fragment_create_article and hands the root to bind. bind
 * looks up each view by id in a fixed order and builds the binding only if all are present;
 * otherwise it throws, naming the first absent id. The three EditText fields and the three
 * TextInputLayout fields are separate lookups, as are the RadioGroup and both RadioButtons, so
 * callers reach each of them without further findViewById calls.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.beldetia.radio.mobile.app.studioeast.R;

/**
 * Constructed only through bind; the fields are final, so a binding stays tied to the one
 * ScrollView tree it was built from.
 */
public final class FragmentCreateArticleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as a LinearLayout rather than a button, so only View and LinearLayout methods are
   * available on it without a cast.
   */
  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final CheckBox checkPostToTimeline;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextInputLayout layoutContent;

  @NonNull
  public final TextInputLayout layoutDescription;

  @NonNull
  public final CardView layoutFile;

  @NonNull
  public final TextInputLayout layoutTitle;

  @NonNull
  public final RadioGroup radioGroupContainer;

  @NonNull
  public final RadioButton radioPrivate;

  @NonNull
  public final RadioButton radioPublic;

  @NonNull
  public final TextView tvBtnUpload;

  private FragmentCreateArticleBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btnSave,
      @NonNull CheckBox checkPostToTimeline, @NonNull EditText etContent,
      @NonNull EditText etDescription, @NonNull EditText etTitle, @NonNull ImageView imgCover,
      @NonNull TextInputLayout layoutContent, @NonNull TextInputLayout layoutDescription,
      @NonNull CardView layoutFile, @NonNull TextInputLayout layoutTitle,
      @NonNull RadioGroup radioGroupContainer, @NonNull RadioButton radioPrivate,
      @NonNull RadioButton radioPublic, @NonNull TextView tvBtnUpload) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.checkPostToTimeline = checkPostToTimeline;
    this.etContent = etContent;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.imgCover = imgCover;
    this.layoutContent = layoutContent;
    this.layoutDescription = layoutDescription;
    this.layoutFile = layoutFile;
    this.layoutTitle = layoutTitle;
    this.radioGroupContainer = radioGroupContainer;
    this.radioPrivate = radioPrivate;
    this.radioPublic = radioPublic;
    this.tvBtnUpload = tvBtnUpload;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it rather than the parent; the addView
    // below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block is the only way to reach the throw below, because the block ends in
    // a return.
    missingId: {
      id = R.id.btnSave;
      LinearLayout btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkPostToTimeline;
      CheckBox checkPostToTimeline = rootView.findViewById(id);
      if (checkPostToTimeline == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      TextInputLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      TextInputLayout layoutDescription = rootView.findViewById(id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutFile;
      CardView layoutFile = rootView.findViewById(id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      TextInputLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.radioGroupContainer;
      RadioGroup radioGroupContainer = rootView.findViewById(id);
      if (radioGroupContainer == null) {
        break missingId;
      }

      // Unlike the other ids in this layout, the two radio button ids are snake_case,
      // radio_private and radio_public, while their fields are camelCase.
      id = R.id.radio_private;
      RadioButton radioPrivate = rootView.findViewById(id);
      if (radioPrivate == null) {
        break missingId;
      }

      id = R.id.radio_public;
      RadioButton radioPublic = rootView.findViewById(id);
      if (radioPublic == null) {
        break missingId;
      }

      id = R.id.tvBtnUpload;
      TextView tvBtnUpload = rootView.findViewById(id);
      if (tvBtnUpload == null) {
        break missingId;
      }

      // The ScrollView cast runs after all fourteen lookups; a root of another type raises
      // ClassCastException here instead of the missing-view error.
      return new FragmentCreateArticleBinding((ScrollView) rootView, btnSave, checkPostToTimeline,
          etContent, etDescription, etTitle, imgCover, layoutContent, layoutDescription, layoutFile,
          layoutTitle, radioGroupContainer, radioPrivate, radioPublic, tvBtnUpload);
    }
    // For example, a layout lacking tvBtnUpload passes all thirteen earlier checks and arrives
    // here with id set to R.id.tvBtnUpload, whose full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
