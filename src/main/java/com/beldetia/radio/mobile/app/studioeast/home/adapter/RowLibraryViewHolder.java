/*
 * Holds the views of one three-line library row so an adapter can fill them without repeated
 * lookups. The ViewGroup constructor inflates row_3_line and passes it to the View constructor.
 * That constructor finds the title, both subtitle lines, the cover image and the offline marker,
 * and sets the title bold.
 */
package com.beldetia.radio.mobile.app.studioeast.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

public class RowLibraryViewHolder  extends RecyclerView.ViewHolder {
    public View mLayout;
    public TextView mTitle;
    public TextView mSubtitleUpper;
    public TextView mSubtitleBottom;
    public ImageView mImg;
    public ImageView imgOffline;

    public RowLibraryViewHolder(View v) {
        super(v);
        mLayout=v;
        mTitle= itemView.findViewById(R.id.tv_title);
        FontHelper.Bold(v.getContext(), mTitle);
        mSubtitleUpper = itemView.findViewById(R.id.tv_artist);
        mSubtitleBottom = itemView.findViewById(R.id.tv_album);
        mImg=itemView.findViewById(R.id.img_cover_art);
        imgOffline=itemView.findViewById(R.id.offline);
    }

    public RowLibraryViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false because RecyclerView attaches item views itself; the
        // parent is still needed for its layout parameters.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_3_line, parent, false));
    }
}
