/*
 * Shows one library category for an account. The id and type are restored from the arguments in
 * onCreate, and initPresenter then picks the presenter, plus the adapter for most types. The
 * presenter builds the whole view and receives playlist create and update callbacks. onResume
 * refreshes the playlist adapter for signed-in users. The type also gives the alias used for page
 * tracking in initOpenPage.
 */
package com.beldetia.radio.mobile.app.studioeast.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.BaseLibraryAdapter;
import com.beldetia.radio.mobile.app.studioeast.interfaces.TargetFragmentCreatePlaylist;
import com.beldetia.radio.mobile.app.studioeast.library.LibraryFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.FavoritesAlbumAdapter;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.FavoritesArtistAdapter;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.FavoritesMusicAdapter;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.FavoritesPlaylistAdapter;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.FavoritesSeriesAdapter;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.FavoritesVideoAdapter;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.LibraryItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.PrivateDocAdapter;
import com.beldetia.radio.mobile.app.studioeast.library.presenter.BaseLibraryDetailPresenter;
import com.beldetia.radio.mobile.app.studioeast.library.presenter.LibraryDetailPresenter;
import com.beldetia.radio.mobile.app.studioeast.library.presenter.LibraryPodcastTabLayout;
import com.beldetia.radio.mobile.app.studioeast.library.presenter.LibraryRadioDetailPresenter;

/**
 * Shows one library category chosen by a LibraryItemAdapter type, TYPE_PLAYLIST to
 * TYPE_PRIVATE_DOC; the same type picks the adapter, the presenter and the page alias.
 */
public class LibraryDetailFragment extends BaseFragment implements TargetFragmentCreatePlaylist {

    /**
     * Passed unchanged to whichever presenter initPresenter builds.
     */
    String accountId;
    /**
     * One of the LibraryItemAdapter TYPE_ constants; it drives initPresenter, getAliasType and the
     * refresh in onResume.
     */
    int type;

    /**
     * The same instance is handed to the presenter, and onResume calls refresh on it directly.
     */
    BaseLibraryAdapter libraryAdapter;

    /**
     * Owns the view; onCreateView and both playlist callbacks use it without a null check, so the
     * type must be one initPresenter handles.
     */
    private BaseLibraryDetailPresenter libraryDetailPresenter;

    /**
     * The id and type are also kept in the arguments, so they survive if the system
     * recreates the fragment.
     */
    public static LibraryDetailFragment newInstance(String id, int type) {
        LibraryDetailFragment fragment = new LibraryDetailFragment();
        fragment.accountId = id;
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("accountId", id);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The current field values are the defaults. A fragment made by newInstance keeps what
            // it was given, while a recreated one, whose fields start as null and 0, takes them
            // from the bundle.
            accountId = args.getString("accountId", accountId);
            type = args.getInt("type", type);
        }
        // Has to run after the arguments are read, because the switch uses type and accountId, and
        // before onCreateView, which needs the presenter.
        initPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter inflates and returns the entire layout; the fragment adds nothing of its
        // own.
        return libraryDetailPresenter.onCreateView(inflater, container, savedInstanceState);
    }

    private void initPresenter() {
        // TYPE_RADIO and TYPE_PODCAST use their own presenters and build no adapter, so
        // libraryAdapter stays null for them; any other type leaves the presenter null as well.
        switch (type) {
            case LibraryItemAdapter.TYPE_PLAYLIST:
                libraryAdapter = new FavoritesPlaylistAdapter(getBaseActivity());
                // Every type but TYPE_RADIO and TYPE_PODCAST shares one presenter class and
                // differs only in the adapter it passes in.
                libraryDetailPresenter = new LibraryDetailPresenter(accountId, type, libraryAdapter, libraryFragmentListener);
                break;
            case LibraryItemAdapter.TYPE_MUSIC:
                libraryAdapter = new FavoritesMusicAdapter(getBaseActivity());
                libraryDetailPresenter = new LibraryDetailPresenter(accountId, type, libraryAdapter, libraryFragmentListener);
                break;
            case LibraryItemAdapter.TYPE_ARTIST:
                libraryAdapter = new FavoritesArtistAdapter(getBaseActivity());
                libraryDetailPresenter = new LibraryDetailPresenter(accountId, type, libraryAdapter, libraryFragmentListener);
                break;
            case LibraryItemAdapter.TYPE_ALBUM:
                libraryAdapter = new FavoritesAlbumAdapter(getBaseActivity());
                libraryDetailPresenter = new LibraryDetailPresenter(accountId, type, libraryAdapter, libraryFragmentListener);
                break;
            case LibraryItemAdapter.TYPE_RADIO:
                libraryDetailPresenter = new LibraryRadioDetailPresenter(accountId, libraryFragmentListener);
                break;
            case LibraryItemAdapter.TYPE_PODCAST:
                // The only presenter given getChildFragmentManager(), so any fragments it adds
                // through it are nested inside this fragment.
                libraryDetailPresenter = new LibraryPodcastTabLayout(accountId, type, libraryFragmentListener, getChildFragmentManager());
                break;
            case LibraryItemAdapter.TYPE_SERIES:
                libraryAdapter = new FavoritesSeriesAdapter(getBaseActivity());
                libraryDetailPresenter = new LibraryDetailPresenter(accountId, type, libraryAdapter, libraryFragmentListener);
                break;
            case LibraryItemAdapter.TYPE_VIDEO:
                libraryAdapter = new FavoritesVideoAdapter(getBaseActivity());
                libraryDetailPresenter = new LibraryDetailPresenter(accountId, type, libraryAdapter, libraryFragmentListener);
                break;
            case LibraryItemAdapter.TYPE_PRIVATE_DOC:
                libraryAdapter = new PrivateDocAdapter(getBaseActivity());
                libraryDetailPresenter = new LibraryDetailPresenter(accountId, type, libraryAdapter, libraryFragmentListener);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initOpenPage() {
        // The alias is used for both the name and the label. For example, TYPE_MUSIC gives new
        // OpenPage("library detail", "music", "music").
        String title = getAliasType();
        openPage = new OpenPage("library detail", title, title);
    }

    private String getAliasType() {
        // Keep these cases in step with initPresenter and with the types LibraryItemFragment
        // sends.
        switch (type) {
            case LibraryItemAdapter.TYPE_PLAYLIST:
                return "playlist";
            case LibraryItemAdapter.TYPE_MUSIC:
                return "music";
            case LibraryItemAdapter.TYPE_ARTIST:
                return "artist";
            case LibraryItemAdapter.TYPE_ALBUM:
                return "album";
            case LibraryItemAdapter.TYPE_RADIO:
                return "radio";
            case LibraryItemAdapter.TYPE_PODCAST:
                return "podcast";
            case LibraryItemAdapter.TYPE_SERIES:
                return "series";
            case LibraryItemAdapter.TYPE_VIDEO:
                return "video";
            case LibraryItemAdapter.TYPE_PRIVATE_DOC:
                return "private doc";
            default:
                // An unknown type is still tracked, under "-".
                return "-";
        }
    }

    @Override
    public void deleteSelected(int position) {

    }

    /**
     * A field initializer runs at construction, so this listener is already set when onCreate
     * passes it to a presenter. Here it only supplies the host activity, and its onSelect does
     * nothing.
     */
    LibraryFragmentListener libraryFragmentListener = new LibraryFragmentListener() {
        @Override
        public BaseActivity getBaseActivity() {
            return LibraryDetailFragment.this.getBaseActivity();
        }

        @Override
        public void onSelect(int index) {

        }
    };

    @Override
    public void onPlaylistCreated(Playlist playlist) {
        // New playlists are added through the presenter, which owns the list shown.
        libraryDetailPresenter.addItem(playlist);
    }

    @Override
    public void onPlaylistUpdate(Playlist playlist) {
        // Updated playlists also go through the presenter so it can replace the matching item.
        libraryDetailPresenter.updateItem(playlist);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guests skip the refresh. For TYPE_PLAYLIST, initPresenter always builds a
        // FavoritesPlaylistAdapter, so libraryAdapter is set whenever refresh is reached.
        if (!AuthenticationUtils.isGuest(getBaseActivity()))
            if (type == LibraryItemAdapter.TYPE_PLAYLIST)
                libraryAdapter.refresh();
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

}
