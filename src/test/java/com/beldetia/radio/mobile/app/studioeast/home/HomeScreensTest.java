/*
 * Taps items on the home screen of the logged-in MainActivity and checks the fragment and the
 * activity title that follow. It also checks what happens when the activity is recreated while a
 * "more" page is shown. The title assertions rely on the opened page setting the activity title
 * from its section or genre. The last test builds its own MainActivity through an
 * ActivityController so that it can recreate the activity and then close it itself.
 */
package com.beldetia.radio.mobile.app.studioeast.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.home.curation.more.MoreFragmentNew;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.CurationPageFragment;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.TtxFragment;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home screen's sections open their "more" pages with the whole section from the stand-in, and
 * a genre opens the page of its contents.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreensTest {

    @Test
    public void moreOfASectionListsAllItsItems() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        // The "More" tapped here opens the section that is checked below under the title LIVE
        // RADIO.
        AppHost.tap(root, "More");
        AppHost.waitForText(root, "Jakarta 98.7FM");
        AppHost.show(main, "home-more");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof MoreFragmentNew);
        assertEquals("LIVE RADIO", main.getTitle().toString());
        // screenTexts is checked for a second station beyond the one waited on, which shows the
        // page lists more than one item.
        assertTrue(AppHost.screenTexts(main).contains("Kota Jazz Radio"));
    }

    @Test
    public void genreOnHomeOpensItsContents() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.tapIn(root, "Genres", "Pop");
        AppHost.waitForText(root, "Morning Mix");
        AppHost.show(main, "home-genre");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof TtxFragment);
        assertEquals("Pop", main.getTitle().toString());
    }

    /** Turning the device on a "more" page recreates the screen; the app goes on at home and closes cleanly. */
    @Test
    public void turningTheDeviceOnAMorePageKeepsTheAppRunning() {
        // The activity from the login is finished at once; it only serves to leave a logged-in
        // session for the activity built next.
        AppHost.loggedInMain("dina", "dina123").finish();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        View root = controller.get().getWindow().getDecorView();
        AppHost.tap(root, "More");
        AppHost.waitForText(root, "Jakarta 98.7FM");
        // recreate goes through a configuration change, and afterwards main_frame holds
        // CurationPageFragment, so the app returns to home rather than to the "more" page.
        MainActivity main = controller.recreate().get();
        AppHost.idleFor(1000);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof CurationPageFragment);
        // The recreated activity is taken through pause, stop and destroy, so the test also covers
        // closing the app after recreation.
        controller.pause().stop().destroy();
    }
}
