/*
 * Ties the three text views of the referral_item_rank layout, whose root is a ConstraintLayout, to
 * typed final fields. inflate builds the layout and passes its root to bind. bind finds
 * tvFullName, tvRank and tvUsername in that order, throws on the first one absent, and otherwise
 * hands all three to the private constructor.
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

import com.beldetia.radio.mobile.app.studioeast.R;

/**
 * The binding strategy for the {@code R.layout.referral_item_rank}
 * layout file, allowing to bind to the elements in a type-safe way.
 */
public final class ReferralItemRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUsername;

  private ReferralItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFullName,
      @NonNull TextView tvRank, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.tvFullName = tvFullName;
    this.tvRank = tvRank;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root, not parent; any
    // attach is done by addView next.
    View root = inflater.inflate(R.layout.referral_item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to ConstraintLayout only after all three lookups succeed. A wrong root type
   * therefore shows up as ClassCastException, while a missing id shows up as the
   * NullPointerException below.
   */
  @NonNull
  public static ReferralItemRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvFullName;
      TextView tvFullName = (TextView) rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = (TextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ReferralItemRankBinding((ConstraintLayout) rootView, tvFullName, tvRank,
          tvUsername);
    }
    // For example, if only tvRank is absent, id still holds R.id.tvRank after the break, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
