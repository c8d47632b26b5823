/*
 * Binds the item_section_title layout, whose root is itself the only bound widget, so the binding
 * holds one LetterSpacingTextView reached through both getRoot and tvTitle.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.view.LetterSpacingTextView;

public final class ItemSectionTitleBinding implements ViewBinding {
  @NonNull
  private final LetterSpacingTextView rootView;

  @NonNull
  public final LetterSpacingTextView tvTitle;

  private ItemSectionTitleBinding(@NonNull LetterSpacingTextView rootView,
      @NonNull LetterSpacingTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LetterSpacingTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but without attaching lets the inflater take layout params from
    // parent and return the new root instead of parent; the manual add below then needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title, so both fields refer to one object; a root of any other class fails
    // here with ClassCastException.
    LetterSpacingTextView tvTitle = (LetterSpacingTextView) rootView;

    return new ItemSectionTitleBinding((LetterSpacingTextView) rootView, tvTitle);
  }
}
