/*
 * Fragment that shows an album and hands its layout and data work to a presenter chosen by screen
 * orientation: LandscapeAlbumPresenter in landscape, PotraitAlbumPresenter otherwise. The flags
 * for bottom navigation, drawer, mini player and back button come from the arguments set by
 * newInstance. onCreate reads them before building the presenter, because the presenter takes
 * showBtnBack. The presenter reaches back through the AlbumFragmentListener field for the context,
 * the fragment, back navigation and the toolbar colour. When onConfigurationChanged is delivered,
 * the old presenter is destroyed and the new presenter's view replaces the old one inside the
 * saved container.
 */
package com.beldetia.radio.mobile.app.studioeast.album;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.album.presenter.BaseAlbumPresenter;
import com.beldetia.radio.mobile.app.studioeast.album.presenter.LandscapeAlbumPresenter;
import com.beldetia.radio.mobile.app.studioeast.album.presenter.PotraitAlbumPresenter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

public class AlbumFragment extends BaseFragment {
    /**
     * Bundle key for the album id; initOpenPage also reads it to label the opened page.
     */
    public static final String EXTRA_ALBUM_ID = "album_id";

    /**
     * Parent received in onCreateView, kept so onConfigurationChanged can swap views in it; null
     * until onCreateView runs, or if it was given no parent.
     */
    ViewGroup container;
    BaseAlbumPresenter presenter;

    /**
     * Defaults used when there are no arguments; otherwise onCreate overwrites them from the
     * arguments.
     */
    public boolean showMiniPlayer = false;
    public boolean isDrawerRequired = false;

    public boolean showBottomNavigation = false;
    public boolean showBtnBack = true;


    @Override
    public int getStatusBarColor() {

        // getContext is null while the fragment is detached, so a fixed black is returned instead
        // of resolving the colour resource.
        if (getContext() == null){
            return Color.BLACK;
        }
        return ContextCompat.getColor(getContext(), R.color.transparent);
    }

    @Override
    protected void initOpenPage() {
        // Starts as "-" so a fragment without arguments still gets an id; if the arguments lack
        // the key, getString returns null.
        String id = "-";
        if(getArguments()!=null){
            id = getArguments().getString(EXTRA_ALBUM_ID);
        }
        openPage = new OpenPage("album", id);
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
        return context.getString(R.string.fragment_album_title);
    }

    @Override
    public boolean isToolbarRequired() {
        return false;
    }

    @Override
    protected boolean isUseLightStatusBar() {
        // True only when the saved theme name equals CustomProject.LIGHT_THEME.
        return SettingUtil.getTheme(getContext()).equals(CustomProject.LIGHT_THEME);
    }


    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int id) {

    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class teardown; it was assigned in onCreate,
        // which runs before onDestroy.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments()!=null){
            showBottomNavigation = getArguments().getBoolean("showBottomNavigation",false);
            isDrawerRequired = getArguments().getBoolean("isDrawerRequired", false);
            showMiniPlayer = getArguments().getBoolean("showMiniPlayer", false);
            showBtnBack = getArguments().getBoolean("showBtnBack", true);
        }

        // Orientation is read once at creation; later rotations are handled by
        // onConfigurationChanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            presenter = new LandscapeAlbumPresenter(albumFragmentListener, showBtnBack);
        } else {
            presenter = new PotraitAlbumPresenter(albumFragmentListener, showBtnBack);
        }
        // Receives the saved state here, whereas onConfigurationChanged passes the arguments
        // bundle instead.
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        return presenter.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Calls whichever presenter is current, so after a rotation it reaches the replacement.
     */
    public void getData(){
        presenter.getData();
    }

    /**
     * Stores only the album id, so onCreate keeps its defaults: no bottom navigation, drawer or
     * mini player, and the back button shown.
     */
    public static AlbumFragment newInstance(String albumId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ALBUM_ID, albumId);
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * These keys must match the ones onCreate and onConfigurationChanged read, or the flags
     * silently fall back to their defaults.
     */
    public static AlbumFragment newInstance(String albumId, boolean showBottomNavigation,  boolean showMiniPlayer,  boolean isDrawerRequired, boolean showBtnBack) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ALBUM_ID, albumId);

        args.putBoolean("showBottomNavigation", showBottomNavigation);

        args.putBoolean("showMiniPlayer", showMiniPlayer);
        args.putBoolean("isDrawerRequired", isDrawerRequired);
        args.putBoolean("showBtnBack", showBtnBack);

        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Field initialisers run at construction, so this listener exists before onCreate passes it to
     * a presenter. back delegates to the host activity's back handling, and setToolbarColor writes
     * the inherited toolbarColor.
     */
    private AlbumFragmentListener albumFragmentListener = new AlbumFragmentListener() {
        @Override
        public Context getContext() {
            return AlbumFragment.this.getContext();
        }

        @Override
        public AlbumFragment getFragment() {
            return AlbumFragment.this;
        }


        @Override
        public void back() {
            getBaseActivity().onBackPressed();
        }

        @Override
        public void setToolbarColor(int color) {
            toolbarColor = color;
        }
    };

    public interface AlbumFragmentListener {
        Context getContext();

        AlbumFragment getFragment();


        void back();

        void setToolbarColor(int color);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The flags are read again so the new presenter gets the same showBtnBack as the first
        // one.
        if(getArguments()!=null){
            showBottomNavigation = getArguments().getBoolean("showBottomNavigation",false);
            isDrawerRequired = getArguments().getBoolean("isDrawerRequired", false);
            showMiniPlayer = getArguments().getBoolean("showMiniPlayer", false);
            showBtnBack = getArguments().getBoolean("showBtnBack", true);
        }
        // The old presenter is torn down before its replacement is built.
        presenter.onDestroy();

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            presenter = new LandscapeAlbumPresenter(albumFragmentListener, showBtnBack);
        } else {
            presenter = new PotraitAlbumPresenter(albumFragmentListener, showBtnBack);
        }
        // The arguments bundle goes in where onCreate passed savedInstanceState, so the new
        // presenter sees the album id but no saved state.
        presenter.onCreate(getArguments());

        // With no stored container, the presenter is still replaced but no view is attached.
        if (container == null) {
            return;
        }

        // The old view is cleared so the container holds only the new presenter's view.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        View view = presenter.onCreateView(getLayoutInflater(), container, getArguments());

        container.addView(view);

    }
}
