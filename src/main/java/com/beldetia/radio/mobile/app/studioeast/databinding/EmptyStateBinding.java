/*
 * Binds the empty_state layout to typed view fields. inflate builds the view tree from
 * R.layout.empty_state, optionally adds it to a parent, and hands it to bind. bind finds the image
 * view and the two text views by ID and wraps them together with the root. The root must be a
 * ConstraintLayout, and it is stored twice, as the private rootView and as the public
 * viewNoContent, so both fields refer to the same object.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textEmptyTop;

  @NonNull
  public final ConstraintLayout viewNoContent;

  private EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull TextView textEmpty, @NonNull TextView textEmptyTop,
      @NonNull ConstraintLayout viewNoContent) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.textEmpty = textEmpty;
    this.textEmptyTop = textEmptyTop;
    this.viewNoContent = viewNoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from parent, yet still return the inflated root instead of parent. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = rootView.findViewById(id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.text_empty_top;
      TextView textEmptyTop = rootView.findViewById(id);
      if (textEmptyTop == null) {
        break missingId;
      }

      // The root layout itself is the no-content view.
      ConstraintLayout viewNoContent = (ConstraintLayout) rootView;

      return new EmptyStateBinding((ConstraintLayout) rootView, imgEmpty, textEmpty, textEmptyTop,
          viewNoContent);
    }
    // id still holds the ID whose lookup returned null. For example, if img_empty was found but
    // text_empty was not, it is R.id.text_empty, and getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
