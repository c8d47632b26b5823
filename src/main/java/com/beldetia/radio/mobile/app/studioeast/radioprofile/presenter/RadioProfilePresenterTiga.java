/*
 * Drives a radio station's profile screen. The view binding is inflated once, the lists, ads and
 * buttons are wired, and initialize shows a loading state while it requests the radio data and the
 * stay-tune status. When updateView receives a radio, it sets header and content visibility from
 * the access result, fills the texts and info rows, and requests hosts, shows and contents unless
 * they are hidden. It also fetches curation pages while none are loaded and, when access is
 * allowed, runs an audio check and then a video check that end by setting the live label. State
 * shared across these steps includes the binding, the subscribe flag, both stream flags and the
 * current stream helper, while the playback handlers read radio, radioId, radios and position from
 * the base presenter.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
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
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.CheckMyRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.ClassRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Show;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.favorites.RadioFavorite;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentRadioProfile3Binding;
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
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Presenter for the third profile layout: the base presenter calls back into it through
 * updateView, onShowResponse, the disable methods and onPlaybackStateChange, and each of these
 * only changes views of the binding.
 */
public class RadioProfilePresenterTiga extends BaseRadioProfilePresenter {

    private static final int NB_SHOWS_PREVIEW = 5;

    private final ShowsAdapter showsAdapter;
    private final CurationAdapter curationAdapter;
    private final RadioService radioService;
    private final PlayerFragmentRequest playerRequest;

    /**
     * Mirrors what the stay-tune button shows; only switchTuneButton writes it, and the stay-tune
     * click handler reads it to choose between subscribe and unSubscribe.
     */
    private boolean isSubscribe = false;

    /**
     * Null until the first onCreateView; later calls return its root, so listeners and the first
     * initialize are applied once per presenter.
     */
    FragmentRadioProfile3Binding binding;
    /**
     * Written by the audio and video check callbacks and read together by bindLiveStat; they start
     * false and nothing here resets them, so a later updateView keeps the old values until new
     * checks report.
     */
    private boolean isAudioStreamOn = false;
    private boolean isVideoStreamOn = false;
    /**
     * Holds only the most recent helper: checkVideoStream replaces the audio helper, so onDestroy
     * releases whichever check was started last.
     */
    private StreamStatsHelpers streamStatsHelpers;

    /**
     * Single-radio form: builds an authenticated RadioService and the shows and curation adapters
     * from the callback's activity, and keeps both the callback and the player request for later
     * view work.
     */
    public RadioProfilePresenterTiga(PlayerFragmentRequest playerRequest, RadioProfileFragment.RadioProfileCallback callback,
                                     String radioId,boolean showBtnBack) {
        super(callback, radioId,showBtnBack);
        this.radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, callback.getBaseActivity());
        this.showsAdapter = new ShowsAdapter(callback.getBaseActivity(), NB_SHOWS_PREVIEW);
        this.curationAdapter = new CurationAdapter(callback.getBaseActivity());
        this.radioProfileCallback = callback;
        this.playerRequest = playerRequest;
    }

    /**
     * List form: the radio id comes from radios at startPostion, so List.get throws
     * IndexOutOfBoundsException for an index outside the list.
     */
    public RadioProfilePresenterTiga(PlayerFragmentRequest playerRequest, RadioProfileFragment.RadioProfileCallback callback,
                                     List<PlayableModel> radios, int startPostion,boolean showBtnBack) {
        super(callback, radios.get(startPostion).getRadioId(), radios, startPostion,showBtnBack);
        this.radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, callback.getBaseActivity());
        this.showsAdapter = new ShowsAdapter(callback.getBaseActivity(), NB_SHOWS_PREVIEW);
        this.curationAdapter = new CurationAdapter(callback.getBaseActivity());
        this.radioProfileCallback = callback;
        this.playerRequest = playerRequest;
        // Starts false, but the play and chat click handlers reassign it from the radio kind on
        // every click.
        this.showPlayerOnNewPlay = false;
    }

    @Override
    public void onDestroy() {
        // The base presenter is torn down before the stream helper is released.
        super.onDestroy();
        // A stream check still running lets go of its player.
        if (streamStatsHelpers != null) streamStatsHelpers.releasePlayer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // A second call reuses the same view tree instead of inflating again, so the setup below
        // is skipped.
        if (binding != null) {
            return binding.getRoot();
        }

        binding = FragmentRadioProfile3Binding.inflate(inflater, container, false);

        // Only the app bar's position is used, not the offset argument.
        binding.appBar.addOnOffsetChangedListener((appBarLayout, offset) -> {
            onAppBarScroll(appBarLayout);
        });
        // Spacer heights are set later, once the status bar height can be measured.
        initHeaderSpacers();


        binding.rvCuration.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        binding.rvCuration.setAdapter(curationAdapter);
        binding.rvCuration.setNestedScrollingEnabled(false);

        // Two-column vertical grid; its adapter is attached in renderRadioInfo, which builds a new
        // InfoAdapter for each radio.
        binding.rvInfo.setLayoutManager(new GridLayoutManager(playerRequest.requestBaseActivity(), 2, LinearLayoutManager.VERTICAL, false));
        binding.rvInfo.setNestedScrollingEnabled(false);

        binding.rvShows.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        binding.rvShows.setAdapter(showsAdapter);
        binding.rvShows.setNestedScrollingEnabled(false);

        binding.rvHost.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity(), RecyclerView.HORIZONTAL, false));
        binding.rvHost.setAdapter(featuredHostAdapter);
        binding.rvHost.setNestedScrollingEnabled(false);

        binding.rvContent.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        binding.rvContent.setAdapter(radioContentAdapter);
        binding.rvContent.setNestedScrollingEnabled(false);


        // Starts with the configured untuned label; switchTuneButton swaps label, colours and
        // background once the subscription state is known.
        binding.btnStayTune.setText(SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTune());

        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textSocial);
        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textHost);
        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textShow);
        FontHelper.Bold(playerRequest.requestBaseActivity(), binding.textPodcast);


        // Ads
        if (!SettingUtil.getAppSettings().getFeatures().getDisableAdMobByUnit().isUnitRadioPage())
            AdmobHelper.loadNativeAds(binding.adView, radioProfileCallback.getBaseActivity().getString(R.string.ad_mob_unit_radio_page));
        else binding.adView.setVisibility(View.GONE);

        // Without showBtnBack the back button is removed from layout instead of receiving a
        // listener.
        if (showBtnBack) {
            binding.btnBack.setOnClickListener((view) -> {
                radioProfileCallback.getBaseActivity().onBackPressed();
            });
        } else binding.btnBack.setVisibility(View.GONE);


        // Reload calls initialize again, which puts the screen back into its loading state and
        // refetches both the radio and the stay-tune status.
        binding.btnReload.setOnClickListener((view) -> {
            initialize();
        });

        // Kept hidden until bindLiveStat has a stream result to show.
        binding.tvLiveInfo.setVisibility(View.GONE);
        initialize();
        return binding.getRoot();
    }

    /**
     * Order matters: the header and toolbar are hidden and the loading view shown first, so
     * nothing stale is visible while getRadioData and checkStayTune are in flight.
     */
    private void initialize() {
        setupHeader(false, true);
        showHideContent(false, false, null, false, true);
        getRadioData();
        checkStayTune();
    }

    /**
     * App bar and stay-tune button appear only with a page header. While loading, the toolbar is
     * always hidden; otherwise it is shown exactly when there is no page header, so one of the two
     * headers is visible. Example: isWithPageHeader false and showLoading false give app bar GONE
     * and toolbar visible.
     */
    private void setupHeader(boolean isWithPageHeader, boolean showLoading) {
        binding.appBar.setVisibility(isWithPageHeader ? View.VISIBLE : View.GONE);
        binding.btnStayTune.setVisibility(isWithPageHeader ? View.VISIBLE : View.GONE);

        if (showLoading) {
            playerRequest.requestBaseActivity().setToolbarVisibility(false);
        } else playerRequest.requestBaseActivity().setToolbarVisibility(!isWithPageHeader);
    }

    /**
     * Lets refresh skip its first call, because onCreateView has already fetched the radio through
     * initialize.
     */
    private boolean isFirstCreateView = true;

    @Override
    public void refresh() {
        // Only the first call is skipped; each later refresh requests the radio data again.
        if (!isFirstCreateView) getRadioData();
        isFirstCreateView = false;
    }

    @Override
    public void setBtnFavorite() {
        // isFavored is kept by the base presenter; this only maps it to the filled or outlined
        // icon.
        if (isFavored) binding.btnFollow.setImageResource(R.drawable.ic_mark_filled);
        else binding.btnFollow.setImageResource(R.drawable.ic_mark_line);
    }

    @Override
    public void updateView(final Radio radio, boolean isAccessAllowed, ClassRoom myEventRoom, CheckMyRoom myPrivateRoom) {

        // A null radio leaves the screen exactly as it was, including any loading view.
        if (radio == null) return;
        setupHeader(radio.isWithPageHeader(), false);
        // isAccessAllowed decides whether content or the private/event panel is shown; the event
        // room is only used when access is denied.
        showHideContent(isAccessAllowed, true, myEventRoom, radio.isWithPageHeader(), false);
        binding.tvRadioName.setText(radio.getName());

        String frequency = radio.getFrequency() == null ? "" : radio.getFrequency().trim();
        String band = radio.getBand() == null ? "" : radio.getBand().trim();
        // A city shorter than two characters after trimming is dropped, and a kept city gets a
        // dash prefix. Example: frequency "98.7", band "FM", city "Ubud" give "98.7 FM - Ubud";
        // with city "X" the text is "98.7 FM " with trailing spaces.
        String city = radio.getCity() == null || radio.getCity().trim().length() < 2 ? "" : "- " + radio.getCity();

        binding.tvFrequency.setText(String.format("%s %s %s", frequency, band, city));

        binding.textHost.setText(radio.getDjSectionTitle());
        binding.textShow.setText(radio.getProgramSectionTitle());
        binding.textPodcast.setText(radio.getPodcastSectionTitle());

        binding.tvViewer.setText(radio.getTotalViews());
        binding.viewerContainer.setVisibility(View.VISIBLE);

        // handleHide reads the base presenter's radio field, not this parameter.
        handleHide();

        String coverUrl = radio.getCoverImageExtraLargeTransparent();
        PlaceholderUtil.into(binding.imgCover.getContext(), radio.getPlaceholderTransparent(), coverUrl, binding.imgCover);

        binding.btnPlay.setOnClickListener(onBtnPlayPauseClick);
        // The video button is enabled only for radios whose kind is not "tv"; bindLiveStat may
        // apply the same setup again once both streams are live.
        setupVideoButton(radio.getVideoUrl(), radio.getKind().equals("tv"));
        setupChatButton(radio);


        binding.btnShare.setOnClickListener(new SingleClickListener(3000) {
            @Override
            public void performClick(View v) {
                Share(radio);
            }
        });

        // Guests are sent to login; signed-in users toggle the favourite according to the current
        // isFavored.
        binding.btnFollow.setOnClickListener(new SingleClickListener(2000) {
            @Override
            public void performClick(View v) {
                if (AuthenticationUtils.isGuest(radioProfileCallback.getBaseActivity()))
                    AuthenticationUtils.goLogin(radioProfileCallback.getBaseActivity());
                else if (isFavored) removeFromFavorite();
                else addToFavorite();
            }
        });

        // Same guest check as the follow button; signed-in users toggle the subscription according
        // to isSubscribe.
        binding.btnStayTune.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                if (AuthenticationUtils.isGuest(radioProfileCallback.getBaseActivity()))
                    AuthenticationUtils.goLogin(radioProfileCallback.getBaseActivity());
                else if (isSubscribe) unSubscribe();
                else subscribe();
            }
        });

        // Shows and hosts are emptied on every updateView, so the lists are filled again from the
        // new responses.
        showsAdapter.clearAll();
        featuredHostAdapter.clearAll();

        // The adapter contents are read when the button is clicked, so the more-info screen gets
        // whatever rows have arrived by then.
        binding.btnMoreShows.setOnClickListener(view -> {
            goMoreInfo(RadioMoreInfoFragment.newMoreShowsInstance(showsAdapter.getAll(), radio.getProgramSectionTitle()));
        });
        binding.btnMoreHosts.setOnClickListener(view -> {
            goMoreInfo(RadioMoreInfoFragment.newMoreHostsInstance(featuredHostAdapter.getAll(), radio.getDjSectionTitle()));
        });

        // Contents are passed by radio id instead of adapter rows, so the more-info screen loads
        // them itself.
        binding.btnMoreContents.setOnClickListener(view -> {
            goMoreInfo(RadioMoreInfoFragment.newMoreContentsInstance(radioId, radio.getPodcastSectionTitle()));
        });

        // The dialog receives the radio wrapped with Parceler.
        binding.btnMore.setOnClickListener(v -> {
            ActionDialog.newInstance(4, Parcels.wrap(radio))
                    .show(radioProfileCallback.getBaseActivity().getSupportFragmentManager(), "dialog");
        });

        renderRadioInfo(radio);
        // Curation is requested only while the adapter is empty; once pages have loaded, later
        // updates keep them, and after a failure the next update tries again.
        if (curationAdapter.getItemCount() < 1) getCuration();

        // Without access no stream check runs, so the live label stays hidden or keeps its last
        // text.
        if (isAccessAllowed) {
            cekStreamStat(radio);
        }

    }

    /**
     * Each of the podcast, DJ and program sections follows the same rule: a hide flag removes its
     * container, otherwise its data is requested and the container shown. Only the contents
     * adapter is cleared here; shows and hosts are cleared later in updateView.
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

    @Override
    public void showReloadButton(boolean show) {
        // The loading view is hidden in both cases; showHideContent relies on this and re-shows it
        // when it is loading.
        binding.reloadContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.loading.getRoot().setVisibility(View.GONE);

        // Showing the reload button hides the header, event panel, private info, content and
        // stay-tune button, leaving reload as the only state on screen.
        if (show) {
            binding.appBar.setVisibility(View.GONE);
            binding.eventContainer.setVisibility(View.GONE);
            binding.tvPrivateInfo.setVisibility(View.GONE);
            binding.contentContainer.setVisibility(View.GONE);
            binding.btnStayTune.setVisibility(View.GONE);
        }
    }

    private void initHeaderSpacers() {
        // Posted so the status bar height is read on a later pass of the UI thread instead of
        // during inflation; both spacers get the same height.
        binding.statusBarHeight.post(() -> {
            int statusBarHeight = binding.statusBarHeight.getStatusBarHeight();
            ViewGroup.LayoutParams params = binding.spacer.getLayoutParams();
            params.height = statusBarHeight;
            binding.spacer.setLayoutParams(params);

            params = binding.spacerTitle.getLayoutParams();
            params.height = statusBarHeight;
            binding.spacerTitle.setLayoutParams(params);
        });
    }

    /**
     * Maps the app bar's scroll position to dimming and title offset. getY is 0 when expanded and
     * falls towards minus the total scroll range as it collapses, so the fraction runs from 0 to
     * -1. Example: y = -150 with range 300 gives -0.5, so dimFrame alpha 1.5, dimImage alpha
     * 0.375, and title left margin 12dp + 20dp = 32dp.
     */
    private void onAppBarScroll(AppBarLayout appBarLayout) {

        // Returns before reading resources when the presenter is no longer attached to an
        // activity.
        if (radioProfileCallback.getBaseActivity() == null) return;
        float fractionScrolled = appBarLayout.getY() / appBarLayout.getTotalScrollRange();

        binding.dimFrame.setAlpha(1.0F + (-1F * fractionScrolled));
        binding.dimImage.setAlpha((float) (0.00 + (-0.75) * fractionScrolled));

        ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) binding.tvRadioName.getLayoutParams();
        final Resources res = radioProfileCallback.getBaseActivity().getResources();
        constraintParams.leftMargin = (int) (PixelHelper.dpToPixel(12.0F, res.getDisplayMetrics()) + -(PixelHelper.dpToPixel(40.0F, res.getDisplayMetrics())) * fractionScrolled);
        // The new margin is applied in a post instead of directly inside the offset callback.
        binding.tvRadioName.post(() -> binding.tvRadioName.setLayoutParams(constraintParams));

    }


    /**
     * isShow is the access result and isLoading takes priority over it; the loading branch returns
     * early and leaves the header, more button and action bar as they were.
     */
    private void showHideContent(boolean isShow, boolean haveEvent, @Nullable ClassRoom myEventRoom, boolean isWithPageHeader, boolean isLoading) {
        // Any reload state from an earlier failure is cleared first.
        showReloadButton(false);

        if (isLoading) {
            binding.loading.getRoot().setVisibility(View.VISIBLE);
            binding.tvPrivateInfo.setVisibility(View.GONE);
            binding.eventContainer.setVisibility(View.GONE);
            binding.contentContainer.setVisibility(View.GONE);
            return;
        }

        binding.loading.getRoot().setVisibility(View.GONE);


        if (isShow) {
            binding.contentContainer.setVisibility(View.VISIBLE);
            binding.btnMore.setVisibility(View.VISIBLE);
            binding.actionContainer.setVisibility(View.VISIBLE);

            binding.tvPrivateInfo.setVisibility(View.GONE);
            binding.eventContainer.setVisibility(View.GONE);

            binding.btnStayTune.setVisibility(isWithPageHeader ? View.VISIBLE : View.GONE);
        } else {
            binding.contentContainer.setVisibility(View.GONE);
            binding.btnMore.setVisibility(View.INVISIBLE);
            binding.actionContainer.setVisibility(View.INVISIBLE);

            binding.btnStayTune.setVisibility(View.GONE);


            // A room that is an event gets the event panel; any other case, including a null room,
            // gets the private-info text.
            if (myEventRoom != null && myEventRoom.isEvent()) {
                binding.tvPrivateInfo.setVisibility(View.GONE);
                binding.eventContainer.setVisibility(View.VISIBLE);
                binding.tvEventName.setText(myEventRoom.getName());

                String startTime = DateUtils.normalize(myEventRoom.getStartDate());
                String endTime = DateUtils.normalize(myEventRoom.getEndDate());
                binding.tvEventDate.setText("Date\n" + startTime + " - " + endTime);

                // Once the event's end date has passed, registration is removed and its listener
                // cleared, so an old click target cannot start a payment.
                if (DateUtils.isBeforeNow(myEventRoom.getEndDate())) {
                    binding.tvEventRegister.setOnClickListener(null);
                    binding.tvEventRegister.setVisibility(View.GONE);
                } else {
                    binding.tvEventRegister.setOnClickListener(v -> loadPaymentUrl(myEventRoom.getPackageId()));
                    binding.tvEventRegister.setVisibility(View.VISIBLE);
                }

                // With a page header the panel is pinned to the top below it; without one it is
                // centred in the coordinator.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.eventContainer.getLayoutParams();

                if (isWithPageHeader) {
                    params.gravity = Gravity.TOP;
                } else {
                    params.gravity = Gravity.CENTER;
                }
                binding.eventContainer.post(() -> binding.eventContainer.setLayoutParams(params));

            } else {
                binding.tvPrivateInfo.setVisibility(View.VISIBLE);
                binding.eventContainer.setVisibility(View.GONE);

                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.tvPrivateInfo.getLayoutParams();
                if (isWithPageHeader) {
                    params.gravity = Gravity.TOP;
                } else {
                    params.gravity = Gravity.CENTER;
                }
                binding.tvPrivateInfo.post(() -> binding.tvPrivateInfo.setLayoutParams(params));
            }


        }
    }

    /**
     * The register button is swapped for a spinner while the key is requested, and both the
     * success and error paths swap them back. On success a payment web view opens with the package
     * id and the returned key in its url.
     */
    private void loadPaymentUrl(String packageID) {
        binding.loadingEvent.setVisibility(View.VISIBLE);
        binding.tvEventRegister.setVisibility(View.GONE);
        // Uses its own Retrofit client from createClient, not the authenticated RadioService.
        createClient().create(PaymentService.class).getKey().enqueue(new ResponseHelper<KeyModel>() {
            @Override
            public void onSuccess(KeyModel body) {
                Intent toWebView = new Intent(radioProfileCallback.getBaseActivity(), ActivityWebViewPayment.class);
                toWebView.putExtra("url", "https://payment.streamhub.example/paymentmethod/" + packageID + "?key=" + body.getKey());
                radioProfileCallback.getBaseActivity().startActivity(toWebView);
                binding.loadingEvent.setVisibility(View.GONE);
                binding.tvEventRegister.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String error) {
                binding.loadingEvent.setVisibility(View.GONE);
                binding.tvEventRegister.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Enabled only for a non-tv radio with a non-empty url starting with "http", which also covers
     * https; otherwise the button is dimmed to 0.3 alpha and its listener removed.
     */
    private void setupVideoButton(String videoUrl, boolean isTv) {
        if (!isTv && videoUrl != null && !videoUrl.isEmpty() && videoUrl.startsWith("http")) {
            binding.btnPlayVideo.setAlpha(1f);
            binding.btnPlayVideo.setOnClickListener(v -> {

                // The click reads the radio field at click time, so it plays whatever radio the
                // presenter holds then.
                if (radio == null) return;

                radioProfileCallback.getBaseActivity().replaceQueue(radio);
                radioProfileCallback.getBaseActivity().showPlayer(PlayerFragment.SHOW_TYPE_VIDEO, radio.getVideoUrl());
            });
        } else {
            binding.btnPlayVideo.setAlpha(0.3f);
            binding.btnPlayVideo.setOnClickListener(null);
        }
    }

    /**
     * "all" turns chat on. "appOnly" turns it on when the radio has no app, the app has no id, or
     * the id equals the logged-in user's app id. "off" and any other value turn it off, and a
     * disabled button is dimmed and loses its listener.
     */
    private void setupChatButton(Radio radio) {

        boolean enableChat;

        switch (radio.getEnableChat()) {
            case "all":
                enableChat = true;
                break;
            case "appOnly":
                enableChat = radio.getApps() == null ||
                        radio.getApps().getId() == null ||
                        radio.getApps().getId().equals(AuthenticationUtils.getLoggeInAppUserId(playerRequest.requestBaseActivity()));
                break;
            case "off":
            default:
                enableChat = false;
                break;
        }

        if (enableChat) {
            binding.btnShowChat.setAlpha(1f);
            binding.btnShowChat.setOnClickListener(this.onBtnChatPauseClick);
        } else {
            binding.btnShowChat.setAlpha(0.3f);
            binding.btnShowChat.setOnClickListener(null);
        }

    }

    /**
     * Builds a fresh adapter on each call, so rows from an earlier radio do not carry over. A row
     * is added only when its show flag is on and its value is not null, not empty and not a single
     * space.
     */
    private void renderRadioInfo(Radio radio) {
        final InfoAdapter adapter = new InfoAdapter(radioProfileCallback.getBaseActivity(), radio.getName());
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

        if (radio.isYoutubeShowEnable() && radio.getYoutubeId() != null && !radio.getYoutubeId().isEmpty() && !radio.getYoutubeId().equals(" "))
            adapter.add(new RadioInfoModel(radio.getYoutubeId(), radio.getYoutubeUrl(), R.drawable.youtube));

        // When the main Twitter id is unusable, the alternate id is shown instead, still linking
        // to the same Twitter url.
        if (radio.isTwitterShowEnable() && radio.getTwitterId() != null && !radio.getTwitterId().isEmpty() && !radio.getTwitterId().equals(" "))
            adapter.add(new RadioInfoModel(radio.getTwitterId(), radio.getTwitterUrl(), R.drawable.twitter));
        else if (radio.isTwitterShowEnable() && radio.getmTwitterId() != null && !radio.getmTwitterId().isEmpty() && !radio.getmTwitterId().equals(" "))
            adapter.add(new RadioInfoModel(radio.getmTwitterId(), radio.getTwitterUrl(), R.drawable.twitter));

        if (radio.isInstagramShowEnable() && radio.getInstagramId() != null && !radio.getInstagramId().isEmpty() && !radio.getInstagramId().equals(" "))
            adapter.add(new RadioInfoModel(radio.getInstagramId(), radio.getInstagramUrl(), R.drawable.instagram));

        // The phone row is added with a null link, unlike the SMS row, which uses its number as
        // the link.
        if (radio.isPhoneLiveShowEnable() && radio.getPhoneLive() != null && !radio.getPhoneLive().isEmpty() && !radio.getPhoneLive().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getPhoneLive(), null, R.drawable.ic_phone_android_black));
        }

        if (radio.isSmsShowEnable() && radio.getSmsNumber() != null && !radio.getSmsNumber().isEmpty() && !radio.getSmsNumber().equals(" ")) {
            adapter.add(new RadioInfoModel(radio.getSmsNumber(), radio.getSmsNumber(), R.drawable.ic_message));
        }

        // The whole info section is hidden when no row passed its checks.
        if (adapter.getAll().isEmpty()) {
            binding.containerRadioInfo.setVisibility(View.GONE);
        } else binding.containerRadioInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowResponse(List<Show> showResponse) {
        if (showsAdapter == null) return;
        // Appends to the adapter; updateView clears it for each radio, so rows from several
        // responses for one radio accumulate.
        showsAdapter.add(showResponse);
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

    /**
     * Counterpart of disableContent, used by handleHide when podcasts are not hidden.
     */
    public void enableContent() {
        binding.containerContents.setVisibility(View.VISIBLE);
    }


    //STAY TUNE========

    private void unSubscribe() {
        // Only a successful HTTP response counts; an error code or a failure leaves the button as
        // it is.
        favoritesService.unsubscribe(radioId, false).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Same rule as unSubscribe: only a successful response changes the button, here to
                // the tuned state.
                if (!response.isSuccessful()) return;
                switchTuneButton(false);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    private void subscribe() {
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

    /**
     * Without an activity this returns before touching colours, and isSubscribe is left unchanged.
     * Tuned shows a white background with primary-coloured text and the stay-tuned label; untuned
     * shows a primary background with white text and the stay-tune label.
     */
    private void switchTuneButton(boolean isTuned) {
        if (radioProfileCallback.getBaseActivity() == null) return;

        if (isTuned) {
            binding.btnStayTune.setBackgroundResource(R.drawable.button_fill_rounded_white);
            binding.btnStayTune.setTextColor(ThemeHelper.getColorAttr(radioProfileCallback.getBaseActivity(), R.attr.colorPrimary));
            binding.btnStayTune.setText(SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTuned());
        } else {
            binding.btnStayTune.setBackgroundResource(R.drawable.button_fill_rounded_primary);
            binding.btnStayTune.setTextColor(Color.WHITE);
            binding.btnStayTune.setText(SettingUtil.getAppSettings().getNaming().getRadioPage().getStayTune());
        }

        isSubscribe = isTuned;
    }

    /**
     * Any error body or network failure shows the untuned state; only a response body with
     * isSubscribed true shows tuned.
     */
    private void checkStayTune() {
        favoritesService.isRadioFavored(radioId).enqueue(new Callback<RadioFavorite>() {
            @Override
            public void onResponse(Call<RadioFavorite> call, Response<RadioFavorite> response) {
                if (response.body() != null) {
                    switchTuneButton(response.body().isSubscribed());
                } else switchTuneButton(false);
            }

            @Override
            public void onFailure(Call<RadioFavorite> call, Throwable t) {
                switchTuneButton(false);
            }
        });
    }

    private void getCuration() {
        radioService.getCurationPages(radioId, AuthenticationUtils.getCurationOption(radioProfileCallback.getBaseActivity()))
                .enqueue(new Callback<List<CurationPagesMetadata>>() {
                    @Override
                    public void onResponse(Call<List<CurationPagesMetadata>> call, Response<List<CurationPagesMetadata>> response) {
                        // An unsuccessful response and a failure both leave the adapter empty,
                        // which lets the next updateView request curation again.
                        if (response.isSuccessful()) curationAdapter.smoothItem(response.body());
                    }

                    @Override
                    public void onFailure(Call<List<CurationPagesMetadata>> call, Throwable t) {

                    }
                });
    }

    @Override
    public void onPlaybackStateChange(PlaybackStateCompat state) {
        // The stop icon appears only when this radio is the one playing and the state is playing
        // or buffering; every other case shows the play icon.
        boolean isPlayingRadio = playerRequest.getPlayingId().equals(radioId);

        if (isPlayingRadio) {
            if (state.getState() == PlaybackStateCompat.STATE_PLAYING || state.getState() == PlaybackStateCompat.STATE_BUFFERING) {
                Glide.with(binding.btnPlay).load(R.drawable.ic_stop_player).into(binding.btnPlay);
            } else {
                Glide.with(binding.btnPlay).load(R.drawable.ic_play_player).into(binding.btnPlay);
            }
        } else {
            Glide.with(binding.btnPlay).load(R.drawable.ic_play_player).into(binding.btnPlay);
        }
    }

    /**
     * For kind "tv" the radio is played directly. Otherwise, when a different id is playing, this
     * radio is handed to Play (from the list at position when isRadioList) and the transport is
     * then stopped; the player is shown in either case.
     */
    private final View.OnClickListener onBtnChatPauseClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (radio == null) return;

            showPlayerOnNewPlay = radio.getKind().equals("tv");

            if (showPlayerOnNewPlay) {
                radioProfileCallback.getBaseActivity().Play(radio);
            } else {
                if (!playerRequest.getPlayingId().equals(radioId)) {
                    if (isRadioList) radioProfileCallback.getBaseActivity().Play(radios, position);
                    else radioProfileCallback.getBaseActivity().Play(radio);
                    playerRequest.getController().getTransportControls().stop();
                }

                playerRequest.requestBaseActivity().showPlayer();
            }
        }
    };

    /**
     * Toggles this radio: for kind "tv" it always calls Play. Otherwise, if this id is playing or
     * buffering it is stopped, and in any other state it is played. Example: the radio is paused
     * on this id, so the state is neither playing nor buffering, and the click calls Play again.
     */
    private final SingleClickListener onBtnPlayPauseClick = new SingleClickListener() {
        @Override
        public void performClick(View v) {

            if (radio == null) return;

            showPlayerOnNewPlay = radio.getKind().equals("tv");
            if (showPlayerOnNewPlay) {
                radioProfileCallback.getBaseActivity().Play(radio);
            } else {
                if (playerRequest.getPlayingId().equals(radioId) &&
                        (playerRequest.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_BUFFERING ||
                                playerRequest.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING)
                ) {
                    playerRequest.getController().getTransportControls().stop();
                } else {
                    // From a list the queue starts at the stored position; otherwise only this
                    // radio is played.
                    if (isRadioList) radioProfileCallback.getBaseActivity().Play(radios, position);
                    else radioProfileCallback.getBaseActivity().Play(radio);
                }
            }
        }
    };

    //CHECK STREAM========


    private Retrofit createClient() {
        // A new client is built on each call; the interceptor adds an Authorization header from
        // the stored token to every request it sends. loadPaymentUrl is its only caller.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor((Interceptor.Chain chain) -> {
                    Request original = chain.request();

                    // Request customization: add request headers
                    Request.Builder requestBuilder = original.newBuilder()
                            .addHeader("Authorization", AuthenticationUtils.getToken(SvaraApplication.getAppContext()));

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                })
                .build();

        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl("https://payment.streamhub.example/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
    }

    /**
     * Starts the chained check; the video check runs only after the audio result arrives.
     */
    private void cekStreamStat(@NonNull Radio radio) {
        checkAudioStream(radio);
    }

    private void checkAudioStream(@NonNull Radio radio) {
        // The audio result is stored before the video check begins, so bindLiveStat always sees
        // both flags from this round.
        streamStatsHelpers = StreamStatsHelpers.create(playerRequest.requestBaseActivity(), isStreamOn -> {
            this.isAudioStreamOn = isStreamOn;
            checkVideoStream(radio);
        });
        streamStatsHelpers.checkAudio(radio.getAudio());
    }

    private void checkVideoStream(@NonNull Radio radio) {
        // Replaces the audio helper in streamStatsHelpers, so only this one is released on
        // destroy.
        streamStatsHelpers = StreamStatsHelpers.create(playerRequest.requestBaseActivity(), isStreamOn -> {
            this.isVideoStreamOn = isStreamOn;
            bindLiveStat();
        });
        streamStatsHelpers.checkVideo(radio.getVideoUrl());
    }

    private void bindLiveStat() {

        // The label is set only while a radio is held, even if both checks have finished.
        if (radio == null) return;

        // Four outcomes: both live, audio only, video only, neither. Only the both-live case sets
        // the video button up again, and that setup still depends on the url and kind, not on the
        // live result.
        if (isAudioStreamOn && isVideoStreamOn) {
            binding.tvLiveInfo.setText("Live Now");
            setupVideoButton(radio.getVideoUrl(), radio.getKind().equals("tv"));
        } else if (isAudioStreamOn) {
            binding.tvLiveInfo.setText("Live Audio");
        } else if (isVideoStreamOn) {
            binding.tvLiveInfo.setText("Live Video");
        } else binding.tvLiveInfo.setText("Stream Off");


        // The label is animated and made visible each time a check chain completes.
        binding.tvLiveInfo.startAnimation(AnimationUtils.loadAnimation(binding.tvLiveInfo.getContext(), R.anim.radio_stat));
        binding.tvLiveInfo.setVisibility(View.VISIBLE);

    }
}
