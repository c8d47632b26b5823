/*
 * Three tests cover the series editor, and one helper opens it. openSeriesCreate logs in as Rudi,
 * opens the Social tab's floating menu and picks its series item, with passTime after each click
 * for the menu and then the fragment change. The create test fills cover, title, description and
 * category, adds an upload from the browse screen and a new podcast built from a created audio
 * file, saves, and finds the series by search. A second test opens the audio chooser with only
 * READ_MEDIA_AUDIO granted. The last edits an existing series to remove an episode.
 */
package com.beldetia.radio.mobile.app.studioeast.series;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesBrowsePodcastFragment;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesCreateFragment;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesNewPodcastFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A creator makes a series from the social tab: a cover picked from the device, a title, a
 * category, one of their uploads and a new podcast; the saved series is found by search and holds
 * both.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeriesCreateTest {

    @Test
    public void creatorMakesASeriesFromAnUploadAndANewPodcast() throws IOException {
        MainActivity main = openSeriesCreate();
        View root = main.getWindow().getDecorView();

        main.findViewById(R.id.btnChangeImage).performClick();
        // The image dialog's entry is chosen by the text of colors_array item 1; the following
        // pickFile relies on that entry leading to a file pick.
        AppHost.tap(AppHost.dialogOnTop(), main.getResources().getStringArray(R.array.colors_array)[1]);
        AppHost.pickFile(main, "cover.png");
        ((EditText) main.findViewById(R.id.etTitle)).setText("Bandung sessions");
        ((EditText) main.findViewById(R.id.etDescription)).setText("Songs from home");
        main.findViewById(R.id.btnAddCategory).performClick();
        AppHost.tap(AppHost.dialogOnTop(), "Pop");

        main.findViewById(R.id.btnAddPodcast).performClick();
        // The idle lets the browse fragment replace the editor before main_frame is checked.
        AppHost.idleFor(300);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SeriesBrowsePodcastFragment);
        AppHost.tap(root, "Jalan Pulang (acoustic)");
        // Back returns to the editor, which must now list the chosen upload.
        main.onBackPressed();
        AppHost.waitForText(root, "Jalan Pulang (acoustic)");

        // A new podcast: its audio from the device's storage, its cover from the gallery.
        main.findViewById(R.id.btnNewPodcast).performClick();
        AppHost.idleFor(300);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SeriesNewPodcastFragment);
        main.findViewById(R.id.img_cover_art).performClick();
        AppHost.tap(AppHost.dialogOnTop(), main.getResources().getStringArray(R.array.colors_array)[1]);
        AppHost.pickFile(main, "dawn.png");
        // Permissions are granted before the chooser opens; here both the media permission and the
        // older storage ones are given.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An empty file is created at the storage root so the chooser has an mp3 to list.
        File audio = new File(Environment.getExternalStorageDirectory(), "dawn.mp3");
        new FileOutputStream(audio).close();
        // The empty file holds no audio, so a duration of 4000 is registered for its path with the
        // metadata shadow, and any read of its duration gets that value.
        ShadowMediaMetadataRetriever.addMetadata(audio.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        main.findViewById(R.id.btn_add_content).performClick();
        AppHost.tap(AppHost.dialogOnTop(), "dawn.mp3");
        ((EditText) main.findViewById(R.id.etTitle)).setText("Dawn chorus");
        ((EditText) main.findViewById(R.id.etDescription)).setText("Birds at five");
        // The first save stores the new podcast and returns to the editor, where the podcast's
        // title must appear.
        shadowOf(main).clickMenuItem(R.id.action_save);
        AppHost.waitForText(root, "Dawn chorus");
        AppHost.show(main, "series-new");

        // The second save stores the series. Polling for up to 20000 waits until main_frame no
        // longer holds the editor, the only sign of a finished save that the test checks.
        shadowOf(main).clickMenuItem(R.id.action_save);
        AppHost.idleUntil("the series to be saved", 20000,
                () -> !(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SeriesCreateFragment));
        AppHost.searchFor(main, "bandung sessions");
        AppHost.tap(root, "Bandung sessions");
        AppHost.waitForText(root, "Dawn chorus");
        AppHost.show(main, "series-saved");
        // The saved series holds the upload as well as the new podcast.
        assertTrue(AppHost.screenTexts(main).contains("Jalan Pulang (acoustic)"));
    }

    /** As on Android 13 and later, only the media permission is granted; the audio chooser opens with it. */
    @Test
    public void audioChooserOpensWithTheMediaPermissionAlone() throws IOException {
        MainActivity main = openSeriesCreate();
        View root = main.getWindow().getDecorView();
        main.findViewById(R.id.btnNewPodcast).performClick();
        AppHost.idleFor(300);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SeriesNewPodcastFragment);

        // Only READ_MEDIA_AUDIO is granted; the older storage permissions stay denied.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        File audio = new File(Environment.getExternalStorageDirectory(), "dusk.mp3");
        new FileOutputStream(audio).close();
        ShadowMediaMetadataRetriever.addMetadata(audio.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        main.findViewById(R.id.btn_add_content).performClick();
        AppHost.tap(AppHost.dialogOnTop(), "dusk.mp3");
        // The file name appearing on the new-podcast screen shows the pick went through with that
        // one permission.
        AppHost.waitForText(root, "dusk.mp3");
    }

    @Test
    public void ownerRemovesAnEpisodeFromTheirSeries() {
        MainActivity main = AppHost.loggedInMain("rudi", "rudi123");
        View root = main.getWindow().getDecorView();
        AppHost.tapIn(root, "Series", "More");
        AppHost.tap(root, "Rudi's demos");
        AppHost.waitForText(root, "Hujan (demo)");
        // btnEdit is read from the series page's own view, not through the activity.
        main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.btnEdit).performClick();
        AppHost.idleFor(300);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SeriesCreateFragment);
        View row = AppHost.waitForText(root, "Hujan (demo)");
        // The loop climbs from the title to the first ancestor holding btnDelete, which is this
        // row's own button, since the search starts inside the row.
        while (row.findViewById(R.id.btnDelete) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btnDelete).performClick();
        AppHost.idleFor(300);
        // Saving with the episode removed, then the poll waits for the editor to leave main_frame
        // as the mark of a finished save.
        shadowOf(main).clickMenuItem(R.id.action_save);
        AppHost.idleUntil("the series to be saved", 20000,
                () -> !(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SeriesCreateFragment));

        AppHost.searchFor(main, "rudi's demos");
        AppHost.tap(root, "Rudi's demos");
        AppHost.waitForText(root, "Jalan Pulang (acoustic)");
        AppHost.show(main, "series-edited");
        // The deleted episode is gone while the other one remains.
        assertFalse(AppHost.screenTexts(main).contains("Hujan (demo)"));
    }

    /** Rudi opens a new series from the social tab's menu. */
    private static MainActivity openSeriesCreate() {
        MainActivity main = AppHost.loggedInMain("rudi", "rudi123");
        AppHost.tapTab(main, "Social");
        main.findViewById(R.id.fab).performClick();
        // passTime gives the menu 300 to open before its series item is clicked, then 600 for the
        // fragment change.
        AppHost.passTime(300);
        main.findViewById(R.id.fabSeries).performClick();
        AppHost.passTime(600);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SeriesCreateFragment);
        return main;
    }
}
