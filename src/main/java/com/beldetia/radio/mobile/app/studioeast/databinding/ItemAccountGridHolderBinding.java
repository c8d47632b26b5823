/*
 * Gives typed access to the views of the item_account_grid_holder layout, whose root is an
 * OptRoundCardView. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required child by ID and throws on the first one it cannot find. Otherwise it
 * builds the binding once, with all fields final, so each instance is tied to one fixed view tree.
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

import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAccountGridHolderBinding implements ViewBinding {
  @NonNull
  private final OptRoundCardView rootView;

  @NonNull
  public final CircleImageView bgBadge;

  /**
   * Same object as the root view: bind assigns the root to this field instead of searching the
   * children for it.
   */
  @NonNull
  public final OptRoundCardView cardFrame;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvStatus;

  private ItemAccountGridHolderBinding(@NonNull OptRoundCardView rootView,
      @NonNull CircleImageView bgBadge, @NonNull OptRoundCardView cardFrame,
      @NonNull RoundedImageView imgCover, @NonNull ConstraintLayout textContainer,
      @NonNull TextView tvLine1, @NonNull TextView tvLine2, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bgBadge = bgBadge;
    this.cardFrame = cardFrame;
    this.imgCover = imgCover;
    this.textContainer = textContainer;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public OptRoundCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountGridHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountGridHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params; attaching happens
    // just below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_account_grid_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountGridHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path. id always
    // holds the ID of the lookup that just ran, so the message names the first view found missing.
    // For example, if bgBadge resolves but imgCover does not, the error names imgCover.
    missingId: {
      id = R.id.bgBadge;
      CircleImageView bgBadge = (CircleImageView) rootView.findViewById(id);
      if (bgBadge == null) {
        break missingId;
      }

      // Taken from the root by a direct cast, not by lookup, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      OptRoundCardView cardFrame = (OptRoundCardView) rootView;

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

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemAccountGridHolderBinding((OptRoundCardView) rootView, bgBadge, cardFrame,
          imgCover, textContainer, tvLine1, tvLine2, tvStatus);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
