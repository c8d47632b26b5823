/*
 * Wraps an inflated item_status layout: a CardView root holding a circular badge image, a check
 * image and a status text. The views are exposed as public final fields. Both inflate overloads
 * build the view tree and then hand it to bind. bind looks up each child by id and throws if any
 * is absent, so every returned binding holds all of its views.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView bgBadge;

  @NonNull
  public final ImageView check;

  /**
   * Refers to the same CardView object as rootView, since bind passes the root for both arguments.
   */
  @NonNull
  public final CardView itemView;

  @NonNull
  public final TextView tvStatus;

  private ItemStatusBinding(@NonNull CardView rootView, @NonNull CircleImageView bgBadge,
      @NonNull ImageView check, @NonNull CardView itemView, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bgBadge = bgBadge;
    this.check = check;
    this.itemView = itemView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching is
    // done by hand below, and asking to attach with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgBadge;
      CircleImageView bgBadge = rootView.findViewById(id);
      if (bgBadge == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      // Casting here, between lookups, means a root that is not a CardView but has bgBadge and
      // check throws ClassCastException before tvStatus is ever checked.
      CardView itemView = (CardView) rootView;

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemStatusBinding((CardView) rootView, bgBadge, check, itemView, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
