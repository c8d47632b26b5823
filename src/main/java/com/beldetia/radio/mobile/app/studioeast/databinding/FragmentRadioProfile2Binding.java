/*
 * Holds typed references to the views of the fragment_radio_profile2 layout, so a caller reaches
 * each widget through a final field instead of searching by id. Creation goes through inflate,
 * which turns the layout resource into a view tree, then through bind, which looks up every
 * required id under that root and hands the results to the private constructor. Only bind calls
 * the constructor, so any instance that exists had every lookup succeed. A tree missing a required
 * view makes bind throw instead of returning a partly filled object, and getRoot returns the
 * swipe-refresh layout at the top of the tree.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.beldetia.radio.mobile.app.studioeast.R;

/**
 * Implements ViewBinding, whose contract is only getRoot; the other members are view references or
 * the static factories that build an instance.
 */
public final class FragmentRadioProfile2Binding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to this type, so the layout's
   * outermost element has to be a SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, so a field keeps pointing at
   * the same view for the life of this object, even if that view is later detached or the layout
   * is inflated again into a new binding.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView btnFollow;

  /**
   * Typed ImageButton while btnFollow, btnPlay and the other icon buttons are ImageView, so the
   * element under this id must be an ImageButton or a subclass; a plain ImageView there fails the
   * typed assignment in bind.
   */
  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final RelativeLayout btnMoreContents;

  @NonNull
  public final RelativeLayout btnMoreHosts;

  @NonNull
  public final RelativeLayout btnMoreShows;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final RelativeLayout btnShowRundown;

  @NonNull
  public final Button btnStayTune;

  @NonNull
  public final ImageView btnUnfollow;

  @NonNull
  public final LinearLayout containerContents;

  @NonNull
  public final LinearLayout containerHost;

  @NonNull
  public final LinearLayout containerRadioInfo;

  @NonNull
  public final LinearLayout containerShows;

  @NonNull
  public final ImageView imgCoverArt;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgIg;

  @NonNull
  public final ImageView imgMoreContents;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView imgWeb;

  @NonNull
  public final ImageView imgYoutube;

  @NonNull
  public final LinearLayout openFb;

  @NonNull
  public final LinearLayout openIg;

  @NonNull
  public final LinearLayout openTwitter;

  @NonNull
  public final LinearLayout openWeb;

  @NonNull
  public final LinearLayout openYoutube;

  /**
   * This class sets no adapter or layout manager on any of the RecyclerView fields; it only holds
   * the widget references.
   */
  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final RecyclerView rvCuration;

  @NonNull
  public final RecyclerView rvHost;

  @NonNull
  public final RecyclerView rvShows;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so the
   * two fields are two names for one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContentNoinfo;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvHostNoinfo;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRadioName;

  @NonNull
  public final TextView tvShowsNoinfo;

  @NonNull
  public final TextView tvTwitter;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvYoutube;

  @NonNull
  public final ConstraintLayout viewRadioHeader;

  /**
   * Takes views that bind has already found and checked for null, and does no lookup of its own.
   * Parameter order must match the argument list at the end of bind; many neighbouring parameters
   * share a type, so swapping two of them would still compile but wire the wrong views.
   */
  private FragmentRadioProfile2Binding(@NonNull SwipeRefreshLayout rootView, @NonNull AdView adView,
      @NonNull ImageView btnFollow, @NonNull ImageButton btnMore,
      @NonNull RelativeLayout btnMoreContents, @NonNull RelativeLayout btnMoreHosts,
      @NonNull RelativeLayout btnMoreShows, @NonNull ImageView btnPlay, @NonNull ImageView btnShare,
      @NonNull RelativeLayout btnShowRundown, @NonNull Button btnStayTune,
      @NonNull ImageView btnUnfollow, @NonNull LinearLayout containerContents,
      @NonNull LinearLayout containerHost, @NonNull LinearLayout containerRadioInfo,
      @NonNull LinearLayout containerShows, @NonNull ImageView imgCoverArt,
      @NonNull ImageView imgFacebook, @NonNull ImageView imgIg, @NonNull ImageView imgMoreContents,
      @NonNull ImageView imgPhone, @NonNull ImageView imgTwitter, @NonNull ImageView imgWeb,
      @NonNull ImageView imgYoutube, @NonNull LinearLayout openFb, @NonNull LinearLayout openIg,
      @NonNull LinearLayout openTwitter, @NonNull LinearLayout openWeb,
      @NonNull LinearLayout openYoutube, @NonNull RecyclerView rvContents,
      @NonNull RecyclerView rvCuration, @NonNull RecyclerView rvHost,
      @NonNull RecyclerView rvShows, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvContentNoinfo, @NonNull TextView tvFacebook,
      @NonNull TextView tvHostNoinfo, @NonNull TextView tvInstagram, @NonNull TextView tvPhone,
      @NonNull TextView tvRadioName, @NonNull TextView tvShowsNoinfo, @NonNull TextView tvTwitter,
      @NonNull TextView tvWebsite, @NonNull TextView tvYoutube,
      @NonNull ConstraintLayout viewRadioHeader) {
    // Stores each argument in the field of the same name, with no further checks because bind has
    // already rejected nulls.
    this.rootView = rootView;
    this.adView = adView;
    this.btnFollow = btnFollow;
    this.btnMore = btnMore;
    this.btnMoreContents = btnMoreContents;
    this.btnMoreHosts = btnMoreHosts;
    this.btnMoreShows = btnMoreShows;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.btnShowRundown = btnShowRundown;
    this.btnStayTune = btnStayTune;
    this.btnUnfollow = btnUnfollow;
    this.containerContents = containerContents;
    this.containerHost = containerHost;
    this.containerRadioInfo = containerRadioInfo;
    this.containerShows = containerShows;
    this.imgCoverArt = imgCoverArt;
    this.imgFacebook = imgFacebook;
    this.imgIg = imgIg;
    this.imgMoreContents = imgMoreContents;
    this.imgPhone = imgPhone;
    this.imgTwitter = imgTwitter;
    this.imgWeb = imgWeb;
    this.imgYoutube = imgYoutube;
    this.openFb = openFb;
    this.openIg = openIg;
    this.openTwitter = openTwitter;
    this.openWeb = openWeb;
    this.openYoutube = openYoutube;
    this.rvContents = rvContents;
    this.rvCuration = rvCuration;
    this.rvHost = rvHost;
    this.rvShows = rvShows;
    this.swipeContainer = swipeContainer;
    this.tvAddress = tvAddress;
    this.tvContentNoinfo = tvContentNoinfo;
    this.tvFacebook = tvFacebook;
    this.tvHostNoinfo = tvHostNoinfo;
    this.tvInstagram = tvInstagram;
    this.tvPhone = tvPhone;
    this.tvRadioName = tvRadioName;
    this.tvShowsNoinfo = tvShowsNoinfo;
    this.tvTwitter = tvTwitter;
    this.tvWebsite = tvWebsite;
    this.tvYoutube = tvYoutube;
    this.viewRadioHeader = viewRadioHeader;
  }

  /**
   * Returns the same SwipeRefreshLayout on every call, declared with that narrower type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the tree is inflated without parent layout params and is not attached
   * anywhere, leaving the caller to place getRoot() into a container.
   */
  @NonNull
  public static FragmentRadioProfile2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false so LayoutInflater returns the inflated root itself rather
   * than parent, while a non-null parent still supplies layout params during inflation. When
   * attachToParent is true the root is added to parent afterwards, which requires parent to be
   * non-null.
   */
  @NonNull
  public static FragmentRadioProfile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_radio_profile2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a view is missing bind throws although the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, so it can wrap a tree inflated elsewhere;
   * rootView must be a SwipeRefreshLayout and contain every required id, otherwise the call
   * throws.
   */
  @NonNull
  public static FragmentRadioProfile2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before searching so that, when the lookup fails, the code after the
    // block still knows which id was missing. Lookups run in a fixed order and stop at the first
    // null; for example, if the tree lacks btn_play, the first six lookups succeed, id is left
    // holding R.id.btn_play, and no later view is searched.
    missingId: {
      id = R.id.adView;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so if the layout reused an id this field would get whichever view is found first. The
      // result is assigned to the declared type without a check here, so a view of another class
      // under this id fails with ClassCastException rather than the missing-view exception.
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      ImageView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageButton btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_more_contents;
      RelativeLayout btnMoreContents = rootView.findViewById(id);
      if (btnMoreContents == null) {
        break missingId;
      }

      id = R.id.btn_more_hosts;
      RelativeLayout btnMoreHosts = rootView.findViewById(id);
      if (btnMoreHosts == null) {
        break missingId;
      }

      id = R.id.btn_more_shows;
      RelativeLayout btnMoreShows = rootView.findViewById(id);
      if (btnMoreShows == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_show_rundown;
      RelativeLayout btnShowRundown = rootView.findViewById(id);
      if (btnShowRundown == null) {
        break missingId;
      }

      id = R.id.btnStayTune;
      Button btnStayTune = rootView.findViewById(id);
      if (btnStayTune == null) {
        break missingId;
      }

      id = R.id.btn_unfollow;
      ImageView btnUnfollow = rootView.findViewById(id);
      if (btnUnfollow == null) {
        break missingId;
      }

      id = R.id.containerContents;
      LinearLayout containerContents = rootView.findViewById(id);
      if (containerContents == null) {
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

      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.imgFacebook;
      ImageView imgFacebook = rootView.findViewById(id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgIg;
      ImageView imgIg = rootView.findViewById(id);
      if (imgIg == null) {
        break missingId;
      }

      id = R.id.img_more_contents;
      ImageView imgMoreContents = rootView.findViewById(id);
      if (imgMoreContents == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      ImageView imgPhone = rootView.findViewById(id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.imgTwitter;
      ImageView imgTwitter = rootView.findViewById(id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.imgWeb;
      ImageView imgWeb = rootView.findViewById(id);
      if (imgWeb == null) {
        break missingId;
      }

      id = R.id.imgYoutube;
      ImageView imgYoutube = rootView.findViewById(id);
      if (imgYoutube == null) {
        break missingId;
      }

      id = R.id.openFb;
      LinearLayout openFb = rootView.findViewById(id);
      if (openFb == null) {
        break missingId;
      }

      id = R.id.openIg;
      LinearLayout openIg = rootView.findViewById(id);
      if (openIg == null) {
        break missingId;
      }

      id = R.id.openTwitter;
      LinearLayout openTwitter = rootView.findViewById(id);
      if (openTwitter == null) {
        break missingId;
      }

      id = R.id.openWeb;
      LinearLayout openWeb = rootView.findViewById(id);
      if (openWeb == null) {
        break missingId;
      }

      id = R.id.openYoutube;
      LinearLayout openYoutube = rootView.findViewById(id);
      if (openYoutube == null) {
        break missingId;
      }

      id = R.id.rv_contents;
      RecyclerView rvContents = rootView.findViewById(id);
      if (rvContents == null) {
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

      id = R.id.rv_shows;
      RecyclerView rvShows = rootView.findViewById(id);
      if (rvShows == null) {
        break missingId;
      }

      // The root is used directly instead of being searched by id; this cast throws
      // ClassCastException when the view passed to bind is some other type, before any of the
      // remaining lookups run.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content_noinfo;
      TextView tvContentNoinfo = rootView.findViewById(id);
      if (tvContentNoinfo == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      TextView tvFacebook = rootView.findViewById(id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_host_noinfo;
      TextView tvHostNoinfo = rootView.findViewById(id);
      if (tvHostNoinfo == null) {
        break missingId;
      }

      id = R.id.tv_instagram;
      TextView tvInstagram = rootView.findViewById(id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_radio_name;
      TextView tvRadioName = rootView.findViewById(id);
      if (tvRadioName == null) {
        break missingId;
      }

      id = R.id.tv_shows_noinfo;
      TextView tvShowsNoinfo = rootView.findViewById(id);
      if (tvShowsNoinfo == null) {
        break missingId;
      }

      id = R.id.tv_twitter;
      TextView tvTwitter = rootView.findViewById(id);
      if (tvTwitter == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = rootView.findViewById(id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tv_youtube;
      TextView tvYoutube = rootView.findViewById(id);
      if (tvYoutube == null) {
        break missingId;
      }

      id = R.id.view_radio_header;
      ConstraintLayout viewRadioHeader = rootView.findViewById(id);
      if (viewRadioHeader == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each field of the new object is set;
      // rootView and swipeContainer are passed as the same view.
      return new FragmentRadioProfile2Binding((SwipeRefreshLayout) rootView, adView, btnFollow,
          btnMore, btnMoreContents, btnMoreHosts, btnMoreShows, btnPlay, btnShare, btnShowRundown,
          btnStayTune, btnUnfollow, containerContents, containerHost, containerRadioInfo,
          containerShows, imgCoverArt, imgFacebook, imgIg, imgMoreContents, imgPhone, imgTwitter,
          imgWeb, imgYoutube, openFb, openIg, openTwitter, openWeb, openYoutube, rvContents,
          rvCuration, rvHost, rvShows, swipeContainer, tvAddress, tvContentNoinfo, tvFacebook,
          tvHostNoinfo, tvInstagram, tvPhone, tvRadioName, tvShowsNoinfo, tvTwitter, tvWebsite,
          tvYoutube, viewRadioHeader);
    }
    // Reached only through a break, with id holding the first missing view's id; getResourceName
    // turns it into the package-qualified form, for example
    // com.beldetia.radio.mobile.app.studioeast:id/btn_play in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying that resource name, so the caller learns
    // at bind time which id the layout lacks instead of meeting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
