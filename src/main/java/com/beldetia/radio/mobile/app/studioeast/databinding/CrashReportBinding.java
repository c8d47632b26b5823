/*
 * Wraps the crash_report layout, whose LinearLayout root is the only view this holder exposes, so
 * bind has no ids to look up and only checks and casts the root.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class CrashReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CrashReportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.crash_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashReportBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a NullPointerException, since the cast below would
    // otherwise let null through into the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CrashReportBinding((LinearLayout) rootView);
  }
}
