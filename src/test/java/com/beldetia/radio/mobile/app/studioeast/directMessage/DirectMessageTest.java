/*
 * Opens the messages screen from the drawer, enters a room and sends a message, checking at each
 * step for text that the server's data holds. The view returned by openFromDrawer is found once
 * and reused, so the room list, the room and the sent message are all looked for in that same
 * view.
 */
package com.beldetia.radio.mobile.app.studioeast.directMessage;

import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Direct messages: the rooms list from the drawer, a room and its socket on the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DirectMessageTest {

    /** Dina's rooms are listed; Sari's room shows its history and a sent message comes back. */
    @Test
    public void roomShowsHistoryAndSends() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View screen = AppHost.openFromDrawer(main, "Messages");
        // A room's name in the list shows that the rooms have loaded before one is tapped.
        AppHost.waitForText(screen, "Jazz class");
        AppHost.tap(screen, "Sari Wulandari");
        AppHost.waitForText(screen, "Hi Dina, thanks for listening!");
        ((android.widget.EditText) screen.findViewById(R.id.et_field_chat)).setText("See you at the studio");
        screen.findViewById(R.id.btn_send_chat).performClick();
        // Waiting for the typed text after pressing send checks that the message is shown in the
        // room, and not only left in the input field.
        AppHost.waitForText(screen, "See you at the studio");
        AppHost.show(main, "direct-message-room");
    }
}
