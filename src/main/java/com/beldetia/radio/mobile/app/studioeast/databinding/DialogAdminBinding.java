/*
 * Holds typed references to the admin dialog views: an image, a ListView and a container. inflate
 * loads the dialog layout and passes it to bind, which finds imgSearch, listStatus and
 * searchContainer in that order and throws at the first one missing.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class DialogAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  /**
   * This is a ListView, so callers fill it through an adapter of that widget rather than a
   * RecyclerView one.
   */
  @NonNull
  public final ListView listStatus;

  @NonNull
  public final ConstraintLayout searchContainer;

  private DialogAdminBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSearch,
      @NonNull ListView listStatus, @NonNull ConstraintLayout searchContainer) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.listStatus = listStatus;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but attaches only through addView below; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All lookups happen before the root cast, so a layout whose root is not a ConstraintLayout
   * fails with ClassCastException only after the three views are found.
   */
  @NonNull
  public static DialogAdminBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.listStatus;
      ListView listStatus = rootView.findViewById(id);
      if (listStatus == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      return new DialogAdminBinding((ConstraintLayout) rootView, imgSearch, listStatus,
          searchContainer);
    }
    // If listStatus is missing, id still holds R.id.listStatus and the message ends in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
