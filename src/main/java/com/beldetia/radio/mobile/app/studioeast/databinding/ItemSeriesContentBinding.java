/*
 * Binds the item_series_content layout, exposing ten typed children of its ConstraintLayout root,
 * among them a nested ConstraintLayout and a ReadMore description view. Either inflate overload
 * produces the root and then defers to bind, so a view tree built elsewhere can be bound the same
 * way as long as it has the same IDs. bind returns only when all ten lookups succeed; otherwise it
 * throws NullPointerException carrying the resource name of the first ID it could not find.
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

import id.styatmoko.readmore.ReadMore;

public final class ItemSeriesContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  /**
   * A child looked up by its own ID, distinct from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final ImageView imgTimeSpace;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as ReadMore, so the view carrying this ID in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final ReadMore tvDescription;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  private ItemSeriesContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ConstraintLayout content, @NonNull LinearLayout dateContainer,
      @NonNull RoundedImageView imgCover, @NonNull ImageView imgTimeSpace, @NonNull TextView tvDate,
      @NonNull ReadMore tvDescription, @NonNull TextView tvTimeAgo, @NonNull TextView tvTitle,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.content = content;
    this.dateContainer = dateContainer;
    this.imgCover = imgCover;
    this.imgTimeSpace = imgTimeSpace;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTimeAgo = tvTimeAgo;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false makes the inflater size the root for parent yet
    // return the root itself; the conditional add then attaches it, and needs a non-null parent
    // when asked to.
    View root = inflater.inflate(R.layout.item_series_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesContentBinding bind(@NonNull View rootView) {
    // Look up each required child; stop at the first one that is missing.
    int id;
    missingId: {
      id = R.id.btnPlay;
      // findViewById searches the root and its descendants, and the assignment casts the result to
      // the declared type, so a view with this ID but a different class throws ClassCastException
      // instead of reaching the null check.
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      LinearLayout dateContainer = rootView.findViewById(id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundedImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgTimeSpace;
      ImageView imgTimeSpace = rootView.findViewById(id);
      if (imgTimeSpace == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The lookups run in the order written, which decides which ID is reported when several are
      // absent; with tvDescription and tvTitle both missing, tvDescription is named because id
      // still holds it at the break.
      id = R.id.tvDescription;
      ReadMore tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTimeAgo;
      TextView tvTimeAgo = rootView.findViewById(id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all ten children are non-null; the root is cast last, so a
      // non-ConstraintLayout root fails here with ClassCastException.
      return new ItemSeriesContentBinding((ConstraintLayout) rootView, btnPlay, content,
          dateContainer, imgCover, imgTimeSpace, tvDate, tvDescription, tvTimeAgo, tvTitle,
          tvUsername);
    }
    // id is the ID whose lookup triggered the break, and getResourceName converts it to a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
