/*
 * Holds the cover image and clickable layout of one square show cell, inflating row_shows_square
 * when built from a parent.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class ShowsSquareViewHolder extends RecyclerView.ViewHolder {

    public ImageView mCoverArt;
    public View mLayout;

    /**
     * Looks up both child views once, so binding does not repeat findViewById.
     */
    public ShowsSquareViewHolder(View v) {
        super(v);
        mCoverArt = (ImageView) v.findViewById(R.id.img_cover_art);
        mLayout = v.findViewById(R.id.layout);
    }

    public ShowsSquareViewHolder(ViewGroup v) {
        // Inflates with attachToRoot false because RecyclerView attaches item views itself. The
        // parent is still passed so the row's layout params resolve against it.
        this(LayoutInflater.from(v.getContext()).inflate(R.layout.row_shows_square, v, false));
    }

}
