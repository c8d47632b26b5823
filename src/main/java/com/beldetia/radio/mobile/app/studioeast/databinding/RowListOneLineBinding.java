/*
 * Keeps typed references to the views of the row_list_one_line layout so callers don't repeat
 * lookups. A caller uses one of the two inflate overloads, which both end in bind, or passes an
 * already inflated view straight to bind. bind finds each required child by id and throws a
 * NullPointerException naming the first id it cannot find. The root must be a RelativeLayout, and
 * the row field is that same root rather than a separate child.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class RowListOneLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgCoverArt;

  @NonNull
  public final RelativeLayout row;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private RowListOneLineBinding(@NonNull RelativeLayout rootView, @NonNull CardView card1,
      @NonNull ImageView imgAdd, @NonNull ImageView imgCoverArt, @NonNull RelativeLayout row,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card1 = card1;
    this.imgAdd = imgAdd;
    this.imgCoverArt = imgCoverArt;
    this.row = row;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListOneLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is neither attached nor given layout params by any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by hand below with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_list_one_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListOneLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before the null check, so a break leaves id holding the id
    // that failed. For example, if card1 is found but img_add is not, the message names img_add
    // and the later lookups never run.
    missingId: {
      id = R.id.card1;
      CardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      // row is the root itself, cast rather than looked up, so it has no id check. A root of any
      // other type fails here with ClassCastException.
      RelativeLayout row = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowListOneLineBinding((RelativeLayout) rootView, card1, imgAdd, imgCoverArt, row,
          tvTitle);
    }
    // Turns the failing numeric id into its resource name, so the exception text tells which
    // layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
