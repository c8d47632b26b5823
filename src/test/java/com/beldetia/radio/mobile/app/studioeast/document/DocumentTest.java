package com.beldetia.radio.mobile.app.studioeast.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.DocumentService;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.util.Map;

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
        AppHost.waitForText(screen, "Music theory basics");
        AppHost.show(main, "document");
    }

    /** A private document that Dina uploads from the social tab is listed in her library. */
    @Test
    public void uploadedDocumentIsListed() throws Exception {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Social");
        View screen = main.findViewById(R.id.main_frame);
        screen.findViewById(R.id.fab).performClick();
        screen.findViewById(R.id.fabDocument).performClick();
        AppHost.passTime(500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof FragmentCreateDocument);
        File file = new File(main.getCacheDir(), "setlist.txt");
        try (FileWriter out = new FileWriter(file)) {
            out.write("Hujan\nJalan Pulang\n");
        }
        screen.findViewById(R.id.btnChooseDocument).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.idleFor(300);
        ((EditText) screen.findViewById(R.id.etTitle)).setText("Setlist for Friday");
        ((EditText) screen.findViewById(R.id.etDescription)).setText("Songs for the show");
        screen.findViewById(R.id.radio_private).performClick();
        screen.findViewById(R.id.btnSave).performClick();
        AppHost.idleUntil("the document upload", 20000,
                () -> !(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof FragmentCreateDocument));
        AppHost.tapTab(main, "Library");
        AppHost.tap(screen, "Private Document");
        AppHost.waitForText(screen, "Setlist for Friday");
    }

    /** Sari deletes her class notes, which another of her devices deleted first: the app says it failed and stays. */
    @Test
    public void refusedDeleteIsNotShownAsDone() throws Exception {
        MainActivity main = AppHost.loggedInMain("sari", "sari123");
        View screen = openClassNotes(main);
        assertTrue(ServiceGenerator.createServiceAdditionalFeatures(DocumentService.class, main).delete("doc1").execute().isSuccessful());
        screen.findViewById(R.id.btnDelete).performClick();
        AppHost.tap(AppHost.dialogOnTop(), "Delete");
        AppHost.idleFor(2000);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof FragmentDocument);
        assertEquals("Class notes week 1" + main.getString(R.string.failed_to_deleted), ShadowToast.getTextOfLatestToast());
    }

    /** Sari deletes her class notes and goes back at once: the stand-in no longer holds them and the app goes on. */
    @Test
    public void deleteAnsweredAfterLeavingKeepsTheApp() {
        MainActivity main = AppHost.loggedInMain("sari", "sari123");
        View screen = openClassNotes(main);
        screen.findViewById(R.id.btnDelete).performClick();
        View dialog = AppHost.dialogOnTop();
        AppHost.waitForText(dialog, "Delete").performClick();
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        AppHost.idleUntil("the delete", 20000, () -> AppHost.stored("documents").stream().noneMatch(d -> "doc1".equals(d.get("id").getAsString())));
        AppHost.idleFor(1000);
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof FragmentDocument);
    }

    /** Sari renames her class notes and the screen goes to the background and back, as when she picks a cover: her title is saved. */
    @Test
    public void editKeepsTheUsersTitleWhenTheScreenComesBack() {
        MainActivity first = AppHost.loggedInMain("sari", "sari123");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
        MainActivity main = controller.get();
        AppHost.idleFor(1000);
        View screen = openClassNotes(main);
        screen.findViewById(R.id.btnEdit).performClick();
        AppHost.idleFor(1000);
        ((EditText) screen.findViewById(R.id.etTitle)).setText("Class notes weeks 1 and 2");
        controller.pause().stop().restart().resume();
        AppHost.idleFor(1000);
        screen.findViewById(R.id.btnSave).performClick();
        AppHost.idleUntil("the update", 20000,
                () -> !(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof FragmentCreateDocument));
        assertEquals("Class notes weeks 1 and 2", AppHost.stored("documents").stream()
                .filter(d -> "doc1".equals(d.get("id").getAsString())).findFirst().get().get("name").getAsString());
    }

    /** Sari downloads her class notes and goes back at once: the app goes on, and the notes open from the phone. */
    @Test
    public void downloadEndingAfterLeavingKeepsTheApp() {
        MainActivity main = AppHost.loggedInMain("sari", "sari123");
        View screen = openClassNotes(main);
        screen.findViewById(R.id.btnDownload).performClick();
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        AppHost.idleFor(3000);
        AppHost.tap(screen, "Class notes week 1");
        AppHost.waitForText(screen, main.getString(R.string.open));
    }

    /** Sari downloads her class notes and stays on them: they open in the phone's viewer for text files. */
    @Test
    public void downloadedDocumentOpensInAViewer() {
        MainActivity main = AppHost.loggedInMain("sari", "sari123");
        View screen = openClassNotes(main);
        phoneStorage();
        screen.findViewById(R.id.btnDownload).performClick();
        AppHost.waitForText(screen, main.getString(R.string.open));
        AppHost.idleFor(300);
        Intent viewer = shadowOf(main).getNextStartedActivity();
        while (viewer != null && !Intent.ACTION_VIEW.equals(viewer.getAction())) viewer = shadowOf(main).getNextStartedActivity();
        assertEquals("text/plain", viewer.getType());
        assertEquals("Class notes week 1-sari.documents", viewer.getData().getLastPathSegment());
    }

    /** Sari opens her class notes on a phone with no app that views text files: the app says so and goes on, the notes downloaded. */
    @Test
    public void downloadWithNoViewerKeepsTheApp() {
        MainActivity main = AppHost.loggedInMain("sari", "sari123");
        View screen = openClassNotes(main);
        phoneStorage();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.findViewById(R.id.btnDownload).performClick();
        AppHost.waitForText(screen, main.getString(R.string.open));
        AppHost.idleFor(300);
        assertEquals(main.getString(R.string.feature_not_supported), ShadowToast.getTextOfLatestToast());
    }

    /** Sari takes Dina off her class notes' receivers, which another of her devices did first: the save says it failed and the form stays. */
    @Test
    public void refusedReceiverChangeIsNotShownAsSaved() throws Exception {
        MainActivity main = AppHost.loggedInMain("sari", "sari123");
        View screen = openClassNotes(main);
        screen.findViewById(R.id.btnEdit).performClick();
        ((Chip) AppHost.waitForText(screen, "dina")).performCloseIconClick();
        assertTrue(ServiceGenerator.createServiceAdditionalFeatures(DocumentService.class, main).removeReceiver("dr1").execute().isSuccessful());
        screen.findViewById(R.id.btnSave).performClick();
        AppHost.waitForText(main.getWindow().getDecorView(), main.getString(R.string.failed_to_update) + "Class notes week 1");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof FragmentCreateDocument);
    }

    /**
     * Puts the public folders (Download) under the external storage, as on a phone, where Robolectric
     * keeps them apart; and drops the FileProvider roots cached from an earlier test's folders.
     */
    private static void phoneStorage() {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Opens the class notes from the library's private documents. */
    private static View openClassNotes(MainActivity main) {
        AppHost.tapTab(main, "Library");
        View screen = main.findViewById(R.id.main_frame);
        AppHost.tap(screen, "Private Document");
        AppHost.tap(screen, "Class notes week 1");
        AppHost.waitForText(screen, "Music theory basics");
        return screen;
    }
}
