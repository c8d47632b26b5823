/*
 * Supplies the rows of a comment options dialog: an edit action and a delete action, both aimed at
 * one list position fixed at construction. Tapping a row calls that action's onClick with the
 * activity from the dialog listener. Edit reports the position and dismisses at once, while delete
 * first asks for confirmation in an AlertDialog. Both the confirm and cancel buttons dismiss the
 * options dialog.
 */
package com.beldetia.radio.mobile.app.studioeast.social.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogAction;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogRowViewHolder;
import com.beldetia.radio.mobile.app.studioeast.social.dialog.SocialCommentDialog;

public class SocialDialogAdapter extends ListAdapter<DialogAction, DialogRowViewHolder> {
    private SocialCommentDialog.SocialCommentDialogListener socialCommentDialogListener;
    private SocialCommentDialog.SocialDialogListener socialDialogListener;
    /**
     * The index of the comment in the owning list, not of a row in this dialog. onBindViewHolder's
     * parameter of the same name hides it, so the actions read SocialDialogAdapter.this.position.
     */
    private int position;

    public SocialDialogAdapter(int position,
                               SocialCommentDialog.SocialCommentDialogListener baseActivityRequest,
                               SocialCommentDialog.SocialDialogListener socialDialogListener
    ) {
        this.socialCommentDialogListener = baseActivityRequest;
        this.socialDialogListener = socialDialogListener;
        this.position = position;

        // The order of the add calls sets the row order: edit first, delete second.
        add(new ActionEdit());
        add(new ActionDelete());
    }

    @Override
    public DialogRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DialogRowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DialogRowViewHolder holder, int position) {
        DialogAction action = get(position);
        holder.mTvTitle.setText(action.getActionTitle(holder.itemView.getContext()));
        // The activity is fetched from the dialog listener when the row is tapped, not when it is
        // bound.
        holder.itemView.setOnClickListener(view -> action.onClick(
                socialCommentDialogListener.getBaseActivity())
        );
    }

    private class ActionDelete extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.delete_comment);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // The delete button calls delete and then dismisses the options dialog. Cancel only
            // dismisses, so the comment is kept.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.popup_comment_delete));
            builder.setPositiveButton(activity.getString(R.string.delete),
                    (dialogInterface, i) -> {
                        socialDialogListener.delete(SocialDialogAdapter.this.position);
                        socialCommentDialogListener.dismiss();
                    });
            builder.setNegativeButton(activity.getString(R.string.cancel),
                    (dialogInterface, i) -> socialCommentDialogListener.dismiss());
            builder.create().show();
        }
    }

    private class ActionEdit extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.edit_comment);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Edit needs no confirmation: it passes the stored list position to the listener, then
            // closes the options dialog.
            socialDialogListener.edit(SocialDialogAdapter.this.position);
            socialCommentDialogListener.dismiss();
        }
    }
}
