/*
 * Checks whether a stream can be played by loading it into a short-lived ExoPlayer and reporting
 * one boolean to the listener. Callers get an instance from create, which stores the context and
 * listener and builds the player. They then call checkAudio for a progressive file or checkVideo
 * for an HLS URL. The shared player listener reports true on a READY state and false on a player
 * error, and both paths release the player first. The next check therefore builds a fresh player
 * from the application context.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;

public class StreamStatsHelpers {

    /**
     * Null after each result or release; both check methods test for this and rebuild before
     * loading.
     */
    private ExoPlayer exoPlayer;
    private Context context;
    private LiveStreamListener liveStreamListener;

    public interface LiveStreamListener {
        void onResult(boolean status);
    }

    /**
     * One listener instance is reused across every player this helper builds; releasePlayer
     * detaches it, so a released player cannot report.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            Player.Listener.super.onPlaybackStateChanged(state);
            // READY means enough media loaded to start playback, which counts as a working stream;
            // other states are ignored.
            if (state == Player.STATE_READY) {
                handleActive();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Player.Listener.super.onPlayerError(error);
            handleUnActive();
        }
    };

    /**
     * Private so create can set context and listener before createPlayer needs context.
     */
    private StreamStatsHelpers() {
    }

    public static StreamStatsHelpers create(Context context, LiveStreamListener liveStreamListener) {
        StreamStatsHelpers streamStatsHelpers = new StreamStatsHelpers();
        streamStatsHelpers.context = context;
        streamStatsHelpers.liveStreamListener = liveStreamListener;
        streamStatsHelpers.createPlayer(context);
        return streamStatsHelpers;
    }

    /**
     * The owner calls this at its destroy too, so a check still running lets go of its player and
     * reports nothing.
     */
    public void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.removeListener(playerListener);
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    private void createPlayer(Context context) {
        // Releasing any existing player first keeps a second call from leaving an older player
        // attached to the listener.
        releasePlayer();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context,
                new AdaptiveTrackSelection.Factory());
        exoPlayer = new ExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.addListener(playerListener);
    }

    public void checkAudio(String path) {
        if (exoPlayer == null) {
            // Rebuilds with the application context, not the one passed to create; the media
            // sources still use the stored context.
            createPlayer(SvaraApplication.getAppContext());
        }
        // Replaces any source left by a check that has not reported yet.
        exoPlayer.setMediaSource(buildMediaSource(path));
        exoPlayer.prepare();
    }

    public void checkVideo(String url) {
        if (exoPlayer == null) {
            createPlayer(SvaraApplication.getAppContext());
        }
        exoPlayer.setMediaSource(buildHlsMediaSource(url));
        exoPlayer.prepare();
    }

    private HlsMediaSource buildHlsMediaSource(String url) {
        DataSource.Factory datasourcefactory = new DefaultDataSource.Factory(context, new DefaultHttpDataSource
                .Factory()
                .setUserAgent(Util.getUserAgent(context, "Exo2")));
        return new HlsMediaSource.Factory(datasourcefactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
    }

    private MediaSource buildMediaSource(String path) {
        // Only audio paths go through UrlUtil.appendApiUrl; HLS URLs are parsed as given.
        path = UrlUtil.appendApiUrl(path);
        DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(
                context, new DefaultHttpDataSource
                .Factory()
                .setUserAgent("Svara"));
        return new ProgressiveMediaSource
                .Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(path)));
    }

    private void handleActive() {
        exoPlayer.stop();
        exoPlayer.clearMediaItems();
        // Released before the listener runs, so a listener that starts another check gets a new
        // player.
        releasePlayer();
        liveStreamListener.onResult(true);
    }

    private void handleUnActive() {
        releasePlayer();
        liveStreamListener.onResult(false);
    }
}
