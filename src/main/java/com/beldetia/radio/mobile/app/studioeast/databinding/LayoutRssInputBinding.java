/*
 * Binds the RSS-input layout to eleven typed view references under a RelativeLayout root. The
 * inflate methods turn the layout resource into a view tree and hand its root to bind. bind looks
 * up each required view in a fixed order and builds the holder only when all of them are found.
 * Some fields use the app's own widget classes and a spinner view from a library, so each ID must
 * resolve to a view of the declared class.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.beldetia.radio.mobile.app.studioeast.Custom.ButtonRightIcon;
import com.beldetia.radio.mobile.app.studioeast.Custom.CustomTextInputLayout;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutRssInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAddCategory;

  @NonNull
  public final ButtonRightIcon btnCheck;

  @NonNull
  public final ButtonRightIcon btnSubmit;

  @NonNull
  public final ConstraintLayout containerCheck;

  @NonNull
  public final ConstraintLayout description;

  @NonNull
  public final CustomTextInputLayout ilUrl;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final TextView rssDescription;

  @NonNull
  public final TextView rssTitle;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextInputEditText tiUrl;

  /**
   * Private, so every instance comes from bind with all eleven views present. The fields are final
   * and are never reassigned after this constructor.
   */
  private LayoutRssInputBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAddCategory, @NonNull ButtonRightIcon btnCheck,
      @NonNull ButtonRightIcon btnSubmit, @NonNull ConstraintLayout containerCheck,
      @NonNull ConstraintLayout description, @NonNull CustomTextInputLayout ilUrl,
      @NonNull SpinKitView loading, @NonNull TextView rssDescription, @NonNull TextView rssTitle,
      @NonNull RecyclerView rvCategory, @NonNull TextInputEditText tiUrl) {
    this.rootView = rootView;
    this.btnAddCategory = btnAddCategory;
    this.btnCheck = btnCheck;
    this.btnSubmit = btnSubmit;
    this.containerCheck = containerCheck;
    this.description = description;
    this.ilUrl = ilUrl;
    this.loading = loading;
    this.rssDescription = rssDescription;
    this.rssTitle = rssTitle;
    this.rvCategory = rvCategory;
    this.tiUrl = tiUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRssInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRssInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that only the parent's layout params are applied. Attaching is done by
    // the explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rss_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRssInputBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out of this block to the error path.
    // For example, if only tiUrl is missing, ten lookups succeed, id is left at tiUrl's ID, and
    // the thrown message names that resource. Two missing views report only the earlier one.
    missingId: {
      id = R.id.btnAddCategory;
      LinearLayout btnAddCategory = rootView.findViewById(id);
      if (btnAddCategory == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      // findViewById infers its return type from the variable. If the view with this ID has an
      // unrelated class, the assignment throws ClassCastException rather than breaking to the
      // missing-view path.
      ButtonRightIcon btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ButtonRightIcon btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.containerCheck;
      ConstraintLayout containerCheck = rootView.findViewById(id);
      if (containerCheck == null) {
        break missingId;
      }

      id = R.id.description;
      ConstraintLayout description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ilUrl;
      CustomTextInputLayout ilUrl = rootView.findViewById(id);
      if (ilUrl == null) {
        break missingId;
      }

      id = R.id.loading;
      SpinKitView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rssDescription;
      TextView rssDescription = rootView.findViewById(id);
      if (rssDescription == null) {
        break missingId;
      }

      id = R.id.rssTitle;
      TextView rssTitle = rootView.findViewById(id);
      if (rssTitle == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tiUrl;
      TextInputEditText tiUrl = rootView.findViewById(id);
      if (tiUrl == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child has been found, so a wrong root
      // type fails here with ClassCastException.
      return new LayoutRssInputBinding((RelativeLayout) rootView, btnAddCategory, btnCheck,
          btnSubmit, containerCheck, description, ilUrl, loading, rssDescription, rssTitle,
          rvCategory, tiUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
