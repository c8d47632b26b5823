/*
 * Holds the views of one selectable content row, looked up once by id so binding does not search
 * the view tree again. The whole row view is kept as mLayout, which the adapter uses as the click
 * target for toggling selection.
 */
package com.beldetia.radio.mobile.app.studioeast.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class NewPlaylistMoreContentViewHolder extends RecyclerView.ViewHolder {
    public View mLayout;
    public ImageView mImageCoverArt;
    public ImageView mImageAddSong, mImageSongAdded;
    public TextView mTvTitle, mTvSubtitleUpper, mTvSubtitleBottom;
    public ImageView imgOffline, icnSubtitleUpper, icnSubtitleBottom;
    public View viewSubBot;

    public NewPlaylistMoreContentViewHolder(View itemView) {
        super(itemView);
        mLayout = itemView;
        mImageCoverArt = itemView.findViewById(R.id.img_cover_art);
        mImageAddSong = itemView.findViewById(R.id.img_add_song);
        mImageSongAdded = itemView.findViewById(R.id.img_added);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        // The two subtitle text views use the artist and album ids, but the adapter fills them
        // with the second and third lines whatever the item type.
        mTvSubtitleUpper = itemView.findViewById(R.id.tv_artist);
        mTvSubtitleBottom = itemView.findViewById(R.id.tv_album);
        imgOffline = itemView.findViewById(R.id.offline);
        icnSubtitleUpper = itemView.findViewById(R.id.icn_artist);
        icnSubtitleBottom = itemView.findViewById(R.id.icn_album);
        viewSubBot = itemView.findViewById(R.id.p_album);
    }

    public NewPlaylistMoreContentViewHolder(ViewGroup parent) {
        // Inflates the row layout with the parent's context and layout params without attaching
        // it, because RecyclerView attaches rows itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_new_playlist_more_content, parent, false));
    }
}
