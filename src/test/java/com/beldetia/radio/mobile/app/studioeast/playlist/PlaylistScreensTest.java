/*
 * Three tests on playlists, logged in as dina. The first opens Morning Mix from home and checks
 * its contents. It then edits the playlist, adds "Senja" through the picker's search, saves with
 * the done menu item, and checks that both songs are listed. The second saves the private playlist
 * pl3 unchanged and reads the stored record to confirm that isPrivate is still true. The third
 * takes pl1 offline, stops the server, and opens Late Jazz, which must show none of pl1's songs.
 */
package com.beldetia.radio.mobile.app.studioeast.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.services.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * A playlist tapped on home opens its page with its contents (music, uploads) from the stand-in;
 * its owner edits it, adds a searched song and saves it to the stand-in, and a private one stays
 * private. Offline, a playlist lists only its own stored entries.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaylistScreensTest {

    @Test
    public void playlistPageShowsContentsAndItsOwnerAddsASong() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.tap(root, "Morning Mix");
        AppHost.waitForText(root, "Hujan (demo)");
        // The fragment in main_frame is the screen on show, so its class tells which page is open.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof PlaylistFragment);
        assertTrue(AppHost.screenTexts(main).contains("Hujan di Bandung"));
        // btnEdit is looked up in the current fragment's own view.
        main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.btnEdit).performClick();
        AppHost.idleFor(300);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof NewPlaylistFragment);
        // The editor opens prefilled, with the playlist's title already in the field.
        assertEquals("Morning Mix", ((EditText) main.findViewById(R.id.etTitle)).getText().toString());

        main.findViewById(R.id.btnAddSong).performClick();
        AppHost.idleFor(300);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof NewPlaylistAddMoreContentFragment);
        // "Search" is tapped by its label to switch the picker to searching.
        AppHost.tap(root, "Search");
        ((EditText) main.findViewById(R.id.edit_search)).setText("senja");
        main.findViewById(R.id.btn_search).performClick();
        AppHost.tap(root, "Senja");
        // Back leaves the picker for the editor, which now lists the chosen song.
        main.onBackPressed();
        AppHost.waitForText(root, "Senja");
        // action_done is an options-menu item, so the shadow activity clicks it instead of a view.
        shadowOf(main).clickMenuItem(R.id.action_done);
        AppHost.waitForText(root, "Playlist Morning Mix saved");
        AppHost.show(main, "playlist-saved");
        // After saving, the app returns to the playlist page, which must list the old song and the
        // added one.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof PlaylistFragment);
        assertTrue(AppHost.screenTexts(main).containsAll(Arrays.asList("Hujan di Bandung", "Senja")));
    }

    /** The owner saves her private playlist without touching its visibility: it stays private. */
    @Test
    public void privatePlaylistSavedUntouchedStaysPrivate() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.searchFor(main, "secret");
        AppHost.tap(root, "My secret list");
        AppHost.waitForText(root, "Jalan Pulang");
        main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.btnEdit).performClick();
        AppHost.idleFor(300);
        shadowOf(main).clickMenuItem(R.id.action_done);
        AppHost.waitForText(root, "Playlist My secret list saved");
        // stored("playlists") gives the saved records as JSON objects. findFirst().get() throws if
        // pl3 is missing, which fails the test.
        assertTrue(AppHost.stored("playlists").stream()
                .filter(p -> p.get("id").getAsString().equals("pl3")).findFirst().get().get("isPrivate").getAsBoolean());
    }

    /**
     * Morning Mix is taken offline (no menu offers that for a playlist, so the test calls
     * takeOffline as such an action would); Late Jazz, opened when the server is gone, lists none
     * of Morning Mix's stored songs.
     */
    @Test
    public void playlistOpenedOfflineListsOnlyItsOwnStoredEntries() throws Exception {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        // execute() runs the request on the test thread, and its body, pl1's info, is handed to
        // takeOffline.
        main.takeOffline(ServiceGenerator.createServiceWithAuth(PlaylistService.class, main).getPlaylistInfo("pl1").execute().body());
        // The download is over once DownloadService appears among the stopped services.
        AppHost.idleUntil("the download to finish", 10000, () -> {
            Intent stopped = shadowOf(main.getApplication()).getNextStoppedService();
            return stopped != null && stopped.getComponent().getClassName().equals(DownloadService.class.getName());
        });

        AppHost.stopServer();
        AppHost.tap(root, "Late Jazz");
        // String.valueOf turns "no toast yet" into the text "null", so startsWith can be checked
        // before any toast appears.
        AppHost.idleUntil("the contents request to fail", 10000,
                () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(main.getString(R.string.error)));
        // A short extra idle lets the page settle after the failed request before it is inspected.
        AppHost.idleFor(300);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof PlaylistFragment);
        // "Hujan di Bandung" is one of Morning Mix's songs, so seeing it here would mean Late Jazz
        // listed another playlist's stored entries.
        assertFalse(AppHost.screenTexts(main).contains("Hujan di Bandung"));
    }
}
