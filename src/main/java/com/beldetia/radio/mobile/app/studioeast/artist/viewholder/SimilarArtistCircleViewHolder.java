/*
 * Holds the views of one circular artist row from row_flat_circle. The ViewGroup constructor
 * inflates the layout without attaching it, then the View constructor looks up the button, the
 * bold upper text, the lower text, the image and the play button.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

public class SimilarArtistCircleViewHolder extends RecyclerView.ViewHolder {
    public View mBtn;
    public TextView mUpperText;
    public TextView mLowerText;
    public ImageView mImage;
    public int mPosition;
    public ImageView btnPlay;

    public SimilarArtistCircleViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_flat_circle, parent, false));
    }

    public SimilarArtistCircleViewHolder(View itemView) {
        super(itemView);

        mBtn = itemView;
        // This lookup replaces the itemView assigned on the line above, so mBtn ends up as the btn
        // child view, not the whole row.
        mBtn = itemView.findViewById(R.id.btn);
        mUpperText = itemView.findViewById(R.id.tv_upper);
        FontHelper.Bold(itemView.getContext(), mUpperText);
        mLowerText = itemView.findViewById(R.id.tv_below);
        mImage = itemView.findViewById(R.id.img_cover_art);
        btnPlay = itemView.findViewById(R.id.btn_play);
    }
}
