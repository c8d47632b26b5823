/*
 * Binds the fragment_themes layout: three plain Views and two ImageViews under a ConstraintLayout
 * root. inflate builds the tree, attaches it to a parent if asked, and calls bind. bind resolves
 * the five IDs in order and throws with the name of the first one that is missing.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentThemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnDark, btnLight and dim are typed as plain View, so bind accepts any widget type for these
   * IDs and callers get only the View API on them.
   */
  @NonNull
  public final View btnDark;

  @NonNull
  public final View btnLight;

  /**
   * ImageView is required for this ID; a view of another type makes bind fail with a
   * ClassCastException at the lookup.
   */
  @NonNull
  public final ImageView checkDark;

  @NonNull
  public final ImageView checkLight;

  @NonNull
  public final View dim;

  private FragmentThemesBinding(@NonNull ConstraintLayout rootView, @NonNull View btnDark,
      @NonNull View btnLight, @NonNull ImageView checkDark, @NonNull ImageView checkLight,
      @NonNull View dim) {
    this.rootView = rootView;
    this.btnDark = btnDark;
    this.btnLight = btnLight;
    this.checkDark = checkDark;
    this.checkLight = checkLight;
    this.dim = dim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemesBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error names the failing ID; for example, with the first four
    // views present and dim absent, id is R.id.dim when the exception is built.
    int id;
    missingId: {
      id = R.id.btnDark;
      View btnDark = rootView.findViewById(id);
      if (btnDark == null) {
        break missingId;
      }

      id = R.id.btnLight;
      View btnLight = rootView.findViewById(id);
      if (btnLight == null) {
        break missingId;
      }

      id = R.id.checkDark;
      ImageView checkDark = rootView.findViewById(id);
      if (checkDark == null) {
        break missingId;
      }

      id = R.id.checkLight;
      ImageView checkLight = rootView.findViewById(id);
      if (checkLight == null) {
        break missingId;
      }

      id = R.id.dim;
      View dim = rootView.findViewById(id);
      if (dim == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a top view of another type fails here with a
      // ClassCastException.
      return new FragmentThemesBinding((ConstraintLayout) rootView, btnDark, btnLight, checkDark,
          checkLight, dim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
