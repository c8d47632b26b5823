/*
 * Logs a seeded user in and opens the activities screen from the drawer, waiting for known rows
 * before acting on them. The tests cover the list and the video progress view, a row opening the
 * song's page, and the list coming back refreshable after back.
 */
package com.beldetia.radio.mobile.app.studioeast.activities;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.music.MusicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The activities screen and its video progress, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivitiesTest {

    /** Dina's activities show what she played and watched; the video progress lists
     * the station's videos with their length. */
    @Test
    public void activitiesListPlaysAndVideoProgress() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View screen = AppHost.openFromDrawer(main, "Activities");
        // Waiting for the first entry makes the capture show a filled list.
        AppHost.waitForText(screen, "Live session: Hujan - Rudi Hartono");
        AppHost.show(main, "activities");
        AppHost.waitForText(screen, "Hujan di Bandung - Rudi Hartono");
        AppHost.tap(screen, "Show video progress");
        AppHost.waitForText(screen, "Studio tour");
        // The text pairs the time watched with the video's length.
        AppHost.waitForText(screen, "0:00 / 0:04");
        AppHost.show(main, "activities-video-progress");
    }

    /** A touch on a row's title, anywhere in the row, opens what the row names: here the song's page. */
    @Test
    public void touchingARowOpensTheSong() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View screen = AppHost.openFromDrawer(main, "Activities");
        AppHost.touch(screen, "Hujan di Bandung - Rudi Hartono");
        AppHost.waitForText(screen, "Hujan di Bandung");
        // The fragment type proves the song's page opened; the visible title alone could still be
        // the row's own text.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof MusicFragment);
    }

    /** Back from a row's page, the list shows again and can still be pulled to refresh. */
    @Test
    public void backFromTheSongTheListCanStillBeRefreshed() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View screen = AppHost.openFromDrawer(main, "Activities");
        AppHost.touch(screen, "Hujan di Bandung - Rudi Hartono");
        // The test waits on the fragment and not on text, since the row already shows the song's
        // title.
        AppHost.idleUntil("the song's page", 10000,
                () -> main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof MusicFragment);
        // Back removes the song's page from main_frame so the list returns.
        main.onBackPressed();
        AppHost.waitForText(screen, "Hujan di Bandung - Rudi Hartono");
        // The first refresh layout under the screen must still be enabled after the song's page
        // has come and gone.
        assertTrue(AppHost.findFirst(screen, SwipeRefreshLayout.class).isEnabled());
    }
}
