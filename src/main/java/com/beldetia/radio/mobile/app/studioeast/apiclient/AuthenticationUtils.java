/*
 * Static helpers over one private preferences file plus two in-memory caches, currentAccount and
 * accessibility, that mirror JSON copies kept in that file. Each login path writes tokens and ids,
 * clears both caches and their stored copies, then starts fetchAccessibility. Loading the profile
 * stores the account and fetches the membership again. getToken chooses between the two logins:
 * the account's token wins as soon as it is saved, and the app's returns once logout removes it.
 * The rest reads the saved position and IP, the app settings from SettingUtil, and the feature
 * flags.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.beldetia.radio.mobile.app.studioeast.BuildConfig;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.accessibility.Accessibility;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ipAddress.IpResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ipAddress.IpService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.AppSettings;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginAppResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.SignUpRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.apps.ChannelActionButton;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.option.RequestOption;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AppService;
import com.beldetia.radio.mobile.app.studioeast.main.LoginActivity;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Who is logged in, kept in SharedPreferences: the app's own login (its token and app user id,
 * which every visitor has once the app has logged in), and on top of it the account's login (its
 * token, id and profile). Without an account login the visitor is a guest, and the app's token is
 * sent instead. The membership (Accessibility) is what the server answers for the current token;
 * until it has answered, nothing is granted.
 */
public class AuthenticationUtils {

    /**
     * Extra key that showPhoneVerification sets to true on the login screen's intent.
     */
    public static final String EXTRA_PHONE_VERIFICATION = "phoneVerification";

    /**
     * One file holds every key. Logout removes only the account's keys, keeping the app token, the
     * app user id, the position and the IP.
     */
    private static final String PREF_NAME = "svara.auth";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_REAL_ACCOUNT_ID = "realAccountId";
    private static final String KEY_IS_ME = "isMe";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_APP_TOKEN = "appToken";
    private static final String KEY_APP_USER_ID = "appUserId";
    private static final String KEY_ACCESSIBILITY = "accessibility";
    private static final String KEY_LONG_LAT = "longLat";
    private static final String KEY_PUBLIC_IP = "publicIp";

    /**
     * Compared exactly, case included, with the entries of the account's roles list.
     */
    private static final String ROLE_ADMIN = "admin";
    private static final String ROLE_RADIO_ADMIN = "radioadmin";
    private static final String ROLE_RADIO_MUSIC_MANAGER = "radiomusicmanager";

    /**
     * In-memory copy of the JSON under KEY_ACCOUNT. Null means not read yet or nothing stored, and
     * getCurrentAccount() tries the file again each time it finds null.
     */
    private static Account currentAccount;
    /**
     * Same arrangement for the membership stored under KEY_ACCESSIBILITY.
     */
    private static Accessibility accessibility;
    /**
     * True while a membership request is pending, so getAccessibility does not start a second one.
     * fetchAccessibility itself does not check it, so a login can start a request beside a pending
     * one, and whichever answers last is kept.
     */
    private static boolean fetchingAccessibility;

    public interface AuthenticationCallback {
        void onSuccess();

        void onFailure(Throwable t);
    }

    private static SharedPreferences getPref(Context context) {
        // Both branches end at the application context, so the same file is opened whatever is
        // passed, and a null context still works.
        Context c = context != null ? context.getApplicationContext() : SvaraApplication.getAppContext();
        return c.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // ---- The app's login ----

    /**
     * Logs the app itself in, by its package name; the answer's token and app user id are kept.
     */
    public static void appLogin(final Context context, final Callback<LoginAppResponse> callback) {
        // The package name, fixed at build time, is what identifies the app to the server.
        ServiceGenerator.createServiceWithAuth(AppService.class, context)
                .loginApp(BuildConfig.APPLICATION_ID)
                .enqueue(new Callback<LoginAppResponse>() {
                    @Override
                    public void onResponse(Call<LoginAppResponse> call, Response<LoginAppResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // commit writes synchronously, so the new app token is in the file
                            // before fetchAccessibility and the caller's callback run.
                            getPref(context).edit()
                                    .putString(KEY_APP_TOKEN, response.body().getAccessToken())
                                    .putString(KEY_APP_USER_ID, response.body().getUserId())
                                    .commit();
                            // Only a guest's membership rests on the app token; a logged-in
                            // account keeps the membership fetched for its own token.
                            if (isGuest(context)) fetchAccessibility(context);
                        }
                        // The caller hears every answer, failed ones included, and has to check
                        // isSuccessful itself.
                        callback.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<LoginAppResponse> call, Throwable t) {
                        callback.onFailure(call, t);
                    }
                });
    }

    public static boolean isAppLoggedIn(Context context) {
        return !getPref(context).getString(KEY_APP_TOKEN, "").isEmpty();
    }

    public static String getLoggeInAppUserId(Context context) {
        return getPref(context).getString(KEY_APP_USER_ID, "");
    }

    // ---- The account's login ----

    public static void login(final Context context, String username, String password, final AuthenticationCallback callback) {
        // The app user id goes with the credentials; it is "" if appLogin never succeeded.
        ServiceGenerator.createServiceWithAuth(AccountsService.class, context)
                .login(username, password, getLoggeInAppUserId(context))
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            // An HTTP error such as 401 becomes an Exception carrying the server's
                            // message, reported the same way as a network failure.
                            callback.onFailure(new Exception(ResponseHelper.getErrorMessage(response)));
                            return;
                        }
                        // isMe true with a null realAccountId means the user's own account, so the
                        // real id equals the user id.
                        saveLoginInformation(response.body(), true, null, context);
                        // The profile load is best effort: success is reported either way because
                        // the tokens are already saved. If the load fails, getCurrentAccount()
                        // returns an empty Account until a later load succeeds.
                        getCurrentAccount(context, new Callback<Account>() {
                            @Override
                            public void onResponse(Call<Account> call, Response<Account> response) {
                                callback.onSuccess();
                            }

                            @Override
                            public void onFailure(Call<Account> call, Throwable t) {
                                callback.onSuccess();
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        callback.onFailure(t);
                    }
                });
    }

    /**
     * Creates the account with the app's token; the new account then logs in like any other.
     */
    public static void signUp(SignUpRequest request, Context context, String accessToken, final AuthenticationCallback callback) {
        // The token is passed in rather than read from the file, and nothing is stored on success,
        // so the login state is unchanged.
        ServiceGenerator.createServiceWithAuth(AccountsService.class, context)
                .signUp(accessToken, request)
                .enqueue(new Callback<Account>() {
                    @Override
                    public void onResponse(Call<Account> call, Response<Account> response) {
                        // Any 2xx counts; the returned account body is not read.
                        if (response.isSuccessful()) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure(new Exception(ResponseHelper.getErrorMessage(response)));
                        }
                    }

                    @Override
                    public void onFailure(Call<Account> call, Throwable t) {
                        callback.onFailure(t);
                    }
                });
    }

    /**
     * Keeps a login. isMe is false when the account is one the user manages (an organization)
     * rather than the user's own; realAccountId is then the user's own account, and null means the
     * logged-in account itself.
     */
    public static void saveLoginInformation(LoginResponse loginResponse, boolean isMe, String realAccountId, Context context) {
        String userId = loginResponse.getUserId();
        // E.g. switching to an organization o1 managed by user u1 saves userId o1 and
        // realAccountId u1, while a plain login saves u1 for both. Removing the stored account and
        // membership keeps the previous login's data from showing under the new token.
        getPref(context).edit()
                .putString(KEY_TOKEN, loginResponse.getAccessToken())
                .putString(KEY_USER_ID, userId)
                .putString(KEY_REAL_ACCOUNT_ID, realAccountId != null ? realAccountId : userId)
                .putBoolean(KEY_IS_ME, isMe)
                .remove(KEY_ACCOUNT)
                .remove(KEY_ACCESSIBILITY)
                .commit();
        // The caches are cleared along with the file entries; otherwise the getters would keep
        // returning the old login's account and membership.
        currentAccount = null;
        accessibility = null;
        // Asks at once for the new token's membership; until it answers, getAccessibility grants
        // nothing.
        fetchAccessibility(context);
    }

    /**
     * Tells the server, then forgets the account's login (the app's stays) and opens the login
     * screen. A failed call keeps the login.
     */
    public static void logout(final Activity activity, final Callback<Void> callback) {
        ServiceGenerator.createServiceWithAuth(AccountsService.class, activity)
                .logout()
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Runs for any HTTP answer, error codes included, not just successes.
                        getPref(activity).edit()
                                .remove(KEY_TOKEN)
                                .remove(KEY_USER_ID)
                                .remove(KEY_REAL_ACCOUNT_ID)
                                .remove(KEY_IS_ME)
                                .remove(KEY_ACCOUNT)
                                .remove(KEY_ACCESSIBILITY)
                                .commit();
                        currentAccount = null;
                        accessibility = null;
                        // The account token is gone, so getToken falls back to the app token and
                        // this fetches the guest membership.
                        fetchAccessibility(activity);
                        Intent intent = new Intent(activity, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every activity of the task, so back
                        // cannot return to a signed-in screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        // Called after the login screen is launched, while the passed activity is
                        // being cleared.
                        callback.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onFailure(call, t);
                    }
                });
    }

    /**
     * Opens the login screen, e.g. when a guest reaches something that needs an account.
     */
    public static void goLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a context that is not an activity needs NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the login screen at its phone verification step.
     */
    public static void showPhoneVerification(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_PHONE_VERIFICATION, true);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isGuest(Context context) {
        // Reads only the account token, so whether an app token exists does not change the answer.
        return getPref(context).getString(KEY_TOKEN, "").isEmpty();
    }

    /**
     * The account's token, or the app's for a guest; "" before any login.
     */
    public static String getToken(Context context) {
        SharedPreferences pref = getPref(context);
        String token = pref.getString(KEY_TOKEN, "");
        // E.g. a guest with app token a1 gets a1; after a login with t1 the result is t1; after
        // logout it is a1 again.
        return token.isEmpty() ? pref.getString(KEY_APP_TOKEN, "") : token;
    }

    public static String getLoggeInUserId(Context context) {
        return getPref(context).getString(KEY_USER_ID, "");
    }

    public static String getRealAccountId(Context context) {
        return getPref(context).getString(KEY_REAL_ACCOUNT_ID, "");
    }

    public static boolean isMe(Context context) {
        // Defaults to true, so with nothing saved the user counts as being on their own account.
        return getPref(context).getBoolean(KEY_IS_ME, true);
    }

    // ---- The account ----

    /**
     * The account as last loaded; an empty account before that (and for a guest).
     */
    public static Account getCurrentAccount() {
        if (currentAccount == null) {
            // getPref(null) opens the file through the application context, which lets this
            // overload take no context.
            String json = getPref(null).getString(KEY_ACCOUNT, null);
            // Parsed once; later calls use the cached object until a login, logout or profile load
            // replaces it.
            currentAccount = json == null ? null : ServiceGenerator.getGson().fromJson(json, Account.class);
        }
        // The fallback is a new Account on each call and is not cached, so an account stored later
        // is still picked up.
        return currentAccount != null ? currentAccount : new Account();
    }

    /**
     * Loads the logged-in account from the server and keeps it, with its membership, before the
     * callback hears of it.
     */
    public static void getCurrentAccount(final Context context, final Callback<Account> callback) {
        // Uses the user id saved by the latest login; "" for a guest.
        ServiceGenerator.createServiceWithAuth(AccountsService.class, context)
                .getProfile(getLoggeInUserId(context))
                .enqueue(new Callback<Account>() {
                    @Override
                    public void onResponse(Call<Account> call, Response<Account> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            currentAccount = response.body();
                            // Written with the same Gson that getCurrentAccount() reads with, so
                            // the stored form round-trips.
                            getPref(context).edit()
                                    .putString(KEY_ACCOUNT, ServiceGenerator.getGson().toJson(currentAccount))
                                    .commit();
                            // The membership is fetched again after every successful profile load.
                            fetchAccessibility(context);
                        }
                        // Runs after the cache is updated, so the callback can read the new
                        // account through getCurrentAccount(). Failed answers pass through
                        // unchanged.
                        callback.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<Account> call, Throwable t) {
                        callback.onFailure(call, t);
                    }
                });
    }

    /**
     * Same as getCurrentAccount(context, callback).
     */
    public static void fetchAccount(Context context, Callback<Account> callback) {
        getCurrentAccount(context, callback);
    }

    public static String getLoggedInUserAccountTypeId(Context context) {
        Account account = getCurrentAccount();
        // An account without a type, including the empty fallback account, gives "".
        return account.getAccountType() != null ? account.getAccountType().getId() : "";
    }

    /**
     * The role checks read the cached account only, so a guest or an account not yet loaded has no
     * role.
     */
    public static boolean isAdmin(Context context) {
        return hasRole(ROLE_ADMIN);
    }

    public static boolean isRadioAdmin(Context context) {
        return hasRole(ROLE_RADIO_ADMIN);
    }

    public static boolean isRadioMusicManager(Context context) {
        return hasRole(ROLE_RADIO_MUSIC_MANAGER);
    }

    private static boolean hasRole(String role) {
        List<String> roles = getCurrentAccount().getRoles();
        // A null roles list means no role.
        return roles != null && roles.contains(role);
    }

    /**
     * The membership the server gave the current token; before it answers, one that grants
     * nothing (and the server is asked, once at a time).
     */
    public static Accessibility getAccessibility(Context context) {
        if (accessibility == null) {
            String json = getPref(context).getString(KEY_ACCESSIBILITY, null);
            accessibility = json == null ? null : ServiceGenerator.getGson().fromJson(json, Accessibility.class);
        }
        // Fetches only when some token exists and no request is pending. A failed request clears
        // the flag, so the next call tries again.
        if (accessibility == null && !fetchingAccessibility && !getToken(context).isEmpty()) {
            fetchAccessibility(context);
        }
        // The fallback is a new object on each call and is not cached.
        return accessibility != null ? accessibility : new Accessibility();
    }

    private static void fetchAccessibility(final Context context) {
        // Set before enqueue, so a getAccessibility call made while this request is pending starts
        // no other.
        fetchingAccessibility = true;
        ServiceGenerator.createServiceWithAuth(AccountsService.class, context)
                .getAccessibility()
                .enqueue(new Callback<Accessibility>() {
                    @Override
                    public void onResponse(Call<Accessibility> call, Response<Accessibility> response) {
                        fetchingAccessibility = false;
                        // An error answer leaves the cache as it was, which after a login or
                        // logout is null.
                        if (response.isSuccessful() && response.body() != null) {
                            accessibility = response.body();
                            getPref(context).edit()
                                    .putString(KEY_ACCESSIBILITY, ServiceGenerator.getGson().toJson(accessibility))
                                    .commit();
                        }
                    }

                    @Override
                    public void onFailure(Call<Accessibility> call, Throwable t) {
                        fetchingAccessibility = false;
                    }
                });
    }

    // ---- Where the user is ----

    /**
     * Keeps the device's last known position (when the user allowed it) and its public IP address,
     * for the analytics and the ads request.
     */
    public static void getLocation(final Activity activity) {
        // Either permission is enough.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            try {
                // Network first, GPS as fallback. These are cached positions, so the result may be
                // old or missing, and no new fix is requested.
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location == null)
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    // Stored as "longitude,latitude", e.g. "10.5,-3.25"; with no position the
                    // earlier value stays.
                    getPref(activity).edit()
                            .putString(KEY_LONG_LAT, location.getLongitude() + "," + location.getLatitude())
                            .apply();
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // Reached if the permission was withdrawn after the check, or if a provider does
                // not exist on the device.
                e.printStackTrace();
            }
        }
        // Runs whether or not a position was allowed, through createService rather than
        // createServiceWithAuth.
        ServiceGenerator.createService(IpService.class).getIp().enqueue(new Callback<IpResponse>() {
            @Override
            public void onResponse(Call<IpResponse> call, Response<IpResponse> response) {
                // Any failure or empty answer keeps the earlier IP.
                if (response.isSuccessful() && response.body() != null && response.body().getIp() != null) {
                    getPref(activity).edit().putString(KEY_PUBLIC_IP, response.body().getIp()).apply();
                }
            }

            @Override
            public void onFailure(Call<IpResponse> call, Throwable t) {
            }
        });
    }

    /**
     * "longitude,latitude" of the last known position, or "" when there is none.
     */
    public static String getLongLat(Context context) {
        return getPref(context).getString(KEY_LONG_LAT, "");
    }

    public static String getPublicIp() {
        // Filled by getLocation; "" until its IP request has succeeded once.
        return getPref(null).getString(KEY_PUBLIC_IP, "");
    }

    // ---- The app's settings ----

    public static String getAppName() {
        return SvaraApplication.getAppContext().getString(R.string.app_name);
    }

    /**
     * Shared links are the server's web pages: base + content type + "/" + id.
     */
    public static String getBaseShareUrl() {
        return ServiceGenerator.getServerUrl();
    }

    public static AppSettings.ShareText getShareText() {
        return SettingUtil.getAppSettings().getShareText();
    }

    /**
     * The value comes from RequestOption, not from the preferences file.
     */
    public static String getCurationOption(Context context) {
        return RequestOption.getString();
    }

    public static String getAppRadioId(Context context) {
        // A null setting becomes "", as in getAudioAdsId.
        String radioId = SettingUtil.getAppSettings().getRadioId();
        return radioId != null ? radioId : "";
    }

    /**
     * The ads zone of the app's audio ads; "" when the app has none.
     */
    public static String getAudioAdsId() {
        String adsId = SettingUtil.getAppSettings().getAudioAdsId();
        return adsId != null ? adsId : "";
    }

    public static AppSettings.Contents getAppContents() {
        return SettingUtil.getAppSettings().getContents();
    }

    public static List<ChannelActionButton> getChannelActionButton() {
        List<ChannelActionButton> buttons = SettingUtil.getAppSettings().getChannelActionButtons();
        // Never null: a new empty list when the settings have none.
        return buttons != null ? buttons : new ArrayList<>();
    }

    /**
     * Each feature flag calls SettingUtil.getAppSettings() afresh, so new settings take effect on
     * the next call.
     */
    public static boolean isEnableVideo(Context context) {
        return getFeatures().isEnableVideo();
    }

    public static boolean isEnableArticle(Context context) {
        return getFeatures().isEnableArticle();
    }

    public static boolean isEnablePrivateDoc(Context context) {
        return getFeatures().isEnablePrivateDoc();
    }

    public static boolean isShowDrawer(Context context) {
        return getFeatures().isShowDrawer();
    }

    public static boolean isShowNotificationDrawer(Context context) {
        return getFeatures().isShowNotificationDrawer();
    }

    public static boolean isShowSwitchAccount(Context context) {
        return getFeatures().isShowSwitchAccount();
    }

    public static boolean isReferralEnable(Context context) {
        return getFeatures().isEnableReferral();
    }

    public static boolean isPreferenceEnable(Context context) {
        return getFeatures().isEnablePreference();
    }

    public static boolean isPaymentEnable(Context context) {
        return getFeatures().isEnablePayment();
    }

    public static boolean isEnableTheme(Context context) {
        return getFeatures().isEnableTheme();
    }

    public static boolean isEnableProfileMenu(Context context) {
        return getFeatures().isEnableProfileMenu();
    }

    public static boolean isDisableSearch(Context context) {
        return getFeatures().isDisableSearch();
    }

    public static boolean isAdMobDisable(Context context) {
        return getFeatures().isDisableAdMob();
    }

    /**
     * Shared by every feature flag above.
     */
    private static AppSettings.Features getFeatures() {
        return SettingUtil.getAppSettings().getFeatures();
    }
}
