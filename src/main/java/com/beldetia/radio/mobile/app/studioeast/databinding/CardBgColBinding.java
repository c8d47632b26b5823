/*
 * Binds the card_bg_col layout, a CardView root holding a play image, background and cover images,
 * three text views and a dim overlay. inflate creates the tree, and bind resolves seven child ids
 * in a fixed order, failing on the first one that is absent. It then builds a holder whose fields
 * all point into that one tree. The cardFrame field is the root itself, so cardFrame and getRoot
 * return the same CardView.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class CardBgColBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CardView cardFrame;

  @NonNull
  public final RoundedImageView imgBg;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvTitle;

  /**
   * If the layout's viewDim element is not a RoundedImageView, the assignment in bind throws
   * ClassCastException, since findViewById's generic result is checked only at that point.
   */
  @NonNull
  public final RoundedImageView viewDim;

  private CardBgColBinding(@NonNull CardView rootView, @NonNull ImageView btnPlay,
      @NonNull CardView cardFrame, @NonNull RoundedImageView imgBg,
      @NonNull RoundedImageView imgCover, @NonNull TextView tvSubtitle,
      @NonNull TextView tvSubtitle1, @NonNull TextView tvTitle,
      @NonNull RoundedImageView viewDim) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.cardFrame = cardFrame;
    this.imgBg = imgBg;
    this.imgCover = imgCover;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvTitle = tvTitle;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBgColBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBgColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_bg_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBgColBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      // No lookup is made for the frame, since it is the root. The id variable still holds
      // R.id.btnPlay here and the next step overwrites it, so the frame can never be the view
      // named in the error.
      CardView cardFrame = (CardView) rootView;

      id = R.id.imgBg;
      RoundedImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundedImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle1;
      TextView tvSubtitle1 = rootView.findViewById(id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDim;
      RoundedImageView viewDim = rootView.findViewById(id);
      if (viewDim == null) {
        break missingId;
      }

      return new CardBgColBinding((CardView) rootView, btnPlay, cardFrame, imgBg, imgCover,
          tvSubtitle, tvSubtitle1, tvTitle, viewDim);
    }
    // getResourceName gives the package-qualified entry name, so when the tvSubtitle1 lookup fails
    // the message reads Missing required view with ID: followed by the package, then
    // id/tvSubtitle1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
