/*
 * Gives the app's screens a shared base that lays out the toolbar, mini player and empty state,
 * tracks the current BaseFragment and passes the media session on to the screens. onCreate builds
 * a MediaBrowserCompat, onStart connects it and onStop disconnects it. On each connection a
 * MediaControllerCompat is attached, and its callback sends metadata, playback state and custom
 * events to this activity and to every entry in svaraPlayerListener. Playback requests go through
 * withPlayer, which holds one request in pendingPlay until the player singleton exists. Offline
 * copies go through a lazily built RealmInstance, and albums and playlists need a network fetch
 * first.
 */
package com.beldetia.radio.mobile.app.studioeast;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.Spannable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraMediaPlayer;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraMediaService;
import com.beldetia.radio.mobile.app.studioeast.Player.Video.VideoPlayerContent;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.PlayerFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.SvaraPlayerListener;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmInstance;
import com.beldetia.radio.mobile.app.studioeast.WebView.WebviewFragment;
import com.beldetia.radio.mobile.app.studioeast.album.AlbumFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistsContentsResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.VideoModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AlbumService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.VideoService;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.databinding.EmptyStateWithButtonBinding;
import com.beldetia.radio.mobile.app.studioeast.databinding.LayoutMiniPlayerBinding;
import com.beldetia.radio.mobile.app.studioeast.databinding.LayoutToolbarBinding;
import com.beldetia.radio.mobile.app.studioeast.document.DownloadDocument;
import com.beldetia.radio.mobile.app.studioeast.document.FragmentDocument;
import com.beldetia.radio.mobile.app.studioeast.helper.ExceptionHandler;
import com.beldetia.radio.mobile.app.studioeast.main.PrepareActivity;
import com.beldetia.radio.mobile.app.studioeast.music.MusicFragment;
import com.beldetia.radio.mobile.app.studioeast.playlist.PlaylistFragment;
import com.beldetia.radio.mobile.app.studioeast.podcast.PodcastFragment;
import com.beldetia.radio.mobile.app.studioeast.podcastRadio.PodcastRadioFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.search.fragment.SearchHistoryFragment;
import com.beldetia.radio.mobile.app.studioeast.services.DownloadService;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.setting.localization.LanguageHelper;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of the app's screens. It keeps the fragment back stack in the main_frame container and
 * shows around the current BaseFragment what that fragment asks for: the toolbar (in
 * parentToolbar), the drawer, the bottom tabs, the mini player (in parentMiniPlayer) and the empty
 * state (in parentEmpty). It connects to SvaraMediaService through a MediaBrowserCompat, passes the
 * session's callbacks and events on to itself and to the registered SvaraPlayerListeners, and
 * starts playback, offline copies and document downloads for the screens.
 */
public abstract class BaseActivity extends AppCompatActivity implements PlayerFragmentRequest, SvaraPlayerListener {

    /**
     * True until the first connection to the player in this process; the saved queue is
     * restored then.
     */
    protected static boolean isFirstAppOpen = true;

    /**
     * Built once in onCreate and kept across start/stop cycles; connect and disconnect are paired
     * in onStart and onStop.
     */
    protected MediaBrowserCompat mediaBrowser;
    /**
     * Filled from SvaraMediaPlayer.getInstance in onConnected, or by the first withPlayer call
     * that finds it; while it is null, play requests wait in pendingPlay.
     */
    protected SvaraMediaPlayer svaraMediaPlayer;
    /**
     * The screen last passed to setFragment, null until then; every place in this class that reads
     * it checks for null first.
     */
    protected BaseFragment fragment;
    /**
     * Never written in this class, only read; while true, startFragment hides the player first and
     * back closes it before anything else.
     */
    protected boolean isPlayerShowing = false;
    /**
     * Extra listeners that get session updates after this activity; each dispatch loops over a
     * copy, so a listener can add or remove itself during a callback without a
     * ConcurrentModificationException.
     */
    protected final List<SvaraPlayerListener> svaraPlayerListener = new ArrayList<>();

    /**
     * Non-null only when the layout given to setContentView has a parentToolbar; the toolbar
     * methods return early otherwise.
     */
    protected LayoutToolbarBinding toolbarBinding;
    /**
     * The toolbar background as inflated, kept so syncToolbar can put it back for a screen with no
     * toolbarColor.
     */
    private Drawable toolbarBackground;
    /**
     * Null when the layout has no parentEmpty, and then showEmptyStateWithButton does nothing.
     */
    private EmptyStateWithButtonBinding emptyStateBinding;
    /**
     * Unread count for the badge; setNotifyCount keeps it at zero or more.
     */
    private int notifyCount = 0;
    /**
     * Created on first use by getRealmInstance and then shared by every offline call of this
     * activity.
     */
    private RealmInstance realmInstance;
    /**
     * A play request made before the player service is connected; it runs on connection.
     */
    private Runnable pendingPlay;

    // region player screens (the mini player activity implements these)
    public abstract void showPlayer();

    /**
     * playRadioWithMessage calls this with PlayerFragment.SHOW_TYPE_CHAT and an empty link.
     */
    public abstract void showPlayer(int showType, String link);

    public abstract void showVideoPlayer(VideoModel video, boolean fullScreen);

    public abstract void showVideoPlayerPIP();

    public abstract void closeVideoPlayerPIP();

    public abstract void releaseVideoContent();

    public abstract void resetMarginPIP();

    public abstract void addMarginPIP(int margin);

    public abstract void hidePlayer();

    public abstract void forceHidePlayer();

    public abstract void releaseMiniPlayer();

    public abstract VideoPlayerContent getVideoPlayerContent();

    public abstract void requestPlay(int position);

    public abstract void checkIsFavorite();

    /**
     * Called once per process, on the first connection, right after the saved queue is restored
     * and before autoPlay.
     */
    protected abstract void showHideMiniPlayerFirstOpen();

    /**
     * Runs only on the first connection in the process, after showHideMiniPlayerFirstOpen.
     */
    protected abstract void autoPlay();
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and language are set before super.onCreate so that every view inflated
        // afterwards picks them up.
        if (CustomProject.DARK_THEME.equals(SettingUtil.getTheme(this))) setTheme(R.style.AppTheme_Dark);
        LanguageHelper.changeLanguage(this);
        super.onCreate(savedInstanceState);
        // A crash opens the crash report screen, which sends the report and restarts the app.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        // This only builds the browser; the connection starts in onStart and its result arrives in
        // connectionCallback.
        mediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, SvaraMediaService.class),
                connectionCallback, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // connect throws IllegalStateException when a connection is already under way, so that
        // case is caught and ignored below.
        if (!mediaBrowser.isConnected()) {
            try {
                mediaBrowser.connect();
            } catch (IllegalStateException e) {
                // already connecting
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The callback is removed before the disconnect so no session updates reach a stopped
        // activity; onConnected registers it again on the next start.
        MediaControllerCompat controller = getMediaControllerCompat();
        if (controller != null) controller.unregisterCallback(controllerCallback);
        mediaBrowser.disconnect();
    }

    /**
     * Fills the containers that the layout offers: the toolbar, the mini player and the empty
     * state.
     */
    @Override
    public void setContentView(int layoutResID) {
        // Every container is optional: a layout without one of these ids gets no toolbar, mini
        // player or empty state, and the methods tied to it do nothing.
        super.setContentView(layoutResID);
        ViewGroup parentToolbar = findViewById(R.id.parentToolbar);
        if (parentToolbar != null) {
            toolbarBinding = LayoutToolbarBinding.inflate(getLayoutInflater(), parentToolbar, true);
            toolbarBackground = toolbarBinding.toolbar.getBackground();
            // The action bar's own title is turned off, so setTitle writes into tvTitle instead.
            setSupportActionBar(toolbarBinding.toolbar);
            if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbarBinding.btnDrawer.setOnClickListener(v -> openDrawer());
            toolbarBinding.btnSearch.setOnClickListener(v -> startFragment(new SearchHistoryFragment()));
            toolbarBinding.btnProfile.setOnClickListener(v -> {
                // Guests are sent to login; a signed-in user opens their own profile by id.
                if (AuthenticationUtils.isGuest(this)) AuthenticationUtils.goLogin(this);
                else startFragment(UserProfileFragment.newInstance(AuthenticationUtils.getLoggeInUserId(this)));
            });
        }
        ViewGroup parentMiniPlayer = findViewById(R.id.parentMiniPlayer);
        // The binding is not kept; the views stay in parentMiniPlayer, whose visibility
        // syncFragmentState sets.
        if (parentMiniPlayer != null) LayoutMiniPlayerBinding.inflate(getLayoutInflater(), parentMiniPlayer, true);
        ViewGroup parentEmpty = findViewById(R.id.parentEmpty);
        if (parentEmpty != null) {
            emptyStateBinding = EmptyStateWithButtonBinding.inflate(getLayoutInflater(), parentEmpty, true);
            // Hidden until showEmptyStateWithButton is called.
            parentEmpty.setVisibility(View.GONE);
        }
    }

    // region media browser
    private final MediaBrowserCompat.ConnectionCallback connectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            // A new controller is built for each connection because the session token comes from
            // this connection. Setting it on the activity is what lets getMediaControllerCompat
            // find it later.
            MediaControllerCompat controller = new MediaControllerCompat(BaseActivity.this, mediaBrowser.getSessionToken());
            MediaControllerCompat.setMediaController(BaseActivity.this, controller);
            controller.registerCallback(controllerCallback);
            svaraMediaPlayer = SvaraMediaPlayer.getInstance();
            // Without the player singleton, this returns early: the first-open work and
            // pendingPlay both wait for a later connection.
            if (svaraMediaPlayer == null) return;
            // isFirstAppOpen is static, so this runs once per process, not once per activity. The
            // flag is cleared only after the restore, the mini player choice and autoPlay.
            if (isFirstAppOpen) {
                svaraMediaPlayer.restoreSavedState();
                showHideMiniPlayerFirstOpen();
                autoPlay();
                isFirstAppOpen = false;
            }
            // Controller callbacks report only changes, so the current metadata and state are
            // pushed once to bring this activity up to date; the registered listeners are not
            // called here.
            if (controller.getMetadata() != null) onMetadataChange(controller.getMetadata());
            if (controller.getPlaybackState() != null) onPlaybackStateChange(controller.getPlaybackState());
            // The field is cleared before the request runs, so the same request can never be run
            // again on a later connection.
            if (pendingPlay != null) {
                Runnable play = pendingPlay;
                pendingPlay = null;
                play.run();
            }
        }
    };

    /**
     * Metadata and state go to this activity first, then to the listeners in the order they were
     * registered.
     */
    private final MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            onMetadataChange(metadata);
            for (SvaraPlayerListener listener : new ArrayList<>(svaraPlayerListener)) listener.onMetadataChange(metadata);
            // Only metadata changes reach the current screen's onPlayerChange, and only after the
            // listeners; playback state changes do not.
            if (fragment != null) fragment.onPlayerChange();
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            // A null state is dropped before anyone sees it, while metadata is passed on even when
            // null.
            if (state == null) return;
            onPlaybackStateChange(state);
            for (SvaraPlayerListener listener : new ArrayList<>(svaraPlayerListener)) listener.onPlaybackStateChange(state);
        }

        @Override
        public void onSessionEvent(String event, Bundle extras) {
            // Events go to a copy of the list with this activity put in front, so it handles each
            // event before any listener.
            List<SvaraPlayerListener> listeners = new ArrayList<>(svaraPlayerListener);
            listeners.add(0, BaseActivity.this);
            // Events not listed below are ignored.
            switch (event) {
                case SvaraMediaService.ACTION_PROGRESS:
                    // Progress and duration come as longs under these keys; a missing key reads as
                    // 0.
                    for (SvaraPlayerListener listener : listeners) listener.onProgress(extras.getLong("progress"));
                    break;
                case SvaraMediaService.ACTION_DURATION:
                    for (SvaraPlayerListener listener : listeners) listener.onDurationChange(extras.getLong("duration"));
                    break;
                case SvaraMediaService.ACTION_QUEUE_CHANGE:
                    // The queue is not in the extras; getQueue is called again for each listener.
                    for (SvaraPlayerListener listener : listeners) listener.onQueueChange(getQueue());
                    break;
                case SvaraMediaService.ACTION_ICY_METADATA:
                    // useDefault counts as true when missing, so the metadata title is used; only
                    // an explicit false takes the title from the extras. Example:
                    // {useDefault=false, title="X"} gives "X", while empty extras give the
                    // metadata title, or "" when there is none.
                    String title = extras.getBoolean("useDefault", true) ? getMetadataTitle() : extras.getString("title");
                    for (SvaraPlayerListener listener : listeners) listener.onTitleChange(title);
                    break;
                case SvaraMediaService.ACTION_ADS_METADATA:
                    // The ad's title and banner stand in for the item's while an ad plays; both
                    // come back null when it ends.
                    String adsTitle = extras.getString("title");
                    for (SvaraPlayerListener listener : listeners) {
                        listener.onTitleChange(adsTitle != null ? adsTitle : getMetadataTitle());
                        // A missing banner is sent as an empty string, never null.
                        listener.onCoverChange(extras.getString("banner", ""));
                    }
                    break;
                case SvaraMediaService.ACTION_INFO:
                    // A null message is dropped by showSnackBar.
                    showSnackBar(extras.getString("message"));
                    break;
                case SvaraMediaService.ACTION_SHOW_PLAYER:
                    showPlayer();
                    break;
            }
        }
    };

    /**
     * Never returns null: with no controller, no metadata or no title it gives "", so
     * onTitleChange always gets a string.
     */
    private String getMetadataTitle() {
        MediaControllerCompat controller = getMediaControllerCompat();
        if (controller == null || controller.getMetadata() == null) return "";
        String title = controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE);
        return title == null ? "" : title;
    }

    public MediaControllerCompat getMediaControllerCompat() {
        // Null until onConnected has set a controller on this activity.
        return MediaControllerCompat.getMediaController(this);
    }

    /**
     * Runs the request now when the player service is up, else as soon as it connects.
     */
    protected void withPlayer(Runnable request) {
        // The singleton is looked up again here, so a request made after the player exists but
        // before this activity connects still runs at once.
        if (svaraMediaPlayer == null) svaraMediaPlayer = SvaraMediaPlayer.getInstance();
        // Only one request is held: a second call while waiting replaces the first, which then
        // never runs.
        if (svaraMediaPlayer != null) request.run();
        else pendingPlay = request;
    }
    // endregion

    // region playback
    public void Play(PlayableModel playable) {
        withPlayer(() -> {
            svaraMediaPlayer.play(playable);
            // The player opens after each new play unless the current screen turns it off through
            // showPlayerOnNewPlay; with no screen set it always opens.
            if (fragment == null || fragment.showPlayerOnNewPlay()) showPlayer();
        });
    }

    public void Play(List<? extends PlayableModel> playables, int position) {
        // The list is copied now, so later changes by the caller do not reach a request that is
        // still waiting for the connection.
        List<PlayableModel> queue = new ArrayList<>(playables);
        withPlayer(() -> {
            svaraMediaPlayer.play(queue, position);
            if (fragment == null || fragment.showPlayerOnNewPlay()) showPlayer();
        });
    }

    public void PlayVideo(Video video) {
        // Video skips the audio service and withPlayer; it opens the video player at once, not
        // full screen.
        showVideoPlayer(video, false);
    }

    public void add(PlayableModel playable, boolean afterThis) {
        withPlayer(() -> svaraMediaPlayer.add(playable, afterThis));
    }

    public void stop() {
        // This and replacePlay go through the session's transport controls and are dropped, not
        // held, while no controller is set.
        MediaControllerCompat controller = getMediaControllerCompat();
        if (controller != null) controller.getTransportControls().stop();
    }

    /**
     * Clears the player ahead of a new item, see SvaraMediaService.replacePlay.
     */
    public void replacePlay() {
        MediaControllerCompat controller = getMediaControllerCompat();
        if (controller != null)
            controller.getTransportControls().sendCustomAction(SvaraMediaService.ACTION_REPLACE_PLAY, null);
    }

    public void replaceQueue(PlayableModel playable) {
        withPlayer(() -> svaraMediaPlayer.replaceQueue(playable));
    }

    /**
     * Plays the radio and opens its player on the chat, for a reply to a radio's message.
     */
    public void playRadioWithMessage(Radio radio, Spannable message) {
        withPlayer(() -> {
            svaraMediaPlayer.play(radio);
            showPlayer(PlayerFragment.SHOW_TYPE_CHAT, "");
        });
    }

    /**
     * Fetches the content of the given type and id, plays it and shows the player.
     */
    public void setupActionPlay(String contentType, String contentId) {
        // The content type becomes the same category number that actionOpenPage switches on.
        withPlayer(() -> svaraMediaPlayer.newPlay(contentId, ModelContract.getCategoryInt(contentType)));
    }

    /**
     * These listener methods do nothing here, and a subclass overrides what it needs. Because this
     * activity comes first in every dispatch, its override runs before the other listeners.
     */
    @Override
    public void onMetadataChange(MediaMetadataCompat metadata) {
    }

    @Override
    public void onPlaybackStateChange(PlaybackStateCompat state) {
    }

    @Override
    public void onProgress(long progress) {
    }

    @Override
    public void onTitleChange(String title) {
    }

    @Override
    public void onCoverChange(String cover) {
    }

    @Override
    public void onQueueChange(List<PlayableModel> queue) {
    }

    @Override
    public void onDurationChange(long duration) {
    }
    // endregion

    // region offline copies and downloads
    private RealmInstance getRealmInstance() {
        // Built on first use with the application context and the notification manager; the
        // callback it is given stops the DownloadService that takeOffline starts.
        if (realmInstance == null) {
            realmInstance = new RealmInstance(getApplicationContext(),
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE),
                    () -> stopService(new Intent(getApplicationContext(), DownloadService.class)));
        }
        return realmInstance;
    }

    /**
     * Saves the item for offline use. An album or playlist first fetches its tracks.
     */
    public void takeOffline(BaseModel model) {
        // The download service keeps the app alive until the queue is done.
        startService(new Intent(getApplicationContext(), DownloadService.class));
        // Single items go to the store at once, while albums and playlists fetch their contents
        // first. A model of any other type starts the service but saves nothing.
        if (model instanceof Music) {
            getRealmInstance().getMusicFile((Music) model);
        } else if (model instanceof Upload) {
            getRealmInstance().getUploadFile((Upload) model);
        } else if (model instanceof RadioContent) {
            getRealmInstance().getRadioContentFile((RadioContent) model);
        } else if (model instanceof Video) {
            getRealmInstance().getVideoFile((Video) model);
        } else if (model instanceof Album) {
            final Album album = (Album) model;
            // Only the first 100 tracks, from offset 0, are fetched, and entries in the list that
            // are not Music are skipped.
            ServiceGenerator.createServiceWithAuth(AlbumService.class, this).getMusics(album.getId(), 0, 100)
                    .enqueue(new BaseCallback<DataListModel>() {
                        @Override
                        public void onSuccess(Call<DataListModel> call, Response<DataListModel> response) {
                            // An empty body ends the request quietly, without a snackbar.
                            if (response.body() == null) return;
                            List<Music> musics = new ArrayList<>();
                            for (Object item : response.body().getDataList()) {
                                if (item instanceof Music) musics.add((Music) item);
                            }
                            getRealmInstance().getAlbumFile(album, musics);
                        }

                        @Override
                        public void onError() {
                            showSnackBar(getString(R.string.network_failure));
                        }
                    });
        } else if (model instanceof Playlist) {
            final Playlist playlist = (Playlist) model;
            // Up to 500 entries from offset 0 are fetched, and the response list is handed to the
            // store as it came.
            ServiceGenerator.createServiceWithAuth(PlaylistService.class, this).getPlaylistContents(playlist.getId(), 0, 500)
                    .enqueue(new BaseCallback<List<PlaylistsContentsResponse>>() {
                        @Override
                        public void onSuccess(Call<List<PlaylistsContentsResponse>> call, Response<List<PlaylistsContentsResponse>> response) {
                            if (response.body() != null) getRealmInstance().getPlaylistFile(playlist, response.body());
                        }

                        @Override
                        public void onError() {
                            showSnackBar(getString(R.string.network_failure));
                        }
                    });
        }
    }

    public void removeOffline(BaseModel model) {
        // Albums and playlists have no branch here, so removing one does nothing.
        if (model instanceof Music) getRealmInstance().removeMusic((Music) model);
        else if (model instanceof Upload) getRealmInstance().removeUpload((Upload) model);
        else if (model instanceof RadioContent) getRealmInstance().removeRadioContent((RadioContent) model);
        else if (model instanceof Video) getRealmInstance().removeVideo((Video) model);
    }

    public void downloadDocument(Document document, DownloadDocument.DownloadDocListener listener) {
        // Each call builds its own DownloadDocument with the application context and the listener
        // it was given.
        new DownloadDocument(getApplicationContext(),
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE), listener).download(document);
    }
    // endregion

    // region fragments
    /**
     * Puts the fragment on top of main_frame, on the back stack. An open drawer or player is closed
     * first so the new screen shows.
     */
    public void startFragment(Fragment newFragment) {
        // replace, not add, so the screen below leaves main_frame and comes back when this entry
        // is popped.
        hideKeyBoard();
        closeDrawer();
        if (isPlayerShowing) forceHidePlayer();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame, newFragment)
                .addToBackStack(null)
                .commit();
    }

    public void finishFragment(Fragment oldFragment) {
        hideKeyBoard();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Popping is right only when the fragment is the one on top and there is an entry to pop;
        // otherwise it is removed directly and the back stack is left as it is.
        if (fragmentManager.findFragmentById(R.id.main_frame) == oldFragment && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            fragmentManager.beginTransaction().remove(oldFragment).commit();
        }
    }

    /**
     * Replaces the top screen of the back stack with the given one.
     */
    public void replaceLastStack(Fragment newFragment) {
        // With an empty back stack nothing is popped, and this acts as a plain startFragment.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) getSupportFragmentManager().popBackStack();
        startFragment(newFragment);
    }

    /**
     * Makes the fragment the current screen and shows around it what it asks for.
     */
    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
        // The chrome follows the player state at the moment of the call; when the player is
        // showing, nothing changes until a later sync.
        syncFragmentState(isPlayerShowing);
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public void syncFragmentState(boolean playerShowing) {
        syncFragmentState(playerShowing, true, true);
    }

    /**
     * Shows the toolbar, the drawer, the bottom tabs and the mini player as the current fragment
     * asks; while the player covers the screen they stay as they are.
     */
    public void syncFragmentState(boolean playerShowing, boolean syncToolbar, boolean syncNavigation) {
        // The status bar is left as it is in this case too. syncToolbar and syncNavigation let a
        // caller refresh only one part, while the status bar colour and mode are applied either
        // way.
        if (fragment == null || playerShowing) return;
        if (syncToolbar) syncToolbar();
        if (syncNavigation) {
            DrawerLayout drawer = findViewById(R.id.navigation_drawer);
            if (drawer != null) {
                // The drawer opens only when the screen wants it and the account settings allow
                // it; otherwise it is locked shut so a swipe cannot open it.
                drawer.setDrawerLockMode(fragment.isDrawerRequired() && AuthenticationUtils.isShowDrawer(this)
                        ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
            // mainBottomHelper takes the same visibility as the bottom tabs, so the two always
            // appear or vanish together.
            int bottomVisibility = fragment.showBottomNavigation() ? View.VISIBLE : View.GONE;
            setVisibility(R.id.bottomNavigation, bottomVisibility);
            setVisibility(R.id.mainBottomHelper, bottomVisibility);
            setVisibility(R.id.parentMiniPlayer, fragment.isShowMiniPlayer() ? View.VISIBLE : View.GONE);
        }
        changeStatusBarColor(fragment.getStatusBarColor());
        fragment.setupStatusBarMode();
    }

    private void syncToolbar() {
        if (toolbarBinding == null) return;
        setToolbarVisibility(fragment.isToolbarRequired());
        // The shadow needs both a visible toolbar and the screen asking for it.
        setVisibility(R.id.toolbarShadow, fragment.isToolbarRequired() && fragment.useToolbarShadow() ? View.VISIBLE : View.GONE);
        setTitle(fragment.getFragmentTitle(this));
        // A screen that coloured the toolbar gets its colour back when it shows again.
        if (fragment.toolbarColor != 0) setToolbarColor(fragment.toolbarColor);
        else toolbarBinding.toolbar.setBackground(toolbarBackground);
        boolean showDrawer = fragment.isDrawerRequired() && AuthenticationUtils.isShowDrawer(this);
        toolbarBinding.drawerContainer.setVisibility(showDrawer ? View.VISIBLE : View.GONE);
        if (getSupportActionBar() != null) {
            // The up arrow shows only when there is no drawer button and an entry to go back to;
            // tapping it reaches onBackPressed through onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(!showDrawer && getSupportFragmentManager().getBackStackEntryCount() > 0);
        }
        // The logo also needs the project switch enableToolbarLogo.
        toolbarBinding.toolbarLogo.setVisibility(fragment.showToolbarLogo() && CustomProject.enableToolbarLogo ? View.VISIBLE : View.GONE);
        toolbarBinding.btnSearch.setVisibility(fragment.isMenuSearchVisible() && !AuthenticationUtils.isDisableSearch(this) ? View.VISIBLE : View.GONE);
        boolean showProfile = fragment.isProfileMenuVisible() && AuthenticationUtils.isEnableProfileMenu(this);
        toolbarBinding.btnProfile.setVisibility(showProfile ? View.VISIBLE : View.GONE);
        if (showProfile && !AuthenticationUtils.isGuest(this)) {
            // The avatar loads asynchronously; the callback checks isDestroyed so Glide is not
            // started for a destroyed activity. A missing body or image set leaves the button as
            // it is.
            AuthenticationUtils.getCurrentAccount(this, new BaseCallback<Account>() {
                @Override
                public void onSuccess(Call<Account> call, Response<Account> response) {
                    if (response.body() == null || response.body().getImages() == null || isDestroyed()) return;
                    Glide.with(toolbarBinding.btnProfile).load(response.body().getImages().getImage150())
                            .placeholder(R.drawable.default_profile).into(toolbarBinding.btnProfile);
                }
            });
        }
        // The badge and menu are refreshed last, after every toolbar view is set.
        setNotifyBadgeCount();
        invalidateOptionsMenu();
    }

    private void setVisibility(int id, int visibility) {
        // A missing id is skipped, so layouts without a given view need no special case.
        View view = findViewById(id);
        if (view != null) view.setVisibility(visibility);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The text also goes into the toolbar's TextView, since the action bar title is turned off
        // in setContentView.
        super.setTitle(title);
        if (toolbarBinding != null) toolbarBinding.tvTitle.setText(title);
    }

    public void setToolbarVisibility(boolean visible) {
        setVisibility(R.id.parentToolbar, visible ? View.VISIBLE : View.GONE);
    }

    public void setToolbarColor(int color) {
        // A plain ColorDrawable replaces the background; syncToolbar puts the saved one back for
        // screens without a toolbarColor.
        if (toolbarBinding != null) toolbarBinding.toolbar.setBackground(new ColorDrawable(color));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up button does exactly what the back key does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes, in this order: the drawer, the player, what the screen handles itself, the top
     * screen of the back stack; then the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.navigation_drawer);
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (isPlayerShowing) {
            hidePlayer();
        } else if (fragment != null && fragment.isDoSomethinkOnBack) {
            // A screen that sets isDoSomethinkOnBack takes the key itself, and the back stack is
            // not popped in that case.
            fragment.onBackPressed();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            // The activity handles back itself only when the back stack is empty.
            super.onBackPressed();
        }
    }

    /**
     * Opens the page of the given content type and id.
     */
    public void actionOpenPage(String contentType, String contentId) {
        // The category number from ModelContract picks the screen; a value with no case opens
        // nothing.
        switch (ModelContract.getCategoryInt(contentType)) {
            case 1:
                startFragment(MusicFragment.newInstance(contentId, ""));
                break;
            case 2:
                startFragment(ArtistFragment.newInstance(contentId));
                break;
            case 3:
                startFragment(AlbumFragment.newInstance(contentId));
                break;
            case 4:
                startFragment(RadioProfileFragment.newInstance(contentId, ""));
                break;
            case 5:
                startFragment(UserProfileFragment.newInstance(contentId));
                break;
            case 6:
                startFragment(PodcastFragment.newInstance(contentId, ""));
                break;
            case 7:
                startFragment(PlaylistFragment.newInstance(contentId));
                break;
            case 8:
                startFragment(PodcastRadioFragment.newInstance(contentId, ""));
                break;
            case 23:
                // This category plays instead of opening a page: the video is fetched, and the
                // player opens only when a body arrives; no onError is given here.
                ServiceGenerator.createServiceWithAuth(VideoService.class, this).getVideo(contentId)
                        .enqueue(new BaseCallback<Video>() {
                            @Override
                            public void onSuccess(Call<Video> call, Response<Video> response) {
                                if (response.body() != null) showVideoPlayer(response.body(), false);
                            }
                        });
                break;
            case 25:
                startFragment(FragmentDocument.newInstance(contentId));
                break;
        }
    }

    public void openWeb(String url, String title) {
        // The web page opens as an ordinary screen on the back stack.
        startFragment(WebviewFragment.newInstance(url, title));
    }
    // endregion

    // region drawer, badge, empty state
    public void openDrawer() {
        DrawerLayout drawer = findViewById(R.id.navigation_drawer);
        // Both drawer methods do nothing on layouts without navigation_drawer.
        if (drawer != null) drawer.openDrawer(GravityCompat.START);
    }

    public void closeDrawer() {
        DrawerLayout drawer = findViewById(R.id.navigation_drawer);
        if (drawer != null) drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Reloads the signed-in user's data in the drawer.
     */
    public void updateNavData() {
    }

    public int getNotifyCount() {
        return notifyCount;
    }

    public void setNotifyCount(int count) {
        // Negative counts are stored as 0, which hides the badge; for example, setNotifyCount(-3)
        // stores 0. The badge changes only when setNotifyBadgeCount runs.
        notifyCount = Math.max(count, 0);
    }

    /**
     * Shows the unread notification count on the toolbar badge.
     */
    public void setNotifyBadgeCount() {
        if (toolbarBinding == null) return;
        // The number is written even while hidden; the badge shows only for a count above zero.
        toolbarBinding.badgeNotification.setText(String.valueOf(notifyCount));
        toolbarBinding.badgeNotification.setVisibility(notifyCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows that there is nothing to show, with a button that reloads the app's data.
     */
    public void showEmptyStateWithButton() {
        if (emptyStateBinding == null) return;
        emptyStateBinding.textEmpty.setText(R.string.inter_no_content_yet);
        emptyStateBinding.btnEmpty.setText(R.string.reload);
        // This activity finishes after starting PrepareActivity, so back does not lead to the
        // empty screen again.
        emptyStateBinding.btnEmpty.setOnClickListener(v -> {
            startActivity(new Intent(this, PrepareActivity.class));
            finish();
        });
        setVisibility(R.id.parentEmpty, View.VISIBLE);
    }

    public void hideEmptyStateWithButton() {
        setVisibility(R.id.parentEmpty, View.GONE);
    }
    // endregion

    // region window and keyboard
    public void showSnackBar(String message) {
        showSnackBar(message, Snackbar.LENGTH_SHORT);
    }

    /**
     * duration is a Snackbar length constant or a time in milliseconds.
     */
    public void showSnackBar(String message, int duration) {
        // A null message shows nothing.
        if (message == null) return;
        View view = findViewById(R.id.main_frame);
        // main_frame is the anchor when it exists, and android.R.id.content is used on layouts
        // without it.
        if (view == null) view = findViewById(android.R.id.content);
        Snackbar.make(view, message, duration).show();
    }

    public void hideKeyBoard() {
        View view = getCurrentFocus();
        // With no focused view there is no keyboard to close.
        if (view != null) hideKeyboardFrom(this, view);
    }

    public void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 hide the keyboard however it was opened.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public boolean isOnline() {
        return NetworkUtil.isNetworkSupport();
    }

    public int getStatusBarHeight() {
        // Looks the platform's dimension up by name; getIdentifier gives 0 when it is absent, and
        // the height is then 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public void changeStatusBarColor(int color) {
        // setStatusBarColor exists only from API 21, so older devices skip it. The flag is needed
        // for the colour to be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Full screen for video: system bars hidden until swiped back.
     */
    public void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public void showSystemUI() {
        // Leaving only LAYOUT_STABLE clears the full-screen and hidden-navigation flags. The
        // screen then sets its status bar mode again, because the call above replaced its flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (fragment != null) fragment.setupStatusBarMode();
    }
    // endregion

    public Activity getActivity() {
        // All three return this same object under a different type.
        return this;
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
}
