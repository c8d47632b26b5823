/*
 * Opens preferences from the main activity's drawer, then checks that tapping a radio's name turns
 * on that radio's selected marker. The preference screen is a separate activity, so the test takes
 * the started PreferenceActivity and reads its own window rather than MainActivity's.
 */
package com.beldetia.radio.mobile.app.studioeast.preference;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.main.PreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The drawer's preferences list the app's preference sections; a tap picks an item on the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreferenceTest {

    @Test
    public void drawerPreferencesPickARadio() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.openFromDrawer(main, main.getString(R.string.inter_preference));
        PreferenceActivity preferences = AppHost.launchStarted(PreferenceActivity.class);
        View root = preferences.getWindow().getDecorView();
        AppHost.waitForText(root, "PICK YOUR GENRES");
        AppHost.show(preferences, "preferences");

        View radio = AppHost.waitForText(root, "Kota Jazz Radio");
        // The found text sits inside the radio's item, so the loop climbs parents until it reaches
        // the first ancestor that holds img_selected, which is that item's marker. If no ancestor
        // held one, getParent would reach a non-View parent and the cast would throw.
        while (radio.findViewById(R.id.img_selected) == null) {
            radio = (View) radio.getParent();
        }
        View selected = radio.findViewById(R.id.img_selected);
        // The marker starts out GONE, so a later VISIBLE can only come from the tap.
        assertEquals(View.GONE, selected.getVisibility());
        AppHost.tap(root, "Kota Jazz Radio");
        // Visibility is polled for up to 10000 rather than checked once, because the change need
        // not land during the tap itself.
        AppHost.idleUntil("the radio to be picked", 10000, () -> selected.getVisibility() == View.VISIBLE);
        AppHost.show(preferences, "preferences-picked");
    }
}
