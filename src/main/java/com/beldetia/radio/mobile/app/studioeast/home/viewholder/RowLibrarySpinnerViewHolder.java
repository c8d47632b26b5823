/*
 * Holds the single title view of a row_library_spinner row; the ViewGroup constructor inflates
 * that layout unattached, since RecyclerView attaches rows itself, and the View constructor caches
 * the title lookup.
 */
package com.beldetia.radio.mobile.app.studioeast.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class RowLibrarySpinnerViewHolder extends RecyclerView.ViewHolder {

    public TextView mTvTitle;

    public RowLibrarySpinnerViewHolder(View itemView) {
        super(itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    }

    public RowLibrarySpinnerViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_library_spinner, parent, false));
    }
}
