/*
 * Binds the referral_rank_fragment layout to an object that holds typed references to its root
 * ScrollView and eighteen child views. Both inflate methods finish in bind, and bind also accepts
 * a view that was inflated elsewhere. bind looks up each child by id in a fixed order and calls
 * the constructor only when every lookup has succeeded, so each public field of an instance is
 * non-null. A missing child makes bind throw a NullPointerException that names the first absent
 * id, so no partially filled binding is ever returned.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ReferralRankFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View bgCurrentRank;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgCurrentRank;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final CardView loading;

  @NonNull
  public final ConstraintLayout navContainer;

  @NonNull
  public final TextView noDataInfo;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvCurrentRank;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserRanking;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvYourCurrentRank;

  @NonNull
  public final CardView viewCurrentRank;

  @NonNull
  public final ConstraintLayout viewRank;

  @NonNull
  public final ConstraintLayout viewRankHeader;

  @NonNull
  public final View viewValueRank;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ReferralRankFragmentBinding(@NonNull ScrollView rootView, @NonNull View bgCurrentRank,
      @NonNull LinearLayout emptyState, @NonNull ImageView imgCover,
      @NonNull ImageView imgCurrentRank, @NonNull CircleImageView imgProfile,
      @NonNull CardView loading, @NonNull ConstraintLayout navContainer,
      @NonNull TextView noDataInfo, @NonNull RecyclerView rvRank, @NonNull TextView tvCurrentRank,
      @NonNull TextView tvName, @NonNull TextView tvUserRanking, @NonNull TextView tvUsername,
      @NonNull TextView tvYourCurrentRank, @NonNull CardView viewCurrentRank,
      @NonNull ConstraintLayout viewRank, @NonNull ConstraintLayout viewRankHeader,
      @NonNull View viewValueRank) {
    this.rootView = rootView;
    this.bgCurrentRank = bgCurrentRank;
    this.emptyState = emptyState;
    this.imgCover = imgCover;
    this.imgCurrentRank = imgCurrentRank;
    this.imgProfile = imgProfile;
    this.loading = loading;
    this.navContainer = navContainer;
    this.noDataInfo = noDataInfo;
    this.rvRank = rvRank;
    this.tvCurrentRank = tvCurrentRank;
    this.tvName = tvName;
    this.tvUserRanking = tvUserRanking;
    this.tvUsername = tvUsername;
    this.tvYourCurrentRank = tvYourCurrentRank;
    this.viewCurrentRank = viewCurrentRank;
    this.viewRank = viewRank;
    this.viewRankHeader = viewRankHeader;
    this.viewValueRank = viewValueRank;
  }

  /**
   * Returns the same ScrollView instance on every call. The binding creates no views of its own.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent and false, no parent layout parameters are applied and the root is left
   * detached. The caller must add it to a container.
   */
  @NonNull
  public static ReferralRankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the call to addView on a null
   * reference throws a NullPointerException.
   */
  @NonNull
  public static ReferralRankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attaching is done separately below. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // then cast the wrong view to ScrollView.
    View root = inflater.inflate(R.layout.referral_rank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralRankFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // Each step assigns id before its lookup. After a break, id therefore holds the id that
    // failed. For example, if bgCurrentRank is found and emptyState is not, the exception names
    // emptyState.
    missingId: {
      id = R.id.bgCurrentRank;
      View bgCurrentRank = rootView.findViewById(id);
      if (bgCurrentRank == null) {
        break missingId;
      }

      id = R.id.emptyState;
      // The casts assume each id sits on a view of the declared class. A view of another class
      // with the same id fails with ClassCastException, not with the missing-view error.
      LinearLayout emptyState = (LinearLayout) rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = (ImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgCurrentRank;
      ImageView imgCurrentRank = (ImageView) rootView.findViewById(id);
      if (imgCurrentRank == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = (CircleImageView) rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.loading;
      CardView loading = (CardView) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.navContainer;
      ConstraintLayout navContainer = (ConstraintLayout) rootView.findViewById(id);
      if (navContainer == null) {
        break missingId;
      }

      id = R.id.noDataInfo;
      TextView noDataInfo = (TextView) rootView.findViewById(id);
      if (noDataInfo == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = (RecyclerView) rootView.findViewById(id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tvCurrentRank;
      TextView tvCurrentRank = (TextView) rootView.findViewById(id);
      if (tvCurrentRank == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUserRanking;
      TextView tvUserRanking = (TextView) rootView.findViewById(id);
      if (tvUserRanking == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = (TextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvYourCurrentRank;
      TextView tvYourCurrentRank = (TextView) rootView.findViewById(id);
      if (tvYourCurrentRank == null) {
        break missingId;
      }

      id = R.id.viewCurrentRank;
      CardView viewCurrentRank = (CardView) rootView.findViewById(id);
      if (viewCurrentRank == null) {
        break missingId;
      }

      id = R.id.viewRank;
      ConstraintLayout viewRank = (ConstraintLayout) rootView.findViewById(id);
      if (viewRank == null) {
        break missingId;
      }

      id = R.id.viewRankHeader;
      ConstraintLayout viewRankHeader = (ConstraintLayout) rootView.findViewById(id);
      if (viewRankHeader == null) {
        break missingId;
      }

      id = R.id.viewValueRank;
      View viewValueRank = rootView.findViewById(id);
      if (viewValueRank == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all eighteen children are found. A root of
      // another type fails here with ClassCastException.
      return new ReferralRankFragmentBinding((ScrollView) rootView, bgCurrentRank, emptyState,
          imgCover, imgCurrentRank, imgProfile, loading, navContainer, noDataInfo, rvRank,
          tvCurrentRank, tvName, tvUserRanking, tvUsername, tvYourCurrentRank, viewCurrentRank,
          viewRank, viewRankHeader, viewValueRank);
    }
    // getResourceName turns the numeric id into its package:type/entry form so that the message is
    // readable. An id with no matching resource would instead throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
