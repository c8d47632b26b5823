/*
 * Binds item_video_progress_total, a ConstraintLayout root holding a SpinKitView loading indicator
 * and a detail text. Callers inflate through either overload or pass an existing root to bind.
 * bind looks up both children by id and returns the binding only when both are found, otherwise
 * throwing with the missing id's name.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class ItemVideoProgressTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up through R.id.spin_kit, so the field name and the resource id differ; renaming one
   * does not rename the other.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvDetail;

  private ItemVideoProgressTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinKitView spinKit, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.spinKit = spinKit;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoProgressTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoProgressTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, because
    // parent is used without a check.
    View root = inflater.inflate(R.layout.item_video_progress_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoProgressTotalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a wrong root type surfaces as ClassCastException
      // only when both children exist.
      return new ItemVideoProgressTotalBinding((ConstraintLayout) rootView, spinKit, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
