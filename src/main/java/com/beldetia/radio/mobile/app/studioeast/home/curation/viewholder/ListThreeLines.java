/*
 * Holds the views of a library-style row with a title, two subtitles, a cover and an offline
 * indicator. It is a plain RecyclerView holder with no binding logic, so the caller fills its
 * public fields.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class ListThreeLines extends RecyclerView.ViewHolder {

    public TextView mTitle;
    public TextView mTvSubtitle1;
    public TextView mTvSubtitle2;
    public ImageView mImg;
    public ImageView imgOffline;

    public ListThreeLines(View view) {
        super(view);
        this.mTitle = view.findViewById(R.id.tv_title);

        this.mTvSubtitle1 = view.findViewById(R.id.tv_artist);
        this.mTvSubtitle2 = view.findViewById(R.id.tv_album);

        this.mImg = view.findViewById(R.id.img_cover_art);

        this.imgOffline = view.findViewById(R.id.offline);
    }

    /**
     * Inflates row_library without attaching it, leaving attachment to RecyclerView.
     */
    public ListThreeLines(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_library, parent, false));
    }
}
