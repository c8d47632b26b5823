/*
 * Runs a fixed chain of steps: app sign-in, then loadAppSettings, loadMenus, downloadMenuIcons,
 * and finally goNext. Every step moves on to the next one whether it succeeds or fails, so goNext
 * is always reached and this screen is never left waiting. Settings and menus are stored through
 * SettingUtil only when a reply has a body, so on a failure the stored copies stay untouched.
 * goNext uses the guest check to choose between the login screen and the main screen, and clears
 * the task before it opens either.
 */
package com.beldetia.radio.mobile.app.studioeast.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.AppSettings;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginAppResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Menu;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AppService;
import com.beldetia.radio.mobile.app.studioeast.databinding.ActivityPrepareBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.image.DownloadMenuIconAsync;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.setting.localization.LanguageHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher (activity_prepare). Signs the app in to the server, loads the app settings and the
 * menus with their icons, then opens the main screen for a signed-in user and the login screen
 * otherwise. When the server cannot be reached, the settings and menus saved last time are used.
 */
public class PrepareActivity extends AppCompatActivity {

    private ActivityPrepareBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageHelper.changeLanguage(this);
        super.onCreate(savedInstanceState);
        binding = ActivityPrepareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs a single 360 degree turn over 1000 ms while the steps load; it is not repeated.
        binding.svAnim.animate().rotationBy(360f).setDuration(1000).start();

        // An app that is already signed in skips the sign-in request and goes straight to the
        // settings.
        if (AuthenticationUtils.isAppLoggedIn(this)) {
            loadAppSettings();
        } else {
            AuthenticationUtils.appLogin(this, new Callback<LoginAppResponse>() {
                @Override
                public void onResponse(Call<LoginAppResponse> call, Response<LoginAppResponse> response) {
                    // The result of the app sign-in is not checked; the settings step runs after
                    // both success and failure.
                    loadAppSettings();
                }

                @Override
                public void onFailure(Call<LoginAppResponse> call, Throwable t) {
                    loadAppSettings();
                }
            });
        }
    }

    private void loadAppSettings() {
        // One service and one app id are created here and passed on to loadMenus, so both requests
        // use the same sign-in.
        AppService appService = ServiceGenerator.createServiceWithAuth(AppService.class, this);
        String appId = AuthenticationUtils.getLoggeInAppUserId(this);
        appService.getAppSettings(appId).enqueue(new Callback<AppSettings>() {
            @Override
            public void onResponse(Call<AppSettings> call, Response<AppSettings> response) {
                // Settings are saved only for a successful reply with a body; in every other case
                // the previously stored ones stay.
                if (response.isSuccessful() && response.body() != null)
                    SettingUtil.saveAppSettings(PrepareActivity.this, response.body());
                loadMenus(appService, appId);
            }

            @Override
            public void onFailure(Call<AppSettings> call, Throwable t) {
                loadMenus(appService, appId);
            }
        });
    }

    private void loadMenus(AppService appService, String appId) {
        appService.getMenus(appId).enqueue(new BaseCallback<List<Menu>>() {
            @Override
            public void onSuccess(Call<List<Menu>> call, Response<List<Menu>> response) {
                // Without a body nothing is saved and no icons are fetched, so the stored menus
                // stay as they were.
                if (response.body() == null) {
                    goNext();
                    return;
                }
                SettingUtil.saveMenu(PrepareActivity.this, response.body());
                downloadMenuIcons(response.body());
            }

            @Override
            public void onError() {
                goNext();
            }
        });
    }

    /**
     * The tabs show the menu icons from the local store, so they are fetched before going on.
     */
    private void downloadMenuIcons(List<Menu> menus) {
        List<String> urls = new ArrayList<>();
        for (Menu menu : menus) {
            // Menus with a null or empty icon are skipped, so the downloader receives only real
            // URLs; an empty list still reaches onComplete and goNext.
            if (menu.getmIcon() != null && !menu.getmIcon().isEmpty()) urls.add(menu.getmIcon());
        }
        new DownloadMenuIconAsync(urls, new DownloadMenuIconAsync.DownloadImageListener() {
            @Override
            public Context getContext() {
                // The application context is handed to the downloader, not the activity.
                return getApplicationContext();
            }

            @Override
            public void onComplete() {
                goNext();
            }
        }).execute();
    }

    private void goNext() {
        // Stops a second launch when the activity is already finishing by the time a late callback
        // arrives.
        if (isFinishing()) return;
        // Only a guest is sent to the login screen; any signed-in user goes straight to the main
        // screen.
        Class<?> next = AuthenticationUtils.isGuest(this) ? LoginActivity.class : MainActivity.class;
        Intent intent = new Intent(this, next);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
