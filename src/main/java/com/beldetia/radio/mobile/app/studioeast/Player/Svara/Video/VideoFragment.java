/*
 * Plays an HLS video stream inside a fragment. onCreate reads the stream address from the
 * arguments. onCreateView then builds a VideoPresenter over the inflated layout and creates and
 * prepares an ExoPlayer that starts as soon as it is ready. A player listener forwards state
 * changes to the presenter and starts or stops a 500 ms ticker, which adds to playedDuration and
 * pushes the formatted text to the presenter through a Handler. The most recently constructed
 * instance is kept in a static field, so another screen can borrow its player with swapVideoView
 * and hand it back with useDefaultVideoView; onDestroy releases the player and shuts the ticker's
 * executor for good.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Svara.Video;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class VideoFragment extends Fragment {
    private ExoPlayer player;
    /**
     * Set by every constructor call, so getInstance returns whichever VideoFragment was created
     * last, whether or not it is still attached.
     */
    private static VideoFragment videoFragment;

    /**
     * Stream address read in onCreate; it stays empty when there are no arguments or no "url"
     * entry.
     */
    private String url = "";

    /**
     * Registered on the player in initializePlayer, which runs only after onCreateView has created
     * videoPresenter, so the presenter exists when these callbacks use it.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.Listener.super.onPlaybackStateChanged(playbackState);
            videoPresenter.onStateChange(playbackState);
            // Only STATE_READY keeps the ticker running; idle, buffering and ended all cancel it,
            // so buffering time is not counted.
            if(playbackState == Player.STATE_READY) startProgress();
            else stopProgress();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);

            // The presenter receives both kinds of change: a boolean here and the int playback
            // state above.
            videoPresenter.onStateChange(playWhenReady);
            if(playWhenReady) startProgress();
            else stopProgress();
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Player.Listener.super.onPlayerError(error);
            // A playback error stops and releases the player and reports onVideoRelease to the
            // controller listener.
            releaseVideo();
        }
    };

    /**
     * this is the player presenter
     */
    private VideoPresenter videoPresenter;
    /**
     * this listener for controller view listener
     */
    VideoControllerListener videoControllerListener;
    /**
     * Milliseconds counted by the ticker in 500 ms steps, not read from the player's position;
     * VideoFullScreen reads it through getPlayedDuration.
     */
    private long playedDuration = 0;
    /**
     * Handle to the current repeating tick task; it is cancelled before a new one is scheduled, so
     * this fragment keeps at most one running.
     */
    private ScheduledFuture<?> mScheduleFutureProgress;

    /**
     * This single background thread only schedules ticks; the count and text update run on the
     * handler's thread via handler.post.
     */
    private final ScheduledExecutorService mExecutorServiceProgresse = Executors.newSingleThreadScheduledExecutor ();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the fragment.
     */
    private final Handler handler = new Handler();

    public VideoFragment() {
        videoFragment = this;
    }

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Ticks that arrive while the player field is null do nothing.
            if(player == null){
                return;
            }
            // Each tick counts as exactly 500 ms, matching the period in startProgress; four ticks
            // give playedDuration 2000.
            playedDuration+=500;
            // The int cast limits what millisToString receives to Integer.MAX_VALUE, about 24.8
            // days of counted playback.
            videoPresenter.setTextDuration(Strings.millisToString((int) playedDuration));
        }
    };

    /**
     * Only the url goes into the arguments Bundle; the listener is held as a plain field on the
     * new instance.
     */
    public static VideoFragment newInstance(String url, VideoControllerListener videoControllerListener) {
        Bundle args = new Bundle();
        args.putString("url", url);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        fragment.videoControllerListener = videoControllerListener;
        return fragment;
    }

    public static VideoFragment getInstance(){
        return videoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments and a missing key both give an empty url.
        if(getArguments() == null) url = "";
        else url = getArguments().getString("url", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released first; shutdownNow then makes startProgress skip scheduling,
        // because it checks isShutdown.
        releaseVideo();
        mExecutorServiceProgresse.shutdownNow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.video_player, container, false);
        // Must come before initializePlayer, which calls setPlayer and initController on this
        // presenter.
        videoPresenter = new VideoPresenter(v, videoControllerListener);
        initializePlayer();
        videoPresenter.onCloseClick(v1 -> releaseVideo());
        videoPresenter.onFullScreenClick(v1 -> {
        });
        return v;
    }

    public void releaseVideo(){
        // Runs before the player null check, so it relies on onCreateView having created
        // videoPresenter.
        videoPresenter.stopAutoHideController();
        if(player != null) {
            player.stop();
            player.release();
            // onVideoRelease is sent only when a player existed.
            if (videoControllerListener != null) videoControllerListener.onVideoRelease();
        }
    }

    private void initializePlayer() {
        Log.d("TAG", "initializePlayer: asdasdasd");
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext());
        // Frees any earlier player before it is replaced, for example when the view is created
        // again.
        if (player != null) player.release();
        player = new ExoPlayer.Builder(getContext())
                .setTrackSelector(trackSelector)
                .build();
        videoPresenter.setPlayer(player);
        // The source is built by preparePlayer from the url read in onCreate.
        player.setMediaSource(preparePlayer());
        player.prepare();
        player.addListener(playerListener);
        player.setPlayWhenReady(true); //run file/link when ready to play.
        videoPresenter.initController();
    }

    /**
     * Builds an HLS source for url over an HTTP data source with a fixed user-agent string,
     * wrapped in DefaultDataSource so that non-HTTP URIs can also be opened.
     */
    private HlsMediaSource preparePlayer() {
        //create a default bandwidthMeter
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(getContext()).build();
        //Step 1: Create media source
        HttpDataSource.Factory base = new DefaultHttpDataSource.Factory()
                .setUserAgent("Svara");
        DefaultDataSource.Factory df = new DefaultDataSource.Factory(getContext(), base);
        HlsMediaSource hls = new HlsMediaSource.Factory(df)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        return hls;
    }

    private void startProgress() {
        // Cancelling first avoids two overlapping tick tasks when both callbacks report a start,
        // for example STATE_READY followed by playWhenReady true.
        stopProgress();

        // After onDestroy has shut the executor, scheduleAtFixedRate would throw
        // RejectedExecutionException, so the check skips it.
        if (!mExecutorServiceProgresse.isShutdown()) {
            // The first tick comes after 100 ms, then one every 500 ms; each tick only posts
            // runnable to the handler.
            mScheduleFutureProgress = mExecutorServiceProgresse.scheduleAtFixedRate(() -> handler.post(runnable), 100, 500, TimeUnit.MILLISECONDS);
        }
    }

    private void stopProgress() {
        if (mScheduleFutureProgress != null) {
            // cancel(false) lets a running tick finish, and ticks already posted to the handler
            // still run.
            mScheduleFutureProgress.cancel(false);
        }
    }

    public void useDefaultVideoView(){
        videoPresenter.setPlayer(player);
    }

    /**
     * Detaches the presenter's view before attaching the given one, so the single player renders
     * into one view at a time; useDefaultVideoView undoes this.
     */
    public void swapVideoView(StyledPlayerView view){
        videoPresenter.setPlayer(null);
        view.setPlayer(player);
    }

    /**
     * this method for handle play pause
     */
    public void playPause() {
        videoPresenter.playPause(player);
    }

    public void showController(boolean isOnTouch) {
        videoPresenter.showController(isOnTouch);
    }

    public void stopAutoHideController() {
        videoPresenter.stopAutoHideController();
    }

    public void startAutoHideController(long timeout) {
        videoPresenter.startAutoHideController(timeout);
    }

    /**
     * VideoFullScreen displays this value but does not advance it.
     */
    public long getPlayedDuration() {
        return playedDuration;
    }

    public void setPlayedDuration(long playedDuration) {
        this.playedDuration = playedDuration;
    }

    /**
     * this is the abstract controller listener interface
     */
    public interface VideoControllerListener {
        /**
         * on play
         */
        void onPlay();

        /**
         * on pause
         */
        void onPause();

        /**
         * on controller state change
         *
         * @param isShow is controller visible
         */
        void onControllerStateChange(boolean isShow);

        /**
         * on root view clicked
         */
        boolean onRootClick();

        /**
         * Called only from releaseVideo, after the player has been stopped and released.
         */
        void onVideoRelease();
    }

}
