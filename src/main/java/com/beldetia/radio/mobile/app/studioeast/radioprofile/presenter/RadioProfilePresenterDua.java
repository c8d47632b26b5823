/*
 * Builds and fills a radio station's profile screen: the header, contact and social links, a shows
 * preview, hosts, contents, curation pages, an ad, and the play, follow, share, stay-tune and more
 * buttons. Either constructor creates the authenticated RadioService and the shows and curation
 * adapters, then starts the shows, hosts, contents and curation requests before any view exists.
 * onCreateView later inflates the layout once, binds every widget, attaches the adapters and asks
 * for radio data, favorite state and subscription state. Callbacks such as updateView and
 * onShowResponse, plus the Retrofit callbacks here, write into those widgets, so each must
 * tolerate running before or after the view is built. Pull-to-refresh clears all four adapters and
 * repeats every request.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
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

/**
 * Profile presenter that shares station state with BaseRadioProfilePresenter, including the view,
 * radio, radioId, isFavored, the host and content adapters and favoritesService, and adds its own
 * widgets and network calls.
 */
public class RadioProfilePresenterDua extends BaseRadioProfilePresenter {

    /**
     * Passed to ShowsAdapter as its second constructor argument; the shows list and its "more"
     * screen both read that adapter.
     */
    private static final int NB_SHOWS_PREVIEW = 5;

    private ImageView btnMore;
    private View btnMoreContents;
    private View btnMoreHosts;
    private View btnMoreShows;
    private View btnRundown;
    private Button btnStayTune;
    private View containerContent;
    private View containerHost;
    private View containerShows;
    private ImageView imageHeader;
    private ImageView imgFacebook;
    private ImageView imgIg;
    private ImageView imgPhone;
    private ImageView imgTwitter;
    private ImageView imgWeb;
    private ImageView imgYoutube;
    private View openFb;
    private View openIg;
    private View openTwitter;
    private View openWeb;
    private View openYoutube;
    private RecyclerView rvContent;
    private RecyclerView rvHost;
    private RecyclerView rvShows;
    private SwipeRefreshLayout swipeContainer;
    private TextView tvFacebook;
    private TextView tvInstagram;
    private TextView tvNoContentInfo;
    private TextView tvNoHostInfo;
    private TextView tvNoShowInfo;
    private TextView tvPhone;
    private TextView tvRadioName;
    private TextView tvTwitter;
    private TextView tvWebsite;
    private TextView tvYoutube;
    /**
     * Mirrors the last stay-tune state applied by switchTuneButton; the stay-tune click handler
     * reads it to choose between subscribe and unsubscribe.
     */
    private boolean isSubscribe = false;
    private AdView adView;
    private ImageView btnFollow;
    private ImageView btnPlay;
    private ImageView btnShare;
    private RadioService radioService;
    private ShowsAdapter showsAdapter;
    private CurationAdapter curationAdapter;
    /**
     * Source of the activity used as the context for the RecyclerView layout managers in
     * onCreateView.
     */
    private PlayerFragmentRequest playerRequest;

    public RadioProfilePresenterDua(PlayerFragmentRequest playerRequest,
                                    RadioProfileFragment.RadioProfileCallback radioProfileCallback,
                                    String radioId, boolean showBtnBack) {
        super(radioProfileCallback, radioId, showBtnBack);
        // Created with authentication from the base activity; getCuration uses it, so it must
        // exist before getCuration runs below.
        radioService = ServiceGenerator.createServiceWithAuth(RadioService.class,
                                            radioProfileCallback.getBaseActivity());

        // The adapters are built before the loads start, so responses that arrive before
        // onCreateView already have somewhere to go and show up once the adapters are attached.
        showsAdapter = new ShowsAdapter(radioProfileCallback.getBaseActivity(), NB_SHOWS_PREVIEW);
        curationAdapter = new CurationAdapter(radioProfileCallback.getBaseActivity());
        this.playerRequest = playerRequest;
        // The four loads start in the constructor rather than in onCreateView, so data can arrive
        // before the screen is inflated.
        getShows();
        getHost();
        getRadioContent();
        getCuration();
    }

    public RadioProfilePresenterDua(PlayerFragmentRequest playerRequest,
                                    RadioProfileFragment.RadioProfileCallback radioProfileCallback,
                                    List<PlayableModel> radios, int position,
                                    boolean showBtnBack) {
        // Uses the radio id of the item at position; position must be a valid index into radios or
        // get throws before anything else runs.
        super(radioProfileCallback, radios.get(position).getRadioId(),
                                        radios, position, showBtnBack);
        radioService = ServiceGenerator.createServiceWithAuth(RadioService.class,
                                            radioProfileCallback.getBaseActivity());

        showsAdapter = new ShowsAdapter(radioProfileCallback.getBaseActivity(), NB_SHOWS_PREVIEW);
        curationAdapter = new CurationAdapter(radioProfileCallback.getBaseActivity());
        this.playerRequest = playerRequest;
        // The same four loads as the single-radio constructor; only the super call differs, and it
        // records the list and position that showButtonPlay later uses.
        getShows();
        getHost();
        getRadioContent();
        getCuration();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the AdMob view after the base cleanup.
        adView.destroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The inflated view is cached in the base field, so a second call returns it unchanged and
        // the widgets are bound only once.
        if (view != null){ return view; }

        view = inflater.inflate(R.layout.fragment_radio_profile2, container, false);

        // The layout's root is the SwipeRefreshLayout itself, so the cast relies on
        // fragment_radio_profile2 having it as its root element.
        swipeContainer = (SwipeRefreshLayout) view;

        RecyclerView rvCuration = view.findViewById(R.id.rv_curation);
        rvCuration.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        rvCuration.setAdapter(curationAdapter);
        // Nested scrolling is turned off on the vertical lists so they scroll with the outer page
        // instead of on their own.
        rvCuration.setNestedScrollingEnabled(false);

        rvShows = view.findViewById(R.id.rv_shows);
        rvHost = view.findViewById(R.id.rv_host);
        rvContent = view.findViewById(R.id.rv_contents);

        rvShows.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        rvShows.setAdapter(showsAdapter);
        rvShows.setNestedScrollingEnabled(false);


        // Hosts scroll horizontally and keep nested scrolling, unlike the three vertical lists.
        rvHost.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
        // featuredHostAdapter and radioContentAdapter are inherited fields filled by the base's
        // getHost and getRadioContent.
        rvHost.setAdapter(featuredHostAdapter);

        rvContent.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        rvContent.setAdapter(radioContentAdapter);
        rvContent.setNestedScrollingEnabled(false);

        tvWebsite = view.findViewById(R.id.tv_website);
        tvPhone = view.findViewById(R.id.tv_phone);
        imageHeader = view.findViewById(R.id.img_cover_art);
        tvRadioName = view.findViewById(R.id.tv_radio_name);
        imgPhone = view.findViewById(R.id.imgPhone);
        imgWeb = view.findViewById(R.id.imgWeb);
        imgYoutube = view.findViewById(R.id.imgYoutube);
        imgIg = view.findViewById(R.id.imgIg);
        imgTwitter = view.findViewById(R.id.imgTwitter);
        imgFacebook = view.findViewById(R.id.imgFacebook);
        btnMore = view.findViewById(R.id.btnMore);
        btnPlay = view.findViewById(R.id.btn_play);
        btnShare = view.findViewById(R.id.btn_share);
        openWeb = view.findViewById(R.id.openWeb);
        openYoutube = view.findViewById(R.id.openYoutube);
        openIg = view.findViewById(R.id.openIg);
        openTwitter = view.findViewById(R.id.openTwitter);
        openFb = view.findViewById(R.id.openFb);


        containerShows = view.findViewById(R.id.containerShows);
        containerHost = view.findViewById(R.id.containerHost);
        containerContent = view.findViewById(R.id.containerContents);

        tvYoutube = view.findViewById(R.id.tv_youtube);
        tvFacebook = view.findViewById(R.id.tv_facebook);
        tvTwitter = view.findViewById(R.id.tv_twitter);
        tvInstagram = view.findViewById(R.id.tv_instagram);

        tvNoHostInfo = view.findViewById(R.id.tv_host_noinfo);
        tvNoShowInfo = view.findViewById(R.id.tv_shows_noinfo);
        tvNoContentInfo = view.findViewById(R.id.tv_content_noinfo);

        btnStayTune = view.findViewById(R.id.btnStayTune);
        btnRundown = view.findViewById(R.id.btn_show_rundown);

        btnMoreHosts = view.findViewById(R.id.btn_more_hosts);
        btnMoreShows = view.findViewById(R.id.btn_more_shows);
        btnMoreContents = view.findViewById(R.id.btn_more_contents);

        btnFollow = view.findViewById(R.id.btn_follow);
        btnShare = view.findViewById(R.id.btn_share);
        adView = view.findViewById(R.id.adView);


        // An ad is requested unless the app settings disable the radio-page unit; in that case the
        // AdView is removed from layout with GONE.
        if (!SettingUtil.getAppSettings().getFeatures().getDisableAdMobByUnit().isUnitRadioPage()) {
            AdmobHelper.getAds(adView);
        } else {
            adView.setVisibility(View.GONE);
        }

        // Once the widgets exist, the follow icon is drawn from the current isFavored, then fresh
        // favorite, radio and subscription states are requested to overwrite it.
        setBtnFavorite();
        checkFavorite();
        getRadioData();
        checkStayTune();

        // A pull gesture runs refresh; the spinner is stopped in updateView, so it keeps spinning
        // until radio data arrives.
        swipeContainer.setOnRefreshListener(this::refresh);

        return view;
    }

    @Override
    public void refresh() {
        // The adapters are emptied first so reloaded items replace the old ones instead of being
        // appended to them.
        showsAdapter.clearAll();
        featuredHostAdapter.clearAll();
        radioContentAdapter.clearAll();
        curationAdapter.clearAll();
        getCuration();
        getShows();
        getHost();
        getRadioContent();
        checkFavorite();
        getRadioData();
        checkStayTune();
    }

    @Override
    public void setBtnFavorite() {
        // This can be called before onCreateView binds btnFollow, so it does nothing until then.
        if (btnFollow == null) return;
        // A check mark shows a favored radio and a plus sign an unfavored one; the follow click
        // handler in updateView reads the same isFavored.
        if (isFavored) {
            btnFollow.setImageResource(R.drawable.ic_done_24dp);
        } else {
            btnFollow.setImageResource(R.drawable.ic_add_18dp);
        }
    }

    @Override
    public void updateView(Radio radioData, boolean isAllowed, ClassRoom classRoom, CheckMyRoom checkResponse) {
        // A null tvRadioName means the view is not built yet, so the data is dropped and nothing
        // is touched.
        if (radioData == null) return;
        if (tvRadioName == null) return;

        // Ends any pull-to-refresh spinner now that radio data has arrived.
        swipeContainer.setRefreshing(false);
        tvRadioName.setText(radioData.getName());

        // Each contact or social row is shown only when its enable flag is set and its value is
        // non-null, non-empty and not exactly one space. For example, " " hides the phone row,
        // while "  " (two spaces) still shows it.
        if (radioData.isPhoneLiveShowEnable() &&
                radioData.getPhoneLive() != null &&
                !radioData.getPhoneLive().isEmpty() &&
                !radioData.getPhoneLive().equals(" "))
        {
            tvPhone.setText(radioData.getPhoneLive());
            imgPhone.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
        } else {
            imgPhone.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
        }

        if (radioData.isWebsiteShowEnable() &&
                radioData.getWebsite() != null &&
                !radioData.getWebsite().isEmpty() &&
                !radioData.getWebsite().equals(" "))
        {
            tvWebsite.setText(radioData.getWebsite());
            tvWebsite.setVisibility(View.VISIBLE);
            imgWeb.setVisibility(View.VISIBLE);
            // A click handler is attached only when the row is shown; it opens the stored URL with
            // the radio name in the base activity. Facebook, YouTube, Twitter and Instagram below
            // open their separate URL getters, while their label shows the page name or id.
            openWeb.setOnClickListener(view -> {
                radioProfileCallback.getBaseActivity().openWeb(radioData.getWebsite(), radioData.getName());
            });
        } else {
            imgWeb.setVisibility(View.GONE);
            tvWebsite.setVisibility(View.GONE);
        }

        if (radioData.isFacebookShowEnable() &&
                radioData.getFacebookPageName() != null &&
                !radioData.getFacebookPageName().isEmpty() &&
                !radioData.getFacebookPageName().equals(" "))
        {
            tvFacebook.setText(radioData.getFacebookPageName());
            tvFacebook.setVisibility(View.VISIBLE);
            imgFacebook.setVisibility(View.VISIBLE);
            openFb.setOnClickListener(view -> {
                radioProfileCallback.getBaseActivity().openWeb(radioData.getFacebookPageUrl(), radioData.getName());
            });
        } else {
            tvFacebook.setVisibility(View.GONE);
            imgFacebook.setVisibility(View.GONE);
        }

        if (radioData.isYoutubeShowEnable() &&
                radioData.getYoutubeId() != null &&
                !radioData.getYoutubeId().isEmpty() &&
                !radioData.getYoutubeId().equals(" "))
        {
            tvYoutube.setText(radioData.getYoutubeId());
            tvYoutube.setVisibility(View.VISIBLE);
            imgYoutube.setVisibility(View.VISIBLE);
            openYoutube.setOnClickListener(view -> {
                radioProfileCallback.getBaseActivity().openWeb(radioData.getYoutubeUrl(), radioData.getName());
            });
        } else {
            tvYoutube.setVisibility(View.GONE);
            imgYoutube.setVisibility(View.GONE);
        }

        if (radioData.isTwitterShowEnable() &&
                radioData.getTwitterId() != null &&
                !radioData.getTwitterId().isEmpty() &&
                !radioData.getTwitterId().equals(" "))
        {
            tvTwitter.setText(radioData.getTwitterId());
            tvTwitter.setVisibility(View.VISIBLE);
            imgTwitter.setVisibility(View.VISIBLE);
            openTwitter.setOnClickListener(view -> {
                radioProfileCallback.getBaseActivity().openWeb(radioData.getTwitterUrl(), radioData.getName());
            });
        } else {
            tvTwitter.setVisibility(View.GONE);
            imgTwitter.setVisibility(View.GONE);
        }

        if (radioData.isInstagramShowEnable() &&
                radioData.getInstagramId() != null &&
                !radioData.getInstagramId().isEmpty() &&
                !radioData.getInstagramId().equals(" "))
        {
            tvInstagram.setText(radioData.getInstagramId());
            tvInstagram.setVisibility(View.VISIBLE);
            imgIg.setVisibility(View.VISIBLE);
            openIg.setOnClickListener(view -> {
                radioProfileCallback.getBaseActivity().openWeb(radioData.getInstagramUrl(), radioData.getName());
            });
        } else {
            tvInstagram.setVisibility(View.GONE);
            imgIg.setVisibility(View.GONE);
        }


        // handleHide and handlePlayable read the inherited radio field, not the radioData
        // argument.
        handleHide();

        String coverImageUrl = radioData.getCoverImageExtraLargeTransparent();

        // Loads the transparent extra-large cover into the header, with the radio's transparent
        // placeholder shown until it loads.
        PlaceholderUtil.into(imageHeader.getContext(), radioData.getPlaceholderTransparent(), coverImageUrl, imageHeader);

        handlePlayable();


        // Handlers are set on every updateView call and capture this call's radioData, so share
        // and rundown always use the latest data.
        btnShare.setOnClickListener(v -> Share(radioData));
        btnFollow.setOnClickListener(v -> {
            if (isFavored) {
                removeFromFavorite();
            } else {
                addToFavorite();
            }
        });

        btnStayTune.setOnClickListener(v -> {
            if (isSubscribe) {
                unSubscribe();
            } else {
                subscribe();
            }
        });

        // The more-shows screen receives the items currently held by showsAdapter and the section
        // title from radioData; the more-contents screen gets only radioId and loads its own
        // items.
        btnMoreShows.setOnClickListener(v -> goMoreInfo(RadioMoreInfoFragment.newMoreShowsInstance(showsAdapter.getAll(),
                                                                    radioData.getProgramSectionTitle())));

        btnMoreHosts.setOnClickListener(v -> goMoreInfo(RadioMoreInfoFragment.newMoreHostsInstance(featuredHostAdapter.getAll(),
                                                                    radioData.getDjSectionTitle())));

        btnMoreContents.setOnClickListener(v -> goMoreInfo(RadioMoreInfoFragment.newMoreContentsInstance(radioId,
                                                                    radioData.getPodcastSectionTitle())));

        btnMore.setOnClickListener(v -> {
            // Opens the action dialog with the radio wrapped by Parceler, shown on the base
            // activity's fragment manager under the tag "dialog".
            ActionDialog.newInstance(4,
                    Parcels.wrap(radioData))
                    .show(radioProfileCallback.getBaseActivity()
                            .getSupportFragmentManager(), "dialog");
        });

        // Rundown is an app-wide feature switch; when it is off the button is hidden, and when it
        // is on the click does nothing if the activity is gone.
        if (SettingUtil.getAppSettings().getFeatures().isEnableRundown()) {
            btnRundown.setOnClickListener(v -> {
                if (radioProfileCallback.getBaseActivity() == null) return;
                radioProfileCallback.getBaseActivity()
                        .startFragment(RundownFragment.newInstance(radioId, radioData.getName()));
            });
        } else {

            btnRundown.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides each of the contents, hosts and shows sections from the radio's hide flags.
     * It runs on every updateView, so a section hidden by disableHost, disableShow or
     * disableContent can become visible again here.
     */
    private void handleHide()
    {
        if (radio.isHidePodcast())
        {
            containerContent.setVisibility(View.GONE);
        } else {
            containerContent.setVisibility(View.VISIBLE);
        }

        if (radio.isHideDJ())
        {
            containerHost.setVisibility(View.GONE);
        } else {
            containerHost.setVisibility(View.VISIBLE);
        }

        if (radio.isHideProgram())
        {
            containerShows.setVisibility(View.GONE);
        } else {
            containerShows.setVisibility(View.VISIBLE);
        }
    }

    private void handlePlayable()
    {
        // Chooses the play controls from the radio's playable mode. "appOnly" shows them only when
        // the radio's apps id equals the logged-in app user id, and "svaraOnly" does the reverse.
        // "all" and any unrecognised value show them, and "off" leaves their visibility as it was.
        // For example, "svaraOnly" with a matching id hides all five buttons.
        switch (radio.getPlayable()) {
            case "appOnly":
                // The null checks on getApps and its id send a radio without an apps id to the
                // non-matching branch: hidden for "appOnly", shown for "svaraOnly".
                if (radio.getApps() != null && radio.getApps().getId() != null &&
                        radio.getApps().getId()
                                .equals(AuthenticationUtils.getLoggeInAppUserId(SvaraApplication.getAppContext())))
                {
                    showButtonPlay();
                } else {
                    hideButtonPlay();
                }
                break;
            case "svaraOnly":
                if (radio.getApps() != null && radio.getApps().getId() != null &&
                        radio.getApps().getId()
                                .equals(AuthenticationUtils.getLoggeInAppUserId(SvaraApplication.getAppContext())))
                {
                    hideButtonPlay();
                } else {
                    showButtonPlay();
                }
                break;
            case "off":
                break;
            case "all":
                showButtonPlay();
                break;
            default:
                showButtonPlay();
        }
    }

    private void showButtonPlay()
    {
        btnPlay.setVisibility(View.VISIBLE);

        // A radio opened from a list plays through the list and its position, so the player keeps
        // that list; otherwise only this radio is played.
        if (isRadioList) {
            btnPlay.setOnClickListener(view -> radioProfileCallback.getBaseActivity().Play(radios, position));
        } else {
            btnPlay.setOnClickListener(view -> radioProfileCallback.getBaseActivity().Play(radio));
        }

        // The follow, share, stay-tune and more buttons share the play button's visibility, and
        // hideButtonPlay hides all five together.
        btnFollow.setVisibility(View.VISIBLE);
        btnShare.setVisibility(View.VISIBLE);
        btnStayTune.setVisibility(View.VISIBLE);
        btnMore.setVisibility(View.VISIBLE);
    }

    private void hideButtonPlay()
    {
        btnPlay.setVisibility(View.GONE);
        btnFollow.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);
        btnStayTune.setVisibility(View.GONE);
        btnMore.setVisibility(View.GONE);
    }

    @Override
    public void onShowResponse(List<Show> shows) {
        // Guards against a shows response arriving when the adapter is not set.
        if (showsAdapter == null) return;
        showsAdapter.add(shows);
    }

    @Override
    public void disableHost() {
        // Hides the host list, its empty-state text and the whole host section together, so no
        // heading or placeholder is left behind.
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

    /**
     * Only a successful response flips the button; HTTP errors and failures leave the state
     * unchanged.
     */
    private void unSubscribe(){
        // The second argument is passed as false to the service's unsubscribe call.
        favoritesService.unsubscribe(radioId,false).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) return;
                switchTuneButton(false);
            }
            @Override
            public void onFailure(Call<Void> call, Throwable t) {}
        });
    }

    /**
     * Like unSubscribe, only a successful response switches the button to the subscribed look;
     * errors and failures are ignored.
     */
    private void subscribe(){
        favoritesService.subscribe(radioId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) return;
                switchTuneButton(true);
            }
            @Override
            public void onFailure(Call<Void> call, Throwable t) {}
        });
    }

    private void switchTuneButton(boolean toSubscribe){
        // Skips the update when the activity is gone, since the theme color lookup below needs it.
        if (radioProfileCallback.getBaseActivity() == null) return;
        // Subscribed uses a filled primary background with white text; unsubscribed uses a
        // bordered background with the theme's colorText1 and a different caption string.
        if (toSubscribe) {
            btnStayTune.setBackgroundResource(R.drawable.button_fill_rounded_primary);
            btnStayTune.setTextColor(Color.WHITE);
            btnStayTune.setText(R.string.stay_tuned_caps);
        } else {
            btnStayTune.setBackgroundResource(R.drawable.button_border_rounded_primary);
            btnStayTune.setTextColor(ThemeHelper.getColorAttr(radioProfileCallback.getBaseActivity(), R.attr.colorText1));
            btnStayTune.setText(R.string.stay_tune_caps);
        }
        // The flag is set only after the button is restyled, and never when the activity was null,
        // so it follows what was last drawn.
        this.isSubscribe = toSubscribe;
    }

    private void checkStayTune() {
        favoritesService.isRadioFavored(radioId).enqueue(new Callback<RadioFavorite>() {
            @Override
            public void onResponse(Call<RadioFavorite> call, Response<RadioFavorite> response) {
                // A null body is treated as not subscribed, as is a network failure; Retrofit
                // returns a null body for unsuccessful responses, so HTTP errors also show the
                // unsubscribed state.
                if(response.body() != null){
                    switchTuneButton(response.body().isSubscribed());
                } else {
                    switchTuneButton(false);
                }
            }
            @Override
            public void onFailure(Call<RadioFavorite> call, Throwable t) {
                switchTuneButton(false);
            }
        });
    }

    private void getCuration() {
        // Requests the curation pages for this radio with the curation option from
        // AuthenticationUtils for the current activity.
        radioService.getCurationPages(radioId, AuthenticationUtils
                        .getCurationOption(radioProfileCallback.getBaseActivity()))
                .enqueue(new Callback<List<CurationPagesMetadata>>() {
                    @Override
                    public void onResponse(Call<List<CurationPagesMetadata>> call, Response<List<CurationPagesMetadata>> response) {
                        // Only successful responses are added; failures are ignored, so after a
                        // refresh cleared the adapter the curation list stays empty.
                        if (response.isSuccessful()) {
                            curationAdapter.add(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<CurationPagesMetadata>> call, Throwable t) {

                    }
                });
    }
}
