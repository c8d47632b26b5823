/*
 * Binds fragment_recycler_view, a layout whose root is itself the RecyclerView, so rvContent and
 * getRoot() return the same object and bind performs no id lookups.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import java.util.Objects;

public final class FragmentRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentRecyclerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the RecyclerView itself; attaching is done by hand,
    // and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so this check is what keeps them
    // non-null; the exception message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other class throws ClassCastException here.
    RecyclerView rvContent = (RecyclerView) rootView;

    return new FragmentRecyclerViewBinding((RecyclerView) rootView, rvContent);
  }
}
