/*
 * Walks a radio admin account through linking a playlist to a radio it subscribes to. It opens a
 * playlist from the Playlists section's More list and opens that playlist's option dialog. It then
 * picks the add-to-radio entry, chooses a radio and confirms. Dialog entries and the final message
 * come from string resources, so the test follows the app's own wording.
 */
package com.beldetia.radio.mobile.app.studioeast.singleList;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A radio admin links their own playlist to a radio they subscribe to, from the playlist's options. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddToRadioTest {

    @Test
    public void playlistOptionsAddItToASubscribedRadio() {
        MainActivity main = AppHost.loggedInMain("studioeast", "studio123");
        View root = main.getWindow().getDecorView();
        AppHost.tapIn(root, "Playlists", "More");
        AppHost.tap(root, "Station picks");
        AppHost.waitForText(root, "Night Walk");
        // btnOption is looked up inside the fragment now in main_frame, so the playlist screen's
        // option button is used and not another one in the window.
        main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.btnOption).performClick();
        AppHost.tap(AppHost.dialogOnTop(), main.getString(R.string.inter_dialog_add_to_radio));
        AppHost.show(main, "add-to-radio");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SingleListFragment);

        AppHost.tap(root, "Studio East FM");
        AppHost.tap(AppHost.dialogOnTop(), main.getString(R.string.yes));
        // The expected text is playlist_added_to_radio formatted with the radio's name, so only
        // the exact confirmation for that radio passes.
        AppHost.waitForText(root, main.getString(R.string.playlist_added_to_radio, "Studio East FM"));
        AppHost.show(main, "added-to-radio");
    }
}
