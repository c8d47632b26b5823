package com.beldetia.radio.mobile.app.studioeast.music;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A song in the user's activities opens the song's page with its comments from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicScreensTest {

    @Test
    public void songFromActivitiesOpensItsPageWithComments() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View screen = AppHost.openFromDrawer(main, "Activities");
        View row = AppHost.waitForText(screen, "Hujan di Bandung - Rudi Hartono");
        while (row.findViewById(R.id.clickArea) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.clickArea).performClick();
        AppHost.idleFor(300);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof MusicFragment);
        AppHost.waitForText(screen, "My favourite song");
        AppHost.show(main, "music");
        assertTrue(AppHost.screenTexts(main).contains("Hujan di Bandung"));
    }
}
