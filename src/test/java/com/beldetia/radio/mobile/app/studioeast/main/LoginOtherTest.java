package com.beldetia.radio.mobile.app.studioeast.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Sign-in with a phone number or with Google, from the login screen that the app's start shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginOtherTest {

    /**
     * Dina signs in with her number: an empty number and a wrong code are refused, the code that
     * her phone received logs her in.
     */
    @Test
    public void phoneLogsInWithTheCodeSent() {
        LoginActivity login = AppHost.loginScreen();
        View root = login.getWindow().getDecorView();
        login.findViewById(R.id.btnPhone).performClick();
        AppHost.idleFor(300);
        login.findViewById(R.id.btnSendCode).performClick();
        AppHost.waitForText(root, "Phone number is empty");
        NotificationManager notifications = (NotificationManager) login.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(login.findViewById(R.id.layoutPhone).isShown());

        ((EditText) login.findViewById(R.id.etPhone)).setText("8110000001");
        login.findViewById(R.id.btnSendCode).performClick();
        AppHost.idleUntil("the code step", 10000, () -> login.findViewById(R.id.layoutCode).isShown());
        String code = AppHost.phoneCode("+628110000001");
        StringBuilder wrong = new StringBuilder();
        for (char digit : code.toCharArray()) {
            wrong.append((char) ('0' + (digit - '0' + 1) % 10));
        }
        AppHost.verifyCode(login, wrong.toString());
        AppHost.waitForText(root, "Invalid code");
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.layoutCode).isShown());

        AppHost.verifyCode(login, code);
        AppHost.idleUntil("the login", 20000, login::isFinishing);
        MainActivity main = AppHost.launchStarted(MainActivity.class);
        AppHost.waitForText(AppHost.openDrawer(main), "@dina");
    }

    /**
     * A number that no account has: the user taps Verify with its code and goes back before the
     * login is refused; the app goes on, on the login form.
     */
    @Test
    public void phoneLoginLeftBeforeItIsRefusedKeepsTheLoginForm() {
        LoginActivity login = AppHost.loginScreen();
        login.findViewById(R.id.btnPhone).performClick();
        AppHost.idleFor(300);
        ((EditText) login.findViewById(R.id.etPhone)).setText("8119999999");
        login.findViewById(R.id.btnSendCode).performClick();
        AppHost.idleUntil("the code step", 10000, () -> login.findViewById(R.id.layoutCode).isShown());
        String code = AppHost.phoneCode("+628119999999");
        int[] fields = {R.id.etCode0, R.id.etCode1, R.id.etCode2, R.id.etCode3, R.id.etCode4, R.id.etCode5};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) login.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
        login.findViewById(R.id.btnVerify).performClick();
        login.onBackPressed();
        AppHost.idleFor(1000);
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.etUsername).isShown());
    }

    /** Google starts the Google Sign-In SDK's own sign-in activity for its result. */
    @Test
    public void googleStartsTheSignInActivity() {
        LoginActivity login = AppHost.loginScreen();
        login.findViewById(R.id.btnGoogle).performClick();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                started.intent.getComponent().getClassName());
    }
}
