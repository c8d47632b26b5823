/*
 * Walks the profile tab and other users' profiles on the logged-in main screen, reaching rows by
 * their text and climbing view parents to their buttons. Tests check both the screen and
 * AppHost.stored records: an account's status name, a follow from a1 to a2, and the Settings
 * blocked contacts list. followerRow and blockedContacts are the shared helpers. Each assumes
 * main_frame holds the screen being searched.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.Supplier;

/** The profile tab, a user's followings, another user's profile and its tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserProfileTest {

    /** Dina's profile counts whom she follows; that list opens Rudi's profile on his timeline tab. */
    @Test
    public void followingsOpenAProfileWithItsTimeline() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Profile");
        View screen = main.findViewById(R.id.main_frame);
        AppHost.waitForText(screen, "@dina");
        // The tap target is the rendered count text, so the account's follow count decides the
        // exact string.
        AppHost.tap(screen, "2 following");
        AppHost.waitForText(screen, "Sari Wulandari");
        AppHost.tap(screen, "Rudi Hartono");
        AppHost.waitForText(screen, "Songwriter from Bandung.");
        AppHost.waitForText(screen, "New demo up, tell me what you think");
        AppHost.show(main, "profile");
    }

    /** Sari's status dialog: OK with no row tapped leaves her status as it was; tapping Busy and OK stores Busy. */
    @Test
    public void statusDialogChangesTheStatusOnlyToATappedRow() {
        MainActivity main = AppHost.loggedInMain("sari", "sari123");
        AppHost.tapTab(main, "Profile");
        View screen = main.findViewById(R.id.main_frame);
        AppHost.waitForText(screen, "@sari");
        // The supplier reads the stored records again on each get, so it sees saves made after it
        // is created. For account a3 it follows defaultAccount.statusAccount.defaultName.
        Supplier<String> stored = () -> AppHost.stored("accounts").stream().filter(a -> "a3".equals(a.get("id").getAsString()))
                .findFirst().get().getAsJsonObject("defaultAccount").getAsJsonObject("statusAccount").get("defaultName").getAsString();
        screen.findViewById(R.id.btnChangeStatus).performClick();
        AppHost.tap(AppHost.dialogOnTop(), "OK");
        AppHost.idleFor(1000);
        // OK with no row tapped must leave both the stored name and tvStatus at Available.
        assertEquals("Available", stored.get());
        assertEquals("Available", ((TextView) screen.findViewById(R.id.tvStatus)).getText().toString());
        screen.findViewById(R.id.btnChangeStatus).performClick();
        View dialog = AppHost.dialogOnTop();
        AppHost.tap(dialog, "Busy");
        AppHost.tap(dialog, "OK");
        // Busy is awaited rather than asserted, because the save is answered asynchronously.
        AppHost.idleUntil("Busy to be stored", 10000, () -> "Busy".equals(stored.get()));
    }

    /** A profile picture opens full screen (DialogShowImage), loaded from the stand-in. */
    @Test
    public void profilePictureOpensFullScreen() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Profile");
        View screen = main.findViewById(R.id.main_frame);
        AppHost.waitForText(screen, "@dina");
        screen.findViewById(R.id.imgProfile).performClick();
        View dialog = AppHost.dialogOnTop();
        // The picture counts as loaded once the dialog's loading view is GONE; only then is the
        // cover drawable checked.
        AppHost.idleUntil("the picture", 10000, () -> dialog.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertNotNull(((ImageView) dialog.findViewById(R.id.cover)).getDrawable());
    }

    /** Rudi blocked from his profile shows as blocked, with Unblock, and is listed in Settings;
     * Unblock shows his profile again and takes him off that list. */
    @Test
    public void blockAndUnblockFromTheProfile() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Profile");
        View screen = main.findViewById(R.id.main_frame);
        AppHost.tap(screen, "2 following");
        AppHost.tap(screen, "Rudi Hartono");
        AppHost.waitForText(screen, "Songwriter from Bandung.");
        // btnOption is taken from the current fragment's view, the profile that replaced the
        // followings list.
        main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.btnOption).performClick();
        View dialog = AppHost.dialogOnTop();
        AppHost.tap(dialog, "Block");
        // Block is tapped twice in the captured dialog view, and the profile only shows as blocked
        // after the second tap.
        AppHost.tap(dialog, "Block");
        AppHost.waitForText(screen, "You blocked @rudi");
        AppHost.show(main, "profile-blocked");
        AppHost.waitForText(blockedContacts(main), "Rudi Hartono");
        // blockedContacts has moved through Settings to Blocked contacts, so two back presses
        // return to the blocked profile where Unblock is shown.
        main.onBackPressed();
        AppHost.idleFor(300);
        main.onBackPressed();
        AppHost.tap(screen, "Unblock");
        AppHost.waitForText(screen, "Songwriter from Bandung.");
        // After unblocking, the blocked list must show its empty message instead of the profile's
        // name.
        AppHost.waitForText(blockedContacts(main), "No blocked users");
    }

    /** Dina follows Bagus from her followers list; back from his profile, his row still shows Unfollow. */
    @Test
    public void followFromTheFollowersListStaysAfterVisitingTheProfile() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Profile");
        View screen = main.findViewById(R.id.main_frame);
        AppHost.waitForText(screen, "@dina");
        AppHost.tap(screen, "1 followers");
        View row = followerRow(screen, "Bagus Prasetyo");
        row.findViewById(R.id.btn_follow).performClick();
        // The wait matches any follow record with accountId a1 and targetId a2, wherever it sits
        // in the stored list.
        AppHost.idleUntil("the follow to be stored", 10000, () -> AppHost.stored("follows").stream()
                .anyMatch(f -> "a1".equals(f.get("accountId").getAsString()) && "a2".equals(f.get("targetId").getAsString())));
        AppHost.idleFor(300);
        AppHost.tap(screen, "Bagus Prasetyo");
        AppHost.waitForText(screen, "Jazz lover.");
        main.onBackPressed();
        AppHost.idleFor(300);
        // The row is looked up again after back, because the list shown now may hold new row
        // views.
        row = followerRow(screen, "Bagus Prasetyo");
        assertTrue(row.findViewById(R.id.btn_unfollow).isShown());
        assertFalse(row.findViewById(R.id.btn_follow).isShown());
    }

    /**
     * Climbs from the view showing the name to the first ancestor that contains btn_follow, taken
     * as that follower's row. If no ancestor has the button, the climb ends in an exception.
     */
    private static View followerRow(View screen, String name) {
        View row = AppHost.waitForText(screen, name);
        while (row.findViewById(R.id.btn_follow) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Opens Settings from the drawer and taps Blocked contacts there. It then returns main_frame
     * for searching, since the list replaces Settings in that frame.
     */
    private static View blockedContacts(MainActivity main) {
        AppHost.tap(AppHost.openFromDrawer(main, "Settings"), "Blocked contacts");
        return main.findViewById(R.id.main_frame);
    }
}
