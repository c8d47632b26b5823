/*
 * Wraps the dialog_upload_progress layout in a holder with typed fields for an ImageView, a
 * SeekBar and two TextViews. Callers get a holder from an inflate overload, which inflates and
 * calls bind, or from bind on an existing root. bind looks up the four children in order and only
 * builds the holder when all are found, so every field is non-null afterwards.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class DialogUploadProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three fields below are camelCase, but bind finds their views under snake_case IDs, such as
   * seekBar under seek_bar.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextView textPercent;

  private DialogUploadProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull SeekBar seekBar, @NonNull TextView textLoading, @NonNull TextView textPercent) {
    this.rootView = rootView;
    this.cover = cover;
    this.seekBar = seekBar;
    this.textLoading = textLoading;
    this.textPercent = textPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; attachToParent true adds the root with addView and so requires a
   * non-null parent.
   */
  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadProgressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The message uses the resource name, not the field name, so a missing seekBar is reported as
    // seek_bar.
    missingId: {
      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // A view under this ID that is not a SeekBar throws ClassCastException at the assignment,
      // not the missing-view error.
      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_loading;
      TextView textLoading = rootView.findViewById(id);
      if (textLoading == null) {
        break missingId;
      }

      id = R.id.text_percent;
      TextView textPercent = rootView.findViewById(id);
      if (textPercent == null) {
        break missingId;
      }

      // All four lookups succeeded; a root that is not a ConstraintLayout still fails at this
      // cast.
      return new DialogUploadProgressBinding((ConstraintLayout) rootView, cover, seekBar,
          textLoading, textPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
