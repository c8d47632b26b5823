/*
 * Offers two ways to start a new post, uploading content or picking from the library, as
 * DialogAction rows. loadDialogActions builds them in that order and hands them to the callback
 * before it returns. A click on either one asks the activity to start the matching fragment.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.post.PostFragment;
import com.beldetia.radio.mobile.app.studioeast.upload.UploadFragment;

import java.util.ArrayList;
import java.util.List;

public class CreateNewPostActionManager extends DialogActionManager {

	/**
	 * Package-private, so only classes in this package create it. The inherited position and
	 * targetFragment keep their defaults of 0 and null.
	 */
	CreateNewPostActionManager() {

	}

	@Override
	public void loadDialogActions(BaseActivity activity, LoadFinishedListener callback) {
		List<DialogAction> list = new ArrayList<>();
        list.add(new UploadContent());
        list.add(new SearchLibrary());
		callback.onLoadFinished(list);
	}

    private class UploadContent extends DialogAction {

        public UploadContent() {

        }

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.dialog_upload_content);
        }

        @Override
        public void onClick(BaseActivity activity) {

            // There is no request and no confirmation; the click only opens the upload screen
            // through BaseActivity.startFragment.
            activity.startFragment(UploadFragment.newInstance());
        }
    }

    private class SearchLibrary extends DialogAction {

        public SearchLibrary() {

        }

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.dialog_search_from_library);
        }

        @Override
        public void onClick(BaseActivity activity) {

            // Opens PostFragment with no feed, unlike feedEdit, which passes the feed to edit.
            activity.startFragment(PostFragment.newInstance());
        }
    }

}
