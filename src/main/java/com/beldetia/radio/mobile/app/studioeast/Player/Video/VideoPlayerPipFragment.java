/*
 * Shows the shared video player as a small picture-in-picture window with play/pause, full-screen
 * and exit buttons over a fading control overlay. onCreateView attaches the activity's player and
 * videoListener, and onViewCreated applies the current state once. After that, state changes swap
 * the icon, toggle the buffer spinner and arm or cancel the auto-hide timer. The end of playback
 * and any player error both release the content and close the window. There is no seek bar or
 * progress ticker here.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.databinding.LayoutVideoPipBinding;

public class VideoPlayerPipFragment extends BaseFragment {
    private LayoutVideoPipBinding playerBinding;

    /**
     * Starts true because the layout shows the controller. showController and hideController
     * return early on a matching value.
     */
    private boolean isControllerShow = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playerBinding = LayoutVideoPipBinding.inflate(inflater, container, false);

        initializePlayer();

        playerBinding.dropColor.setOnClickListener(view -> showHideController());

        return playerBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arms the first auto-hide at 2250 ms, which only happens if the player is already set to
        // play.
        startAutoHideController(2250);

        playerBinding.btnPlayPause.setOnClickListener(onPlayPauseClick);
        // The listener reports only changes, so the current state is applied here once.
        setVideoState(getPlayer().getPlayWhenReady(), getPlayer().getPlaybackState());

        // The full-screen button hands back to the activity's showVideoPlayer with null and false.
        // Exit releases the content and closes the window.
        playerBinding.btnFullScreen.setOnClickListener(view1 -> getBaseActivity().showVideoPlayer(null, false));
        playerBinding.btnExit.setOnClickListener(view1 -> {
            getBaseActivity().releaseVideoContent();
            getBaseActivity().closeVideoPlayerPIP();
        });
    }

    private void initializePlayer() {
        // With no activity or no content, the view gets no player and no listener is registered.
        if (getBaseActivity() == null || getBaseActivity().getVideoPlayerContent() == null)
            return;

        playerBinding.playerView.setPlayer(getPlayer());
        getPlayer().addListener(videoListener);
    }

    Player.Listener videoListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.Listener.super.onPlaybackStateChanged(playbackState);

            // At the end of playback the content is released and the window closed before the
            // spinner is updated.
            if (playbackState == Player.STATE_ENDED) {
                getBaseActivity().releaseVideoContent();
                getBaseActivity().closeVideoPlayerPIP();
            }
            setVideoState(playbackState);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            setVideoState(playWhenReady);
        }

        // An error closes the window the same way the end of playback does.
        @Override
        public void onPlayerError(PlaybackException error) {
            Player.Listener.super.onPlayerError(error);
            getBaseActivity().releaseVideoContent();
            getBaseActivity().closeVideoPlayerPIP();
        }
    };

    /**
     * Only flips playWhenReady. Icon and timer changes come back through videoListener.
     */
    private View.OnClickListener onPlayPauseClick = view -> {
        if (getPlayer().getPlayWhenReady())
            getPlayer().setPlayWhenReady(false);
        else
            getPlayer().setPlayWhenReady(true);
    };

    @Override
    protected void initOpenPage() {

    }

    @Override
    public void deleteSelected(int position) {

    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    /**
     * When playing, the controls hide after 1500 ms. When paused, a pending hide is cancelled and
     * the controls are shown without auto-hide.
     */
    private void setVideoState(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_BUFFERING)
            playerBinding.buffer.setVisibility(View.VISIBLE);
        else
            playerBinding.buffer.setVisibility(View.GONE);

        if (playWhenReady) {
            startAutoHideController(1500);
            showPauseButton();
        } else {
            stopAutoHideController();
            showController(false);
            showPlayButton();
        }
    }

    private void setVideoState(int playbackState) {
        if (playbackState == Player.STATE_BUFFERING)
            playerBinding.buffer.setVisibility(View.VISIBLE);
        else
            playerBinding.buffer.setVisibility(View.GONE);
    }

    private void setVideoState(boolean playWhenReady) {
        if (playWhenReady) {
            startAutoHideController(1500);
            showPauseButton();
        } else {
            stopAutoHideController();
            showController(false);
            showPlayButton();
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
     * Without an activity or its content, a new VideoPlayerContent is built from the context, so
     * the content returned is never null and getPlayer does no null check.
     */
    VideoPlayerContent getVideoContent() {
        return getBaseActivity() != null && getBaseActivity().getVideoPlayerContent() != null ? getBaseActivity().getVideoPlayerContent() : new VideoPlayerContent(getContext());
    }

    Player getPlayer() {
        return getVideoContent().getVideoPlayer();
    }

    /**
     * A tap hides the controls only when they are shown and playing; otherwise it shows them,
     * cancelling any pending hide first.
     */
    private void showHideController() {
        stopAutoHideController();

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
     * The 2250 ms timer is restarted before the early return, so tapping controls that are already
     * shown still delays the hide.
     */
    private void showController(long duration, boolean autoHide) {
        if (autoHide && getPlayer().getPlayWhenReady())
            startAutoHideController(2250);

        if (isControllerShow)
            return;
        isControllerShow = true;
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
     * The flag is cleared first. The controller fades and slides 10 px down over 300 ms, then
     * becomes GONE.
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

    private Handler handlerController = new Handler();
    private Runnable runnableController = () -> hideController();

    /**
     * Cancels any pending hide, so at most one is queued, and posts a new one only while playing.
     */
    public void startAutoHideController(long delay) {
        stopAutoHideController();
        if (getPlayer().getPlayWhenReady())
            handlerController.postDelayed(runnableController, delay);
    }

    void stopAutoHideController() {
        handlerController.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        // Removes the listener so the player stops calling into this destroyed fragment.
        getPlayer().removeListener(videoListener);
        super.onDestroy();
    }
}
