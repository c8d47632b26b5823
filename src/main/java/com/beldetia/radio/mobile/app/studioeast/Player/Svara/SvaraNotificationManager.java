/*
 * Builds the media-style notification for SvaraMediaService. getNotification works out from the
 * playback state whether playback is running and passes the metadata description to
 * buildNotification. buildNotification first makes sure the notification channel exists on Android
 * O and later. It then creates media-button pending intents for play/pause, stop, previous and
 * next, and picks which of them to show from the service's hasNext and hasPrev. Tapping the
 * notification opens MainActivity with ACTION_SHOW_PLAYER, while swiping it away or pressing its
 * cancel button sends a stop media-button event back to the service.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Svara;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media.session.MediaButtonReceiver;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

public class SvaraNotificationManager {
    private final NotificationManager mNotificationManager;
    SvaraMediaService mService;

    /**
     * Channel id used both by createChannel and by the builder; on API 26 and later a notification
     * needs an existing channel with this id to be shown.
     */
    private static final String CHANNEL_ID = "com.svara.app";
    /**
     * Request code of the content PendingIntent; with FLAG_CANCEL_CURRENT each rebuild replaces
     * the previous intent registered under this code.
     */
    private static final int REQUEST_CODE = 100102;

    private static final String TAG = SvaraNotificationManager.class.getSimpleName();

    /**
     * Posting again under the same id updates the existing notification instead of adding a second
     * one.
     */
    public static final int NOTIFICATION_ID = 100101;
    /**
     * Set as the content intent's action so MainActivity can tell a tap on this notification apart
     * from other launches.
     */
    public static final String ACTION_SHOW_PLAYER = "action.show.player";

    public SvaraNotificationManager(SvaraMediaService service) {
        this.mService = service;
        mNotificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public NotificationManager getNotificationManager() {
        return mNotificationManager;
    }

    public Notification getNotification(MediaMetadataCompat metadata,
                                 PlaybackStateCompat state,
                                 MediaSessionCompat.Token token,
                                 MediaSessionCompat mMediaSession) {

        // Only STATE_PLAYING counts as playing, so buffering, paused or stopped states all show
        // the play icon on the toggle.
        boolean isPlaying = state.getState() == PlaybackStateCompat.STATE_PLAYING;
        NotificationCompat.Builder builder = buildNotification(
                state, token, isPlaying, metadata.getDescription(), mMediaSession
        );

        return builder.build();
    }

    private NotificationCompat.Builder buildNotification(PlaybackStateCompat state,
                                                         MediaSessionCompat.Token token,
                                                         boolean isPlaying,
                                                         MediaDescriptionCompat description,
                                                         MediaSessionCompat mMediaSession) {
        // Channels exist only from API 26; on older versions NotificationCompat ignores the
        // channel id passed to the builder.
        if (isAndroidOOrHigher()) {
            createChannel();
        }

        // Each action fires a media-button intent at the service rather than calling it directly,
        // so the session's media-button handling decides what the tap does.
        NotificationCompat.Action playPauseAction = new NotificationCompat.Action(
                isPlaying ? R.drawable.ic_pause_36 : R.drawable.ic_play,
                "PlayPause",
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                        mService, PlaybackStateCompat.ACTION_PLAY_PAUSE));

        NotificationCompat.Action closeAction = new NotificationCompat.Action(
                R.drawable.ic_close_white,
                "Stop",
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                        mService, PlaybackStateCompat.ACTION_STOP)
        );

        NotificationCompat.Action rewindAction = new NotificationCompat.Action(
                R.drawable.ic_rewind,
                "Prev",
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                        mService, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
        );

        NotificationCompat.Action fastForwardAction = new NotificationCompat.Action(
                R.drawable.ic_fast_forward,
                "Next",
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                        mService, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
        );

        // The cancel button and the delete intent set below both send ACTION_STOP, so dismissing
        // the notification ends playback the same way the close action does.
        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mService.getSessionToken())
                .setShowCancelButton(true)
                .setCancelButtonIntent(
                        MediaButtonReceiver.buildMediaButtonPendingIntent(
                                mService, PlaybackStateCompat.ACTION_STOP));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mService, CHANNEL_ID);

        // Falls back to the bundled logo when the description carries no bitmap, so a large icon
        // is always set.
        Bitmap albumArt = description.getIconBitmap();
        if (albumArt == null)
            albumArt = BitmapFactory.decodeResource(mService.getResources(),
                    R.drawable.img_logoflat);

        builder
                .setContentTitle(description.getTitle())
                .setContentText(description.getSubtitle())
                .setSubText(description.getDescription())
                .setLargeIcon(description.getIconBitmap())
                .setContentIntent(createContentIntent())
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_STOP))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.notif_icon)
                .setLargeIcon(albumArt)
                .setColor(ContextCompat.getColor(mService, R.color.colorPrimaryDark));

        // Compact-view indices refer to the order in which actions were added; with both
        // neighbours the order is rewind, play/pause, next, close (0 to 3), and a missing
        // neighbour shifts the rest down, e.g. next only gives play/pause 0, next 1, close 2.
        if (mService.hasNext() && mService.hasPrev()) {
            builder.addAction(rewindAction).addAction(playPauseAction)
                    .addAction(fastForwardAction).addAction(closeAction);
            mediaStyle.setShowActionsInCompactView(0, 1, 2, 3);
        } else if (mService.hasNext() && !mService.hasPrev()) {
            builder.addAction(playPauseAction).addAction(fastForwardAction).addAction(closeAction);
            mediaStyle.setShowActionsInCompactView(0, 1, 2);
        } else if (!mService.hasNext() && mService.hasPrev()) {
            builder.addAction(rewindAction).addAction(playPauseAction).addAction(closeAction);
            mediaStyle.setShowActionsInCompactView(0, 1, 2);
        } else {
            builder.addAction(playPauseAction).addAction(closeAction);
            mediaStyle.setShowActionsInCompactView(0, 1);
        }

        builder.setStyle(mediaStyle);

        return builder;
    }

    /**
     * getNotificationChannel returns null only until the channel has been created, so later calls
     * just log reuse; settings of an existing channel are left as they are.
     */
    private void createChannel() {
        if (mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            CharSequence name = "Svara";
            String description = "Svara Media Player";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            mNotificationManager.createNotificationChannel(mChannel);
            Log.d(TAG, "createChannel: New channel created");
        } else {
            Log.d(TAG, "createChannel: Existing channel reused");
        }
    }

    private boolean isAndroidOOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * SINGLE_TOP reuses a MainActivity already at the top of its task instead of stacking another;
     * Android 12 and later require every PendingIntent to declare its mutability, hence
     * FLAG_IMMUTABLE.
     */
    private PendingIntent createContentIntent() {
        Intent openUI = new Intent(mService, MainActivity.class);
        openUI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        openUI.setAction(ACTION_SHOW_PLAYER);
        return PendingIntent.getActivity(mService, REQUEST_CODE, openUI,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
