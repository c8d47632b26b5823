/*
 * Binds the item_social_comment_load_more layout, a FrameLayout root holding a SpinKitView and a
 * TextView. inflate builds the tree and defers to bind, which finds both children by ID and throws
 * naming the first one missing.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class ItemSocialCommentLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView text;

  private ItemSocialCommentLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull SpinKitView spinKit, @NonNull TextView text) {
    this.rootView = rootView;
    this.spinKit = spinKit;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialCommentLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the call returns the new root; the manual add then needs a
    // non-null parent when attaching.
    View root = inflater.inflate(R.layout.item_social_comment_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialCommentLoadMoreBinding bind(@NonNull View rootView) {
    // Look up each required child; stop at the first one that is missing.
    int id;
    // spinKit is checked before text, so when both are missing the message names spinKit.
    missingId: {
      id = R.id.spinKit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The FrameLayout cast is done only after both lookups succeed, so a root of another class
      // throws ClassCastException here.
      return new ItemSocialCommentLoadMoreBinding((FrameLayout) rootView, spinKit, text);
    }
    // id holds the ID of the failed lookup; getResourceName gives the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
