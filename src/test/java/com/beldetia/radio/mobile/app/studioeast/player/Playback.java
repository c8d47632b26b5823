/*
 * Provides one helper that the player tests use to wait, on the test thread, until playback is
 * ready.
 */
package com.beldetia.radio.mobile.app.studioeast.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraMediaPlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Runs the app until the player's ExoPlayer is ready on the expected media. The main looper runs
 * one task at a time while the clock moves in small steps (ExoPlayer's playback thread waits on
 * that clock), and the player is looked at between tasks: under the host a short file plays out
 * at once, so its ready phase is brief.
 */
final class Playback {

    private Playback() {
    }

    /**
     * Each round reads the player singleton's exoPlayer field by reflection, allowing for null
     * before playback starts, and returns once the state is READY on an item whose URI contains
     * uriPart. A 15 s wall-clock limit ends in AssertionError. When the main looper has work,
     * exactly one task runs; otherwise the clock moves 5 ms and the thread sleeps 1 ms so
     * ExoPlayer's thread can act. For example, 200 idle rounds move the clock by 1 s.
     */
    static ExoPlayer untilReady(String uriPart) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ExoPlayer exo = ReflectionHelpers.getField(SvaraMediaPlayer.getInstance(), "exoPlayer");
            MediaItem item = exo == null ? null : exo.getCurrentMediaItem();
            if (item != null && exo.getPlaybackState() == Player.STATE_READY
                    && item.localConfiguration.uri.toString().contains(uriPart)) {
                return exo;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the player never got ready on " + uriPart);
            }
            if (!main.isIdle()) {
                main.runOneTask();
            } else {
                ShadowSystemClock.advanceBy(Duration.ofMillis(5));
                Thread.sleep(1);
            }
        }
    }
}
