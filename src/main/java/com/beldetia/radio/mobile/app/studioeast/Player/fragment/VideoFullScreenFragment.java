/*
 * Plays video full screen in landscape on the player returned by VideoPlayer.getInstance. onCreate
 * forces landscape, hides the system UI and registers a Player.Listener whose callbacks redraw the
 * play icon and buffer spinner, send a STOP report when playback ends, and retry failed playback.
 * An overlay of controller, title and dim layer fades in and out over 300 ms. A Handler hides it
 * after a delay, but only while video is playing, and tapping the dim layer toggles it. Close and
 * minimize are handed to the VideoPlayerListener from newInstance, which also receives them when
 * retries run out.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.Video.VideoPlayer;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.R;

public class VideoFullScreenFragment extends Fragment {

    /**
     * The listener is handed to VideoPlayer.getInstance in onCreate and also receives the close
     * and minimize actions.
     */
    public static VideoFullScreenFragment newInstance(PlayerFragmentRequest request, VideoPlayer.VideoPlayerListener videoPlayerListener){

        VideoFullScreenFragment fragment = new VideoFullScreenFragment();
        fragment.playerRequest = request;
        fragment.videoPlayerListener = videoPlayerListener;

        return fragment;

    }

    PlayerFragmentRequest playerRequest;
    VideoPlayer.VideoPlayerListener videoPlayerListener;
    VideoPlayer videoPlayer;

    StyledPlayerView playerView;
    private View titleContainer, controller, dropColor, buffer;
    private ImageView btnPlayPause, imgCover, imgRadio;
    private TextView tvName, tvCity;
    /**
     * Starts true so the first tap on the dim layer hides the overlay; hide and show both check it
     * to skip a repeated request.
     */
    private boolean isControllerShow = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request and listener fit in no Bundle, so a fragment the system recreates has them
        // null; it removes itself and gives back the portrait orientation that it forced.
        if (playerRequest == null) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getParentFragmentManager().beginTransaction().remove(this).commit();
            return;
        }

        videoPlayer = VideoPlayer.getInstance(getContext(), videoPlayerListener);
        // Removed again in onDestroy; the null check there covers the early-return path in
        // onCreate.
        videoPlayer.addPlayerListener(videoListener);

        playerRequest.requestBaseActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        playerRequest.requestBaseActivity().hideSystemUI();
    }

    @Override
    public void onDestroy() {
        if (videoPlayer != null) videoPlayer.removePlayerListener(videoListener);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_video_full, container, false);

        playerView = view.findViewById(R.id.playerView);
        btnPlayPause = view.findViewById(R.id.btnPlayPause);
        imgCover = view.findViewById(R.id.imgCover);
        imgRadio = view.findViewById(R.id.imgRadio);
        tvName = view.findViewById(R.id.tvName);
        tvCity = view.findViewById(R.id.tvCity);
        View btnClose = view.findViewById(R.id.btnClose);
        View btnFullScreen = view.findViewById(R.id.btnFullScreen);
        controller = view.findViewById(R.id.controller);
        dropColor = view.findViewById(R.id.dropColor);
        buffer = view.findViewById(R.id.buffer);
        titleContainer = view.findViewById(R.id.titleContainer);

        // The built-in ExoPlayer controls are turned off; this layout's own overlay replaces them.
        playerView.setUseController(false);
        btnPlayPause.setOnClickListener(onPlayPauseClick);
        dropColor.setOnClickListener(view1 -> showHideController());
        btnClose.setOnClickListener(view1 -> stop());
        btnFullScreen.setOnClickListener(view1 -> minimize());

        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        playerView.setPlayer(videoPlayer.getPlayer());
        // Listener callbacks report only changes, so the icon, spinner and visibility are synced
        // once from the player's current values.
        setVideoState(videoPlayer.isPlaying(), videoPlayer.getPlaybackState());
        // The first auto-hide waits 2250 ms, and it is scheduled only if the video is already
        // playing.
        startAutoHideController(2250);

        // The playing item must have at least two lines (name, then city); with fewer, get(1)
        // throws.
        tvName.setText(playerRequest.getPlaying().getLines().get(0));
        tvCity.setText(playerRequest.getPlaying().getLines().get(1));

        Glide.with(imgCover)
                .load(playerRequest.getPlaying().getImages().getImage300())
                .into(imgCover);

        Glide.with(imgRadio)
                .load(playerRequest.getPlaying().getImages().getImage150())
                .into(imgRadio);

    }

    private View.OnClickListener onPlayPauseClick = view -> {
        if(videoPlayer.isPlaying()){
            videoPlayer.pause();
        }
        else{
            videoPlayer.play();
        }
    };

    /**
     * Called from onPlayWhenReadyChanged, so the icon follows the play-when-ready flag, not
     * whether frames are actually playing.
     */
    private void setVideoState(boolean isPlaying){
        if(isPlaying){
            btnPlayPause.setImageResource(R.drawable.ic_pause_player);
        }
        else{
            btnPlayPause.setImageResource(R.drawable.ic_play_player);
        }
    }

    private void setVideoState(boolean isPlaying, int state){

        // Reaching READY resets the retry budget to 5, so each later run of errors gets the full
        // count. It also shows the player view and schedules a 1500 ms auto-hide.
        if(state == Player.STATE_READY){
            retryCount = 5;
            playerView.setVisibility(View.VISIBLE);

            startAutoHideController(1500);
        }

        if(state == Player.STATE_BUFFERING){
            buffer.setVisibility(View.VISIBLE);
        }
        else{
            buffer.setVisibility(View.GONE);
        }

        if(isPlaying){
            btnPlayPause.setImageResource(R.drawable.ic_pause_player);
        }
        else{
            btnPlayPause.setImageResource(R.drawable.ic_play_player);
        }

        // On ENDED a STOP report is sent with the current position and duration. Any exception
        // from it is caught and printed so it cannot break the listener callback.
        if(state == Player.STATE_ENDED && videoPlayer.getPlayer() != null) {
            try {
                videoPlayer.sendReport(getContext(), "STOP", videoPlayer.getPlayer().getCurrentPosition(),
                        playerRequest.getPlaying(), videoPlayer.getPlayer().getDuration());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same steps as the two-argument form minus the icon update; this is the form the
     * playback-state callback uses.
     */
    private void setVideoState(int state){

        if(state == Player.STATE_READY){
            retryCount = 5;
            playerView.setVisibility(View.VISIBLE);

            startAutoHideController(1500);
        }

        if(state == Player.STATE_BUFFERING){
            buffer.setVisibility(View.VISIBLE);
        }
        else{
            buffer.setVisibility(View.GONE);
        }

        if(state == Player.STATE_ENDED && videoPlayer.getPlayer() != null) {
            try {
                videoPlayer.sendReport(getContext(), "STOP", videoPlayer.getPlayer().getCurrentPosition(),
                        playerRequest.getPlaying(), videoPlayer.getPlayer().getDuration());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void showHideController(){

        // A pending auto-hide is cancelled first so it cannot hide an overlay the user just
        // showed. Showing then schedules a new one if playing.
        stopAutoHideController();

        if(isControllerShow){
            hideController();
        }
        else{
            showController();
        }

    }

    private void hideController(){

        // A null dim layer means no view has been created yet, so there is nothing to animate.
        if(!isControllerShow || dropColor == null)
            return;

        isControllerShow = false;

        dropColor.animate().alpha(0f).setDuration(300);
        // The controller fades while sliding 10 px down and the title slides 30 px up. Both turn
        // GONE once the animation ends so hidden views stop taking touches.
        controller.animate().alpha(0f).translationY(10).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                controller.setVisibility(View.GONE);
            }
        });

        titleContainer.animate().alpha(0f).translationY(-30).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                titleContainer.setVisibility(View.GONE);
            }
        });

    }

    private void showController(){
        showController(300, true);
    }

    void showController(boolean autoHide){
        showController(300, autoHide);
    }

    private void showController(long duration, boolean autoHide){

        // The timer is restarted before the already-shown check, so showController(true) on a
        // visible overlay still pushes the auto-hide back to 2250 ms.
        if(autoHide && videoPlayer.isPlaying()){
            startAutoHideController(2250);
        }

        if(isControllerShow || dropColor == null){
            return;
        }
        isControllerShow = true;

        // Hiding left both views GONE, so they are made visible before fading back in.
        controller.setVisibility(View.VISIBLE);
        titleContainer.setVisibility(View.VISIBLE);

        dropColor.animate().alpha(1f).setDuration(300);
        controller.animate().alpha(1f).translationY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                controller.setVisibility(View.VISIBLE);
            }
        });

        titleContainer.animate().alpha(1f).translationY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                titleContainer.setVisibility(View.VISIBLE);
            }
        });

    }

    private Runnable runnableController = this::hideController;

    /**
     * Pending hides are always cleared, but a new one is posted only while playing, so a paused
     * video keeps its overlay on screen.
     */
    public void startAutoHideController(long delay){
        stopAutoHideController();
        if(videoPlayer.isPlaying()){
            handlerController.postDelayed(runnableController, delay);
        }
    }

    void stopAutoHideController(){
        // A null token removes every callback and message on this handler, which only ever
        // receives the hide runnable.
        handlerController.removeCallbacksAndMessages(null);
    }

    private Handler handlerController = new Handler();

    private void minimize(){
        videoPlayerListener.minimize();
    }

    private void stop(){
        videoPlayerListener.onStop();
    }

    /**
     * Each player error uses one retry and prepares the player again. With the budget at 5, five
     * errors in a row without reaching READY are retried, and the sixth calls stop.
     */
    private void retry(){

        if(retryCount > 0){
            retryCount--;
            videoPlayer.getPlayer().prepare();
        }
        else{
            stop();
        }

    }

    int retryCount = 5;

    Player.Listener videoListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {

            Player.Listener.super.onPlaybackStateChanged(playbackState);

            setVideoState(playbackState);

        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);

            // The play-when-ready flag is passed on as the playing state for the icon.
            setVideoState(playWhenReady);

        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {

            Player.Listener.super.onPlayerError(error);

            retry();

        }
    };

}
