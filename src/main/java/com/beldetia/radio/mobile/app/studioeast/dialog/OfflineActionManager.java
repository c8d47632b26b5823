/*
 * Builds an options menu for an item stored offline, with a single entry that deletes the local
 * copy. The action list is handed to the listener synchronously, before loadDialogActions returns.
 * The header text comes from the first two lines of a ModelWithAction, and other models fall back
 * to empty strings.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog actions for an item stored offline; only removal is offered.
 */
public class OfflineActionManager extends DialogActionManager {
    private BaseModel model;

    public OfflineActionManager(BaseModel model, ClickOnDialog baseFragment, int pos) {
        this.model = model;
        targetFragment = baseFragment;
        position = pos;
    }

    @Override
    public void loadDialogActions(final BaseActivity activity, final LoadFinishedListener callback) {
        final List<DialogAction> dialogActions = new ArrayList<>();
        dialogActions.add(new RemoveOffline());
        callback.onLoadFinished(dialogActions);
    }

    @Override
    public String getFirstLine(Context context) {
        if (model instanceof ModelWithAction){
            // Expects getLines to hold at least two entries; index 0 supplies the first line and
            // index 1 the second.
            return ((ModelWithAction)model).getLines().get(0).toString();
        }
        return "";
    }

    @Override
    public String getSecondLIne(Context context) {
        if (model instanceof ModelWithAction){
            return ((ModelWithAction)model).getLines().get(1).toString();
        }
        return "";
    }

    @Override
    public String getCoverImageUrl() {
        return model.getId();
    }

    private class RemoveOffline extends DialogAction{
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_remove_offline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Removal happens first, then the host fragment receives the stored position so it can
            // update the row for this item.
            activity.removeOffline(model);
            targetFragment.onAction(position);
        }
    }
}
