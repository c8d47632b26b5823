/*
 * Presents one radio station's profile page. It shows a horizontal row of shows, a horizontal row
 * of hosts, a vertical list of content, contact details, and play, "more" and rundown buttons.
 * Both constructors build the shows adapter and start the shows, hosts and content fetches before
 * any view exists. onCreateView inflates and binds the layout once, then checks the favorite and
 * loads radio data. The overridden callbacks fill or hide the bound views, and pull-to-refresh
 * calls refresh, which clears all three adapters and repeats every fetch.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.CheckMyRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.classRoom.ClassRoom;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Show;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.ShowsSquareAdapter;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.moreinfo.RadioMoreInfoFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.rundown.RundownFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.util.List;

public class RadioProfilePresenterSatu extends BaseRadioProfilePresenter {

    /**
     * Passed as the second argument to each ShowsSquareAdapter this presenter builds.
     */
    private static final int NB_SHOWS_PREVIEW = 5;
    private View btnMoreContents, btnMoreShows, btnMoreHosts;
    private ImageView btnPlay;
    private View hostContainer, showContainer, contentContainer, btnRundown;
    private boolean isFavored = false;
    private PlayerFragmentRequest playerRequest;
    private ShowsSquareAdapter showsSquareAdapter;
    private TextView tvFrequency, tvAddress, tvRadioName, tvWebsite, tvWebsiteTitle,
            tvFacebook, tvFacebookTitle,
            tvInstagram, tvInstagramTitle,
            tvTwitter, tvTwitterTitle,
            tvYoutube, tvYoutubeTitle,
            tvPhone, tvPhoneTitle;
    private ImageView imageHeader;
    private SwipeRefreshLayout swipeContainer;

    /**
     * Single-radio variant, where play starts only this station. The adapter is assigned before
     * getShows runs, so a shows response can always reach onShowResponse even though no view has
     * been inflated yet.
     */
    public RadioProfilePresenterSatu(PlayerFragmentRequest playerRequest, RadioProfileFragment.RadioProfileCallback callback, String radioId, boolean showBtnBack) {
        super(callback, radioId, showBtnBack);
        showsSquareAdapter = new ShowsSquareAdapter(callback.getBaseActivity(), NB_SHOWS_PREVIEW);
        this.playerRequest = playerRequest;
        getShows();
        getHost();
        getRadioContent();
    }

    /**
     * List variant: the radio id comes from radios.get(position), so position must be a valid
     * index into radios or the call throws before the base constructor runs. The base keeps the
     * list and position for the play button.
     */
    public RadioProfilePresenterSatu(PlayerFragmentRequest playerRequest, RadioProfileFragment.RadioProfileCallback callback, List<PlayableModel> radios, int position, boolean showBtnBack) {
        super(callback, radios.get(position).getRadioId(), radios, position, showBtnBack);
        showsSquareAdapter = new ShowsSquareAdapter(callback.getBaseActivity(), NB_SHOWS_PREVIEW);
        this.playerRequest = playerRequest;
        getShows();
        getHost();
        getRadioContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The inflated view is cached, so a second call returns it without rebinding views or
        // fetching data again; later reloads go only through refresh.
        if (view != null)
            return view;
        view = inflater.inflate(R.layout.fragment_radio_profile_mari, container, false);

        RecyclerView rvShows = view.findViewById(R.id.rv_shows);
        RecyclerView rvHost = view.findViewById(R.id.rv_host);
        RecyclerView rvContents = view.findViewById(R.id.rv_contents);

        // Shows and hosts scroll sideways, contents vertically. Nested scrolling is turned off for
        // shows and contents, while the hosts row keeps its default.
        rvShows.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvShows.setAdapter(showsSquareAdapter);
        rvShows.setNestedScrollingEnabled(false);

        rvHost.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvHost.setAdapter(featuredHostAdapter);
        rvContents.setLayoutManager(new LinearLayoutManager(playerRequest.requestBaseActivity()));
        rvContents.setAdapter(radioContentAdapter);
        rvContents.setNestedScrollingEnabled(false);

        tvFrequency = view.findViewById(R.id.tv_frequency);
        tvAddress = view.findViewById(R.id.tv_address);

        tvWebsite = view.findViewById(R.id.tv_website);
        tvWebsiteTitle = view.findViewById(R.id.tv_website_title);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvPhoneTitle = view.findViewById(R.id.tv_phone_title);
        imageHeader = view.findViewById(R.id.img_cover_art);
        tvRadioName = view.findViewById(R.id.tv_radio_name);
        tvYoutube = view.findViewById(R.id.tv_youtube);
        tvYoutubeTitle = view.findViewById(R.id.tv_youtube_title);
        tvFacebook = view.findViewById(R.id.tv_facebook);
        tvFacebookTitle = view.findViewById(R.id.tv_facebook_title);
        tvTwitter = view.findViewById(R.id.tv_twitter);
        tvTwitterTitle = view.findViewById(R.id.tv_twitter_title);
        tvInstagram = view.findViewById(R.id.tv_instagram);
        tvInstagramTitle = view.findViewById(R.id.tv_instagram_title);

        btnMoreHosts = view.findViewById(R.id.btn_more_hosts);
        btnMoreShows = view.findViewById(R.id.btn_more_shows);
        btnMoreContents = view.findViewById(R.id.btn_more_contents);

        hostContainer = view.findViewById(R.id.hostContainer);
        showContainer = view.findViewById(R.id.showContainer);
        contentContainer = view.findViewById(R.id.contentContainer);
        btnRundown = view.findViewById(R.id.btn_show_rundown);

        // Casts the layout root itself, so the root of fragment_radio_profile_mari must be a
        // SwipeRefreshLayout or this throws ClassCastException.
        swipeContainer = (SwipeRefreshLayout) view;
        btnPlay = view.findViewById(R.id.btn_play);

        swipeContainer.setOnRefreshListener(this::refresh);

        // setBtnFavorite is empty in this class, so only checkFavorite and getRadioData do work
        // here. They run after every view is bound because updateView returns early while
        // tvRadioName is still null.
        setBtnFavorite();
        checkFavorite();
        getRadioData();
        return view;
    }

    @Override
    public void refresh() {
        // Adapters are cleared first because onShowResponse appends with add, so without clearing,
        // refetched items would be added after the old ones.
        showsSquareAdapter.clearAll();
        featuredHostAdapter.clearAll();
        radioContentAdapter.clearAll();
        checkFavorite();
        getRadioData();
        getShows();
        getHost();
        getRadioContent();
    }

    @Override
    public void updateView(Radio radio, boolean canAccess, ClassRoom classRoom, CheckMyRoom checkMyRoom) {
        // Returns when no radio arrived or the views are not bound yet. In that case the refresh
        // indicator is left as it was and no buttons get listeners.
        if (radio == null || tvRadioName == null) {
            return;
        }
        swipeContainer.setRefreshing(false);
        tvRadioName.setText(radio.getName());
        // For example, a frequency of 101.5 and a band of "FM" give "101.5 FM".
        String frequency = radio.getFrequency() + " " + radio.getBand();
        tvFrequency.setText(frequency);
        // Each contact row follows the same rule: its title and value appear together only when
        // the enable flag is true and the text is non-null, non-empty and not exactly one space.
        // Two spaces still pass and are shown; otherwise both views are set to GONE.
        if (radio.isPhoneLiveShowEnable() && radio.getPhoneLive() != null && !radio.getPhoneLive().isEmpty() && !radio.getPhoneLive().equals(" ")) {
            tvPhone.setText(radio.getPhoneLive());
            tvPhoneTitle.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
        } else {
            tvPhoneTitle.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
        }

        if (radio.isWebsiteShowEnable() && radio.getWebsite() != null && !radio.getWebsite().isEmpty() && !radio.getWebsite().equals(" ")) {
            tvWebsite.setText(radio.getWebsite());
            tvWebsite.setVisibility(View.VISIBLE);
            tvWebsiteTitle.setVisibility(View.VISIBLE);
        } else {
            tvWebsiteTitle.setVisibility(View.GONE);
            tvWebsite.setVisibility(View.GONE);
        }

        if (radio.isFacebookShowEnable() && radio.getFacebookPageName() != null && !radio.getFacebookPageName().isEmpty() && !radio.getFacebookPageName().equals(" ")) {
            tvFacebook.setText(radio.getFacebookPageName());
            tvFacebook.setVisibility(View.VISIBLE);
            tvFacebookTitle.setVisibility(View.VISIBLE);
        } else {
            tvFacebook.setVisibility(View.GONE);
            tvFacebookTitle.setVisibility(View.GONE);
        }

        if (radio.isYoutubeShowEnable() && radio.getYoutubeId() != null && !radio.getYoutubeId().isEmpty() && !radio.getYoutubeId().equals(" ")) {
            tvYoutube.setText(radio.getYoutubeId());
            tvYoutube.setVisibility(View.VISIBLE);
            tvYoutubeTitle.setVisibility(View.VISIBLE);
        } else {
            tvYoutube.setVisibility(View.GONE);
            tvYoutubeTitle.setVisibility(View.GONE);
        }

        if (radio.isTwitterShowEnable() && radio.getTwitterId() != null && !radio.getTwitterId().isEmpty() && !radio.getTwitterId().equals(" ")) {
            tvTwitter.setText(radio.getTwitterId());
            tvTwitter.setVisibility(View.VISIBLE);
            tvTwitterTitle.setVisibility(View.VISIBLE);
        } else {
            tvTwitter.setVisibility(View.GONE);
            tvTwitterTitle.setVisibility(View.GONE);
        }

        if (radio.isInstagramShowEnable() && radio.getInstagramId() != null && !radio.getInstagramId().isEmpty() && !radio.getInstagramId().equals(" ")) {
            tvInstagram.setText(radio.getInstagramId());
            tvInstagram.setVisibility(View.VISIBLE);
            tvInstagramTitle.setVisibility(View.VISIBLE);
        } else {
            tvInstagram.setVisibility(View.GONE);
            tvInstagramTitle.setVisibility(View.GONE);
        }

        // Loads the transparent extra-large cover into the header, with the radio's transparent
        // placeholder passed alongside.
        String coverImage = radio.getCoverImageExtraLargeTransparent();
        PlaceholderUtil.into(imageHeader.getContext(), radio.getPlaceholderTransparent(), coverImage, imageHeader);

        tvAddress.setText(radio.getAddress());

        // In list mode the whole list and position are handed to Play; otherwise only this radio
        // is. Listeners are replaced on every updateView, so they always capture the latest radio.
        if (isRadioList) {
            btnPlay.setOnClickListener(view -> radioProfileCallback.getBaseActivity().Play(radios, position));
        } else {
            btnPlay.setOnClickListener(v -> radioProfileCallback.getBaseActivity().Play(radio));
        }
        // getAll runs at click time, so the next screen receives whatever shows or hosts the
        // adapters hold then. The contents screen gets only radioId and the section title.
        btnMoreShows.setOnClickListener(view -> goMoreInfo(RadioMoreInfoFragment.newMoreShowsInstance(showsSquareAdapter.getAll(), radio.getProgramSectionTitle())));
        btnMoreHosts.setOnClickListener(view -> goMoreInfo(RadioMoreInfoFragment.newMoreHostsInstance(featuredHostAdapter.getAll(), radio.getDjSectionTitle())));
        btnMoreContents.setOnClickListener(view -> goMoreInfo(RadioMoreInfoFragment.newMoreContentsInstance(radioId, radio.getPodcastSectionTitle())));

        // The button is only ever hidden here, never set VISIBLE, so when the feature is on its
        // visibility is whatever the layout gives it.
        if (!SettingUtil.getAppSettings().getFeatures().isEnableRundown()) {
            btnRundown.setVisibility(View.GONE);
        } else {
            btnRundown.setOnClickListener(view -> {
                // Checked at click time, because the base activity may be gone by the time the
                // button is pressed.
                if (radioProfileCallback.getBaseActivity() == null) {
                    return;
                }
                radioProfileCallback.getBaseActivity().startFragment(RundownFragment.newInstance(radioId, radio.getName()));
            });
        }
    }

    @Override
    public void onShowResponse(List<Show> showsData) {
        // Responses append, so repeated responses without a refresh add duplicate rows.
        if (showsSquareAdapter == null) {
            return;
        }
        showsSquareAdapter.add(showsData);
    }

    @Override
    public void disableHost() {
        // Hides the whole hosts section. It uses hostContainer, which is bound only in
        // onCreateView, so calling this first throws NullPointerException; disableShow and
        // disableContent have the same precondition for their containers.
        hostContainer.setVisibility(View.GONE);
    }

    @Override
    public void disableShow() {
        showContainer.setVisibility(View.GONE);
    }

    @Override
    public void disableContent() {
        contentContainer.setVisibility(View.GONE);
    }

    /**
     * Does nothing for this layout, so no favorite button is configured.
     */
    @Override
    public void setBtnFavorite() {
    }
}
