/*
 * Binds the empty_state_with_button layout, a RelativeLayout root holding a button, an image and a
 * text view, to typed fields. inflate builds the tree and delegates to bind. bind resolves each
 * child through findViewById and fails with a NullPointerException that names the first one it
 * cannot find. viewNoContent is the same RelativeLayout object that getRoot() returns.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class EmptyStateWithButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEmpty;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final RelativeLayout viewNoContent;

  private EmptyStateWithButtonBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEmpty,
      @NonNull ImageView imgEmpty, @NonNull TextView textEmpty,
      @NonNull RelativeLayout viewNoContent) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.imgEmpty = imgEmpty;
    this.textEmpty = textEmpty;
    this.viewNoContent = viewNoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the result is detached, and the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated RelativeLayout rather than
    // parent, so bind receives the layout root. parent must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.empty_state_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateWithButtonBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookup order is btn_empty, img_empty, text_empty. A layout that lacks both the button and
      // the text therefore reports btn_empty, since that check runs first.
      id = R.id.btn_empty;
      Button btnEmpty = rootView.findViewById(id);
      if (btnEmpty == null) {
        break missingId;
      }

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

      // The root layout itself is the no-content view.
      RelativeLayout viewNoContent = (RelativeLayout) rootView;

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is handed the root of a different layout.
      return new EmptyStateWithButtonBinding((RelativeLayout) rootView, btnEmpty, imgEmpty,
          textEmpty, viewNoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
