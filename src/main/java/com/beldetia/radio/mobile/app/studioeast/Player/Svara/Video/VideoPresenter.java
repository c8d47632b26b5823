/*
 * Runs a custom control overlay for an ExoPlayer video view whose built-in controller is switched
 * off. The constructor finds the views and sends taps on the root view to a show/hide toggle. The
 * host wires the close and fullscreen clicks, attaches the player, then calls initController.
 * After that, player events passed to onStateChange swap the play/pause icon, report play or pause
 * to the listener, show a spinner while buffering, and start or cancel auto-hide. The
 * isControllerShow flag is shared by the toggle, the fade animations and the delayed hide posted
 * on handlerController.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Svara.Video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.beldetia.radio.mobile.app.studioeast.R;

class VideoPresenter {
    private VideoFragment.VideoControllerListener videoControllerListener;
    private StyledPlayerView playerView;
    private View videoController;
    private ImageView btnPlayPause;
    private TextView textDuration;
    private ProgressBar loadingVideo;
    private ImageView closeVideo, btnFullscreen;
    private View controllerBackground;
    /**
     * Starts true because the overlay is visible when the layout is inflated, so the first hide
     * request animates it out.
     */
    private boolean isControllerShow = true;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the delayed hide runs
     * on that thread.
     */
    private Handler handlerController = new Handler();
    private Runnable runnableController = this::hideController;

    VideoPresenter(View v, VideoFragment.VideoControllerListener videoControllerListener) {
        this.videoControllerListener = videoControllerListener;
        View view = v.findViewById(R.id.root);
        playerView = v.findViewById(R.id.player_view);
        playerView.setUseController(false);
        videoController = v.findViewById(R.id.video_controller);
        btnPlayPause = v.findViewById(R.id.btnPlayPause);
        textDuration = v.findViewById(R.id.videoDuration);
        loadingVideo = v.findViewById(R.id.loading_video);
        closeVideo = v.findViewById(R.id.closeVideo);
        btnFullscreen = v.findViewById(R.id.btn_fullscreen);
        controllerBackground = v.findViewById(R.id.controllerBackground);
        // Any tap on the root view goes through showHideController rather than the player view's
        // own controller.
        view.setOnClickListener(v1 -> showHideController());
    }

    StyledPlayerView getPlayerView() {
        return playerView;
    }

    void hideCloseView() {
        closeVideo.setVisibility(View.GONE);
    }

    void onCloseClick(View.OnClickListener onClickListener) {
        closeVideo.setOnClickListener(onClickListener);
    }

    void onFullScreenClick(View.OnClickListener onClickListener) {
        btnFullscreen.setOnClickListener(onClickListener);
    }

    void setButtonMinimize() {
        btnFullscreen.setImageResource(R.drawable.ic_minimize);
    }

    void setPlayer(ExoPlayer player) {
        playerView.setPlayer(player);
    }

    /**
     * Call this after setPlayer. The play/pause click reads the player at click time. Auto-hide
     * and icon sync happen here only if a player is already attached and set to play.
     */
    void initController() {
        btnPlayPause.setOnClickListener(view -> playPause(playerView.getPlayer()));
        if (playerView.getPlayer() != null && playerView.getPlayer().getPlayWhenReady()) {
            startAutoHideController(3000L);
            onStateChange(playerView.getPlayer().getPlayWhenReady(), playerView.getPlayer().getPlaybackState());
        }
    }

    /**
     * Pausing keeps the position. Resuming also seeks to the default position of the current item.
     */
    void playPause(Player player) {
        if (player == null) return;
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        } else {
            player.setPlayWhenReady(true);
            player.seekToDefaultPosition();
        }
    }

    private void showHideController() {
        // When onRootClick returns false, a tap can only hide a visible controller and never show
        // it. When it returns true, taps toggle both ways.
        if (!videoControllerListener.onRootClick()) {
            if (!isControllerShow) return;
        }
        // Cancels any pending auto-hide so it cannot fire just after a manual toggle.
        stopAutoHideController();
        if (isControllerShow) {
            hideController();
        } else {
            showController();
        }
    }

    private void hideController() {
        // The early return makes hiding idempotent, so a delayed hide arriving after a manual hide
        // does nothing.
        if (!isControllerShow) return;
        isControllerShow = false;
        if (videoControllerListener != null) videoControllerListener.onControllerStateChange(false);
        controllerBackground.animate().alpha(0f).setDuration(300L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Setting the overlay to GONE after the 300 ms fade stops it from taking touches
                // while invisible.
                videoController.setVisibility(View.GONE);
            }
        });
        // Fades out while sliding down 10 pixels; showController reverses this with translationY
        // 0.
        videoController.animate().alpha(0f).translationY(10f).setDuration(300L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                videoController.setVisibility(View.GONE);
            }
        });
    }

    private void showController() {
        showController(300L, true);
    }

    void showController(boolean autoHide) {
        showController(300L, autoHide);
    }

    /**
     * The auto-hide timer is set before the isControllerShow check. Calling this while the overlay
     * is already shown just restarts the 2250 ms countdown. The speed value is the fade duration
     * in milliseconds.
     */
    private void showController(long speed, boolean autoHide) {
        Player player = playerView.getPlayer();
        if (autoHide) {
            if (player != null && player.getPlayWhenReady())
                startAutoHideController(2250L);
        }
        if (isControllerShow) return;
        isControllerShow = true;
        if (videoControllerListener != null) videoControllerListener.onControllerStateChange(true);
        controllerBackground.animate().alpha(1f).setDuration(speed).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationEnd(animation);
                // Made visible at animation start so the fade-in can be seen.
                videoController.setVisibility(View.VISIBLE);
            }
        });
        videoController.animate().alpha(1f).translationY(0f).setDuration(speed).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationEnd(animation);
                videoController.setVisibility(View.VISIBLE);
            }
        });
    }

    public void startAutoHideController(long delay) {
        Player player = playerView.getPlayer();
        // Cancelling first keeps at most one pending hide. Example: while playing, a call with
        // 3000 hides the overlay 3 s later unless another call restarts the timer. If there is no
        // player or it is paused, the call only cancels.
        stopAutoHideController();
        if (player != null && player.getPlayWhenReady())
            handlerController.postDelayed(runnableController, delay);
    }

    void stopAutoHideController() {
        // A null token removes every callback and message queued on this handler.
        handlerController.removeCallbacksAndMessages(null);
    }

    void setTextDuration(String text) {
        textDuration.setText(text);
    }

    /**
     * While playing, the overlay hides after 3000 ms. While paused, it stays up until tapped.
     */
    void onStateChange(boolean playWhenReady) {
        if (playWhenReady) {
            btnPlayPause.setImageResource(R.drawable.ic_pause_circle);
            if (videoControllerListener != null) videoControllerListener.onPlay();
            startAutoHideController(3000);
        } else {
            stopAutoHideController();
            btnPlayPause.setImageResource(R.drawable.ic_play_circle);
            if (videoControllerListener != null) videoControllerListener.onPause();
        }
    }

    void onStateChange(int playState) {
        if (playState == Player.STATE_BUFFERING) {
            // The spinner shows only in STATE_BUFFERING. Idle, ready and ended all hide it.
            loadingVideo.setVisibility(View.VISIBLE);
        } else {
            loadingVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Applies both single-argument updates in one call, as initController needs when syncing an
     * already-playing player.
     */
    void onStateChange(boolean playWhenReady, int playState) {
        if (playWhenReady) {
            btnPlayPause.setImageResource(R.drawable.ic_pause_circle);
            if (videoControllerListener != null) videoControllerListener.onPlay();
            startAutoHideController(3000);
        } else {
            stopAutoHideController();
            btnPlayPause.setImageResource(R.drawable.ic_play_circle);
            if (videoControllerListener != null) videoControllerListener.onPause();
        }
        if (playState == Player.STATE_BUFFERING) {
            loadingVideo.setVisibility(View.VISIBLE);
        } else {
            loadingVideo.setVisibility(View.GONE);
        }
    }
}
