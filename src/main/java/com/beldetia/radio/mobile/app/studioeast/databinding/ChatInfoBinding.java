/*
 * Binds the chat_info layout, which is a single TextView, so the root and txtInfo are the same
 * object and bind only casts rather than searching children.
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

public final class ChatInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtInfo;

  private ChatInfoBinding(@NonNull TextView rootView, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the TextView itself, which bind requires.
    View root = inflater.inflate(R.layout.chat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInfoBinding bind(@NonNull View rootView) {
    // Needed because the cast alone accepts null; without it a null root would produce a holder
    // with null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txtInfo = (TextView) rootView;

    return new ChatInfoBinding((TextView) rootView, txtInfo);
  }
}
