/*
 * Gives typed access to the views of the article layout. inflate builds the tree from
 * R.layout.fragment_article_view and always passes its root to bind. bind finds the share button
 * and the web view by ID and stores them in final fields, so callers read fabShare and webview
 * directly and show getRoot.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentArticleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final WebView webview;

  private FragmentArticleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabShare, @NonNull WebView webview) {
    this.rootView = rootView;
    this.fabShare = fabShare;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching LayoutParams. Attaching
    // happens by hand below, so a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_article_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fabShare;
      FloatingActionButton fabShare = rootView.findViewById(id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. It runs only after both lookups
      // succeed, so a missing child is reported first.
      return new FragmentArticleViewBinding((ConstraintLayout) rootView, fabShare, webview);
    }
    // Reached only through a break. id still holds the ID whose lookup returned null, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
