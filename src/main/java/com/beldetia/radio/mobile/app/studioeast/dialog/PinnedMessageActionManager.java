/*
 * Offers one action for a pinned chat message: unpinning it after a confirmation prompt.
 * loadDialogActions hands the single-entry list to the listener before returning. On confirmation,
 * the action builds an authenticated RadioService with the activity captured at load time and asks
 * the server to delete the pinned message for the chat's radio. The outcome is only written to the
 * log.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.ChatModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog actions for a pinned chat message.
 */
public class PinnedMessageActionManager extends DialogActionManager {

    private ChatModel chat;

    public PinnedMessageActionManager(ChatModel pinned, ClickOnDialog baseFragment) {
        chat = pinned;
        targetFragment = baseFragment;
    }

    @Override
    public void loadDialogActions(BaseActivity activity, LoadFinishedListener callback) {
        final List<DialogAction> dialogActions = new ArrayList<>();

        // The activity is kept inside DeletePinned and later serves as the context for the
        // authenticated service built when the user confirms.
        dialogActions.add(new DeletePinned(activity));
        callback.onLoadFinished(dialogActions);
    }

    private class DeletePinned extends DialogAction {
        Context mContext;
        public DeletePinned(Context context) {
            mContext = context;
        }

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.dialog_remove_pinned_message);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Nothing is sent until the user confirms. The negative button has an empty handler,
            // so cancelling only closes the prompt.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setMessage(activity.getString(R.string.popup_post_delete));
            alertDialog.setPositiveButton(activity.getString(R.string.unpin), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    RadioService radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, mContext);
                    // The request carries only the chat's radio id. Success, an error status and a
                    // network failure are all only logged, and nothing in the UI changes here.
                    radioService.deletePinnedMessage(chat.getRadioId()).enqueue(new Callback<Void>(){
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if(response.isSuccessful()) {
                                Log.e("Unpin", "success: " + response.message());
                                if (targetFragment!= null){
                                    Log.e("Unpin", "position" + Integer.toString(position));
                                }
                            } else {
                                Log.e("Unpin", "not: " + response.message());
                                System.out.println("failure Unpin feed");
                            }
                        }
                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Log.e("Unpin", "fail: " + t.getMessage());
                            System.out.println("failure Unpin feed");
                        }
                    });
                }
            });
            alertDialog.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {}
            });
            alertDialog.create().show();
        }
    }
}
