package com.beldetia.radio.mobile.app.studioeast.player;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A user's podcast episode, opened from the social feed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PodcastEpisodeTest {

    /** Back from the episode shows the feed again, with nothing of the episode's screen left over it. */
    @Test
    public void episodeLeftByBackLeavesNothingOverTheFeed() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View frame = openFromFeed(main, "Hujan (demo)");
        AppHost.show(main, "podcast-episode");
        main.onBackPressed();
        AppHost.waitForText(frame, "Hujan (demo)");
        AppHost.show(main, "podcast-episode-left");
        assertFalse(AppHost.screenTexts(main).toString(), AppHost.screenTexts(main).contains("Comments"));
    }

    /** Back from the episode right after sending a comment shows the feed again. */
    @Test
    public void episodeLeftWhileACommentIsSentGoesBackToTheFeed() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View frame = openFromFeed(main, "Hujan (demo)");
        ((EditText) frame.findViewById(R.id.etComment)).setText("Lovely take");
        frame.findViewById(R.id.btnSend).performClick();
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        AppHost.idleFor(1000);
        AppHost.waitForText(frame, "New demo up, tell me what you think");
    }

    /** Back from a radio's episode right after sending a comment shows the feed again. */
    @Test
    public void radioEpisodeLeftWhileACommentIsSentGoesBackToTheFeed() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View frame = openFromFeed(main, "Morning Drive: best of the week");
        ((EditText) frame.findViewById(R.id.etComment)).setText("Good explainer");
        frame.findViewById(R.id.btnSend).performClick();
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        AppHost.idleFor(1000);
        AppHost.waitForText(frame, "Good morning Bandung");
    }

    /** Rudi deletes his episode and leaves before the answer: the upload is gone and the feed shows. */
    @Test
    public void episodeLeftWhileItIsDeletedGoesBackToTheFeed() {
        MainActivity main = AppHost.loggedInMain("rudi", "rudi123");
        View frame = openFromFeed(main, "Hujan (demo)");
        frame.findViewById(R.id.btnDelete).performClick();
        AppHost.dialogOnTop().findViewById(android.R.id.button1).performClick();
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        AppHost.idleFor(1000);
        assertFalse(AppHost.stored("uploads").toString(), AppHost.stored("uploads").stream()
                .anyMatch(u -> "up1".equals(u.get("id").getAsString())));
        AppHost.waitForText(frame, "Morning Drive starts in 10 minutes!");
    }

    /** Opens an episode from the social feed. */
    private static View openFromFeed(MainActivity main, String title) {
        AppHost.tapTab(main, "Social");
        View frame = main.findViewById(R.id.main_frame);
        AppHost.tap(frame, title);
        AppHost.waitForText(frame, "Comments");
        return frame;
    }
}
