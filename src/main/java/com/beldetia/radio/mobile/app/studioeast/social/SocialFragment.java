/*
 * Shows a social feed in a RecyclerView with pull-to-refresh, an empty-state panel, a guest
 * sign-up overlay and an expandable floating action button that opens content-creation screens.
 * The factory methods write settings both into fields and into the arguments Bundle, and onCreate
 * reads them back and picks the adapter for the mode. onCreateView inflates and wires the layout
 * once and binds the adapter to the list. The adapter reports loads through
 * socialFragmentListener.onDataLoaded, which stops the spinner and switches between list and empty
 * panel. toggleFab shows or hides the satellite buttons according to isFabOpen, and onResume
 * reloads once for a signed-in user.
 */
package com.beldetia.radio.mobile.app.studioeast.social;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.article.FragmentCreateArticle;
import com.beldetia.radio.mobile.app.studioeast.document.FragmentCreateDocument;
import com.beldetia.radio.mobile.app.studioeast.playlist.NewPlaylistFragment;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesCreateFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.social.adapter.SocialAdapter;
import com.beldetia.radio.mobile.app.studioeast.upload.UploadFragment;
import com.beldetia.radio.mobile.app.studioeast.video.NewVideoFragment;

/**
 * Plugs into BaseFragment through the overridden hooks below: toolbar logo, title, OpenPage
 * tracking, drawer and bottom navigation.
 */
public class SocialFragment extends BaseFragment {

    /**
     * Short form with an empty userId, no FAB and no toolbar icon; for example newInstance("Feed",
     * SocialAdapter.MODE_FEED) builds the general feed, because onCreate ignores userId in
     * MODE_FEED.
     */
    public static SocialFragment newInstance(String title, int mode) {
        return newInstance("", false, title, mode,false);
    }
    /**
     * MODE_TIMELINE shows one user's feed, titled "Social", with no FAB and no toolbar icon.
     */
    public static SocialFragment newInstance(String userId) {
        return newInstance(userId, false, "Social", SocialAdapter.MODE_TIMELINE,false);
    }

    /**
     * Settings are written into fields and also kept in an arguments Bundle, so they are restored
     * when the fragment is re-created.
     */
    public static SocialFragment newInstance(String userId, boolean showFAB, String title, int mode, boolean canShowToolbarIcon) {
        SocialFragment socialFragment = new SocialFragment();
        socialFragment.userId = userId;
        socialFragment.mode = mode;
        socialFragment.showFAB = showFAB;
        socialFragment.title = title;
        socialFragment.canShowToolbarIcon = canShowToolbarIcon;
        // These keys must match the ones onCreate reads; renaming one side only would lose that
        // setting when the fragment is re-created.
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putInt("mode", mode);
        args.putBoolean("showFAB", showFAB);
        args.putString("title", title);
        args.putBoolean("canShowToolbarIcon", canShowToolbarIcon);
        socialFragment.setArguments(args);
        return socialFragment;
    }

    /**
     * Stays false unless the five-argument factory was called with canShowToolbarIcon true.
     */
    @Override
    public boolean showToolbarLogo(){
        return canShowToolbarIcon;
    }

    View guestContainer;
    View btnSignUp;
    private View view;
    RecyclerView rvSocial;
    SocialAdapter socialAdapter;
    FloatingActionButton fab;
    View fabSeries;
    View fabPodcast;
    View fabVideo;
    View fabDocument;
    View fabArticle;
    View fabPlaylist;
    View viewNoContent;
    TextView tvEmptyTop;
    TextView tvEmptyBot;
    ImageView imgEmpty;
    SwipeRefreshLayout refreshLayout;
    String userId;
    /**
     * True while the satellite buttons are expanded; toggleFab flips it and onCreateView resets it
     * to false because the buttons start hidden.
     */
    private boolean isFabOpen = false;
    /**
     * These defaults apply only when there are no arguments, since onCreate overwrites every one
     * of these fields from the Bundle otherwise.
     */
    int mode = SocialAdapter.MODE_FEED;
    boolean showFAB = true;
    boolean canShowToolbarIcon = false;
    String title = "Social";
    /**
     * 4 means the one-time reload in onResume has not run yet; it is set to 1 after the first run.
     */
    private int modeLogin = 4;


    /**
     * Public so the fragment manager can re-create it; use the factory methods to set its fields.
     */
    public SocialFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment re-created through the empty constructor has lost the fields set by the
        // factory, so they are restored from the arguments here.
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString("userId");
            mode = args.getInt("mode");
            showFAB = args.getBoolean("showFAB");
            title = args.getString("title");
            canShowToolbarIcon = args.getBoolean("canShowToolbarIcon");
        }
        // Only MODE_FEED and MODE_TIMELINE create an adapter. MODE_FEED builds the general feed
        // without a user id, and MODE_TIMELINE scopes the feed to userId. Any other mode leaves
        // socialAdapter null.
        switch (mode) {
            case SocialAdapter.MODE_FEED:
                // socialFragmentListener is a field initializer, so it already exists when the
                // adapter receives it here.
                socialAdapter = new SocialAdapter(getContext(), socialFragmentListener);
                break;
            case SocialAdapter.MODE_TIMELINE:
                socialAdapter = new SocialAdapter(getContext(), socialFragmentListener, userId);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Reuse the already inflated layout
        if (view != null) return view;
        // Each view reference is kept in a field because toggleFab, guestMode, onResume and the
        // listener use them after this method returns.
        view = inflater.inflate(R.layout.fragment_social, container, false);
        rvSocial = (RecyclerView) view.findViewById(R.id.rv_content);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fabSeries = view.findViewById(R.id.fabSeries);
        fabPlaylist = view.findViewById(R.id.fabPlaylist);
        fabPodcast = view.findViewById(R.id.fabPodcast);
        fabVideo = view.findViewById(R.id.fabVideo);
        fabDocument = view.findViewById(R.id.fabDocument);
        fabArticle = view.findViewById(R.id.fabArticle);

        viewNoContent = view.findViewById(R.id.view_no_content);

        tvEmptyTop = (TextView) view.findViewById(R.id.text_empty_top);
        tvEmptyBot = (TextView) view.findViewById(R.id.text_empty);
        imgEmpty = (ImageView) view.findViewById(R.id.img_empty);

        // Satellite buttons start invisible and unclickable so they take no taps until toggleFab
        // opens them. The document button is GONE when the app contents have no documents, so it
        // takes up no space at all.
        viewNoContent.setVisibility(View.GONE);
        fabSeries.setVisibility(View.INVISIBLE);
        fabPlaylist.setVisibility(View.INVISIBLE);
        fabPodcast.setVisibility(View.INVISIBLE);
        fabVideo.setVisibility(View.INVISIBLE);
        fabArticle.setVisibility(View.INVISIBLE);
        if (!AuthenticationUtils.getAppContents().isDocument()){
            fabDocument.setVisibility(View.GONE);
        }
        else {
            fabDocument.setVisibility(View.INVISIBLE);
        }
        fabSeries.setClickable(false);
        fabPlaylist.setClickable(false);
        fabPodcast.setClickable(false);
        fabVideo.setClickable(false);
        fabDocument.setClickable(false);
        fabArticle.setClickable(false);
        isFabOpen = false;

        // The adapter is bound before its count is checked. With no items the spinner is shown as
        // a load in progress until onDataLoaded turns it off; with items already loaded it stays
        // off.
        socialAdapter.bindRecyclerView(getContext(), rvSocial);
        if (socialAdapter.getItemCount() < 1) {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(true);
        } else {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
        }
        // A swipe reloads through the adapter; the spinner is cleared later by onDataLoaded, not
        // here.
        refreshLayout.setOnRefreshListener(() -> socialAdapter.refresh(rvSocial));
        // When showFAB is false the FAB is hidden and no click listeners are attached to it or its
        // satellites.
        if (showFAB) {
            setupFAB();
        } else {
            fab.hide();
        }

        guestContainer = view.findViewById(R.id.guestContainer);
        btnSignUp = view.findViewById(R.id.btnSignUp);

        // The guest overlay is only used for MODE_FEED. A user-scoped feed (MODE_TIMELINE) stays
        // visible to guests.
        if (AuthenticationUtils.isGuest(getBaseActivity()) && mode == SocialAdapter.MODE_FEED){
            guestMode();
        }

        return view;
    }

    /**
     * Shows the sign-up overlay and hides the FAB even if showFAB is true. The button closes the
     * drawer before opening login. onResume later hides the overlay and shows the FAB again once
     * the user is no longer a guest.
     */
    private void guestMode() {
        guestContainer.setVisibility(View.VISIBLE);
        fab.hide();
        btnSignUp.setOnClickListener(view -> {
            getBaseActivity().closeDrawer();
            AuthenticationUtils.goLogin(getBaseActivity());
        });
    }

    /**
     * Each satellite click first collapses the menu through toggleFab, then posts the navigation
     * on the clicked view 400 ms later, so the close animation has time to play before the new
     * screen opens.
     */
    private void setupFAB(){
        fab.setOnClickListener(view -> toggleFab());
        fabSeries.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(() -> getBaseActivity().startFragment(SeriesCreateFragment.newInstance()), 400L);

        });
        fabPodcast.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(() -> getBaseActivity().startFragment(UploadFragment.newInstance()), 400L);

        });

        fabPlaylist.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(() -> getBaseActivity().startFragment(NewPlaylistFragment.newInstance()), 400L);

        });

        fabVideo.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(() -> getBaseActivity().startFragment(new NewVideoFragment()), 400L);

        });

        fabDocument.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(() -> getBaseActivity().startFragment(new FragmentCreateDocument()), 400L);

        });

        fabArticle.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(() -> getBaseActivity().startFragment(new FragmentCreateArticle()), 400L);

        });
    }

    @Override
    protected void initOpenPage() {
        // Only the general feed (MODE_FEED) records an OpenPage event. MODE_TIMELINE leaves
        // openPage as it was.
        if (mode == SocialAdapter.MODE_FEED) {
            openPage = new OpenPage("social");
        }
    }

    /**
     * Returns the title taken from the arguments, for example "Social" when the userId factory was
     * used.
     */
    @Override
    public String getFragmentTitle(Context context) {
        return title;
    }

    /**
     * Closes the menu when isFabOpen is true and opens it otherwise, and the main button rotates
     * each way. Which satellites take part depends first on isAllowUserToCreateContent and then on
     * the per-feature flags.
     */
    private void toggleFab() {
        if (isFabOpen) {
            fab.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_backward));
            // With general content creation allowed, the five main satellites change together. The
            // document button joins only when the app contents include documents, matching the
            // GONE choice made in onCreateView.
            if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent()) {
                fabSeries.setClickable(false);
                fabPlaylist.setClickable(false);
                fabPodcast.setClickable(false);
                fabVideo.setClickable(false);
                fabArticle.setClickable(false);

                fab.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_backward));
                fabVideo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close));
                fabSeries.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_2));
                fabPlaylist.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_4));
                fabPodcast.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_5));
                fabArticle.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_3));

                if (AuthenticationUtils.getAppContents().isDocument()) {
                    fabDocument.setClickable(false);
                    fabDocument.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_6));
                }
            }
            else {
                // Here each satellite is checked on its own. Playlist, series and podcast follow
                // the feature settings, while article, video and private documents follow
                // AuthenticationUtils with the application context. A disallowed button is set
                // GONE on both close and open, so it stays out of the layout whichever way the
                // menu moves.
                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePlaylist()) {
                    fabPlaylist.setClickable(false);
                    fabPlaylist.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_4));
                } else {
                    fabPlaylist.setVisibility(View.GONE);
                }

                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateSeries()) {
                    fabSeries.setClickable(false);
                    fabSeries.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_2));
                } else {
                    fabSeries.setVisibility(View.GONE);
                }

                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePodcast()) {
                    fabPodcast.setClickable(false);
                    fabPodcast.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_5));
                }
                else {
                    fabPodcast.setVisibility(View.GONE);
                }

                if (AuthenticationUtils.isEnableArticle(SvaraApplication.getAppContext())){
                    fabArticle.setClickable(false);
                    fabArticle.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_3));
                }else{
                    fabArticle.setVisibility(View.GONE);
                }

                if (AuthenticationUtils.isEnableVideo(SvaraApplication.getAppContext())){
                    fabVideo.setClickable(false);
                    fabVideo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close));
                }else{
                    fabVideo.setVisibility(View.GONE);
                }

                if (AuthenticationUtils.isEnablePrivateDoc(SvaraApplication.getAppContext())){
                    fabDocument.setClickable(false);
                    fabDocument.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_6));
                }else{
                    fabDocument.setVisibility(View.GONE);
                }
            }
            // The flag is flipped only after every animation has started, so the next tap takes
            // the opening branch.
            isFabOpen = false;
        } else {
            // Opening mirrors closing: the same buttons become clickable and play the matching
            // fab_open animations instead of fab_close ones.
            fab.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_forward));
            if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent()) {
                fabSeries.setClickable(true);
                fabPlaylist.setClickable(true);
                fabPodcast.setClickable(true);
                fabVideo.setClickable(true);
                fabArticle.setClickable(true);

                fab.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_backward));
                fabVideo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_5));
                fabSeries.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_4));
                fabPlaylist.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_2));
                fabPodcast.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open));
                fabArticle.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_3));

                if (AuthenticationUtils.getAppContents().isDocument()) {
                    fabDocument.setClickable(true);
                    fabDocument.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open));
                }
            }
            else {
                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePlaylist()) {
                    fabPlaylist.setClickable(true);
                    fabPlaylist.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_2));
                } else {
                    fabPlaylist.setVisibility(View.GONE);
                }

                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateSeries()) {
                    fabSeries.setClickable(true);
                    fabSeries.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_4));
                } else {
                    fabSeries.setVisibility(View.GONE);
                }

                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePodcast()) {
                    fabPodcast.setClickable(true);
                    fabPodcast.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open));
                }
                else {
                    fabPodcast.setVisibility(View.GONE);
                }

                if (AuthenticationUtils.isEnableArticle(SvaraApplication.getAppContext())){
                    fabArticle.setClickable(true);
                    fabArticle.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_3));
                }else{
                    fabArticle.setVisibility(View.GONE);
                }

                if (AuthenticationUtils.isEnableVideo(SvaraApplication.getAppContext())){
                    fabVideo.setClickable(true);
                    fabVideo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_5));
                }else{
                    fabVideo.setVisibility(View.GONE);
                }

                if (AuthenticationUtils.isEnablePrivateDoc(SvaraApplication.getAppContext())){
                    fabDocument.setClickable(true);
                    fabDocument.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open));
                }else{
                    fabDocument.setVisibility(View.GONE);
                }
            }
            isFabOpen = true;
        }
    }

    /**
     * Called only from onDataLoaded. With zero items, the list is hidden, the empty image is
     * loaded through Glide, only the top text is shown with inter_empty_timeline, and the panel
     * appears. Otherwise the panel is hidden and the list shown. A null adapter leaves everything
     * untouched.
     */
    private void checkDataIsEmpty() {
        if (socialAdapter == null) return;
        if (socialAdapter.getItemCount() <= 0) {
            Glide.with(imgEmpty).load(R.drawable.ic_empty_profile_content).into(imgEmpty);
            rvSocial.setVisibility(View.GONE);
            tvEmptyTop.setVisibility(View.VISIBLE);
            tvEmptyBot.setVisibility(View.GONE);
            tvEmptyTop.setText(R.string.inter_empty_timeline);
            viewNoContent.setVisibility(View.VISIBLE);
        } else {
            viewNoContent.setVisibility(View.GONE);
            rvSocial.setVisibility(View.VISIBLE);

        }
    }


    /**
     * The adapter calls onDataLoaded when a load finishes. It uses refreshLayout and the
     * empty-state views, so it expects onCreateView to have assigned them first.
     */
    SocialFragmentListener socialFragmentListener = new SocialFragmentListener() {
        @Override
        public void onDataLoaded() {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
            checkDataIsEmpty();
        }


        @Override
        public BaseActivity getBaseActivity() {
            // Gives the adapter access to the hosting activity without holding a reference to the
            // fragment type itself.
            return SocialFragment.this.getBaseActivity();
        }

    };

    /**
     * The contract the adapter uses to report finished loads and to reach the activity.
     */
    public interface SocialFragmentListener {
        void onDataLoaded();

        BaseActivity getBaseActivity();

    }



    /**
     * Adds nothing beyond the superclass; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Guests return early, so the overlay and hidden FAB set by guestMode stay in place.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (AuthenticationUtils.isGuest(getBaseActivity())) return;

        // First resume after logging in: reload content and drop the guest view
        if (modeLogin == 4){
            modeLogin = 1;

            // Reloads the list and hides the overlay. As in onCreateView, the spinner shows only
            // when the adapter has no items yet.
            socialAdapter.refresh(rvSocial);
            guestContainer.setVisibility(View.GONE);

            if (socialAdapter.getItemCount() < 1) {
                refreshLayout.setEnabled(true);
                refreshLayout.setRefreshing(true);
            } else {
                refreshLayout.setEnabled(true);
                refreshLayout.setRefreshing(false);
            }


            // fab.show undoes the hide done by guestMode, and setupFAB attaches the click
            // listeners that guest mode never set.
            if (showFAB) {
                fab.show();
                setupFAB();
            } else {
                fab.hide();
            }


        }

    }

    /**
     * This screen always asks for the navigation drawer and the bottom navigation bar.
     */
    @Override
    public boolean isDrawerRequired() {
        return true;
    }

    @Override
    public boolean showBottomNavigation() {
        return true;
    }
}
