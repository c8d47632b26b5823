package com.beldetia.radio.mobile.app.studioeast.radioprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.moreinfo.RadioMoreInfoFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.rundown.RundownFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A radio tapped on home opens its profile page with the station's data, its episodes' page, and
 * from its options the day's rundown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RadioProfileScreensTest {

    @Test
    public void radioTapOpensItsProfile() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.tap(root, "Studio East FM");
        AppHost.waitForText(root, "Studio East FM - Bandung");
        AppHost.waitForText(root, "Talk with the mayor");
        AppHost.show(main, "radio-profile");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof RadioProfileFragment);

        // "More contents" lists every episode of the station, paged from the stand-in.
        AppHost.tap(root, "More contents");
        AppHost.waitForText(root, "Morning Drive: best of the week");
        AppHost.show(main, "radio-more-contents");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof RadioMoreInfoFragment);
    }

    @Test
    public void profileOptionsShowTheRundown() {
        MainActivity main = openRundown();
        AppHost.show(main, "radio-rundown");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof RundownFragment);
    }

    /** A show's details are open when the main screen is recreated (a rotation); they still show that show. */
    @Test
    public void showDetailsSurviveRecreation() {
        MainActivity first = AppHost.loggedInMain("dina", "dina123");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
        AppHost.idleFor(1000);
        View root = main.get().getWindow().getDecorView();
        AppHost.tap(root, "Studio East FM");
        AppHost.waitForText(root, "Studio East FM - Bandung");
        AppHost.tap(root, "Midday Hits");
        AppHost.waitForText(AppHost.dialogOnTop(), "Midday Hits on r1");
        main.recreate();
        AppHost.idleFor(1000);
        View dialog = AppHost.dialogOnTop();
        AppHost.waitForText(dialog, "Midday Hits");
        AppHost.waitForText(dialog, "Midday Hits on r1");
    }

    /** The radio's options open while the server can't be reached; they still list what needs no answer from it. */
    @Test
    public void profileOptionsLoadWithoutTheServer() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.tap(root, "Studio East FM");
        AppHost.waitForText(root, "Studio East FM - Bandung");
        AppHost.stopServer();
        main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.btnMore).performClick();
        View dialog = AppHost.dialogOnTop();
        AppHost.waitForText(dialog, main.getString(R.string.inter_dialog_streaming));
        AppHost.waitForText(dialog, main.getString(R.string.inter_dialog_show_rundown));
    }

    /** A request sent from the rundown's panel is taken even when the user leaves before it is answered. */
    @Test
    public void rundownLeftBeforeTheRequestIsAnsweredGoesBackToTheProfile() {
        MainActivity main = openRundown();
        View root = main.getWindow().getDecorView();
        main.findViewById(R.id.action_mesage).performClick();
        AppHost.idleFor(300);
        ((EditText) main.findViewById(R.id.edit_new_comment)).setText("Please play Hujan by Rudi");
        main.findViewById(R.id.img_new_comment).performClick();
        main.onBackPressed();
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        AppHost.idleFor(1000);
        AppHost.waitForText(root, "Studio East FM - Bandung");
        assertTrue(AppHost.stored("requests").toString(), AppHost.stored("requests").stream()
                .anyMatch(r -> "Please play Hujan by Rudi".equals(r.get("content").getAsString())));
    }

    /** The rundown is pulled down to refresh while the server can't be reached: its spinner stops and the app says so. */
    @Test
    public void rundownRefreshWithoutTheServerStops() {
        MainActivity main = rundownWithoutTheServer();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_container);
        // A pull shows the spinner and, once its view animation ends, calls the refresh listener;
        // Robolectric doesn't run that animation, so the test takes the layout's two steps.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        AppHost.idleUntil("the refresh to stop", 20000, () -> !swipe.isRefreshing());
        assertEquals(main.getString(R.string.network_failure), ShadowToast.getTextOfLatestToast());
    }

    /** A request sent from the rundown's panel while the server can't be reached goes back into the field, to send again. */
    @Test
    public void requestThatFailsToSendStaysInTheField() {
        MainActivity main = rundownWithoutTheServer();
        main.findViewById(R.id.action_mesage).performClick();
        AppHost.idleFor(300);
        EditText field = main.findViewById(R.id.edit_new_comment);
        field.setText("Please play Hujan by Rudi");
        main.findViewById(R.id.img_new_comment).performClick();
        AppHost.idleUntil("the send to fail", 20000,
                () -> main.getString(R.string.failed_to_send_message).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Please play Hujan by Rudi", field.getText().toString());
    }

    /** Opens Studio East FM's rundown as Dina, then takes the server away. */
    private static MainActivity rundownWithoutTheServer() {
        MainActivity main = openRundown();
        AppHost.stopServer();
        return main;
    }

    /** Opens Studio East FM's rundown as Dina, from the radio's options. */
    private static MainActivity openRundown() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.tap(root, "Studio East FM");
        AppHost.waitForText(root, "Studio East FM - Bandung");
        main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView().findViewById(R.id.btnMore).performClick();
        AppHost.tap(AppHost.dialogOnTop(), main.getString(R.string.inter_dialog_show_rundown));
        AppHost.waitForText(root, "Opening: weather and traffic");
        return main;
    }
}
