/*
 * Supplies the two options of the share post dialog, create a new post and share to another app.
 * They are delivered to the listener synchronously, before loadDialogActions returns, and the
 * activity argument is not used.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;

import java.util.ArrayList;
import java.util.List;

public class SharePostActionManager extends DialogActionManager {

    /**
     * Package-private, so only classes in this package, such as SharePostDialog, create it.
     */
    SharePostActionManager() {
    }

    @Override
    public void loadDialogActions(BaseActivity activity, LoadFinishedListener callback) {
        List<DialogAction> list = new ArrayList<>();
        list.add(new CreateNewPost());
        list.add(new ShareToOTherApp());
        callback.onLoadFinished(list);
    }

    private class CreateNewPost extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_create_post_from_feed);
        }

        @Override
        public void onClick(BaseActivity activity) {
        }
    }

    private class ShareToOTherApp extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_share_post_to_other_app);
        }

        @Override
        public void onClick(BaseActivity activity) {

        }
    }


}
