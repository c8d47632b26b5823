/*
 * Gives typed access to the remove button and title of the item_category layout under a
 * ConstraintLayout root. inflate inflates the layout and passes the root to bind. bind resolves
 * both children by ID and either returns a complete binding or throws naming the first view it
 * could not find.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final TextView tvTitle;

  private ItemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnRemove,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout params; addView below attaches
    // it, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // btnRemove is checked before tvTitle. id always holds the last ID looked up, so when both are
    // absent the exception names btnRemove.
    missingId: {
      id = R.id.btnRemove;
      ImageView btnRemove = (ImageView) rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root throws ClassCastException if the layout's root is of
      // another type.
      return new ItemCategoryBinding((ConstraintLayout) rootView, btnRemove, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
