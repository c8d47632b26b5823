/*
 * Binds the intro_card layout, a LinearLayout with a title, a description and an image. bind looks
 * up the three children, uses the root itself as the main field, and throws naming the first
 * missing ID.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class IntroCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView; it is not looked up by ID.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView title;

  private IntroCardBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageView image, @NonNull LinearLayout main, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.main = main;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.intro_card, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root view itself is the main layout
      LinearLayout main = (LinearLayout) rootView;

      // The cast for main sits between lookups and cannot break out, so a root that is not a
      // LinearLayout throws ClassCastException there, before title is checked.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The rootView and main arguments are the same view.
      return new IntroCardBinding((LinearLayout) rootView, description, image, main, title);
    }
    // id is description, image or title here, since main has no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
