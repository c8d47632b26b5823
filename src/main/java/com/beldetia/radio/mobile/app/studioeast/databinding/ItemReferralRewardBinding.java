/*
 * Gives typed access to the reward image and the count, time and title text views of the
 * item_referral_reward layout under a ConstraintLayout root. The inflate overloads inflate the
 * layout and route the root through bind. bind looks up the four children in a fixed order and
 * fails on the first that is absent. Otherwise it builds one binding with all of them as final
 * fields.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class ItemReferralRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgReward;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemReferralRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgReward, @NonNull TextView tvCount, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgReward = imgReward;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so parent only affects layout params. Attaching is done by
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_referral_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralRewardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to one shared error path. id is set before each lookup, so with
    // imgReward and tvCount present but tvTime absent, the exception names tvTime.
    missingId: {
      id = R.id.imgReward;
      RoundedImageView imgReward = (RoundedImageView) rootView.findViewById(id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children resolve. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemReferralRewardBinding((ConstraintLayout) rootView, imgReward, tvCount, tvTime,
          tvTitle);
    }
    // Only reached by a break above; the resource name for id identifies the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
