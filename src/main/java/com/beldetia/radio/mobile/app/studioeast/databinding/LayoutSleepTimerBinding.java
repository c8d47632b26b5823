/*
 * Binds the sleep-timer layout, a ConstraintLayout root holding two text buttons and a list, to
 * typed fields. inflate creates the tree and passes it to bind, which returns a complete binding
 * or throws for the first required view it cannot find.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class LayoutSleepTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancelTimer;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ListView listTimer;

  /**
   * Private, so instances exist only after bind has found all three views. None of the fields is
   * ever reassigned.
   */
  private LayoutSleepTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancelTimer, @NonNull TextView btnClose, @NonNull ListView listTimer) {
    this.rootView = rootView;
    this.btnCancelTimer = btnCancelTimer;
    this.btnClose = btnClose;
    this.listTimer = listTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and any attaching goes through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sleep_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepTimerBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // The three lookups run in order, and the first null exits this block. If listTimer is
    // missing, both buttons are found first, and the message names listTimer's resource.
    missingId: {
      id = R.id.btnCancelTimer;
      TextView btnCancelTimer = rootView.findViewById(id);
      if (btnCancelTimer == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.listTimer;
      ListView listTimer = rootView.findViewById(id);
      if (listTimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutSleepTimerBinding((ConstraintLayout) rootView, btnCancelTimer, btnClose,
          listTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
