/*
 * Holds the title text and the clickable view of one options row inflated from row_dialog.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class DialogRowViewHolder extends RecyclerView.ViewHolder {
	public TextView mTvTitle;
	public View mBtn;

	public DialogRowViewHolder(View itemView) {
		super(itemView);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mBtn = itemView.findViewById(R.id.btn);
	}

	public DialogRowViewHolder(ViewGroup parent) {
		// attachToRoot is false so that RecyclerView adds the row itself, while parent still
		// supplies its layout params.
		this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dialog, parent, false));
	}

}
