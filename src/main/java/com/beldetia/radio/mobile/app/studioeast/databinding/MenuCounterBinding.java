/*
 * Binds the menu_counter layout: a ConstraintLayout root holding a LinearLayout under
 * badge_container and a TextView under txt_counter. inflate creates the tree and delegates to
 * bind. bind looks up both views in that order and builds the binding only when both are present,
 * so neither field is ever null.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class MenuCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final TextView txtCounter;

  private MenuCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout badgeContainer, @NonNull TextView txtCounter) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.txtCounter = txtCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from parent
    // while still returning the root, not the parent.
    View root = inflater.inflate(R.layout.menu_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCounterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump with break straight to the single throw
    // below. id always holds the ID of the lookup that failed, so the message names the first
    // missing view.
    missingId: {
      id = R.id.badge_container;
      LinearLayout badgeContainer = (LinearLayout) rootView.findViewById(id);
      if (badgeContainer == null) {
        break missingId;
      }

      // Example: if badge_container is found but txt_counter is not, id is R.id.txt_counter at the
      // break and the exception names txt_counter.
      id = R.id.txt_counter;
      TextView txtCounter = (TextView) rootView.findViewById(id);
      if (txtCounter == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout.
      return new MenuCounterBinding((ConstraintLayout) rootView, badgeContainer, txtCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
