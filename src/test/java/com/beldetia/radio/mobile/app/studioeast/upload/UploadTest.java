/*
 * Uploads a podcast episode from the social tab, then finds it by search. The audio and cover
 * files are written into the app's cache directory and handed back through pick, which answers the
 * activity's pending start-for-result the way a system picker would. The test fills title and
 * description, saves from the menu, and waits for the upload screen to leave main_frame before
 * searching for the title.
 */
package com.beldetia.radio.mobile.app.studioeast.upload;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Uploading a podcast episode (UploadFragment through UploadHelper) to the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadTest {

    /** An audio file and a cover picked on the device are uploaded, and search lists the new episode. */
    @Test
    public void uploadedEpisodeIsListed() throws Exception {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Social");
        View screen = main.findViewById(R.id.main_frame);
        screen.findViewById(R.id.fab).performClick();
        screen.findViewById(R.id.fabPodcast).performClick();
        // Moving the clock lets the floating menu's click and the fragment transaction run before
        // main_frame is checked.
        AppHost.passTime(500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof UploadFragment);

        File audio = new File(main.getCacheDir(), "evening-notes.wav");
        try (OutputStream out = new FileOutputStream(audio)) {
            // The audio file is 2048 zero bytes. Only its path matters, because the duration is
            // supplied through ShadowMediaMetadataRetriever below.
            out.write(new byte[2048]);
        }
        // The 4000 ms duration is registered for this exact path, so a file at any other path
        // would get no metadata from the shadow.
        ShadowMediaMetadataRetriever.addMetadata(audio.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        screen.findViewById(R.id.btn_add_content).performClick();
        // pick must come right after the click that opened the picker, because it answers the next
        // started-for-result intent.
        pick(main, audio);
        File cover = new File(main.getCacheDir(), "cover.png");
        try (OutputStream out = new FileOutputStream(cover)) {
            // A real 16x16 PNG is written so that decoding the cover can succeed, unlike the audio
            // bytes.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.img_cover_art).performClick();
        // Choosing from gallery starts the picker intent that the following pick call answers.
        AppHost.tapListItem(AppHost.dialogOnTop(), "Choose from gallery");
        pick(main, cover);
        ((EditText) screen.findViewById(R.id.etTitle)).setText("Evening notes");
        ((EditText) screen.findViewById(R.id.etDescription)).setText("Recorded on the way home");
        // Save is a menu item, so it is clicked through the activity's shadow rather than through
        // a view.
        shadowOf(main).clickMenuItem(R.id.action_save);
        AppHost.idleUntil("the upload", 20000,
                () -> !(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof UploadFragment));

        // btnSearch is found first in the whole activity to open search, and then again inside the
        // frame to run the query.
        main.findViewById(R.id.btnSearch).performClick();
        AppHost.idleFor(300);
        ((EditText) screen.findViewById(R.id.etSearch)).setText("evening");
        screen.findViewById(R.id.btnSearch).performClick();
        AppHost.waitForText(screen, "Evening notes");
        AppHost.show(main, "upload-listed");
    }

    /** Answers the picker that the screen opened with the file, as the device's picker does. */
    private static void pick(Activity activity, File file) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // The original request intent is passed back, with RESULT_OK and the file's Uri as data,
        // so the activity can match the result to the request it made.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.idleFor(300);
    }
}
