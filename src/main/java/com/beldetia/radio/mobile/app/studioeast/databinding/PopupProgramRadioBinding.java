/*
 * Holds typed references to the views of the popup_program_radio layout: a LinearLayout root with
 * three ImageViews and three TextViews. Callers either inflate the layout through inflate, which
 * always ends in bind, or hand an already inflated view to bind. bind looks up each child by id in
 * a fixed order and builds an instance only when all six are found; otherwise it throws, naming
 * the first id it could not find. All fields are final and set once in the private constructor.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class PopupProgramRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView coverArt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView nameProgram;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private PopupProgramRadioBinding(@NonNull LinearLayout rootView, @NonNull ImageView background,
      @NonNull ImageView coverArt, @NonNull ImageView imgClose, @NonNull TextView nameProgram,
      @NonNull TextView txt1, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.background = background;
    this.coverArt = coverArt;
    this.imgClose = imgClose;
    this.nameProgram = nameProgram;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupProgramRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is not attached and gets no layout params from a container, so the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupProgramRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root; the view is added by hand instead. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.popup_program_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupProgramRadioBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.coverArt;
      ImageView coverArt = rootView.findViewById(id);
      if (coverArt == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.name_program;
      TextView nameProgram = rootView.findViewById(id);
      if (nameProgram == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PopupProgramRadioBinding((LinearLayout) rootView, background, coverArt, imgClose,
          nameProgram, txt1, txt2);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
