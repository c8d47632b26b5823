package com.beldetia.radio.mobile.app.studioeast.referral;

import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The referral screen, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReferralTest {

    /**
     * Dina sees her own code, redeems Sari's, and the screen then shows who invited her. The daily
     * ranks count one day: none before (Sari's other referral is older), Sari after.
     */
    @Test
    public void referralShowsOwnCodeAndRedeemsAnInvite() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-of-dina");
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View screen = AppHost.openFromDrawer(main, "Referral");
        AppHost.waitForText(screen, "DINA2025");
        AppHost.tap(screen, "Rank daily");
        AppHost.waitForText(screen, "Be the first in the today ranking");
        main.onBackPressed();
        AppHost.waitForText(screen, "DINA2025");
        ((EditText) screen.findViewById(R.id.etRedeem)).setText("SARI2025");
        AppHost.tap(screen, "Submit code");
        AppHost.waitForText(screen, "You are invited by");
        AppHost.show(main, "referral");
        AppHost.tap(screen, "Rank daily");
        AppHost.waitForText(screen, "@sari");
    }

    /** Back from a leaderboard before its ranks arrive shows the referral screen again. */
    @Test
    public void rankLeftBeforeItsAnswerGoesBackToTheReferralScreen() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View screen = AppHost.openFromDrawer(main, "Referral");
        AppHost.waitForText(screen, "DINA2025");
        screen.findViewById(R.id.btnRankDaily).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        AppHost.idleFor(1000);
        AppHost.waitForText(screen, "DINA2025");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof ReferralFragment);
    }

    /**
     * Back from the referral screen before a redeem is answered: the redeem is taken and home
     * shows. Then, with the device redeemed, the screen is left before its reload is answered.
     */
    @Test
    public void referralLeftBeforeItsAnswersGoesBackHome() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-of-dina");
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View screen = AppHost.openFromDrawer(main, "Referral");
        AppHost.waitForText(screen, "DINA2025");
        ((EditText) screen.findViewById(R.id.etRedeem)).setText("SARI2025");
        screen.findViewById(R.id.btnSubmitCode).performClick();
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        AppHost.idleFor(1000);
        AppHost.waitForText(screen, "Studio East FM");
        assertTrue(AppHost.stored("referrals").toString(), AppHost.stored("referrals").stream()
                .anyMatch(r -> "device-of-dina".equals(r.get("deviceId").getAsString())));

        screen = AppHost.openFromDrawer(main, "Referral");
        AppHost.waitForText(screen, "You are invited by");
        AppHost.tap(screen, "Rank daily");
        AppHost.waitForText(screen, "@sari");
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        AppHost.idleFor(1000);
        AppHost.waitForText(screen, "Studio East FM");
    }
}
