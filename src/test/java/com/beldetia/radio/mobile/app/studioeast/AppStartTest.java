/*
 * Runs the app's start end to end as one ordered chain, where each step waits on a condition
 * before the next begins. The launcher must finish before login is launched, login must finish
 * before the main screen is launched, and home must list items before any tap. Every wait has a
 * timeout in milliseconds, so a stuck step fails the test instead of hanging it. The server,
 * network and media-service setup comes before any activity is built, so the first screen already
 * finds them.
 */
package com.beldetia.radio.mobile.app.studioeast;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.main.LoginActivity;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.main.PrepareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as the README's start command runs it: the launcher signs the app in and loads
 * its settings from the backend stand-in, the login screen logs a seeded user in, the main screen
 * opens home filled from the stand-in's data, then a radio, its live chat and a podcast episode.
 * Each screen is printed and saved under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startLogsInAndOpensHome() {
        AppHost.startServer();
        AppHost.useWifi();
        AppHost.bindMediaService();

        // setup() takes the launcher through create, start and resume. Its work then goes on
        // asynchronously, so the test polls isFinishing rather than assuming it is done.
        PrepareActivity prepare = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        AppHost.show(prepare, "1-prepare");
        AppHost.idleUntil("the launcher to go on", 20000, prepare::isFinishing);

        // Login is launched only after the launcher has finished, which is the same hand-off the
        // app makes.
        LoginActivity login = AppHost.launchStarted(LoginActivity.class);
        AppHost.show(login, "2-login");
        ((EditText) login.findViewById(R.id.etUsername)).setText("dina");
        ((EditText) login.findViewById(R.id.etPassword)).setText("dina123");
        // The login is judged done by the activity finishing, not by any returned value.
        login.findViewById(R.id.btnSignUp).performClick();
        AppHost.idleUntil("the login", 20000, login::isFinishing);

        MainActivity main = AppHost.launchStarted(MainActivity.class);
        // Home counts as filled once the first RecyclerView under main_frame has an adapter with
        // at least one item. The null checks cover the time before the fragment inflates its list
        // or sets its adapter.
        AppHost.idleUntil("home to fill", 20000, () -> {
            RecyclerView list = AppHost.findFirst(main.findViewById(R.id.main_frame), RecyclerView.class);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // This fixed idle, after the list fills and before the capture, lets any work posted after
        // the first items run.
        AppHost.idleFor(500);
        AppHost.show(main, "3-home");
        // More than three texts on screen is a loose check that home shows content beyond its
        // frame.
        assertTrue(AppHost.screenTexts(main).size() > 3);

        // On to a radio, its live chat and a podcast episode, each filled by the stand-in.
        AppHost.tap(main.findViewById(R.id.main_frame), "Studio East FM");
        AppHost.show(main, "4-radio");
        AppHost.tap(main.findViewById(R.id.main_frame), "Request a song in the chat!");
        // rv_chat is looked up again on each poll because the chat view may not exist yet. The
        // cast runs only once the lookup is non-null.
        AppHost.idleUntil("the radio's chat", 10000, () -> main.findViewById(R.id.rv_chat) != null
                && ((RecyclerView) main.findViewById(R.id.rv_chat)).getAdapter().getItemCount() > 0);
        AppHost.show(main, "5-chat");
        // Two back presses leave the chat and then the radio, so the podcast entry is tapped on
        // home.
        main.onBackPressed();
        main.onBackPressed();
        AppHost.tap(main.findViewById(R.id.main_frame), "City budget explained");
        AppHost.show(main, "6-podcast");
    }
}
