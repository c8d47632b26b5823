/*
 * Drives MainActivity under Robolectric as a logged-in user and opens the new-video form through
 * the Social tab's fab and then fabVideo. One test fills the form, uploads it and searches for the
 * title. The other stops the server and waits for the category dialog's loader to hide. Both use
 * AppHost for login, passing time, finding dialogs and waiting.
 */
package com.beldetia.radio.mobile.app.studioeast.video;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The social tab's "new video" form: a video and its two covers picked from the device, a title, a
 * category from the stand-in's categories; uploading it makes the video findable.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewVideoTest {

    @Test
    public void newVideoIsUploadedWithItsCategory() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.tapTab(main, "Social");
        main.findViewById(R.id.fab).performClick();
        AppHost.passTime(300);
        main.findViewById(R.id.fabVideo).performClick();
        AppHost.passTime(600);
        // Reaching the form means NewVideoFragment now sits in main_frame; later steps rely on its
        // views.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof NewVideoFragment);

        // The label comes from resources, so the taps in both cover dialogs match the second entry
        // of colors_array whatever its text is.
        String gallery = main.getResources().getStringArray(R.array.colors_array)[1];
        main.findViewById(R.id.btnChooseVideo).performClick();
        AppHost.pickFile(main, "clip.mp4");
        main.findViewById(R.id.imgSquareCover).performClick();
        AppHost.tap(AppHost.dialogOnTop(), gallery);
        AppHost.pickFile(main, "square.png");
        main.findViewById(R.id.imgWideCover).performClick();
        AppHost.tap(AppHost.dialogOnTop(), gallery);
        AppHost.pickFile(main, "wide.png");
        ((EditText) main.findViewById(R.id.etTitle)).setText("Rooftop jam");
        ((EditText) main.findViewById(R.id.etDescription)).setText("Recorded on the roof");
        main.findViewById(R.id.btnAddCategory).performClick();
        View dialog = AppHost.dialogOnTop();
        // Waiting for "Talk" first means the category list has loaded before "Jazz" is tapped.
        AppHost.waitForText(dialog, "Talk");
        AppHost.tap(dialog, "Jazz");
        // The picked category must show in rvCategory before uploading.
        AppHost.waitForText(main.findViewById(R.id.rvCategory), "Jazz");
        AppHost.show(main, "video-new");

        main.findViewById(R.id.btnUpload).performClick();
        // The upload counts as done once main_frame no longer holds NewVideoFragment, with up to
        // 20000 ms allowed.
        AppHost.idleUntil("the upload", 20000,
                () -> !(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof NewVideoFragment));
        // The lowercase term must still find "Rooftop jam", so the test needs search to ignore
        // case.
        AppHost.searchFor(main, "rooftop");
        AppHost.waitForText(root, "Rooftop jam");
        AppHost.show(main, "video-found");
    }

    /** The category list opens while the server can't be reached; its loader stops instead of turning for good. */
    @Test
    public void categoryListStopsLoadingWithoutTheServer() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Social");
        main.findViewById(R.id.fab).performClick();
        AppHost.passTime(300);
        main.findViewById(R.id.fabVideo).performClick();
        AppHost.passTime(600);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof NewVideoFragment);

        // The server stops only after the form is open, so only the category fetch runs without
        // it.
        AppHost.stopServer();
        main.findViewById(R.id.btnAddCategory).performClick();
        View loader = AppHost.dialogOnTop().findViewById(R.id.spinKit);
        // Passes once the loader is GONE or INVISIBLE, and fails after 10000 ms.
        AppHost.idleUntil("the category loader to stop", 10000, () -> loader.getVisibility() != View.VISIBLE);
    }
}
