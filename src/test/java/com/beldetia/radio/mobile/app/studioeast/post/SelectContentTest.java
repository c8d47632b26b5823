/*
 * Takes a logged-in user from a long-tap on a search result into the post composer, opens the
 * content picker, picks a library item, and checks that the composer comes back holding it. Every
 * step is confirmed by the fragment type in main_frame. The test therefore depends on this order:
 * search, long-tap, dialog, composer, picker.
 */
package com.beldetia.radio.mobile.app.studioeast.post;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A post's "add content" picks one of the user's library items for the post. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectContentTest {

    @Test
    public void postPicksAPlaylistFromTheLibrary() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.searchFor(main, "dina");
        AppHost.longTap(root, "Dina Ayu");
        AppHost.tap(AppHost.dialogOnTop(), "Post to timeline");
        AppHost.show(main, "post");
        // The composer must be the fragment in main_frame before btn_add_content is clicked,
        // because main.findViewById searches the whole activity and would find whichever screen
        // currently holds that id.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof PostFragment);

        main.findViewById(R.id.btn_add_content).performClick();
        // The 1000 idle gives the fragment change time to commit before main_frame is checked for
        // the picker.
        AppHost.idleFor(1000);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SelectContentFragment);
        AppHost.show(main, "post-select");
        AppHost.tap(root, "Jazz history");
        AppHost.show(main, "post-picked");
        // Picking an item returns to the composer rather than staying on the picker, and the
        // picked title then appears among the screen texts.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof PostFragment);
        assertTrue(AppHost.screenTexts(main).contains("Jazz history"));
    }
}
