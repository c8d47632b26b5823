/*
 * Gives typed access to the chat_label layout, whose root is a single TextView exposed both
 * through getRoot and as txtLabel.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class ChatLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtLabel;

  private ChatLabelBinding(@NonNull TextView rootView, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLabelBinding bind(@NonNull View rootView) {
    // Casting null never fails in Java, so this check is what stops a null root from becoming a
    // holder with null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here; no child search happens
    // because the label is the root.
    TextView txtLabel = (TextView) rootView;

    return new ChatLabelBinding((TextView) rootView, txtLabel);
  }
}
