/*
 * Holds a carousel item's text and image views and sizes both the item and its image to a square
 * of Tess.width pixels.
 */
package com.beldetia.radio.mobile.app.studioeast.tess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class TessHolder extends RecyclerView.ViewHolder {

    public TextView tess;
    public ImageView imgTess;

    public TessHolder(View itemView) {
        super(itemView);
        this.tess = (TextView) itemView.findViewById(R.id.tess);
        this.imgTess = (ImageView) itemView.findViewById(R.id.img_tess);

        // Depends on Tess.onCreate having set the width first, and on the item view already
        // carrying layout params.
        itemView.getLayoutParams().width = Tess.width;
        itemView.getLayoutParams().height = Tess.width;
        itemView.requestLayout();

        imgTess.getLayoutParams().width = Tess.width;
        imgTess.getLayoutParams().height = Tess.width;
        imgTess.requestLayout();
    }

}
