/*
 * Binds the component_edit_text_top_label layout, a LinearLayout holding an editable field and a
 * label. Callers inflate it, optionally into a parent, or pass an existing root to bind. bind
 * finds etValue, then tvLabel, and throws naming whichever is missing first; the returned holder
 * keeps the root for getRoot.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class ComponentEditTextTopLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etValue;

  @NonNull
  public final TextView tvLabel;

  private ComponentEditTextTopLabelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etValue, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEditTextTopLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEditTextTopLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // the call still returns the root. Attaching, when asked, is a separate addView, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.component_edit_text_top_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEditTextTopLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etValue;
      AppCompatEditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException.
      return new ComponentEditTextTopLabelBinding((LinearLayout) rootView, etValue, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
