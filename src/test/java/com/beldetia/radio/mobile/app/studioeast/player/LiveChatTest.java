/*
 * Sends a chat message from a radio's player and waits until the chat list shows it as
 * acknowledged by the server. The path runs from home to the radio's profile, and from its note to
 * the player's chat. The test then fills the field and taps send. Success is read from the chat
 * adapter's own data rather than from the screen.
 */
package com.beldetia.radio.mobile.app.studioeast.player;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.ChatModel;
import com.beldetia.radio.mobile.app.studioeast.Player.adapter.ChatAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A radio's live chat against the backend stand-in's socket.io server: a message sent from the
 * chat screen is taken by the stand-in, which hands it back into the list as sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveChatTest {

    @Test
    public void sentMessageComesBackFromTheStandIn() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tap(main.findViewById(R.id.main_frame), "Studio East FM");
        AppHost.tap(main.findViewById(R.id.main_frame), "Request a song in the chat!");
        View chat = main.findViewById(R.id.main_player);
        // The chat field appears after the player opens, so its visibility is polled;
        // RadioPlayTest.isShown also copes with a view that is not there yet.
        AppHost.idleUntil("the chat box", 10000, () -> RadioPlayTest.isShown(chat.findViewById(R.id.et_field_chat)));
        ((EditText) chat.findViewById(R.id.et_field_chat)).setText("Play some jazz, please");
        chat.findViewById(R.id.btn_send_chat).performClick();

        // The stand-in's acknowledgement replaces the pending copy in the list with the sent message.
        ChatAdapter list = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat)).getAdapter();
        AppHost.idleUntil("the stand-in to hand the message back", 10000, () -> {
            for (ChatModel message : list.getAll()) {
                // Only the first message with this content and status 2 decides the round: it
                // passes once it carries a message id, and otherwise the round fails without
                // looking further.
                if ("Play some jazz, please".equals(message.getContent()) && message.getmStatus() == 2) {
                    return message.getMessageId() != null;
                }
            }
            return false;
        });
    }
}
