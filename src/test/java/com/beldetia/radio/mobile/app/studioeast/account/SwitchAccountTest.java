package com.beldetia.radio.mobile.app.studioeast.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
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
        AppHost.waitForText(screen, "Organization account");
        AppHost.tap(screen, "Business account");
        AppHost.tap(AppHost.dialogOnTop(), "Yes");
        AppHost.idleUntil("the switch", 10000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Switched to a Business account", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Back from the screen before its account types are answered shows home. Then Bagus switches
     * to business and leaves before the switch is answered: the switch is taken and home shows.
     */
    @Test
    public void switchAccountLeftBeforeItsAnswersGoesBackHome() {
        MainActivity main = AppHost.loggedInMain("bagus", "bagus123");
        main.startFragment(new SwitchAccountFragment());
        main.getSupportFragmentManager().executePendingTransactions();
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        AppHost.idleFor(1000);
        View screen = main.findViewById(R.id.main_frame);
        AppHost.waitForText(screen, "Studio East FM");

        screen = AppHost.openFromDrawer(main, "Professional account");
        AppHost.waitForText(screen, "Organization account");
        AppHost.tap(screen, "Business account");
        AppHost.dialogOnTop().findViewById(android.R.id.button1).performClick();
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        AppHost.idleFor(1000);
        AppHost.waitForText(screen, "Studio East FM");
        assertTrue(AppHost.stored("accounts").toString(), AppHost.stored("accounts").stream()
                .anyMatch(a -> "a2".equals(a.get("id").getAsString())
                        && "Business".equals(a.getAsJsonObject("accountType").get("name").getAsString())));
    }
}
