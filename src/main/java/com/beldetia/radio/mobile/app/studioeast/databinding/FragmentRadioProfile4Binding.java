/*
 * Binds the views of the fragment_radio_profile4 layout to typed, final fields, so callers reach
 * each widget without doing their own lookups. The two inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind looks up every child by resource ID in a
 * fixed order and hands the results to the private constructor. bind can also be called directly
 * on a tree inflated elsewhere. Once built, an instance only holds references into that one tree
 * and never reassigns them, and getRoot returns the tree's outer CoordinatorLayout.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.AppBarLayout;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.view.StatusBarSizeView;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. Each instance is tied to the one tree it was built from, and its fields keep pointing
 * at that tree's views.
 */
public final class FragmentRadioProfile4Binding implements ViewBinding {
  /**
   * Outer view of the inflated tree, kept private and exposed through getRoot; bind fills it by
   * casting the view it was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView CardInfo;

  @NonNull
  public final RecyclerView actionContainer;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnAnnouncer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHideAnnouncer;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView btnMoreContents;

  @NonNull
  public final TextView btnMoreHosts;

  @NonNull
  public final TextView btnMoreShows;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final TextView btnStayTune;

  @NonNull
  public final LinearLayout containerContents;

  @NonNull
  public final LinearLayout containerCuration;

  @NonNull
  public final LinearLayout containerHost;

  @NonNull
  public final ConstraintLayout containerPinnedChat;

  @NonNull
  public final LinearLayout containerPrivate;

  @NonNull
  public final LinearLayout containerRadioInfo;

  @NonNull
  public final LinearLayout containerShows;

  @NonNull
  public final OptRoundCardView contentContainer;

  /**
   * Declared as plain View, so any view class carrying this ID in the layout binds here without a
   * cast failure; the same holds for the other View-typed fields.
   */
  @NonNull
  public final View dimFrame;

  @NonNull
  public final View dimImage;

  @NonNull
  public final ConstraintLayout eventContainer;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgNoContent;

  /**
   * Holds a nested binding, not a view: bind finds the included view with ID loading and wraps it
   * through LoadingItemFullPageBinding.bind, so its inner widgets are reached as fields of this
   * object.
   */
  @NonNull
  public final LoadingItemFullPageBinding loading;

  @NonNull
  public final ProgressBar loadingEvent;

  @NonNull
  public final ConstraintLayout reloadContainer;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvCuration;

  @NonNull
  public final RecyclerView rvHost;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvShows;

  @NonNull
  public final View spacer;

  @NonNull
  public final View spacerTitle;

  /**
   * Stored as this app's own view type rather than plain View, so callers can use that class's
   * methods without casting.
   */
  @NonNull
  public final StatusBarSizeView statusBarHeight;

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
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventRegister;

  @NonNull
  public final TextView tvHostNoinfo;

  @NonNull
  public final TextView tvLiveInfo;

  @NonNull
  public final TextView tvPinnedChat;

  @NonNull
  public final TextView tvPrivateInfo;

  @NonNull
  public final TextView tvPrivateMessage;

  @NonNull
  public final TextView tvRadioName;

  @NonNull
  public final TextView tvShowsNoinfo;

  @NonNull
  public final TextView tvSomeThingWrong;

  @NonNull
  public final TextView tvViewer;

  @NonNull
  public final LinearLayout viewerContainer;

  /**
   * Only bind calls this, after each lookup has returned a non-null view. The parameter order must
   * match bind's argument list exactly: many neighbouring parameters share a type, so a swap would
   * still compile but would wire the wrong widget to a field.
   */
  private FragmentRadioProfile4Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView CardInfo, @NonNull RecyclerView actionContainer,
      @NonNull TemplateView adView, @NonNull AppBarLayout appBar, @NonNull ImageView btnAnnouncer,
      @NonNull ImageView btnBack, @NonNull ImageView btnHideAnnouncer, @NonNull ImageView btnMore,
      @NonNull TextView btnMoreContents, @NonNull TextView btnMoreHosts,
      @NonNull TextView btnMoreShows, @NonNull TextView btnReload, @NonNull TextView btnStayTune,
      @NonNull LinearLayout containerContents, @NonNull LinearLayout containerCuration,
      @NonNull LinearLayout containerHost,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout containerPinnedChat,
      @NonNull LinearLayout containerPrivate, @NonNull LinearLayout containerRadioInfo,
      @NonNull LinearLayout containerShows, @NonNull OptRoundCardView contentContainer,
      @NonNull View dimFrame, @NonNull View dimImage,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout eventContainer,
      @NonNull ImageView imgCover, @NonNull ImageView imgNoContent,
      @NonNull LoadingItemFullPageBinding loading, @NonNull ProgressBar loadingEvent,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout reloadContainer,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvCuration,
      @NonNull RecyclerView rvHost, @NonNull RecyclerView rvInfo, @NonNull RecyclerView rvShows,
      @NonNull View spacer, @NonNull View spacerTitle, @NonNull StatusBarSizeView statusBarHeight,
      @NonNull TextView textHost, @NonNull TextView textPodcast, @NonNull TextView textShow,
      @NonNull TextView textSocial, @NonNull TextView tvContentNoinfo,
      @NonNull TextView tvEventDate, @NonNull TextView tvEventName, @NonNull TextView tvEventRegister,
      @NonNull TextView tvHostNoinfo, @NonNull TextView tvLiveInfo,
      @NonNull TextView tvPinnedChat, @NonNull TextView tvPrivateInfo,
      @NonNull TextView tvPrivateMessage, @NonNull TextView tvRadioName,
      @NonNull TextView tvShowsNoinfo, @NonNull TextView tvSomeThingWrong,
      @NonNull TextView tvViewer, @NonNull LinearLayout viewerContainer) {
    this.rootView = rootView;
    this.CardInfo = CardInfo;
    this.actionContainer = actionContainer;
    this.adView = adView;
    this.appBar = appBar;
    this.btnAnnouncer = btnAnnouncer;
    this.btnBack = btnBack;
    this.btnHideAnnouncer = btnHideAnnouncer;
    this.btnMore = btnMore;
    this.btnMoreContents = btnMoreContents;
    this.btnMoreHosts = btnMoreHosts;
    this.btnMoreShows = btnMoreShows;
    this.btnReload = btnReload;
    this.btnStayTune = btnStayTune;
    this.containerContents = containerContents;
    this.containerCuration = containerCuration;
    this.containerHost = containerHost;
    this.containerPinnedChat = containerPinnedChat;
    this.containerPrivate = containerPrivate;
    this.containerRadioInfo = containerRadioInfo;
    this.containerShows = containerShows;
    this.contentContainer = contentContainer;
    this.dimFrame = dimFrame;
    this.dimImage = dimImage;
    this.eventContainer = eventContainer;
    this.imgCover = imgCover;
    this.imgNoContent = imgNoContent;
    this.loading = loading;
    this.loadingEvent = loadingEvent;
    this.reloadContainer = reloadContainer;
    this.rvContent = rvContent;
    this.rvCuration = rvCuration;
    this.rvHost = rvHost;
    this.rvInfo = rvInfo;
    this.rvShows = rvShows;
    this.spacer = spacer;
    this.spacerTitle = spacerTitle;
    this.statusBarHeight = statusBarHeight;
    this.textHost = textHost;
    this.textPodcast = textPodcast;
    this.textShow = textShow;
    this.textSocial = textSocial;
    this.tvContentNoinfo = tvContentNoinfo;
    this.tvEventDate = tvEventDate;
    this.tvEventName = tvEventName;
    this.tvEventRegister = tvEventRegister;
    this.tvHostNoinfo = tvHostNoinfo;
    this.tvLiveInfo = tvLiveInfo;
    this.tvPinnedChat = tvPinnedChat;
    this.tvPrivateInfo = tvPrivateInfo;
    this.tvPrivateMessage = tvPrivateMessage;
    this.tvRadioName = tvRadioName;
    this.tvShowsNoinfo = tvShowsNoinfo;
    this.tvSomeThingWrong = tvSomeThingWrong;
    this.tvViewer = tvViewer;
    this.viewerContainer = viewerContainer;
  }

  /**
   * Returns the view that bind cast and stored, which is never null. The return type narrows
   * ViewBinding's View to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and nothing is attached. The caller has to add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentRadioProfile4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioProfile4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attachToParent is true. Here the parent only serves to
    // build layout parameters, and attaching happens on the next lines with addView. This way
    // inflate returns the layout's own root rather than the parent, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_radio_profile4, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root has already been added
    // to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts a view tree whose root is a CoordinatorLayout and that contains every ID listed below.
   * findViewById searches the root and all its descendants and returns the first match, so if an
   * ID occurs twice, the first one found in that search is bound.
   */
  @NonNull
  public static FragmentRadioProfile4Binding bind(@NonNull View rootView) {
    // Every view is required; the first one not found ends the lookup and its ID is reported.
    int id;
    // The labeled block ends normally only through the return at its end; every break jumps past
    // that return to the error path below, with id still holding the ID that just failed. Setting
    // id before each findViewById keeps the report accurate. For example, if btnBack is absent,
    // the lookups for CardInfo through btnAnnouncer succeed, id becomes R.id.btnBack, the find
    // returns null, and the break carries that ID into the message.
    missingId: {
      id = R.id.CardInfo;
      // findViewById is generic in its return type, so each assignment casts implicitly. A view
      // with this ID but of another class throws ClassCastException here instead of reaching the
      // null check.
      CardView CardInfo = rootView.findViewById(id);
      if (CardInfo == null) {
        break missingId;
      }

      id = R.id.actionContainer;
      RecyclerView actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.adView;
      TemplateView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAnnouncer;
      ImageView btnAnnouncer = rootView.findViewById(id);
      if (btnAnnouncer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHideAnnouncer;
      ImageView btnHideAnnouncer = rootView.findViewById(id);
      if (btnHideAnnouncer == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      // Some IDs are snake_case in the layout while the field names are camelCase. The R.id
      // constant here, not the field name, must match the XML when either side is renamed.
      id = R.id.btn_more_contents;
      TextView btnMoreContents = rootView.findViewById(id);
      if (btnMoreContents == null) {
        break missingId;
      }

      id = R.id.btn_more_hosts;
      TextView btnMoreHosts = rootView.findViewById(id);
      if (btnMoreHosts == null) {
        break missingId;
      }

      id = R.id.btn_more_shows;
      TextView btnMoreShows = rootView.findViewById(id);
      if (btnMoreShows == null) {
        break missingId;
      }

      id = R.id.btnReload;
      TextView btnReload = rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btnStayTune;
      TextView btnStayTune = rootView.findViewById(id);
      if (btnStayTune == null) {
        break missingId;
      }

      id = R.id.containerContents;
      LinearLayout containerContents = rootView.findViewById(id);
      if (containerContents == null) {
        break missingId;
      }

      id = R.id.containerCuration;
      LinearLayout containerCuration = rootView.findViewById(id);
      if (containerCuration == null) {
        break missingId;
      }

      id = R.id.containerHost;
      LinearLayout containerHost = rootView.findViewById(id);
      if (containerHost == null) {
        break missingId;
      }

      id = R.id.containerPinnedChat;
      // Written with its full package name although ConstraintLayout is imported; both name the
      // same class, so this variable and its field have the same type.
      androidx.constraintlayout.widget.ConstraintLayout containerPinnedChat = rootView.findViewById(id);
      if (containerPinnedChat == null) {
        break missingId;
      }

      id = R.id.containerPrivate;
      LinearLayout containerPrivate = rootView.findViewById(id);
      if (containerPrivate == null) {
        break missingId;
      }

      id = R.id.containerRadioInfo;
      LinearLayout containerRadioInfo = rootView.findViewById(id);
      if (containerRadioInfo == null) {
        break missingId;
      }

      id = R.id.containerShows;
      LinearLayout containerShows = rootView.findViewById(id);
      if (containerShows == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      OptRoundCardView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dimFrame;
      View dimFrame = rootView.findViewById(id);
      if (dimFrame == null) {
        break missingId;
      }

      id = R.id.dimImage;
      View dimImage = rootView.findViewById(id);
      if (dimImage == null) {
        break missingId;
      }

      id = R.id.eventContainer;
      androidx.constraintlayout.widget.ConstraintLayout eventContainer = rootView.findViewById(id);
      if (eventContainer == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgNoContent;
      ImageView imgNoContent = rootView.findViewById(id);
      if (imgNoContent == null) {
        break missingId;
      }

      // Looked up as plain View because its typed access goes through the nested binding. The null
      // check runs before the nested bind so that a missing include is reported as R.id.loading.
      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // If this call throws, the exception leaves bind here before the remaining lookups run, so
      // views further down that are also missing are not reported in that case.
      LoadingItemFullPageBinding binding_loading = LoadingItemFullPageBinding.bind(loading);

      id = R.id.loadingEvent;
      ProgressBar loadingEvent = rootView.findViewById(id);
      if (loadingEvent == null) {
        break missingId;
      }

      id = R.id.reloadContainer;
      androidx.constraintlayout.widget.ConstraintLayout reloadContainer = rootView.findViewById(id);
      if (reloadContainer == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_curation;
      RecyclerView rvCuration = rootView.findViewById(id);
      if (rvCuration == null) {
        break missingId;
      }

      id = R.id.rv_host;
      RecyclerView rvHost = rootView.findViewById(id);
      if (rvHost == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_shows;
      RecyclerView rvShows = rootView.findViewById(id);
      if (rvShows == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacerTitle;
      View spacerTitle = rootView.findViewById(id);
      if (spacerTitle == null) {
        break missingId;
      }

      id = R.id.statusBarHeight;
      StatusBarSizeView statusBarHeight = rootView.findViewById(id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.text_host;
      TextView textHost = rootView.findViewById(id);
      if (textHost == null) {
        break missingId;
      }

      id = R.id.text_podcast;
      TextView textPodcast = rootView.findViewById(id);
      if (textPodcast == null) {
        break missingId;
      }

      id = R.id.text_show;
      TextView textShow = rootView.findViewById(id);
      if (textShow == null) {
        break missingId;
      }

      id = R.id.text_social;
      TextView textSocial = rootView.findViewById(id);
      if (textSocial == null) {
        break missingId;
      }

      id = R.id.tv_content_noinfo;
      TextView tvContentNoinfo = rootView.findViewById(id);
      if (tvContentNoinfo == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = rootView.findViewById(id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = rootView.findViewById(id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvEventRegister;
      TextView tvEventRegister = rootView.findViewById(id);
      if (tvEventRegister == null) {
        break missingId;
      }

      id = R.id.tv_host_noinfo;
      TextView tvHostNoinfo = rootView.findViewById(id);
      if (tvHostNoinfo == null) {
        break missingId;
      }

      id = R.id.tvLiveInfo;
      TextView tvLiveInfo = rootView.findViewById(id);
      if (tvLiveInfo == null) {
        break missingId;
      }

      id = R.id.tvPinnedChat;
      TextView tvPinnedChat = rootView.findViewById(id);
      if (tvPinnedChat == null) {
        break missingId;
      }

      id = R.id.tvPrivateInfo;
      TextView tvPrivateInfo = rootView.findViewById(id);
      if (tvPrivateInfo == null) {
        break missingId;
      }

      id = R.id.tvPrivateMessage;
      TextView tvPrivateMessage = rootView.findViewById(id);
      if (tvPrivateMessage == null) {
        break missingId;
      }

      id = R.id.tvRadioName;
      TextView tvRadioName = rootView.findViewById(id);
      if (tvRadioName == null) {
        break missingId;
      }

      id = R.id.tv_shows_noinfo;
      TextView tvShowsNoinfo = rootView.findViewById(id);
      if (tvShowsNoinfo == null) {
        break missingId;
      }

      id = R.id.tvSomeThingWrong;
      TextView tvSomeThingWrong = rootView.findViewById(id);
      if (tvSomeThingWrong == null) {
        break missingId;
      }

      id = R.id.tvViewer;
      TextView tvViewer = rootView.findViewById(id);
      if (tvViewer == null) {
        break missingId;
      }

      id = R.id.viewerContainer;
      LinearLayout viewerContainer = rootView.findViewById(id);
      if (viewerContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to CoordinatorLayout still throws
      // ClassCastException if bind was given a tree with another root type, even though all
      // children were found. binding_loading, not the raw loading view, goes into the loading
      // slot.
      return new FragmentRadioProfile4Binding((CoordinatorLayout) rootView, CardInfo, actionContainer,
          adView, appBar, btnAnnouncer, btnBack, btnHideAnnouncer, btnMore, btnMoreContents,
          btnMoreHosts, btnMoreShows, btnReload, btnStayTune, containerContents, containerCuration,
          containerHost, containerPinnedChat, containerPrivate, containerRadioInfo, containerShows,
          contentContainer, dimFrame, dimImage, eventContainer, imgCover, imgNoContent, binding_loading,
          loadingEvent, reloadContainer, rvContent, rvCuration, rvHost, rvInfo, rvShows, spacer,
          spacerTitle, statusBarHeight, textHost, textPodcast, textShow, textSocial, tvContentNoinfo,
          tvEventDate, tvEventName, tvEventRegister, tvHostNoinfo, tvLiveInfo, tvPinnedChat,
          tvPrivateInfo, tvPrivateMessage, tvRadioName, tvShowsNoinfo, tvSomeThingWrong, tvViewer,
          viewerContainer);
    }
    // Converts the numeric ID into its resource name in package:type/entry form, so the message
    // names the ID as written in the layout rather than as a number; the lookup goes through the
    // root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal a missing required view. bind never returns null,
    // so callers get either a fully populated binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
