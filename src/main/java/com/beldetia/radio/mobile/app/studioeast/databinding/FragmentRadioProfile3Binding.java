/*
 * Holds typed references to the views of the fragment_radio_profile3 layout that carry the ids
 * listed here, looked up once so callers read fields instead of calling findViewById repeatedly.
 * The inflate overloads turn the layout resource into a view tree and pass its root to bind. bind
 * resolves each id in a fixed order, wraps the included loading subtree in its own
 * LoadingItemFullPageBinding, and builds the holder through the private constructor. A lookup that
 * finds nothing ends the sequence and throws a NullPointerException naming the missing resource.
 * The root must also be a CoordinatorLayout or the final cast fails.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
 * Instances come only from bind, so once one exists every field refers to a view found under the
 * same root. The fields are final and never reassigned, but the views they point to stay mutable
 * and live in the caller's view tree.
 */
public final class FragmentRadioProfile3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete CoordinatorLayout
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field name starts with a capital because it mirrors the layout id CardInfo exactly.
   * Renaming that id in the layout means renaming this field and the matching local in bind.
   */
  @NonNull
  public final CardView CardInfo;

  @NonNull
  public final RelativeLayout actionContainer;

  /**
   * Like every field here it is required, so the layout must always contain an element with id
   * adView of this type.
   */
  @NonNull
  public final TemplateView adView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final ImageView btnMore;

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
  public final TextView btnReload;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnShowChat;

  @NonNull
  public final TextView btnStayTune;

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

  /**
   * Typed as OptRoundCardView from an external card library, unlike the androidx CardView used for
   * CardInfo. Each layout element's class must match its field's type.
   */
  @NonNull
  public final OptRoundCardView contentContainer;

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
   * Not a view but the nested binding built from the view with id loading, so the included
   * layout's children are reached through this object's own fields.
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
  public final View spacerBottom;

  @NonNull
  public final View spacerTitle;

  /**
   * Typed as the app's own StatusBarSizeView, so the element with id statusBarHeight must be that
   * class or a subclass for the lookup in bind to succeed.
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
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView tvContentNoinfo;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventRegister;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvHostNoinfo;

  @NonNull
  public final TextView tvLiveInfo;

  @NonNull
  public final TextView tvPrivateInfo;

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
   * Only bind calls this, after confirming each argument is non-null, so no checks are repeated
   * here. Argument order must match the call at the end of bind. Many parameters share a type, for
   * example the TextViews, so swapping two would still compile and would bind the wrong view to a
   * field.
   */
  private FragmentRadioProfile3Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView CardInfo, @NonNull RelativeLayout actionContainer,
      @NonNull TemplateView adView, @NonNull AppBarLayout appBar, @NonNull ImageView btnBack,
      @NonNull ImageView btnFollow, @NonNull ImageView btnMore, @NonNull TextView btnMoreContents,
      @NonNull TextView btnMoreHosts, @NonNull TextView btnMoreShows, @NonNull ImageView btnPlay,
      @NonNull ImageView btnPlayVideo, @NonNull TextView btnReload, @NonNull ImageView btnShare,
      @NonNull ImageView btnShowChat, @NonNull TextView btnStayTune,
      @NonNull LinearLayout containerContents, @NonNull LinearLayout containerCuration,
      @NonNull LinearLayout containerHost, @NonNull LinearLayout containerRadioInfo,
      @NonNull LinearLayout containerShows, @NonNull OptRoundCardView contentContainer,
      @NonNull View dimFrame, @NonNull View dimImage, @NonNull ConstraintLayout eventContainer,
      @NonNull ImageView imgCover, @NonNull ImageView imgNoContent,
      @NonNull LoadingItemFullPageBinding loading, @NonNull ProgressBar loadingEvent,
      @NonNull ConstraintLayout reloadContainer, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvCuration, @NonNull RecyclerView rvHost, @NonNull RecyclerView rvInfo,
      @NonNull RecyclerView rvShows, @NonNull View spacer, @NonNull View spacerBottom,
      @NonNull View spacerTitle, @NonNull StatusBarSizeView statusBarHeight,
      @NonNull TextView textHost, @NonNull TextView textPodcast, @NonNull TextView textShow,
      @NonNull TextView textSocial, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView tvContentNoinfo, @NonNull TextView tvEventDate,
      @NonNull TextView tvEventName, @NonNull TextView tvEventRegister,
      @NonNull TextView tvFrequency, @NonNull TextView tvHostNoinfo,
      @NonNull TextView tvLiveInfo, @NonNull TextView tvPrivateInfo,
      @NonNull TextView tvRadioName, @NonNull TextView tvShowsNoinfo,
      @NonNull TextView tvSomeThingWrong, @NonNull TextView tvViewer,
      @NonNull LinearLayout viewerContainer) {
    this.rootView = rootView;
    this.CardInfo = CardInfo;
    this.actionContainer = actionContainer;
    this.adView = adView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnFollow = btnFollow;
    this.btnMore = btnMore;
    this.btnMoreContents = btnMoreContents;
    this.btnMoreHosts = btnMoreHosts;
    this.btnMoreShows = btnMoreShows;
    this.btnPlay = btnPlay;
    this.btnPlayVideo = btnPlayVideo;
    this.btnReload = btnReload;
    this.btnShare = btnShare;
    this.btnShowChat = btnShowChat;
    this.btnStayTune = btnStayTune;
    this.containerContents = containerContents;
    this.containerCuration = containerCuration;
    this.containerHost = containerHost;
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
    this.spacerBottom = spacerBottom;
    this.spacerTitle = spacerTitle;
    this.statusBarHeight = statusBarHeight;
    this.textHost = textHost;
    this.textPodcast = textPodcast;
    this.textShow = textShow;
    this.textSocial = textSocial;
    this.titleContainer = titleContainer;
    this.tvContentNoinfo = tvContentNoinfo;
    this.tvEventDate = tvEventDate;
    this.tvEventName = tvEventName;
    this.tvEventRegister = tvEventRegister;
    this.tvFrequency = tvFrequency;
    this.tvHostNoinfo = tvHostNoinfo;
    this.tvLiveInfo = tvLiveInfo;
    this.tvPrivateInfo = tvPrivateInfo;
    this.tvRadioName = tvRadioName;
    this.tvShowsNoinfo = tvShowsNoinfo;
    this.tvSomeThingWrong = tvSomeThingWrong;
    this.tvViewer = tvViewer;
    this.viewerContainer = viewerContainer;
  }

  /**
   * Narrows the View return type declared by ViewBinding to CoordinatorLayout, which is possible
   * because bind has already cast the root before constructing.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form for callers with no container: it delegates with a null parent and no attachment, so the
   * caller must add getRoot() to a hierarchy itself. With no parent the inflater has no container
   * from which to create layout parameters for the root.
   */
  @NonNull
  public static FragmentRadioProfile3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioProfile3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so the inflater returns the layout's own root rather than
    // the parent. With true the parent would come back, and bind would then search and cast the
    // wrong view. The parent is still passed so it can supply layout parameters, and attachment is
    // done by hand just below.
    View root = inflater.inflate(R.layout.fragment_radio_profile3, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, so the returned binding is
    // the same in both cases.
    return bind(root);
  }

  /**
   * Works on any view tree already shaped like this layout, such as one inflated elsewhere or a
   * fragment's existing view. rootView itself must be a CoordinatorLayout, and each id is searched
   * for in rootView and its descendants.
   */
  @NonNull
  public static FragmentRadioProfile3Binding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so when a check fails and control leaves the
    // block, it still names the view that was not found.
    int id;
    // Labeled block used as a forward jump. Each break skips straight to the error code after the
    // block, and the only normal exit is the return at its end, reached only when every lookup
    // succeeded.
    missingId: {
      id = R.id.CardInfo;
      // findViewById is generic, so assigning its result to a typed local inserts a cast here. If
      // the layout element has a different class, a ClassCastException is thrown instead of the
      // missing-id error.
      CardView CardInfo = rootView.findViewById(id);
      // All views are required and none is optional, so a layout variant lacking any one of them
      // cannot be bound by this class. Only the first missing id in this order is reported, even
      // if later ones are missing too.
      if (CardInfo == null) {
        break missingId;
      }

      id = R.id.actionContainer;
      RelativeLayout actionContainer = rootView.findViewById(id);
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

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // Layout ids mix underscores and camel case while fields are all camel case, so the id
      // btn_follow fills the field btnFollow. The R.id name used here must match the layout
      // exactly, not the field name.
      id = R.id.btn_follow;
      ImageView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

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

      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPlayVideo;
      ImageView btnPlayVideo = rootView.findViewById(id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.btnReload;
      TextView btnReload = rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShowChat;
      ImageView btnShowChat = rootView.findViewById(id);
      if (btnShowChat == null) {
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

      id = R.id.container_radio_info;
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
      ConstraintLayout eventContainer = rootView.findViewById(id);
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

      id = R.id.loading;
      // Looked up as a plain View because it is the root of an included layout. The null check
      // runs before wrapping, so a missing include is reported under the id loading.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what the constructor receives and what the
      // loading field exposes.
      LoadingItemFullPageBinding binding_loading = LoadingItemFullPageBinding.bind(loading);

      id = R.id.loadingEvent;
      ProgressBar loadingEvent = rootView.findViewById(id);
      if (loadingEvent == null) {
        break missingId;
      }

      id = R.id.reloadContainer;
      ConstraintLayout reloadContainer = rootView.findViewById(id);
      if (reloadContainer == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvCuration;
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

      id = R.id.spacerBottom;
      View spacerBottom = rootView.findViewById(id);
      if (spacerBottom == null) {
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

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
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

      id = R.id.tvFrequency;
      TextView tvFrequency = rootView.findViewById(id);
      if (tvFrequency == null) {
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

      id = R.id.tvPrivateInfo;
      TextView tvPrivateInfo = rootView.findViewById(id);
      if (tvPrivateInfo == null) {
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

      // Last lookup; once it passes, every local in this block is known to be non-null.
      id = R.id.viewerContainer;
      LinearLayout viewerContainer = rootView.findViewById(id);
      if (viewerContainer == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed. A root of another type therefore
      // fails here with a ClassCastException, after all the searches, rather than with the
      // missing-id message.
      return new FragmentRadioProfile3Binding((CoordinatorLayout) rootView, CardInfo, actionContainer,
          adView, appBar, btnBack, btnFollow, btnMore, btnMoreContents, btnMoreHosts, btnMoreShows,
          btnPlay, btnPlayVideo, btnReload, btnShare, btnShowChat, btnStayTune, containerContents,
          containerCuration, containerHost, containerRadioInfo, containerShows, contentContainer,
          dimFrame, dimImage, eventContainer, imgCover, imgNoContent, binding_loading, loadingEvent,
          reloadContainer, rvContent, rvCuration, rvHost, rvInfo, rvShows, spacer, spacerBottom,
          spacerTitle, statusBarHeight, textHost, textPodcast, textShow, textSocial, titleContainer,
          tvContentNoinfo, tvEventDate, tvEventName, tvEventRegister, tvFrequency, tvHostNoinfo,
          tvLiveInfo, tvPrivateInfo, tvRadioName, tvShowsNoinfo, tvSomeThingWrong, tvViewer,
          viewerContainer);
    }
    // Reached only through a break. The stored id is turned into its full resource name. For
    // example, a failed btn_play lookup leaves id equal to R.id.btn_play and yields a name ending
    // in :id/btn_play, which is easier to trace than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name and surfaces at bind time, before any caller could
    // dereference a field for a view that is not in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
