/*
 * Binds the private_chanel_item layout: a CardView root with one cover ImageView and five
 * TextViews for a title and start and end values. inflate creates the view from the layout,
 * optionally adds it to a parent, and always hands it to bind. bind resolves the six children in a
 * fixed order and either returns a fully populated instance or throws naming the first absent id.
 * No field can be null once the instance exists.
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

public final class PrivateChanelItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textEndDate;

  @NonNull
  public final TextView textStart;

  @NonNull
  public final TextView textStartDate;

  @NonNull
  public final TextView textTitle;

  private PrivateChanelItemBinding(@NonNull CardView rootView, @NonNull ImageView imgCover,
      @NonNull TextView textEnd, @NonNull TextView textEndDate, @NonNull TextView textStart,
      @NonNull TextView textStartDate, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.textEnd = textEnd;
    this.textEndDate = textEndDate;
    this.textStart = textStart;
    this.textStartDate = textStartDate;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateChanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateChanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching during inflation keeps the returned view as the card itself; attachment, if
    // asked for, happens through addView.
    View root = inflater.inflate(R.layout.private_chanel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateChanelItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order, so only the first missing view is reported: with
    // textEnd and textTitle both absent, the message names textEnd.
    missingId: {
      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.textEnd;
      TextView textEnd = rootView.findViewById(id);
      if (textEnd == null) {
        break missingId;
      }

      id = R.id.textEndDate;
      TextView textEndDate = rootView.findViewById(id);
      if (textEndDate == null) {
        break missingId;
      }

      id = R.id.textStart;
      TextView textStart = rootView.findViewById(id);
      if (textStart == null) {
        break missingId;
      }

      id = R.id.textStartDate;
      TextView textStartDate = rootView.findViewById(id);
      if (textStartDate == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, otherwise a ClassCastException is
      // thrown instead of the missing-id error.
      return new PrivateChanelItemBinding((CardView) rootView, imgCover, textEnd, textEndDate,
          textStart, textStartDate, textTitle);
    }
    // id still holds the id from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
