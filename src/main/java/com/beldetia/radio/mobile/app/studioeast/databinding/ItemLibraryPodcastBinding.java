/*
 * Gives typed access to the option button, cover image, subtitle and title of the
 * item_library_podcast layout under a ConstraintLayout root. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves the four children by ID in a fixed order and
 * stops at the first one missing. Only a fully resolved set produces a binding, whose final fields
 * then stay tied to that view tree.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class ItemLibraryPodcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemLibraryPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnOption, @NonNull RoundedImageView imgCover,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOption = btnOption;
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
  public static ItemLibraryPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. The attaching happens in
    // addView below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_library_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryPodcastBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the single error path after this block. Since id is updated right
    // before each lookup, it names the first absent view: a layout missing tvSubtitle and tvTitle
    // reports tvSubtitle.
    missingId: {
      id = R.id.btnOption;
      ImageView btnOption = (ImageView) rootView.findViewById(id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundedImageView imgCover = (RoundedImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed. A different root
      // type throws ClassCastException.
      return new ItemLibraryPodcastBinding((ConstraintLayout) rootView, btnOption, imgCover,
          tvSubtitle, tvTitle);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
