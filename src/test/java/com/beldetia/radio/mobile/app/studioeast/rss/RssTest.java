/*
 * Tests the RSS import screen reached from Rudi's profile create menu. openRssImport logs in,
 * opens the Profile tab, expands the floating menu and picks its RSS item, leaving RSSFragment in
 * main_frame. Each test then types a feed address built on the base that AppHost.startServer
 * returns and presses check. One test goes on to submit and follows the new series into the Series
 * tab. The other checks that a failed check leaves the form ready for another try.
 */
package com.beldetia.radio.mobile.app.studioeast.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Adding a podcast by its RSS feed, from the profile's create menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RssTest {

    /**
     * A feed address is checked (its channel shows) and submitted; the series built from it is
     * listed under the profile's Series tab, with the feed's items as its episodes.
     */
    @Test
    public void feedIsCheckedAndImportedAsASeries() {
        MainActivity main = openRssImport();
        View screen = main.findViewById(R.id.main_frame);
        ((EditText) screen.findViewById(R.id.tiUrl)).setText(AppHost.startServer() + "rss/r1");
        // The click goes to the toClick child inside btnCheck, not to btnCheck itself, so the
        // listener exercised is the one on that child.
        screen.findViewById(R.id.btnCheck).findViewById(R.id.toClick).performClick();
        // The channel title appearing shows that the check finished and the feed was read.
        AppHost.waitForText(screen, "Studio East FM");
        screen.findViewById(R.id.btnSubmit).findViewById(R.id.toClick).performClick();
        // The submit is confirmed only through its toast: polling waits up to 10000 for any toast,
        // then the exact text is compared.
        AppHost.idleUntil("the submit", 10000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Studio East FM processing", ShadowToast.getTextOfLatestToast());
        // The Series page is shown straight away: the tab bar's smooth scroll across the pages in
        // between can leave the page's list waiting for a layout pass under the host.
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        ViewPager2 pages = screen.findViewById(R.id.viewPager);
        // Tabs are matched by their text, so Series needs no fixed position. setCurrentItem with
        // false jumps without animation. If no tab reads Series, the pager stays where it was and
        // the later tap fails.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Series".contentEquals(tabs.getTabAt(i).getText())) pages.setCurrentItem(i, false);
        }
        // A short idle lets the chosen page lay out its list before the series name is looked for.
        AppHost.idleFor(300);
        AppHost.tap(screen, "Studio East FM");
        AppHost.waitForText(screen, "Morning Drive: best of the week");
        // Both a named feed item and "Episode 1" appear as the series' episodes.
        assertTrue(AppHost.screenTexts(main).contains("Episode 1"));
    }

    /**
     * A feed address that the server doesn't know shows the invalid-address error and gives the
     * check button back, so a corrected address can be checked.
     */
    @Test
    public void failedCheckLetsTheUserCheckAgain() {
        MainActivity main = openRssImport();
        View screen = main.findViewById(R.id.main_frame);
        ((EditText) screen.findViewById(R.id.tiUrl)).setText(AppHost.startServer() + "rss/no-such-radio");
        screen.findViewById(R.id.btnCheck).findViewById(R.id.toClick).performClick();
        AppHost.waitForText(screen, "RSS url is invalid.");
        // After the failure the check button is shown again and the loading view is hidden, so the
        // form is usable once more.
        assertTrue(screen.findViewById(R.id.btnCheck).isShown());
        assertFalse(screen.findViewById(R.id.loading).isShown());
        ((EditText) screen.findViewById(R.id.tiUrl)).setText(AppHost.startServer() + "rss/r1");
        screen.findViewById(R.id.btnCheck).findViewById(R.id.toClick).performClick();
        AppHost.waitForText(screen, "Studio East FM");
    }

    /** Rudi opens the RSS import from his profile's menu. */
    private static MainActivity openRssImport() {
        MainActivity main = AppHost.loggedInMain("rudi", "rudi123");
        AppHost.tapTab(main, "Profile");
        View screen = main.findViewById(R.id.main_frame);
        AppHost.waitForText(screen, "@rudi");
        // The fab opens the menu, and fabRSS is clicked straight after it.
        screen.findViewById(R.id.fab).performClick();
        screen.findViewById(R.id.fabRSS).performClick();
        // Letting 500 of clock time pass commits the fragment change before main_frame is checked.
        AppHost.passTime(500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof RSSFragment);
        return main;
    }
}
