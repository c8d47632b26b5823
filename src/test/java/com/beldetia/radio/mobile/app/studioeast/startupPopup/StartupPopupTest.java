/*
 * Checks the popups shown over the main screen right after login, per account. A new account gets
 * a welcome banner, one without a phone gets a phone check, and one with a phone gets nothing
 * after the banner. A popup is awaited by polling ShadowDialog until any shown dialog is showing,
 * then read through dialogOnTop. newProcess clears the static action flag before each test. The
 * last test calls it again together with ShadowDialog.reset to start the app a second time through
 * PrepareActivity.
 */
package com.beldetia.radio.mobile.app.studioeast.startupPopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.dialog.StartupDialog;
import com.beldetia.radio.mobile.app.studioeast.main.LoginActivity;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.main.PrepareActivity;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse.BodyHandlers;

/**
 * The startup popups that StartupPresenter shows over the main screen. A popup's action is
 * remembered for the process (StartupDialog.isActionClick) and closes later popups; each test is a
 * new start of the app, where it is false again, so it is reset before each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartupPopupTest {

    @Before
    public void newProcess() throws Exception {
        // The flag is a private static field, so it is set by reflection. Passing null as the
        // target to setBoolean works only because the field is static.
        java.lang.reflect.Field actionClick = StartupDialog.class.getDeclaredField("isActionClick");
        actionClick.setAccessible(true);
        actionClick.setBoolean(null, false);
    }

    /** A new listener's first start shows the station's welcome banner, which opens the station. */
    @Test
    public void welcomeBannerOpensTheStation() throws Exception {
        // A fresh account is created directly on the server's API, so its login is a real first
        // start. An app token comes from auth/app and is then used as the Authorization header of
        // the accounts POST.
        String api = AppHost.startServer() + "api/";
        HttpClient http = HttpClient.newHttpClient();
        String app = http.send(HttpRequest.newBuilder(URI.create(api + "auth/app?package=com.beldetia.radio.mobile.app.studioeast")).build(),
                BodyHandlers.ofString()).body();
        // The token is read from the accessToken field of the auth/app response. The accounts
        // response itself is not checked, so a rejected create shows up only at the login below.
        http.send(HttpRequest.newBuilder(URI.create(api + "accounts")).header("Content-Type", "application/json")
                .header("Authorization", JsonParser.parseString(app).getAsJsonObject().get("accessToken").getAsString())
                .POST(HttpRequest.BodyPublishers.ofString("{\"username\":\"wati\",\"email\":\"wati@example.com\",\"password\":\"wati123\"}"))
                .build(), BodyHandlers.ofString());

        MainActivity main = AppHost.loggedInMain("wati", "wati123");
        // Clicking the banner image opens the station. The short idle lets that fragment
        // transaction finish before main_frame is checked.
        AppHost.dialogOnTop().findViewById(R.id.img_banner).performClick();
        AppHost.idleFor(500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof RadioProfileFragment);
    }

    /** The app's settings ask for phone verification: Tono, who has no phone, is asked at start. */
    @Test
    public void phoneCheckShowsForAnAccountWithoutAPhone() {
        AppHost.loggedInMain("tono", "tono123");
        // The popup appears only after the startup requests return, so the test polls up to ten
        // seconds for a dialog that is still showing.
        AppHost.idleUntil("the startup popup", 10000, () -> ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        AppHost.waitForText(AppHost.dialogOnTop(), "Verify your phone number");
    }

    /** Turning the phone while Tono's phone check shows keeps the app running, with the popup once. */
    @Test
    public void phoneCheckShowsOnceAfterTheScreenTurns() {
        MainActivity main = AppHost.loggedInMain("tono", "tono123");
        AppHost.idleUntil("the startup popup", 10000, () -> ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        // The dialog from before recreate is kept, so the wait below can require it to be gone and
        // a new one to be showing.
        Dialog before = ShadowDialog.getLatestDialog();
        main.recreate();
        AppHost.idleUntil("the popup after the turn", 10000, () -> !before.isShowing() && ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        AppHost.waitForText(AppHost.dialogOnTop(), "Verify your phone number");
        // Counting the showing dialogs catches a second phone popup stacked over the first after
        // recreate.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    /** Dina has a phone: only the welcome banner shows, and nothing follows it. */
    @Test
    public void phoneCheckSkipsAnAccountWithAPhone() {
        AppHost.loggedInMain("dina", "dina123");
        AppHost.idleUntil("the startup popup", 10000, () -> ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        AppHost.dialogOnTop().findViewById(R.id.imageClose).performClick();
        // The test expects dialogOnTop to throw an AssertionError when nothing is on top, which
        // proves that closing the banner left no popup.
        assertThrows(AssertionError.class, AppHost::dialogOnTop);
    }

    /**
     * Tono's Verify now opens the phone screen, not the login form; his new number's code brings
     * him back to the main screen, the stand-in holds the number, and a new start asks no more.
     */
    @Test
    public void phoneCheckVerifyNowStoresTheNumber() throws Exception {
        AppHost.loggedInMain("tono", "tono123");
        AppHost.idleUntil("the startup popup", 10000, () -> ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        AppHost.waitForText(AppHost.dialogOnTop(), "Verify your phone number");
        AppHost.dialogOnTop().findViewById(R.id.btn_action).performClick();
        // Verify now starts LoginActivity. The phone layout being shown and the username field
        // hidden prove it opened on the phone step.
        LoginActivity login = AppHost.launchStarted(LoginActivity.class);
        assertTrue(login.findViewById(R.id.layoutPhone).isShown());
        assertFalse(login.findViewById(R.id.etUsername).isShown());

        ((EditText) login.findViewById(R.id.etPhone)).setText("81299990006");
        // The digits are typed without a country code, yet the code is fetched for +62 followed by
        // those digits, so the app is expected to add that prefix.
        login.findViewById(R.id.btnSendCode).performClick();
        AppHost.idleUntil("the code step", 10000, () -> login.findViewById(R.id.layoutCode).isShown());
        AppHost.verifyCode(login, AppHost.phoneCode("+6281299990006"));
        // Verification finishes LoginActivity. The MainActivity it started is launched before the
        // server's stored phone is read.
        AppHost.idleUntil("the verification", 20000, login::isFinishing);
        AppHost.launchStarted(MainActivity.class);
        // The account record with id a6 must hold the full number, prefix included.
        // findFirst().get() throws if that record is missing.
        assertEquals("+6281299990006", AppHost.stored("accounts").stream()
                .filter(a -> "a6".equals(a.get("id").getAsString())).findFirst().get().get("phone").getAsString());

        // This simulates a second app start: the action flag and the record of shown dialogs are
        // cleared, then the launcher activity runs and starts the main screen as a real launch
        // would.
        newProcess();
        ShadowDialog.reset();
        PrepareActivity prepare = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        AppHost.idleUntil("the launcher to go on", 20000, prepare::isFinishing);
        AppHost.launchStarted(MainActivity.class);
        // Waiting five seconds for a dialog titled with the phone prompt must time out, and the
        // test expects idleUntil to end in an AssertionError when it does. Dialogs without
        // txt_title map to null and are skipped.
        assertThrows(AssertionError.class, () -> AppHost.idleUntil("the phone popup", 5000, () -> ShadowDialog.getShownDialogs().stream()
                .map(d -> (TextView) d.findViewById(R.id.txt_title))
                .anyMatch(title -> title != null && "Verify your phone number".contentEquals(title.getText()))));
    }
}
