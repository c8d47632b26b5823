/*
 * Holds the two required views of the fragment_series_content layout, rvContent and the ReadMore
 * tvCaption, under a NestedScrollView root. inflate inflates the layout, optionally adds it to
 * parent, and hands it to bind. bind checks rvContent before tvCaption and throws for the first
 * one it does not find.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import id.styatmoko.readmore.ReadMore;

public final class FragmentSeriesContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ReadMore tvCaption;

  private FragmentSeriesContentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvContent, @NonNull ReadMore tvCaption) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_series_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Example: if rvContent is missing, id stays R.id.rvContent and tvCaption is never looked up.
    // A tvCaption view that exists but is not a ReadMore throws ClassCastException instead.
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      ReadMore tvCaption = rootView.findViewById(id);
      if (tvCaption == null) {
        break missingId;
      }

      // rootView must itself be a NestedScrollView; finding both children does not satisfy this
      // cast.
      return new FragmentSeriesContentBinding((NestedScrollView) rootView, rvContent, tvCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
