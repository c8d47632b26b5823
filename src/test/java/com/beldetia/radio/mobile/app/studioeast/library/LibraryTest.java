/*
 * Drives the library tab through the real main screen with AppHost helpers: each test logs in,
 * switches to the Library tab, then taps category badges and waits for titles to appear. The first
 * test only checks that each badge brings up one expected title. The second takes a song offline
 * through its long-press options. It then sends a hand-built touch sequence to the song's cover in
 * the offline list and checks that a long press opens one more dialog while nothing starts
 * playing.
 */
package com.beldetia.radio.mobile.app.studioeast.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraMediaPlayer;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The library tab: the user's favourites by kind and the offline list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {

    /** The Playlist, Music, Radio and Video badges list Dina's favourites of each kind. */
    @Test
    public void favouritesByKind() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Library");
        // Gives the tab time to load before its badges are looked up.
        AppHost.passTime(500);
        View screen = main.findViewById(R.id.main_frame);
        AppHost.tap(screen, "Playlist");
        AppHost.waitForText(screen, "Jazz history");
        AppHost.tap(screen, "Music");
        AppHost.waitForText(screen, "Hujan di Bandung");
        AppHost.tap(screen, "Radio");
        AppHost.waitForText(screen, "Studio East FM");
        AppHost.tap(screen, "Video");
        AppHost.waitForText(screen, "Studio tour");
        AppHost.show(main, "library");
    }

    /**
     * A favourite song taken offline from its options is listed under Offline Data; holding its
     * cover there opens its options, and lifting the finger plays nothing.
     */
    @Test
    public void songTakenOfflineIsListed() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Library");
        AppHost.passTime(500);
        View screen = main.findViewById(R.id.main_frame);
        AppHost.tap(screen, "Music");
        View song = AppHost.waitForText(screen, "Hujan di Bandung");
        // Climbs from the title text to the first ancestor that takes long clicks, which is the
        // row; with no such ancestor the climb would end in a failing cast at the view root.
        while (!song.isLongClickable()) {
            song = (View) song.getParent();
        }
        song.performLongClick();
        AppHost.tap(AppHost.dialogOnTop(), "Take offline");
        // Gives the offline download time to finish before the Offline Data list is opened.
        AppHost.passTime(3000);
        AppHost.tap(screen, "Offline Data");
        AppHost.waitForText(screen, "Hujan di Bandung");
        AppHost.show(main, "library-offline");

        // The cover is searched for under the title's parent, so it must sit in that same row
        // layout.
        View cover = ((View) AppHost.waitForText(screen, "Hujan di Bandung").getParent()).findViewById(R.id.imgCover);

        // A finger held on the cover past the long-press time, then lifted.
        int dialogs = ShadowDialog.getShownDialogs().size();
        float x = cover.getWidth() / 2f, y = cover.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // DOWN and UP share the same downTime, so the view treats them as one gesture; the UP's
        // event time is read after the wait.
        MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        cover.dispatchTouchEvent(event);
        event.recycle();
        // The press lasts the long-press timeout plus 200 ms, so a timeout of 500 ms gives a 700
        // ms hold, and the long press fires before the UP arrives.
        AppHost.passTime(ViewConfiguration.getLongPressTimeout() + 200);
        event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        cover.dispatchTouchEvent(event);
        event.recycle();
        // Lets any click the UP set off run before the assertions.
        AppHost.idleFor(300);

        assertEquals("the options opened", dialogs + 1, ShadowDialog.getShownDialogs().size());
        // The player singleton holds no current playable, so lifting the finger started no
        // playback.
        assertNull(SvaraMediaPlayer.getInstance().getCurrentPlayable());
    }
}
