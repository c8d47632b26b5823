/*
 * Holds the views of one square album row. The ViewGroup constructor inflates
 * row_show_square_albums and passes it to the View constructor, which looks up only the title, set
 * to bold, and the cover image, and keeps the whole row in mRow.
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

public class AlbumViewHolder extends RecyclerView.ViewHolder {
    public View mRow;
    public TextView mTvTitle;
    public TextView mTvSubtitle1;
    public TextView mTvSubtitle2;
    public ImageView mCoverArt;
    public ImageView mBtnMore;

    public AlbumViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_show_square_albums, parent, false));
    }

    public AlbumViewHolder(View itemView) {
        super(itemView);

        mRow = itemView;
        mTvTitle = itemView.findViewById(R.id.tv_title);
        FontHelper.Bold(itemView.getContext(), mTvTitle);
        mCoverArt = itemView.findViewById(R.id.img_cover_art);
    }
}
