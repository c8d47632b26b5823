/*
 * Gives typed access to the more button and title of the item_dialog_category layout under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and route its root through
 * bind. bind looks up btnMore and then tvTitle. It returns a binding only if both exist and
 * otherwise throws with the missing view's resource name.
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

public final class ItemDialogCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView tvTitle;

  private ItemDialogCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only shapes the root's layout params. Attachment is done
    // by addView below, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_dialog_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the shared error path. id is assigned before each lookup, so if
    // btnMore is present and tvTitle is not, the message names tvTitle.
    missingId: {
      id = R.id.btnMore;
      ImageView btnMore = (ImageView) rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDialogCategoryBinding((ConstraintLayout) rootView, btnMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
