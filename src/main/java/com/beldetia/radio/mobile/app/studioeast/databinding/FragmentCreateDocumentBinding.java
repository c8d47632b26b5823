/*
 * Holds typed references to the views of the fragment_create_document layout, so callers can reach
 * them without repeated lookups. Either inflate overload inflates that layout and hands the root
 * to bind. bind looks up twenty-one child views by id, checks each for null, and only then runs
 * the private constructor. Callers reach the root through getRoot and the children through the
 * public final fields. The fields are set once and never reassigned, so an instance stays tied to
 * the one view tree it was bound to, and a layout lacking any listed id makes bind throw rather
 * than return a partly filled object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.view.tagView.TagView;
import com.beldetia.radio.mobile.app.studioeast.view.userTagView.UserTagView;

public final class FragmentCreateDocumentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnAddCategory;

  @NonNull
  public final TextView btnChooseDocument;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final CheckBox checkPostToTimeline;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgIcon;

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
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvTagSearch;

  @NonNull
  public final RecyclerView rvUserTagView;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView tvBtnUpload;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final UserTagView userTagView;

  /**
   * Private so that instances come from bind, which has already checked every argument for null;
   * the constructor itself stores the references without further checks.
   */
  private FragmentCreateDocumentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnAddCategory, @NonNull TextView btnChooseDocument,
      @NonNull LinearLayout btnSave, @NonNull CheckBox checkPostToTimeline,
      @NonNull EditText etDescription, @NonNull EditText etTitle, @NonNull ImageView imgCover,
      @NonNull ImageView imgIcon, @NonNull TextInputLayout layoutDescription,
      @NonNull CardView layoutFile, @NonNull TextInputLayout layoutTitle,
      @NonNull RadioGroup radioGroupContainer, @NonNull RadioButton radioPrivate,
      @NonNull RadioButton radioPublic, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvTagSearch, @NonNull RecyclerView rvUserTagView,
      @NonNull TagView tagView, @NonNull TextView tvBtnUpload, @NonNull TextView tvFileName,
      @NonNull UserTagView userTagView) {
    this.rootView = rootView;
    this.btnAddCategory = btnAddCategory;
    this.btnChooseDocument = btnChooseDocument;
    this.btnSave = btnSave;
    this.checkPostToTimeline = checkPostToTimeline;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.imgCover = imgCover;
    this.imgIcon = imgIcon;
    this.layoutDescription = layoutDescription;
    this.layoutFile = layoutFile;
    this.layoutTitle = layoutTitle;
    this.radioGroupContainer = radioGroupContainer;
    this.radioPrivate = radioPrivate;
    this.radioPublic = radioPublic;
    this.rvCategory = rvCategory;
    this.rvTagSearch = rvTagSearch;
    this.rvUserTagView = rvUserTagView;
    this.tagView = tagView;
    this.tvBtnUpload = tvBtnUpload;
    this.tvFileName = tvFileName;
    this.userTagView = userTagView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the same root object is bound, so the binding refers to the view
    // that may now sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateDocumentBinding bind(@NonNull View rootView) {
    int id;
    // The only way out of this block without returning is a break, so reaching the code after it
    // means some lookup returned null.
    missingId: {
      id = R.id.btnAddCategory;
      LinearLayout btnAddCategory = rootView.findViewById(id);
      if (btnAddCategory == null) {
        break missingId;
      }

      id = R.id.btnChooseDocument;
      TextView btnChooseDocument = rootView.findViewById(id);
      if (btnChooseDocument == null) {
        break missingId;
      }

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

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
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

      // The id is spelled with underscores while the field is camelCase; field names need not
      // match the id spelling, as here and for radio_public.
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

      id = R.id.rvCategory;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvTagSearch;
      RecyclerView rvTagSearch = rootView.findViewById(id);
      if (rvTagSearch == null) {
        break missingId;
      }

      id = R.id.rvUserTagView;
      RecyclerView rvUserTagView = rootView.findViewById(id);
      if (rvUserTagView == null) {
        break missingId;
      }

      id = R.id.tagView;
      TagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvBtnUpload;
      TextView tvBtnUpload = rootView.findViewById(id);
      if (tvBtnUpload == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.userTagView;
      UserTagView userTagView = rootView.findViewById(id);
      if (userTagView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; any other root type raises
      // ClassCastException here even though every child was found.
      return new FragmentCreateDocumentBinding((ScrollView) rootView, btnAddCategory,
          btnChooseDocument, btnSave, checkPostToTimeline, etDescription, etTitle, imgCover,
          imgIcon, layoutDescription, layoutFile, layoutTitle, radioGroupContainer, radioPrivate,
          radioPublic, rvCategory, rvTagSearch, rvUserTagView, tagView, tvBtnUpload, tvFileName,
          userTagView);
    }
    // getResourceName turns the numeric id into its full resource name for the message; control
    // reaches this line only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException reports a required view absent from the given tree, and no binding is
    // created in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
