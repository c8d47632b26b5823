/*
 * Binds the views of the fragment_radio_profile_mari layout to typed final fields, so callers can
 * reach them without their own lookups. Both inflate methods inflate the layout detached, add it
 * to the given parent when asked, and hand the result to bind. bind searches the root for each
 * required id in a fixed order. On the first null it throws a NullPointerException carrying that
 * id's resource name, so a binding object exists only when every field was found. The root is a
 * SwipeRefreshLayout and serves both as getRoot() and as the swipeContainer field.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

/**
 * Holds only the view references taken at bind time, in final fields, so a view removed or
 * replaced in the tree afterwards is still the one referenced here.
 */
public final class FragmentRadioProfileMariBinding implements ViewBinding {
  /**
   * Same object as swipeContainer, returned through getRoot().
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout btnMoreContents;

  @NonNull
  public final RelativeLayout btnMoreHosts;

  @NonNull
  public final RelativeLayout btnMoreShows;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final RelativeLayout btnShowRundown;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout hostContainer;

  @NonNull
  public final ImageView imgCoverArt;

  @NonNull
  public final ImageView imgMoreContents;

  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final RecyclerView rvHost;

  @NonNull
  public final RecyclerView rvShows;

  @NonNull
  public final LinearLayout showContainer;

  /**
   * Not found by id: bind casts the root view itself into this field, so it always equals
   * getRoot().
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
  public final TextView tvFacebookTitle;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvHostNoinfo;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvInstagramTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvRadioName;

  @NonNull
  public final TextView tvShowsNoinfo;

  @NonNull
  public final TextView tvTwitter;

  @NonNull
  public final TextView tvTwitterTitle;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvWebsiteTitle;

  @NonNull
  public final TextView tvYoutube;

  @NonNull
  public final TextView tvYoutubeTitle;

  private FragmentRadioProfileMariBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout btnMoreContents, @NonNull RelativeLayout btnMoreHosts,
      @NonNull RelativeLayout btnMoreShows, @NonNull ImageView btnPlay,
      @NonNull RelativeLayout btnShowRundown, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout hostContainer, @NonNull ImageView imgCoverArt,
      @NonNull ImageView imgMoreContents, @NonNull RecyclerView rvContents,
      @NonNull RecyclerView rvHost, @NonNull RecyclerView rvShows,
      @NonNull LinearLayout showContainer, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvContentNoinfo, @NonNull TextView tvFacebook,
      @NonNull TextView tvFacebookTitle, @NonNull TextView tvFrequency,
      @NonNull TextView tvHostNoinfo, @NonNull TextView tvInstagram,
      @NonNull TextView tvInstagramTitle, @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvRadioName, @NonNull TextView tvShowsNoinfo, @NonNull TextView tvTwitter,
      @NonNull TextView tvTwitterTitle, @NonNull TextView tvWebsite,
      @NonNull TextView tvWebsiteTitle, @NonNull TextView tvYoutube,
      @NonNull TextView tvYoutubeTitle) {
    this.rootView = rootView;
    this.btnMoreContents = btnMoreContents;
    this.btnMoreHosts = btnMoreHosts;
    this.btnMoreShows = btnMoreShows;
    this.btnPlay = btnPlay;
    this.btnShowRundown = btnShowRundown;
    this.contentContainer = contentContainer;
    this.hostContainer = hostContainer;
    this.imgCoverArt = imgCoverArt;
    this.imgMoreContents = imgMoreContents;
    this.rvContents = rvContents;
    this.rvHost = rvHost;
    this.rvShows = rvShows;
    this.showContainer = showContainer;
    this.swipeContainer = swipeContainer;
    this.tvAddress = tvAddress;
    this.tvContentNoinfo = tvContentNoinfo;
    this.tvFacebook = tvFacebook;
    this.tvFacebookTitle = tvFacebookTitle;
    this.tvFrequency = tvFrequency;
    this.tvHostNoinfo = tvHostNoinfo;
    this.tvInstagram = tvInstagram;
    this.tvInstagramTitle = tvInstagramTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvRadioName = tvRadioName;
    this.tvShowsNoinfo = tvShowsNoinfo;
    this.tvTwitter = tvTwitter;
    this.tvTwitterTitle = tvTwitterTitle;
    this.tvWebsite = tvWebsite;
    this.tvWebsiteTitle = tvWebsiteTitle;
    this.tvYoutube = tvYoutube;
    this.tvYoutubeTitle = tvYoutubeTitle;
  }

  /**
   * Uses a covariant return type, so callers get the SwipeRefreshLayout API without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is not
   * attached anywhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentRadioProfileMariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, otherwise parent.addView
   * throws a NullPointerException after inflation.
   */
  @NonNull
  public static FragmentRadioProfileMariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attach is always
    // false; with true the inflater would return the parent rather than the layout root, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_radio_profile_mari, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view whether
    // or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must itself be a SwipeRefreshLayout holding all required ids. Each
   * findViewById result is cast implicitly to the declared local type, so a view with the right id
   * but another class ends in ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentRadioProfileMariBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so at any break it still names the view that just came
    // back null; code after the block runs only through a break, since a full pass returns from
    // inside.
    missingId: {
      // Lookup order decides which id the error reports: if both btn_more_contents and tv_phone
      // are absent, the message names only btn_more_contents, because the first break ends the
      // search.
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

      id = R.id.btn_show_rundown;
      RelativeLayout btnShowRundown = rootView.findViewById(id);
      if (btnShowRundown == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.hostContainer;
      LinearLayout hostContainer = rootView.findViewById(id);
      if (hostContainer == null) {
        break missingId;
      }

      id = R.id.img_cover_art;
      ImageView imgCoverArt = rootView.findViewById(id);
      if (imgCoverArt == null) {
        break missingId;
      }

      id = R.id.img_more_contents;
      ImageView imgMoreContents = rootView.findViewById(id);
      if (imgMoreContents == null) {
        break missingId;
      }

      id = R.id.rv_contents;
      RecyclerView rvContents = rootView.findViewById(id);
      if (rvContents == null) {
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

      id = R.id.showContainer;
      LinearLayout showContainer = rootView.findViewById(id);
      if (showContainer == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, after the first thirteen lookups. A root
      // of another type with those thirteen views present fails here with ClassCastException
      // before tv_address is checked, while the same root missing btn_play fails earlier with the
      // missing-view NullPointerException.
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

      id = R.id.tv_facebook_title;
      TextView tvFacebookTitle = rootView.findViewById(id);
      if (tvFacebookTitle == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = rootView.findViewById(id);
      if (tvFrequency == null) {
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

      id = R.id.tv_instagram_title;
      TextView tvInstagramTitle = rootView.findViewById(id);
      if (tvInstagramTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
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

      id = R.id.tv_twitter_title;
      TextView tvTwitterTitle = rootView.findViewById(id);
      if (tvTwitterTitle == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = rootView.findViewById(id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tv_website_title;
      TextView tvWebsiteTitle = rootView.findViewById(id);
      if (tvWebsiteTitle == null) {
        break missingId;
      }

      id = R.id.tv_youtube;
      TextView tvYoutube = rootView.findViewById(id);
      if (tvYoutube == null) {
        break missingId;
      }

      id = R.id.tv_youtube_title;
      TextView tvYoutubeTitle = rootView.findViewById(id);
      if (tvYoutubeTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded; the root is cast again for the
      // rootView field, so rootView and swipeContainer refer to one object.
      return new FragmentRadioProfileMariBinding((SwipeRefreshLayout) rootView, btnMoreContents,
          btnMoreHosts, btnMoreShows, btnPlay, btnShowRundown, contentContainer, hostContainer,
          imgCoverArt, imgMoreContents, rvContents, rvHost, rvShows, showContainer, swipeContainer,
          tvAddress, tvContentNoinfo, tvFacebook, tvFacebookTitle, tvFrequency, tvHostNoinfo,
          tvInstagram, tvInstagramTitle, tvPhone, tvPhoneTitle, tvRadioName, tvShowsNoinfo,
          tvTwitter, tvTwitterTitle, tvWebsite, tvWebsiteTitle, tvYoutube, tvYoutubeTitle);
    }
    // Turns the numeric id held at break time into its full resource name, so the message shows a
    // name instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once instead of returning a partial binding, so no instance can carry a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
