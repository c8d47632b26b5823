/*
 * Holds one process-wide ExoPlayer for HLS video behind a lazily created singleton. getInstance
 * builds the player on first use, with adaptive track selection and playWhenReady already set, and
 * preparePlayer later loads a stream url into it. play and pause only toggle playWhenReady. stop
 * releases the player and clears the singleton, so the next getInstance creates a fresh one.
 * sendReport passes playback position and duration to an EventHelper.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Svara.Video;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.EventHelper;

public class VideoPlayer {
    public VideoPlayerListener videoPlayerListener;
    private static VideoPlayer instance;
    private ExoPlayer player;
    private EventHelper eventHelper;

    /**
     * The constructor stores itself in instance as its last step; getInstance relies on that side
     * effect instead of keeping the new object.
     */
    private VideoPlayer(Context context, VideoPlayerListener videoPlayerListener) {
        this.videoPlayerListener = videoPlayerListener;
        eventHelper = new EventHelper();
        initializePlayer(context);
        instance = this;
    }

    public static VideoPlayer getInstance(Context context, VideoPlayerListener videoPlayerListener){
        // Once an instance exists, the context and listener passed here are ignored and the first
        // listener stays.
        if(instance == null) new VideoPlayer(context, videoPlayerListener);
        return instance;
    }

    private void initializePlayer(Context context) {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, new AdaptiveTrackSelection.Factory());
        player = new ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .build();
        // Set before any media source, so playback starts as soon as preparePlayer has loaded a
        // stream and it becomes ready.
        player.setPlayWhenReady(true); //run file/link when ready to play.
    }

    /**
     * Builds an HLS source for url over an HTTP data source with a fixed user-agent string,
     * wrapped in DefaultDataSource so that non-HTTP URIs are also handled.
     */
    private HlsMediaSource prepare(Context context, String url) {
        //Step 1: Create media source
        HttpDataSource.Factory base = new DefaultHttpDataSource.Factory()
                .setUserAgent("Exo2");
        DefaultDataSource.Factory df = new DefaultDataSource.Factory(context, base);
        HlsMediaSource hls = new HlsMediaSource.Factory(df)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        return hls;
    }

    public void preparePlayer(Context context, String url){
        //Step 2: Prepare ExoPlayer
        player.setMediaSource(prepare(context, url));
        player.prepare();
    }

    public ExoPlayer getPlayer(){
        return player;
    }

    /**
     * Requires a live player: after stop, player is null, and this method as well as
     * addPlayerListener, play and pause would throw NullPointerException.
     */
    public int getPlaybackState(){
        return player.getPlaybackState();
    }
    public void addPlayerListener(Player.Listener listener){
        player.addListener(listener);
    }

    public void removePlayerListener(Player.Listener listener){
        if(player != null){
            player.removeListener(listener);
        }
    }

    public void play() {
        player.setPlayWhenReady(true);
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }

    public void stop() {
        // Repeated stop calls do nothing.
        if(player == null) return;
        player.stop();
        player.release();
        player = null;
        // Clearing instance makes isVideoAvailable return false and makes the next getInstance
        // build a new player.
        instance = null;
    }

    public boolean isPlaying() {
        if(player == null) return false;
        // Reports requested playback rather than actual playing: it is true while buffering with
        // playWhenReady set.
        return player.getPlayWhenReady();
    }

    /**
     * True from the first getInstance until stop.
     */
    public static boolean isVideoAvailable() {
        if(instance != null) return true;
        return false;
    }

    public void sendReport(Context context, String position, long timestamp, PlayableModel model, long totalDuration) {
        // The constructor already creates eventHelper, so this only covers a null field.
        if (eventHelper == null) {
            eventHelper = new EventHelper();
        }
        // init must come before sendReport; the report type is always "video" here.
        eventHelper.init(position, timestamp);
        eventHelper.sendReport(context, model, totalDuration, "video");
    }

    public interface VideoPlayerListener {
        void onStop();
        void minimize();
        void showFullScreen();

    }
}
