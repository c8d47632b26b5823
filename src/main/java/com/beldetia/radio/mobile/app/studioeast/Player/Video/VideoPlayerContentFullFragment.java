/*
 * Shows the shared video player full screen, with a fading control overlay, a seek bar and title
 * text. onCreateView attaches the activity's player to the player view and registers
 * videoListener, and onViewCreated applies the player's current state once. After that, every play
 * or playback-state change goes through a setVideoState overload, which refreshes the seek bar and
 * the buffer spinner, swaps the play/pause icon and starts or stops both the auto-hide timer and
 * the 100 ms progress ticker. While the fragment exists the activity is held in portrait with
 * system UI hidden. Exit, minimize and onDestroy bring the system UI back.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.VideoModel;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentVideoPlayerContentFullscreenBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class VideoPlayerContentFullFragment extends BaseFragment {
    private FragmentVideoPlayerContentFullscreenBinding playerBinding;
    /**
     * Runs the progress ticker on its own thread. Once onDestroy has shut it down, startProgress
     * schedules nothing.
     */
    private final ScheduledExecutorService executorServiceProgress = Executors.newSingleThreadScheduledExecutor();
    /**
     * The ticker task currently running; startProgress replaces it and stopProgress cancels it.
     */
    private ScheduledFuture<?> scheduleFutureProgress;
    /**
     * Starts true because the inflated layout shows the controller. showController and
     * hideController return early on a matching value, so repeated calls do not restart their
     * animations.
     */
    private boolean isControllerShow = true;
    public static VideoPlayerContentFullFragment newInstance() {
        return new VideoPlayerContentFullFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity stays portrait. Landscape video is handled by rotating the views in
        // rotateScreen, not by turning the activity.
        getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getBaseActivity().hideSystemUI();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playerBinding = FragmentVideoPlayerContentFullscreenBinding.inflate(inflater, container, false);
        playerBinding.seekBar.setPadding(0, 0 , 0, 0);

        // Runs before rotateScreen, which reads the video format from the same player.
        initializePlayer();

        playerBinding.dropColor.setOnClickListener(view -> showHideController());
        FontHelper.Bold(getContext(),playerBinding.tvTitle);
        rotateScreen();

        return playerBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arms the first auto-hide at 2250 ms, which only happens if the player is already set to
        // play.
        startAutoHideController(2250);

        playerBinding.btnPlayPause.setOnClickListener(onPlayPauseClick);

        // Exit puts portrait and system UI back, releases the video content and then force-hides
        // the player.
        playerBinding.btnExit.setOnClickListener(view1 -> {
            if (getBaseActivity() == null)
                return;

            getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getBaseActivity().showSystemUI();
            getBaseActivity().releaseVideoContent();
            getBaseActivity().forceHidePlayer();
        });

        // In this fragment the full-screen button leaves full screen through minimize.
        playerBinding.btnFullScreen.setOnClickListener(view12 -> minimize());

        // The listener reports only changes, so the current state is applied here once to set the
        // icon, spinner, seek bar and ticker.
        if (getPlayer() != null)
            setVideoState(getPlayer().getPlayWhenReady(), getPlayer().getPlaybackState());

        bindData();
        playerBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ticker updates call setProgress themselves and arrive with fromUser false, so
                // only drags continue to onProgress.
                if (!fromUser)
                    return;
                onProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the thumb is being dragged, auto-hide and the ticker are stopped so that
                // neither hides the controls nor moves the thumb under the finger.
                if (isControllerShow)
                    stopAutoHideController();
                stopProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds because the seek bar's max is the player duration,
                // so it is passed straight to seekTo. The ticker restarts only if the player is
                // set to play.
                startAutoHideController(5000);
                if (getPlayer() == null)
                    return;
                getPlayer().seekTo(seekBar.getProgress());
                if (getPlayer().getPlayWhenReady())
                    startProgress();
            }
        });

        // The watermark layer stays only when the app settings enable the watermark feature.
        if (!SettingUtil.getAppSettings().getFeatures().isWithWatermark()) {
            playerBinding.layoutWatermark.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the title from the first line and both subtitle and username from the second line, so
     * the current video needs at least two lines.
     */
    private void bindData() {
        if (getVideoContent() == null)
            return;

        VideoModel videoModel = getVideoContent().getCurrentVideo();
        if (videoModel == null)
            return;

        playerBinding.tvTitle.setText(videoModel.getLines().get(0));
        playerBinding.tvSubTitle.setText(videoModel.getLines().get(1));
        playerBinding.tvUsername.setText(videoModel.getLines().get(1));
    }

    private void initializePlayer() {
        if (getPlayer() == null)
            return;

        playerBinding.playerView.setPlayer(getPlayer());
        getPlayer().addListener(videoListener);
    }

    /**
     * Each callback feeds one of the setVideoState overloads. The listener is removed again in
     * onDestroyView and onDestroy.
     */
    Player.Listener videoListener = new Player.Listener() {
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            setVideoState(playWhenReady);
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.Listener.super.onPlaybackStateChanged(playbackState);
            setVideoState(playbackState);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Player.Listener.super.onPlayerError(error);
        }
    };

    /**
     * Only flips playWhenReady. Icon, timer and ticker changes come back through videoListener.
     */
    private View.OnClickListener onPlayPauseClick = view -> {
        if (getPlayer() == null)
            return;

        if (getPlayer().getPlayWhenReady())
            getPlayer().setPlayWhenReady(false);
        else
            getPlayer().setPlayWhenReady(true);
    };

    /**
     * Restores portrait and system UI, then hands off to the activity's showVideoPlayer with null
     * and false.
     */
    public void minimize() {
        if (getBaseActivity() == null)
            return;

        getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getBaseActivity().showSystemUI();
        getBaseActivity().showVideoPlayer(null, false);
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("video player full screen");
    }

    @Override
    public void deleteSelected(int position) {

    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }
    /**
     * First syncs the seek bar and total-time label with the player: a 125000 ms video gives max
     * 125000, progress equal to the current position, and " / " followed by
     * millisToString(125000). Then it sets the buffer spinner, handles the end of playback, and
     * finally applies the playing or paused branch.
     */
    private void setVideoState(boolean playWhenReady, int playbackState) {
        if (getPlayer() == null)
            return;

        int duration = (int) getPlayer().getDuration();
        playerBinding.seekBar.setMax(duration);
        playerBinding.seekBar.setProgress((int) getPlayer().getCurrentPosition());
        playerBinding.tvTotalTime.setText(String.format(" / %s", Strings.millisToString(duration)));

        if (playbackState == Player.STATE_BUFFERING)
            playerBinding.buffer.setVisibility(View.VISIBLE);
        else
            playerBinding.buffer.setVisibility(View.GONE);

        // At the end of playback the current playing item is passed back to the content's play
        // method, then playWhenReady is cleared and the ticker stopped, which leaves the player
        // paused.
        if (playbackState == Player.STATE_ENDED) {
            getVideoContent().play(getVideoContent().getCurrentPlaying());
            getPlayer().setPlayWhenReady(false);
            stopProgress();
        }

        // Playing means a pause icon, a hide after 5 s and a running ticker. Paused means a
        // pending hide is cancelled and the controller is shown without auto-hide, so controls
        // stay up while paused.
        if (playWhenReady) {
            startAutoHideController(5000);
            showPauseButton();
            startProgress();
        } else {
            stopAutoHideController();
            showController(false);
            showPlayButton();
            stopProgress();
        }
    }

    /**
     * The playback-state half of the combined overload, called from onPlaybackStateChanged.
     */
    private void setVideoState(int playbackState) {
        if (getPlayer() == null)
            return;

        int duration = (int) getPlayer().getDuration();
        playerBinding.seekBar.setMax(duration);
        playerBinding.seekBar.setProgress((int) getPlayer().getCurrentPosition());
        playerBinding.tvTotalTime.setText(String.format(" / %s", Strings.millisToString(duration)));

        if (playbackState == Player.STATE_BUFFERING)
            playerBinding.buffer.setVisibility(View.VISIBLE);
        else
            playerBinding.buffer.setVisibility(View.GONE);

        if (playbackState == Player.STATE_ENDED) {
            getVideoContent().play(getVideoContent().getCurrentPlaying());
            getPlayer().setPlayWhenReady(false);
            stopProgress();
        }
    }

    /**
     * The playWhenReady half of the combined overload, called from onPlayWhenReadyChanged.
     */
    private void setVideoState(boolean playWhenReady) {
        if (getPlayer() == null)
            return;

        int duration = (int) getPlayer().getDuration();
        playerBinding.seekBar.setMax(duration);
        playerBinding.seekBar.setProgress((int) getPlayer().getCurrentPosition());
        playerBinding.tvTotalTime.setText(String.format(" / %s", Strings.millisToString(duration)));

        if (playWhenReady) {
            startAutoHideController(5000);
            showPauseButton();
            startProgress();
        } else {
            stopAutoHideController();
            showController(false);
            showPlayButton();
            stopProgress();
        }
    }

    void showPlayButton() {
        Glide.with(playerBinding.btnPlayPause)
                .load(R.drawable.ic_play_player)
                .into(playerBinding.btnPlayPause);
    }

    void showPauseButton() {
        Glide.with(playerBinding.btnPlayPause)
                .load(R.drawable.ic_pause_player)
                .into(playerBinding.btnPlayPause);
    }

    /**
     * Returns null when there is no activity or the activity has no content. getPlayer builds on
     * this, so every caller checks the player for null.
     */
    VideoPlayerContent getVideoContent() {
        return getBaseActivity() != null && getBaseActivity().getVideoPlayerContent() != null ? getBaseActivity().getVideoPlayerContent() : null;
    }

    Player getPlayer() {
        return getVideoContent() == null ? null : getVideoContent().getVideoPlayer();
    }

    /**
     * A tap hides the controls only when they are shown and the video is playing. Otherwise it
     * shows them with auto-hide, so a paused video keeps its controls.
     */
    private void showHideController() {
        stopAutoHideController();
        if (getPlayer() == null)
            return;

        if (isControllerShow && getPlayer().getPlayWhenReady())
            hideController();
        else
            showController();
    }
    private void showController() {
        showController(300, true);
    }

    void showController(boolean autoHide) {
        showController(300, autoHide);
    }

    /**
     * The auto-hide timer is restarted before the early return, so tapping controls that are
     * already shown still delays the hide.
     */
    private void showController(long duration, boolean autoHide) {
        if (getPlayer() == null)
            return;

        if (autoHide && getPlayer().getPlayWhenReady())
            startAutoHideController(5000);

        if (isControllerShow)
            return;
        isControllerShow = true;
        // The controller is made visible before the fade-in so the animation can be seen, and the
        // end listener sets it visible again.
        playerBinding.controller.setVisibility(View.VISIBLE);
        playerBinding.dropColor.animate().alpha(1f).setDuration(300);
        playerBinding.controller.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        playerBinding.controller.setVisibility(View.VISIBLE);
                    }
                });
    }
    /**
     * The flag is cleared first so a later showController can bring the controls back. Over 300 ms
     * the controller fades out and slides 10 px down, and it is set to GONE at the end so it stops
     * taking touches.
     */
    private void hideController() {
        if (!isControllerShow)
            return;

        isControllerShow = false;
        playerBinding.dropColor.animate().alpha(0f).setDuration(300);
        playerBinding.controller.animate()
                .alpha(0f)
                .translationY(10f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        playerBinding.controller.setVisibility(View.GONE);
                    }
                });
    }
    /**
     * Bound to the looper of the thread that builds the fragment, and carries only
     * runnableController.
     */
    private Handler handlerController = new Handler();
    private Runnable runnableController = () -> hideController();

    /**
     * Cancels any pending hide first, so at most one hide is queued. A hide is posted only while
     * the player is set to play.
     */
    public void startAutoHideController(long delay) {
        stopAutoHideController();
        if (getPlayer() == null)
            return;
        if (getPlayer().getPlayWhenReady())
            handlerController.postDelayed(runnableController, delay);
    }
    void stopAutoHideController() {
        // A null token removes every callback and message on this handler.
        handlerController.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        // Detaches the player from the view being destroyed and drops the listener, so later
        // callbacks do not update a dead binding.
        playerBinding.playerView.setPlayer(null);
        if (getPlayer() != null)
            getPlayer().removeListener(videoListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops the ticker and shuts the scheduler down. After this, startProgress sees isShutdown
        // and does nothing.
        stopProgress();
        executorServiceProgress.shutdownNow();
        if (getPlayer() != null)
            getPlayer().removeListener(videoListener);
        if (getBaseActivity() == null) {
            super.onDestroy();
            return;
        }
        // Requests portrait only if the current configuration is not already portrait. The system
        // UI is shown in either case.
        if (getBaseActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
            getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getBaseActivity().showSystemUI();
        super.onDestroy();
    }

    /**
     * Moves the thumb and sets the elapsed-time label from a position in milliseconds.
     */
    private void onProgress(int progress) {
        playerBinding.seekBar.setProgress(progress);
        playerBinding.tvTime.setText(Strings.millisToString(progress));
    }
    private Handler handler = new Handler();
    private Runnable runnable = () -> {
        if (getPlayer() == null)
            return;

        onProgress((int) getPlayer().getCurrentPosition());
    };
    private void startProgress() {
        stopProgress();
        // Each tick starts after 100 ms and repeats every 100 ms. The scheduler thread only posts
        // runnable to the handler, so the player and views are touched on the handler's thread.
        if (!executorServiceProgress.isShutdown())
            scheduleFutureProgress = executorServiceProgress.scheduleAtFixedRate(() -> handler.post(runnable), 100, 100, TimeUnit.MILLISECONDS);
    }
    private void stopProgress() {
        // cancel(false) lets a running tick finish, so a runnable it already posted may still run
        // once.
        if (scheduleFutureProgress != null)
            scheduleFutureProgress.cancel(false);
    }

    // Landscape videos: rotate player and controller by 90 degrees to fill the portrait screen
    private void rotateScreen() {
        // For a 1920x1080 video on a 1080x2340 display, the width is greater than the height, so
        // the player view and controller become 2340 wide and 1080 high and are turned 90 degrees
        // to fill the screen.
        if (getVideoContent().getVideoPlayer().getVideoFormat() != null) {
            int videoWidth = getVideoContent().getVideoPlayer().getVideoFormat().width;
            int videoHeight = getVideoContent().getVideoPlayer().getVideoFormat().height;
            DisplayMetrics metrics = new DisplayMetrics();
            getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            ViewGroup.LayoutParams layoutParams = playerBinding.playerView.getLayoutParams();
            ViewGroup.LayoutParams controlLayoutParams = playerBinding.controller.getLayoutParams();
            if (videoWidth > videoHeight) {
                layoutParams.width = metrics.heightPixels;
                layoutParams.height = metrics.widthPixels;
                playerBinding.playerView.setRotation(90);
                playerBinding.playerView.setLayoutParams(layoutParams);

                controlLayoutParams.width = metrics.heightPixels;
                controlLayoutParams.height = metrics.widthPixels;
                playerBinding.controller.setRotation(90);
                playerBinding.controller.setLayoutParams(controlLayoutParams);
            }
        }
    }

}
