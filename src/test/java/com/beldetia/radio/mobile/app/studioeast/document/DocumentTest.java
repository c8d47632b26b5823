/*
 * Works the library and social tabs of the logged-in MainActivity: one test opens a document
 * already shared with the user, and the other uploads a new private document. The upload writes a
 * small text file to the cache directory, then answers the app's file picker with that file's Uri
 * through the activity's shadow. The upload counts as done once FragmentCreateDocument leaves the
 * main frame, and the library is then searched for the new title.
 */
package com.beldetia.radio.mobile.app.studioeast.document;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import java.io.File;
import java.io.FileWriter;

/** Documents: one shared with the user, and one the user uploads, both in the library. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentTest {

    /** The class notes that Sari shared with Dina are in her library and open with their details. */
    @Test
    public void sharedDocumentOpens() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Library");
        View screen = main.findViewById(R.id.main_frame);
        AppHost.tap(screen, "Private Document");
        AppHost.tap(screen, "Class notes week 1");
        // The description text shows that the document's detail page has loaded.
        AppHost.waitForText(screen, "Music theory basics");
        AppHost.show(main, "document");
    }

    /** A private document that Dina uploads from the social tab is listed in her library. */
    @Test
    public void uploadedDocumentIsListed() throws Exception {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Social");
        View screen = main.findViewById(R.id.main_frame);
        // The floating button opens its menu first, then fabDocument opens the create screen, and
        // passTime lets that screen change run.
        screen.findViewById(R.id.fab).performClick();
        screen.findViewById(R.id.fabDocument).performClick();
        AppHost.passTime(500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof FragmentCreateDocument);
        File file = new File(main.getCacheDir(), "setlist.txt");
        try (FileWriter out = new FileWriter(file)) {
            out.write("Hujan\nJalan Pulang\n");
        }
        // btnChooseDocument starts an activity for a result, and the shadow hands back the intent
        // it started so that the result can answer that exact request.
        screen.findViewById(R.id.btnChooseDocument).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // RESULT_OK with the file's Uri as the data is the reply the create screen reads as the
        // chosen file.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.idleFor(300);
        ((EditText) screen.findViewById(R.id.etTitle)).setText("Setlist for Friday");
        ((EditText) screen.findViewById(R.id.etDescription)).setText("Songs for the show");
        // radio_private makes the document private, so it is expected under Private Document in
        // the library.
        screen.findViewById(R.id.radio_private).performClick();
        screen.findViewById(R.id.btnSave).performClick();
        // Leaving the create screen is taken as the sign that the save finished, so an upload that
        // stays on that screen times out here after 20000.
        AppHost.idleUntil("the document upload", 20000,
                () -> !(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof FragmentCreateDocument));
        AppHost.tapTab(main, "Library");
        AppHost.tap(screen, "Private Document");
        AppHost.waitForText(screen, "Setlist for Friday");
    }
}
