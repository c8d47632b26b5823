/*
 * Hosts the playlist screen as a fragment and hands its real work to a presenter chosen by screen
 * orientation. onCreate reads display options from the arguments written by the newInstance
 * factories. It then builds a PlaylistLandscapePresenter or PlaylistPortraitPresenter with a
 * listener that exposes this fragment, its context and its arguments. View creation, update and
 * destruction are all forwarded to that presenter, so these forwards rely on onCreate having set
 * presenter first.
 */
package com.beldetia.radio.mobile.app.studioeast.playlist;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

public class PlaylistFragment extends BaseFragment {


    static final String TAG = "PlaylistFragment";
    /**
     * Argument keys. The id is read here for the open-page event, and the listener passes the
     * whole Bundle to the presenter.
     */
    static final String EXTRA_PLAYLIST_ID = "playlistId";
    static final String EXTRA_POSITION = "position";

    PlaylistBasePresenter presenter;

    /**
     * These defaults match the getBoolean defaults in onCreate, so a fragment created without
     * options behaves the same as one whose arguments omit them.
     */
    public boolean showMiniPlayer = true;
    public boolean isDrawerRequired = false;
    public boolean showBottomNavigation = false;
    public boolean showBtnBack = true;


    public PlaylistFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initOpenPage() { // Countly open page
        // Without arguments the open-page event is still recorded, with "-" as the playlist id.
        String playlistId;
        if (getArguments() != null) {
            playlistId = getArguments().getString(EXTRA_PLAYLIST_ID);
        } else {
            playlistId = "-";
        }
        this.openPage = new OpenPage("playlist", playlistId);
    }

    @Override
    protected boolean isUseLightStatusBar() {
        // Light status bar icons are used only when the saved theme equals the light theme
        // constant.
        return SettingUtil.getTheme(getContext()).equals(CustomProject.LIGHT_THEME);
    }

    @Override
    public void deleteSelected(int position) {

    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public boolean isToolbarRequired() {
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
    public void onDestroy() {
        // The presenter is told first, before the fragment runs its own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // These keys must match those written by the five-argument newInstance; missing keys
            // fall back to the field defaults.
            showBottomNavigation = getArguments().getBoolean("showBottomNavigation", false);
            isDrawerRequired = getArguments().getBoolean("isDrawerRequired", false);
            showMiniPlayer = getArguments().getBoolean("showMiniPlayer", true);
            showBtnBack = getArguments().getBoolean("showBtnBack", true);
        }

        // check orientation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Orientation is checked once per onCreate. showBtnBack must be read above because it
            // is passed to the presenter's constructor.
            presenter = new PlaylistLandscapePresenter(playlistFragmentListener, showBtnBack);
        } else {
            presenter = new PlaylistPortraitPresenter(playlistFragmentListener, showBtnBack);
        }

        presenter.onCreate(savedInstanceState);
    }


    /**
     * Lets a presenter reach the fragment, its context and its arguments.
     */
    public interface PlaylistFragmentListener {
        PlaylistFragment getPlaylistFragment();

        Context getContext();

        Bundle getArguments();
    }

    public void update() {
        presenter.update();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return presenter.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Field initializers run at construction, so this listener already exists when onCreate passes
     * it to the presenter, even though it is declared below that method.
     */
    PlaylistFragmentListener playlistFragmentListener = new PlaylistFragmentListener() {

        @Override
        public PlaylistFragment getPlaylistFragment() {
            return PlaylistFragment.this;
        }

        @Override
        public Context getContext() {
            // Delegates at call time, so presenters get null once the fragment is detached.
            return PlaylistFragment.this.getContext();
        }

        @Override
        public Bundle getArguments() {
            return PlaylistFragment.this.getArguments();
        }
    };


    /**
     * Sets only the playlist id; all display options take their defaults.
     */
    public static PlaylistFragment newInstance(String playlistId) {
        Bundle args = new Bundle();
        PlaylistFragment fragment = new PlaylistFragment();
        args.putString(EXTRA_PLAYLIST_ID, playlistId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the fragment with the given display options.
     */
    public static PlaylistFragment newInstance(String playlistId, boolean showBottomNavigation, boolean showMiniPlayer, boolean isDrawerRequired, boolean showBtnBack) {
        Bundle args = new Bundle();
        PlaylistFragment fragment = new PlaylistFragment();
        args.putString(EXTRA_PLAYLIST_ID, playlistId);
        args.putBoolean("showBottomNavigation", showBottomNavigation);
        args.putBoolean("showMiniPlayer", showMiniPlayer);
        args.putBoolean("isDrawerRequired", isDrawerRequired);
        args.putBoolean("showBtnBack", showBtnBack);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores a position next to the id under EXTRA_POSITION; display options take their defaults.
     */
    public static PlaylistFragment newInstance(String playlistId, int position) {
        Bundle args = new Bundle();
        PlaylistFragment fragment = new PlaylistFragment();
        args.putString(EXTRA_PLAYLIST_ID, playlistId);
        args.putInt(EXTRA_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getStatusBarColor() {
        // Falls back to black when detached, because resolving the color resource needs a context.
        if (getContext() == null) {
            return Color.BLACK;
        }
        return ContextCompat.getColor(getContext(), R.color.transparent);
    }
}
