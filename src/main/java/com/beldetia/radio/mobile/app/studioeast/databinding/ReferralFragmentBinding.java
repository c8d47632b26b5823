/*
 * Ties the views of the referral_fragment layout to typed final fields, so callers reach them
 * without their own lookups. An instance comes either from inflate, which builds
 * R.layout.referral_fragment and hands the new root to bind, or from bind called directly on a
 * view tree that already exists. bind looks up each child by its R.id constant in a fixed order,
 * throws at the first one it cannot find, and otherwise passes every view to the private
 * constructor. The instance only holds these references, each set once, and getRoot returns the
 * outermost SwipeRefreshLayout.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The binding strategy for the {@code R.layout.referral_fragment}
 * layout file, allowing to bind to the elements in a type-safe way.
 */
public final class ReferralFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object here and to swipeRefresh, so both fields
   * point at one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Declared as a TextView, not a Button. bind casts whatever view carries R.id.btnClaim to
   * TextView, so that element must be a TextView or a subclass, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnClaim;

  /**
   * Like the rank and share fields below, this is held as a LinearLayout. bind's cast requires the
   * element with this id to be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnRankAll;

  @NonNull
  public final LinearLayout btnRankDaily;

  @NonNull
  public final LinearLayout btnRankMonthly;

  @NonNull
  public final LinearLayout btnRankWeekly;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final Button btnSubmitCode;

  @NonNull
  public final EditText etRedeem;

  @NonNull
  public final ImageView imgCover;

  /**
   * This and imgWinnerCover are typed with library view classes. The layout must declare these
   * classes, or subclasses, under their ids for bind's casts to succeed.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final RoundedImageView imgWinnerCover;

  @NonNull
  public final ConstraintLayout navContainer;

  /**
   * Only the reference is stored. No adapter or layout manager is set here, so the caller must
   * attach both before any item can show.
   */
  @NonNull
  public final RecyclerView rvReward;

  /**
   * Not found by id: bind reuses the root itself, so this is the same object as rootView and as
   * getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountMonth;

  @NonNull
  public final TextView tvCountToday;

  @NonNull
  public final TextView tvCountTotal;

  @NonNull
  public final TextView tvCountWeek;

  @NonNull
  public final TextView tvEnterInviteCode;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankAll;

  @NonNull
  public final TextView tvRankDaily;

  @NonNull
  public final TextView tvRankMonthly;

  @NonNull
  public final TextView tvRankWeekly;

  @NonNull
  public final TextView tvRedeem;

  @NonNull
  public final TextView tvRefer;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTermCondition;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserTanking;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWinnerBody;

  @NonNull
  public final TextView tvWinnerFooter;

  @NonNull
  public final TextView tvWinnerTitle;

  @NonNull
  public final TextView tvYourReferralCode;

  @NonNull
  public final CardView viewCount;

  @NonNull
  public final ConstraintLayout viewRank;

  @NonNull
  public final ConstraintLayout viewRankHeader;

  @NonNull
  public final ConstraintLayout viewRedeem;

  @NonNull
  public final ConstraintLayout viewRefer;

  @NonNull
  public final CardView winnerContainer;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   * Many parameters share the type TextView, so a reordered argument in bind would still compile
   * but store the wrong view; the order must match bind's call exactly.
   */
  private ReferralFragmentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView btnClaim,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnRankAll,
      @NonNull LinearLayout btnRankDaily, @NonNull LinearLayout btnRankMonthly,
      @NonNull LinearLayout btnRankWeekly, @NonNull LinearLayout btnShare,
      @NonNull Button btnSubmitCode, @NonNull EditText etRedeem, @NonNull ImageView imgCover,
      @NonNull CircleImageView imgProfile, @NonNull RoundedImageView imgWinnerCover,
      @NonNull ConstraintLayout navContainer, @NonNull RecyclerView rvReward,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvCode, @NonNull TextView tvCount,
      @NonNull TextView tvCountMonth, @NonNull TextView tvCountToday, @NonNull TextView tvCountTotal,
      @NonNull TextView tvCountWeek, @NonNull TextView tvEnterInviteCode, @NonNull TextView tvMonth,
      @NonNull TextView tvName, @NonNull TextView tvRankAll, @NonNull TextView tvRankDaily,
      @NonNull TextView tvRankMonthly, @NonNull TextView tvRankWeekly, @NonNull TextView tvRedeem,
      @NonNull TextView tvRefer, @NonNull TextView tvReward, @NonNull TextView tvTermCondition,
      @NonNull TextView tvToday, @NonNull TextView tvTotal, @NonNull TextView tvUserTanking,
      @NonNull TextView tvUsername, @NonNull TextView tvWeek, @NonNull TextView tvWinnerBody,
      @NonNull TextView tvWinnerFooter, @NonNull TextView tvWinnerTitle,
      @NonNull TextView tvYourReferralCode, @NonNull CardView viewCount,
      @NonNull ConstraintLayout viewRank, @NonNull ConstraintLayout viewRankHeader,
      @NonNull ConstraintLayout viewRedeem, @NonNull ConstraintLayout viewRefer,
      @NonNull CardView winnerContainer) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.btnCopy = btnCopy;
    this.btnRankAll = btnRankAll;
    this.btnRankDaily = btnRankDaily;
    this.btnRankMonthly = btnRankMonthly;
    this.btnRankWeekly = btnRankWeekly;
    this.btnShare = btnShare;
    this.btnSubmitCode = btnSubmitCode;
    this.etRedeem = etRedeem;
    this.imgCover = imgCover;
    this.imgProfile = imgProfile;
    this.imgWinnerCover = imgWinnerCover;
    this.navContainer = navContainer;
    this.rvReward = rvReward;
    this.swipeRefresh = swipeRefresh;
    this.tvCode = tvCode;
    this.tvCount = tvCount;
    this.tvCountMonth = tvCountMonth;
    this.tvCountToday = tvCountToday;
    this.tvCountTotal = tvCountTotal;
    this.tvCountWeek = tvCountWeek;
    this.tvEnterInviteCode = tvEnterInviteCode;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvRankAll = tvRankAll;
    this.tvRankDaily = tvRankDaily;
    this.tvRankMonthly = tvRankMonthly;
    this.tvRankWeekly = tvRankWeekly;
    this.tvRedeem = tvRedeem;
    this.tvRefer = tvRefer;
    this.tvReward = tvReward;
    this.tvTermCondition = tvTermCondition;
    this.tvToday = tvToday;
    this.tvTotal = tvTotal;
    this.tvUserTanking = tvUserTanking;
    this.tvUsername = tvUsername;
    this.tvWeek = tvWeek;
    this.tvWinnerBody = tvWinnerBody;
    this.tvWinnerFooter = tvWinnerFooter;
    this.tvWinnerTitle = tvWinnerTitle;
    this.tvYourReferralCode = tvYourReferralCode;
    this.viewCount = viewCount;
    this.viewRank = viewRank;
    this.viewRankHeader = viewRankHeader;
    this.viewRedeem = viewRedeem;
    this.viewRefer = viewRefer;
    this.winnerContainer = winnerContainer;
  }

  /**
   * Returns the view bind received, narrowed from View to SwipeRefreshLayout.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. LayoutInflater then cannot apply the root element's layout_ attributes, and
   * the new view is not attached anywhere, so the caller must add it.
   */
  @NonNull
  public static ReferralFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params for the new root, and attachToParent decides
   * whether the root is also added to it. If attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ReferralFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate would return parent
    // instead of the new root, and bind needs the new root to cast and search.
    View root = inflater.inflate(R.layout.referral_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree without inflating. rootView must be a
   * SwipeRefreshLayout and must hold every id below in itself or its descendants. findViewById
   * searches the whole subtree, so the views may be nested at any depth.
   */
  @NonNull
  public static ReferralFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that was
    // not found.
    int id;
    // Every failed lookup breaks out to the error path below, and only a full set of views reaches
    // the return inside.
    missingId: {
      // Lookups stop at the first null, so when several views are missing only the earliest in
      // this order is reported. For example, with both btnClaim and tvCode absent, the message
      // names btnClaim.
      id = R.id.btnClaim;
      TextView btnClaim = (TextView) rootView.findViewById(id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      LinearLayout btnCopy = (LinearLayout) rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnRankAll;
      LinearLayout btnRankAll = (LinearLayout) rootView.findViewById(id);
      if (btnRankAll == null) {
        break missingId;
      }

      id = R.id.btnRankDaily;
      LinearLayout btnRankDaily = (LinearLayout) rootView.findViewById(id);
      if (btnRankDaily == null) {
        break missingId;
      }

      id = R.id.btnRankMonthly;
      LinearLayout btnRankMonthly = (LinearLayout) rootView.findViewById(id);
      if (btnRankMonthly == null) {
        break missingId;
      }

      id = R.id.btnRankWeekly;
      LinearLayout btnRankWeekly = (LinearLayout) rootView.findViewById(id);
      if (btnRankWeekly == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = (LinearLayout) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSubmitCode;
      Button btnSubmitCode = (Button) rootView.findViewById(id);
      if (btnSubmitCode == null) {
        break missingId;
      }

      id = R.id.etRedeem;
      EditText etRedeem = (EditText) rootView.findViewById(id);
      if (etRedeem == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = (ImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = (CircleImageView) rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgWinnerCover;
      RoundedImageView imgWinnerCover = (RoundedImageView) rootView.findViewById(id);
      if (imgWinnerCover == null) {
        break missingId;
      }

      id = R.id.navContainer;
      ConstraintLayout navContainer = (ConstraintLayout) rootView.findViewById(id);
      if (navContainer == null) {
        break missingId;
      }

      id = R.id.rvReward;
      RecyclerView rvReward = (RecyclerView) rootView.findViewById(id);
      if (rvReward == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself fills this role. If rootView
      // is another type, the cast throws ClassCastException rather than the missing-id error, and
      // this happens before any later id is checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvCode;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountMonth;
      TextView tvCountMonth = (TextView) rootView.findViewById(id);
      if (tvCountMonth == null) {
        break missingId;
      }

      id = R.id.tvCountToday;
      TextView tvCountToday = (TextView) rootView.findViewById(id);
      if (tvCountToday == null) {
        break missingId;
      }

      id = R.id.tvCountTotal;
      TextView tvCountTotal = (TextView) rootView.findViewById(id);
      if (tvCountTotal == null) {
        break missingId;
      }

      id = R.id.tvCountWeek;
      TextView tvCountWeek = (TextView) rootView.findViewById(id);
      if (tvCountWeek == null) {
        break missingId;
      }

      id = R.id.tvEnterInviteCode;
      TextView tvEnterInviteCode = (TextView) rootView.findViewById(id);
      if (tvEnterInviteCode == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRankAll;
      TextView tvRankAll = (TextView) rootView.findViewById(id);
      if (tvRankAll == null) {
        break missingId;
      }

      id = R.id.tvRankDaily;
      TextView tvRankDaily = (TextView) rootView.findViewById(id);
      if (tvRankDaily == null) {
        break missingId;
      }

      id = R.id.tvRankMonthly;
      TextView tvRankMonthly = (TextView) rootView.findViewById(id);
      if (tvRankMonthly == null) {
        break missingId;
      }

      id = R.id.tvRankWeekly;
      TextView tvRankWeekly = (TextView) rootView.findViewById(id);
      if (tvRankWeekly == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      TextView tvRedeem = (TextView) rootView.findViewById(id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tvRefer;
      TextView tvRefer = (TextView) rootView.findViewById(id);
      if (tvRefer == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = (TextView) rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvTermCondition;
      TextView tvTermCondition = (TextView) rootView.findViewById(id);
      if (tvTermCondition == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = (TextView) rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvUserTanking;
      TextView tvUserTanking = (TextView) rootView.findViewById(id);
      if (tvUserTanking == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = (TextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = (TextView) rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvWinnerBody;
      TextView tvWinnerBody = (TextView) rootView.findViewById(id);
      if (tvWinnerBody == null) {
        break missingId;
      }

      id = R.id.tvWinnerFooter;
      TextView tvWinnerFooter = (TextView) rootView.findViewById(id);
      if (tvWinnerFooter == null) {
        break missingId;
      }

      id = R.id.tvWinnerTitle;
      TextView tvWinnerTitle = (TextView) rootView.findViewById(id);
      if (tvWinnerTitle == null) {
        break missingId;
      }

      id = R.id.tvYourReferralCode;
      TextView tvYourReferralCode = (TextView) rootView.findViewById(id);
      if (tvYourReferralCode == null) {
        break missingId;
      }

      id = R.id.viewCount;
      CardView viewCount = (CardView) rootView.findViewById(id);
      if (viewCount == null) {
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

      id = R.id.viewRedeem;
      ConstraintLayout viewRedeem = (ConstraintLayout) rootView.findViewById(id);
      if (viewRedeem == null) {
        break missingId;
      }

      id = R.id.viewRefer;
      ConstraintLayout viewRefer = (ConstraintLayout) rootView.findViewById(id);
      if (viewRefer == null) {
        break missingId;
      }

      id = R.id.winnerContainer;
      CardView winnerContainer = (CardView) rootView.findViewById(id);
      if (winnerContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and swipeRefresh receive the
      // same object. The argument order follows the constructor's parameters one for one.
      return new ReferralFragmentBinding((SwipeRefreshLayout) rootView, btnClaim, btnCopy,
          btnRankAll, btnRankDaily, btnRankMonthly, btnRankWeekly, btnShare, btnSubmitCode,
          etRedeem, imgCover, imgProfile, imgWinnerCover, navContainer, rvReward, swipeRefresh,
          tvCode, tvCount, tvCountMonth, tvCountToday, tvCountTotal, tvCountWeek, tvEnterInviteCode,
          tvMonth, tvName, tvRankAll, tvRankDaily, tvRankMonthly, tvRankWeekly, tvRedeem, tvRefer,
          tvReward, tvTermCondition, tvToday, tvTotal, tvUserTanking, tvUsername, tvWeek,
          tvWinnerBody, tvWinnerFooter, tvWinnerTitle, tvYourReferralCode, viewCount, viewRank,
          viewRankHeader, viewRedeem, viewRefer, winnerContainer);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends binding here; no instance with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
