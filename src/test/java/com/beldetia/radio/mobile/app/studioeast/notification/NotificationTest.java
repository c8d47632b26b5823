/*
 * Opens the notifications screen from the drawer and taps a message notification, which must lead
 * to the conversation showing that message's text. The view from openFromDrawer is searched for
 * both the notification and the conversation, so the room must open inside it.
 */
package com.beldetia.radio.mobile.app.studioeast.notification;

import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The notifications screen, opened from the drawer as a user does, on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationTest {

    /** Dina's notifications list Sari's message; tapping it opens that conversation. */
    @Test
    public void drawerNotificationsOpenTheMessageRoom() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View screen = AppHost.openFromDrawer(main, "Notifications");
        AppHost.tap(screen, "sari sent you a message");
        AppHost.waitForText(screen, "Hi Dina, thanks for listening!");
        AppHost.show(main, "notification-room");
    }
}
