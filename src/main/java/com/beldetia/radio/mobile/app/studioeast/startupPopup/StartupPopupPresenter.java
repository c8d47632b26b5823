/*
 * Shared base for startup popup presenters, holding the context, the popup item and the
 * StartUpAction callback that subclasses use when binding and handling taps. Creating any
 * presenter for a one-time item marks that item as never-show right away, before bindView runs and
 * whether or not the user acts on it.
 */
package com.beldetia.radio.mobile.app.studioeast.startupPopup;

import android.content.Context;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.startupPopup.StartupPopupItem;
import com.beldetia.radio.mobile.app.studioeast.dialog.StartupDialog;

public abstract class StartupPopupPresenter {

    /**
     * Package-private so subclasses in this package read them directly.
     */
    Context context;
    StartupPopupItem startupPopupItem;
    StartupDialog.StartUpAction action;

    StartupPopupPresenter(Context context,
                          StartupPopupItem startupPopupItem,
                          StartupDialog.StartUpAction action) {

        this.context = context;
        this.startupPopupItem = startupPopupItem;
        this.action = action;

        // The flag is written when the presenter is built, so a one-time popup stays suppressed
        // next launch even if it is never bound or dismissed.
        if (startupPopupItem.isOneTime())
            StartupPreference.setNeverShow(context, startupPopupItem.getId());
    }

    /**
     * Each subclass looks up its own views in root and attaches its handlers there.
     */
    public abstract void bindView(ViewGroup root);
}
