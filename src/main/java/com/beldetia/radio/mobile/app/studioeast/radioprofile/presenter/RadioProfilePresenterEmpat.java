/*
 * Runs one radio's profile page on top of BaseRadioProfilePresenter. onCreateView inflates the
 * binding once, wires the lists, buttons, ad slot and header scroll effects, then calls
 * initialize, which shows the loading state, calls getRadioData and asks whether the user is
 * subscribed. updateView receives the radio and access result; it fills the header, pinned note,
 * info grid and section lists, and when access is granted it runs an audio check and then a video
 * check whose combined result sets the live label. The stay-tune button and the
 * ChannelActionAdapter buttons share the isSubscribe and inherited isFavored flags, and playback
 * state changes drive the audio button.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.DateUtils;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.SingleClickListener;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.PlayerFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.WebView.payment.ActivityWebViewPayment;
import com.beldetia.radio.mobile.app.studioeast.admob.AdmobHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.apps.ChannelActionButton;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.CheckMyRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.ClassRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Show;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.favorites.RadioFavorite;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentRadioProfile4Binding;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.StreamStatsHelpers;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.membership.KeyModel;
import com.beldetia.radio.mobile.app.studioeast.membership.PaymentService;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.InfoAdapter;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioInfoModel;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.ShowsAdapter;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.moreinfo.RadioMoreInfoFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter.channelAction.ChannelActionAdapter;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.util.List;

import okhttp3.OkHttpClient;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RadioProfilePresenterEmpat extends BaseRadioProfilePresenter {

    /**
     * Passed to ShowsAdapter by both constructors; no other code here reads it.
     */
    private static final int NB_SHOWS_PREVIEW = 5;
    /**
     * Built with authentication from the base activity; here it is only used to load curation
     * pages.
     */
    private final RadioService radioService;
    private final ShowsAdapter showsAdapter;
    private final CurationAdapter curationAdapter;
    private final ChannelActionAdapter channelActionAdapter;
    private final PlayerFragmentRequest playerRequest;
    /**
     * Mirrors the last value applied by switchTuneButton and decides whether a stay-tune click
     * subscribes or unsubscribes.
     */
    private boolean isSubscribe = false;
    /**
     * Set by the chained audio and video checks and read together by bindLiveStat once both have
     * reported.
     */
    private boolean isAudioStreamOn = false;
    private boolean isVideoStreamOn = false;
    /**
     * Holds whichever stream checker was created last; checkVideoStream replaces the audio one
     * here, so onDestroy releases the one stored at that time.
     */
    private StreamStatsHelpers streamStatsHelpers;

    /**
     * Builds a presenter for a single radio known only by id.
     */
    public RadioProfilePresenterEmpat(PlayerFragmentRequest playerRequest, RadioProfileFragment.RadioProfileCallback radioProfileCallback, String radioId, boolean showBtnBack) {
        super(radioProfileCallback, radioId, showBtnBack);
        this.radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, radioProfileCallback.getBaseActivity());
        showsAdapter = new ShowsAdapter(radioProfileCallback.getBaseActivity(), NB_SHOWS_PREVIEW);
        curationAdapter = new CurationAdapter(radioProfileCallback.getBaseActivity());
        // channelActionListener is declared further down, but field initializers run before the
        // constructor body, so it is already set when the adapter receives it.
        channelActionAdapter = new ChannelActionAdapter(channelActionListener);
        this.radioProfileCallback = radioProfileCallback;
        this.playerRequest = playerRequest;
    }

    /**
     * Builds a presenter for one entry of a playable list; the radio id comes from
     * radios.get(position), so a position outside the list throws before anything else is set up.
     */
    public RadioProfilePresenterEmpat(PlayerFragmentRequest playerRequest, RadioProfileFragment.RadioProfileCallback radioProfileCallback, List<PlayableModel> radios, int position, boolean showBtnBack) {
        super(radioProfileCallback, radios.get(position).getRadioId(), radios, position, showBtnBack);
        this.radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, radioProfileCallback.getBaseActivity());
        showsAdapter = new ShowsAdapter(radioProfileCallback.getBaseActivity(), NB_SHOWS_PREVIEW);
        curationAdapter = new CurationAdapter(radioProfileCallback.getBaseActivity());
        channelActionAdapter = new ChannelActionAdapter(channelActionListener);
        this.radioProfileCallback = radioProfileCallback;
        this.playerRequest = playerRequest;
        // With a list, starting playback does not open the player by default; the click handlers
        // recompute this flag from the radio kind before playing.
        this.showPlayerOnNewPlay = false;
    }

    /**
     * Stays non-null after the first onCreateView so later calls reuse the same view tree and its
     * state.
     */
    FragmentRadioProfile4Binding binding;

    /**
     * Lets the first refresh pass without fetching, because onCreateView's initialize has already
     * requested the radio data.
     */
    private boolean isFirstCreateView = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A stream check still running lets go of its player.
        if (streamStatsHelpers != null) streamStatsHelpers.releasePlayer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // A second onCreateView hands back the existing root, so nothing below runs twice and no
        // second data request starts.
        if (binding != null) return binding.getRoot();
        binding = FragmentRadioProfile4Binding.inflate(inflater, container, false);

        // Every offset change of the app bar recomputes the dim layers and the title margin in
        // onAppBarScroll.
        binding.appBar.addOnOffsetChangedListener((appBarLayout, offset) -> RadioProfilePresenterEmpat.this.onAppBarScroll(appBarLayout));
        initHeaderSpacers();

        binding.rvCuration.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        binding.rvCuration.setAdapter(curationAdapter);
        binding.rvCuration.setNestedScrollingEnabled(false);

        // Contact and social entries are laid out two per row; the adapter itself is attached
        // later in renderRadioInfo.
        binding.rvInfo.setLayoutManager(new GridLayoutManager(playerRequest.requestBaseActivity(), 2, LinearLayoutManager.VERTICAL, false));
        binding.rvInfo.setNestedScrollingEnabled(false);

        binding.rvShows.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        binding.rvShows.setAdapter(showsAdapter);
        binding.rvShows.setNestedScrollingEnabled(false);

        binding.rvHost.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvHost.setAdapter(featuredHostAdapter);
        binding.rvHost.setNestedScrollingEnabled(false);

        binding.rvContent.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        binding.rvContent.setAdapter(radioContentAdapter);
        binding.rvContent.setNestedScrollingEnabled(false);

        // App settings decide whether the stay-tune button exists at all; showHideContent and
        // setupHeader change its visibility again later.
        if (SettingUtil.getAppSettings().getFeatures().isEnableStayTunedButton()) {
            binding.btnStayTune.setVisibility(View.VISIBLE);
        } else {
            binding.btnStayTune.setVisibility(View.GONE);
        }

        binding.btnStayTune.setText(SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTune());

        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textSocial);
        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textHost);
        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textShow);
        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textPodcast);

        // When the radio-page ad unit is allowed, a native ad is loaded and the pinned chat is
        // made invisible but keeps its space; otherwise the ad view is removed.
        if(!SettingUtil.getAppSettings().getFeatures().getDisableAdMobByUnit().isUnitRadioPage()) {
            AdmobHelper.loadNativeAds(binding.adView, radioProfileCallback.getBaseActivity().getString(R.string.ad_mob_unit_radio_page));
            binding.containerPinnedChat.setVisibility(View.INVISIBLE);
        } else {
            binding.adView.setVisibility(View.GONE);
        }

        if (showBtnBack) {
            binding.btnBack.setOnClickListener(view -> radioProfileCallback.getBaseActivity().onBackPressed());
        } else {
            binding.btnBack.setVisibility(View.GONE);
        }

        // Retrying re-runs the whole start sequence, including the loading state and the
        // subscription check.
        binding.btnReload.setOnClickListener(view -> initialize());

        binding.tvLiveInfo.setVisibility(View.GONE);
        binding.btnAnnouncer.setOnClickListener(view -> {
            showPinned();
        });

        binding.btnHideAnnouncer.setOnClickListener(view -> {
            hidePinned(false);
        });

        // An empty button list makes setupActionButton return early, so the action container gets
        // no adapter.
        setupActionButton(AuthenticationUtils.getChannelActionButton());

        // Runs last so every view and listener is wired before the loading state and requests
        // start.
        initialize();
        return binding.getRoot();
    }

    /**
     * Slides the pinned chat container to a 16 dp horizontal translation over 500 ms, bringing it
     * back in.
     */
    private void showPinned() {
        int horizontalOffset = PixelHelper.dpToPixel(16, playerRequest.requestBaseActivity().getResources().getDisplayMetrics());
        ObjectAnimator chatContainerAnimator = ObjectAnimator.ofFloat(binding.containerPinnedChat, "translationX", horizontalOffset);
        chatContainerAnimator.setDuration(500);
        chatContainerAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        chatContainerAnimator.start();
    }

    /**
     * Pushes the pinned container right: by the full screen width when isGone is true, otherwise
     * by the screen width minus the announcer button's width less 1 dp, so the button stays on
     * screen. Example: 1080 px screen, 120 px button, 1 dp = 3 px gives 1080 - 117 = 963 px.
     * Before layout getWidth returns 0, which gives the full width.
     */
    private void hidePinned(boolean isGone) {
        int screenWidth = playerRequest.requestBaseActivity().getResources().getDisplayMetrics().widthPixels;
        int btnWidth = binding.btnAnnouncer.getWidth() - PixelHelper.dpToPixel(1, playerRequest.requestBaseActivity().getResources().getDisplayMetrics());
        int length = isGone ? screenWidth : (screenWidth - btnWidth);

        ObjectAnimator chatContainerAnimator = ObjectAnimator.ofFloat(binding.containerPinnedChat, "translationX", length);
        chatContainerAnimator.setDuration(500);
        chatContainerAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        chatContainerAnimator.start();
    }

    /**
     * Hides header and toolbar, shows only the loading indicator, then requests radio data and the
     * stay-tune state; the results later arrive through updateView and switchTuneButton.
     */
    private void initialize() {
        setupHeader(false, true);
        showHideContent(false, false, null, false, true, null);
        getRadioData();
        checkStayTune();
    }

    /**
     * Skips the first call, which comes right after onCreateView already fetched; every later call
     * fetches again.
     */
    @Override
    public void refresh() {
        if (!isFirstCreateView) getRadioData();
        isFirstCreateView = false;
    }

    @Override
    public void setBtnFavorite() {
        // Shows the inherited isFavored value on the add-to-library action button.
        channelActionAdapter.setupActiveButton(channelActionAdapter.indexOfAddToLibrary, isFavored);
    }

    /**
     * Uses as many grid columns as the adapter has items, so all action buttons sit in one row;
     * for example four buttons give four columns.
     */
    private void setupActionButton(List<ChannelActionButton> buttons) {
        if (buttons.size() < 1) return;
        channelActionAdapter.initialize(buttons);
        binding.actionContainer.setLayoutManager(new GridLayoutManager(playerRequest.requestBaseActivity(), channelActionAdapter.getItemCount(), LinearLayoutManager.VERTICAL, false));
        binding.actionContainer.setAdapter(channelActionAdapter);
    }

    /**
     * Header, stay-tune button and pinned chat share one visibility. While loading the activity
     * toolbar is hidden; afterwards it is shown only when the page has no header.
     */
    private void setupHeader(boolean show, boolean isLoadingPage) {
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.appBar.setVisibility(visibility);
        binding.btnStayTune.setVisibility(visibility);
        binding.containerPinnedChat.setVisibility(visibility);

        if (isLoadingPage) {
            playerRequest.requestBaseActivity().setToolbarVisibility(false);
        } else {
            playerRequest.requestBaseActivity().setToolbarVisibility(!show);
        }
    }

    /**
     * Called with the radio, whether the user may access it, and optional event and private-room
     * data; a null radio leaves the page as it is.
     */
    @Override
    public void updateView(Radio radio, boolean canAccess, ClassRoom classRoom, CheckMyRoom checkMyRoom) {
        if (radio == null) return;

        setupHeader(radio.isWithPageHeader(), false);
        showHideContent(canAccess, true, classRoom, radio.isWithPageHeader(), false, checkMyRoom);

        // Appends "- City" only when the city has at least two characters; a city of "Ab" gives
        // "Name - Ab", while null or one character gives "Name " with a trailing space from the
        // format.
        String city = radio.getCity() == null ? "" : (radio.getCity().length() < 2 ? "" : "- " + radio.getCity());
        binding.tvRadioName.setText(String.format("%s %s", radio.getName(), city));

        // When notes are enabled, tapping the note runs the same play-and-show-player logic as the
        // chat action; otherwise the pinned container is removed.
        if (radio.getNotes().isEnable()) {
            binding.tvPinnedChat.setText(radio.getNotes().getNote());
            binding.tvPinnedChat.setOnClickListener(onBtnChatPauseClick);
        } else {
            binding.containerPinnedChat.setVisibility(View.GONE);
        }

        binding.textHost.setText(radio.getDjSectionTitle());
        binding.textShow.setText(radio.getProgramSectionTitle());
        binding.textPodcast.setText(radio.getPodcastSectionTitle());
        binding.tvViewer.setText(radio.getTotalViews());
        binding.viewerContainer.setVisibility(View.VISIBLE);

        // handleHide reads the inherited radio field, not the parameter, to decide which sections
        // to fetch.
        handleHide();

        String coverUrl = radio.getCoverImageExtraLargeTransparent();
        PlaceholderUtil.into(binding.imgCover.getContext(), radio.getPlaceholderTransparent(), coverUrl, binding.imgCover);

        // The video action starts active; bindLiveStat is the only other caller of
        // setupVideoButton and only ever passes true.
        setupVideoButton(true);
        setupChatButton(radio);

        // Guests are sent to login; signed-in users toggle between subscribe and unsubscribe
        // according to isSubscribe.
        binding.btnStayTune.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                if (AuthenticationUtils.isGuest(radioProfileCallback.getBaseActivity()))
                    AuthenticationUtils.goLogin(radioProfileCallback.getBaseActivity());
                else {
                    if (isSubscribe)
                        unSubscribe();
                    else
                        subscribe();
                }
            }
        });

        // Clears earlier show and host entries so rendering the radio again does not keep the old
        // rows.
        showsAdapter.clearAll();
        featuredHostAdapter.clearAll();

        // The lambdas read the adapters when clicked, so the more-info screens get the lists as
        // filled at that time.
        binding.btnMoreShows.setOnClickListener(view ->
                goMoreInfo(RadioMoreInfoFragment.newMoreShowsInstance(showsAdapter.getAll(), radio.getProgramSectionTitle())));

        binding.btnMoreHosts.setOnClickListener(view ->
                goMoreInfo(RadioMoreInfoFragment.newMoreHostsInstance(featuredHostAdapter.getAll(), radio.getDjSectionTitle())));

        binding.btnMoreContents.setOnClickListener(view ->
                goMoreInfo(RadioMoreInfoFragment.newMoreContentsInstance(radioId, radio.getPodcastSectionTitle())));

        binding.btnMore.setOnClickListener(view -> ActionDialog
                .newInstance(4, Parcels.wrap(radio))
                .show(radioProfileCallback.getBaseActivity().getSupportFragmentManager(), "dialog"));

        // The info grid gets a fresh adapter on every render, so old entries are dropped.
        renderRadioInfo(radio);

        // Curation pages are fetched only while the adapter is still empty, so a repeated
        // updateView does not reload them.
        if (curationAdapter.getItemCount() < 1) {
            getCuration();
        }

        // checkFavorite lives in the base class; its result reaches the button through
        // setBtnFavorite.
        checkFavorite();

        // Stream checks run only for accessible radios, so the live label stays hidden otherwise.
        if (canAccess)
            cekStreamStat(radio);
    }

    /**
     * The loading indicator is hidden in both cases; showing the reload panel also hides the
     * header, event, private, content and stay-tune views so the panel stands alone.
     */
    @Override
    public void showReloadButton(boolean show) {
        binding.reloadContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.loading.getRoot().setVisibility(View.GONE);
        if (show) {
            binding.appBar.setVisibility(View.GONE);
            binding.eventContainer.setVisibility(View.GONE);
            binding.containerPrivate.setVisibility(View.GONE);
            binding.contentContainer.setVisibility(View.GONE);
            binding.btnStayTune.setVisibility(View.GONE);
        }
    }

    /**
     * Appends shows to the preview adapter; earlier rows are cleared in updateView, not here.
     */
    @Override
    public void onShowResponse(List<Show> shows) {
        if (showsAdapter == null)
            return;
        showsAdapter.add(shows);
    }

    @Override
    public void disableHost() {
        binding.rvHost.setVisibility(View.GONE);
        binding.tvHostNoinfo.setVisibility(View.GONE);
        binding.containerHost.setVisibility(View.GONE);
    }

    @Override
    public void disableShow() {
        binding.containerShows.setVisibility(View.GONE);
        binding.tvShowsNoinfo.setVisibility(View.GONE);
        binding.rvShows.setVisibility(View.GONE);
    }

    @Override
    public void disableContent() {
        binding.containerContents.setVisibility(View.GONE);
    }

    public void enableContent() {
        binding.containerContents.setVisibility(View.VISIBLE);
    }

    /**
     * Each section is removed when its hide flag is set; otherwise it is fetched and shown.
     * Podcast content is cleared before its new fetch, while shows and hosts are cleared in
     * updateView.
     */
    private void handleHide() {
        if (radio.isHidePodcast()) {
            disableContent();
        } else {
            radioContentAdapter.clearAll();
            getRadioContent();
            enableContent();
        }

        if (radio.isHideDJ()) {
            binding.containerHost.setVisibility(View.GONE);
        } else {
            getHost();
            binding.containerHost.setVisibility(View.VISIBLE);
        }

        if (radio.isHideProgram()) {
            binding.containerShows.setVisibility(View.GONE);
        } else {
            getShows();
            binding.containerShows.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posted so the status bar view is laid out before its height is read; both spacers then take
     * that height so header content starts below the status bar.
     */
    private void initHeaderSpacers() {
        binding.statusBarHeight.post(() -> {
            int statusBarHeight = binding.statusBarHeight.getStatusBarHeight();

            ViewGroup.LayoutParams toolbarParams = binding.spacer.getLayoutParams();
            toolbarParams.height = statusBarHeight;
            binding.spacer.setLayoutParams(toolbarParams);

            ViewGroup.LayoutParams toolbarParams1 = binding.spacerTitle.getLayoutParams();
            toolbarParams1.height = statusBarHeight;
            binding.spacerTitle.setLayoutParams(toolbarParams1);
        });
    }

    /**
     * The app bar's y runs from 0 when expanded down to minus the total scroll range when
     * collapsed, so offsetScroll runs from 0 to -1. The dim frame's alpha goes from 1 to 0, the
     * image dim from 0 to 0.4, and the title's left margin from 13 dp to 53 dp. Halfway, at -0.5,
     * this gives 0.5, 0.2 and 33 dp.
     */
    private void onAppBarScroll(AppBarLayout appBarLayout) {
        // Offset callbacks can arrive after the activity is gone, and the resources below come
        // from it.
        if (radioProfileCallback.getBaseActivity() == null) return;

        float totalScroll = appBarLayout.getTotalScrollRange();
        float currentScroll = appBarLayout.getY();

        float offsetScroll = currentScroll / totalScroll;

        binding.dimFrame.setAlpha(1.0F - (-1.0f * offsetScroll));
        binding.dimImage.setAlpha((float) (0.0f + (offsetScroll * -0.4)));

        Resources resources = radioProfileCallback.getBaseActivity().getResources();

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tvRadioName.getLayoutParams();
        int leftMargin = (int) (PixelHelper.dpToPixel(13, resources.getDisplayMetrics()) + (offsetScroll * -PixelHelper.dpToPixel(40, resources.getDisplayMetrics())));
        // Each layout pass reports the offset again; re-applying an unchanged margin would lay the
        // page out again without end.
        if (params.leftMargin == leftMargin) return;
        params.leftMargin = leftMargin;

        // The new params are applied in a post so the layout change is made outside the offset
        // callback.
        binding.tvRadioName.post(() -> binding.tvRadioName.setLayoutParams(params));
    }

    /**
     * Failed responses and network errors are ignored, leaving the curation list empty; a later
     * updateView will try again because the adapter is still empty.
     */
    private void getCuration() {
        radioService
                .getCurationPages(radioId, AuthenticationUtils.getCurationOption(radioProfileCallback.getBaseActivity()))
                .enqueue(new Callback<List<CurationPagesMetadata>>() {
                    @Override
                    public void onResponse(Call<List<CurationPagesMetadata>> call, Response<List<CurationPagesMetadata>> response) {
                        if (!response.isSuccessful()) return;
                        curationAdapter.smoothItem(response.body());
                    }

                    @Override
                    public void onFailure(Call<List<CurationPagesMetadata>> call, Throwable t) {

                    }
                });
    }

    /**
     * A missing body or a failed call is shown as not subscribed, which also sets isSubscribe to
     * false.
     */
    private void checkStayTune() {
        favoritesService
                .isRadioFavored(radioId)
                .enqueue(new Callback<RadioFavorite>() {
                    @Override
                    public void onResponse(Call<RadioFavorite> call, Response<RadioFavorite> response) {
                        if (response.body() != null)
                            switchTuneButton(response.body().isSubscribed());
                        else switchTuneButton(false);
                    }

                    @Override
                    public void onFailure(Call<RadioFavorite> call, Throwable t) {
                        switchTuneButton(false);
                    }
                });
    }

    /**
     * The button and flag change only on a successful response; a server error and a network
     * failure show the same failure toast.
     */
    private void unSubscribe() {
        favoritesService.unsubscribe(radioId, false).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    Toast.makeText(radioProfileCallback.getBaseActivity(), radioProfileCallback.getBaseActivity().getString(R.string.inter_channel_failed_remove_from_favorite), Toast.LENGTH_SHORT).show();
                    return;
                }
                switchTuneButton(false);
                Toast.makeText(radioProfileCallback.getBaseActivity(), radioProfileCallback.getBaseActivity().getString(R.string.inter_channel_success_remove_from_favorite), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(radioProfileCallback.getBaseActivity(), radioProfileCallback.getBaseActivity().getString(R.string.inter_channel_failed_remove_from_favorite), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirrors unSubscribe: only a successful response marks the radio as subscribed, and both
     * failure paths show the add-failed toast.
     */
    private void subscribe() {
        favoritesService.subscribe(radioId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    Toast.makeText(radioProfileCallback.getBaseActivity(), radioProfileCallback.getBaseActivity().getString(R.string.inter_channel_failed_add_to_favorite), Toast.LENGTH_SHORT).show();
                    return;
                }
                switchTuneButton(true);
                Toast.makeText(radioProfileCallback.getBaseActivity(), radioProfileCallback.getBaseActivity().getString(R.string.inter_channel_success_add_to_favorite), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(radioProfileCallback.getBaseActivity(), radioProfileCallback.getBaseActivity().getString(R.string.inter_channel_failed_add_to_favorite), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Keeps the header stay-tune button and the action button in the same state, using a white
     * fill with primary text when subscribed and a primary fill with white text otherwise. If the
     * activity is gone, nothing changes, not even isSubscribe.
     */
    private void switchTuneButton(boolean isSubscribed) {
        if (radioProfileCallback.getBaseActivity() == null) return;
        if (isSubscribed) {
            channelActionAdapter.setupActiveButton(channelActionAdapter.indexOfStayTuned, true);
            binding.btnStayTune.setBackgroundResource(R.drawable.button_fill_rounded_white);
            binding.btnStayTune.setTextColor(ThemeHelper.getColorAttr(radioProfileCallback.getBaseActivity(), R.attr.colorPrimary));
            binding.btnStayTune.setText(SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTuned());
        } else {
            channelActionAdapter.setupActiveButton(channelActionAdapter.indexOfStayTuned, false);
            binding.btnStayTune.setBackgroundResource(R.drawable.button_fill_rounded_primary);
            binding.btnStayTune.setTextColor(Color.WHITE);
            binding.btnStayTune.setText(SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTune());
        }
        isSubscribe = isSubscribed;
    }

    /**
     * Each entry needs its show flag, a non-null value, and a value that is neither empty nor a
     * single space. The second value passed to RadioInfoModel is the link: email, website and SMS
     * use the value itself, social entries use their URL, and the phone entry has none.
     */
    private void renderRadioInfo(Radio radio) {
        InfoAdapter adapter = new InfoAdapter(radioProfileCallback.getBaseActivity(), radio.getName());
        binding.rvInfo.setAdapter(adapter);

        if (radio.isEmailShowEnable() && radio.getEmail() != null && !radio.getEmail().isEmpty() && !radio.getEmail().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getEmail(), radio.getEmail(), R.drawable.ic_mail));
        }

        if (radio.isWebsiteShowEnable() && radio.getWebsite() != null && !radio.getWebsite().isEmpty() && !radio.getWebsite().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getWebsite(), radio.getWebsite(), R.drawable.ic_web_black));
        }

        if (radio.isFacebookShowEnable() && radio.getFacebookPageName() != null && !radio.getFacebookPageName().isEmpty() && !radio.getFacebookPageName().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getFacebookPageName(), radio.getFacebookPageUrl(), R.drawable.facebook));
        }

        if (radio.isYoutubeShowEnable() && radio.getYoutubeId() != null && !radio.getYoutubeId().isEmpty() && !radio.getYoutubeId().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getYoutubeId(), radio.getYoutubeUrl(), R.drawable.youtube));
        }

        if (radio.isTwitterShowEnable() && radio.getTwitterId() != null && !radio.getTwitterId().isEmpty() && !radio.getTwitterId().equals(" ")) {
            // If the first Twitter id fails the checks, the getmTwitterId value is used, still
            // paired with getTwitterUrl.
            adapter.add(new RadioInfoModel(radio.getTwitterId(), radio.getTwitterUrl(), R.drawable.twitter));
        } else if (radio.isTwitterShowEnable() && radio.getmTwitterId() != null && !radio.getmTwitterId().isEmpty() && !radio.getmTwitterId().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getmTwitterId(), radio.getTwitterUrl(), R.drawable.twitter));
        }

        if (radio.isInstagramShowEnable() && radio.getInstagramId() != null && !radio.getInstagramId().isEmpty() && !radio.getInstagramId().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getInstagramId(), radio.getInstagramUrl(), R.drawable.instagram));
        }

        if (radio.isPhoneLiveShowEnable() && radio.getPhoneLive() != null && !radio.getPhoneLive().isEmpty() && !radio.getPhoneLive().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getPhoneLive(), null, R.drawable.ic_phone_android_black));
        }

        if (radio.isSmsShowEnable() && radio.getSmsNumber() != null && !radio.getSmsNumber().isEmpty() && !radio.getSmsNumber().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getSmsNumber(), radio.getSmsNumber(), R.drawable.ic_message));
        }

        // The whole info block is hidden when no entry passed its checks.
        if (adapter.getAll().isEmpty()) {
            binding.containerRadioInfo.setVisibility(View.GONE);
        } else {
            binding.containerRadioInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks one of four states: loading (only the spinner), accessible content, an event
     * registration card, or a private-room message. When access is denied with no event and no
     * room data, content is hidden and neither card is shown. Cards sit at the top when the page
     * has a header image and are centered otherwise.
     */
    private void showHideContent(boolean show, boolean hasBeenDataPulled, ClassRoom classRoom, boolean hasHeaderImage, boolean isLoadingPage, CheckMyRoom checkMyRoom) {
        showReloadButton(false);
        if (isLoadingPage) {
            binding.loading.getRoot().setVisibility(View.VISIBLE);
            binding.containerPrivate.setVisibility(View.GONE);
            binding.eventContainer.setVisibility(View.GONE);
            binding.contentContainer.setVisibility(View.GONE);
            return;
        }
        binding.loading.getRoot().setVisibility(View.GONE);

        if (show) {
            binding.contentContainer.setVisibility(View.VISIBLE);
            binding.btnMore.setVisibility(View.VISIBLE);
            binding.actionContainer.setVisibility(View.VISIBLE);
            binding.containerPrivate.setVisibility(View.GONE);
            binding.eventContainer.setVisibility(View.GONE);
            // Even with access, the stay-tune button shows only when the page has a header image
            // and the app setting allows it.
            binding.btnStayTune.setVisibility(hasHeaderImage && SettingUtil.getAppSettings().getFeatures().isEnableStayTunedButton() ? View.VISIBLE : View.GONE);
        } else {
            binding.contentContainer.setVisibility(View.GONE);
            binding.btnMore.setVisibility(View.INVISIBLE);
            binding.actionContainer.setVisibility(View.INVISIBLE);
            binding.btnStayTune.setVisibility(View.GONE);

            if (classRoom != null && classRoom.isEvent()) {
                binding.containerPrivate.setVisibility(View.GONE);
                binding.eventContainer.setVisibility(View.VISIBLE);
                binding.tvEventName.setText(classRoom.getName());
                String beginDate = DateUtils.normalize(classRoom.getStartDate());
                String endDate = DateUtils.normalize(classRoom.getEndDate());
                binding.tvEventDate.setText("Date\n" + beginDate + " - " + endDate);

                // Once the event's end date has passed, the register button is hidden and its
                // click handler removed.
                if(DateUtils.isBeforeNow(classRoom.getEndDate())){
                    binding.tvEventRegister.setOnClickListener(null);
                    binding.tvEventRegister.setVisibility(View.GONE);
                } else {
                    binding.tvEventRegister.setOnClickListener(view -> loadPaymentUrl(classRoom.getPackageId()));
                    binding.tvEventRegister.setVisibility(View.VISIBLE);
                }

                // The card's gravity is set on its CoordinatorLayout params and applied in a post,
                // after the current layout pass.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.eventContainer.getLayoutParams();

                if (hasHeaderImage) {
                    params.gravity = Gravity.TOP;
                } else {
                    params.gravity = Gravity.CENTER;
                }
                binding.eventContainer.post(() -> binding.eventContainer.setLayoutParams(params));

            } else if (checkMyRoom != null) {
                binding.containerPrivate.setVisibility(View.VISIBLE);
                binding.tvPrivateInfo.setText(checkMyRoom.getTitle());
                binding.tvPrivateMessage.setText(checkMyRoom.getMessage());
                binding.eventContainer.setVisibility(View.GONE);

                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.containerPrivate.getLayoutParams();
                if (hasHeaderImage) {
                    params.gravity = Gravity.TOP;
                } else {
                    params.gravity = Gravity.CENTER;
                }
                binding.containerPrivate.post(() -> binding.containerPrivate.setLayoutParams(params));
            }
        }
    }

    /**
     * Swaps the register button for a spinner while a key is fetched, then opens the payment web
     * view for this package id with that key. Both success and error restore the button, so it can
     * be tapped again.
     */
    private void loadPaymentUrl(String id){
        binding.loadingEvent.setVisibility(View.VISIBLE);
        binding.tvEventRegister.setVisibility(View.GONE);
        Retrofit retrofit = createClient();
        PaymentService paymentService = retrofit.create(PaymentService.class);
        paymentService.getKey().enqueue(new ResponseHelper<KeyModel>() {
            @Override
            public void onSuccess(KeyModel keyModel) {
                Intent intent = new Intent(radioProfileCallback.getBaseActivity(), ActivityWebViewPayment.class);
                intent.putExtra("url", "https://payment.radiopay.example/paymentmethod/" + id + "?key=" + keyModel.getKey());
                radioProfileCallback.getBaseActivity().startActivity(intent);
                binding.loadingEvent.setVisibility(View.GONE);
                binding.tvEventRegister.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String message) {
                binding.loadingEvent.setVisibility(View.GONE);
                binding.tvEventRegister.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds a new Retrofit client on each call; its interceptor adds the stored auth token as the
     * Authorization header to every request, and responses are parsed with Gson.
     */
    private Retrofit createClient() {
        final String BASE_URL = "https://payment.radiopay.example/";
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain ->
                        chain.proceed(chain.request().newBuilder()
                                .addHeader("Authorization",
                                        AuthenticationUtils.getToken(SvaraApplication.getAppContext()))
                                .build())
                ).build();
        return new Retrofit.Builder().client(okHttpClient)
                .baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create(new Gson())).build();
    }

    /**
     * Starts the chain: the audio result starts the video check, which then calls bindLiveStat.
     */
    private void cekStreamStat(Radio radio) {
        checkAudioStream(radio);
    }

    /**
     * The video check starts only after the audio result is stored, so bindLiveStat sees both
     * flags from this run.
     */
    private void checkAudioStream(Radio radio) {
        streamStatsHelpers = StreamStatsHelpers
                .create(playerRequest.requestBaseActivity(), aBoolean -> {
                    isAudioStreamOn = aBoolean;
                    checkVideoStream(radio);
                });
        streamStatsHelpers.checkAudio(radio.getAudio());
    }

    private void checkVideoStream(Radio radio) {
        streamStatsHelpers = StreamStatsHelpers
                .create(playerRequest.requestBaseActivity(), aBoolean -> {
                    isVideoStreamOn = aBoolean;
                    bindLiveStat();
                });
        streamStatsHelpers.checkVideo(radio.getVideoUrl());
    }

    /**
     * Picks the label from the two flags: both on gives "Live Now", one on gives the audio or
     * video label, none gives "Stream Off". The label then animates in and becomes visible.
     */
    private void bindLiveStat() {
        if (radio == null) {
            return;
        }

        if (isAudioStreamOn && isVideoStreamOn) {
            binding.tvLiveInfo.setText("Live Now");
            setupVideoButton(true);
        } else if (isAudioStreamOn) {
            binding.tvLiveInfo.setText("Live Audio");
        } else if (isVideoStreamOn) {
            binding.tvLiveInfo.setText("Live Video");
            setupVideoButton(true);
        } else {
            binding.tvLiveInfo.setText("Stream Off");
        }

        Animation radioStat = AnimationUtils.loadAnimation(binding.tvLiveInfo.getContext(), R.anim.radio_stat);
        binding.tvLiveInfo.startAnimation(radioStat);
        binding.tvLiveInfo.setVisibility(View.VISIBLE);
    }

    private void setupVideoButton(boolean isEnable) {
        channelActionAdapter.setupActiveButton(channelActionAdapter.indexOfPlayVideo, isEnable);
    }

    /**
     * "all" enables chat, "appOnly" enables it under the condition below, and "off" or any other
     * value leaves it disabled.
     */
    private void setupChatButton(Radio radio) {
        boolean chatIsEnable = false;
        switch (radio.getEnableChat()) {
            case "all":
                chatIsEnable = true;
                break;
            case "appOnly":
                // Chat is only available to users logged in to the radio's own app
                if (radio.getApps() == null || radio.getApps().getId() == null || radio.getApps().getId().equals(AuthenticationUtils.getLoggeInAppUserId(playerRequest.requestBaseActivity())))
                    chatIsEnable = true;
                break;
            case "off":
                break;
        }

        channelActionAdapter.setupActiveButton(channelActionAdapter.indexOfChat, chatIsEnable);
    }

    /**
     * Tapping the pinned note: a radio of kind "tv" is played at once, with the player opening on
     * play. Otherwise, if the player holds a different id, this radio is started from the list or
     * on its own. The player is shown in both of these paths.
     */
    private final View.OnClickListener onBtnChatPauseClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (radio == null) {
                return;
            }
            showPlayerOnNewPlay = radio.getKind().equals("tv");
            if (showPlayerOnNewPlay) {
                radioProfileCallback.getBaseActivity().Play(radio);
                return;
            }

            if (!playerRequest.getPlayingId().equals(radioId)) {
                if (isRadioList)
                    radioProfileCallback.getBaseActivity().Play(radios, position);
                else
                    radioProfileCallback.getBaseActivity().Play(radio);
                playerRequest.getController().getTransportControls().stop();
            }
            playerRequest.requestBaseActivity().showPlayer();
        }
    };

    /**
     * Handles the action buttons; each handler that needs the radio returns early while it is not
     * loaded.
     */
    private final ChannelActionAdapter.ChannelActionListener channelActionListener = new ChannelActionAdapter.ChannelActionListener() {
        @Override
        public void onShareClick() {
            if (radio == null) return;
            Share(radio);
        }

        // Same logic as tapping the pinned note.
        @Override
        public void onChatClick() {
            if (radio == null) return;
            showPlayerOnNewPlay = radio.getKind().equals("tv");
            if (showPlayerOnNewPlay) {
                radioProfileCallback.getBaseActivity().Play(radio);
                return;
            }

            if (!playerRequest.getPlayingId().equals(radioId)) {
                if (isRadioList)
                    radioProfileCallback.getBaseActivity().Play(radios, position);
                else
                    radioProfileCallback.getBaseActivity().Play(radio);
                playerRequest.getController().getTransportControls().stop();
            }
            playerRequest.requestBaseActivity().showPlayer();
        }

        // Works as a toggle. If this radio is the current item and playing or buffering, playback
        // stops; otherwise it starts from the list or on its own. A "tv" radio always starts
        // playing.
        @Override
        public void onPlayAudioClick() {
            if (radio == null) return;
            showPlayerOnNewPlay = radio.getKind().equals("tv");
            if (showPlayerOnNewPlay) {
                radioProfileCallback.getBaseActivity().Play(radio);
                return;
            }

            boolean isPlaying =
                    playerRequest.getPlayingId().equals(radioId) &&
                            (playerRequest.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING || playerRequest.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_BUFFERING);
            if (isPlaying) {
                playerRequest.getController().getTransportControls().stop();
            } else {
                if (isRadioList)
                    radioProfileCallback.getBaseActivity().Play(radios, position);
                else
                    radioProfileCallback.getBaseActivity().Play(radio);
            }
        }

        // Puts this radio in the queue and opens the player in video mode with its video URL.
        @Override
        public void onPlayVideoClick() {
            if (radio != null) {
                radioProfileCallback.getBaseActivity().replaceQueue(radio);
                radioProfileCallback.getBaseActivity().showPlayer(PlayerFragment.SHOW_TYPE_VIDEO, radio.getVideoUrl());
            }
        }

        // The button is flipped before the request, and the request is picked from the inherited
        // isFavored value before the base methods run.
        @Override
        public void onAddToLibraryClick() {
            channelActionAdapter.setupActiveButton(channelActionAdapter.indexOfAddToLibrary, !isFavored);
            if (isFavored) {
                removeFromFavorite();
            } else {
                addToFavorite();
            }
        }

        // Toggles the subscription the same way as the header stay-tune button, driven by
        // isSubscribe.
        @Override
        public void onStayTuned() {
            if (isSubscribe) unSubscribe();
            else subscribe();
        }

        @Override
        public BaseActivity getBaseActivity() {
            return radioProfileCallback.getBaseActivity();
        }
    };

    /**
     * The audio button is active only while the player's current id is this radio and the new
     * state is playing or buffering.
     */
    @Override
    public void onPlaybackStateChange(PlaybackStateCompat state) {
        channelActionAdapter.setupActiveButton(channelActionAdapter.indexOfPlayAudio, playerRequest.getPlayingId().equals(radioId) &&
                (state.getState() == PlaybackStateCompat.STATE_PLAYING || state.getState() == PlaybackStateCompat.STATE_BUFFERING));
    }
}
