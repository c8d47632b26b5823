package com.beldetia.radio.mobile.app.studioeast.share;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Sharing a post's content to the timeline through the share screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    /** Rudi's demo, shared from its post with Bagus's caption, is posted to Bagus's timeline. */
    @Test
    public void shareToTimeline() {
        MainActivity main = AppHost.loggedInMain("bagus", "bagus123");
        View screen = openShareOnTheDemo(main);
        ((EditText) screen.findViewById(R.id.et_caption)).setText("Rudi's demo is lovely");
        AppHost.tap(screen, "Post");
        AppHost.tap(AppHost.dialogOnTop(), "Yes");
        AppHost.tap(screen, "Done");
        AppHost.tapTab(main, "Profile");
        AppHost.waitForText(screen, "Rudi's demo is lovely");
    }

    /** The main screen is recreated (a rotation) with the share screen open; the social tab still shows the post. */
    @Test
    public void shareScreenSurvivesRecreation() {
        MainActivity first = AppHost.loggedInMain("bagus", "bagus123");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
        AppHost.idleFor(1000);
        openShareOnTheDemo(main.get());
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof ShareFragment);
        main.recreate();
        AppHost.idleFor(1000);
        AppHost.tapTab(main.get(), "Social");
        AppHost.waitForText(main.get().findViewById(R.id.main_frame), "New demo up, tell me what you think");
    }

    /**
     * Bagus posts Rudi's demo and the main screen is recreated (a rotation) before the post is
     * answered: the app goes on and the post is on his timeline.
     */
    @Test
    public void postAnsweredAfterRecreationIsKept() {
        MainActivity first = AppHost.loggedInMain("bagus", "bagus123");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
        AppHost.idleFor(1000);
        View screen = openShareOnTheDemo(main.get());
        ((EditText) screen.findViewById(R.id.et_caption)).setText("Rudi's demo is lovely");
        AppHost.tap(screen, "Post");
        AppHost.dialogOnTop().findViewById(android.R.id.button1).performClick();
        // The confirmation's tap sends the post, then closes it; the answer is queued after both.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        while (confirm.isShowing()) shadowOf(Looper.getMainLooper()).runOneTask();
        main.recreate();
        AppHost.idleFor(1000);
        AppHost.tapTab(main.get(), "Profile");
        AppHost.waitForText(main.get().findViewById(R.id.main_frame), "Rudi's demo is lovely");
    }

    /** Opens the social tab and the share screen of Rudi's demo post; returns the main frame. */
    private static View openShareOnTheDemo(MainActivity main) {
        AppHost.tapTab(main, "Social");
        View screen = main.findViewById(R.id.main_frame);
        View post = AppHost.waitForText(screen, "New demo up, tell me what you think");
        while (post.findViewById(R.id.btnShare) == null) {
            post = (View) post.getParent();
        }
        post.findViewById(R.id.btnShare).performClick();
        AppHost.idleFor(300);
        return screen;
    }
}
