/*
 * Receives error details as the intent extras "ERROR", "DEVICE_INFORMATION" and "FIRMWARE" and
 * turns them into a Report. It then looks up the current account asynchronously to add email and
 * account id. Whichever way that lookup ends, it posts the report through the authenticated Report
 * service and ignores the outcome. Without waiting for either request, onCreate starts
 * PrepareActivity with CLEAR_TOP and finishes. Pressing back instead leads to LoginActivity.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.main.LoginActivity;
import com.beldetia.radio.mobile.app.studioeast.main.PrepareActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SvaraCrashHandler extends AppCompatActivity {

    TextView txtCrash;
    Button btnReload;

    Activity mActivity;
    Context mContext;
    String message = "Maaf, telah terjadi kesalahan. \n Kesalahan akan segera kami proses.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.crash_report);

        mActivity = this;
        mContext = this;

        Intent intent = getIntent();

        // A null intent ends onCreate here, leaving the crash layout on screen with no report sent
        // and no redirect.
        if(intent == null)
            return;


        final String errorReport = intent.getExtras().getString("ERROR");
        final String deviceInfo = intent.getExtras().getString("DEVICE_INFORMATION");
        String firmwareInfo = intent.getExtras().getString("FIRMWARE");

        Log.e("CRASH", errorReport);

        final Report report = new Report();
        report.setMessage(errorReport);
        // Joins both values with "; ", so device "A" and firmware "B" give "A; B".
        report.setDevice(deviceInfo + "; " + firmwareInfo);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The lookup is asynchronous, so its callback usually runs after this activity has already
        // started PrepareActivity and finished; report is final so the callback can fill it.
        AuthenticationUtils.getCurrentAccount(this, new Callback<Account>() {
            @Override
            public void onResponse(@NonNull Call<Account> call, @NonNull Response<Account> response) {
                Account account = response.body();
                if (account != null) {
                    report.setEmail(account.getEmail());
                    report.setAccountId(account.getId());
                } else {
                    // Stores the literal text "null" rather than a Java null, matching the failure
                    // path below.
                    report.setEmail("null");
                    report.setAccountId("null");
                }
                // Send runs on success, on an empty body and on failure, so a report goes out even
                // without an account.
                send(report);
            }

            @Override
            public void onFailure(@NonNull Call<Account> call, @NonNull Throwable t) {
                report.setEmail("null");
                report.setAccountId("null");
                send(report);
            }
        });

        // CLEAR_TOP removes any activities above an existing PrepareActivity in the task.
        Intent i = new Intent(mContext, PrepareActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();

    }

    private void send(Report report) {
        com.beldetia.radio.mobile.app.studioeast.apiclient.services.Report reportService = ServiceGenerator.createServiceWithAuth(
                com.beldetia.radio.mobile.app.studioeast.apiclient.services.Report.class, getBaseContext());
        // Both callbacks are empty, so a failed upload is neither retried nor shown.
        reportService.REPORT(report).enqueue(new Callback<Report>() {
            @Override
            public void onResponse(@NonNull Call<Report> call, @NonNull Response<Report> response) {
            }

            @Override
            public void onFailure(@NonNull Call<Report> call, @NonNull Throwable t) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity; LoginActivity is then started with
        // CLEAR_TOP.
        super.onBackPressed();
        Intent i = new Intent(mContext, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
}
