/*
 * Binds the offline_item layout: a ConstraintLayout root holding a RoundedImageView cover, a
 * nested ConstraintLayout text container and two TextViews. The inflate overloads build the tree
 * and hand its root to bind. bind looks up imgCover, textContainer, tvLine1 and tvLine2 in that
 * order, stops at the first absent one and otherwise returns a binding with all four set.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class OfflineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgCover;

  /**
   * A second ConstraintLayout nested inside the root, separate from rootView; getRoot never
   * returns it.
   */
  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  /**
   * Private, so every instance comes from bind with fields already checked for null.
   */
  private OfflineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgCover, @NonNull ConstraintLayout textContainer,
      @NonNull TextView tvLine1, @NonNull TextView tvLine2) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.textContainer = textContainer;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, so the value returned here is
    // always the offline_item root even when a parent is given.
    View root = inflater.inflate(R.layout.offline_item, parent, false);
    // Requires a non-null parent when true; with false the caller must add getRoot to a parent
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCover;
      // findViewById searches the root and all its descendants, so imgCover need not be a direct
      // child; the cast throws if the ID is on a view of another type.
      RoundedImageView imgCover = (RoundedImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.textContainer;
      ConstraintLayout textContainer = (ConstraintLayout) rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      TextView tvLine1 = (TextView) rootView.findViewById(id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      TextView tvLine2 = (TextView) rootView.findViewById(id);
      if (tvLine2 == null) {
        break missingId;
      }

      // bind checks IDs only, not which layout produced the root, so any ConstraintLayout whose
      // tree holds these four IDs with matching types is accepted.
      return new OfflineItemBinding((ConstraintLayout) rootView, imgCover, textContainer, tvLine1,
          tvLine2);
    }
    // Example: if imgCover and textContainer are found but tvLine1 is not, id is R.id.tvLine1 and
    // the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
