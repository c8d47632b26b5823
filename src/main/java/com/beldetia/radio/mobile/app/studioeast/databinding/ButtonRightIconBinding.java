/*
 * Holds the five views of the button_right_icon layout under a ConstraintLayout root: an icon
 * frame, its image, a spacing view, a toClick view and a name label. inflate builds the layout
 * from the inflater and passes the root to bind, which resolves each id in turn and throws on the
 * first one it cannot find. getRoot returns the root for placement in a parent.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class ButtonRightIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameIcon;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final View spacing;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View toClick;

  @NonNull
  public final TextView tvName;

  private ButtonRightIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameIcon, @NonNull ImageView imgIcon, @NonNull View spacing,
      @NonNull View toClick, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.frameIcon = frameIcon;
    this.imgIcon = imgIcon;
    this.spacing = spacing;
    this.toClick = toClick;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRightIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRightIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not the parent; the parent only
    // lends layout params before the manual addView below.
    View root = inflater.inflate(R.layout.button_right_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRightIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block early means a required id had no view. The id last assigned is turned
    // into a resource name for the exception; for example, when frameIcon and imgIcon are found
    // but spacing is not, the message names spacing.
    missingId: {
      id = R.id.frameIcon;
      ConstraintLayout frameIcon = rootView.findViewById(id);
      if (frameIcon == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.spacing;
      View spacing = rootView.findViewById(id);
      if (spacing == null) {
        break missingId;
      }

      id = R.id.toClick;
      View toClick = rootView.findViewById(id);
      if (toClick == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ButtonRightIconBinding((ConstraintLayout) rootView, frameIcon, imgIcon, spacing,
          toClick, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
