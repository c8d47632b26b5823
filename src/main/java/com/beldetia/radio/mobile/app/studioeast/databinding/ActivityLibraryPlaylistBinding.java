/*
 * Gives typed access to the search button and search field of the activity_library_playlist
 * layout, whose root is a ConstraintLayout. inflate creates the layout detached and passes it to
 * bind. bind requires both views and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class ActivityLibraryPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText editSearch;

  private ActivityLibraryPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSearch, @NonNull EditText editSearch) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added to it directly after
    // inflating.
    View root = inflater.inflate(R.layout.activity_library_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // btn_search is checked before edit_search, so if both are absent the error names btn_search.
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

      // A root that is not a ConstraintLayout fails here with a ClassCastException.
      return new ActivityLibraryPlaylistBinding((ConstraintLayout) rootView, btnSearch, editSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
