/*
 * Shows a compact player bar that mirrors a media session, and swaps the full player, video
 * players and a picture-in-picture video in and out of fragment containers. setContentView binds
 * the bar's views and listeners. Session callbacks then keep the title, play icon, loading
 * spinner, seek bar and bar visibility in step with playback. showPlayer and showVideoPlayer fill
 * R.id.main_player and detach the mini video and PIP. hidePlayer and forceHidePlayer empty it
 * again and restore the mini video or PIP. The inherited isPlayerShowing flag keeps a second
 * player fragment from being stacked, and request methods forward to svaraMediaPlayer with
 * defaults when it is null.
 */
package com.beldetia.radio.mobile.app.studioeast.Player;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraMediaPlayer;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.Video.VideoPlayer;
import com.beldetia.radio.mobile.app.studioeast.Player.Video.VideoPlayerContent;
import com.beldetia.radio.mobile.app.studioeast.Player.Video.VideoPlayerContentFullFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.Video.VideoPlayerFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.Video.VideoPlayerPipFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.fragment.PlayerFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.SvaraPlayerListener;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.VideoModel;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.navigationDrawer.DrawerMenuPresenter;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class MiniPlayerActivity extends BaseActivity {

    protected DrawerMenuPresenter drawerMenuPresenter;

    protected View miniPlayer;
    ImageView btnPlayMiniPlayer;
    TextView tvTitleMiniPlayer;
    ProgressBar loadingMiniPlayer;
    View btnMoreMiniPlayer;
    SeekBar seekBarMiniPlayer;
    StyledPlayerView videoMini;
    View videoViewMini;
    View videoOverly;
    ViewGroup parentPipVideoPlayer;
    private VideoPlayerContent videoPlayerContent;
    /**
     * Set while the user drags the seek bar so onProgress stops moving the thumb under their
     * finger; cleared after the seek in onStopTrackingTouch.
     */
    protected boolean isSeekBarTouched = false;
    /**
     * Does nothing until the media browser is connected, because the controller lookup below
     * depends on the session connection.
     */
    protected View.OnClickListener onPlayPauseClick = view -> {
        if (!mediaBrowser.isConnected()) return;

        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(getActivity());
        // Every state other than STATE_PLAYING, including paused, stopped and buffering, sends
        // play.
        if (mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
            // content type 4 is stopped instead of paused
            if (svaraMediaPlayer.getCurrentPlayable().getContentTypeInt() == 4) {
                mediaController.getTransportControls().stop();
            } else mediaController.getTransportControls().pause();
        } else {
            mediaController.getTransportControls().play();
        }
    };

    protected View.OnClickListener onMenuClick = v -> {
        if (svaraMediaPlayer == null || svaraMediaPlayer.getCurrentPlayable() == null) return;
        // The more button reuses the current item's long-click handler, passing the base activity
        // and true.
        svaraMediaPlayer.getCurrentPlayable().onLongClick(getBaseActivity(), true);
    };

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        miniPlayer = findViewById(R.id.miniPlayer);
        btnPlayMiniPlayer = findViewById(R.id.btnPlayMiniPlayer);
        tvTitleMiniPlayer = findViewById(R.id.tvTitleMiniPlayer);
        FontHelper.Bold(getContext(), tvTitleMiniPlayer);
        loadingMiniPlayer = findViewById(R.id.loadingMiniPlayer);
        btnMoreMiniPlayer = findViewById(R.id.btnMoreMiniPlayer);
        seekBarMiniPlayer = findViewById(R.id.seekBarMiniPlayer);

        // Video player
        videoViewMini = findViewById(R.id.videoViewMini);
        videoMini = findViewById(R.id.playerViewMini);
        videoOverly = findViewById(R.id.videoOverly);
        parentPipVideoPlayer = findViewById(R.id.parentPipVideoPlayer);

        miniPlayer.setOnClickListener(v -> showPlayer());
        videoOverly.setOnClickListener(v -> showPlayer());

        btnPlayMiniPlayer.setOnClickListener(onPlayPauseClick);
        btnMoreMiniPlayer.setOnClickListener(onMenuClick);
        // Zero padding removes the default seek bar inset so the track spans the bar's full width.
        seekBarMiniPlayer.setPadding(0, 0, 0, 0);
        seekBarMiniPlayer.setOnSeekBarChangeListener(seekBarListener);

        // hide the mini player when there is no player or nothing queued
        if (svaraMediaPlayer == null) miniPlayer.setVisibility(View.GONE);
        else if (svaraMediaPlayer.getQueue().isEmpty()) miniPlayer.setVisibility(View.GONE);
    }

    @Override
    public void onMetadataChange(MediaMetadataCompat metadata) {
        if (metadata == null) return;
        StringBuilder titleSb = new StringBuilder();
        titleSb.append(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        titleSb.append(" - ");
        titleSb.append(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        tvTitleMiniPlayer.setText(titleSb);
        // The duration becomes the seek bar maximum, in the same units onProgress later reports.
        onDurationChange(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
    }

    @Override
    public void onPlaybackStateChange(PlaybackStateCompat state) {
        svaraMediaPlayer.saveCurrentState();

        if (fragment != null && !fragment.isShowMiniPlayer()) {
            miniPlayer.setVisibility(View.GONE);
            return;
        }
        if (!svaraMediaPlayer.hasMedia()) {
            miniPlayer.setVisibility(View.GONE);
        } else if (state.getState() == PlaybackStateCompat.STATE_PLAYING || state.getState() == PlaybackStateCompat.STATE_BUFFERING || videoPlayerContent != null) {
            miniPlayer.setVisibility(View.VISIBLE);
            if (drawerMenuPresenter != null) drawerMenuPresenter.removeResumePlay();
        } else if (state.getState() == PlaybackStateCompat.STATE_PAUSED && miniPlayer.getVisibility() != View.GONE) {
            miniPlayer.setVisibility(View.VISIBLE);
            if (drawerMenuPresenter != null) drawerMenuPresenter.removeResumePlay();
        } else {
            miniPlayer.setVisibility(View.GONE);
            if (drawerMenuPresenter != null) drawerMenuPresenter.addResumePlay();
        }

        // While buffering, the spinner replaces the button so it cannot be tapped mid-load.
        if (state.getState() == PlaybackStateCompat.STATE_BUFFERING) {
            btnPlayMiniPlayer.setVisibility(View.GONE);
            loadingMiniPlayer.setVisibility(View.VISIBLE);
        } else {
            loadingMiniPlayer.setVisibility(View.GONE);
            btnPlayMiniPlayer.setVisibility(View.VISIBLE);
            // Content type 4 shows a stop icon while playing, matching onPlayPauseClick, which
            // stops rather than pauses that type.
            if (svaraMediaPlayer.getCurrentPlayable() != null && svaraMediaPlayer.getCurrentPlayable().getContentTypeInt() == 4) {
                if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                    Glide.with(getBaseContext()).load(R.drawable.ic_stop_player).into(btnPlayMiniPlayer);
                } else {
                    Glide.with(getBaseContext()).load(R.drawable.ic_play_player).into(btnPlayMiniPlayer);
                }
            } else {
                if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                    Glide.with(getBaseContext()).load(R.drawable.ic_pause_player).into(btnPlayMiniPlayer);
                } else {
                    Glide.with(getBaseContext()).load(R.drawable.ic_play_player).into(btnPlayMiniPlayer);
                }
            }
        }
    }

    @Override
    protected void showHideMiniPlayerFirstOpen() {
        if (SettingUtil.getAutoPlayOpen(getContext()) && svaraMediaPlayer.hasMedia()) {
            miniPlayer.setVisibility(View.VISIBLE);
            if (drawerMenuPresenter != null) drawerMenuPresenter.removeResumePlay();
        } else {
            miniPlayer.setVisibility(View.GONE);
            if (drawerMenuPresenter != null) drawerMenuPresenter.addResumePlay();
        }
    }

    @Override
    public void onProgress(long progress) {
        // Ignoring updates during a drag keeps the thumb where the user holds it until release.
        if(isSeekBarTouched) {
            return;
        }
        // The cast to int matches the int maximum set in onDurationChange.
        seekBarMiniPlayer.setProgress((int) progress);
    }

    @Override
    public void showPlayer() {

        // Defaults to show type 0 with an empty link.
        showPlayer(0, "");
    }

    /**
     * Progress changes during a drag are ignored; a seek happens only once, on release.
     */
    protected SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeekBarTouched = true;
            // When seeking is not allowed, touching shows the app's limit message; the thumb can
            // still move, but release does not seek and the next onProgress puts it back.
            if (!canSeek()) showSnackBar(SettingUtil.getAppSettings().getNaming().getPlayer().getLimitFeaturePlatinum());
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // canSeek is checked again on release, so a disallowed drag never reaches the player.
            if (svaraMediaPlayer != null && canSeek()) svaraMediaPlayer.seekTo(seekBar.getProgress());
            isSeekBarTouched = false;
        }
    };

    @Override
    public void showPlayer(int showType, String link) {
        if (isPlayerShowing) return;
        isPlayerShowing = true;
        BaseFragment fragment = PlayerFragment.newInstance(showType, link);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.player_in, R.anim.fragment_nothing)
                .replace(R.id.main_player, fragment)
                .runOnCommit(fragment::setupStatusBarMode)
                .commit();
        changeStatusBarColor(Color.TRANSPARENT);
        videoMini.setPlayer(null);
        videoViewMini.setVisibility(View.GONE);
        releaseVideoContent();
        closeVideoPlayerPIP();
    }

    @Override
    public void showVideoPlayer(VideoModel video, boolean fullScreen) {
        // Returns only when there is neither a new video nor existing content; a null video with
        // existing content reopens that content without restarting it.
        if (video == null && videoPlayerContent == null) return;

        stop();
        // The audio bar is hidden and the flag set before any video fragment is added.
        miniPlayer.setVisibility(View.GONE);
        isPlayerShowing = true;

        if(video != null) {
            // One VideoPlayerContent is reused: it is created once, and later calls stop the
            // previous video with false before playing the new one.
            if (videoPlayerContent == null) videoPlayerContent = new VideoPlayerContent(getContext());
            else videoPlayerContent.stop(false);
            videoPlayerContent.play(video);
        }

        closeVideoPlayerPIP();
        // The PIP and the shared mini VideoPlayer are torn down so only the new video view plays.
        releaseVideo();

        // Full screen swaps in without animation; otherwise VideoPlayerFragment slides in with the
        // player animation.
        if(fullScreen) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fragment_nothing, R.anim.fragment_nothing)
                    .replace(R.id.main_player, VideoPlayerContentFullFragment.newInstance())
                    .commit();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.player_in, R.anim.fragment_nothing)
                    .replace(R.id.main_player, VideoPlayerFragment.newInstance())
                    .commit();
        }

        changeStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void releaseVideoContent() {
        // Content is cleared only when it has a video player; content without one is kept.
        if(videoPlayerContent != null && videoPlayerContent.getVideoPlayer() != null) {
            videoPlayerContent.stop();
            videoPlayerContent = null;
        }
    }

    // reset margin PIP
    @Override
    public void resetMarginPIP() {
        // The default bottom margin is 8 dp.
        addMarginPIP(8);
    }

    // add margin PIP
    @Override
    public void addMarginPIP(int margin) {
        // The cast requires the PIP container to sit in a ConstraintLayout. The right margin is
        // always 8 dp and only the bottom varies; e.g. addMarginPIP(64) gives 8 dp right and 64 dp
        // bottom, both converted to pixels.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)parentPipVideoPlayer.getLayoutParams();
        Resources r = getContext().getResources();
        lp.setMargins(0,
                0,
                PixelHelper.dpToPixel(8, r.getDisplayMetrics()),
                PixelHelper.dpToPixel(margin, r.getDisplayMetrics()));
        parentPipVideoPlayer.setLayoutParams(lp);
    }

    // show the current video in the PIP container
    @Override
    public void showVideoPlayerPIP() {
        // A PIP fragment is only added when there is video content to show in it.
        if(videoPlayerContent == null) return;
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.player_in, R.anim.fragment_nothing)
                .replace(R.id.parentPipVideoPlayer, new VideoPlayerPipFragment()).commit();
    }

    // close video PIP video
    @Override
    public void closeVideoPlayerPIP() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.parentPipVideoPlayer);
        // Does nothing when the PIP container holds no fragment, so it can be called freely during
        // teardown.
        if(fragment == null) return;
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_nothing, R.anim.player_out)
                .remove(fragment).commit();
    }

    @Override
    public void hidePlayer() {
        // Behaves like a back step. With no fragment it only clears the flag. An open queue is
        // closed first, and a full-screen video is minimized instead of removed. Only then is the
        // player forcibly hidden.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_player);
        if (fragment == null) {
            isPlayerShowing = false;
            return;
        }

        if (fragment instanceof PlayerFragment && ((PlayerFragment) fragment).isQueueShowing()) {
            ((PlayerFragment) fragment).hideQueue();
        } else if (fragment instanceof VideoPlayerContentFullFragment) {
            ((VideoPlayerContentFullFragment) fragment).minimize();
        } else {
            forceHidePlayer();
        }
    }

    @Override
    public void forceHidePlayer() {
        // The flag is cleared before the fragment check, so it cannot stay set when the container
        // is already empty.
        isPlayerShowing = false;
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_player);
        if (fragment == null) return;

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_nothing, R.anim.player_out)
                .remove(fragment)
                .commit();

        // Fragment state is synced after the removal is committed.
        syncFragmentState(false);

        // The mini video is reattached before the video decision below.
        setupMiniVideo();
        if (videoPlayerContent != null && videoPlayerContent.getVideoPlayer() != null) {
            // A video set to play on is moved into the PIP; a paused one is released entirely.
            if(videoPlayerContent.getVideoPlayer().getPlayWhenReady()) {
                showVideoPlayerPIP();
            } else {
                releaseVideoContent();
            }
        }
    }

    @Override
    public void onTitleChange(String title) {
        // The title argument is ignored; the text is rebuilt from the controller's current
        // metadata, in the same format as onMetadataChange.
        MediaMetadataCompat mediaMetadata = getMediaControllerCompat().getMetadata();
        StringBuilder titleSb = new StringBuilder();
        titleSb.append(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        titleSb.append(" - ");
        titleSb.append(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        tvTitleMiniPlayer.setText(titleSb);
    }

    @Override
    public void onDurationChange(long duration) {
        // The long duration is cast to int, so values above Integer.MAX_VALUE wrap.
        seekBarMiniPlayer.setMax((int) duration);
    }

    @Override
    protected void autoPlay() {
        // Runs only on the first app open.
        if (!isFirstAppOpen) return;
        if(svaraMediaPlayer != null) {
            svaraMediaPlayer.getCurrentPlayable();
        }
    }

    @Override
    public void releaseVideo() {
        // Acts only when the shared VideoPlayer exists: it stops it and detaches it from the mini
        // view.
        if(VideoPlayer.isVideoAvailable()) {
            VideoPlayer.getInstance(null, null).stop();
            videoMini.setPlayer(null);
            videoViewMini.setVisibility(View.GONE);
        }
    }

    @Override
    public void releaseMiniPlayer() {
        miniPlayer.setVisibility(View.GONE);
    }

    public void setupMiniVideo() {
        // Without a shared video, the mini video view is hidden, but the bar's own visibility is
        // left unchanged.
        if(!VideoPlayer.isVideoAvailable()) {
            videoMini.setPlayer(null);
            videoViewMini.setVisibility(View.GONE);
            return;
        }

        // With a video, the shared player is attached and the bar forced visible, with the play
        // button hidden.
        videoMini.setPlayer(VideoPlayer.getInstance(null, null).getPlayer());
        videoViewMini.setVisibility(View.VISIBLE);
        miniPlayer.setVisibility(View.VISIBLE);
        btnPlayMiniPlayer.setVisibility(View.GONE);
    }

    @Override
    public MediaControllerCompat getController() {
        return getMediaControllerCompat();
    }

    @Override
    public SvaraMediaPlayer getSvaraMediaPlayer() {
        return svaraMediaPlayer;
    }

    @Override
    public int getPlayingType() {
        // Returns -1 when nothing is playing; otherwise the category number mapped from the item's
        // content type string.
        if (svaraMediaPlayer == null || svaraMediaPlayer.getCurrentPlayable() == null) return -1;
        return ModelContract.getCategoryInt(svaraMediaPlayer.getCurrentPlayable().getContentTypeString());
    }

    @Override
    public String getPlayingId() {
        // Returns an empty string rather than null when the player, item or id is missing.
        if (svaraMediaPlayer == null || svaraMediaPlayer.getCurrentPlayable() == null) return "";
        if (svaraMediaPlayer.getCurrentPlayable().getId() == null) return "";
        return svaraMediaPlayer.getCurrentPlayable().getId();
    }

    @Override
    public boolean canSeek() {
        // Seeking needs a connected browser and metadata. Any playing type other than
        // "svara.music" can seek, while music depends on the account's music access.
        if (!mediaBrowser.isConnected()) return false;
        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(getActivity());

        if (mediaController.getMetadata() == null) return false;
        if (!mediaController.getMetadata().getString("svara.playing.type").equals("svara.music")) return true;

        return AuthenticationUtils.getAccessibility(getBaseContext()).getMusicAccess().isCanSeek();
    }

    @Override
    public void requestPosition(int position) {
        if (svaraMediaPlayer == null) return;

        svaraMediaPlayer.seekTo(position);
    }

    @Override
    public void requestPlay(int position) {
        if (svaraMediaPlayer == null) return;

        svaraMediaPlayer.play(position);
    }

    @Override
    public void requestPlay(String mediaId) {
        if (svaraMediaPlayer == null) return;

        svaraMediaPlayer.play(mediaId);
    }

    @Override
    public void requestPlayerState() {
        if (svaraMediaPlayer == null) return;

        // The player is asked to refresh, then the controller's current state is pushed directly
        // to each registered listener.
        svaraMediaPlayer.requestPlayerState();
        for (SvaraPlayerListener listener : svaraPlayerListener) {
            listener.onPlaybackStateChange(getMediaControllerCompat().getPlaybackState());
        }
    }

    @Override
    public List<PlayableModel> getQueue() {
        // A fresh empty list is returned when there is no player, so callers can iterate without a
        // null check.
        if (svaraMediaPlayer == null) return new ArrayList<>();

        return svaraMediaPlayer.getQueue();
    }

    @Override
    public void addSvaraPlayerListener(SvaraPlayerListener playerListener) {
        // Nothing is registered when the listener list has not been created.
        if (svaraPlayerListener == null) return;

        svaraPlayerListener.add(playerListener);
    }

    @Override
    public void removeSvaraPlayerListener(SvaraPlayerListener playerListener) {
        svaraPlayerListener.remove(playerListener);
    }

    @Override
    public PlayableModel getPlaying() {
        if (svaraMediaPlayer == null) return null;

        return svaraMediaPlayer.getCurrentPlayable();
    }

    @Override
    public VideoPlayerContent getVideoPlayerContent() {
        return this.videoPlayerContent;
    }

    @Override
    public BaseActivity requestBaseActivity() {
        return this;
    }

    @Override
    public void checkIsFavorite() {
    }

    /**
     * Cover and queue changes do not affect the mini player; these overrides do nothing here.
     */
    @Override
    public void onCoverChange(String coverUrl) {

    }

    @Override
    public void onQueueChange(List<PlayableModel> queue) {

    }
}
