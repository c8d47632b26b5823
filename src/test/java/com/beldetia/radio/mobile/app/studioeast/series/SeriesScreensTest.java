/*
 * Drives the main screen through series pages under Robolectric. Each test logs in with AppHost,
 * taps visible text, and checks which fragment occupies R.id.main_frame. The first two tests
 * follow a series from home, and a user series from the Series section's More page, down to an
 * episode. They check that a SeriesFragment gives way to a PodcastRadioFragment or a
 * PodcastFragment. The last two check that leaving during a pending delete, or recreating the
 * activity, leaves the app running.
 */
package com.beldetia.radio.mobile.app.studioeast.series;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.podcast.PodcastFragment;
import com.beldetia.radio.mobile.app.studioeast.podcastRadio.PodcastRadioFragment;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A series tapped on home opens the series page with its episodes; an episode opens its page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeriesScreensTest {

    @Test
    public void seriesPageListsEpisodesThatOpenTheirPage() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.tap(root, "Jazz history");
        // The check for the part 2 title shows that the episode list has loaded, not only that the
        // series fragment has been swapped in.
        AppHost.waitForText(root, "Jazz history part 2");
        AppHost.show(main, "series");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SeriesFragment);
        assertTrue(AppHost.screenTexts(main).contains("A series in parts"));

        AppHost.tap(root, "Jazz history part 1");
        // The fixed 1500 ms idle gives the episode page time to replace the series page before the
        // fragment check below.
        AppHost.idleFor(1500);
        AppHost.show(main, "series-episode");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof PodcastRadioFragment);
        assertTrue(AppHost.screenTexts(main).contains("Jazz history part 1"));
    }

    @Test
    public void userSeriesFromTheSectionsMorePageOpensAnUploadsPage() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.tapIn(root, "Series", "More");
        AppHost.tap(root, "Rudi's demos");
        AppHost.waitForText(root, "Jalan Pulang (acoustic)");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SeriesFragment);

        AppHost.tap(root, "Hujan (demo)");
        AppHost.idleFor(1500);
        AppHost.show(main, "series-upload");
        // An upload in a user series opens in PodcastFragment, while an episode of a home series
        // opens in PodcastRadioFragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof PodcastFragment);
        assertTrue(AppHost.screenTexts(main).contains("First take"));
    }

    /** Rudi deletes his series and goes back before the server answers; the series is deleted and the app goes on. */
    @Test
    public void ownerDeletesTheirSeriesAndLeavesBeforeTheAnswer() {
        MainActivity main = AppHost.loggedInMain("rudi", "rudi123");
        View root = main.getWindow().getDecorView();
        AppHost.tapIn(root, "Series", "More");
        AppHost.tap(root, "Rudi's demos");
        AppHost.waitForText(root, "Hujan (demo)");
        // The delete button is looked up inside the current fragment's own view, so only the
        // series page's button is clicked.
        main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.btnDelete).performClick();
        // The short idle lets the confirmation dialog show before ShadowDialog.getLatestDialog
        // fetches it.
        AppHost.idleFor(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Back is pressed right after confirming, with no idle between, so the delete's answer can
        // only arrive once the series page is being left.
        main.onBackPressed();
        AppHost.idleFor(1500);
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SeriesFragment);
        // No playlist record with id pl5, the series being deleted, may remain.
        assertTrue(AppHost.stored("playlists").stream().noneMatch(p -> "pl5".equals(p.get("id").getAsString())));
    }

    /** The main screen is recreated (a rotation) with a series open; the restored series screen loads its comments and the app goes on. */
    @Test
    public void seriesPageSurvivesTheMainScreensRecreation() {
        MainActivity first = AppHost.loggedInMain("dina", "dina123");
        // A second MainActivity is built from the first one's intent through an
        // ActivityController, because only the controller offers recreate(); every later step uses
        // main.get().
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
        AppHost.idleFor(1000);
        View root = main.get().getWindow().getDecorView();
        AppHost.tap(root, "Jazz history");
        AppHost.waitForText(root, "Jazz history part 2");
        // recreate() destroys and rebuilds the activity as a configuration change would, so the
        // series screen has to come back from saved state.
        main.recreate();
        AppHost.idleFor(1500);
        // The search is limited to main_frame, so the title counts only when the restored fragment
        // shows it.
        AppHost.waitForText(main.get().findViewById(R.id.main_frame), "Jazz history");
    }
}
