/*
 * Holds typed references to the more-options dialog: a cover image, a separator view, a
 * RecyclerView and four text views, a title plus three subtitles. inflate loads the dialog layout
 * and passes it to bind, which checks the seven children in a fixed order and returns only when
 * all are present. The RelativeLayout root is reached through getRoot.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class DialogMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgCoverArt;

  /**
   * Typed as a plain View, so any view type may carry this id in the layout.
   */
  @NonNull
  public final View layoutSeparator;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvSubtitle3;

  @NonNull
  public final TextView tvTitle;

  private DialogMoreOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgCoverArt, @NonNull View layoutSeparator,
      @NonNull RecyclerView rvContent, @NonNull TextView tvSubtitle1, @NonNull TextView tvSubtitle2,
      @NonNull TextView tvSubtitle3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCoverArt = imgCoverArt;
    this.layoutSeparator = layoutSeparator;
    this.rvContent = rvContent;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvSubtitle3 = tvSubtitle3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All seven lookups run before the root is cast to RelativeLayout, so a wrong root type throws
   * ClassCastException only after every child is found.
   */
  @NonNull
  public static DialogMoreOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookup ids use underscores, such as img_cover_art, while fields use camel case; renaming
      // an id in the layout means changing it here too.
      id = R.id.img_cover_art;
      RoundedImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.layout_separator;
      View layoutSeparator = rootView.findViewById(id);
      if (layoutSeparator == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_1;
      TextView tvSubtitle1 = rootView.findViewById(id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_2;
      TextView tvSubtitle2 = rootView.findViewById(id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_3;
      TextView tvSubtitle3 = rootView.findViewById(id);
      if (tvSubtitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMoreOptionsBinding((RelativeLayout) rootView, imgCoverArt, layoutSeparator,
          rvContent, tvSubtitle1, tvSubtitle2, tvSubtitle3, tvTitle);
    }
    // id still holds the last id tried, so with tv_subtitle_3 absent the message ends in
    // id/tv_subtitle_3, naming the first gap and none after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
