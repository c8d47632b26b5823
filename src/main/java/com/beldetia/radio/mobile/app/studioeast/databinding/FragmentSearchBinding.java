/*
 * Holds typed references to the views of the fragment_search layout under a ConstraintLayout root.
 * Callers either inflate it, which builds the tree and passes the root to bind, or call bind on an
 * existing tree. bind resolves six ids in order, from btnBack to rvHistory. It throws a
 * NullPointerException naming the first one not found, since the private constructor runs only
 * after every check passes.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameSearch;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView rvHistory;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSearch, @NonNull EditText etSearch, @NonNull FrameLayout frameSearch,
      @NonNull ConstraintLayout header, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.frameSearch = frameSearch;
    this.header = header;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root take layout params from it, but attaching is left to addView
   * here. That needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to a typed local. A view under one of these ids that is
   * not of the declared type fails with ClassCastException at that assignment, not with the
   * missing-view message.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frameSearch;
      FrameLayout frameSearch = rootView.findViewById(id);
      if (frameSearch == null) {
        break missingId;
      }

      // header is a ConstraintLayout found by id inside the tree, held apart from the rootView
      // field that shares its type.
      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the bound root itself to be a
      // ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, btnBack, btnSearch, etSearch,
          frameSearch, header, rvHistory);
    }
    // The int id is resolved to its resource name, so the message identifies the view rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
