/*
 * Presents a startup popup made of a single tappable banner image. bindView sizes the image from
 * the hosting Activity's display, loads the item's 720px vertical image and, only when the item
 * has an action, installs a click handler. Each tap first reports to the StartUpAction callback,
 * then dispatches on the action string: opening a URL or an in-app page, or starting playback
 * through BaseActivity. The context must be an Activity, and for the in-app actions a
 * BaseActivity, because it is cast to both.
 */
package com.beldetia.radio.mobile.app.studioeast.startupPopup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.startupPopup.StartupPopupItem;
import com.beldetia.radio.mobile.app.studioeast.dialog.StartupDialog;

public class StartupBanner extends StartupPopupPresenter {

    public StartupBanner(Context context,
                         StartupPopupItem startupPopupItem,
                         StartupDialog.StartUpAction action) {
        super(context, startupPopupItem, action);
    }

    @Override
    public void bindView(ViewGroup root) {

        // Reads metrics from the Activity's default display; this cast fails if the presenter was
        // built with a non-Activity context.
        ImageView image = root.findViewById(R.id.img_banner);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A minimum of full screen width and half screen height, e.g. 1080x2400 pixels gives at
        // least 1080x1200.
        image.setMinimumWidth(displayMetrics.widthPixels);
        image.setMinimumHeight(displayMetrics.heightPixels / 2);

        // This overload receives no fallback drawable, unlike the calls that pass one.
        PlaceholderUtil.into(context,
                startupPopupItem.getImages().getPlaceholder(),
                startupPopupItem.getImages().getVerticalImage().getVerticalImage720(),
                image);

        if (startupPopupItem.isHasAction()) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onAction runs before the switch, so it fires for every action value,
                    // including "None" and unknown ones.
                    action.onAction();

                    switch (startupPopupItem.getAction()) {

                        case "OpenPage":

                            // A URL content type treats the content id as the address and hands it
                            // to any app that handles ACTION_VIEW.
                            if (startupPopupItem.getContentType().equals("URL")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(startupPopupItem.getContentId()));
                                // NEW_TASK is needed because the intent is started from the
                                // application context, not from an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                SvaraApplication.getAppContext().startActivity(intent); //open browser
                            } else {
                                ((BaseActivity) context).actionOpenPage(
                                        startupPopupItem.getContentType(),
                                        startupPopupItem.getContentId()
                                );
                                action.closePopup();
                            }
                            break;

                        // Play hands the content type and id to the activity's playback setup,
                        // then closes the popup.
                        case "Play":
                            ((BaseActivity) context).setupActionPlay(startupPopupItem.getContentType(),
                                    startupPopupItem.getContentId());
                            action.closePopup();
                            break;
                        // "None", like any unmatched action string, does nothing beyond the
                        // onAction call above.
                        case "None":

                            break;
                    }
                }
            });
        }
    }
}
