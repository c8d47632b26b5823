/*
 * Wires each button of the inflated login form to one sign-in path, and every path ends in goMain,
 * which replaces the whole task with the main screen. Username and password go through
 * AuthenticationUtils.login. Facebook and Google first obtain a provider token and then send it
 * with the app user id through LoginOther, whose reply socialLoginCallback saves. Both provider
 * SDKs report back through onActivityResult. Sign up, forgot password and phone screens are added
 * over the form on the back stack, and a back stack listener hides the form while any of them is
 * open.
 */
package com.beldetia.radio.mobile.app.studioeast.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.snackbar.Snackbar;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginAppResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.LoginOther;
import com.beldetia.radio.mobile.app.studioeast.databinding.ActivityLogin2Binding;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentLoginBinding;
import com.beldetia.radio.mobile.app.studioeast.setting.localization.LanguageHelper;
import com.beldetia.radio.mobile.app.studioeast.signup.ForgetPassword;
import com.beldetia.radio.mobile.app.studioeast.signup.SignUpFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login screen (activity_login2 with fragment_login in its container): log in with username
 * or email and password, or with Facebook, Google or a phone number (shown straight away to verify
 * a signed-in account's number); sign up and forgot password open over the form; skip goes on as a
 * guest. A successful login or skip opens the main screen.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches to recognise the Google sign-in result among
     * other results.
     */
    private static final int RC_GOOGLE_SIGN_IN = 9001;

    private ActivityLogin2Binding binding;
    /**
     * The form is inflated straight into binding.container, so the fragments added to that
     * container later sit beside it and the form has to be hidden by hand.
     */
    private FragmentLoginBinding loginBinding;
    /**
     * Created lazily on the first Facebook tap and kept, so the Facebook callback is registered
     * only once however often the button is pressed.
     */
    private CallbackManager callbackManager;
    /**
     * Tracks which of the two input types the password field has now; togglePassword flips it.
     */
    private boolean isPasswordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and before any view is inflated, so every view is built
        // with the chosen language.
        LanguageHelper.changeLanguage(this);
        super.onCreate(savedInstanceState);
        binding = ActivityLogin2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The third argument attaches the form to the container at once, so no separate addView is
        // needed.
        loginBinding = FragmentLoginBinding.inflate(getLayoutInflater(), binding.container, true);

        loginBinding.btnSignUp.setOnClickListener(v -> login());
        loginBinding.btnEye.setOnClickListener(v -> togglePassword());
        loginBinding.btnRegister.setOnClickListener(v -> showFragment(SignUpFragment.newInstance(true)));
        loginBinding.forgotPassword.setOnClickListener(v -> showFragment(ForgetPassword.newInstance()));
        loginBinding.btnSkip.setOnClickListener(v -> continueAsGuest());
        loginBinding.btnGoogle.setOnClickListener(v -> loginWithGoogle());
        loginBinding.btnFacebook.setOnClickListener(v -> loginWithFacebook());
        loginBinding.btnPhone.setOnClickListener(v -> showFragment(LoginPhoneFragment.newInstance()));

        // The form shows again when the screen opened over it (sign up, forgot password, phone) is closed.
        getSupportFragmentManager().addOnBackStackChangedListener(() ->
                loginBinding.getRoot().setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0
                        ? View.VISIBLE : View.GONE));
        // The check on savedInstanceState stops the phone screen from being added a second time on
        // recreation, when the fragment manager restores the one already on the back stack.
        if (savedInstanceState == null && getIntent().getBooleanExtra(AuthenticationUtils.EXTRA_PHONE_VERIFICATION, false))
            showFragment(LoginPhoneFragment.newInstance());
    }

    /**
     * Each screen is added over the form rather than replacing it, and each gets its own back
     * stack entry; for example, opening sign up raises the count to 1 and hides the form, and
     * pressing back returns it to 0 and shows the form again.
     */
    private void showFragment(Fragment fragment) {
        hideKeyboard();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Switches the eye icon and the field's input type together, so the icon always matches what
     * the field shows.
     */
    private void togglePassword() {
        isPasswordVisible = !isPasswordVisible;
        loginBinding.btnEye.setImageResource(isPasswordVisible ? R.drawable.ic_visibility_off : R.drawable.ic_visibility_on);
        loginBinding.etPassword.setInputType(isPasswordVisible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        // Moves the cursor back to the end of the text after the input type changes.
        loginBinding.etPassword.setSelection(loginBinding.etPassword.length());
    }

    private void login() {
        // The username is trimmed but the password is not, so spaces typed in a password are kept.
        String username = loginBinding.etUsername.getText().toString().trim();
        String password = loginBinding.etPassword.getText().toString();
        if (username.isEmpty()) {
            showMessage(getString(R.string.username_is_empty));
            return;
        }
        if (password.isEmpty()) {
            showMessage(getString(R.string.password_is_empty));
            return;
        }
        hideKeyboard();
        // Disabled while the request runs so the same credentials cannot be sent twice; only the
        // failure path enables it again, because success finishes the activity.
        loginBinding.btnSignUp.setEnabled(false);
        AuthenticationUtils.login(this, username, password, new AuthenticationUtils.AuthenticationCallback() {
            @Override
            public void onSuccess() {
                goMain();
            }

            @Override
            public void onFailure(Throwable t) {
                loginBinding.btnSignUp.setEnabled(true);
                showMessage(getString(R.string.login_failed));
            }
        });
    }

    /**
     * Sends no request when the app is already signed in; otherwise it signs the app in first and
     * opens the main screen only on a successful reply.
     */
    private void continueAsGuest() {
        if (AuthenticationUtils.isAppLoggedIn(this)) {
            goMain();
            return;
        }
        AuthenticationUtils.appLogin(this, new Callback<LoginAppResponse>() {
            @Override
            public void onResponse(Call<LoginAppResponse> call, Response<LoginAppResponse> response) {
                if (response.isSuccessful()) goMain();
                else showMessage(getString(R.string.app_login_failure));
            }

            @Override
            public void onFailure(Call<LoginAppResponse> call, Throwable t) {
                showMessage(getString(R.string.app_login_failure));
            }
        });
    }

    /**
     * Signs in through Facebook's login button, then trades its token for the app's login.
     */
    @SuppressWarnings("deprecation")
    private void loginWithFacebook() {
        // The SDK is set up on first use, with the app id from resources applied before
        // initialisation.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
            FacebookSdk.sdkInitialize(getApplicationContext());
        }
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
            binding.fbLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    loginWithFacebookToken(loginResult.getAccessToken().getToken());
                }

                @Override
                public void onCancel() {
                    showMessage(getString(R.string.sign_in_cancelled));
                }

                @Override
                public void onError(FacebookException error) {
                    showMessage(getString(R.string.login_failed));
                }
            });
        }
        // The click starts the SDK's own login flow on the hidden button; its answer comes back
        // through onActivityResult, which hands it to callbackManager.
        binding.fbLogin.performClick();
    }

    /**
     * Sends the Facebook access token together with the current app user id, so the server can tie
     * the social login to this app sign-in.
     */
    private void loginWithFacebookToken(String token) {
        ServiceGenerator.createServiceWithAuth(LoginOther.class, this)
                .LOGIN_FACEBOOK(token, AuthenticationUtils.getLoggeInAppUserId(this))
                .enqueue(socialLoginCallback());
    }

    /**
     * Signs in through Google's sign-in activity (the result comes back in onActivityResult), then
     * trades its id token for the app's login.
     */
    private void loginWithGoogle() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.google_client_id))
                .build();
        startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), RC_GOOGLE_SIGN_IN);
    }

    /**
     * Same exchange as the Facebook path, but with Google's id token sent to LOGIN_GOOGLE.
     */
    private void loginWithGoogleToken(String idToken) {
        ServiceGenerator.createServiceWithAuth(LoginOther.class, this)
                .LOGIN_GOOGLE(idToken, AuthenticationUtils.getLoggeInAppUserId(this))
                .enqueue(socialLoginCallback());
    }

    /**
     * Keeps the login that the server traded for a provider's token, then opens the main screen.
     */
    private Callback<LoginResponse> socialLoginCallback() {
        return new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // A successful reply with an empty body counts as a failure, so
                // saveLoginInformation is never handed null.
                if (response.isSuccessful() && response.body() != null) {
                    AuthenticationUtils.saveLoginInformation(response.body(), true, null, LoginActivity.this);
                    goMain();
                } else {
                    showMessage(getString(R.string.login_failed));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                showMessage(getString(R.string.login_failed));
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to Facebook's manager once it exists, leaving it to pick out its
        // own request; without this the Facebook callback would never fire.
        if (callbackManager != null) callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in did not succeed, so reaching
                // loginWithGoogleToken means an account was returned.
                loginWithGoogleToken(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class).getIdToken());
            } catch (ApiException e) {
                // A cancelled sign-in gets its own message; every other status code is shown as a
                // failed login.
                showMessage(getString(e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED
                        ? R.string.sign_in_cancelled : R.string.login_failed));
            }
        }
    }

    private void goMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task removes this screen and everything under it, so back from the main
        // screen does not return to the login form.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void showMessage(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Needs the focused view's window token; with nothing focused there is no keyboard to hide and
     * the method returns early.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
