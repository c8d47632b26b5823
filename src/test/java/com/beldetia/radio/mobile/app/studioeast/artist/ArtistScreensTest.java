/*
 * Opens an artist from home and checks the artist page's tracks, its albums' "more" page, and when
 * the "more" links are hidden. Each check first waits for a known title, because the lists fill
 * after the page appears.
 */
package com.beldetia.radio.mobile.app.studioeast.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.artist.moreInfo.ArtistMoreInfoFragment;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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

        // moreAlbum swaps in ArtistMoreInfoFragment, which lists the albums, and waiting for one
        // album title makes the assertions below run on a filled list.
        main.findViewById(R.id.moreAlbum).performClick();
        AppHost.waitForText(root, "Hujan");
        AppHost.show(main, "artist-albums");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof ArtistMoreInfoFragment);
        assertTrue(AppHost.screenTexts(main).contains("Cahaya"));
    }

    @Test
    public void moreIsHiddenWhenTheArtistPageShowsAllTracksAndAlbums() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.tap(root, "Rudi Hartono");
        // Each list is waited on through its own RecyclerView, so the visibility of the links is
        // read only after both lists have been filled.
        AppHost.waitForText(main.findViewById(R.id.rv_tracks), "Jalan Pulang");
        AppHost.waitForText(main.findViewById(R.id.rv_albums), "Cahaya");
        // The links are GONE rather than INVISIBLE, so they take no space when the page already
        // shows every track and album.
        assertEquals(View.GONE, main.findViewById(R.id.moreTrack).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.moreAlbum).getVisibility());
    }
}
