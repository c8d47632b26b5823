/*
 * Binds the edit-description dialog layout, a LinearLayout root holding one EditText. inflate
 * loads the layout and calls bind, which needs only the description view and throws if it is
 * absent.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class DialogEditDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText description;

  private DialogEditDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since it receives addView next.
    View root = inflater.inflate(R.layout.dialog_edit_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only missing-view error this can throw names the description id, and
   * a root that is not a LinearLayout throws ClassCastException after that lookup.
   */
  @NonNull
  public static DialogEditDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.description;
      EditText description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      return new DialogEditDescriptionBinding((LinearLayout) rootView, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
