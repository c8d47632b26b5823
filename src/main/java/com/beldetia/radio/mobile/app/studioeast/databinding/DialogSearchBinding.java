/*
 * Wraps the dialog_search layout in a holder with typed, non-null fields for its four child views.
 * The inflate overloads inflate the layout and pass the new root to bind. bind can also be called
 * on a root that is already inflated. bind checks each child by ID and builds the holder through
 * the private constructor only when none is missing, otherwise it throws naming the first missing
 * ID.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class DialogSearchBinding implements ViewBinding {
  /**
   * The root is stored apart from the public fields and returned by getRoot; bind casts it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * header is a ConstraintLayout nested below the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ListView listStatus;

  private DialogSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnSearch,
      @NonNull EditText etSearch, @NonNull ConstraintLayout header, @NonNull ListView listStatus) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.header = header;
    this.listStatus = listStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true the root is added with
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Order matters only for the error: with btnSearch and listStatus both missing, the message
    // names btnSearch.
    missingId: {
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

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.listStatus;
      ListView listStatus = rootView.findViewById(id);
      if (listStatus == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      return new DialogSearchBinding((ConstraintLayout) rootView, btnSearch, etSearch, header,
          listStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
