/*
 * Opens terms and policies from the drawer and taps the privacy policy. It then checks that the
 * web view was pointed at the server's privacy-policy path, and that fetching that URL returns the
 * policy heading.
 */
package com.beldetia.radio.mobile.app.studioeast.termsPolicies;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.util.Scanner;

/** Terms and policies, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TermsPoliciesTest {

    /** The privacy policy opens in the app's web view at the stand-in's page, which serves it. */
    @Test
    public void privacyPolicyOpensTheServersPage() throws Exception {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View screen = AppHost.openFromDrawer(main, "Terms and policies");
        AppHost.tap(screen, "Privacy policy");
        String url = shadowOf(AppHost.findFirst(screen, WebView.class)).getLastLoadedUrl();
        // startsWith rather than equals allows anything after the path. The URL is passed as the
        // message so a failure shows what was actually loaded.
        assertTrue(url, url.startsWith(AppHost.startServer() + "privacy-policy"));
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token, so the check
            // searches the entire page body.
            assertTrue(page.useDelimiter("\\A").next().contains("<h1>Privacy Policy</h1>"));
        }
    }
}
