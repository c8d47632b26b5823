/*
 * Runs playback as a MediaBrowserServiceCompat that owns a MediaSessionCompat and wires it to
 * SvaraMediaPlayer, SvaraQueueManager, SvaraNotificationManager and SleepTimer. Commands from
 * controllers and media buttons reach the session callback, which forwards them to the player. The
 * player and queue report back through listener objects that update the session's playback state
 * and metadata, send named session events, and start, update or remove the foreground
 * notification. The shared mStateBuilder carries the last published state between these calls. The
 * browse tree offers one root and no children.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Svara;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import java.util.ArrayList;
import java.util.List;

public class SvaraMediaService extends MediaBrowserServiceCompat {

    /**
     * PROGRESS, ADS_METADATA, ICY_METADATA, INFO, QUEUE_CHANGE, DURATION and SHOW_PLAYER are sent
     * to controllers as session events; REPLACE_PLAY, START_TIMER and STOP_TIMER are custom action
     * names handled in onCustomAction.
     */
    public static final String ACTION_PROGRESS = "action.svara.progress";
    public static final String ACTION_REPLACE_PLAY = "action.svara.replace.play";
    public static final String ACTION_START_TIMER = "action.svara.start.timer";
    public static final String ACTION_STOP_TIMER = "action.svara.stop.timer";
    public static final String ACTION_SHOW_PLAYER = "action.svara.show.player";
    public static final String ACTION_ADS_METADATA = "action.svara.ads.metadata";
    public static final String ACTION_ICY_METADATA = "action.svara.icy.metadata";
    public static final String ACTION_INFO = "action.svara.info";
    public static final String ACTION_QUEUE_CHANGE = "action.svara.queue.change";
    public static final String ACTION_DURATION = "action.svara.duration";

    /**
     * Set by startNotification and cleared by removeNotification, so stopForeground(true) runs at
     * most once per start.
     */
    private boolean isServiceActive = false;

    // session
    private MediaSessionCompat mMediaSession;
    /**
     * One builder is reused for every published state, so a state set earlier stays in place until
     * the next setState call; the no-argument onStateChange relies on this.
     */
    private PlaybackStateCompat.Builder mStateBuilder;

    private SvaraMediaPlayer svaraMediaPlayer;
    private SvaraNotificationManager svaraNotificationManager;
    private SvaraQueueManager svaraQueueManager;
    private SleepTimer sleepTimer;

    /**
     * Turns player events into session state, metadata, session events and notification changes;
     * it reads mMediaSession and mStateBuilder, which onCreate sets before the player exists.
     */
    private SvaraMediaPlayer.SvaraPlayerListener svaraPlayerListener = new SvaraMediaPlayer.SvaraPlayerListener() {
        @Override
        public void onStart() {
            mMediaSession.setActive(true);
            mMediaSession.setMetadata(svaraQueueManager.getMetadataCompact(svaraMediaPlayer.getCurrentPlaying()));
            // Position is always reported as 0 at speed 1; the actual position goes to controllers
            // separately through ACTION_PROGRESS events.
            mStateBuilder.setState(PlaybackStateCompat.STATE_BUFFERING, 0L, 1f);
            mStateBuilder.setExtras(svaraMediaPlayer.getActionState());
            mMediaSession.setPlaybackState(mStateBuilder.build());
            startNotification();
        }

        @Override
        public void onStop() {
            mStateBuilder.setState(PlaybackStateCompat.STATE_STOPPED, 0L, 1f);
            // Blank metadata with an empty id, zero duration and type "svara.music" replaces the
            // last item, so controllers no longer show it once playback stops.
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "");
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "");
            builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "");
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, "");
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0);
            builder.putString("svara.playing.type", "svara.music");
            mMediaSession.setMetadata(builder.build());
            mStateBuilder.setExtras(svaraMediaPlayer.getLockActionState());
            mMediaSession.setPlaybackState(mStateBuilder.build());
            if (mMediaSession.isActive()) {
                mMediaSession.setActive(false);
            }
            removeNotification();
        }

        @Override
        public void onStateChange(int state) {
            Log.e("SvaraMediaService", "onStateChange");
            // STATE_NONE is shown to controllers as paused and the notification is removed. Other
            // states pass through unchanged; for paused the notification leaves the foreground,
            // and any other state keeps it there.
            if (state == PlaybackStateCompat.STATE_NONE) {
                mStateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, 0L, 1f);
                mStateBuilder.setExtras(svaraMediaPlayer.getActionState());
                mMediaSession.setPlaybackState(mStateBuilder.build());
                removeNotification();
            } else {
                mStateBuilder.setState(state, 0L, 1f);
                mStateBuilder.setExtras(svaraMediaPlayer.getActionState());
                mMediaSession.setPlaybackState(mStateBuilder.build());
                updateNotification(state == PlaybackStateCompat.STATE_PAUSED);
            }
        }

        // Keeps the last state in the builder and only refreshes the action extras, for changes
        // that do not alter the playback state.
        @Override
        public void onStateChange() {
            mStateBuilder.setExtras(svaraMediaPlayer.getActionState());
            mMediaSession.setPlaybackState(mStateBuilder.build());
        }

        // Intentionally empty: play and pause reach the session through onStateChange instead.
        @Override
        public void onPlay() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onProgress(long time) {
            Bundle bundle = new Bundle();
            bundle.putLong("progress", time);
            mMediaSession.sendSessionEvent(ACTION_PROGRESS, bundle);
        }

        @Override
        public void onSaveLoaded(long time) {
            mMediaSession.setMetadata(svaraQueueManager.getMetadataCompact(svaraMediaPlayer.getCurrentPlaying()));
            mStateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, 0L, 1f);
            mStateBuilder.setExtras(svaraMediaPlayer.getActionState());
            mMediaSession.setPlaybackState(mStateBuilder.build());
            // A restored item is published as paused with its own metadata, then its saved
            // position is sent as a progress event.
            this.onProgress(time);
        }

        @Override
        public void sendInfo(String message) {
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            mMediaSession.sendSessionEvent(ACTION_INFO, bundle);
        }

        @Override
        public void sendMetaDataToUI() {
            mMediaSession.setMetadata(svaraQueueManager.getMetadataCompact(svaraMediaPlayer.getCurrentPlaying()));
        }

        @Override
        public void onIcyMetadataChange(String title) {
            Bundle bundle = new Bundle();
            // A null or empty title sends useDefault true and no title key, so a receiver must
            // check useDefault before reading title.
            if (title != null && !title.isEmpty()) {
                bundle.putString("title", title);
                bundle.putBoolean("useDefault", false);
            } else {
                //use default ...
                bundle.putBoolean("useDefault", true);
            }
            mMediaSession.sendSessionEvent(ACTION_ICY_METADATA, bundle);
        }

        @Override
        public void onAdsPlaying(String title, String icon) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("banner", icon);
            mMediaSession.sendSessionEvent(ACTION_ADS_METADATA, bundle);
        }

        @Override
        public void requestReplacePlay() {
            replacePlay();
        }

        @Override
        public void requestShowPlayer() {
            Bundle bundle = new Bundle();
            mMediaSession.sendSessionEvent(ACTION_SHOW_PLAYER, bundle);
        }

        @Override
        public boolean sleepTimerOn() {
            return sleepTimer.isCounting();
        }
    };

    /**
     * Reacts to queue changes: new cover art republishes the current metadata, a data change
     * clears the session queue and sends ACTION_QUEUE_CHANGE, and a duration change sends
     * ACTION_DURATION with the value in "duration".
     */
    public SvaraQueueManager.SvaraQueueListener svaraQueueListener = new SvaraQueueManager.SvaraQueueListener() {
        @Override
        public void onCoverLoaded() {
            mMediaSession.setMetadata(svaraQueueManager.getMetadataCompact(svaraMediaPlayer.getCurrentPlaying()));
        }

        @Override
        public void onDataChange() {
            // The session queue is always set to an empty list; the queue change event itself
            // carries an empty bundle.
            mMediaSession.setQueue(new ArrayList<>());
            Bundle bundle = new Bundle();
            mMediaSession.sendSessionEvent(ACTION_QUEUE_CHANGE, bundle);
        }

        @Override
        public void onDurationChange(long d) {
            Bundle bundle = new Bundle();
            bundle.putLong("duration", d);
            mMediaSession.sendSessionEvent(ACTION_DURATION, bundle);
        }

    };

    /**
     * Order matters: the session and state builder must exist before the player, whose listener
     * uses them, the queue manager must exist before the player that takes it, and the sleep timer
     * needs the player it stops.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ComponentName mediaButtonReceiver = new ComponentName(getApplicationContext(), MediaButtonReceiver.class);
        mMediaSession = new MediaSessionCompat(this, "svara_player", mediaButtonReceiver, null);
        // The flags let the session receive hardware media buttons and transport controls.
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mStateBuilder = new PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY_PAUSE
                    | PlaybackStateCompat.ACTION_PLAY
                    | PlaybackStateCompat.ACTION_PAUSE
                    | PlaybackStateCompat.ACTION_STOP
                    | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
        // An initial state with only the allowed actions is published before any playback starts.
        mMediaSession.setPlaybackState(mStateBuilder.build());
        mMediaSession.setCallback(new SvaraMediaSession());
        // Exposes this session's token to clients that connect through the browser service.
        setSessionToken(mMediaSession.getSessionToken());

        svaraNotificationManager = new SvaraNotificationManager(this);
        svaraQueueManager = new SvaraQueueManager(svaraQueueListener);
        svaraMediaPlayer = new SvaraMediaPlayer(this, svaraQueueManager, svaraPlayerListener);
        sleepTimer = new SleepTimer(getApplicationContext(), svaraMediaPlayer);

    }

    @Override
    public void onDestroy() {
        // On teardown the notification is removed, the player released, the session released and
        // any sleep timer cancelled, so no countdown can fire after the player is gone.
        super.onDestroy();
        removeNotification();
        svaraMediaPlayer.releasePlayer();
        mMediaSession.release();
        sleepTimer.cancel();
    }

    /**
     * Forwards transport controls and custom actions from controllers to the player and the sleep
     * timer.
     */
    private class SvaraMediaSession extends MediaSessionCompat.Callback {

        @Override
        public void onPlay() {
            // Extras are only stored in the builder here; they are published with the next
            // setPlaybackState call.
            mStateBuilder.setExtras(svaraMediaPlayer.getActionState());
            svaraMediaPlayer.play();
            mMediaSession.setActive(true);
        }

        @Override
        public void onPause() {
            mStateBuilder.setExtras(svaraMediaPlayer.getActionState());
            svaraMediaPlayer.pause();
        }

        @Override
        public void onStop() {
            svaraMediaPlayer.stop();
        }

        @Override
        public void onSkipToNext() {
            svaraMediaPlayer.next(true);
        }

        @Override
        public void onSkipToPrevious() {
            svaraMediaPlayer.prev();
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            svaraMediaPlayer.play(mediaId);
        }

        @Override
        public void onSetShuffleMode(int shuffleMode) {
            // The requested shuffle mode value is not passed on; shuffle() is called without it,
            // and repeat() below works the same way.
            svaraMediaPlayer.shuffle();
        }

        @Override
        public void onSetRepeatMode(int repeatMode) {
            svaraMediaPlayer.repeat();
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            // Unknown action names fall through the switch and are ignored.
            switch (action) {
                case ACTION_REPLACE_PLAY:
                    replacePlay();
                    break;
                case ACTION_START_TIMER:
                    // Without a "time" extra the timer runs for 60 * 60 * 1000 = 3,600,000 ms, one
                    // hour. The extras bundle itself must be non-null for this action.
                    sleepTimer.start(extras.getLong("time", 60 * 60 * 1000));
                    break;
                case ACTION_STOP_TIMER:
                    sleepTimer.cancel();
                    break;
            }
        }
    }

    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, Bundle rootHints) {
        // Every client gets the same root id "SvaraRoot", with its own hints passed back
        // unchanged.
        return new BrowserRoot("SvaraRoot", rootHints);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, final Result<List<MediaBrowserCompat.MediaItem>> result) {
        // Each parent id gets an empty list, so browsing shows no items.
        result.sendResult(new ArrayList<>());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Routes media button key events carried by the start intent to the session callback
        // before the normal start handling.
        MediaButtonReceiver.handleIntent(mMediaSession, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Stops and releases the current player, clears the shown metadata, and publishes a buffering
     * state with the lock action extras while keeping the session active and the notification in
     * the foreground. Called from both ACTION_REPLACE_PLAY and the player's requestReplacePlay.
     */
    public void replacePlay() {

        svaraMediaPlayer.sendEventForceStop();
        svaraMediaPlayer.releasePlayer();
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "");
        builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "");
        builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "");
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, "");
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0);
        builder.putString("svara.playing.type", "svara.music");
        mMediaSession.setMetadata(builder.build());
        mStateBuilder.setState(PlaybackStateCompat.STATE_BUFFERING, 0L, 1f);
        mStateBuilder.setExtras(svaraMediaPlayer.getLockActionState());
        mMediaSession.setPlaybackState(mStateBuilder.build());
        mMediaSession.setActive(true);
        startNotification();

    }

    void startNotification() {

        // The notification uses the metadata the session controller currently holds, not the
        // player's current item.
        Notification notification = svaraNotificationManager.getNotification(mMediaSession.getController().getMetadata(), mStateBuilder.build(), getSessionToken(), mMediaSession);
        // On Android O and later the service is started as a foreground service, which must then
        // call startForeground soon; older versions start it normally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(SvaraMediaService.this, new Intent(SvaraMediaService.this, SvaraMediaService.class));
        } else {
            //service start in background
            startService(new Intent(SvaraMediaService.this, SvaraMediaService.class));
        }
        // stopForeground(false) followed by startForeground reposts the player notification in the
        // foreground while keeping it on screen between the two calls.
        stopForeground(false);
        startForeground(SvaraNotificationManager.NOTIFICATION_ID, notification);
        isServiceActive = true;

    }

    /**
     * Catches any exception from looking up the current item's metadata or building the
     * notification and only prints it, so a state change never fails because of the notification.
     */
    void updateNotification(boolean removeForeground) {
        try {
            updateNotification(removeForeground, svaraQueueManager.getMetadataCompact(svaraMediaPlayer.getCurrentPlaying()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    void updateNotification(boolean removeForeground, MediaMetadataCompat metadata) {
        // The current state is published first so the session and the notification show the same
        // state.
        mMediaSession.setPlaybackState(mStateBuilder.build());
        Notification notification = svaraNotificationManager.getNotification(metadata, mStateBuilder.build(), getSessionToken(), mMediaSession);
        if (removeForeground) {
            stopForeground(false);
            // Outside the foreground the same id is posted directly, so the notification
            // stays visible but can be dismissed.
            svaraNotificationManager.getNotificationManager().notify(SvaraNotificationManager.NOTIFICATION_ID, notification);
        } else {
            // Not paused: the notification is posted through startForeground so the service stays
            // in the foreground.
            startForeground(SvaraNotificationManager.NOTIFICATION_ID, notification);
        }
    }

    void removeNotification() {
        // Guarded by isServiceActive so repeated stop events do not call stopForeground again;
        // true removes the notification as well.
        if (isServiceActive) {
            isServiceActive = false;
            stopForeground(true);
        }
    }

    /**
     * hasNext and hasPrev invert the player's last-index and first-index checks on the queue
     * position.
     */
    public boolean hasNext() {
        return !svaraMediaPlayer.isLastIndex();
    }

    public boolean hasPrev() {
        return !svaraMediaPlayer.isFirstIndex();
    }

}
