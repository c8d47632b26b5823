/*
 * Base of one row in an options dialog: the row's title, read from resources, and the work a tap
 * on it does.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;

public abstract class DialogAction {

	public abstract String getActionTitle(Context context);

	public abstract void onClick(BaseActivity activity);
}
