/*
 * Two tests cover settings reached from the drawer. In the first, pickLanguage taps the Language
 * row, picks the entry in the latest popup window and lets 500 pass. The login line is then read
 * from main_frame of a newly started MainActivity, and the same is done again to switch back to
 * English. The second test edits the description in user settings, saves, confirms, and reads the
 * text back on the profile tab.
 */
package com.beldetia.radio.mobile.app.studioeast.setting;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.view.EditTextTopLabel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** Settings and user settings, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingTest {

    /** Settings name the signed-in user; a language picked in its popup reopens them in it. */
    @Test
    public void settingsChangeTheLanguage() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View screen = AppHost.openFromDrawer(main, "Settings");
        AppHost.waitForText(screen, "Logged in as dina");
        pickLanguage(screen, "Bahasa Indonesia");
        // After the pick, settings are read from a newly started MainActivity, not from the old
        // screen view.
        View settings = AppHost.launchStarted(MainActivity.class).findViewById(R.id.main_frame);
        AppHost.waitForText(settings, "Masuk sebagai dina");
        pickLanguage(settings, "English");
        // The second switch shows that the change works in both directions.
        settings = AppHost.launchStarted(MainActivity.class).findViewById(R.id.main_frame);
        AppHost.waitForText(settings, "Logged in as dina");
    }

    private static void pickLanguage(View settings, String language) {
        AppHost.tap(settings, "Language");
        // The popup is the latest one recorded by the shadow application, so it is the one opened
        // by the Language tap just before.
        AppHost.tapListItem(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), language);
        AppHost.passTime(500);
    }

    /** User settings, from the drawer's header, save a new description that the profile then shows. */
    @Test
    public void userSettingsSaveTheDescription() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        // openDrawer returns a view that holds the header's user settings button.
        AppHost.openDrawer(main).findViewById(R.id.btnUserSetting).performClick();
        View screen = main.findViewById(R.id.main_frame);
        AppHost.waitForText(screen, "dina@example.com");
        ((EditTextTopLabel) screen.findViewById(R.id.etDescription)).setText("Listens on the way home too.");
        shadowOf(main).clickMenuItem(R.id.action_save);
        // A confirmation dialog follows the save and must be accepted.
        AppHost.tap(AppHost.dialogOnTop(), "Ok");
        AppHost.tapTab(main, "Profile");
        // The profile's text keeps a trailing %icon% marker after the saved description, so the
        // whole string is waited for.
        AppHost.waitForText(screen, "Listens on the way home too. %icon%");
    }
}
