/*
 * Abstract feed row holder whose subclasses fill their views from a Feed and its adapter position
 * through bindView.
 */
package com.beldetia.radio.mobile.app.studioeast.social.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed;

public abstract class BaseSocialHolder extends RecyclerView.ViewHolder {
    public BaseSocialHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(Feed feed, int position);
}
