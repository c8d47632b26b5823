/*
 * Binds the item_series_create layout: a ConstraintLayout root holding a cover image, title and
 * subtitle, and a LinearLayout with delete and edit image views. inflate creates the tree and
 * passes it to bind, which resolves the six children by ID in a fixed order and builds the binding
 * only when every one is present, throwing otherwise with the first missing ID's name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class ItemSeriesCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID like the buttons; bind checks the container before the two image views, whether or
   * not they sit inside it in the layout.
   */
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemSeriesCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull ImageView btnDelete,
      @NonNull ImageView btnEdit, @NonNull RoundedImageView imgCover, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.imgCover = imgCover;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than parent because attachToParent is false here; the manual add
    // below is what attaches it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_series_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesCreateBinding bind(@NonNull View rootView) {
    // Look up each required child; stop at the first one that is missing.
    int id;
    // Each failed lookup breaks out with id set to the ID just tried; if only btnEdit is absent,
    // actionContainer and btnDelete are found first and then the throw names btnEdit.
    missingId: {
      id = R.id.actionContainer;
      LinearLayout actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after the six child checks, so a
      // wrong root class surfaces as ClassCastException.
      return new ItemSeriesCreateBinding((ConstraintLayout) rootView, actionContainer, btnDelete,
          btnEdit, imgCover, tvSubtitle, tvTitle);
    }
    // Converts the integer ID left in id into its resource name so the message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
