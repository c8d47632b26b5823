/*
 * Row holder for the list's loading indicator. It inflates loading_item and keeps the base no-op
 * onBind, so every item it gets shows the same view.
 */
package com.beldetia.radio.mobile.app.studioeast.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.R;

public class ActivitiesLoadingHolder extends BaseActivitiesHolder {

    public ActivitiesLoadingHolder(View itemView) {
        super(itemView);
    }

    public ActivitiesLoadingHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
    }
}
