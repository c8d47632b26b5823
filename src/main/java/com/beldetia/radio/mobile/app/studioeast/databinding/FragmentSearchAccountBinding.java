/*
 * Gives typed access to the five views of the fragment_search_account layout, rooted in a
 * RelativeLayout. inflate builds the layout and delegates to bind. bind resolves btn_search,
 * edit_search, layout_scrim, layout_search and rv_library in that order. It throws a
 * NullPointerException naming the first one it cannot find, so no instance exists with a view
 * missing.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentSearchAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText editSearch;

  /**
   * Held as a plain View, so a widget of any type under id layout_scrim satisfies the lookup.
   */
  @NonNull
  public final View layoutScrim;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rvLibrary;

  private FragmentSearchAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSearch, @NonNull EditText editSearch, @NonNull View layoutScrim,
      @NonNull LinearLayout layoutSearch, @NonNull RecyclerView rvLibrary) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.layoutScrim = layoutScrim;
    this.layoutSearch = layoutSearch;
    this.rvLibrary = rvLibrary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching is done here with addView
   * when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static FragmentSearchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The RelativeLayout cast runs only after all five views are found, so a wrong root type
   * surfaces as ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentSearchAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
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

      id = R.id.rv_library;
      RecyclerView rvLibrary = rootView.findViewById(id);
      if (rvLibrary == null) {
        break missingId;
      }

      return new FragmentSearchAccountBinding((RelativeLayout) rootView, btnSearch, editSearch,
          layoutScrim, layoutSearch, rvLibrary);
    }
    // id holds the id whose lookup returned null, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
