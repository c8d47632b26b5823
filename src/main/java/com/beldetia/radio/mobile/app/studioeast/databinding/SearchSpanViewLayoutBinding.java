/*
 * Holds typed references to the views of the search_span_view_layout layout: a horizontal scroll
 * container, a chip group and an edit field under a ConstraintLayout root. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each child by id and constructs
 * the object only after all three are found, so a returned binding never has a null field. A
 * missing child ends in a NullPointerException naming its id, and a root that is not a
 * ConstraintLayout fails the cast in bind.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class SearchSpanViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView chipContainer;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatEditText editTag;

  private SearchSpanViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView chipContainer, @NonNull ChipGroup chipGroup,
      @NonNull AppCompatEditText editTag) {
    this.rootView = rootView;
    this.chipContainer = chipContainer;
    this.chipGroup = chipGroup;
    this.editTag = editTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSpanViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSpanViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater give the root the parent's
    // layout parameters without adding it to the parent. Adding happens on the next line only when
    // asked, and then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.search_span_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSpanViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a null lookup the break leaves it on that view
    // and the message below names the first missing one. The order is chipContainer, then
    // chipGroup, then editTag.
    missingId: {
      id = R.id.chipContainer;
      HorizontalScrollView chipContainer = rootView.findViewById(id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.editTag;
      AppCompatEditText editTag = rootView.findViewById(id);
      if (editTag == null) {
        break missingId;
      }

      return new SearchSpanViewLayoutBinding((ConstraintLayout) rootView, chipContainer, chipGroup,
          editTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
