/*
 * Binds a row_library_spinner row, a LinearLayout root holding one LetterSpacingTextView, into
 * typed fields. bind finds that single child and returns the binding, or throws naming the missing
 * ID. The inflate overloads only create the tree first.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.view.LetterSpacingTextView;

public final class RowLibrarySpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view under a second name; bind casts rootView once and passes it as both row and
   * rootView.
   */
  @NonNull
  public final LinearLayout row;

  @NonNull
  public final LetterSpacingTextView tvTitle;

  private RowLibrarySpinnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout row,
      @NonNull LetterSpacingTextView tvTitle) {
    this.rootView = rootView;
    this.row = row;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLibrarySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLibrarySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_library_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLibrarySpinnerBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup block, so a root of another type fails with
    // ClassCastException even when tv_title exists.
    LinearLayout row = (LinearLayout) rootView;

    // Binds each required child view; the first missing one is reported by its ID.
    int id;
    // With only one lookup, the only possible missing-view error names tv_title.
    missingId: {
      id = R.id.tv_title;
      LetterSpacingTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowLibrarySpinnerBinding((LinearLayout) rootView, row, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
