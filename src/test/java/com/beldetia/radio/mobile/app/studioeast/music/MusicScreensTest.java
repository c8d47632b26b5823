/*
 * Opens a song's page from the drawer's Activities screen and works with it: reading its comments,
 * renaming it as its owner, and playing it as a free user before the main activity is recreated.
 * All three tests go through openFromActivities, which finds the row by its text, clicks its click
 * area and asserts that the main frame now holds the song fragment. The rename test confirms the
 * change by reading what AppHost's server stored, not only what the screen shows.
 */
package com.beldetia.radio.mobile.app.studioeast.music;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.Player.Gui.FreeNotifFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * A song in the user's activities opens the song's page with its comments from the stand-in; its
 * owner edits it there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicScreensTest {

    @Test
    public void songFromActivitiesOpensItsPageWithComments() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        // The text carries the title and the artist as the Activities row shows them.
        View screen = openFromActivities(main, "Hujan di Bandung - Rudi Hartono");
        AppHost.waitForText(screen, "My favourite song");
        AppHost.show(main, "music");
        // The title is checked among all texts on the screen, not only within the returned view.
        assertTrue(AppHost.screenTexts(main).contains("Hujan di Bandung"));
    }

    /** Rudi sees Edit on his own song's page and renames the song; the stand-in stores the new name. */
    @Test
    public void ownerRenamesTheirSong() {
        MainActivity main = AppHost.loggedInMain("rudi", "rudi123");
        openFromActivities(main, "Senja - Rudi Hartono");
        // Edit is looked up inside the view of the fragment that fills the main frame; it becomes
        // visible later, so the test waits for it.
        View edit = main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.btnEdit);
        AppHost.idleUntil("Edit to show", 10000, edit::isShown);
        edit.performClick();
        AppHost.idleFor(300);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof EditMusicFragment);
        ((EditText) main.findViewById(R.id.et_name)).setText("Senja (Live)");
        // Done is a menu item, so it is clicked through the activity's shadow rather than through
        // a view.
        shadowOf(main).clickMenuItem(R.id.action_done);
        // Passes time first so that a delayed save can run before polling begins.
        AppHost.passTime(1100);
        // Only a record with id m3 that holds the new name counts; the same name on another record
        // would not pass.
        AppHost.idleUntil("the new name to be stored", 10000, () -> AppHost.stored("musics").stream()
                .anyMatch(m -> "m3".equals(m.get("id").getAsString()) && "Senja (Live)".equals(m.get("name").getAsString())));
    }

    /** Dina, a free user, plays the song and closes the player; the main screen recreated (a rotation) shows home. */
    @Test
    public void freeUserPlaysTheSongThenTheScreenIsRecreated() {
        MainActivity first = AppHost.loggedInMain("dina", "dina123");
        // A second MainActivity is built from the first one's intent so that the test holds its
        // controller and can recreate it later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
        AppHost.idleFor(1000);
        View screen = openFromActivities(main.get(), "Hujan di Bandung - Rudi Hartono");
        AppHost.waitForText(screen, "Hujan di Bandung");
        // The Play button takes taps on its overlay, which lies below the screen's fold here.
        screen.findViewById(R.id.btnPlay).findViewById(R.id.toClick).performClick();
        // The free user's popup is found among all of the activity's fragments, not by tag or
        // container.
        AppHost.idleUntil("the free user's popup", 10000, () -> main.get().getSupportFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof FreeNotifFragment));
        // Back closes the player; the wait checks that the main_player container becomes empty.
        main.get().onBackPressed();
        AppHost.idleUntil("the player to close", 10000,
                () -> main.get().getSupportFragmentManager().findFragmentById(R.id.main_player) == null);
        // recreate runs the activity through a configuration change, as a rotation does, and home
        // must come back with its radio listed.
        main.recreate();
        AppHost.idleFor(1000);
        AppHost.waitForText(main.get().findViewById(R.id.main_frame), "Studio East FM");
    }

    /**
     * Climbs from the matching text to the first ancestor that contains a clickArea view, which is
     * the row; with no such ancestor the climb would end in a failing cast at the view root.
     * Returns the view openFromDrawer gave, which callers keep searching for the song page's
     * texts.
     */
    private static View openFromActivities(MainActivity main, String text) {
        View screen = AppHost.openFromDrawer(main, "Activities");
        View row = AppHost.waitForText(screen, text);
        while (row.findViewById(R.id.clickArea) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.clickArea).performClick();
        // Gives the fragment transaction time to commit before the container is checked.
        AppHost.idleFor(300);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof MusicFragment);
        return screen;
    }
}
