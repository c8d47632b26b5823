/*
 * Exercises the login screen's register and forgot-password paths, and the sign-up form reused for
 * editing a profile, under Robolectric. Tests start from AppHost.loginScreen or a logged-in main
 * screen, fill EditText fields by id, and click buttons. They then wait with AppHost.idleUntil for
 * a condition such as the activity finishing. Stored accounts are read back through AppHost.stored
 * to check that a profile save did not overwrite fields the form left untouched.
 */
package com.beldetia.radio.mobile.app.studioeast.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginResponse;
import com.beldetia.radio.mobile.app.studioeast.main.LoginActivity;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Sign up and forgot password, opened from the login screen that the app's start shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpTest {

    /** A new account signed up on the stand-in logs in from the form it returns to. */
    @Test
    public void signUpThenLogIn() {
        LoginActivity login = AppHost.loginScreen();
        View root = login.getWindow().getDecorView();
        AppHost.tap(root, "Register");
        ((EditText) login.findViewById(R.id.txt_email)).setText("maya@example.com");
        ((EditText) login.findViewById(R.id.txt_username)).setText("maya");
        ((EditText) login.findViewById(R.id.txt_password)).setText("maya123");
        login.findViewById(R.id.btn_signup).performClick();
        // Signing up brings back the login form, which uses et ids rather than the sign-up form's
        // txt ids. The test therefore waits up to 10 s for etUsername to be shown before filling
        // it.
        AppHost.idleUntil("the form to return", 10000, () -> login.findViewById(R.id.etUsername).isShown());
        ((EditText) login.findViewById(R.id.etUsername)).setText("maya");
        ((EditText) login.findViewById(R.id.etPassword)).setText("maya123");
        login.findViewById(R.id.btnSignUp).performClick();
        // A successful login finishes LoginActivity, so the wait uses isFinishing as its signal,
        // and launchStarted then expects MainActivity to have been started.
        AppHost.idleUntil("the login", 20000, login::isFinishing);
        AppHost.launchStarted(MainActivity.class);
    }

    /** Forgot password opens the stand-in's reset page in the web view. */
    @Test
    public void forgotPasswordOpensTheResetPage() {
        LoginActivity login = AppHost.loginScreen();
        AppHost.tap(login.getWindow().getDecorView(), "Forgot password?");
        WebView page = login.findViewById(R.id.webview);
        // The expected URL is the base URL returned by AppHost.startServer with
        // request-password-reset appended, and the web view's last loaded URL must match it
        // exactly.
        assertEquals(AppHost.startServer() + "request-password-reset", shadowOf(page).getLastLoadedUrl());
    }

    /** The sign-up form still asks for a password after the screen is recreated (a rotation). */
    @Test
    public void signUpFormKeepsItsPasswordAfterRecreation() {
        LoginActivity first = AppHost.loginScreen();
        // The screen is rebuilt through an ActivityController because recreate() is only offered
        // by the controller.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, first.getIntent()).setup();
        AppHost.tap(screen.get().getWindow().getDecorView(), "Register");
        assertTrue(screen.get().findViewById(R.id.txt_password).isShown());
        screen.recreate();
        // The idle lets the recreated activity lay out before the password field's visibility is
        // checked again.
        AppHost.idleFor(300);
        assertTrue(screen.get().findViewById(R.id.txt_password).isShown());
    }

    /** Dina saves her profile in the edit form without tapping a gender button; her stored gender and birthday stay. */
    @Test
    public void profileEditKeepsTheStoredGenderAndBirthday() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        // The edit form is filled from the current account, so the test waits until the account
        // with id a1 is loaded before building it.
        AppHost.idleUntil("the account to load", 10000, () -> "a1".equals(AuthenticationUtils.getCurrentAccount().getId()));
        // commitNow puts SignUpFragment into main_frame at once, so its views can be found on the
        // next line. It is given a false flag, an empty LoginResponse and the current account.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame, SignUpFragment.newInstance(false, new LoginResponse(), AuthenticationUtils.getCurrentAccount()))
                .commitNow();
        ((EditText) main.findViewById(R.id.txt_username)).setText("dina");
        main.findViewById(R.id.btn_signup).performClick();
        // Saving the profile ends with the main activity finishing, which the wait uses as its
        // signal.
        AppHost.idleUntil("the profile to be saved", 10000, main::isFinishing);
        JsonObject dina = AppHost.stored("accounts").stream().filter(a -> "a1".equals(a.get("id").getAsString())).findFirst().get();
        // Gender and birthday must still hold the stored values, since no gender button was tapped
        // and only the username was set.
        assertEquals("female", dina.get("gender").getAsString());
        assertEquals("1990-01-10", dina.get("birthday").getAsString());
    }
}
