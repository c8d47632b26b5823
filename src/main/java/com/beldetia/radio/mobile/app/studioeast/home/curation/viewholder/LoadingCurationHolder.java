/*
 * Shows a loading row by inflating the loading_item layout; it binds no data and ignores selection
 * completion.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.R;

public class LoadingCurationHolder extends BaseCurationItemHolder {
    public LoadingCurationHolder(View itemView) {
        super(itemView, false);
    }

    public LoadingCurationHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
    }

    @Override
    public void onSelectCompleted(boolean selected) {
    }

}
