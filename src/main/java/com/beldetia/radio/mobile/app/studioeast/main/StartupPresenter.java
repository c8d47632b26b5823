/*
 * Loads the current account, then asks the app service for the startup popups of the logged-in
 * user, keeps those that pass a per-type check, and shows them one at a time as dialogs. The
 * presenter is the dismiss listener of every dialog it creates, so dismissing one dialog opens the
 * next. availableStartupPopup and showingPopupIndex carry that sequence between calls. A failed
 * account load or a null popup response ends the chain before any dialog appears.
 */
package com.beldetia.radio.mobile.app.studioeast.main;

import android.content.DialogInterface;

import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.startupPopup.StartupPopup;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.startupPopup.StartupPopupItem;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AppService;
import com.beldetia.radio.mobile.app.studioeast.dialog.StartupDialog;
import com.beldetia.radio.mobile.app.studioeast.startupPopup.StartupPreference;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class StartupPresenter implements DialogInterface.OnDismissListener {
    private static String TAG = StartupPresenter.class.getSimpleName();
    private MainActivity mainActivity;
    private ArrayList<StartupPopupItem> availableStartupPopup;
    /**
     * Position in availableStartupPopup of the dialog now on screen; onDismiss moves it forward by
     * one.
     */
    private int showingPopupIndex = 0;

    StartupPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Both requests are asynchronous, and the popup request starts only inside the account success
     * callback, so popups are never fetched without a loaded account.
     */
    void getStartupPopup() {
        // Load the current account first, then fetch the startup popups for it
        AuthenticationUtils.getCurrentAccount(mainActivity, new BaseCallback<Account>() {
            @Override
            public void onSuccess(Call<Account> call, Response<Account> response) {
                ServiceGenerator.createServiceWithAuth(AppService.class,mainActivity)
                        .getStartupPopup(AuthenticationUtils.getLoggeInAppUserId(mainActivity))
                        .enqueue(new BaseCallback<StartupPopup>() {
                            @Override
                            public void onSuccess(Call<StartupPopup> call, Response<StartupPopup> response) {
                                if(response.body()==null)
                                    return;

                                checkStartupPopup(response.body());
                            }
                        });
            }

        });


    }

    /**
     * The list is rebuilt on each call and shown from position 0, so a second fetch restarts the
     * sequence. Example: items of type banner, phoneVerification and survey give at most two kept
     * entries, because survey falls to the default case.
     */
    private void checkStartupPopup(StartupPopup startupPopup) {
        availableStartupPopup = new ArrayList<>();
        for (StartupPopupItem startupPopupItem : startupPopup.getDataList()) {
            if(isPopupShow(startupPopupItem))
                availableStartupPopup.add(startupPopupItem);
        }
        showStartupDialog(0);
    }

    /**
     * Unknown types never show. A banner shows when StartupPreference allows its id. A
     * phoneVerification popup also needs isPhoneRequire to hold.
     */
    private boolean isPopupShow(StartupPopupItem startupPopupItem) {
        switch (startupPopupItem.getType()){
            case "banner": {
                return StartupPreference.isShow(mainActivity, startupPopupItem.getId());
            }
            case "phoneVerification": {
                return isPhoneRequire() && StartupPreference.isShow(mainActivity, startupPopupItem.getId());
            }
            default:
                return false;
        }
    }

    /**
     * True only for a user who is not a guest and whose account has no phone number.
     */
    private boolean isPhoneRequire() {
        return AuthenticationUtils.getCurrentAccount().getPhone() == null
                && !AuthenticationUtils.isGuest(mainActivity.getApplicationContext());
    }

    /**
     * A position at or past the end ends the sequence without showing anything. Example: with two
     * popups, dismissing the second calls showStartupDialog(2), and 2 < 2 is false. If the view is
     * gone or show throws, no dialog exists, so no dismiss follows and the chain stops there.
     */
    private void showStartupDialog(int position) {
        showingPopupIndex = position;
        if (showingPopupIndex < availableStartupPopup.size()) {
            if (mainActivity != null && mainActivity.getView() != null) {
                try {
                    StartupDialog dialog = StartupDialog.newInstance(availableStartupPopup.get(showingPopupIndex), this);
                    dialog.show(mainActivity.getSupportFragmentManager(), "Startup");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each dismissal advances to the next kept popup, which chains the dialogs in list order.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        showStartupDialog(showingPopupIndex + 1);
    }
}
