/*
 * Binds the popup layout's content frame and close image to typed fields. inflate creates the view
 * tree, attaches it to the parent only on request, and hands it to bind. bind looks up both views
 * in order and builds the binding only when both exist; otherwise it throws, naming the first
 * missing id.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentPopup;

  @NonNull
  public final ImageView imageClose;

  private FragmentPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentPopup, @NonNull ImageView imageClose) {
    this.rootView = rootView;
    this.contentPopup = contentPopup;
    this.imageClose = imageClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; a true attachToParent then needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_popup;
      // If the view with this id is not a FrameLayout, the cast throws ClassCastException rather
      // than taking the missing-view path.
      FrameLayout contentPopup = (FrameLayout) rootView.findViewById(id);
      if (contentPopup == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = (ImageView) rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the root itself must be a ConstraintLayout.
      return new FragmentPopupBinding((ConstraintLayout) rootView, contentPopup, imageClose);
    }
    // If content_popup is absent, the break leaves id on it and imageClose is never looked up, so
    // only that first name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
