/*
 * Binds each DialogAction to a row that shows its title. A tap on the row runs the action with the
 * stored activity, then dismisses the dialog that owns the list.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;

public class DialogOptionsAdapter extends ListAdapter<DialogAction, DialogRowViewHolder> {

	private BaseActivity mActivity;
	private BaseDialog mDialog;

	public DialogOptionsAdapter(BaseActivity activity, BaseDialog dialog) {
		mActivity = activity;
		mDialog = dialog;
	}

	@Override
	public DialogRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new DialogRowViewHolder(parent);
	}

	@Override
	public void onBindViewHolder(DialogRowViewHolder holder, int position) {
        final DialogAction action = get(position);
        holder.mTvTitle.setText(action.getActionTitle(mActivity));
        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs first, with the activity rather than this dialog; the options
                // dialog is dismissed right after that.
                action.onClick(mActivity);
                mDialog.dismiss();
            }
        });
	}
}
