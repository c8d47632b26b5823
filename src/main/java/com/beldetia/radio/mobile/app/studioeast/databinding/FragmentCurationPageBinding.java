/*
 * Binds the fragment_curation_page layout: inflate builds the tree and passes its root to bind,
 * which finds three child views by id. If any of them is missing, bind throws instead of
 * constructing the object. Otherwise it stores them, along with the ConstraintLayout root, in
 * final fields that callers read through getRoot and the public members.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentCurationPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnScroll;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentCurationPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnScroll, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.btnScroll = btnScroll;
    this.rvContent = rvContent;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_curation_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurationPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_scroll;
      LinearLayout btnScroll = rootView.findViewById(id);
      if (btnScroll == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the bound view itself to be that type, not merely to
      // contain the three children.
      return new FragmentCurationPageBinding((ConstraintLayout) rootView, btnScroll, rvContent,
          swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
