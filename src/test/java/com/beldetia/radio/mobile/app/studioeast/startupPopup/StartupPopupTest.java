package com.beldetia.radio.mobile.app.studioeast.startupPopup;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.google.gson.JsonParser;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse.BodyHandlers;

/**
 * The startup popups that StartupPresenter shows over the main screen. The banner's action is
 * remembered for the process (StartupDialog.isActionClick) and closes later popups, so it runs last.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartupPopupTest {

    /** A new listener's first start shows the station's welcome banner, which opens the station. */
    @Test
    public void welcomeBannerOpensTheStation() throws Exception {
        String api = AppHost.startServer() + "api/";
        HttpClient http = HttpClient.newHttpClient();
        String app = http.send(HttpRequest.newBuilder(URI.create(api + "auth/app?package=com.beldetia.radio.mobile.app.studioeast")).build(),
                BodyHandlers.ofString()).body();
        http.send(HttpRequest.newBuilder(URI.create(api + "accounts")).header("Content-Type", "application/json")
                .header("Authorization", JsonParser.parseString(app).getAsJsonObject().get("accessToken").getAsString())
                .POST(HttpRequest.BodyPublishers.ofString("{\"username\":\"wati\",\"email\":\"wati@example.com\",\"password\":\"wati123\"}"))
                .build(), BodyHandlers.ofString());

        MainActivity main = AppHost.loggedInMain("wati", "wati123");
        AppHost.dialogOnTop().findViewById(R.id.img_banner).performClick();
        AppHost.idleFor(500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof RadioProfileFragment);
    }

    /** The app's settings ask for phone verification: Tono, who has no phone, is asked at start. */
    @Test
    public void phoneCheckShowsForAnAccountWithoutAPhone() {
        AppHost.loggedInMain("tono", "tono123");
        AppHost.idleUntil("the startup popup", 10000, () -> ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        AppHost.waitForText(AppHost.dialogOnTop(), "Verify your phone number");
    }

    /** Dina has a phone: only the welcome banner shows, and nothing follows it. */
    @Test
    public void phoneCheckSkipsAnAccountWithAPhone() {
        AppHost.loggedInMain("dina", "dina123");
        AppHost.idleUntil("the startup popup", 10000, () -> ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        AppHost.dialogOnTop().findViewById(R.id.imageClose).performClick();
        assertThrows(AssertionError.class, AppHost::dialogOnTop);
    }
}
