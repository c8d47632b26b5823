/*
 * Takes an episode offline from the home list, then plays it with the server stopped. The download
 * counts as done when DownloadService is reported stopped. After stopServer the row is tapped, and
 * Playback.untilReady waits until ExoPlayer is ready on a URI under the app's radio_content files
 * directory rather than a server address.
 */
package com.beldetia.radio.mobile.app.studioeast.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.services.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * An episode taken offline from its menu (downloaded from the backend stand-in) plays from its
 * local file with the server stopped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflinePlayTest {

    @Test
    public void episodeTakenOfflinePlaysWithoutTheServer() throws Exception {
        MainActivity main = AppHost.loggedInMain("bagus", "bagus123");
        View home = main.findViewById(R.id.main_frame);
        View episode = AppHost.waitForText(home, "City budget explained");
        // Climbs to the long-clickable row holding the title, whose long press opens the menu.
        while (!episode.isLongClickable()) {
            episode = (View) episode.getParent();
        }
        episode.performLongClick();
        AppHost.idleFor(300);
        // The menu is a DialogFragment added under the tag dialog; its window's decor view is
        // searched for the option.
        DialogFragment menu = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        AppHost.tap(menu.getDialog().getWindow().getDecorView(), "Take offline");
        AppHost.idleUntil("the download to finish", 10000, () -> {
            // Each call takes the next stopped-service record, so successive polls walk through
            // them until DownloadService's appears.
            Intent stopped = shadowOf(main.getApplication()).getNextStoppedService();
            return stopped != null && stopped.getComponent().getClassName().equals(DownloadService.class.getName());
        });

        // Offline: the server is gone for the play. The episode is tapped as a user does, and the
        // player is watched from that tap on.
        AppHost.stopServer();
        View row = AppHost.waitForText(home, "City budget explained");
        // Here the climb stops at the clickable ancestor, not the long-clickable one, so a plain
        // tap plays the episode.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Playback.untilReady(main.getFilesDir() + "/radio_content/");
    }
}
