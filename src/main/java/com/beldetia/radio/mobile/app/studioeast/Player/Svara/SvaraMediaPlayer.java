/*
 * Plays a queue of items held by SvaraQueueManager through one ExoPlayer instance and reports
 * playback to the SvaraPlayerListener given at construction. The play overloads check the user's
 * access rules and may fetch audio ads first, then playPrivate rebuilds the player. Each item is
 * loaded from a local offline file, from a cookie-authorized CDN stream, or from a bearer-token
 * HTTP stream. The player's listener then sends reports, advances the queue and schedules limited
 * retries. The methods share currentPlaying, repeatMode, shuffle, isFirstOpen, isStartPlaying and
 * stopFromUser, so changes to the play, stop, next and retry paths must keep those flags
 * consistent. Helpers fade the volume for in-stream ads, tick progress every 100 ms, handle audio
 * focus, and save or restore the queue.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Svara;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.NetworkUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.NanoServe;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.Stream.StreamAds;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.Stream.StreamSocket;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.PlayerUtils;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmHelper;
import com.beldetia.radio.mobile.app.studioeast.Realm.RealmPlayerCookie;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.accessibility.Accessibility;
import com.beldetia.radio.mobile.app.studioeast.apiclient.accessibility.MusicAccess;
import com.beldetia.radio.mobile.app.studioeast.apiclient.accessibility.PodcastAccess;
import com.beldetia.radio.mobile.app.studioeast.apiclient.accessibility.RadioAccess;
import com.beldetia.radio.mobile.app.studioeast.apiclient.accessibility.RadioContentAccess;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.EventHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ads.Ads;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ads.parm;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AdsService;
import com.beldetia.radio.mobile.app.studioeast.offilne.OfflineUtils;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.setting.localization.LanguageHelper;

import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps at most one live ExoPlayer at a time, since createPlayer releases the old one first. The
 * queue itself lives in svaraQueueManager; this class tracks only the current index, the repeat
 * and shuffle modes, and the one-shot flags that steer ads and retries.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class SvaraMediaPlayer {
    public static final String PLAYING_TYPE = "svara.playing.type";
    public static final String TYPE_MUSIC = "svara.music";
    public static final String TYPE_UPLOAD = "svara.upload";
    public static final String TYPE_RADIO = "svara.radio";
    public static final String TYPE_RADIO_CONTENT = "svara.radio.content";
    public static final String TYPE_ADS = "svara.ads";
    // Bundle keys that getActionState, getLockActionState and getAdsActionState fill to tell the
    // UI which controls to show or lock.
    public static String REPEAT = "svara.repeat";
    public static String SHUFFLE = "svara.shuffle";
    public static String SOURCE_CONTENT_TYPE = "svara.source_content_type";
    public static String SEEK_HIDDEN = "svara.seek_hidden";
    public static String SHOW_FREE_NOTIF = "svara.notif_free";
    public static String SLEEP_TIMER_ON = "svara.sleep.timer";
    public static String SHUFFLE_LOCK = "svara.shuffle.lock";
    public static String REPEAT_LOCK = "svara.repeat.lock";
    public static String NEXT_LOCK = "svara.next_lock";
    public static String PREV_LOCK = "svara.prev.lock";
    // doRetry increments the counter before comparing it, so 8 retries are scheduled 2000 ms apart
    // and the ninth consecutive failure stops playback, roughly 16 seconds of waiting in all.
    private static final int AUTO_RETRY_MAX = 8;
    private static final int AUTO_RETRY_DELAY = 2000;

    // Set by the constructor, so getInstance returns null until one SvaraMediaPlayer has been
    // built and returns the most recent one afterwards.
    private static SvaraMediaPlayer instance;

    private final Context mContext;
    // Owns queue order, the ad list and the playing-ads flag; shuffle and unShuffle return the new
    // position of the current item so currentPlaying can follow it.
    private final SvaraQueueManager svaraQueueManager;
    private final RealmPlayerCookie realmPlayerCookie;
    private final EventHelper eventHelper;
    private final SvaraPlayerListener svaraPlayerListener;
    private final String userAgent;
    private final DefaultBandwidthMeter BANDWIDTH_METER;

    // Null whenever nothing is loaded: releasePlayer nulls it and createPlayer rebuilds it for
    // each item, and most public methods return early or restart the queue when it is null.
    private ExoPlayer exoPlayer;
    private NanoServe nanoServe;
    // Index into the queue manager's current order, not into the list the caller passed; play,
    // next, prev, shuffle and the access setup methods all rewrite it.
    private int currentPlaying = 0;
    // Holds 0, 1 or 2 and is compared with PlaybackStateCompat REPEAT_MODE_NONE, REPEAT_MODE_ONE
    // and REPEAT_MODE_ALL, whose values are 0, 1 and 2; getRepeatString turns it into the names
    // found in access lists.
    private int repeatMode;
    private boolean shuffle;

    // While true, playPrivate for an ad-eligible item only starts the ad request and returns; the
    // request callback or play(boolean) clears it, after which items load directly.
    private boolean isFirstOpen = true;
    // Position restored from saved state; play(boolean) seeks to it when it has to rebuild a
    // player for an item that is not type 4.
    private long savedPosition = 0;
    // Read by the ENDED and error callbacks to choose between retrying, advancing and reporting a
    // stop; both callbacks reset it to false on the way out.
    private boolean stopFromUser = false;
    // True from playPrivate until the first READY; doRetry stops instead of retrying while it is
    // set, so a failure before the item ever became ready is not retried.
    private boolean isStartPlaying = true;
    // Remembers that a focus loss paused active playback, so only that pause is undone when focus
    // returns.
    private boolean isAutoPauseFromCall = false;
    private boolean playReady = false;

    private final StreamAds streamAds;
    private final StreamSocket streamSocket;
    private final AudioManager audioManager;
    private AudioFocusRequest audioFocusRequest;

    // Progress ticker: one scheduler thread posts runnable to handler every 100 ms, and runnable
    // reports the position only while playWhenReady is set.
    private final ScheduledExecutorService mExecutorServiceProgress = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> mScheduleFutureProgress;
    // A Handler built with no Looper argument binds to the constructing thread's Looper, so the
    // constructor must run on a thread that has one, and the runnables posted here run on that
    // thread.
    private final Handler handler = new Handler();
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                svaraPlayerListener.onProgress(getProgress());
            }
        }
    };

    // Last non-empty ICY title; lets setupIcyMetadata forward only changed titles to streamAds.
    // playPrivate clears it so the first title of a new stream is always forwarded.
    private String prefIcyTitle = "";

    // Separate scheduler for volume fades, so a fade and the progress ticker never wait on each
    // other's thread.
    private final ScheduledExecutorService mExecutorServiceFade = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> mScheduleFutureFade;
    private final Handler handlerFade = new Handler();
    // One fade step: lowers the volume by 0.1, so about ten steps take it from 1 to 0, and nothing
    // changes while paused.
    private final Runnable runnableFadeOut = () -> {
        if (exoPlayer != null && exoPlayer.getPlayWhenReady() && exoPlayer.getVolume() > 0f) {
            exoPlayer.setVolume(exoPlayer.getVolume() - 0.1f);
        }
    };
    private final Runnable runnableFadeIn = () -> {
        if (exoPlayer != null && exoPlayer.getPlayWhenReady() && exoPlayer.getVolume() < 1f) {
            exoPlayer.setVolume(exoPlayer.getVolume() + 0.1f);
        }
    };

    // Attached in createPlayer and removed in releasePlayer before release, so callbacks from a
    // player that has been released do not reach this class.
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            Player.Listener.super.onIsLoadingChanged(isLoading);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            // The UI state is derived from playWhenReady alone: true is reported as READY and
            // false as BUFFERING, whatever the real playback state is.
            svaraPlayerListener.onStateChange(playWhenReady ? Player.STATE_READY : Player.STATE_BUFFERING);
            if (playWhenReady) {
                startProgress();
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.Listener.super.onPlaybackStateChanged(playbackState);
            // Any playback state change cancels a pending retry, so a stream that recovered on its
            // own is not restarted two seconds later.
            cancelAutoRetryTimer();
            switch (playbackState) {
                case Player.STATE_READY:
                    // On READY the socket connects for the current item's id, the retry counter
                    // resets, and a report with the now-known duration goes out for the ad or the
                    // item.
                    streamSocket.connectSocket(getCurrentPlayable().getId());
                    isStartPlaying = false;
                    autoRetryCount = 0;
                    if (svaraQueueManager.isPlayingAds()) {
                        eventHelper.sendAdsReport(mContext, svaraQueueManager.getAds(), exoPlayer.getDuration());
                    } else {
                        eventHelper.sendReport(mContext, svaraQueueManager.getMusic(currentPlaying), exoPlayer.getDuration());
                    }
                    String tempId = svaraQueueManager.getMetaDataId(currentPlaying);
                    // A null metadata id returns early, which also skips the stopFromUser reset at
                    // the end of this method.
                    if (tempId == null) {
                        return;
                    }
                    // When the measured duration differs from the stored one, the queue entry is
                    // updated; for example, a stored 0 and a measured 215000 ms leaves 215000 in
                    // the queue.
                    if (exoPlayer.getDuration() != getCurrentPlayable().getDurationMedia()) {
                        svaraQueueManager.setDuration(tempId, exoPlayer.getDuration());
                    }
                    break;
                case Player.STATE_ENDED:
                    // A finished ad is reported to the ad service here; autoNext then drops it and
                    // replays the real item.
                    if (svaraQueueManager.isPlayingAds()) {
                        sendAdsReport(getCurrentAds());
                    }
                    stopProgress();
                    // A type 4 item that ends without a user stop goes through doRetry instead of
                    // advancing; other items advance, and a user stop sends a STOP event.
                    if (!stopFromUser && !svaraQueueManager.isPlayingAds()
                            && getCurrentPlayable().getContentTypeInt() == 4) {
                        doRetry();
                    } else if (!stopFromUser) {
                        autoNext();
                    } else {
                        sendEventForceStop();
                    }
                    break;
            }
            stopFromUser = false;
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Log.d(TAG, "onRepeatModeChanged: ");
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Log.d(TAG, "onShuffleModeEnabledChanged: ");
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            error.printStackTrace();
            // Errors without a user stop go through doRetry. After a user stop, the error moves to
            // the next item instead, and when next refuses (last item, repeat off) the player is
            // released and the UI told to stop.
            if (!stopFromUser) {
                doRetry();
            } else {
                if (!next(false)) {
                    releasePlayer();
                    svaraPlayerListener.onStop();
                }
            }
            stopFromUser = false;
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Log.d(TAG, "onPlaybackParametersChanged: ");
        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
            // A missing station is passed as an empty title, so the empty check in
            // setupIcyMetadata clears the stored title.
            setupIcyMetadata(mediaMetadata.station == null ? "" : String.valueOf(mediaMetadata.station));
        }
    };

    private final String TAG = "SvaraMediaPlayer";

    // Shuffle and repeat start from the saved preferences. The static instance is set before the
    // ad and socket helpers are built, and a NanoServe start failure is only logged, so playback
    // still works without it.
    SvaraMediaPlayer(Context mContext, SvaraQueueManager svaraQueueManager, SvaraPlayerListener svaraPlayerListener) {
        this.mContext = mContext;
        this.svaraQueueManager = svaraQueueManager;
        this.realmPlayerCookie = RealmPlayerCookie.init();
        this.userAgent = Util.getUserAgent(mContext, "SvaraApplication");
        this.BANDWIDTH_METER = new DefaultBandwidthMeter.Builder(mContext).build();
        this.svaraPlayerListener = svaraPlayerListener;
        this.shuffle = PlayerUtils.isShuffling(mContext);
        this.repeatMode = PlayerUtils.getRepeat(mContext);
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        instance = this;
        // In-stream ad signals: an ad start fades the stream out and hands the banner image and
        // link to the UI; the ad end fades back in and clears the banner with nulls.
        streamAds = new StreamAds(mContext, new StreamAds.StreamAdsListener() {
            @Override
            public void onPlayingAds(String img, String url) {
                mute(true);
                svaraPlayerListener.onAdsPlaying(img, url);
            }

            @Override
            public void onAdsEnd() {
                mute(false);
                svaraPlayerListener.onAdsPlaying(null, null);
            }
        });
        // Socket messages are tagged with the current item's id at the moment they arrive and
        // passed to streamAds.
        streamSocket = new StreamSocket(mContext, data -> streamAds.onAdsAvailable(getCurrentPlayable().getId(), data));
        // The local server hands offline covers to the image views (ServiceGenerator.getLocalImage).
        nanoServe = new NanoServe(mContext.getFilesDir().getPath(), new NanoServe.ServeCreate() {
            @Override
            public void onCreate(String path) {
                Log.d(TAG, "NanoServe: " + path);
            }

            @Override
            public void onFailure(String message) {
                Log.e(TAG, "NanoServe: " + message);
            }
        });
        try {
            nanoServe.start();
        } catch (java.io.IOException e) {
            Log.e(TAG, "NanoServe: " + e.getMessage());
        }
        eventHelper = new EventHelper();
        LanguageHelper.changeLanguage(mContext);
    }

    public static SvaraMediaPlayer getInstance() {
        return instance;
    }

    private List<PlayableModel> getAllMusic() {
        return svaraQueueManager.getAllMusic();
    }

    // Releases any previous player first; the new one gets an adaptive track selector and the
    // shared listener.
    private void createPlayer() {
        releasePlayer();
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(mContext, new AdaptiveTrackSelection.Factory());
        exoPlayer = new ExoPlayer.Builder(mContext)
                .setTrackSelector(defaultTrackSelector)
                .build();
        exoPlayer.addListener(playerListener);
    }

    // Below API 22, installs TLSSocketFactory together with the platform's default X509 trust
    // manager. If the default factory does not yield exactly one X509TrustManager, or any step
    // throws, the builder is returned unchanged.
    private static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    return client;
                }
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                client.sslSocketFactory(new TLSSocketFactory(), trustManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return client;
    }

    // Builds a new client for each media source. Each request carries either the given Cookie
    // header or a bearer token read from AuthenticationUtils at request time, never both; there is
    // no cache, timeouts are 30 seconds, and redirects are followed.
    private OkHttpClient getNewHttpClient(boolean useCookie, String cookie) {
        return enableTls12OnPreLollipop(new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    if (useCookie) {
                        requestBuilder.addHeader("Cookie", cookie);
                    } else {
                        requestBuilder.addHeader("Authorization", "Bearer " + AuthenticationUtils.getToken(mContext));
                    }
                    return chain.proceed(requestBuilder.build());
                })
                .addNetworkInterceptor(chain -> chain.proceed(chain.request()))
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .cache(null)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS))
                .build();
    }

    // The link is first resolved through UrlUtil.appendApiUrl. While an ad is queued and playing,
    // the URL is replaced by the ad's media URL and the cookie is dropped, so useCookie=true
    // during an ad still yields a bearer-token request. Constant-bitrate seeking lets the
    // extractor seek in streams that carry no seek index.
    private MediaSource buildMediaSource(String link, int typeContent, boolean useCookie, String cookie) {
        String tempUrl = UrlUtil.appendApiUrl(link);
        DataSource.Factory dataSourceFactory;
        int type = 0;
        if (svaraQueueManager.isPlayingAds() && svaraQueueManager.isAdsAvailable()) {
            tempUrl = UrlUtil.appendApiUrl(svaraQueueManager.getAds().getMediaUrl());
            type = 1;
        }
        dataSourceFactory = createFactory(type == 0 && useCookie, cookie);
        return new ProgressiveMediaSource
                .Factory(dataSourceFactory, new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true))
                .createMediaSource(MediaItem.fromUri(Uri.parse(tempUrl)));
    }

    private DataSource.Factory createFactory(boolean useCookie, String cookie) {
        return new OkHttpDataSource.Factory(getNewHttpClient(useCookie, cookie)).setUserAgent(userAgent);
    }

    // An empty title clears the stored title and sends null to the UI. A non-empty title always
    // reaches the UI, but streamAds sees it only when it changes: the titles A, A, B reach
    // streamAds as A then B.
    private void setupIcyMetadata(String vTitle) {
        if (vTitle.isEmpty()) {
            prefIcyTitle = "";
            svaraPlayerListener.onIcyMetadataChange(null);
            return;
        }
        svaraPlayerListener.onIcyMetadataChange(vTitle);
        if (!prefIcyTitle.equals(vTitle)) {
            streamAds.onIcyMetaChange(vTitle);
        }
        prefIcyTitle = vTitle;
    }

    // Cancels any running ticker first, so repeated calls from onPlayWhenReadyChanged and play do
    // not stack tickers; the first tick comes after 100 ms, and nothing is scheduled once the
    // executor is shut down.
    private void startProgress() {
        stopProgress();
        if (!mExecutorServiceProgress.isShutdown()) {
            mScheduleFutureProgress = mExecutorServiceProgress.scheduleAtFixedRate(() -> handler.post(runnable),
                    100, 100, TimeUnit.MILLISECONDS);
        }
    }

    private void stopProgress() {
        // cancel(false) lets a tick already running finish rather than interrupting it.
        if (mScheduleFutureProgress != null) {
            mScheduleFutureProgress.cancel(false);
        }
    }

    void releasePlayer() {
        if (exoPlayer != null) {
            // The listener is removed before release, so release does not feed ENDED or error
            // callbacks back into the retry and advance logic.
            exoPlayer.removeListener(playerListener);
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    public boolean play(int index) {
        return play(index, true);
    }

    // Plays with playWhenReady true and from position 0.
    public boolean play(int index, boolean sendReport) {
        return play(index, true, 0, sendReport);
    }

    // An invalid index shows a toast and returns false with no state changed. The STOP report is
    // sent before currentPlaying moves, so it describes the outgoing item.
    public boolean play(int index, boolean playWhenReady, long seek, boolean sendReport) {
        if (!svaraQueueManager.isValidIndex(index)) {
            Toast.makeText(mContext, mContext.getString(R.string.invalid_index), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (sendReport) {
            sendEventForceStop();
        }
        this.currentPlaying = index;
        playPrivate(svaraQueueManager.getMusic(index), playWhenReady, seek);
        return true;
    }

    // Looks up the index from the id; a STOP report for the outgoing item is always sent.
    public boolean play(String playId) {
        if (!svaraQueueManager.isValidId(playId)) {
            Toast.makeText(mContext, mContext.getString(R.string.invalid_id), Toast.LENGTH_SHORT).show();
            return false;
        }
        sendEventForceStop();
        this.currentPlaying = svaraQueueManager.getIndex(playId);
        playPrivate(svaraQueueManager.getMusic(playId));
        return true;
    }

    // Replaces the whole queue with this one item. Unlike the list overload, it runs no access
    // check before play(0).
    public void play(PlayableModel playableModel) {
        svaraQueueManager.clear();
        svaraQueueManager.addMusic(playableModel);
        this.currentPlaying = 0;
        svaraPlayerListener.onStart();
        play(0);
    }

    // An out-of-range index falls back to 0, and the first item is then chosen by its content
    // type. The access setup may shuffle the queue and move currentPlaying before playPrivate
    // runs. When access is denied, types 1, 6, 8 and 4 only show a message, while type 23 and
    // unknown types call stop.
    public void play(List<PlayableModel> playables, int index) {
        sendEventForceStop();
        svaraQueueManager.clear();
        svaraQueueManager.addMusic(playables);
        this.currentPlaying = svaraQueueManager.isValidIndex(index) ? index : 0;
        Accessibility accessibility = AuthenticationUtils.getAccessibility(mContext);
        switch (playables.get(currentPlaying).getContentTypeInt()) {
            case 1:
                if (setupAccessMusic(accessibility.getMusicAccess())) {
                    svaraPlayerListener.onStart();
                    playPrivate(currentPlaying);
                }
                break;
            case 6:
                if (setupAccessUpload(accessibility.getPodcastAccess())) {
                    svaraPlayerListener.onStart();
                    playPrivate(currentPlaying);
                }
                break;
            case 8:
                if (setupAccessRadioContent(accessibility.getRadioContentAccess())) {
                    svaraPlayerListener.onStart();
                    playPrivate(currentPlaying);
                }
                break;
            case 4:
                if (setupAccessRadio(accessibility.getRadioAccess())) {
                    svaraPlayerListener.onStart();
                    playPrivate(currentPlaying);
                }
                break;
            case 23:
                if (setupAccessRadio(accessibility.getRadioAccess())) {
                    svaraPlayerListener.onStart();
                    playPrivate(currentPlaying);
                    break;
                }
                stop();
                break;
            default:
                stop();
                break;
        }
    }

    // Returns false with a message when playing is not allowed. When shuffle is not unlocked,
    // shuffle is forced on and saved. A saved repeat mode that is not in the allowed list resets
    // to 0; for example, allowed ["ONE"] with saved mode 2 ("ALL") gives 0. A non-on-demand item
    // reorders the queue with shuffle(id, false), an on-demand item with shuffle on uses
    // shuffle(id, true), and both return the current item's new index.
    private boolean setupAccessMusic(MusicAccess musicAccess) {
        if (!musicAccess.isCanPlay()) {
            svaraPlayerListener.sendMetaDataToUI();
            svaraPlayerListener.sendInfo(mContext.getString(R.string.you_cant_play));
            return false;
        }
        if (!musicAccess.isUnlockShuffle()) {
            shuffle = true;
        }
        PlayerUtils.setShuffling(mContext, shuffle);
        if (!musicAccess.getRepeateMode().contains(getRepeatString(PlayerUtils.getRepeat(mContext)))) {
            repeatMode = 0;
            PlayerUtils.setRepeat(mContext, repeatMode);
        }
        if (!musicAccess.isOnDemand()) {
            currentPlaying = svaraQueueManager.shuffle(svaraQueueManager.getMetaDataId(currentPlaying), false);
        } else if (shuffle) {
            currentPlaying = svaraQueueManager.shuffle(svaraQueueManager.getMetaDataId(currentPlaying), true);
        }
        return true;
    }

    // Applies the same rules as setupAccessMusic, read from the PodcastAccess flags.
    private boolean setupAccessUpload(PodcastAccess podcastAccess) {
        if (!podcastAccess.isCanPlay()) {
            svaraPlayerListener.sendMetaDataToUI();
            svaraPlayerListener.sendInfo(mContext.getString(R.string.you_cant_play));
            return false;
        }
        if (!podcastAccess.isUnlockShuffle()) {
            shuffle = true;
        }
        PlayerUtils.setShuffling(mContext, shuffle);
        if (!podcastAccess.getRepeateMode().contains(getRepeatString(PlayerUtils.getRepeat(mContext)))) {
            repeatMode = 0;
            PlayerUtils.setRepeat(mContext, repeatMode);
        }
        if (!podcastAccess.isOnDemand()) {
            currentPlaying = svaraQueueManager.shuffle(svaraQueueManager.getMetaDataId(currentPlaying), false);
        } else if (shuffle) {
            currentPlaying = svaraQueueManager.shuffle(svaraQueueManager.getMetaDataId(currentPlaying), true);
        }
        return true;
    }

    // Applies the same rules as setupAccessMusic, read from the RadioContentAccess flags.
    private boolean setupAccessRadioContent(RadioContentAccess radioContentAccess) {
        if (!radioContentAccess.isCanPlay()) {
            svaraPlayerListener.sendMetaDataToUI();
            svaraPlayerListener.sendInfo(mContext.getString(R.string.you_cant_play));
            return false;
        }
        if (!radioContentAccess.isUnlockShuffle()) {
            shuffle = true;
        }
        PlayerUtils.setShuffling(mContext, shuffle);
        if (!radioContentAccess.getRepeateMode().contains(getRepeatString(PlayerUtils.getRepeat(mContext)))) {
            repeatMode = 0;
            PlayerUtils.setRepeat(mContext, repeatMode);
        }
        if (!radioContentAccess.isOnDemand()) {
            currentPlaying = svaraQueueManager.shuffle(svaraQueueManager.getMetaDataId(currentPlaying), false);
        } else if (shuffle) {
            currentPlaying = svaraQueueManager.shuffle(svaraQueueManager.getMetaDataId(currentPlaying), true);
        }
        return true;
    }

    // Radio access checks only whether playing is allowed; shuffle is turned off in memory but not
    // written to the preferences.
    private boolean setupAccessRadio(RadioAccess radioAccess) {
        if (!radioAccess.isCanPlay()) {
            svaraPlayerListener.sendMetaDataToUI();
            svaraPlayerListener.sendInfo(mContext.getString(R.string.you_cant_play));
            return false;
        }
        shuffle = false;
        return true;
    }

    // The UI is asked to replace its current play before the fetch. On success the item becomes a
    // one-item queue and the player is shown; on failure playback stops and a message is shown.
    public void newPlay(String id, int type) {
        svaraPlayerListener.requestReplacePlay();
        PlayHelpers.getPlayableContent(id, type, new PlayHelpers.RequestListener() {
            @Override
            public void onPlayableReady(PlayableModel playable) {
                play(playable);
                svaraPlayerListener.requestShowPlayer();
            }

            @Override
            public void onRequestFailed() {
                stop();
                svaraPlayerListener.sendInfo(mContext.getString(R.string.cant_find_shared));
            }
        });
    }

    void sendEventForceStop() {
        // Needs a live player and a non-empty queue, since index 0 must be valid. It records a
        // STOP at the current position, then reports the ad or the current item with its duration.
        if (exoPlayer != null && svaraQueueManager.isValidIndex(0)) {
            eventHelper.init("STOP", exoPlayer.getCurrentPosition());
            if (svaraQueueManager.isPlayingAds()) {
                eventHelper.sendAdsReport(mContext, svaraQueueManager.getAds(), exoPlayer.getDuration());
            } else {
                eventHelper.sendReport(mContext, svaraQueueManager.getMusic(currentPlaying), exoPlayer.getDuration());
            }
        }
    }

    private void playPrivate(int index) {
        playPrivate(svaraQueueManager.getMusic(index));
    }

    private void playPrivate(PlayableModel music) {
        playPrivate(music, true, 0);
    }

    // The order matters: take audio focus, clear the ICY title, cancel any pending retry and mark
    // a fresh start before any early return. On first open an ad-eligible item only fetches ads,
    // and the getAds callback calls play again. Otherwise the ad flag is set only when ads are
    // queued and the item is eligible, and buildMediaSource then loads the ad instead of the item.
    private void playPrivate(PlayableModel music, boolean playWhenReady, long seek) {
        requestAudioFocus();
        prefIcyTitle = "";
        cancelAutoRetryTimer();
        isStartPlaying = true;
        int type = ModelContract.getCategoryInt(music.getContentTypeString());
        boolean gettingAds = gettingAds(type);
        if (isFirstOpen && gettingAds) {
            getAds();
            return;
        }
        eventHelper.init("START", seek);
        svaraQueueManager.setPlayingAds(svaraQueueManager.isAdsAvailable() && gettingAds);
        createPlayer();
        exoPlayer.setPlayWhenReady(playWhenReady);
        // An offline copy is played from its local path with a default data source, with no cookie
        // or token.
        if (OfflineUtils.isLocal(mContext, OfflineUtils.getDirName(type), music.getId())) {
            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(mContext, new DefaultHttpDataSource.Factory().setUserAgent("svara"));
            String localPath = OfflineUtils.getLocalPath(mContext, OfflineUtils.getDirName(type), music.getId());
            exoPlayer.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(localPath))));
            exoPlayer.prepare();
            afterPrepare(seek, gettingAds);
        } else {
            // A provider that upper-cases to COOKIE_ID_AWS uses that cookie and any other provider
            // uses COOKIE_ID_GCP. The callback may arrive after stop has released the player: then
            // onCookie loads nothing, while onError rebuilds a player and falls back to the plain
            // audio URL with a bearer token.
            if (music.useCookie() && music.getAudioCdn().getProvider() != null) {
                boolean isAws = music.getAudioCdn().getProvider().toUpperCase().equals(RealmPlayerCookie.COOKIE_ID_AWS);
                realmPlayerCookie.getCookie(isAws ? RealmPlayerCookie.COOKIE_ID_AWS : RealmPlayerCookie.COOKIE_ID_GCP, new RealmPlayerCookie.PlayerCookieCallback() {
                    @Override
                    public void onCookie(String cookie) {
                        if (exoPlayer == null) {
                            return;
                        }
                        exoPlayer.setMediaSource(buildMediaSource(getStreamQuality(music), music.getContentTypeInt(), true, cookie));
                        exoPlayer.prepare();
                        afterPrepare(seek, gettingAds);
                    }

                    @Override
                    public void onError() {
                        if (exoPlayer == null) {
                            createPlayer();
                        }
                        exoPlayer.setMediaSource(buildMediaSource(music.getAudio(), music.getContentTypeInt(), false, ""));
                        exoPlayer.prepare();
                        afterPrepare(seek, gettingAds);
                    }
                });
            } else {
                exoPlayer.setMediaSource(buildMediaSource(music.getAudio(), music.getContentTypeInt(), false, ""));
                exoPlayer.prepare();
                afterPrepare(seek, gettingAds);
            }
        }
    }

    // With compressed audio off, the original URL is used; otherwise the quality setting picks a
    // URL, and an unrecognised value also falls back to the original.
    private String getStreamQuality(PlayableModel playable) {
        if (!SettingUtil.isUseCompressAudio()) {
            return playable.getAudioCdn().getOriginal();
        }
        switch (SettingUtil.getStreamAudioQuality()) {
            case "extraLow":
                return playable.getAudioCdn().getExtraLow();
            case "low":
                return playable.getAudioCdn().getLow();
            case "normal":
                return playable.getAudioCdn().getNormal();
            case "best":
                return playable.getAudioCdn().getBest();
            case "excellent":
                return playable.getAudioCdn().getExcellent();
            case "original":
            default:
                return playable.getAudioCdn().getOriginal();
        }
    }

    // Seeks only for positions above 0 and pushes that position to the UI at once. When the item
    // is eligible for ads but is not an ad itself, more ads are fetched in the background; because
    // isFirstOpen is already false, they are only queued, and the next playPrivate plays them
    // first.
    private void afterPrepare(long seek, boolean gettingAds) {
        streamAds.onStreamStopped();
        if (seek > 0) {
            exoPlayer.seekTo(seek);
            svaraPlayerListener.onProgress(seek);
        }
        if (!svaraQueueManager.isPlayingAds() && gettingAds) {
            getAds();
        }
        svaraPlayerListener.sendMetaDataToUI();
    }

    // Reads the audio-ad flag of the access rules for content types 1, 6, 8 and 4; every other
    // type never gets ads.
    private boolean gettingAds(int type) {
        Accessibility accessibility = AuthenticationUtils.getAccessibility(mContext);
        switch (type) {
            case 1:
                return accessibility.getMusicAccess().isHasAudioAds();
            case 6:
                return accessibility.getPodcastAccess().isHasAudioAds();
            case 8:
                return accessibility.getRadioContentAccess().isHasAudioAds();
            case 4:
                return accessibility.getRadioAccess().isHasAudioAds();
            default:
                return false;
        }
    }

    public void play() {
        play(true);
    }

    // With no player and an empty queue nothing happens. With no player but a queue, the current
    // item restarts (an invalid index resets to 0) with isFirstOpen cleared so no ads are fetched
    // first; type 4 starts fresh and other items resume from savedPosition. With a player,
    // playback simply resumes.
    public void play(boolean requestAudioFocus) {
        if (exoPlayer == null && svaraQueueManager.size() < 1) {
            return;
        }
        if (exoPlayer == null && svaraQueueManager.size() > 0) {
            if (!svaraQueueManager.isValidIndex(currentPlaying)) {
                currentPlaying = 0;
            }
            isFirstOpen = false;
            svaraPlayerListener.onStart();
            if (getCurrentPlayable().getContentTypeInt() == 4) {
                play(currentPlaying);
            } else {
                play(currentPlaying, true, savedPosition, true);
            }
            svaraPlayerListener.onPlay();
            return;
        }
        if (requestAudioFocus) {
            requestAudioFocus();
        }
        exoPlayer.setPlayWhenReady(true);
        // The ticker starts here only when the player is already ready; otherwise
        // onPlayWhenReadyChanged starts it.
        if (exoPlayer.getPlaybackState() == Player.STATE_READY) {
            startProgress();
        }
        if (exoPlayer.getPlaybackState() == Player.STATE_BUFFERING) {
            // STATE_BUFFERING is sent while buffering on resume.
            svaraPlayerListener.onStateChange(PlaybackStateCompat.STATE_BUFFERING);
        }
    }

    public void reload() {
        // Only while playing: rebuilds the player for the current item at its content position and
        // sends no STOP report.
        if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
            play(currentPlaying, true, exoPlayer.getContentPosition(), false);
        }
    }

    void pause() {
        if (exoPlayer == null) {
            return;
        }
        // Keeps the player and its position so play can resume in place; only the ticker stops.
        exoPlayer.setPlayWhenReady(false);
        stopProgress();
        svaraPlayerListener.onPause();
    }

    // Marks the stop as user-caused before release, so the ENDED or error callback does not retry
    // or skip ahead. Type 4 items report STATE_NONE instead of onStop.
    void stop() {
        if (exoPlayer == null) {
            return;
        }
        streamAds.onStreamStopped();
        stopFromUser = true;
        sendEventForceStop();
        releasePlayer();
        streamSocket.disconnectSocket();
        if (getCurrentPlayable() != null && getCurrentPlayable().getContentTypeInt() == 4) {
            svaraPlayerListener.onStateChange(PlaybackStateCompat.STATE_NONE);
        } else {
            svaraPlayerListener.onStop();
        }
    }

    public void add(PlayableModel music, boolean afterThis) {
        if (afterThis) {
            // With afterThis the item goes right after the current one, otherwise to the end of
            // the queue.
            svaraQueueManager.addMusic(music, currentPlaying + 1);
        } else {
            svaraQueueManager.addMusic(music);
        }
    }

    public void add(List<PlayableModel> musics) {
        svaraQueueManager.addMusic(musics);
    }

    // Does nothing without a player; true fades the stream out and false fades it back in.
    private void mute(boolean mute) {
        if (exoPlayer == null) {
            return;
        }
        if (mute) {
            fadeOut();
        } else {
            fadeIn();
        }
    }

    private void fadeOut() {
        stopFade();
        if (!mExecutorServiceFade.isShutdown()) {
            // Waits 2500 ms, then every 100 ms posts one 0.1 step to the handler thread. When the
            // volume reaches 0 it tells streamAds the stream is silent and cancels itself, so from
            // full volume the ad can start about 3.5 seconds after the signal.
            mScheduleFutureFade = mExecutorServiceFade.scheduleAtFixedRate(() -> {
                        if (exoPlayer == null) {
                            return;
                        }
                        if (exoPlayer.getVolume() <= 0f) {
                            streamAds.onStreamSilent();
                            stopFade();
                            return;
                        }
                        handlerFade.post(runnableFadeOut);
                    },
                    2500, 100, TimeUnit.MILLISECONDS);
        }
    }

    private void fadeIn() {
        stopFade();
        if (!mExecutorServiceFade.isShutdown()) {
            // Fades back in from 100 ms on, 0.1 per tick, and cancels itself at full volume
            // without notifying streamAds.
            mScheduleFutureFade = mExecutorServiceFade.scheduleAtFixedRate(() -> {
                        if (exoPlayer == null) {
                            return;
                        }
                        if (exoPlayer.getVolume() >= 1f) {
                            stopFade();
                            return;
                        }
                        handlerFade.post(runnableFadeIn);
                    },
                    100, 100, TimeUnit.MILLISECONDS);
        }
    }

    private void stopFade() {
        if (mScheduleFutureFade != null) {
            mScheduleFutureFade.cancel(false);
        }
    }

    // A user cannot skip an ad. At the last item with repeat off, a stop is reported and false
    // returned. Repeat all wraps to 0 and repeat one replays the current item. User skips
    // pass sendReport=false because a NEXT report has just been sent.
    public boolean next(boolean fromUser) {
        if (fromUser && svaraQueueManager.isPlayingAds()) {
            return false;
        } else {
            cancelAutoRetryTimer();
            // Cancelling the retry first keeps a pending retry from replaying the old item after
            // the skip.
            if (isLastIndex() && repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE) {
                sendEventForceStop();
                Toast.makeText(mContext, mContext.getString(R.string.last_index), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if (fromUser && exoPlayer != null) {
                    // The NEXT report is sent before the index moves, so it describes the item
                    // being skipped, ad or not.
                    eventHelper.init("NEXT", exoPlayer.getCurrentPosition());
                    if (svaraQueueManager.isPlayingAds()) {
                        eventHelper.sendAdsReport(mContext, svaraQueueManager.getAds(), exoPlayer.getDuration());
                    } else {
                        eventHelper.sendReport(mContext, svaraQueueManager.getMusic(currentPlaying), exoPlayer.getDuration());
                    }
                }
                // With a queue of 3 at index 2 under repeat all, this plays index 0; repeat one is
                // checked before the plain step, so it replays even when the item is not the last.
                if (isLastIndex() && repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL) {
                    return play(0, !fromUser);
                } else if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
                    return play(currentPlaying, !fromUser);
                } else {
                    return play(currentPlaying + 1, !fromUser);
                }
            }
        }
    }

    // After an ad ends, the ad is reported, removed, and the same index is played again without a
    // STOP report, so the real item follows its ad. At the last item with repeat off, a STOP is
    // reported, the UI is told to stop and the player is released; otherwise the queue advances.
    private void autoNext() {
        if (svaraQueueManager.isPlayingAds()) {
            sendEventForceStop();
            svaraQueueManager.setPlayingAds(svaraQueueManager.removeFirstAds());
            play(currentPlaying, false);
            return;
        }
        if (isLastIndex() && repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE) {
            sendEventForceStop();
            svaraPlayerListener.onStop();
            releasePlayer();
        } else {
            next(false);
        }
    }

    // Does nothing during an ad. At the first item with repeat off it only shows a toast.
    // Otherwise a PREV report for the current item is sent first; repeat all at index 0 with 5
    // items plays index 4, repeat one replays, and any other case steps back by one.
    void prev() {
        if (svaraQueueManager.isPlayingAds()) {
            return;
        }
        if (isFirstIndex() && repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE) {
            Toast.makeText(mContext, mContext.getString(R.string.first_index), Toast.LENGTH_SHORT).show();
        } else {
            if (exoPlayer != null) {
                eventHelper.init("PREV", exoPlayer.getCurrentPosition());
                eventHelper.sendReport(mContext, svaraQueueManager.getMusic(currentPlaying), exoPlayer.getDuration());
            }
            if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL && isFirstIndex()) {
                play(svaraQueueManager.getSize() - 1);
            } else if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
                play(currentPlaying);
            } else {
                play(currentPlaying - 1);
            }
        }
    }

    int getCurrentPlaying() {
        return currentPlaying;
    }

    public PlayableModel getCurrentPlayable() {
        return svaraQueueManager.getMusic(currentPlaying);
    }

    public PlayableModel getCurrentPlayable(String id) {
        return svaraQueueManager.getMusic(id);
    }

    boolean isLastIndex() {
        // True whenever the next index is invalid, which includes an empty queue.
        return !svaraQueueManager.isValidIndex(currentPlaying + 1);
    }

    boolean isFirstIndex() {
        return currentPlaying == 0;
    }

    private long getProgress() {
        if (exoPlayer != null) {
            return exoPlayer.getCurrentPosition();
        }
        return 0;
    }

    public void seekTo(long timeInMs) {
        // Ads cannot be seeked, and with no player the request is dropped.
        if (exoPlayer == null || svaraQueueManager.isPlayingAds()) {
            return;
        }
        exoPlayer.seekTo(timeInMs);
    }

    // Toggles and saves shuffle, then reorders the queue around the current item's metadata id;
    // shuffle and unShuffle return the item's new index, so the same item keeps playing.
    void shuffle() {
        shuffle = !shuffle;
        PlayerUtils.setShuffling(mContext, shuffle);
        if (shuffle) {
            currentPlaying = svaraQueueManager.shuffle(svaraQueueManager.getMetaDataId(currentPlaying), true);
        } else {
            currentPlaying = svaraQueueManager.unShuffle(svaraQueueManager.getMetaDataId(currentPlaying));
        }
        svaraPlayerListener.onStateChange();
    }

    // For content type 1 the cycle skips modes the access list does not allow: from 0 it goes to 2
    // if "ALL" is allowed, else to 1 if "ONE" is allowed, else stays 0; from 2 it goes to 1 or 0;
    // from 1 it goes to 0. With only ["ONE"] allowed it alternates 0, 1, 0. Other types cycle 0,
    // 2, 1, 0 with no check.
    public void repeat() {
        Accessibility accessibility = AuthenticationUtils.getAccessibility(mContext);
        if (getCurrentPlayable().getContentTypeInt() == 1) {
            switch (repeatMode) {
                case 0:
                    if (accessibility.getMusicAccess().getRepeateMode().contains(getRepeatString(2))) {
                        repeatMode = 2;
                    } else if (accessibility.getMusicAccess().getRepeateMode().contains(getRepeatString(1))) {
                        repeatMode = 1;
                    }
                    break;
                case 2:
                    if (accessibility.getMusicAccess().getRepeateMode().contains(getRepeatString(1))) {
                        repeatMode = 1;
                    } else {
                        repeatMode = 0;
                    }
                    break;
                case 1:
                    repeatMode = 0;
                    break;
            }
        } else {
            switch (repeatMode) {
                case 0:
                    repeatMode = 2;
                    break;
                case 2:
                    repeatMode = 1;
                    break;
                default:
                    repeatMode = 0;
                    break;
            }
        }
        PlayerUtils.setRepeat(mContext, repeatMode);
        svaraPlayerListener.onStateChange();
    }

    // Starts with every control locked and seek hidden; insertLockState then relaxes the locks
    // according to the current item's access rules, and the sleep timer flag comes from the
    // listener.
    Bundle getLockActionState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SEEK_HIDDEN, true);
        bundle.putBoolean(SHOW_FREE_NOTIF, false);
        bundle.putBoolean(SHUFFLE, true);
        bundle.putBoolean(SHUFFLE_LOCK, true);
        bundle.putInt(REPEAT, repeatMode);
        bundle.putBoolean(REPEAT_LOCK, true);
        bundle.putBoolean(SEEK_LOCK, true);
        bundle.putBoolean(NEXT_LOCK, true);
        bundle.putBoolean(PREV_LOCK, true);

        bundle.putBoolean(SHUFFLE, shuffle);
        bundle.putBoolean(SHUFFLE_LOCK, true);
        bundle.putInt(REPEAT, repeatMode);
        bundle.putBoolean(REPEAT_LOCK, true);
        bundle.putBoolean(SEEK_LOCK, true);
        bundle.putBoolean(SLEEP_TIMER_ON, svaraPlayerListener.sleepTimerOn());
        insertLockState(bundle);
        return bundle;
    }

    private static final String SEEK_LOCK = "svara.seek_lock";

    // Leaves the bundle unchanged when there is no current item. For types 1, 8 and 6, shuffle is
    // locked unless unlocked, repeat is locked when no mode is allowed, and seek, next and prev
    // are locked unless allowed; other types lock everything. It runs last, so its values replace
    // the caller's, including the index-based NEXT_LOCK and PREV_LOCK from getActionState.
    private void insertLockState(Bundle bundle) {
        if (getCurrentPlayable() == null) {
            return;
        }
        Accessibility accessibility = AuthenticationUtils.getAccessibility(mContext);
        switch (getCurrentPlayable().getContentTypeInt()) {
            case 1:
                bundle.putBoolean(SHUFFLE_LOCK, !accessibility.getMusicAccess().isUnlockShuffle());
                bundle.putBoolean(REPEAT_LOCK, accessibility.getMusicAccess().getRepeateMode().size() < 1);
                bundle.putBoolean(SEEK_LOCK, !accessibility.getMusicAccess().isCanSeek());
                bundle.putBoolean(NEXT_LOCK, !accessibility.getMusicAccess().isCanNext());
                bundle.putBoolean(PREV_LOCK, !accessibility.getMusicAccess().isCanPref());
                break;
            case 8:
                bundle.putBoolean(SHUFFLE_LOCK, !accessibility.getRadioContentAccess().isUnlockShuffle());
                bundle.putBoolean(REPEAT_LOCK, accessibility.getRadioContentAccess().getRepeateMode().size() < 1);
                bundle.putBoolean(SEEK_LOCK, !accessibility.getRadioContentAccess().isCanSeek());
                bundle.putBoolean(NEXT_LOCK, !accessibility.getRadioContentAccess().isCanNext());
                bundle.putBoolean(PREV_LOCK, !accessibility.getRadioContentAccess().isCanPref());
                break;
            case 6:
                bundle.putBoolean(SHUFFLE_LOCK, !accessibility.getPodcastAccess().isUnlockShuffle());
                bundle.putBoolean(REPEAT_LOCK, accessibility.getPodcastAccess().getRepeateMode().size() < 1);
                bundle.putBoolean(SEEK_LOCK, !accessibility.getPodcastAccess().isCanSeek());
                bundle.putBoolean(NEXT_LOCK, !accessibility.getPodcastAccess().isCanNext());
                bundle.putBoolean(PREV_LOCK, !accessibility.getPodcastAccess().isCanPref());
                break;
            default:
                bundle.putBoolean(SHUFFLE_LOCK, true);
                bundle.putBoolean(REPEAT_LOCK, true);
                bundle.putBoolean(SEEK_LOCK, true);
                bundle.putBoolean(NEXT_LOCK, true);
                bundle.putBoolean(PREV_LOCK, true);
                break;
        }
    }

    Bundle getActionState() {
        // During an ad, the ad bundle is returned with every control locked, and insertLockState
        // is skipped so nothing is unlocked.
        if (svaraQueueManager.isPlayingAds()) {
            return getAdsActionState();
        }
        Bundle bundle = new Bundle();
        try {
            Accessibility accessibility = AuthenticationUtils.getAccessibility(mContext);
            // SEEK_HIDDEN is true for every playing type except 4.
            bundle.putBoolean(SEEK_HIDDEN, svaraQueueManager.getPlayingType(currentPlaying) != 4);
            bundle.putBoolean(SHOW_FREE_NOTIF, false);
            bundle.putString(SOURCE_CONTENT_TYPE, getCurrentPlayable().getSourceContentType());
            // For content that is not free, SHOW_FREE_NOTIF is set when the type's access is not
            // on-demand; free content keeps it false.
            if (!svaraQueueManager.isFreeContent(currentPlaying)) {
                switch (getCurrentPlayable().getContentTypeInt()) {
                    case 1:
                        bundle.putBoolean(SHOW_FREE_NOTIF, !accessibility.getMusicAccess().isOnDemand());
                        break;
                    case 8:
                        bundle.putBoolean(SHOW_FREE_NOTIF, !accessibility.getRadioContentAccess().isOnDemand());
                        break;
                    case 6:
                        bundle.putBoolean(SHOW_FREE_NOTIF, !accessibility.getPodcastAccess().isOnDemand());
                        break;
                    default:
                        bundle.putBoolean(SHOW_FREE_NOTIF, false);
                }
            }
            bundle.putBoolean(SHUFFLE, shuffle);
            bundle.putBoolean(SHUFFLE_LOCK, false);
            bundle.putInt(REPEAT, repeatMode);
            bundle.putBoolean(REPEAT_LOCK, false);
            bundle.putBoolean(SEEK_LOCK, false);
            // Next is locked at the last item and prev at the first, but only with repeat off;
            // repeat one or all leaves both unlocked.
            if (repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE && isLastIndex()) {
                bundle.putBoolean(NEXT_LOCK, isLastIndex());
            } else {
                bundle.putBoolean(NEXT_LOCK, false);
            }
            if (repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE && isFirstIndex()) {
                bundle.putBoolean(PREV_LOCK, isFirstIndex());
            } else {
                bundle.putBoolean(PREV_LOCK, false);
            }
            bundle.putBoolean(SLEEP_TIMER_ON, svaraPlayerListener.sleepTimerOn());
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertLockState(bundle);
        return bundle;
    }

    private Bundle getAdsActionState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHUFFLE, shuffle);
        bundle.putBoolean(SHUFFLE_LOCK, true);
        bundle.putInt(REPEAT, repeatMode);
        bundle.putBoolean(REPEAT_LOCK, true);
        bundle.putBoolean(SEEK_LOCK, true);
        bundle.putBoolean(NEXT_LOCK, true);
        bundle.putBoolean(PREV_LOCK, true);
        bundle.putBoolean(SLEEP_TIMER_ON, svaraPlayerListener.sleepTimerOn());
        return bundle;
    }

    public List<PlayableModel> getQueue() {
        // The queue manager builds the visible upcoming list from the current index and repeat
        // mode.
        return svaraQueueManager.getQueue(currentPlaying, repeatMode);
    }

    public boolean hasMedia() {
        return svaraQueueManager.size() > 0;
    }

    private void getAds() {
        String radioId = null;
        // The radio id is sent only for type 8 items; other items send null.
        if (getCurrentPlayable().getContentTypeInt() == 8) {
            radioId = getCurrentPlayable().getRadioId();
        }
        parm adsParam = new parm(false, 30, "asdf",
                ModelContract.getSearchString(getCurrentPlayable().getContentTypeInt()), getCurrentPlayable().getId(), radioId);
        ServiceGenerator.createServiceAds(AdsService.class, SvaraApplication.getAppContext()).getAds(AuthenticationUtils.getAudioAdsId(), new Gson().toJson(adsParam)).enqueue(new Callback<List<Ads>>() {
            @Override
            public void onResponse(Call<List<Ads>> call, Response<List<Ads>> response) {
                // A non-empty successful reply appends the ads to the queue. On first open,
                // isFirstOpen is cleared and the current item is played again with the ad flag
                // true if ads arrived and false otherwise; a failed request also clears it and
                // plays. Later calls, made from afterPrepare, only queue ads.
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    svaraQueueManager.addAds(response.body());
                    if (isFirstOpen) {
                        isFirstOpen = false;
                        svaraQueueManager.setPlayingAds(true);
                        play(currentPlaying);
                        return;
                    }
                }
                if (isFirstOpen) {
                    isFirstOpen = false;
                    svaraQueueManager.setPlayingAds(false);
                    play(currentPlaying);
                }
            }

            @Override
            public void onFailure(Call<List<Ads>> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                if (isFirstOpen) {
                    isFirstOpen = false;
                    play(currentPlaying);
                }
            }
        });
    }

    // The callbacks this class makes toward its host. onStateChange(int) receives Player states
    // from the listener and PlaybackStateCompat states from play and stop, so an implementer must
    // accept both sets.
    public interface SvaraPlayerListener {
        void onStateChange();

        void onStateChange(int state);

        void onIcyMetadataChange(String title);

        void onProgress(long progress);

        void sendMetaDataToUI();

        void sendInfo(String info);

        void onSaveLoaded(long position);

        boolean sleepTimerOn();

        void onStart();

        void onPlay();

        void onPause();

        void onStop();

        void requestReplacePlay();

        void requestShowPlayer();

        void onAdsPlaying(String img, String url);
    }

    // Saves only with a non-empty queue and a live player: the queue and its two id orders as
    // JSON, plus the current index and position.
    public void saveCurrentState() {
        if (getAllMusic().size() < 1 || exoPlayer == null) {
            return;
        }
        Gson gson = new Gson();
        RealmHelper.init().saveLastPlay(gson.toJson(getAllMusic()),
                gson.toJson(svaraQueueManager.getIdList()),
                gson.toJson(svaraQueueManager.getQueueId()),
                currentPlaying, exoPlayer.getCurrentPosition());
    }

    public void addToNext() {

    }

    // The saved queue, index and position come back through the callback, and the UI gets the
    // saved position at once. Type 1 items reapply the music access rules, which may shuffle and
    // move currentPlaying. When auto-play is on, play() then resumes from savedPosition.
    public void restoreSavedState() {
        RealmHelper.init().getSavedState((idMedia, idList, queueList, pos, lastSeek) -> {
            svaraQueueManager.initLastState(idMedia, idList, queueList);
            currentPlaying = pos;
            savedPosition = lastSeek;
            svaraPlayerListener.onSaveLoaded(lastSeek);
            Accessibility accessibility = AuthenticationUtils.getAccessibility(mContext);
            if (svaraQueueManager.getMusic(pos).getContentTypeInt() == 1) {
                setupAccessMusic(accessibility.getMusicAccess());
            }
            if (SettingUtil.getAutoPlayOpen(mContext)) {
                play();
            }
        });
    }

    private int autoRetryCount = 0;
    private Handler handleAutoRetry;
    // Replays the current item and then clears isStartPlaying, which playPrivate has just set, so
    // a failure of the retried attempt retries again instead of stopping.
    private final Runnable runnableAutoRetry = () -> {
        play(currentPlaying);
        isStartPlaying = false;
    };

    private void doRetry() {
        cancelAutoRetryTimer();
        autoRetryCount += 1;
        // The counter rises before the check, so the ninth consecutive failure stops. It also
        // stops at once when the item never reached READY since its last start, or when there is
        // no network; the counter resets in both cases.
        if (autoRetryCount > AUTO_RETRY_MAX || isStartPlaying || !NetworkUtil.isNetworkSupport()) {
            stop();
            sendInfoStop();
            autoRetryCount = 0;
            return;
        }
        handleAutoRetry = new Handler();
        handleAutoRetry.postDelayed(runnableAutoRetry, AUTO_RETRY_DELAY);
    }

    private void sendInfoStop() {
        // The stop message depends on whether the network is available now.
        if (NetworkUtil.isNetworkSupport()) {
            svaraPlayerListener.sendInfo(mContext.getString(R.string.failed_connect_server));
        } else {
            svaraPlayerListener.sendInfo(mContext.getString(R.string.inter_slow_connection));
        }
    }

    private void cancelAutoRetryTimer() {
        if (handleAutoRetry == null) {
            return;
        }
        // Removes every pending callback on this handler and drops it, so cancelAutoRetryTimer can
        // be called any number of times.
        handleAutoRetry.removeCallbacksAndMessages(null);
        handleAutoRetry = null;
    }

    // Does nothing without a current item. Before the first start it reports savedPosition; with a
    // live player it then reports the live position, which the UI receives last.
    public void requestPlayerState() {
        if (getCurrentPlayable() == null) {
            return;
        }
        svaraPlayerListener.sendMetaDataToUI();
        svaraPlayerListener.onStateChange();
        if (isFirstOpen) {
            svaraPlayerListener.onProgress(savedPosition);
        }
        if (exoPlayer != null) {
            svaraPlayerListener.onProgress(getProgress());
        }
    }

    public int getCurrentMediaDuration() {
        if (exoPlayer == null) {
            return 0;
        }
        // ExoPlayer's duration in milliseconds, narrowed to int.
        return (int) exoPlayer.getDuration();
    }

    // Stops, replaces the queue with one item at position 0, and refreshes the UI without starting
    // playback.
    public void replaceQueue(PlayableModel playable) {
        stop();
        svaraQueueManager.clear();
        svaraQueueManager.addMusic(playable);
        currentPlaying = 0;
        savedPosition = 0;
        requestPlayerState();
    }

    public boolean isPlayingAds() {
        return svaraQueueManager.isPlayingAds();
    }

    public Ads getCurrentAds() {
        return svaraQueueManager.getAds();
    }

    private void sendAdsReport(Ads ads) {
        // Ads without an id, or with an id shorter than 3 characters, are not reported. The report
        // carries the IP address and user agent from the request parameters plus the ad's banner
        // flag, and its result is ignored.
        if (ads.getAdsId() == null || ads.getAdsId().length() < 3) {
            return;
        }
        parm adsParam = new parm(false, 30, "asdf",
                ModelContract.getSearchString(getCurrentPlayable().getContentTypeInt()), getCurrentPlayable().getId(), null);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ipAddress", adsParam.getIpAddress());
            jsonObject.put("userAgent", adsParam.getUserAgent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceGenerator.createServiceAds(AdsService.class, SvaraApplication.getAppContext()).sendReport(ads.getAdsId(), ads.isBannerShowing, jsonObject.toString()).enqueue(new ResponseHelper<Void>() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(Void body) {

            }
        });
    }

    public void adsBannerShowing() {
        if (isPlayingAds()) {
            // Marks the current ad so its report carries the banner flag; outside an ad nothing
            // happens.
            getCurrentAds().isBannerShowing = true;
        }
    }

    private AudioAttributes createAudioAttrs() {
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        builder.setUsage(AudioAttributes.USAGE_MEDIA);
        builder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
        return builder.build();
    }

    private AudioFocusRequest createAudioRequest() {
        // Returns the stored request when one is set; otherwise builds a full-gain media request
        // that accepts a delayed gain and reports changes to audioFocusChangeListener.
        if (audioFocusRequest != null) {
            return audioFocusRequest;
        }
        AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
        builder.setAudioAttributes(createAudioAttrs());
        builder.setAcceptsDelayedFocusGain(true);
        builder.setOnAudioFocusChangeListener(audioFocusChangeListener);
        return builder.build();
    }

    // Ducking is ignored. A transient or permanent loss pauses and remembers whether playback was
    // active. A gain resumes only in that case, with play(false) so focus is not requested again
    // from inside the focus callback.
    private final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = focusChange -> {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                //do nothing
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                if (isAutoPauseFromCall) {
                    play(false);
                }
                isAutoPauseFromCall = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                    isAutoPauseFromCall = true;
                }
                pause();
                break;
        }
    };

    private void requestAudioFocus() {
        // The legacy listener's earlier request is abandoned first; API 26 and up then request
        // with AudioFocusRequest, and older versions use the stream-based call.
        audioManager.abandonAudioFocus(audioFocusChangeListener);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(createAudioRequest());
        } else {
            audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    // Maps a repeat mode to the names used in access lists: 1 is "ONE", 2 is "ALL", and any other
    // value is "NONE".
    private String getRepeatString(int mode) {
        switch (mode) {
            case 1:
                return "ONE";
            case 2:
                return "ALL";
            default:
                return "NONE";
        }
    }
}
