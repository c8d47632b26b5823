/*
 * Holds the title, artist, cover and option views of one row_queue row so a RecyclerView adapter
 * can reuse them.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;

public class QueueHolder extends RecyclerView.ViewHolder {
    public View btnOption;
    public TextView tvTitle, tvSubtitle;
    public ImageView cover;

    /**
     * This constructor is private, so the only way in is the parent constructor, which fixes the
     * layout to row_queue.
     */
    private QueueHolder(View v) {
        super(v);
        tvTitle = v.findViewById(R.id.tvTitle);
        tvSubtitle = v.findViewById(R.id.tvArtist);
        cover = v.findViewById(R.id.imgCover);
        btnOption = v.findViewById(R.id.btnOption);
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent only supplies
     * layout params.
     */
    public QueueHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_queue,
                parent, false));
    }
}
