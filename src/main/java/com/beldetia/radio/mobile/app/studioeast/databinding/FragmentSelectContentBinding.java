/*
 * Binds the fragment_select_content layout, a RelativeLayout root holding eleven looked-up views,
 * and exposes them as final fields. inflate builds the tree and passes the root to bind, which
 * resolves the ids in a fixed order. For separator, bind finds the view, hands it to
 * LayoutBlueGreenSeparatorBinding.bind and stores the nested binding instead of the view. The
 * first id with no matching view aborts binding with a NullPointerException naming it.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.view.LetterSpacingTextView;

public final class FragmentSelectContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnCreateNew;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText editSearch;

  /**
   * A plain View, so a widget of any type under id layout_scrim satisfies the lookup.
   */
  @NonNull
  public final View layoutScrim;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSpinner;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvLibrary;

  @NonNull
  public final RecyclerView rvSpinner;

  /**
   * A nested binding built from the view found under id separator, so callers work through this
   * object rather than a View reference.
   */
  @NonNull
  public final LayoutBlueGreenSeparatorBinding separator;

  @NonNull
  public final LetterSpacingTextView tvLibraryTitle;

  private FragmentSelectContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnCreateNew, @NonNull ImageView btnSearch,
      @NonNull EditText editSearch, @NonNull View layoutScrim, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSpinner, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView rvLibrary, @NonNull RecyclerView rvSpinner,
      @NonNull LayoutBlueGreenSeparatorBinding separator,
      @NonNull LetterSpacingTextView tvLibraryTitle) {
    this.rootView = rootView;
    this.btnCreateNew = btnCreateNew;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.layoutScrim = layoutScrim;
    this.layoutSearch = layoutSearch;
    this.layoutSpinner = layoutSpinner;
    this.layoutTitle = layoutTitle;
    this.rvLibrary = rvLibrary;
    this.rvSpinner = rvSpinner;
    this.separator = separator;
    this.tvLibraryTitle = tvLibraryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root its layout params; attaching happens afterwards with addView.
   * This requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentSelectContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if layout_spinner is absent, the five earlier lookups succeed, the block is left with
   * id equal to R.id.layout_spinner, and that name is reported. rv_spinner, separator and
   * tv_library_title are never searched.
   */
  @NonNull
  public static FragmentSelectContentBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.btn_create_new;
      FrameLayout btnCreateNew = rootView.findViewById(id);
      if (btnCreateNew == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.layout_scrim;
      View layoutScrim = rootView.findViewById(id);
      if (layoutScrim == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_spinner;
      LinearLayout layoutSpinner = rootView.findViewById(id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_library;
      RecyclerView rvLibrary = rootView.findViewById(id);
      if (rvLibrary == null) {
        break missingId;
      }

      id = R.id.rv_spinner;
      RecyclerView rvSpinner = rootView.findViewById(id);
      if (rvSpinner == null) {
        break missingId;
      }

      // Looked up as a plain View first, so a missing separator is reported through the same null
      // check as every other id before the nested bind runs.
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }
      // The nested bind runs while id still equals R.id.separator. Any exception it throws leaves
      // this method as is, since only a break reaches the message below.
      LayoutBlueGreenSeparatorBinding binding_separator = LayoutBlueGreenSeparatorBinding.bind(separator);

      // Searched only after the separator binding is built, so a missing tv_library_title is
      // reported only when the separator is present.
      id = R.id.tv_library_title;
      LetterSpacingTextView tvLibraryTitle = rootView.findViewById(id);
      if (tvLibraryTitle == null) {
        break missingId;
      }

      // The separator argument is the nested binding, not the View found above. The cast requires
      // a RelativeLayout root.
      return new FragmentSelectContentBinding((RelativeLayout) rootView, btnCreateNew, btnSearch,
          editSearch, layoutScrim, layoutSearch, layoutSpinner, layoutTitle, rvLibrary, rvSpinner,
          binding_separator, tvLibraryTitle);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
