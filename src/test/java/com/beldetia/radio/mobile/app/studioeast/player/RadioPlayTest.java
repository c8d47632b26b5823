/*
 * Two tests play the radio Studio East FM from the logged-in main screen. One plays it through the
 * profile's note and the chat player's play button. The other uses the play button on the home
 * row, goes back, and checks the mini player and the media notification titles. Both finish by
 * waiting until the shared OkHttp client has no running calls, so late answers don't reach the
 * next test.
 */
package com.beldetia.radio.mobile.app.studioeast.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.Player.Svara.SvaraNotificationManager;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;

/**
 * Playing a radio, from the logged-in main screen against the backend stand-in: from its profile,
 * and from home with the mini player and the media notification showing it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RadioPlayTest {

    @Test
    public void radioFromItsProfilePlaysTheStandInStream() throws Exception {
        MainActivity main = AppHost.loggedInMain("bagus", "bagus123");
        AppHost.tap(main.findViewById(R.id.main_frame), "Studio East FM");
        // The profile's note opens the radio's player on its chat, with the radio queued.
        AppHost.tap(main.findViewById(R.id.main_frame), "Request a song in the chat!");
        // isShown tolerates a null view, since btn_play_chat may not be in the layout yet.
        AppHost.idleUntil("the radio's player", 10000, () -> isShown(main.findViewById(R.id.btn_play_chat)));
        main.findViewById(R.id.btn_play_chat).performClick();
        Playback.untilReady("/media/audio/stream-r1.wav");
        untilRequestsAnswered();
    }

    @Test
    public void radioPlayedFromHomeShowsInMiniPlayerAndNotification() throws Exception {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View title = AppHost.waitForText(main.findViewById(R.id.main_frame), "Studio East FM");
        // This climbs from the title until its parent holds a btn_play, which is the home row that
        // owns this radio's button.
        while (((View) title.getParent()).findViewById(R.id.btn_play) == null) {
            title = (View) title.getParent();
        }
        ((View) title.getParent()).findViewById(R.id.btn_play).performClick();
        Playback.untilReady("/media/audio/stream-r1.wav");
        // Back leaves the player screen, so the mini player is the one showing the radio.
        main.onBackPressed();
        AppHost.idleFor(300);

        assertTrue(isShown(main.findViewById(R.id.miniPlayer)));
        String miniTitle = ((TextView) main.findViewById(R.id.tvTitleMiniPlayer)).getText().toString();
        // The mini title only has to start with the name. The message argument shows the actual
        // title on failure.
        assertTrue(miniTitle, miniTitle.startsWith("Studio East FM"));
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The media notification is looked up under the fixed ID that SvaraNotificationManager
        // posts it with.
        Notification notification = shadowOf(notifications).getNotification(SvaraNotificationManager.NOTIFICATION_ID);
        assertEquals("Studio East FM", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        untilRequestsAnswered();
    }

    /** Lets the requests that playing starts (the audio ads) be answered in this test, not in the next one's setup. */
    private static void untilRequestsAnswered() {
        // baseClient is a private static field, read by reflection. Calls made through it share
        // this one dispatcher.
        OkHttpClient client = ReflectionHelpers.getStaticField(ServiceGenerator.class, "baseClient");
        AppHost.idleUntil("the app's requests", 10000, () -> client.dispatcher().runningCallsCount() == 0);
        // A last idle runs the main-thread callbacks that the finished calls posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean isShown(View view) {
        return view != null && view.isShown();
    }
}
