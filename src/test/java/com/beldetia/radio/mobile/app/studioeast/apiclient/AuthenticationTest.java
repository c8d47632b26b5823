/*
 * Calls AuthenticationUtils directly, with no screen, against the server that AppHost.startServer
 * brings up before each test. Each asynchronous outcome is stored in an AtomicReference, and
 * AppHost.idleUntil then polls until that reference is set. The first test walks through a whole
 * session in order: an app login that leaves a guest, a user login, reading the account locally
 * and from the server, and a logout back to guest. The second test checks that a rejected login
 * and an expired token both leave no account.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginAppResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.main.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logging in through AuthenticationUtils and ServiceGenerator against the backend stand-in, and
 * the failures that the screens' callbacks handle.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    /**
     * The same application context is passed to every call, so each read after a login sees what
     * that login saved.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // ArticleTest uses the return value of startServer as the server's base URL.
        AppHost.startServer();
    }

    @Test
    public void logsInLoadsTheAccountAndLogsOut() {
        // The reference holds either the Response or the Throwable; the test only waits for it to
        // be set, because only the guest state afterwards is asserted.
        AtomicReference<Object> appLogin = new AtomicReference<>();
        AuthenticationUtils.appLogin(app, new Callback<LoginAppResponse>() {
            @Override
            public void onResponse(Call<LoginAppResponse> call, Response<LoginAppResponse> response) {
                appLogin.set(response);
            }

            @Override
            public void onFailure(Call<LoginAppResponse> call, Throwable t) {
                appLogin.set(t);
            }
        });
        AppHost.idleUntil("the app's login", 10000, () -> appLogin.get() != null);
        // The app login on its own leaves the user a guest.
        assertTrue(AuthenticationUtils.isGuest(app));

        AtomicReference<Object> login = new AtomicReference<>();
        AuthenticationUtils.login(app, "sari", "sari123", callback(login));
        AppHost.idleUntil("the login", 10000, () -> login.get() != null);
        // On success the helper stores the string "ok", so if this assertion fails it shows the
        // Throwable that was stored instead.
        assertEquals("ok", login.get());
        assertFalse(AuthenticationUtils.isGuest(app));
        // What the screens read without asking the server (the drawer, the chat, the roles).
        assertEquals("sari", AuthenticationUtils.getCurrentAccount().getUsername());

        // What TabMenuFragment asks the server for, with the account's token.
        AtomicReference<Object> loaded = new AtomicReference<>();
        AuthenticationUtils.getCurrentAccount(app, responseHelper(loaded));
        AppHost.idleUntil("the account", 10000, () -> loaded.get() != null);
        // The id in the account loaded with the token must match the user id that the login saved.
        assertEquals(AuthenticationUtils.getLoggeInUserId(app), ((Account) loaded.get()).getId());
        assertEquals("Sari", ((Account) loaded.get()).getFirstName());

        // logout takes an Activity, and it starts the login screen from that activity; a bare
        // Activity is built here so that its shadow can report that start.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Object> logout = new AtomicReference<>();
        AuthenticationUtils.logout(activity, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only the status code is kept, and the assertion below expects 204, a reply with
                // no body.
                logout.set(response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                logout.set(t);
            }
        });
        AppHost.idleUntil("the log-out", 10000, () -> logout.get() != null);
        assertEquals(204, logout.get());
        assertTrue(AuthenticationUtils.isGuest(app));
        // After logout the local account still reads back, but its id is empty rather than null.
        assertEquals("", AuthenticationUtils.getCurrentAccount().getId());
        // getNextStartedActivity returns the intent that logout started from this activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedLoginsReachTheFailureBranchesWithTheServersMessage() {
        // A wrong password: the login screen's failure branch, nothing kept.
        AtomicReference<Object> login = new AtomicReference<>();
        AuthenticationUtils.login(app, "dina", "not-her-password", callback(login));
        AppHost.idleUntil("the login", 10000, () -> login.get() != null);
        // The Throwable passed to the failure branch carries the server's message as its text.
        assertEquals("Wrong username or password", ((Throwable) login.get()).getMessage());
        assertTrue(AuthenticationUtils.isGuest(app));

        // An expired token: the server answers 401 and ResponseHelper hands its message on.
        AuthenticationUtils.saveLoginInformation(ServiceGenerator.getGson().fromJson(
                "{\"accessToken\":\"expired-token-of-dina\",\"userId\":\"a1\"}", LoginResponse.class), true, null, app);
        // A login is first saved directly with a token the server rejects, so the request below
        // carries that token and gets a 401 reply.
        AtomicReference<Object> loaded = new AtomicReference<>();
        AuthenticationUtils.getCurrentAccount(app, responseHelper(loaded));
        AppHost.idleUntil("the account", 10000, () -> loaded.get() != null);
        // The helper stores onError's message, which for the 401 reply is the server's text.
        assertEquals("Authorization Required", loaded.get());
        // After the rejected request, the local account reads back with an empty id.
        assertEquals("", AuthenticationUtils.getCurrentAccount().getId());
    }

    /** Keeps "ok", or the failure. */
    private static AuthenticationUtils.AuthenticationCallback callback(AtomicReference<Object> result) {
        return new AuthenticationUtils.AuthenticationCallback() {
            @Override
            public void onSuccess() {
                result.set("ok");
            }

            @Override
            public void onFailure(Throwable t) {
                result.set(t);
            }
        };
    }

    /** Keeps the account, or the error message. */
    private static ResponseHelper<Account> responseHelper(AtomicReference<Object> result) {
        return new ResponseHelper<Account>() {
            @Override
            public void onSuccess(Account body) {
                // The Account itself is stored so that the test can cast it and read its fields.
                result.set(body);
            }

            @Override
            public void onError(String message) {
                result.set(message);
            }
        };
    }
}
