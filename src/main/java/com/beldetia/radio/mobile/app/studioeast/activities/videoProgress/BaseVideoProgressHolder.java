/*
 * Common holder type for the video progress list. Each subclass must implement onBind, so any row
 * can be bound from its VideoItem alone.
 */
package com.beldetia.radio.mobile.app.studioeast.activities.videoProgress;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.activities.videoProgress.model.VideoItem;

public abstract class BaseVideoProgressHolder extends RecyclerView.ViewHolder {
    public BaseVideoProgressHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(VideoItem videoItem);
}
