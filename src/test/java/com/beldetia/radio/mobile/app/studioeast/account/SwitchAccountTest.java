/*
 * Logs a seeded personal user in and opens the professional account screen from the drawer. It
 * then picks the business type, confirms in the dialog and checks the toast the switch shows.
 */
package com.beldetia.radio.mobile.app.studioeast.account;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The professional account screen, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwitchAccountTest {

    /** Bagus, a personal account, offers the app's other account types and switches to business. */
    @Test
    public void personalAccountSwitchesToBusiness() {
        MainActivity main = AppHost.loggedInMain("bagus", "bagus123");
        View screen = AppHost.openFromDrawer(main, "Professional account");
        // Waiting for another type's label makes sure the list of types has loaded before the tap.
        AppHost.waitForText(screen, "Organization account");
        AppHost.tap(screen, "Business account");
        // The confirmation opens as a separate dialog window, so the button is searched there and
        // not under screen.
        AppHost.tap(AppHost.dialogOnTop(), "Yes");
        // The test first waits for any toast and then compares its text, so a wrong message fails
        // with the text instead of a timeout.
        AppHost.idleUntil("the switch", 10000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Switched to a Business account", ShadowToast.getTextOfLatestToast());
    }
}
