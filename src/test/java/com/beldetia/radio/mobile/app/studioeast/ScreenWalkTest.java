/*
 * Walks the app by touch from the login screen through home, each bottom tab, the drawer and its
 * referral screen, the radio with its chat, and a podcast in the player. Native graphics give
 * views real pixels and sizes on a 360 by 740 dp screen. Each step reaches the next screen through
 * AppHost.touch, so a covered control stops the walk, and check prints and saves every screen
 * before assertUsable fails on any control without a size, off the screen or under another view.
 */
package com.beldetia.radio.mobile.app.studioeast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.main.LoginActivity;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens within reach of the start, on a phone of 360 by 740 dp, walked by touch: each touch goes
 * to whatever lies on top, and each screen's controls and texts have a size, lie on the screen or in
 * something that scrolls, and are not under another view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void eachScreenFromTheStartCanBeUsedByTouch() {
        LoginActivity login = AppHost.loginScreen();
        check(login.getWindow().getDecorView(), login, "walk-login");
        ((EditText) login.findViewById(R.id.etUsername)).setText("dina");
        ((EditText) login.findViewById(R.id.etPassword)).setText("dina123");
        // A touch rather than a click, so the button must be the view on top at its middle.
        AppHost.touch(login.findViewById(R.id.btnSignUp));
        AppHost.idleUntil("the login", 20000, login::isFinishing);

        MainActivity main = AppHost.launchStarted(MainActivity.class);
        AppHost.waitForText(main.findViewById(R.id.main_frame), "Studio East FM");
        check(main.getWindow().getDecorView(), main, "walk-home");
        // The bar's first child holds one view per tab. They are walked from last to first, so the
        // walk ends on index 0.
        ViewGroup tabs = (ViewGroup) ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).getChildAt(0);
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            AppHost.touch(tabs.getChildAt(i));
            // A fixed second lets each tab's content load before it is checked.
            AppHost.idleFor(1000);
            check(main.getWindow().getDecorView(), main, "walk-tab-" + i);
        }

        AppHost.touch(main.findViewById(R.id.btnDrawer));
        AppHost.slide(main);
        // Only the drawer is checked here, because the rest of the screen lies under it.
        check(main.findViewById(R.id.nav_view), main, "walk-drawer");
        AppHost.touch(main.findViewById(R.id.nav_view), "Referral");
        AppHost.slide(main);
        AppHost.waitForText(main.findViewById(R.id.main_frame), "DINA2025");
        check(main.getWindow().getDecorView(), main, "walk-referral");
        main.onBackPressed();

        AppHost.touch(main.findViewById(R.id.main_frame), "Studio East FM");
        AppHost.waitForText(main.findViewById(R.id.main_frame), "Request a song in the chat!");
        check(main.getWindow().getDecorView(), main, "walk-radio");
        AppHost.touch(main.findViewById(R.id.main_frame), "Request a song in the chat!");
        // The chat counts as shown once rv_chat exists and has at least one row.
        AppHost.idleUntil("the radio's chat", 10000, () -> main.findViewById(R.id.rv_chat) != null
                && ((RecyclerView) main.findViewById(R.id.rv_chat)).getAdapter().getItemCount() > 0);
        check(main.findViewById(R.id.main_player), main, "walk-chat");
        main.onBackPressed();
        main.onBackPressed();
        AppHost.touch(main.findViewById(R.id.main_frame), "City budget explained");
        // The player counts as open once main_player has any child.
        AppHost.idleUntil("the player", 5000, () -> ((ViewGroup) main.findViewById(R.id.main_player)).getChildCount() > 0);
        check(main.findViewById(R.id.main_player), main, "walk-podcast");
    }

    /**
     * The whole activity is printed and saved under name, even when only a part of it, such as the
     * drawer, is checked.
     */
    private static void check(View screen, android.app.Activity activity, String name) {
        AppHost.show(activity, name);
        AppHost.assertUsable(screen);
    }
}
