/*
 * Holds the time, title, cover art and clickable layout views of one row_shows row, for
 * ShowsAdapter to fill.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class RowShowViewHolder extends RecyclerView.ViewHolder {
    public TextView mTime;
    public TextView mTitle;
    public ImageView mCoverArt;
    public View mLayout;

    public RowShowViewHolder(View itemView) {
        super(itemView);


        mTime = itemView.findViewById(R.id.tv_time);
        mTitle = itemView.findViewById(R.id.tv_title);
        mCoverArt = itemView.findViewById(R.id.img_cover_art);
        // mLayout, not itemView, is the view that ShowsAdapter attaches the click listener to.
        mLayout = itemView.findViewById(R.id.layout);
    }

    public RowShowViewHolder(ViewGroup parent) {
        // Inflates with the parent's context and leaves attaching to the RecyclerView.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shows, parent, false));
    }
}
