/*
 * Reaches the post screen in two ways and shares postWithCaption for the rest: from a searched
 * account's long-press options, and from the option button on one's own post. postWithCaption
 * asserts that the post fragment fills the main frame, sets the caption, taps Done and waits until
 * that fragment is gone. Each test then finds the caption in the Social feed.
 */
package com.beldetia.radio.mobile.app.studioeast.post;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Posting to the timeline: a new post from a content's options, and editing one's own post. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostTest {

    /** Sari, found by search, is shared to the timeline from his options with Dina's caption. */
    @Test
    public void newPostSharesAnAccount() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View screen = main.findViewById(R.id.main_frame);
        // This btnSearch is looked up on the whole activity, while the one tapped after typing is
        // looked up on the main frame; both views share the id.
        main.findViewById(R.id.btnSearch).performClick();
        AppHost.idleFor(300);
        ((EditText) screen.findViewById(R.id.etSearch)).setText("sari");
        screen.findViewById(R.id.btnSearch).performClick();
        View row = AppHost.waitForText(screen, "Sari Wulandari");
        // Climbs to the long-clickable row of the account result, whose long press opens its
        // options dialog.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        AppHost.tap(AppHost.dialogOnTop(), "Post to timeline");
        postWithCaption(main, "Wake up with Sari every morning");
        AppHost.tapTab(main, "Social");
        AppHost.waitForText(screen, "Wake up with Sari every morning");
    }

    /** Dina's own post offers "Edit post" in its options; the saved caption shows in the feed. */
    @Test
    public void editOwnPost() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Social");
        View screen = main.findViewById(R.id.main_frame);
        View post = AppHost.waitForText(screen, "My playlist for the commute");
        // Climbs until a view holding btnOption is found, the post's own card, so that this post's
        // option button is the one pressed.
        while (post.findViewById(R.id.btnOption) == null) {
            post = (View) post.getParent();
        }
        post.findViewById(R.id.btnOption).performClick();
        AppHost.tap(AppHost.dialogOnTop(), "Edit post");
        postWithCaption(main, "My playlist for the drive home");
        AppHost.waitForText(screen, "My playlist for the drive home");
        AppHost.show(main, "post-edited");
    }

    private static void postWithCaption(MainActivity main, String caption) {
        View screen = main.findViewById(R.id.main_frame);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof PostFragment);
        ((EditText) screen.findViewById(R.id.et_caption)).setText(caption);
        shadowOf(main).clickMenuItem(R.id.action_done);
        // Leaving the post fragment is the only sign here of a finished post; each caller checks
        // the feed afterwards.
        AppHost.idleUntil("the post screen to close", 10000,
                () -> !(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof PostFragment));
    }
}
