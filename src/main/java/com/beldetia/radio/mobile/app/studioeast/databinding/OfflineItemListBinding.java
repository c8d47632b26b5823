/*
 * Binds the offline_item_list layout: a ConstraintLayout root with a RoundedImageView cover, a
 * nested ConstraintLayout and four TextViews. bind looks up imgCover, textContainer, tvDuration,
 * tvLine1, tvLine2 and tvLine3 in that order. It returns a binding only when all six are found,
 * otherwise it throws naming the first one missing. The inflate overloads differ only in whether a
 * parent is used.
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

public final class OfflineItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final ConstraintLayout textContainer;

  /**
   * The same R.id constants imgCover, textContainer, tvLine1 and tvLine2 are looked up by the
   * offline_item binding as well, so each ID resolves within whichever tree bind is given.
   */
  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvLine3;

  /**
   * Private; bind is the only caller and passes the six views in field order, several of them
   * TextViews, so the order must stay matched.
   */
  private OfflineItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgCover, @NonNull ConstraintLayout textContainer,
      @NonNull TextView tvDuration, @NonNull TextView tvLine1, @NonNull TextView tvLine2,
      @NonNull TextView tvLine3) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.textContainer = textContainer;
    this.tvDuration = tvDuration;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root rather than the
    // parent, and bind searches the right tree; the parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.offline_item_list, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineItemListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the failed ID for the message.
    int id;
    missingId: {
      id = R.id.imgCover;
      RoundedImageView imgCover = (RoundedImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.textContainer;
      ConstraintLayout textContainer = (ConstraintLayout) rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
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

      id = R.id.tvLine3;
      TextView tvLine3 = (TextView) rootView.findViewById(id);
      if (tvLine3 == null) {
        break missingId;
      }

      // The root cast requires offline_item_list to have a ConstraintLayout root; another root
      // type throws ClassCastException here.
      return new OfflineItemListBinding((ConstraintLayout) rootView, imgCover, textContainer,
          tvDuration, tvLine1, tvLine2, tvLine3);
    }
    // Example: with imgCover, textContainer and tvDuration present but tvLine1 absent, the break
    // leaves id as R.id.tvLine1 and the message names it; tvLine2 and tvLine3 are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
