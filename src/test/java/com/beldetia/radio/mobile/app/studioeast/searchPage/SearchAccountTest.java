/*
 * Logs in as an organisation and opens its admin list dialog from the profile. It follows the
 * dialog's search box to the account search screen, picks a found user and confirms. Back returns
 * to the profile, where reopening the admin list must show the new admin. The add therefore has to
 * be stored before the list is fetched again.
 */
package com.beldetia.radio.mobile.app.studioeast.searchPage;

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

/** An organisation finds an account from its admin list and makes it one of its admins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchAccountTest {

    @Test
    public void organisationAddsAnAdminFoundBySearch() {
        MainActivity main = AppHost.loggedInMain("studioeast", "studio123");
        View root = main.getWindow().getDecorView();
        AppHost.tapTab(main, "Profile");
        AppHost.waitForText(root, "@studioeast");
        // The button is found through the activity, which reaches the profile's button inside
        // main_frame.
        main.findViewById(R.id.btnShowAdmin).performClick();
        View admins = AppHost.dialogOnTop();
        AppHost.waitForText(admins, "Sari Wulandari");
        // The search container leaves the dialog for a full screen, and the idle lets the fragment
        // change finish before the check.
        admins.findViewById(R.id.searchContainer).performClick();
        AppHost.idleFor(300);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SearchAccountFragment);

        ((EditText) main.findViewById(R.id.edit_search)).setText("rudi");
        main.findViewById(R.id.btn_search).performClick();
        AppHost.tap(root, "Rudi Hartono");
        // The confirm button is matched through the yes string resource, so it follows the app's
        // language.
        AppHost.tap(AppHost.dialogOnTop(), main.getString(R.string.yes));
        AppHost.show(main, "search-account");

        // Back pops the account search and returns to the profile, whose admin button is then
        // pressed again.
        main.onBackPressed();
        AppHost.idleFor(300);
        main.findViewById(R.id.btnShowAdmin).performClick();
        AppHost.waitForText(AppHost.dialogOnTop(), "Rudi Hartono");
    }
}
