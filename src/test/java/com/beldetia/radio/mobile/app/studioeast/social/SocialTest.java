package com.beldetia.radio.mobile.app.studioeast.social;

import android.view.View;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The social tab on the stand-in's feed: its pages and a post's comments. */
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
        View post = AppHost.waitForText(screen, "New demo up, tell me what you think");
        while (post.findViewById(R.id.tvCommentCount) == null) {
            post = (View) post.getParent();
        }
        post.findViewById(R.id.tvCommentCount).performClick();
        AppHost.waitForText(screen, "Love it!");
        ((EditText) screen.findViewById(R.id.etComment)).setText("Can't wait for the album");
        screen.findViewById(R.id.btnSend).performClick();
        AppHost.waitForText(screen, "Can't wait for the album");
        AppHost.show(main, "social-comments");
    }
}
