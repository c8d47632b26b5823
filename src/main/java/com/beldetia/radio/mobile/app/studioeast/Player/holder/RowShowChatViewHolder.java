/*
 * Caches the time, title, cover-art and container views of one row_shows_chat row for a
 * RecyclerView adapter, and styles the title once when the holder is built.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

public class RowShowChatViewHolder extends RecyclerView.ViewHolder {

    public TextView mTime;
    public TextView mTitle;
    public ImageView mCoverArt;
    public View mLayout;

    public RowShowChatViewHolder(View v) {
        super(v);
        mTime = (TextView) v.findViewById(R.id.tv_time);

        mTitle = (TextView) v.findViewById(R.id.tv_title);
        // Styling runs here rather than at bind time, so it happens once per created holder and
        // carries over each time the holder is reused for another row.
        FontHelper.Bold(v.getContext(), mTitle);

        mCoverArt = (ImageView) v.findViewById(R.id.img_cover_art);
        mLayout = v.findViewById(R.id.layout);

    }

    public RowShowChatViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shows_chat,
                parent, false));
    }

}
