/*
 * Binds the item_account layout, a CardView holding an ImageView and a TextView. inflate creates
 * the tree and bind resolves both children, throwing with the resource name of whichever is
 * missing first.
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

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvAccount;

  private ItemAccountBinding(@NonNull CardView rootView, @NonNull ImageView btnClose,
      @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the card layout params that suit the container, while attachToRoot
    // false leaves attachment to addView; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that a break leaves it naming this view.
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a CardView for the cast.
      return new ItemAccountBinding((CardView) rootView, btnClose, tvAccount);
    }
    // If btnClose is missing, tvAccount is never looked up and the message names btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
