/*
 * Supplies the two options shown for one chat message, delete and pin, as DialogAction rows. The
 * constructor stores the message and fills the inherited targetFragment and position fields.
 * loadDialogActions then builds both actions and hands them to the callback before it returns.
 * When clicked, each action opens a confirmation AlertDialog on the given activity. Only its
 * positive button sends an authenticated RadioService request built from the message's radio id
 * and message id.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.ChatModel;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.MessageChatObject;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActionManager extends DialogActionManager {

	/**
	 * The message both actions act on: its radio id and message id form each request, and delete
	 * passes it back to the listener unchanged.
	 */
	private ChatModel chat;

	/**
	 * target may be null, and delete then still sends its request but tells no one it succeeded.
	 * position is not used here except to be handed back through onAction, so it should be the
	 * caller's index for this message.
	 */
	public ChatActionManager(ChatModel chat, ClickOnDialog target, int position) {
        this.chat = chat;
        this.targetFragment = target;
        this.position=position;
	}

	@Override
	public void loadDialogActions(BaseActivity activity, LoadFinishedListener callback) {
		// The order added here is the row order in the options list: delete first, pin second.
		List<DialogAction> list = new ArrayList<>();
		list.add(new DeleteChat(activity));
		list.add(new PinnedChat(activity));
		// Called synchronously, so whatever the callback writes into must already exist when a
		// caller invokes this method.
		callback.onLoadFinished(list);
	}

	private class DeleteChat extends DialogAction {

		/**
		 * Context used to build the Retrofit service; it is the activity passed to
		 * loadDialogActions.
		 */
		Context mContext;

        public DeleteChat(Context context) {
            this.mContext=context;
        }

        @Override
		public String getActionTitle(Context context) {
			return context.getString(R.string.dialog_delete_chat);
		}

		@Override
		public void onClick(BaseActivity activity) {

            // Nothing is sent yet; the request starts only from the positive button's listener,
            // after the user confirms.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.popup_post_delete));
            builder.setPositiveButton(activity.getString(R.string.delete), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // enqueue runs the request asynchronously, so this listener returns at once
                    // and the result arrives later in one of the two callbacks below.
                    ServiceGenerator.createServiceWithAuth(RadioService.class, mContext).deleteChatMessage(chat.getRadioId(),chat.getMessageId()).
                            enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    // Only a 2xx response notifies the listener, with the same
                                    // position and chat given to the constructor. A non-2xx status
                                    // or a network error only prints a line and notifies no one.
                                    if (response.isSuccessful()) {
                                        if (targetFragment != null) {
                                            targetFragment.onAction(position,chat);
                                        }
                                    } else {
                                        System.out.println("failure delete feed");
                                    }
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    System.out.println("failure delete feed");
                                }
                            });
                }
            });
            // The cancel listener is empty because AlertDialog closes itself on any button press;
            // pressing it sends no request.
            builder.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
		}
	}

    /**
     * Same confirm-then-request flow as DeleteChat, but it asks the server to pin the message.
     */
    private class PinnedChat extends DialogAction {

        Context mContext;

        public PinnedChat(Context context) {
            this.mContext=context;
        }

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.dialog_pinned_chat);
        }

        @Override
        public void onClick(BaseActivity activity) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.popup_pinned_message));
            builder.setPositiveButton(activity.getString(R.string.pin), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    ServiceGenerator.createServiceWithAuth(RadioService.class, mContext).putPinnedChat(chat.getRadioId(),chat.getMessageId())
                            .enqueue(new Callback<MessageChatObject>() {
                                @Override
                                public void onResponse(Call<MessageChatObject> call, Response<MessageChatObject> response) {
                                    // Unlike delete, a successful pin notifies no listener and the
                                    // returned MessageChatObject body is not read.
                                    if (!response.isSuccessful()) {
                                        System.out.println("failure Pin message");
                                    }
                                }

                                @Override
                                public void onFailure(Call<MessageChatObject> call, Throwable t) {
                                    System.out.println("failure Pin mesage");
                                }
                            });
                }
            });
            builder.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
        }
    }
}
