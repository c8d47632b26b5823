/*
 * Binds the fragment_web_view layout, a ConstraintLayout holding a WebView and a SpinKitView.
 * inflate builds the tree and bind resolves both children, throwing with the resource name of the
 * first one missing.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final WebView webview;

  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull SpinKitView spinKit,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.spinKit = spinKit;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID is spin_kit while the field is spinKit; the layout must keep this ID for
      // the lookup to succeed.
      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Both lookups passed; the cast requires the layout's root to be a ConstraintLayout.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, spinKit, webview);
    }
    // If spin_kit is absent the webview lookup never runs, and the message names spin_kit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
