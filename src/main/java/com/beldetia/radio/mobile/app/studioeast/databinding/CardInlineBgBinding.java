/*
 * Exposes the card_inline_bg layout as typed fields: a CardView root holding a selected-state
 * image, a progress bar, a title, a background image and a dim view. inflate produces the tree and
 * hands its root to bind; bind can also be given a root inflated elsewhere. It resolves the five
 * ids in declaration order and either returns a complete holder or throws, naming the first id it
 * could not find.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class CardInlineBgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ImageView viewBackground;

  /**
   * Only a View type is required for this element, so the layout may change its widget class
   * without breaking bind.
   */
  @NonNull
  public final View viewDim;

  private CardInlineBgBinding(@NonNull CardView rootView, @NonNull ImageView imgSelected,
      @NonNull ProgressBar loading, @NonNull TextView txtTitle,
      @NonNull ImageView viewBackground, @NonNull View viewDim) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.loading = loading;
    this.txtTitle = txtTitle;
    this.viewBackground = viewBackground;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInlineBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInlineBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_inline_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInlineBgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every id is assigned before its lookup so that, on a break, id names the failed view: with
    // img_selected and loading present but txt_title absent, the message names txt_title.
    missingId: {
      id = R.id.img_selected;
      ImageView imgSelected = rootView.findViewById(id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_background;
      ImageView viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_dim;
      View viewDim = rootView.findViewById(id);
      if (viewDim == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a CardView, otherwise it throws
      // ClassCastException.
      return new CardInlineBgBinding((CardView) rootView, imgSelected, loading, txtTitle,
          viewBackground, viewDim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
