/*
 * Presenter for the landscape radio profile screen: it inflates the layout, loads the radio's
 * shows, hosts and curation pages, and fills the views once radio data arrives. The constructors
 * create the adapters and start the loads before any view exists, so the asynchronous results land
 * in adapters that onCreateView attaches later. updateView runs after the base class has fetched
 * the radio; it fills the header, attaches every button listener and decides whether content is
 * shown or the private-radio note appears. Playback state arrives through onPlaybackStateChange
 * and only changes the play icon, while the stay-tune subscription is kept in isSubscribe and the
 * button's look, always changed together by switchTuneButton.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.PlayerFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.admob.AdmobHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.CheckMyRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.ClassRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Show;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.favorites.RadioFavorite;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.InfoAdapter;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioInfoModel;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.ShowsAdapter;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.moreinfo.RadioMoreInfoFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.rundown.RundownFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.util.List;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RadioProfilePresenterTigaLandscape extends BaseRadioProfilePresenter  {


    /**
     * Number of shows the preview list is built with; it is passed to ShowsAdapter in both
     * constructors, while the more-shows button passes showsAdapter.getAll() to the next screen.
     */
    private static final int NB_SHOWS_PREVIEW = 5;

    private ImageView btnMore;

    private ImageView btnPlay;
    private ImageView btnPlayVideo;
    private ImageView btnFollow;
    private ImageView btnShare;
    private ImageView imageHeader;

    private TextView tvRadioName;
    private TextView tvFrequency;

    private RecyclerView rvShows;
    private RecyclerView rvInfo;
    private RecyclerView rvHost;
    private RecyclerView rvContent;

    private View containerContent;
    private View containerShows;
    private View containerHost;

    private View btnMoreHosts;
    private View btnMoreShows;
    private View btnMoreContents;
    private View actionContainer;

    private TextView tvNoContentInfo;
    private TextView tvNoHostInfo;
    private TextView tvNoShowInfo;
    private Button btnStayTune;

    private ShowsAdapter showsAdapter;
    private CurationAdapter curationAdapter;
    private RadioService radioService;
    /**
     * Whether the user is subscribed to this radio. Only switchTuneButton writes it, and the
     * stay-tune click reads it to choose between subscribe and unSubscribe.
     */
    private boolean isSubscribe = false;
    private RadioProfileFragment.RadioProfileCallback radioProfileCallback;

    // TV channels open the player directly; radios toggle stop/play or start the queue
    private View.OnClickListener onBtnPlayPauseClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // radio is a base class field; until it is set, taps on play do nothing.
            if(radio == null)
                return;

            // The kind is compared with "tv", so getKind() must not be null here. TV channels skip
            // the toggle and are always started, with showPlayerOnNewPlay set for the base class.
            showPlayerOnNewPlay = radio.getKind().equals("tv");
            if(showPlayerOnNewPlay){
                radioProfileCallback.getBaseActivity().Play(radio);
                return;
            }

            // Stop only when this radio is the current item and is playing or buffering. For
            // example, the playing id equals radioId with state BUFFERING, so the tap stops it,
            // while a paused state falls through and plays again.
            if(playerRequest.getPlayingId().equals(radioId)
                    && (playerRequest.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING
                    || playerRequest.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_BUFFERING)){
                playerRequest.getController().getTransportControls().stop();
            }else if(isRadioList){
                radioProfileCallback.getBaseActivity().Play(radios, position);
            }else{
                radioProfileCallback.getBaseActivity().Play(radio);
            }
        }
    };


    private View containerInfo;
    private View contentContainer;
    private View tvPrivateInfo;


    private PlayerFragmentRequest playerRequest;
    /**
     * Constructor for a single radio id. The service and both adapters are created before
     * getShows, getHost and getCuration start, so their callbacks always find a non-null adapter.
     */
    public RadioProfilePresenterTigaLandscape(PlayerFragmentRequest playerRequest, RadioProfileFragment.RadioProfileCallback callback, String radioId, boolean showBtnBack) {
        super(callback, radioId, showBtnBack);
        radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, callback.getBaseActivity());
        showsAdapter = new ShowsAdapter(callback.getBaseActivity(), NB_SHOWS_PREVIEW);
        curationAdapter = new CurationAdapter(callback.getBaseActivity());
        this.radioProfileCallback = callback;
        this.playerRequest = playerRequest;
        getShows();
        getHost();
        getCuration();
    }

    /**
     * List constructor: radioId comes from radios.get(position), so position must be a valid index
     * or the call throws before super runs.
     */
    public RadioProfilePresenterTigaLandscape(PlayerFragmentRequest playerRequest, RadioProfileFragment.RadioProfileCallback callback, List<PlayableModel> radios, int position, boolean showBtnBack) {
        super(callback, radios.get(position).getRadioId(), radios, position, showBtnBack);
        radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, callback.getBaseActivity());
        showsAdapter = new ShowsAdapter(callback.getBaseActivity(), NB_SHOWS_PREVIEW);
        curationAdapter = new CurationAdapter(callback.getBaseActivity());
        this.radioProfileCallback = callback;
        this.playerRequest = playerRequest;
        getShows();
        getHost();
        getCuration();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The inflated view is cached, so repeated calls return the same tree and every lookup and
        // adapter binding below runs only once.
        if(view != null){
            return view;
        }
        view = inflater.inflate(R.layout.fragment_radio_profile3_landscape, container, false);

        RecyclerView rvCuration = (RecyclerView) view.findViewById(R.id.rv_curation);
        rvCuration.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        rvCuration.setAdapter(curationAdapter);
        rvCuration.setNestedScrollingEnabled(false);



        rvInfo = (RecyclerView) view.findViewById(R.id.rv_info);
        rvShows = (RecyclerView) view.findViewById(R.id.rv_shows);
        rvHost = (RecyclerView) view.findViewById(R.id.rv_host);
        rvContent = (RecyclerView) view.findViewById(R.id.rv_contents);
        contentContainer = view.findViewById(R.id.contentContainer);
        actionContainer = view.findViewById(R.id.contentAction);
        tvPrivateInfo = view.findViewById(R.id.tvPrivateInfo);


        // Two-column grid for the contact and social rows; its adapter is attached later by
        // renderRadioInfo, once radio data is known.
        rvInfo.setLayoutManager(new GridLayoutManager(playerRequest.requestBaseActivity(), 2  , GridLayoutManager.VERTICAL, false));
        rvInfo.setNestedScrollingEnabled(false);

        rvShows.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        rvShows.setAdapter(showsAdapter);
        rvShows.setNestedScrollingEnabled(false);

        rvHost.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
        // featuredHostAdapter and radioContentAdapter come from the base class, which fills them;
        // this class only binds them to the lists.
        rvHost.setAdapter(featuredHostAdapter);
        rvHost.setNestedScrollingEnabled(false);

        rvContent.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        rvContent.setAdapter(radioContentAdapter);
        rvContent.setNestedScrollingEnabled(false);


        imageHeader =  (ImageView) view.findViewById(R.id.img_cover_art);
        tvRadioName = (TextView) view.findViewById(R.id.tv_radio_name);
        tvFrequency = (TextView) view.findViewById(R.id.tv_frequency);
        btnMore = (ImageView) view.findViewById(R.id.btnMore);
        btnPlay =  (ImageView) view.findViewById(R.id.btn_play);
        btnPlayVideo =  view.findViewById(R.id.btnPlayVideo);
        btnShare = (ImageView) view.findViewById(R.id.btn_share);

        containerShows = view.findViewById(R.id.containerShows);
        containerHost = view.findViewById(R.id.containerHost);
        containerContent = view.findViewById(R.id.containerContents);
        containerInfo = view.findViewById(R.id.container_radio_info);

        tvNoHostInfo = (TextView) view.findViewById(R.id.tv_host_noinfo);
        tvNoShowInfo = (TextView) view.findViewById(R.id.tv_shows_noinfo);
        tvNoContentInfo = (TextView) view.findViewById(R.id.tv_content_noinfo);

        btnStayTune = (Button) view.findViewById(R.id.btnStayTune);
        // Starts with the not-subscribed label from the app settings; switchTuneButton later swaps
        // it for the subscribed label.
        btnStayTune.setText(SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTune());

        ((TextView)view.findViewById(R.id.text_social)).setTypeface(null, Typeface.BOLD);
        ((TextView)view.findViewById(R.id.text_host)).setTypeface(null, Typeface.BOLD);
        ((TextView)view.findViewById(R.id.text_show)).setTypeface(null, Typeface.BOLD);
        ((TextView)view.findViewById(R.id.text_podcast)).setTypeface(null, Typeface.BOLD);

        btnMoreHosts =  view.findViewById(R.id.btn_more_hosts);
        btnMoreShows =  view.findViewById(R.id.btn_more_shows);
        btnMoreContents = view.findViewById(R.id.btn_more_contents);

        AdView mAdView = view.findViewById(R.id.adView);

        // Ads load unless the radio-page ad unit is disabled in the app settings, in which case
        // the ad view is removed from the layout.
        if (!SettingUtil.getAppSettings().getFeatures().getDisableAdMobByUnit().isUnitRadioPage()) {
            AdmobHelper.getAds(mAdView);
        }else{
            mAdView.setVisibility(View.GONE);
        }



        btnFollow = (ImageView)  view.findViewById(R.id.btn_follow);
        btnShare = (ImageView)  view.findViewById(R.id.btn_share);


        ImageView btnBack = view.findViewById(R.id.btnBack);
        // With no back button requested, the icon is hidden rather than left without a listener.
        if(showBtnBack) {
            btnBack.setOnClickListener(view -> radioProfileCallback.getBaseActivity().onBackPressed());
        }else{
            btnBack.setVisibility(View.GONE);
        }

        // These calls need the views found above: setBtnFavorite returns early while btnFollow is
        // null, and switchTuneButton, reached from checkStayTune's callback, writes to
        // btnStayTune.
        setBtnFavorite();
        checkFavorite();
        getRadioData();
        checkStayTune();
        // The player state is requested only when a non-null, non-empty playing id exists.
        if(playerRequest.getPlayingId() != null && !playerRequest.getPlayingId().equals("")) {
            playerRequest.requestPlayerState();
        }

        // The page starts hidden. Passing false for noInfoPrivate leaves the private note in its
        // layout state until updateView decides on access.
        showHideContent(false, false, null);
        return view;
    }

    @Override
    public void setBtnFavorite(){
        // Called by the base class too, possibly before onCreateView, so a missing view is a
        // no-op.
        if(btnFollow == null)
            return;

        if(isFavored){
            btnFollow.setImageResource(R.drawable.ic_favorite_black_18dp);
        }else{
            btnFollow.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        }
    }

    @Override
    public void updateView(Radio response, boolean canAccess, ClassRoom clasRoom, CheckMyRoom checkMyRoom) {
        // Returns when there is no radio or the view is not created yet (tvRadioName is still
        // null), so callers may invoke it at any time.
        if(response == null || tvRadioName == null)
            return;

        tvRadioName.setText(response.getName());
        // Example: frequency "101.1", band "FM", city "Metro" gives "101.1 FM  Metro", with two
        // spaces before the city.
        String detail = response.getFrequency() + " " + response.getBand() +  "  " +  response.getCity();
        tvFrequency.setText(detail);

        if (response.isHidePodcast()) {
            containerContent.setVisibility(View.GONE);
        } else {
            containerContent.setVisibility(View.VISIBLE);
        }

        String imageUrl = response.getCoverImageExtraLargeTransparent();
        PlaceholderUtil.into(imageHeader.getContext(), response.getPlaceholderTransparent(), imageUrl, imageHeader);

        // Listeners are attached here rather than in onCreateView, so the buttons do nothing until
        // radio data arrives; later calls replace them with ones that capture the newer response.
        btnPlay.setOnClickListener(onBtnPlayPauseClick);
        // The video button is always hidden for TV channels, whatever their video URL.
        setupVideoButton(response.getVideoUrl(), response.getKind().equals("tv"));
        btnShare.setOnClickListener(v -> Share(response));

        btnFollow.setOnClickListener(v -> {
            // Guests are sent to login; signed-in users toggle the favorite according to
            // isFavored, which the base class keeps.
            if(AuthenticationUtils.isGuest(radioProfileCallback.getBaseActivity())) {
                AuthenticationUtils.goLogin(radioProfileCallback.getBaseActivity());
            }else {
                if (isFavored) {
                    removeFromFavorite();
                } else {
                    addToFavorite();
                }
            }
        });


        btnStayTune.setOnClickListener(v -> {
            if(AuthenticationUtils.isGuest(radioProfileCallback.getBaseActivity())) {
                AuthenticationUtils.goLogin(radioProfileCallback.getBaseActivity());
            }else {
                if (isSubscribe) {
                    unSubscribe();
                } else {
                    subscribe();
                }
            }
        });

        // Each more button captures this response for its section title; shows and hosts pass
        // their adapter's current items, while contents pass only radioId.
        btnMoreShows.setOnClickListener(v -> goMoreInfo(RadioMoreInfoFragment.newMoreShowsInstance(showsAdapter.getAll(), response.getProgramSectionTitle())));

        btnMoreHosts.setOnClickListener(v -> goMoreInfo(RadioMoreInfoFragment.newMoreHostsInstance(featuredHostAdapter.getAll(),  response.getDjSectionTitle())));
        btnMoreContents.setOnClickListener(v -> goMoreInfo(RadioMoreInfoFragment.newMoreContentsInstance(radioId, response.getPodcastSectionTitle())));

        btnMore.setOnClickListener(v -> {

            // Opens the action dialog with the radio wrapped by Parceler so it can cross the
            // fragment boundary.
            ActionDialog.newInstance(4, Parcels.wrap(response)).show(radioProfileCallback.getBaseActivity().getSupportFragmentManager(), "dialog");
        });


        // The cover image opens the rundown only when the rundown feature is enabled in the app
        // settings; a missing activity makes the tap a no-op.
        if (SettingUtil.getAppSettings().getFeatures().isEnableRundown()) {
            imageHeader.setOnClickListener(view -> {
                if (radioProfileCallback.getBaseActivity() == null) return;

                radioProfileCallback.getBaseActivity().startFragment(RundownFragment.newInstance(radioId, response.getName()));
            });
        }




        renderRadioInfo(response);
        // noInfoPrivate is true here, so a radio the user may not access shows the private note
        // instead of the content.
        showHideContent(canAccess, true, clasRoom);
    }




    /**
     * Builds a new InfoAdapter on each call, replacing the previous rows. A channel is added only
     * when its show flag is on and its value is non-null, non-empty and not a single space; for
     * example, a website "" or " " is skipped. Rows keep this order: phone, website, Facebook,
     * YouTube, Twitter, Instagram. The phone row gets a null link. The info container is only ever
     * made visible here, never hidden.
     */
    private void renderRadioInfo(Radio response){
        InfoAdapter infoAdapter = new InfoAdapter(radioProfileCallback.getBaseActivity(), response.getName());
        rvInfo.setAdapter(infoAdapter);



        if(response.isPhoneLiveShowEnable() && response.getPhoneLive() != null && !response.getPhoneLive().isEmpty() && !response.getPhoneLive().equals(" "))
            infoAdapter.add(new RadioInfoModel(response.getPhoneLive(), null, R.drawable.ic_phone_android_black));

        if(response.isWebsiteShowEnable() && response.getWebsite() != null && !response.getWebsite().isEmpty() && !response.getWebsite().equals(" "))
            infoAdapter.add(new RadioInfoModel(response.getWebsite(),response.getWebsite(), R.drawable.ic_web_black));

        if(response.isFacebookShowEnable() && response.getFacebookPageName() != null && !response.getFacebookPageName().isEmpty() && !response.getFacebookPageName().equals(" "))
            infoAdapter.add(new RadioInfoModel(response.getFacebookPageName(),response.getFacebookPageUrl(), R.drawable.facebook));

        if(response.isYoutubeShowEnable() && response.getYoutubeId() != null && !response.getYoutubeId().isEmpty() && !response.getYoutubeId().equals(" "))
            infoAdapter.add(new RadioInfoModel(response.getYoutubeId(), response.getYoutubeUrl(), R.drawable.youtube));

        if(response.isTwitterShowEnable() && response.getTwitterId() != null && !response.getTwitterId().isEmpty()&& !response.getTwitterId().equals(" "))
            infoAdapter.add(new RadioInfoModel(response.getTwitterId(), response.getTwitterUrl(), R.drawable.twitter));

        if(response.isInstagramShowEnable() && response.getInstagramId() != null && !response.getInstagramId().isEmpty()&& !response.getInstagramId().equals(" "))
            infoAdapter.add(new RadioInfoModel(response.getInstagramId(), response.getInstagramUrl(), R.drawable.instagram));

        if(!infoAdapter.getAll().isEmpty()){
            containerInfo.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onShowResponse(List<Show> response) {
        // Shows are appended to the preview adapter; the null check only guards against a call
        // before construction finishes.
        if(showsAdapter == null)
            return;

        showsAdapter.add(response);
    }



    @Override
    public void disableHost() {
        // Each disable method hides the list, its no-info text and its whole section, so none of
        // them can show again unless something sets them visible.
        rvHost.setVisibility(View.GONE);
        tvNoHostInfo.setVisibility(View.GONE);
        containerHost.setVisibility(View.GONE);
    }

    @Override
    public void disableShow() {
        containerShows.setVisibility(View.GONE);
        tvNoShowInfo.setVisibility(View.GONE);
        rvShows.setVisibility(View.GONE);
    }

    @Override
    public void disableContent() {
        containerContent.setVisibility(View.GONE);
        tvNoContentInfo.setVisibility(View.GONE);
        rvContent.setVisibility(View.GONE);
    }


    private void unSubscribe(){
        // Failures and HTTP errors are ignored, leaving both the button and isSubscribe unchanged.
        favoritesService.unsubscribe(radioId, false).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) return;
                switchTuneButton(false);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * As with unSubscribe, the button turns to subscribed only on a successful HTTP response;
     * errors and failures leave everything as it is.
     */
    private void subscribe(){
        favoritesService.subscribe(radioId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) return;
                switchTuneButton(true);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    private void switchTuneButton(boolean isTuned){
        // A missing activity returns before isSubscribe changes, so the flag and the button never
        // disagree.
        if(radioProfileCallback.getBaseActivity() == null)
            return;

        if(isTuned){
            // Subscribed look: white fill with the theme's primary color as text and the
            // subscribed label; the other branch restores the primary fill, white text and the
            // starting label.
            btnStayTune.setBackgroundResource(R.drawable.button_fill_rounded_white);
            btnStayTune.setTextColor(ThemeHelper.getColorAttr(radioProfileCallback.getBaseActivity(), R.attr.colorPrimary));
            btnStayTune.setText(SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTuned());
        }else{
            btnStayTune.setBackgroundResource(R.drawable.button_fill_rounded_primary);
            btnStayTune.setTextColor(Color.WHITE);
            btnStayTune.setText(SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTune());
        }

        isSubscribe = isTuned;
    }

    private void checkStayTune(){
        favoritesService.isRadioFavored(radioId).enqueue(new Callback<RadioFavorite>() {
            @Override
            public void onResponse(Call<RadioFavorite> call, Response<RadioFavorite> response) {
                // A null body, as on an HTTP error, and a network failure both count as not
                // subscribed, so the button shows subscribed only when the server confirms it.
                RadioFavorite favorite = response.body();
                if(favorite != null){
                    switchTuneButton(favorite.isSubscribed());
                }else{
                    switchTuneButton(false);
                }
            }

            @Override
            public void onFailure(Call<RadioFavorite> call, Throwable t) {
                switchTuneButton(false);
            }
        });
    }
    private void getCuration(){
        // The curation option comes from the current authentication state; only successful
        // responses reach the adapter, and failures leave the list empty.
        radioService.getCurationPages(radioId, AuthenticationUtils.getCurationOption(radioProfileCallback.getBaseActivity())).enqueue(new Callback<List<CurationPagesMetadata>>() {
            @Override
            public void onResponse(Call<List<CurationPagesMetadata>> call, Response<List<CurationPagesMetadata>> response) {
                if(response.isSuccessful()){
                    curationAdapter.add(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<CurationPagesMetadata>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onPlaybackStateChange(PlaybackStateCompat state) {

        // If another item is playing, this button always shows play. For this radio, the stop icon
        // appears only while playing or buffering, matching the stop rule in the play click.
        if(!playerRequest.getPlayingId().equals(radioId)) {
            Glide.with(btnPlay)
                    .load( R.drawable.ic_play_player)
                    .into(btnPlay);
            return;
        }else if(state.getState() == PlaybackStateCompat.STATE_PLAYING || state.getState() == PlaybackStateCompat.STATE_BUFFERING) {

            Glide.with(btnPlay)
                    .load(R.drawable.ic_stop_player)
                    .into(btnPlay);
        }else{
            Glide.with(btnPlay)
                    .load(R.drawable.ic_play_player)
                    .into(btnPlay);
        }
    }




    private void setupVideoButton(String url, boolean isTv){

        if(isTv || url == null || url.isEmpty() || !url.startsWith("http")){
            btnPlayVideo.setVisibility(View.GONE);
        }else {

            btnPlayVideo.setVisibility(View.VISIBLE);

            btnPlayVideo.setOnClickListener(v -> {
                // The click reads radio.getVideoUrl() at tap time rather than the url argument
                // checked above.
                if(radio == null) return;
                // The queue is replaced with this radio before the player opens in video mode, so
                // the player has it as its current item.
                radioProfileCallback.getBaseActivity().replaceQueue(radio);
                radioProfileCallback.getBaseActivity().showPlayer(PlayerFragment.SHOW_TYPE_VIDEO, radio.getVideoUrl());

            });


        }
    }

    /**
     * Shows or hides the content area and its actions as one group.
     */
    private void showHideContent(boolean showContent, boolean noInfoPrivate, ClassRoom classRoom){

        if(showContent){
            contentContainer.setVisibility(View.VISIBLE);
            btnStayTune.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.VISIBLE);
            actionContainer.setVisibility(View.VISIBLE);
            tvPrivateInfo.setVisibility(View.GONE);

        }else {
            contentContainer.setVisibility(View.GONE);
            btnStayTune.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);

            // actionContainer is made INVISIBLE rather than GONE, so it keeps its space while the
            // other views collapse.
            actionContainer.setVisibility(View.INVISIBLE);
            // With noInfoPrivate false, the private note keeps whatever visibility it already had.
            if(noInfoPrivate){
                tvPrivateInfo.setVisibility(View.VISIBLE);

            }
        }
    }

}
