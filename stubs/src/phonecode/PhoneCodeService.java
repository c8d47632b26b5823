/*
 * Stand-in for the phone-code sign-in service (a sign-in service that can't be had here; the app
 * names no provider): sends a random six-digit code to a number, delivered as the phone would
 * receive it, as a notification on the device that shows the code, and checks a code for a number.
 */
package phonecode;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class PhoneCodeService {

    private static final String CHANNEL_ID = "phone_code";
    private static final Map<String, String> CODES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private PhoneCodeService() {
    }

    /** Keeps a new code for the number (the last one sent counts) and delivers it. */
    public static synchronized void sendCode(Context context, String phoneNumber) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phoneNumber, code);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Verification codes", NotificationManager.IMPORTANCE_HIGH));
        manager.notify(CHANNEL_ID, phoneNumber.hashCode(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(phoneNumber)
                .setContentText("Your verification code is " + code)
                .build());
    }

    /** Whether the code is the one last sent to the number. */
    public static synchronized boolean checkCode(String phoneNumber, String code) {
        return code != null && code.equals(CODES.get(phoneNumber));
    }
}
