/*
 * Binds the fragment_likes layout, rooted in a LinearLayout, to a RecyclerView and a TextView.
 * inflate builds the tree, and bind finds both children by ID and returns the binding, or throws a
 * NullPointerException that names the first ID it did not find.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentLikesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvNoLikes;

  private FragmentLikesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent,
      @NonNull TextView tvNoLikes) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvNoLikes = tvNoLikes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays with addView below, so bind always gets the layout root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs rv_content and tv_no_likes use underscores, unlike the field names rvContent and
      // tvNoLikes that they fill.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_no_likes;
      TextView tvNoLikes = rootView.findViewById(id);
      if (tvNoLikes == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException here.
      return new FragmentLikesBinding((LinearLayout) rootView, rvContent, tvNoLikes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
