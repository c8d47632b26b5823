/*
 * Binds the curation_account_circle_scroll layout, whose root is an OptRoundCardView holding a
 * circular badge image, a rounded cover image, a text container and three text lines. inflate
 * builds the tree and hands the root to bind. bind resolves six child ids in order and builds a
 * holder in which cardFrame and getRoot both return the root card. A missing child stops binding
 * at that id and raises a NullPointerException that names it.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CurationAccountCircleScrollBinding implements ViewBinding {
  @NonNull
  private final OptRoundCardView rootView;

  @NonNull
  public final CircleImageView bgBadge;

  @NonNull
  public final OptRoundCardView cardFrame;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvStatus;

  private CurationAccountCircleScrollBinding(@NonNull OptRoundCardView rootView,
      @NonNull CircleImageView bgBadge, @NonNull OptRoundCardView cardFrame,
      @NonNull RoundedImageView imgCover, @NonNull ConstraintLayout textContainer,
      @NonNull TextView tvLine1, @NonNull TextView tvLine2, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bgBadge = bgBadge;
    this.cardFrame = cardFrame;
    this.imgCover = imgCover;
    this.textContainer = textContainer;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public OptRoundCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurationAccountCircleScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurationAccountCircleScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.curation_account_circle_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurationAccountCircleScrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids are assigned just before each lookup so the break leaves id on the failed one; for
    // example, with bgBadge and imgCover present but textContainer absent, the exception names
    // textContainer and the three text lines are never searched.
    missingId: {
      id = R.id.bgBadge;
      CircleImageView bgBadge = rootView.findViewById(id);
      if (bgBadge == null) {
        break missingId;
      }

      // The frame is the root itself rather than a child, so there is no lookup and no id to
      // report. A root that is not an OptRoundCardView throws ClassCastException here, before
      // imgCover is sought.
      OptRoundCardView cardFrame = (OptRoundCardView) rootView;

      id = R.id.imgCover;
      RoundedImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.textContainer;
      ConstraintLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      TextView tvLine1 = rootView.findViewById(id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      TextView tvLine2 = rootView.findViewById(id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new CurationAccountCircleScrollBinding((OptRoundCardView) rootView, bgBadge, cardFrame,
          imgCover, textContainer, tvLine1, tvLine2, tvStatus);
    }
    // Reached only through a break, so id is always one of the six child ids, and getResourceName
    // resolves it to the entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
