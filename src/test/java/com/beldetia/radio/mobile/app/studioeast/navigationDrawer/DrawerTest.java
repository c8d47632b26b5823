/*
 * Opens the main screen's drawer, checks that its header shows the account handle and the
 * following count, then logs out. Logging out counts as done once a LoginActivity has been
 * started, which is polled because the start can come later.
 */
package com.beldetia.radio.mobile.app.studioeast.navigationDrawer;

import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.main.LoginActivity;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The navigation drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {

    /** The drawer's header shows the user and her follow counts; its Log out returns to login. */
    @Test
    public void headerAndLogOut() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View drawer = AppHost.openDrawer(main);
        AppHost.waitForText(drawer, "@dina");
        AppHost.waitForText(drawer, "Following 2");
        AppHost.show(main, "drawer");
        AppHost.tap(drawer, "Log out");
        // launchStarted signals "not started yet" with an AssertionError, so the error is caught
        // and turned into a false poll result until the 10 s run out.
        AppHost.idleUntil("the login screen", 10000, () -> {
            try {
                AppHost.launchStarted(LoginActivity.class);
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }
}
