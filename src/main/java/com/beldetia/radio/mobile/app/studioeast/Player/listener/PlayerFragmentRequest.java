/*
 * Lets player screens work with the host activity without knowing its class. They pull state from
 * it (controller, player, playing item and id, type, queue, whether seeking is allowed) and send
 * requests by position or media id. They can also ask for the state to be resent, and add or
 * remove themselves as SvaraPlayerListener to receive events.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.listener;

import android.support.v4.media.session.MediaControllerCompat;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraMediaPlayer;

import java.util.List;

/**
 * What the player screens ask of the activity that hosts them: the media controller, the player,
 * the item playing and the queue, and registration for player events.
 */
public interface PlayerFragmentRequest {

    BaseActivity requestBaseActivity();

    /**
     * Can be null; BasePlayerPresenter checks it before every transport call.
     */
    MediaControllerCompat getController();

    SvaraMediaPlayer getSvaraMediaPlayer();

    PlayableModel getPlaying();

    String getPlayingId();

    /**
     * Content type code of the item playing, -1 when nothing plays.
     */
    int getPlayingType();

    List<PlayableModel> getQueue();

    boolean canSeek();

    void requestPosition(int position);

    void requestPlay(String mediaId);

    /**
     * Asks the player to send its metadata, state and position again to every listener.
     */
    void requestPlayerState();

    void addSvaraPlayerListener(SvaraPlayerListener playerListener);

    void removeSvaraPlayerListener(SvaraPlayerListener playerListener);
}
