/*
 * Two tests check that an episode plays with the server stopped. The first works through the UI.
 * It long-presses an episode row, picks "Take offline" from the menu, and treats the download
 * service stopping as the end of the download. Then it stops the server, taps the row, and waits
 * for playback from the app's radio_content folder. The second test calls
 * NanoServeProcess.serveFiles directly on one chunk file and checks that a Range request gets
 * exactly the bytes it asked for.
 */
package com.beldetia.radio.mobile.app.studioeast.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.Player.NanoHTTPD;
import com.beldetia.radio.mobile.app.studioeast.Player.NanoServe;
import com.beldetia.radio.mobile.app.studioeast.Player.NanoServeProcess;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.services.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Collections;

/**
 * An episode taken offline from its menu (downloaded from the backend stand-in) plays from its
 * local file with the server stopped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflinePlayTest {

    @Test
    public void episodeTakenOfflinePlaysWithoutTheServer() throws Exception {
        MainActivity main = AppHost.loggedInMain("bagus", "bagus123");
        View home = main.findViewById(R.id.main_frame);
        View episode = AppHost.waitForText(home, "City budget explained");
        // The matched view is the title text, so this climbs to the nearest long-clickable
        // ancestor, the row that opens the menu.
        while (!episode.isLongClickable()) {
            episode = (View) episode.getParent();
        }
        episode.performLongClick();
        AppHost.idleFor(300);
        // The menu is a DialogFragment added under the tag "dialog". Its options are searched in
        // the dialog's own window, not in the activity's views.
        DialogFragment menu = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        AppHost.tap(menu.getDialog().getWindow().getDecorView(), "Take offline");
        // Each getNextStoppedService call takes the next stopped service off the shadow's record,
        // so every poll checks a new entry until DownloadService shows up.
        AppHost.idleUntil("the download to finish", 10000, () -> {
            Intent stopped = shadowOf(main.getApplication()).getNextStoppedService();
            return stopped != null && stopped.getComponent().getClassName().equals(DownloadService.class.getName());
        });

        // Offline: the server is gone for the play. The episode is tapped as a user does, and the
        // player is watched from that tap on.
        AppHost.stopServer();
        View row = AppHost.waitForText(home, "City budget explained");
        // This climbs from the title to the nearest clickable ancestor, the row whose plain click
        // plays the episode.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Playback.untilReady(main.getFilesDir() + "/radio_content/");
    }

    @Test
    public void aSeekIntoDownloadedChunksGetsJustTheAskedBytes() throws Exception {
        // The folder is named "episode" to match the name handed to NanoServeProcess below.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "episode");
        dir.mkdirs();
        // A chunk file as the download writes it: the marker, then the audio bytes.
        Files.write(new File(dir, "1").toPath(), "Sonar0123456789".getBytes());
        // Byte offsets count from after the "Sonar" marker: bytes=2-5 is inclusive, so it asks for
        // the 4 audio bytes "2345".
        NanoHTTPD.Response res = new NanoServeProcess("episode", new NanoServe("", null))
                .serveFiles(Collections.singletonMap("range", "bytes=2-5"), "audio/mpeg");
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // send writes the whole response (status line, headers, blank line, body) into the buffer;
        // it is reached through reflection.
        ReflectionHelpers.callInstanceMethod(res, "send", ReflectionHelpers.ClassParameter.from(OutputStream.class, sent));

        assertEquals(NanoHTTPD.Response.Status.PARTIAL_CONTENT, res.getStatus());
        assertEquals("4", res.getHeader("Content-Length"));
        assertTrue(res.getHeader("Content-Range"), res.getHeader("Content-Range").startsWith("bytes 2-5/"));
        // ISO-8859-1 maps each byte to one char, so the body is everything after the first CRLF
        // CRLF.
        String raw = sent.toString("ISO-8859-1");
        assertEquals("2345", raw.substring(raw.indexOf("\r\n\r\n") + 4));
    }
}
