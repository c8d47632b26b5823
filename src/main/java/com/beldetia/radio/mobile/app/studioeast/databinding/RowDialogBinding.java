/*
 * Binds the row_dialog layout, whose LinearLayout root is also exposed as btn, plus one TextView,
 * tvTitle. The inflate overloads inflate the layout and pass it to bind, which checks for tvTitle
 * and throws if it is absent.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class RowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both, so listeners or state set on
   * btn apply to the whole row.
   */
  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final TextView tvTitle;

  private RowDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDialogBinding bind(@NonNull View rootView) {
    LinearLayout btn = (LinearLayout) rootView;

    // Only tvTitle needs a lookup. The root needs only a cast, which fails with ClassCastException
    // if the view is not a LinearLayout.
    int id = R.id.tv_title;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowDialogBinding((LinearLayout) rootView, btn, tvTitle);
  }
}
