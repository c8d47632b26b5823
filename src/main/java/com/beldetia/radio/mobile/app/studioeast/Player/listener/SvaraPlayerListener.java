/*
 * BasePlayerPresenter implements this, so every player screen receives all of these events. After
 * PlayerFragmentRequest.requestPlayerState the host replays metadata, playback state and progress
 * through these methods, so a newly created screen starts in step with the player.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.listener;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;

import java.util.List;

/**
 * What the player screens hear from the media session through the activity: metadata, playback
 * state, position, the live title, the cover, the queue and the duration.
 */
public interface SvaraPlayerListener {

    void onMetadataChange(MediaMetadataCompat metadata);

    void onPlaybackStateChange(PlaybackStateCompat state);

    void onProgress(long progress);

    void onTitleChange(String title);

    void onCoverChange(String cover);

    void onQueueChange(List<PlayableModel> queue);

    void onDurationChange(long duration);

    void releaseVideo();
}
