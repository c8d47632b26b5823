/*
 * Tests drive `MainActivity` through `AppHost` helpers. Each test logs in as a user, taps items by
 * their visible text and waits for text to appear. It then checks which fragment fills
 * `main_frame`, or reads the records the test server holds, or counts toasts to tell that a save
 * failed. Both artist-edit tests start from `editRudiHartono`, which leaves the artist's edit form
 * open as the organisation account.
 */
package com.beldetia.radio.mobile.app.studioeast.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.EditArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.singleList.SingleListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * An album tapped on home opens the album page with its tracks; "more" lists them all. A music
 * manager renames an album on the stand-in, and changes the genre of an artist that a creator owns,
 * which it can send again after a save failed offline.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumScreensTest {

    @Test
    public void albumPageShowsTracksAndMoreListsThem() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        // The decor view lets `tap` and `waitForText` search the whole window rather than one
        // fragment.
        View root = main.getWindow().getDecorView();
        AppHost.tap(root, "Cahaya");
        AppHost.waitForText(root, "Pagi");
        AppHost.show(main, "album");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof AlbumFragment);

        // "More" on the album page should replace it with the full track list.
        main.findViewById(R.id.moreTrack).performClick();
        AppHost.waitForText(root, "Pagi");
        AppHost.show(main, "album-tracks");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SingleListFragment);
        // A track row names its artists joined by ", ", so this text shows both artists of one
        // track.
        assertTrue(AppHost.screenTexts(main).contains("Laras, Rudi Hartono"));
    }

    @Test
    public void favouriteAlbumStaysFavouriteWhenOpenedAgain() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.tap(root, "Cahaya");
        AppHost.waitForText(root, "Pagi");
        // The favourite tap is followed by a second of idling so its request is answered before
        // Back leaves the page.
        main.findViewById(R.id.btnFollow).performClick();
        AppHost.idleFor(1000);
        main.onBackPressed();
        AppHost.idleFor(300);
        AppHost.tap(root, "Cahaya");
        AppHost.waitForText(root, "Pagi");
        // The extra idle after the tracks show gives the favourite state time to load before the
        // heart's drawable is read.
        AppHost.idleFor(1000);
        // The drawable's source resource id tells a filled heart from an outline one.
        assertEquals(R.drawable.ic_love_fill,
                shadowOf(((android.widget.ImageView) main.findViewById(R.id.btnFollow)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void musicManagerRenamesAnAlbum() {
        MainActivity main = AppHost.loggedInMain("studioeast", "studio123");
        View root = main.getWindow().getDecorView();
        AppHost.tapIn(root, "Albums", "More");
        AppHost.tap(root, "Night Walk");
        AppHost.waitForText(root, "Blue Tram");
        // The edit button is looked up in the fragment now in `main_frame`, so the click reaches
        // the album page's own button.
        main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.btnEdit).performClick();
        AppHost.idleFor(300);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof EditAlbumFragment);
        ((EditText) main.findViewById(R.id.et_name)).setText("Night Walk (Live)");
        shadowOf(main).clickMenuItem(R.id.action_done);
        // The clock is moved forward before waiting up to ten seconds for the album page to come
        // back.
        AppHost.passTime(1100);
        AppHost.idleUntil("the album page", 10000,
                () -> main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof AlbumFragment);
        AppHost.waitForText(root, "Night Walk (Live)");
        AppHost.show(main, "album-renamed");
    }

    @Test
    public void musicManagerEditsAnArtistThatACreatorOwns() {
        MainActivity main = editRudiHartono();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof EditArtistFragment);
        ((EditText) main.findViewById(R.id.et_genre)).setText("Keroncong");
        shadowOf(main).clickMenuItem(R.id.action_done);
        AppHost.passTime(1100);
        AppHost.idleUntil("the artist page", 10000,
                () -> main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof ArtistFragment);
        // Reads artist ar1's genre straight from the server's stored artists; `get()` throws if
        // ar1 is missing.
        assertEquals("Keroncong", AppHost.stored("artists").stream()
                .filter(a -> a.get("id").getAsString().equals("ar1")).findFirst().get().get("genre").getAsString());
    }

    /** An artist's save that fails offline leaves Done working: tapping it again sends the save again. */
    @Test
    public void artistSaveThatFailedOfflineCanBeSentAgain() {
        MainActivity main = editRudiHartono();
        // The count before the first save is the baseline, so each failed save is seen as exactly
        // one more toast.
        int toasts = ShadowToast.shownToastCount();
        // With the server stopped, every save fails.
        AppHost.stopServer();
        shadowOf(main).clickMenuItem(R.id.action_done);
        AppHost.passTime(1100);
        AppHost.idleUntil("the save to fail", 10000, () -> ShadowToast.shownToastCount() == toasts + 1);
        // The second Done has to open the dialog with "Image" again and end in a second failure
        // toast, which proves Done still works after the first failure.
        shadowOf(main).clickMenuItem(R.id.action_done);
        AppHost.waitForText(AppHost.dialogOnTop(), "Image");
        AppHost.passTime(1100);
        AppHost.idleUntil("the second save to fail", 10000, () -> ShadowToast.shownToastCount() == toasts + 2);
    }

    /** Opens Rudi Hartono's artist page as the studioeast organisation, then its edit form. */
    private static MainActivity editRudiHartono() {
        MainActivity main = AppHost.loggedInMain("studioeast", "studio123");
        View root = main.getWindow().getDecorView();
        AppHost.tap(root, "Rudi Hartono");
        AppHost.waitForText(root, "Jalan Pulang");
        // The artist page's edit button id is `btn_edit`, unlike the album page's `btnEdit`.
        main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.btn_edit).performClick();
        AppHost.idleFor(300);
        return main;
    }
}
