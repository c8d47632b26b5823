/*
 * Checks the artist page and its album lists as Dina. The tests tap an artist on home and follow
 * "More" to the albums page. One adds albums straight to the server over HTTP and opens the albums
 * tab for artist ar1. Another checks that both "More" buttons are hidden when the page already
 * lists everything.
 */
package com.beldetia.radio.mobile.app.studioeast.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.AlbumFragment;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.artist.moreInfo.ArtistMoreInfoFragment;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse.BodyHandlers;

/** An artist tapped on home opens the artist page with its tracks, and its albums' "more" page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtistScreensTest {

    @Test
    public void artistPageShowsTracksAndOpensItsAlbums() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.tap(root, "Rudi Hartono");
        AppHost.waitForText(root, "Jalan Pulang");
        AppHost.show(main, "artist");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof ArtistFragment);

        // "More" under the albums should open `ArtistMoreInfoFragment`, listing the artist's
        // albums.
        main.findViewById(R.id.moreAlbum).performClick();
        AppHost.waitForText(root, "Hujan");
        AppHost.show(main, "artist-albums");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof ArtistMoreInfoFragment);
        assertTrue(AppHost.screenTexts(main).contains("Cahaya"));
    }

    /** Rudi Hartono with four new albums has six: his albums tab shows them all, down to his oldest, Hujan. */
    @Test
    public void albumsTabShowsMoreThanFiveAlbums() throws Exception {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        HttpClient http = HttpClient.newHttpClient();
        // Each POST creates an album linked to artist ar1, sent with the logged-in user's token;
        // the responses are not checked.
        for (String name : new String[]{"Pagi", "Siang", "Sore", "Malam"}) {
            http.send(HttpRequest.newBuilder(URI.create(AppHost.startServer() + "api/albums")).header("Content-Type", "application/json")
                    .header("Authorization", AuthenticationUtils.getToken(main))
                    .POST(HttpRequest.BodyPublishers.ofString("{\"name\":\"" + name + "\",\"artistIds\":[\"ar1\"]}"))
                    .build(), BodyHandlers.ofString());
        }
        // The albums tab is opened directly by artist id, and the pending transaction is run so
        // the fragment exists before the wait.
        main.startFragment(AlbumFragment.newInstance("ar1"));
        main.getSupportFragmentManager().executePendingTransactions();
        // Hujan is the artist's oldest album, so seeing it shows the list was not cut off after
        // the first albums.
        AppHost.waitForText(main.findViewById(R.id.rv_content), "Hujan");
    }

    @Test
    public void moreIsHiddenWhenTheArtistPageShowsAllTracksAndAlbums() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.tap(root, "Rudi Hartono");
        // Each list is waited on separately, so the "More" buttons are checked only after both
        // lists have loaded.
        AppHost.waitForText(main.findViewById(R.id.rv_tracks), "Jalan Pulang");
        AppHost.waitForText(main.findViewById(R.id.rv_albums), "Cahaya");
        // `GONE` rather than `INVISIBLE`, so the hidden buttons also take no space.
        assertEquals(View.GONE, main.findViewById(R.id.moreTrack).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.moreAlbum).getVisibility());
    }
}
