/*
 * Each start command makes sure the notification channel exists, then puts the service in the
 * foreground with an indeterminate progress notification. The service does no download work of its
 * own and cannot be bound.
 */
package com.beldetia.radio.mobile.app.studioeast.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.beldetia.radio.mobile.app.studioeast.R;

/**
 * Keeps the app running in the foreground while RealmInstance takes items offline. It is started
 * when a download is queued and stopped from the DownloadListener once the queue is done. Its
 * notification has the id and channel of RealmInstance's progress notification, so the progress
 * replaces it.
 */
public class DownloadService extends Service {
    private static final String CHANNEL_ID = "svara-download";
    private static final int NOTIFICATION_ID = 100102;

    /**
     * Told when RealmInstance has downloaded every queued item.
     */
    public interface DownloadListener {
        void onComplete();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API level O on; the channel is created on the first start and
        // found again on later ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Svara", NotificationManager.IMPORTANCE_LOW));
        }
        // A max of 100, progress 0 and indeterminate true give a moving bar with no fixed value.
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.cloud)
                .setProgress(100, 0, true)
                .build());
        // If the system kills the service, it is not restarted until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service only supports being started and stopped, not bound.
        return null;
    }
}
