package com.beldetia.radio.mobile.app.studioeast.player;

import static org.junit.Assert.assertFalse;

import android.view.View;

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
        AppHost.tapTab(main, "Social");
        View frame = main.findViewById(R.id.main_frame);
        AppHost.tap(frame, "Hujan (demo)");
        AppHost.waitForText(frame, "Comments");
        AppHost.show(main, "podcast-episode");
        main.onBackPressed();
        AppHost.waitForText(frame, "Hujan (demo)");
        AppHost.show(main, "podcast-episode-left");
        assertFalse(AppHost.screenTexts(main).toString(), AppHost.screenTexts(main).contains("Comments"));
    }
}
