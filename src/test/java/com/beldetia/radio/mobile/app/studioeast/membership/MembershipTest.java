/*
 * Checks the membership flow from the drawer. The Membership row must start the payment web
 * activity, whose page URL points at AppHost's server with a key query. The page's JavaScript
 * bridge must lead to the Google Pay activity. The purchase test calls the bridge method directly
 * instead of running page script, then waits for that activity to finish and reads the toast it
 * left.
 */
package com.beldetia.radio.mobile.app.studioeast.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.WebView.payment.ActivityWebViewPayment;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Membership: the payment page from the drawer, and a purchase through Google Pay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MembershipTest {

    /** The drawer's Membership row opens the payment page with a key the stand-in gave Dina. */
    @Test
    public void membershipOpensThePaymentPage() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tap(AppHost.openDrawer(main), "Membership");
        ActivityWebViewPayment payment = AppHost.launchStarted(ActivityWebViewPayment.class);
        WebView page = payment.findViewById(R.id.webview);
        // The URL is set only once the page load has run, so it is polled rather than read at
        // once.
        AppHost.idleUntil("the payment page", 10000, () -> shadowOf(page).getLastLoadedUrl() != null);
        // Only the prefix is checked, so any key value passes as long as it follows the server
        // address and ?key=.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(AppHost.startServer() + "?key="));
    }

    /** Buying premium from the page goes to Google Pay, which answers unpaid: no purchase is made. */
    @Test
    public void purchaseAnswersUnpaid() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tap(AppHost.openDrawer(main), "Membership");
        ActivityWebViewPayment payment = AppHost.launchStarted(ActivityWebViewPayment.class);
        // The bridge is the object registered under the name SvaraApp, the name a page script
        // would use to reach it.
        Object bridge = shadowOf((WebView) payment.findViewById(R.id.webview)).getJavascriptInterface("SvaraApp");
        // The method is invoked by reflection because the bridge is known here only as Object;
        // both arguments are passed as String, matching its parameter types.
        ReflectionHelpers.callInstanceMethod(bridge, "openGooglePay",
                ReflectionHelpers.ClassParameter.from(String.class, "subscribe"),
                ReflectionHelpers.ClassParameter.from(String.class, "premium"));
        GooglePayActivity pay = AppHost.launchStarted(GooglePayActivity.class);
        // A finishing activity marks that Google Pay answered; the toast is then the only trace of
        // the outcome.
        AppHost.idleUntil("Google Pay to answer", 10000, pay::isFinishing);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
