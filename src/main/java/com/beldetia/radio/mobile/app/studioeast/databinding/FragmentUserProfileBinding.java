/*
 * Binds the views of the user-profile layout resource to typed final fields, so callers reach each
 * view without repeating lookups. The inflate overloads build the view tree from that layout,
 * optionally attach it to a parent, and then hand the root to bind. bind looks up every required
 * id under the root in a fixed order. If all are found it builds the binding; otherwise it throws,
 * naming the first id that was not found. The constructor is private, so bind is the only way to
 * get an instance, and every field is set once and never reassigned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.beldetia.radio.mobile.app.studioeast.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable holder with one public final reference per required view, plus the root that getRoot
 * exposes; it only stores views and adds no behaviour of its own.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is typed as CoordinatorLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * First id checked in bind, so a layout tree lacking this view fails before any other lookup
   * runs.
   */
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView arrow;

  /**
   * findViewById is generic, so if the layout declares a view of another class under this id, the
   * assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final CircleImageView badge;

  @NonNull
  public final CircleImageView bgBadge;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnChangeStatus;

  @NonNull
  public final LinearLayout btnEditProfile;

  @NonNull
  public final LinearLayout btnFollow;

  @NonNull
  public final LinearLayout btnMessage;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final LinearLayout btnShop;

  @NonNull
  public final LinearLayout btnShowAdmin;

  @NonNull
  public final ImageView btnSwitchAccount;

  @NonNull
  public final LinearLayout btnUnblock;

  @NonNull
  public final LinearLayout btnWhatsapp;

  @NonNull
  public final LinearLayout contactContainer;

  /**
   * Typed as FloatingActionButton, while the fabArticle to fabVideo fields below are CardView;
   * code that changes these views must use the matching class.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CardView fabArticle;

  @NonNull
  public final CardView fabDocument;

  @NonNull
  public final CardView fabPlaylist;

  @NonNull
  public final CardView fabPodcast;

  @NonNull
  public final CardView fabRSS;

  @NonNull
  public final CardView fabSeries;

  @NonNull
  public final CardView fabVideo;

  @NonNull
  public final LinearLayout followContainer;

  @NonNull
  public final ConstraintLayout followInfo;

  @NonNull
  public final ConstraintLayout frameBlock;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ShapeableImageView imgProfile;

  /**
   * The field is camelCase, but bind looks it up as R.id.layout_collapsing, so renaming that id in
   * XML means changing the lookup, not this field.
   */
  @NonNull
  public final CollapsingToolbarLayout layoutCollapsing;

  /**
   * Named exactly after its id, so the name carries no meaning beyond the resource.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textBlocked;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleBackground;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowings;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvShowAdmin;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Last id checked in bind; it is reported as missing only when every earlier lookup succeeded.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the views in the same order as the field declarations and checks none of them for null;
   * bind supplies only non-null views, which is why the constructor can stay private.
   */
  private FragmentUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView arrow, @NonNull CircleImageView badge, @NonNull CircleImageView bgBadge,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnChangeStatus,
      @NonNull LinearLayout btnEditProfile, @NonNull LinearLayout btnFollow,
      @NonNull LinearLayout btnMessage, @NonNull ImageView btnOption, @NonNull LinearLayout btnShop,
      @NonNull LinearLayout btnShowAdmin, @NonNull ImageView btnSwitchAccount,
      @NonNull LinearLayout btnUnblock, @NonNull LinearLayout btnWhatsapp,
      @NonNull LinearLayout contactContainer, @NonNull FloatingActionButton fab,
      @NonNull CardView fabArticle, @NonNull CardView fabDocument, @NonNull CardView fabPlaylist,
      @NonNull CardView fabPodcast, @NonNull CardView fabRSS, @NonNull CardView fabSeries,
      @NonNull CardView fabVideo, @NonNull LinearLayout followContainer,
      @NonNull ConstraintLayout followInfo, @NonNull ConstraintLayout frameBlock,
      @NonNull ImageView imgCover, @NonNull ImageView imgDot, @NonNull ImageView imgFollow,
      @NonNull ShapeableImageView imgProfile, @NonNull CollapsingToolbarLayout layoutCollapsing,
      @NonNull LinearLayout linearLayout2, @NonNull TabLayout tabLayout,
      @NonNull TextView textBlocked, @NonNull View titleBackground, @NonNull TextView tvDescription,
      @NonNull TextView tvEditProfile, @NonNull TextView tvFollow, @NonNull TextView tvFollowers,
      @NonNull TextView tvFollowings, @NonNull TextView tvName, @NonNull TextView tvOnline,
      @NonNull TextView tvShowAdmin, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvUsername, @NonNull ViewPager2 viewPager) {
    // Each final field is assigned exactly once here; the order of these assignments has no
    // effect.
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.appBarLayout = appBarLayout;
    this.arrow = arrow;
    this.badge = badge;
    this.bgBadge = bgBadge;
    this.btnBack = btnBack;
    this.btnChangeStatus = btnChangeStatus;
    this.btnEditProfile = btnEditProfile;
    this.btnFollow = btnFollow;
    this.btnMessage = btnMessage;
    this.btnOption = btnOption;
    this.btnShop = btnShop;
    this.btnShowAdmin = btnShowAdmin;
    this.btnSwitchAccount = btnSwitchAccount;
    this.btnUnblock = btnUnblock;
    this.btnWhatsapp = btnWhatsapp;
    this.contactContainer = contactContainer;
    this.fab = fab;
    this.fabArticle = fabArticle;
    this.fabDocument = fabDocument;
    this.fabPlaylist = fabPlaylist;
    this.fabPodcast = fabPodcast;
    this.fabRSS = fabRSS;
    this.fabSeries = fabSeries;
    this.fabVideo = fabVideo;
    this.followContainer = followContainer;
    this.followInfo = followInfo;
    this.frameBlock = frameBlock;
    this.imgCover = imgCover;
    this.imgDot = imgDot;
    this.imgFollow = imgFollow;
    this.imgProfile = imgProfile;
    this.layoutCollapsing = layoutCollapsing;
    this.linearLayout2 = linearLayout2;
    this.tabLayout = tabLayout;
    this.textBlocked = textBlocked;
    this.titleBackground = titleBackground;
    this.tvDescription = tvDescription;
    this.tvEditProfile = tvEditProfile;
    this.tvFollow = tvFollow;
    this.tvFollowers = tvFollowers;
    this.tvFollowings = tvFollowings;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvShowAdmin = tvShowAdmin;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.viewPager = viewPager;
  }

  /**
   * Implements ViewBinding so generic code can get the root without knowing this class.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout instance on every call for the life of the binding.
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no parent to build layout params from, so the
   * layout_ attributes on the root element are not applied.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false is required here, because the delegate calls parent.addView when
    // attachToParent is true and the parent is null.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root and not the parent. A
    // non-null parent is still used to generate layout params for that root.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before binding, so the returned binding is the same
      // whichever way the view was added.
      parent.addView(root);
    }
    // Delegating to bind means an inflated tree goes through the same required-id checks as a tree
    // built elsewhere.
    return bind(root);
  }

  /**
   * Accepts any view. Each lookup searches the subtree under rootView, including rootView itself,
   * so a view passed in from a different layout fails at the first id it lacks.
   */
  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labeled block: every break jumps straight past the block to the failure path with id still
    // set, and the only way to finish normally is the return inside it. Code after the block
    // therefore runs only on failure.
    missingId: {
      // Example: if actionContainer exists but appBarLayout does not, id has been overwritten with
      // R.id.appBarLayout when the break runs, so the exception names appBarLayout. Any ids after
      // it are never checked.
      id = R.id.actionContainer;
      // Reassigning id before each lookup is what keeps it equal to the id that failed; moving
      // this assignment below the lookup would report the previous id instead.
      LinearLayout actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.badge;
      CircleImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.bgBadge;
      CircleImageView bgBadge = rootView.findViewById(id);
      if (bgBadge == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangeStatus;
      LinearLayout btnChangeStatus = rootView.findViewById(id);
      if (btnChangeStatus == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      LinearLayout btnEditProfile = rootView.findViewById(id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      LinearLayout btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      LinearLayout btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnOption;
      ImageView btnOption = rootView.findViewById(id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.btnShop;
      LinearLayout btnShop = rootView.findViewById(id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.btnShowAdmin;
      LinearLayout btnShowAdmin = rootView.findViewById(id);
      if (btnShowAdmin == null) {
        break missingId;
      }

      id = R.id.btnSwitchAccount;
      ImageView btnSwitchAccount = rootView.findViewById(id);
      if (btnSwitchAccount == null) {
        break missingId;
      }

      id = R.id.btnUnblock;
      LinearLayout btnUnblock = rootView.findViewById(id);
      if (btnUnblock == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      LinearLayout btnWhatsapp = rootView.findViewById(id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.contactContainer;
      LinearLayout contactContainer = rootView.findViewById(id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabArticle;
      CardView fabArticle = rootView.findViewById(id);
      if (fabArticle == null) {
        break missingId;
      }

      id = R.id.fabDocument;
      CardView fabDocument = rootView.findViewById(id);
      if (fabDocument == null) {
        break missingId;
      }

      id = R.id.fabPlaylist;
      CardView fabPlaylist = rootView.findViewById(id);
      if (fabPlaylist == null) {
        break missingId;
      }

      id = R.id.fabPodcast;
      CardView fabPodcast = rootView.findViewById(id);
      if (fabPodcast == null) {
        break missingId;
      }

      id = R.id.fabRSS;
      CardView fabRSS = rootView.findViewById(id);
      if (fabRSS == null) {
        break missingId;
      }

      id = R.id.fabSeries;
      CardView fabSeries = rootView.findViewById(id);
      if (fabSeries == null) {
        break missingId;
      }

      id = R.id.fabVideo;
      CardView fabVideo = rootView.findViewById(id);
      if (fabVideo == null) {
        break missingId;
      }

      id = R.id.followContainer;
      LinearLayout followContainer = rootView.findViewById(id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.followInfo;
      ConstraintLayout followInfo = rootView.findViewById(id);
      if (followInfo == null) {
        break missingId;
      }

      id = R.id.frameBlock;
      ConstraintLayout frameBlock = rootView.findViewById(id);
      if (frameBlock == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgDot;
      ImageView imgDot = rootView.findViewById(id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.imgFollow;
      ImageView imgFollow = rootView.findViewById(id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      // The lookup uses the underscore id while the local and the field use camelCase; both must
      // stay in step with the XML.
      id = R.id.layout_collapsing;
      CollapsingToolbarLayout layoutCollapsing = rootView.findViewById(id);
      if (layoutCollapsing == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textBlocked;
      TextView textBlocked = rootView.findViewById(id);
      if (textBlocked == null) {
        break missingId;
      }

      id = R.id.titleBackground;
      // Stored as View, so any view class declared under this id passes the type check on
      // assignment.
      View titleBackground = rootView.findViewById(id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      TextView tvEditProfile = rootView.findViewById(id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView tvFollowers = rootView.findViewById(id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvFollowings;
      TextView tvFollowings = rootView.findViewById(id);
      if (tvFollowings == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvShowAdmin;
      TextView tvShowAdmin = rootView.findViewById(id);
      if (tvShowAdmin == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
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

      // The order of these lookups only decides which id is reported when several are missing,
      // because just the first one reaches the message.
      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all fifty lookups succeeded. The cast throws ClassCastException if the
      // passed root is not a CoordinatorLayout, even when every child was found.
      return new FragmentUserProfileBinding((CoordinatorLayout) rootView, actionContainer,
          appBarLayout, arrow, badge, bgBadge, btnBack, btnChangeStatus, btnEditProfile, btnFollow,
          btnMessage, btnOption, btnShop, btnShowAdmin, btnSwitchAccount, btnUnblock, btnWhatsapp,
          contactContainer, fab, fabArticle, fabDocument, fabPlaylist, fabPodcast, fabRSS, fabSeries,
          fabVideo, followContainer, followInfo, frameBlock, imgCover, imgDot, imgFollow, imgProfile,
          layoutCollapsing, linearLayout2, tabLayout, textBlocked, titleBackground, tvDescription,
          tvEditProfile, tvFollow, tvFollowers, tvFollowings, tvName, tvOnline, tvShowAdmin, tvStatus,
          tvTitle, tvUsername, viewPager);
    }
    // getResourceName turns the numeric id back into the resource's full name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown directly rather than returned, so callers get either a
    // complete binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
