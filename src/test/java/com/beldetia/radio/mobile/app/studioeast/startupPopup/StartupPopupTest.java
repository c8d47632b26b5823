package com.beldetia.radio.mobile.app.studioeast.startupPopup;

import static org.junit.Assert.assertTrue;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse.BodyHandlers;

/** The startup popups that StartupPresenter shows over the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
}
