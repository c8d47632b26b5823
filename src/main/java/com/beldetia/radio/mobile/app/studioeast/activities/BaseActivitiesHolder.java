/*
 * Common holder type for the activity list, so each row can be bound through one onBind. Its
 * default does nothing, which holders with no data to show rely on.
 */
package com.beldetia.radio.mobile.app.studioeast.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.analytics.UserActivitiesData;

public abstract class BaseActivitiesHolder extends RecyclerView.ViewHolder {
    public BaseActivitiesHolder(View itemView) {
        super(itemView);
    }

    public void onBind(UserActivitiesData item, int position, BaseActivity context) {
    }
}
