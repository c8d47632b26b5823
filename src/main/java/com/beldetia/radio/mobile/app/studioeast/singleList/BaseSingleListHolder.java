/*
 * Base row for single-list screens: a ViewHolder that subclasses fill from one ModelWithAction.
 */
package com.beldetia.radio.mobile.app.studioeast.singleList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;

/**
 * A row of a single-list screen; each adapter supplies its own row type.
 */
public abstract class BaseSingleListHolder extends RecyclerView.ViewHolder {

    public BaseSingleListHolder(View itemView) {
        super(itemView);
    }

    /**
     * Gets the item, its position and the listener for row actions; RecyclerView reuses holders,
     * so each call must set every field.
     */
    public abstract void onBindView(ModelWithAction item, int position, SingleListListener baseSingleListener);
}
