/*
 * Shows one artist. The screen reads its id and display flags from the arguments, then hands
 * layout, loading and colours to a presenter chosen by the current orientation. Presenters call
 * back through the ArtistListener field to reach the child FragmentManager, the toolbar colour and
 * back navigation. When the orientation changes while the fragment is kept, the old presenter is
 * destroyed and a new one builds a fresh view in the same container. getData reloads the artist
 * and passes it to whichever presenter is current when the response arrives.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArtistService;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.presenter.BaseArtistFragmentPresenter;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.presenter.LandscapeArtistFragmentPresenter;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.presenter.OnePageArtistFragmentPresenter;

/**
 * Artist screen: its layout and loading are done by a presenter picked by orientation, which is
 * swapped when the orientation changes.
 */
public class ArtistFragment extends BaseFragment implements View.OnClickListener {

    public static final String EXTRA_ARTIST_ID = "artist_id";

    /**
     * The parent view from onCreateView, kept so that an orientation change can put the new
     * presenter's view in the same place.
     */
    private ViewGroup container;
    /**
     * Set in onCreate and replaced in onConfigurationChanged, so methods that call it without a
     * null check, such as the status bar getters, must not run before onCreate.
     */
    private BaseArtistFragmentPresenter presenter;
    /**
     * Stays empty when no id is given. Bundle.getString with a default also returns "" when null
     * was stored, as with newInstance(null).
     */
    private String artistId = "";

    /**
     * These flags come from the arguments; without the five-flag newInstance they keep the
     * defaults from readArguments, which are false, false, false and true.
     */
    public boolean showMiniPlayer = false;
    public boolean isDrawerRequired = false;
    public boolean showBottomNavigation = false;
    public boolean showBtnBack = true;

    private int textColor;
    private int textActiveColor;

    /**
     * Opened from a content: no bottom navigation, mini player or drawer, with a back button.
     */
    public static ArtistFragment newInstance(String artistId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ARTIST_ID, artistId);
        ArtistFragment fragment = new ArtistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opened as a page of the bottom navigation, with its display flags.
     */
    public static ArtistFragment newInstance(String artistId, boolean showBottomNavigation, boolean showMiniPlayer, boolean isDrawerRequired, boolean showBtnBack) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ARTIST_ID, artistId);
        args.putBoolean("showBottomNavigation", showBottomNavigation);
        args.putBoolean("showMiniPlayer", showMiniPlayer);
        args.putBoolean("isDrawerRequired", isDrawerRequired);
        args.putBoolean("showBtnBack", showBtnBack);
        ArtistFragment fragment = new ArtistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created with the fragment, before onCreate, because createPresenter passes it to each
     * presenter's constructor.
     */
    private final ArtistListener artistListener = new ArtistListener() {
        @Override
        public FragmentManager getFragmentManager() {
            return getChildFragmentManager();
        }

        @Override
        public ArtistFragment getFragment() {
            return ArtistFragment.this;
        }

        @Override
        public void setToolbarColor(int color) {
            // Stores the colour in the toolbarColor field inherited from BaseFragment; this
            // listener does not apply it itself.
            toolbarColor = color;
        }

        @Override
        public void back() {
            getBaseActivity().onBackPressed();
        }
    };

    /**
     * What the presenters reach this fragment through.
     */
    public interface ArtistListener {
        FragmentManager getFragmentManager();

        ArtistFragment getFragment();

        void setToolbarColor(int color);

        void back();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before createPresenter, which hands artistId and showBtnBack to the
        // presenter's constructor. In the other order, the presenter would get "" and true.
        readArguments();
        presenter = createPresenter(getResources().getConfiguration().orientation);
    }

    private void readArguments() {
        if (getArguments() != null) {
            artistId = getArguments().getString(EXTRA_ARTIST_ID, "");
            showBottomNavigation = getArguments().getBoolean("showBottomNavigation", false);
            isDrawerRequired = getArguments().getBoolean("isDrawerRequired", false);
            showMiniPlayer = getArguments().getBoolean("showMiniPlayer", false);
            showBtnBack = getArguments().getBoolean("showBtnBack", true);
        }
    }

    private BaseArtistFragmentPresenter createPresenter(int orientation) {
        // Only landscape gets its own layout; portrait and an undefined orientation both get the
        // one-page presenter.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return new LandscapeArtistFragmentPresenter(artistListener, getContext(), artistId, showBtnBack);
        }
        return new OnePageArtistFragmentPresenter(artistListener, getContext(), artistId, showBtnBack);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        return presenter.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Loads the artist again and shows it, e.g. after it was edited.
     */
    public void getData() {
        // Builds a new authorised ArtistService for each call instead of reusing the presenter's.
        // Only success is handled here, so a failed reload leaves the old artist on screen.
        ServiceGenerator.createServiceWithAuth(ArtistService.class, getContext())
                .getArtistProfile(artistId)
                .enqueue(new ResponseHelper<Artist>() {
                    @Override
                    public void onSuccess(Artist body) {
                        // Reads the presenter when the response arrives, so after a rotation the
                        // new presenter gets the data. setArtist ignores a null body.
                        if (presenter != null) presenter.setArtist(body);
                    }
                });
    }

    /**
     * The text colour over the header, chosen to be readable on the cover's colour.
     */
    public void setTextColor(int color) {
        textColor = color;
    }

    /**
     * The colour of selected tabs, taken from the cover.
     */
    public void setTextActiveColor(int color) {
        textActiveColor = color;
    }

    /**
     * Returns 0, which is transparent as a colour int, until a presenter has called setTextColor.
     */
    public int getTextColor() {
        return textColor;
    }

    public int getTextActiveColor() {
        return textActiveColor;
    }

    /**
     * The back button of the header.
     */
    @Override
    public void onClick(View v) {
        artistListener.back();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Destroys the old presenter before the new one is created, so the old one cannot keep
        // delivering into a view that is about to be removed.
        presenter.onDestroy();
        presenter = createPresenter(newConfig.orientation);
        // A null container means no view exists yet. The new presenter is kept and builds its view
        // later in onCreateView.
        if (container == null) return;
        // Clears every child of the container, then adds the new presenter's view directly,
        // without going through FragmentManager.
        container.removeAllViews();
        container.addView(presenter.onCreateView(getLayoutInflater(), container, getArguments()));
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getStatusBarColor() {
        return presenter.getStatusBarColor();
    }

    @Override
    protected boolean isUseLightStatusBar() {
        return presenter.useLightStatusBar();
    }

    @Override
    public boolean isToolbarRequired() {
        // The presenter's own layout draws the header and back button, so BaseFragment's toolbar
        // is turned off.
        return false;
    }

    @Override
    public boolean isShowMiniPlayer() {
        return showMiniPlayer;
    }

    @Override
    public boolean isDrawerRequired() {
        return isDrawerRequired;
    }

    @Override
    public boolean showBottomNavigation() {
        return showBottomNavigation;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_library_artist);
    }

    @Override
    protected void initOpenPage() {
        // Uses "-" when there are no arguments or no id. Bundle.getString also returns "-" when
        // null was stored, so the page event always has a non-null id, unlike artistId which
        // defaults to "".
        String id = "-";
        if (getArguments() != null) id = getArguments().getString(EXTRA_ARTIST_ID, "-");
        openPage = new OpenPage("artist", id);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }
}
