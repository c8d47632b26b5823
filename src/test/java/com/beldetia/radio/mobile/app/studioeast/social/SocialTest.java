package com.beldetia.radio.mobile.app.studioeast.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.LikeFragment;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The social tab on the stand-in's feed: its pages, a post's comments and its likers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialTest {

    /** The feed starts with the newest posts; scrolled to its end it loads the older page. */
    @Test
    public void feedLoadsOlderPageAtItsEnd() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Social");
        View screen = main.findViewById(R.id.main_frame);
        AppHost.waitForText(screen, "Jazz history is great");
        AppHost.show(main, "social");
        AppHost.waitForText(screen, "First show of the year, hello listeners");
    }

    /** A post's comment button opens its thread, and a comment that Dina sends joins it. */
    @Test
    public void commentOnAPost() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Social");
        View screen = main.findViewById(R.id.main_frame);
        openComments(screen);
        AppHost.waitForText(screen, "Love it!");
        ((EditText) screen.findViewById(R.id.etComment)).setText("Can't wait for the album");
        screen.findViewById(R.id.btnSend).performClick();
        AppHost.waitForText(screen, "Can't wait for the album");
        AppHost.show(main, "social-comments");
    }

    /** Bagus reports Dina's comment on a post as spam; the stand-in stores a report of that comment. */
    @Test
    public void reportACommentOnAPost() {
        MainActivity main = AppHost.loggedInMain("bagus", "bagus123");
        AppHost.tapTab(main, "Social");
        View screen = main.findViewById(R.id.main_frame);
        openComments(screen);
        View comment = AppHost.waitForText(screen, "Love it!");
        while (comment.findViewById(R.id.btnMore) == null) {
            comment = (View) comment.getParent();
        }
        comment.findViewById(R.id.btnMore).performClick();
        View dialog = AppHost.dialogOnTop();
        AppHost.waitForText(dialog, "Why are you reporting this comment?");
        AppHost.tap(dialog, "Spam");
        ((EditText) dialog.findViewById(R.id.inputMessage)).setText("The same words in every thread");
        dialog.findViewById(R.id.btnOk).performClick();
        AppHost.idleUntil("the report to be stored", 10000, () -> !AppHost.stored("userReports").isEmpty());
        JsonObject report = AppHost.stored("userReports").get(0);
        assertEquals("c1", report.get("contentId").getAsString());
        assertEquals("FeedComment", report.get("contentType").getAsString());
    }

    /**
     * The report form is open on a comment when the main screen is recreated (a rotation); the
     * main screen goes on, with the form closed and the social tab's feed shown again.
     */
    @Test
    public void reportFormOpenAtRecreation() {
        MainActivity first = AppHost.loggedInMain("bagus", "bagus123");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
        AppHost.idleFor(1000);
        AppHost.tapTab(main.get(), "Social");
        View screen = main.get().findViewById(R.id.main_frame);
        openComments(screen);
        View comment = AppHost.waitForText(screen, "Love it!");
        while (comment.findViewById(R.id.btnMore) == null) {
            comment = (View) comment.getParent();
        }
        comment.findViewById(R.id.btnMore).performClick();
        AppHost.waitForText(AppHost.dialogOnTop(), "Why are you reporting this comment?");
        main.recreate();
        AppHost.idleFor(1000);
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag("Report"));
        AppHost.tapTab(main.get(), "Social");
        AppHost.waitForText(main.get().findViewById(R.id.main_frame), "Jazz history is great");
    }

    /** A post's like count opens the list of who liked it, by name. */
    @Test
    public void likeCountListsTheLikers() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Social");
        View screen = main.findViewById(R.id.main_frame);
        AppHost.tapIn(screen, "New demo up, tell me what you think", "2 likes");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof LikeFragment);
        AppHost.waitForText(screen, "Dina Ayu");
        AppHost.waitForText(screen, "Bagus Prasetyo");
        AppHost.show(main, "social-likes");
    }

    private static void openComments(View screen) {
        View post = AppHost.waitForText(screen, "New demo up, tell me what you think");
        while (post.findViewById(R.id.tvCommentCount) == null) {
            post = (View) post.getParent();
        }
        post.findViewById(R.id.tvCommentCount).performClick();
    }

    /** The main screen is recreated (a rotation) with the social tab open; the tab's feed still shows. */
    @Test
    public void feedSurvivesRecreation() {
        MainActivity first = AppHost.loggedInMain("dina", "dina123");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
        AppHost.idleFor(1000);
        AppHost.tapTab(main.get(), "Social");
        AppHost.waitForText(main.get().findViewById(R.id.main_frame), "Jazz history is great");
        main.recreate();
        AppHost.idleFor(1000);
        AppHost.tapTab(main.get(), "Social");
        AppHost.waitForText(main.get().findViewById(R.id.main_frame), "Jazz history is great");
    }
}
