/*
 * Turns an inflated landscape radio-profile layout into one object with a typed field for each
 * view that the code uses. Callers either inflate the layout resource through one of the inflate
 * overloads or hand an existing view tree to bind; both routes end in bind. bind finds each id
 * with findViewById, casts the result to its expected widget class and stops at the first id it
 * cannot find. If every lookup succeeds, the private constructor stores all the references, and
 * getRoot returns the top of the tree. Callers keep the instance and read views from its fields
 * instead of calling findViewById again.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.beldetia.radio.mobile.app.studioeast.R;

/**
 * Instances are immutable holders: every field is final and is set once in the constructor, so the
 * references stay tied to the view tree they came from. After a new inflate, a new binding is
 * needed.
 */
public final class FragmentRadioProfile3LandscapeBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept as a ConstraintLayout so that getRoot can return
   * it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Google Mobile Ads banner view. bind only requires it to exist in the layout; loading an ad
   * is left to the caller.
   */
  @NonNull
  public final AdView adView;

  /**
   * Typed as plain View, so any widget class under R.id.bgStatusBar passes the lookup in bind
   * without a cast.
   */
  @NonNull
  public final View bgStatusBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final ImageView btnMore;

  /**
   * Typed as TextView even though the name starts with btn, so the view under
   * R.id.btn_more_contents must be a TextView or a subclass, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnMoreContents;

  @NonNull
  public final TextView btnMoreHosts;

  @NonNull
  public final TextView btnMoreShows;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPlayVideo;

  @NonNull
  public final ImageView btnShare;

  /**
   * Declared as Button, so the view under R.id.btnStayTune must be a Button or a subclass of
   * Button.
   */
  @NonNull
  public final Button btnStayTune;

  @NonNull
  public final LinearLayout containerContents;

  @NonNull
  public final LinearLayout containerCuration;

  @NonNull
  public final LinearLayout containerHost;

  @NonNull
  public final LinearLayout containerRadioInfo;

  @NonNull
  public final LinearLayout containerShows;

  @NonNull
  public final LinearLayout contentAction;

  /**
   * The NestedScrollView found under R.id.contentContainer. Because it has its own field, callers
   * can scroll or measure it directly.
   */
  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final RelativeLayout frameBtnStayTune;

  @NonNull
  public final ImageView imgCoverArt;

  /**
   * bind only looks this RecyclerView up. It sets no adapter or layout manager here, so the caller
   * must attach both before the list shows any items.
   */
  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final RecyclerView rvCuration;

  @NonNull
  public final RecyclerView rvHost;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvShows;

  @NonNull
  public final TextView textHost;

  @NonNull
  public final TextView textPodcast;

  @NonNull
  public final TextView textShow;

  @NonNull
  public final TextView textSocial;

  @NonNull
  public final TextView tvContentNoinfo;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvHostNoinfo;

  @NonNull
  public final TextView tvPrivateInfo;

  @NonNull
  public final TextView tvRadioName;

  @NonNull
  public final TextView tvShowsNoinfo;

  @NonNull
  public final RelativeLayout userContainer;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments without
   * checking them, because bind has already rejected any null lookup before it calls here.
   */
  private FragmentRadioProfile3LandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView, @NonNull View bgStatusBar, @NonNull ImageView btnBack,
      @NonNull ImageView btnDelete, @NonNull ImageView btnEdit, @NonNull ImageView btnFollow,
      @NonNull ImageView btnMore, @NonNull TextView btnMoreContents, @NonNull TextView btnMoreHosts,
      @NonNull TextView btnMoreShows, @NonNull ImageView btnPlay, @NonNull ImageView btnPlayVideo,
      @NonNull ImageView btnShare, @NonNull Button btnStayTune,
      @NonNull LinearLayout containerContents, @NonNull LinearLayout containerCuration,
      @NonNull LinearLayout containerHost, @NonNull LinearLayout containerRadioInfo,
      @NonNull LinearLayout containerShows, @NonNull LinearLayout contentAction,
      @NonNull NestedScrollView contentContainer, @NonNull RelativeLayout frameBtnStayTune,
      @NonNull ImageView imgCoverArt, @NonNull RecyclerView rvContents,
      @NonNull RecyclerView rvCuration, @NonNull RecyclerView rvHost, @NonNull RecyclerView rvInfo,
      @NonNull RecyclerView rvShows, @NonNull TextView textHost, @NonNull TextView textPodcast,
      @NonNull TextView textShow, @NonNull TextView textSocial, @NonNull TextView tvContentNoinfo,
      @NonNull TextView tvFrequency, @NonNull TextView tvHostNoinfo,
      @NonNull TextView tvPrivateInfo, @NonNull TextView tvRadioName,
      @NonNull TextView tvShowsNoinfo, @NonNull RelativeLayout userContainer) {
    // Plain one-to-one assignments. Their order does not matter, since no field depends on
    // another.
    this.rootView = rootView;
    this.adView = adView;
    this.bgStatusBar = bgStatusBar;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnFollow = btnFollow;
    this.btnMore = btnMore;
    this.btnMoreContents = btnMoreContents;
    this.btnMoreHosts = btnMoreHosts;
    this.btnMoreShows = btnMoreShows;
    this.btnPlay = btnPlay;
    this.btnPlayVideo = btnPlayVideo;
    this.btnShare = btnShare;
    this.btnStayTune = btnStayTune;
    this.containerContents = containerContents;
    this.containerCuration = containerCuration;
    this.containerHost = containerHost;
    this.containerRadioInfo = containerRadioInfo;
    this.containerShows = containerShows;
    this.contentAction = contentAction;
    this.contentContainer = contentContainer;
    this.frameBtnStayTune = frameBtnStayTune;
    this.imgCoverArt = imgCoverArt;
    this.rvContents = rvContents;
    this.rvCuration = rvCuration;
    this.rvHost = rvHost;
    this.rvInfo = rvInfo;
    this.rvShows = rvShows;
    this.textHost = textHost;
    this.textPodcast = textPodcast;
    this.textShow = textShow;
    this.textSocial = textSocial;
    this.tvContentNoinfo = tvContentNoinfo;
    this.tvFrequency = tvFrequency;
    this.tvHostNoinfo = tvHostNoinfo;
    this.tvPrivateInfo = tvPrivateInfo;
    this.tvRadioName = tvRadioName;
    this.tvShowsNoinfo = tvShowsNoinfo;
    this.userContainer = userContainer;
  }

  /**
   * Returns the top of the bound tree, which callers typically hand to the framework as the
   * fragment's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static FragmentRadioProfile3LandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it supplies the layout params for the root, even if attachToParent is
   * false.
   */
  @NonNull
  public static FragmentRadioProfile3LandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself and not the
    // parent. This keeps the argument passed to bind the root of the layout.
    View root = inflater.inflate(R.layout.fragment_radio_profile3_landscape, parent, false);
    // Precondition: attachToParent true needs a non-null parent; with a null parent, addView fails
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView means the returned object holds the same views that are
    // now inside parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants. A view nested at any depth is
   * found, but so is the first match when an id occurs twice.
   */
  @NonNull
  public static FragmentRadioProfile3LandscapeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error report with one break.
    // The success path leaves only through the return at the end of the block.
    missingId: {
      // id is updated before every lookup, so at a break it holds the id that failed. If
      // R.id.btnBack is missing, the code has already found adView and bgStatusBar, id equals
      // R.id.btnBack, and the exception names that id.
      id = R.id.adView;
      // The cast runs before the null check. A view that is present but of the wrong class throws
      // ClassCastException and is not reported as missing.
      AdView adView = (AdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bgStatusBar;
      // No cast is needed because the field is a plain View.
      View bgStatusBar = rootView.findViewById(id);
      if (bgStatusBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = (ImageView) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = (ImageView) rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      // Layout ids mix underscore and camel-case styles. btnFollow comes from R.id.btn_follow and
      // btnBack from R.id.btnBack, so renaming an id in the layout changes which R.id constant
      // this lookup needs.
      id = R.id.btn_follow;
      ImageView btnFollow = (ImageView) rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = (ImageView) rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_more_contents;
      TextView btnMoreContents = (TextView) rootView.findViewById(id);
      if (btnMoreContents == null) {
        break missingId;
      }

      id = R.id.btn_more_hosts;
      TextView btnMoreHosts = (TextView) rootView.findViewById(id);
      if (btnMoreHosts == null) {
        break missingId;
      }

      id = R.id.btn_more_shows;
      TextView btnMoreShows = (TextView) rootView.findViewById(id);
      if (btnMoreShows == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = (ImageView) rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPlayVideo;
      ImageView btnPlayVideo = (ImageView) rootView.findViewById(id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = (ImageView) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnStayTune;
      Button btnStayTune = (Button) rootView.findViewById(id);
      if (btnStayTune == null) {
        break missingId;
      }

      id = R.id.containerContents;
      LinearLayout containerContents = (LinearLayout) rootView.findViewById(id);
      if (containerContents == null) {
        break missingId;
      }

      id = R.id.containerCuration;
      LinearLayout containerCuration = (LinearLayout) rootView.findViewById(id);
      if (containerCuration == null) {
        break missingId;
      }

      id = R.id.containerHost;
      LinearLayout containerHost = (LinearLayout) rootView.findViewById(id);
      if (containerHost == null) {
        break missingId;
      }

      id = R.id.container_radio_info;
      LinearLayout containerRadioInfo = (LinearLayout) rootView.findViewById(id);
      if (containerRadioInfo == null) {
        break missingId;
      }

      id = R.id.containerShows;
      LinearLayout containerShows = (LinearLayout) rootView.findViewById(id);
      if (containerShows == null) {
        break missingId;
      }

      id = R.id.contentAction;
      LinearLayout contentAction = (LinearLayout) rootView.findViewById(id);
      if (contentAction == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      NestedScrollView contentContainer = (NestedScrollView) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.frameBtnStayTune;
      RelativeLayout frameBtnStayTune = (RelativeLayout) rootView.findViewById(id);
      if (frameBtnStayTune == null) {
        break missingId;
      }

      // imgCoverArt is read from R.id.img_cover_art; the field name is the camel-case form of that
      // id.
      id = R.id.img_cover_art;
      ImageView imgCoverArt = (ImageView) rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.rv_contents;
      RecyclerView rvContents = (RecyclerView) rootView.findViewById(id);
      if (rvContents == null) {
        break missingId;
      }

      id = R.id.rv_curation;
      RecyclerView rvCuration = (RecyclerView) rootView.findViewById(id);
      if (rvCuration == null) {
        break missingId;
      }

      id = R.id.rv_host;
      RecyclerView rvHost = (RecyclerView) rootView.findViewById(id);
      if (rvHost == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = (RecyclerView) rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_shows;
      RecyclerView rvShows = (RecyclerView) rootView.findViewById(id);
      if (rvShows == null) {
        break missingId;
      }

      id = R.id.text_host;
      TextView textHost = (TextView) rootView.findViewById(id);
      if (textHost == null) {
        break missingId;
      }

      id = R.id.text_podcast;
      TextView textPodcast = (TextView) rootView.findViewById(id);
      if (textPodcast == null) {
        break missingId;
      }

      id = R.id.text_show;
      TextView textShow = (TextView) rootView.findViewById(id);
      if (textShow == null) {
        break missingId;
      }

      id = R.id.text_social;
      TextView textSocial = (TextView) rootView.findViewById(id);
      if (textSocial == null) {
        break missingId;
      }

      id = R.id.tv_content_noinfo;
      TextView tvContentNoinfo = (TextView) rootView.findViewById(id);
      if (tvContentNoinfo == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = (TextView) rootView.findViewById(id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_host_noinfo;
      TextView tvHostNoinfo = (TextView) rootView.findViewById(id);
      if (tvHostNoinfo == null) {
        break missingId;
      }

      // Another camel-case id, matched exactly by the tvPrivateInfo field name.
      id = R.id.tvPrivateInfo;
      TextView tvPrivateInfo = (TextView) rootView.findViewById(id);
      if (tvPrivateInfo == null) {
        break missingId;
      }

      id = R.id.tv_radio_name;
      TextView tvRadioName = (TextView) rootView.findViewById(id);
      if (tvRadioName == null) {
        break missingId;
      }

      id = R.id.tv_shows_noinfo;
      TextView tvShowsNoinfo = (TextView) rootView.findViewById(id);
      if (tvShowsNoinfo == null) {
        break missingId;
      }

      // The last required lookup. Only when this also succeeds does control reach the return
      // below.
      id = R.id.userContainer;
      RelativeLayout userContainer = (RelativeLayout) rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child lookup has passed. A
      // root of another class throws ClassCastException at this point, even when every child view
      // is present.
      return new FragmentRadioProfile3LandscapeBinding((ConstraintLayout) rootView, adView,
          bgStatusBar, btnBack, btnDelete, btnEdit, btnFollow, btnMore, btnMoreContents,
          btnMoreHosts, btnMoreShows, btnPlay, btnPlayVideo, btnShare, btnStayTune,
          containerContents, containerCuration, containerHost, containerRadioInfo, containerShows,
          contentAction, contentContainer, frameBtnStayTune, imgCoverArt, rvContents, rvCuration,
          rvHost, rvInfo, rvShows, textHost, textPodcast, textShow, textSocial, tvContentNoinfo,
          tvFrequency, tvHostNoinfo, tvPrivateInfo, tvRadioName, tvShowsNoinfo, userContainer);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full resource
    // name, so the message is readable; only the first missing id is reported, even if later ones
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException that carries the resource name of the missing view, and no partly
    // built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
