/*
 * Connects the upload screen's layout to typed, non-null view references so callers do not have to
 * look views up themselves. The inflate overloads build the view tree from the upload layout and
 * pass its root to bind. bind finds every required child under that root and hands them all to the
 * private constructor. If any child is absent, bind throws a NullPointerException naming the first
 * missing ID. Once built, the binding holds fixed references, and getRoot returns the ScrollView
 * at the top of the tree.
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

public final class FragmentUploadBinding implements ViewBinding {
  /**
   * Top of the view tree and the value getRoot returns; every public field below is a descendant
   * found under it by bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnAddCategory;

  @NonNull
  public final TextView btnAddContent;

  @NonNull
  public final ImageView btnChangePicture;

  @NonNull
  public final LinearLayout btnExplicit;

  @NonNull
  public final CheckBox checkExplicit;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imgCoverArt;

  @NonNull
  public final CardView layoutCoverArt;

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
  public final TagView tagView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which guarantees every argument has already passed
   * its null check before it reaches a final field.
   */
  private FragmentUploadBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnAddCategory, @NonNull TextView btnAddContent,
      @NonNull ImageView btnChangePicture, @NonNull LinearLayout btnExplicit,
      @NonNull CheckBox checkExplicit, @NonNull EditText etDescription, @NonNull EditText etTitle,
      @NonNull ImageView imgCoverArt, @NonNull CardView layoutCoverArt,
      @NonNull TextInputLayout layoutDescription, @NonNull CardView layoutFile,
      @NonNull TextInputLayout layoutTitle, @NonNull RadioGroup radioGroupContainer,
      @NonNull RadioButton radioPrivate, @NonNull RadioButton radioPublic,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvTagSearch,
      @NonNull TagView tagView, @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddCategory = btnAddCategory;
    this.btnAddContent = btnAddContent;
    this.btnChangePicture = btnChangePicture;
    this.btnExplicit = btnExplicit;
    this.checkExplicit = checkExplicit;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.imgCoverArt = imgCoverArt;
    this.layoutCoverArt = layoutCoverArt;
    this.layoutDescription = layoutDescription;
    this.layoutFile = layoutFile;
    this.layoutTitle = layoutTitle;
    this.radioGroupContainer = radioGroupContainer;
    this.radioPrivate = radioPrivate;
    this.radioPublic = radioPublic;
    this.rvCategory = rvCategory;
    this.rvTagSearch = rvTagSearch;
    this.tagView = tagView;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches manually below.
    // LayoutInflater.inflate returns the parent when it attaches, and root must be the layout's
    // own root for bind and the ScrollView cast to work.
    View root = inflater.inflate(R.layout.fragment_upload, parent, false);
    // When attachToParent is true, the caller must also supply a non-null parent, because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Labeled block used as a single error exit. Any failed lookup breaks out with id still
    // holding the ID that failed, and reaching the end returns instead. If several views are
    // missing, the one reported is the first in this sequence.
    missingId: {
      id = R.id.btnAddCategory;
      LinearLayout btnAddCategory = rootView.findViewById(id);
      if (btnAddCategory == null) {
        break missingId;
      }

      id = R.id.btn_add_content;
      TextView btnAddContent = rootView.findViewById(id);
      if (btnAddContent == null) {
        break missingId;
      }

      id = R.id.btn_change_picture;
      ImageView btnChangePicture = rootView.findViewById(id);
      if (btnChangePicture == null) {
        break missingId;
      }

      id = R.id.btnExplicit;
      LinearLayout btnExplicit = rootView.findViewById(id);
      if (btnExplicit == null) {
        break missingId;
      }

      id = R.id.checkExplicit;
      CheckBox checkExplicit = rootView.findViewById(id);
      if (checkExplicit == null) {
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

      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.layout_cover_art;
      CardView layoutCoverArt = rootView.findViewById(id);
      if (layoutCoverArt == null) {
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

      id = R.id.tagView;
      TagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is checked only after all children are found, so a root that is not a ScrollView
      // fails with ClassCastException rather than the missing-view message.
      return new FragmentUploadBinding((ScrollView) rootView, btnAddCategory, btnAddContent,
          btnChangePicture, btnExplicit, checkExplicit, etDescription, etTitle, imgCoverArt,
          layoutCoverArt, layoutDescription, layoutFile, layoutTitle, radioGroupContainer,
          radioPrivate, radioPublic, rvCategory, rvTagSearch, tagView, tvDuration, tvTitle);
    }
    // Turns the integer ID into its resource name for the message. For example, if the title field
    // is absent, id still equals R.id.etTitle, and the text ends with that resource's
    // package:id/etTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails at bind time, rather than as a null
    // dereference later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
