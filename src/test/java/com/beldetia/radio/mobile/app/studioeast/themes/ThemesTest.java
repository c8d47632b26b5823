/*
 * Checks the drawer's Themes screen. Tapping the dark button leads to a restarted MainActivity
 * whose theme resolves isLightTheme to 0. Pressing back before that restart keeps the original
 * activity running on a different screen. AppHost.passTime(1600) moves time forward so that the
 * step following the tap can run.
 */
package com.beldetia.radio.mobile.app.studioeast.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The drawer's themes switch the app to the dark theme: the main screen starts again in it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemesTest {

    @Test
    public void darkThemeRestartsTheMainScreenDark() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.openFromDrawer(main, main.getString(R.string.inter_themes));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof ThemesFragment);
        AppHost.show(main, "themes");
        // Before any switch, the light theme's check mark is visible.
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.checkLight).getVisibility());

        main.findViewById(R.id.btnDark).performClick();
        AppHost.passTime(1600);
        MainActivity restarted = AppHost.launchStarted(MainActivity.class);
        TypedValue dark = new TypedValue();
        // With resolveRefs true, dark.data receives the attribute's boolean value, and 0 means the
        // restarted activity is not on a light theme.
        restarted.getTheme().resolveAttribute(android.R.attr.isLightTheme, dark, true);
        assertEquals(0, dark.data);
        AppHost.show(restarted, "themes-dark");
    }

    /** Dina taps the dark theme and goes back before the restart: the app goes on on the screen she went back to. */
    @Test
    public void backBeforeTheThemeRestartLeavesTheAppRunning() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.openFromDrawer(main, main.getString(R.string.inter_themes));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof ThemesFragment);

        main.findViewById(R.id.btnDark).performClick();
        // Back is pressed before passTime lets the restart step run. The activity must then
        // neither be finishing nor still hold ThemesFragment.
        main.onBackPressed();
        AppHost.passTime(1600);
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof ThemesFragment);
        assertFalse(main.isFinishing());
    }
}
