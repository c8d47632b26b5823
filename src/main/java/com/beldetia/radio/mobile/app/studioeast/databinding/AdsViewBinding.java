/*
 * Wraps the ads_view layout, whose root is itself a TemplateView, so no child lookup is needed:
 * bind casts the root and stores the same object as both rootView and myTemplate.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class AdsViewBinding implements ViewBinding {
  @NonNull
  private final TemplateView rootView;

  @NonNull
  public final TemplateView myTemplate;

  private AdsViewBinding(@NonNull TemplateView rootView, @NonNull TemplateView myTemplate) {
    this.rootView = rootView;
    this.myTemplate = myTemplate;
  }

  @Override
  @NonNull
  public TemplateView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this guard a null root would pass the casts below
    // and yield a holder with null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TemplateView myTemplate = (TemplateView) rootView;

    return new AdsViewBinding((TemplateView) rootView, myTemplate);
  }
}
